package ltd.deepblue.eip.ui.activity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void theLastSlideOffersTheWayInAndLeavesTheGuideWhenLoggedOut() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View enter = guide.binding.btnJumpMain;
        assertEquals(3, guide.binding.viewPager.getAdapter().getCount());
        assertEquals(3, guide.binding.llDots.getChildCount());
        assertEquals(View.GONE, enter.getVisibility());

        // a tap on the last dot moves to the last slide, which shows the way in
        guide.binding.llDots.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, guide.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, enter.getVisibility());

        guide.binding.llDots.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, enter.getVisibility());

        // without a token the way in leads to the login screen and closes the other screens
        guide.binding.llDots.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        enter.performClick();
        assertTrue(guide.isFinishing());
    }
}
