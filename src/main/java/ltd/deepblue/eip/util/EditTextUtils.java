package ltd.deepblue.eip.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Input helpers for the number fields of the invoice forms.
 */
public class EditTextUtils {

    /** Lets an amount field take at most two decimals. */
    public static void restrictDecimalInput(EditText editText) {
        AppHelper.restrictDecimalInput(editText);
    }

    /**
     * A field left empty gets "0" back when it loses focus (the counterpart of clearing a zero
     * when it gains focus). A later setOnFocusChangeListener on the field replaces this one.
     */
    public static void resetZeroOnFocusLost(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && TextUtils.isEmpty(editText.getText().toString().trim())) {
                    editText.setText("0");
                }
            }
        });
    }
}
