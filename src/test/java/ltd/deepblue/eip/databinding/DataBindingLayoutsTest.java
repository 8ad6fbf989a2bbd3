package ltd.deepblue.eip.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ltd.deepblue.eip.R;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    private LayoutInflater inflater() {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(c);
    }

    @Test
    public void inflateGuideGivesItsBindingWithViews() {
        ViewDataBinding b = DataBindingUtil.inflate(inflater(), R.layout.activity_guide, null, false);
        assertTrue(b instanceof ActivityGuideBindingImpl);
        ActivityGuideBinding g = (ActivityGuideBinding) b;
        assertNotNull(g.viewPager);
        assertNotNull(g.llDots);
        assertNotNull(g.btnJumpMain);
        assertSame(g, DataBindingUtil.getBinding(g.getRoot()));
    }
}
