/*
 * Lets the user type a folder name and create that folder on the server. ARouter fills sourceType
 * from the launching intent in onPreInit. initTopBarWithTitle adds the back and save buttons, and
 * initView2 wires the name field, the character counter and the clear button. Save is enabled only
 * while the trimmed name is non-empty. Tapping it calls createFolder, which on success posts an
 * event carrying sourceType and closes the screen.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import ltd.deepblue.eip.holder.general.ModeHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.FolderApi;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityFolderEditNameBinding;
import ltd.deepblue.eip.http.request.folder.CreateFolderRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

/**
 * 票夹命名
 */

@Route(path = "/App/FolderAdd")
public class FolderAddActivity extends DataBindingActivity<ActivityFolderEditNameBinding> {

    /**
     * Must match the extra key that the generated injector reads into sourceType.
     */
    public static final String SOURCE_TYPE_KEY = "mSourceType";

    /**
     * Stays 0 when the launching intent carries no such extra.
     */
    @Autowired
    public int sourceType = 0;

    private TextView countView;
    private EditText nameEdit;
    private TextView saveButton;

    private void createFolder(String folderName) {
        CreateFolderRequest request = new CreateFolderRequest();
        request.setName(folderName);
        // Only onSuccess adds behaviour; the showMessage and onError overrides just defer to
        // LoadingObserver.
        addSubscription(FolderApi.getFolderService().createFolder(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this){
                    @Override
                    protected void showMessage(String message) {
                        super.showMessage(message);
                    }

                    @Override
                    public void onSuccess(ApiResponseBase o) {
                        toaster.showResShort(R.string.eip_success);
                        // Subscribers receive sourceType wrapped in a ModeHolder inside an
                        // ExtraHolder.
                        ExtraHolder messageHolder = new ExtraHolder<>();
                        messageHolder.value = new ModeHolder(sourceType);
                        EventBus.getDefault().post(messageHolder);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    // 保存票夹名称
    private void onBackClicked(View v) {
        // The analytics event is logged on every save tap, including taps that are then rejected.
        MobclickAgent.onEvent(v.getContext(), "click", "添加票夹-保存");
        String text = nameEdit.getText().toString();
        // The empty check uses the raw text, but the name sent is trimmed, so "  Travel " is
        // created as "Travel". A whitespace-only name normally cannot reach here, because the
        // watcher keeps save disabled for it.
        if (text.length() == 0) {
            toaster.showShort("票夹名称不能为空");
        } else {
            createFolder(text.trim());
        }
    }

    public static void showSoftKeyboard(Activity activity, EditText view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // ALWAYS_VISIBLE asks the window to show the keyboard as soon as it gets focus.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Fills sourceType from the intent through the generated injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {
        binding.topBar.setTitle("添加票夹");
        binding.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveButton = binding.topBar.addRightTextButton("保存", QMUIViewHelper.generateViewId());
        // The two-argument getColor exists only from API 23, so older devices keep the button's
        // default text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            saveButton.setTextColor(getResources().getColor(R.color.white, this.getTheme()));
        }
        saveButton.setOnClickListener(v -> onBackClicked(v));
        // Save starts disabled and is switched on by the name watcher.
        saveButton.setEnabled(false);
    }

    @Override
    public void initView2() {
        nameEdit = binding.editText;
        countView = binding.countText;
        countView.setText("0/12");
        nameEdit.addTextChangedListener(new TextWatcher() {

            String counterText = String.format("%s/12", 0);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Here count is the number of characters about to be replaced. afterTextChanged
                // then overwrites the counter with the full length, so typing a third character
                // ends with "3/12".
                counterText = String.format("%s/12", count);
                countView.setText(counterText);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
                // Uses the trimmed length, so "  " shows the clear button but keeps save disabled.
                saveButton.setEnabled(s.toString().trim().length()!=0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                counterText = String.format("%s/12", s.length());
                countView.setText(counterText);
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null empties the field, and the watcher then hides the clear button,
                // disables save and shows "0/12".
                nameEdit.setText(null);
            }
        });

        showSoftKeyboard(this, nameEdit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_folder_edit_name;
    }
}
