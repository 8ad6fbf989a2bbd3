package ltd.deepblue.eip.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.deepblue.eip.R;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    private LayoutInflater inflater() {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(c);
    }

    /** A view inflated without data binding binds later through the binding class and the mapper. */
    @Test
    public void bindOfAPlainlyInflatedLayoutFindsItsViews() {
        View root = inflater().inflate(R.layout.activity_all_tasks, null, false);
        ActivityAllTasksBinding b = ActivityAllTasksBinding.bind(root);
        assertTrue(b instanceof ActivityAllTasksBindingImpl);
        assertSame(root, b.getRoot());
        assertNotNull(b.tasksList);
        assertSame(b, DataBindingUtil.getBinding(root));

        // a layout whose binding is built from its root views (View[]) binds through the same call
        View bottom = inflater().inflate(R.layout.activity_invoice_detail_bottom, null, false);
        ActivityInvoiceDetailBottomBinding d = DataBindingUtil.bind(bottom);
        assertTrue(d instanceof ActivityInvoiceDetailBottomBindingImpl);
        assertNotNull(d.mTvInvoiceStatus);
    }

    /** Every layout the app mapper maps inflates to its own binding class with every view set. */
    @Test
    public void everyMappedLayoutInflatesWithAllViewsBound() throws Exception {
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            String cls = "ltd.deepblue.eip.databinding." + camel(name) + "BindingImpl";
            Class<?> impl;
            try {
                impl = Class.forName(cls);
            } catch (ClassNotFoundException e) {
                continue; // no binding class, or one whose views are not in the build yet
            }
            try {
                ViewDataBinding b = DataBindingUtil.inflate(inflater(), f.getInt(null), new FrameLayout(RuntimeEnvironment.getApplication()), false);
                if (b == null || b.getClass() != impl) {
                    failures.add(name + ": got " + b);
                    continue;
                }
                for (Field v : impl.getSuperclass().getDeclaredFields()) {
                    if (Modifier.isPublic(v.getModifiers()) && v.get(b) == null) failures.add(name + "." + v.getName() + " is null");
                }
                bound++;
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                failures.add(name + ": " + t + (c != t ? " caused by " + c : ""));
            }
        }
        if (!failures.isEmpty()) fail(failures.size() + " failures (of " + bound + " bound):\n" + String.join("\n", failures));
        assertTrue(bound > 150);
    }

    private static String camel(String layout) {
        StringBuilder sb = new StringBuilder();
        boolean up = true;
        for (char c : layout.toCharArray()) {
            if (c == '_') { up = true; continue; }
            sb.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return sb.toString();
    }
}
