/*
 * A remark-entry dialog with a title, a text field, a cancel button and a configurable action
 * button. Its views are looked up in onCreate, so every setter dereferences them and must be
 * called after the dialog has been created, for example after show(). On creation the field gets
 * focus and the soft keyboard opens; dismiss closes the keyboard before the window goes away.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import ltd.deepblue.eip.util.DensityUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.dialog.BaseDialog;

public class RemarksDialog extends BaseDialog {
    private EditText remarksEdit;
    private Button cancelButton;
    private Button deleteButton;
    private TextView titleText;
    private final Context context;

    public RemarksDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public RemarksDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setDeleteText(String text) {
        deleteButton.setText(text);
    }

    /**
     * Returns the entered text with leading and trailing whitespace trimmed, so input of only
     * spaces yields an empty string.
     */
    public String getRemarks() {
        return remarksEdit.getText().toString().trim();
    }

    /**
     * The action button has no behaviour of its own. This listener is its only handler, and the
     * dialog stays open unless the listener dismisses it.
     */
    public void setDeleteListener(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    /**
     * Replaces the whole filter array, so any filters set earlier on the field are dropped; for
     * example, 50 caps input at 50 characters.
     */
    public void setMaxLength(int maxLength) {
        remarksEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Null or empty input is ignored and leaves the current text; otherwise the cursor is placed
     * after the last character.
     */
    public void setRemarks(String remarks) {
        if (!TextUtils.isEmpty(remarks)) {
            remarksEdit.setText(remarks);
            remarksEdit.setSelection(remarks.length());
        }
    }

    /**
     * The hint is cleared on every call, even when an empty title leaves the title text unchanged.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        remarksEdit.setHint("");
    }

    /**
     * Setting the focusable flags before requesting focus lets the field take focus in touch mode,
     * and SHOW_FORCED opens the keyboard without a user tap.
     */
    public void focusInput() {
        if (remarksEdit != null) {
            remarksEdit.setFocusable(true);
            remarksEdit.setFocusableInTouchMode(true);
            remarksEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) remarksEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(remarksEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the window token is still valid, before super.dismiss
        // removes the window. Only a focused TextView, EditText included, triggers this.
        View v = getCurrentFocus();
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remarks_new);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        titleText = (TextView) findViewById(R.id.tv_text);
        remarksEdit = (EditText) findViewById(R.id.ed_remarks);
        // Posted so that focusing and opening the keyboard happen after the view is attached and
        // laid out, not during onCreate.
        remarksEdit.post(new Runnable() {
            @Override
            public void run() {
                focusInput();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the height is fixed, at 220dp converted to pixels; the width keeps the value from
        // the theme.
        params.height = DensityUtils.dpToPx(getContext(), 220.0F);
        window.setAttributes(params);
    }
}
