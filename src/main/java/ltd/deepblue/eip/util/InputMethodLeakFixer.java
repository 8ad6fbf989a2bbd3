/*
 * Uses reflection on the InputMethodManager to set to null any of three view-holding fields whose
 * view belongs to the given context. Each field is handled on its own, so a field that is missing
 * or unreadable only prints its stack trace and the loop moves on to the next one.
 */
package ltd.deepblue.eip.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodLeakFixer {
    public static void fixInputMethodLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Each name is looked up with getDeclaredField on the manager's runtime class, so a name
        // that is absent there throws and is caught below.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;

        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }

                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;

                    // This is an identity comparison: only views whose context is exactly
                    // destContext are cleared, and views of other contexts are left as they are.
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
