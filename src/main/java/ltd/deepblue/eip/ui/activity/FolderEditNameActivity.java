/*
 * Lets the user rename one invoice folder and save it to the server. The folder arrives through
 * ARouter injection in onPreInit, and initView2 puts its name in the text field with a length
 * counter, a clear button and the keyboard shown. The save button stays disabled until an edit
 * leaves non-blank text; saving trims the name, writes it into the folder, sends the folder's id
 * and name, and on success shows a toast and closes.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIViewHelper;

import ltd.deepblue.eip.api.service.FolderApi;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityFolderEditNameBinding;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.request.folder.UpdateFolderRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

@Route(path = "/App/FolderEditName")
public class FolderEditNameActivity extends DataBindingActivity<ActivityFolderEditNameBinding> {
    /**
     * Matches the extra key the generated injector reads.
     */
    public static final String EXTRA_ITEM = "item";

    /**
     * Gives the field focus and sets the window's soft input mode so the keyboard opens with the
     * screen.
     */
    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Autowired
    InvoiceFolderModel folder;

    private EditText nameEditText;
    private View saveButton;
    private TextView counterView;

    /**
     * Sends only the folder's id and its current name; the success toast and finish happen in
     * onSuccess.
     */
    private void updateFolder(final InvoiceFolderModel folder) {
        UpdateFolderRequest request = new UpdateFolderRequest();
        request.setId(folder.getId());
        request.setName(folder.getName());
        LoadingObserver<ApiResponseBase> observer = FolderApi.getFolderService().updateFolder(request)
                .compose(RxTransformers.<ApiResponseBase>loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {

                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        toaster.showResShort(R.string.eip_success);
                        finish();
                    }
                });
        addSubscription(observer);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Injection must run before initView2, which reads folder.getName() and would fail on a
        // null folder.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {
        binding.topBar.setTitle("修改票夹名称");
        binding.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveButton = binding.topBar.addRightTextButton("保存", QMUIViewHelper.generateViewId());
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name of only spaces counts as empty and is rejected.
                String name = nameEditText.getText().toString().trim();
                if (name.length() == 0) {
                    toaster.show("票夹名称不能为空");
                    return;
                }
                // The injected folder object is changed before the request is sent, so it holds
                // the new name even if the request fails.
                folder.setName(name);
                updateFolder(folder);
            }
        });
        // Starts disabled; the text watcher is the only place that enables it.
        saveButton.setEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_folder_edit_name;
    }

    @Override
    public void initView2() {
        nameEditText = binding.editText;
        counterView = binding.countText;
        nameEditText.setText(folder.getName());
        nameEditText.setSelection(folder.getName().length());
        counterView.setText(String.format("%s/12", folder.getName().length()));
        // The watcher is added after the initial setText, so loading the existing name does not
        // enable save or update the clear button.
        nameEditText.addTextChangedListener(new TextWatcher() {
            private String counterText = String.format("%s/12", 0);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Here count is how many characters are about to be replaced, but afterTextChanged
                // overwrites it with the full length: typing "d" after "abc" shows "0/12" and then
                // "4/12".
                counterText = String.format("%s/12", count);
                counterView.setText(counterText);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                if (len > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
                // Mirrors the save check: enabled only when the trimmed text is non-empty.
                saveButton.setEnabled(s.toString().trim().length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                counterText = String.format("%s/12", s.length());
                counterView.setText(counterText);
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the watcher, which hides this button, disables save and
                // sets the counter to 0/12.
                nameEditText.setText(null);
            }
        });
        focusAndShowKeyboard(this, nameEditText);
    }
}
