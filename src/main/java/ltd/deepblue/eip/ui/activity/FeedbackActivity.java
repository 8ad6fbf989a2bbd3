package ltd.deepblue.eip.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.databinding.ActivityFeedbackBinding;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.util.RxTransformers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈: the text, an optional contact and up to five pictures (picked in
 * SelectPictureByFeedbackActivity) go to Ticket/SaveComplaintSuggestionByForm as one form.
 */
public class FeedbackActivity extends DataBindingActivity<ActivityFeedbackBinding> {
    private static final int REQUEST_CODE_PICTURES = 3001;

    private final ArrayList<String> pictures = new ArrayList<>();
    private EditText etContent;
    private EditText etContact;
    private TextView tvPictures;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initTopBar() {
        initTopBar(getString(R.string.eip_feedback_title));
    }

    @Override
    public void initView() {
        etContent = findViewById(R.id.etFeedbackContent);
        etContact = findViewById(R.id.etFeedbackContact);
        tvPictures = findViewById(R.id.tvFeedbackPictures);
        tvPictures.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectPictureByFeedbackActivity.class);
            intent.putExtra(SelectPictureByFeedbackActivity.EXTRA_MAX_NUM, 5);
            intent.putStringArrayListExtra("allSelectedPicture", new ArrayList<>(pictures));
            startActivityForResult(intent, REQUEST_CODE_PICTURES);
        });
        findViewById(R.id.btnFeedbackSubmit).setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICTURES && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selected =
                    data.getStringArrayListExtra(SelectPictureByFeedbackActivity.EXTRA_SELECTED_PICTURE);
            pictures.clear();
            if (selected != null) {
                pictures.addAll(selected);
            }
            tvPictures.setText(getString(R.string.eip_feedback_pictures_count, pictures.size()));
        }
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toaster.showResShort(R.string.eip_feedback_content_empty);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("Content", content);
        builder.addFormDataPart("Contact", etContact.getText().toString().trim());
        for (String path : pictures) {
            File file = new File(path);
            builder.addFormDataPart("Pictures", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        addSubscription(AccountApi2.getInstance()
                .saveComplaintSuggestionByForm(builder.build())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        toaster.showResShort(R.string.eip_feedback_thanks);
                        finish();
                    }
                }));
    }
}
