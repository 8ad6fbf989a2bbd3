/*
 * Clears View references held by the InputMethodManager when those views belong to the given
 * context, so that context can be garbage collected. It reads three private fields by reflection
 * and nulls each one whose View's context is the same object as destContext. On Android Q and
 * later it returns without doing anything.
 */
package ltd.deepblue.eip.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 解决 在Android 项目中 输入法 造成的内存泄漏问题
 */
public class InputMethodUtils {
    /**
     * 解决 InputMethodManager 内存泄漏
     */
    public static void fixInputMethodLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // 通过反射清除 InputMethodManager 持有的 View 引用
        String[] viewArr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        Object fieldObj;
        for (String view : viewArr) {
            try {
                // getDeclaredField finds only fields declared on the runtime class. A missing
                // field throws, and the catch below lets the remaining names still be tried.
                field = imm.getClass().getDeclaredField(view);

                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                fieldObj = field.get(imm);
                if (fieldObj != null && fieldObj instanceof View) {

                    View fieldView = (View) fieldObj;
                    // This is an identity check, so views belonging to any other context are left
                    // in place.
                    if (fieldView.getContext() == destContext) { // 被leak的Context 是我们想要的
                        field.set(imm, null); // 置空，破坏掉path to gc节点
                    }
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
