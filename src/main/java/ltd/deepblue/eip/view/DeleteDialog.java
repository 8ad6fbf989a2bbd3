/*
 * A confirmation dialog with a message, a delete button and a cancel button that dismisses it.
 * onCreate inflates dialog_delete and binds the three views, so setMessage, setDeleteListener and
 * setDeleteText need the dialog's onCreate to have run first, for example after the first show();
 * before that the fields are still null. The window height is set from 220 dp.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import ltd.deepblue.eip.util.DensityUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.dialog.BaseDialog;

public class DeleteDialog extends BaseDialog {
    /**
     * Kept from construction; onCreate itself uses getContext() for the dp conversion.
     */
    private final Context context;
    private Button cancelButton,deleteButton;
    private TextView messageText;

    public DeleteDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public DeleteDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context,themeResId);
        this.context = context;
    }


    public void setMessage(String message) {
        messageText.setText(message);
    }

    /**
     * The delete button has no default action, so this listener must call dismiss() itself if the
     * dialog should close after deleting.
     */
    public void setDeleteListener(View.OnClickListener onClickListener) {
        deleteButton.setOnClickListener(onClickListener);
    }

    public void setDeleteText(String text) {
        deleteButton.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);

        cancelButton = this.findViewById(R.id.btn_cancel);
        deleteButton = this.findViewById(R.id.btn_delete);
        messageText = this.findViewById(R.id.tv_text);


        // Only the cancel button closes the dialog by itself.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only the height is changed; the width and the other window attributes keep the values
        // the window already had.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The 220 dp height is converted to pixels for the current screen by DensityUtils.dp2px.
        layoutParams.height = DensityUtils.dp2px(getContext(),220.0F);
        window.setAttributes(layoutParams);

    }
}
