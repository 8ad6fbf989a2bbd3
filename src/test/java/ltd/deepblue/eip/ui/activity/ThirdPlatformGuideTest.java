package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity;

/**
 * A user without an invoice mailbox opens a platform's make-invoice guide; the guide's
 * highlighted "（点击立即开通）" opens the mailbox set-up (OpenGuideClickAction). A platform's screen
 * opens the platform's crawl guide on a first visit; its receive guide's agreement box says what it agrees to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ThirdPlatformGuideTest {

    @After
    public void stop() {
        StandInSession.stop();
    }

    @Test
    public void theGuidesOpenMailboxTextOpensTheMailboxSetUp() throws Exception {
        new StandInSession("13800000244");
        ServedFunctionsTest.tapGridTile("平台发票", "携程");
        ThirdPlatformInvoicesActivity platform =
                Robolectric.buildActivity(ThirdPlatformInvoicesActivity.class, StandInSession.nextStarted()).setup().get();
        StandInSession.nextStarted(); // the crawl guide of a first visit
        SessionCache.getInstance().setUserInfo(new UserInfoModel()); // no invoice mailbox, phone not verified
        // the platform screen's make-invoice row opens it for Jd, Ctrip and Etc
        platform.findViewById(R.id.rl_open_invoices).performClick();
        ThirdPlatformOpenOrCrawlGuideActivity guide =
                Robolectric.buildActivity(ThirdPlatformOpenOrCrawlGuideActivity.class, StandInSession.nextStarted()).setup().get();
        // the make-invoice guide has no receiving to start
        assertFalse(guide.findViewById(R.id.btnStartCrawlInvoice).isShown());
        TextView tips = guide.findViewById(R.id.tvTipsContent);
        ClickableSpan[] spans = ((Spanned) tips.getText()).getSpans(0, tips.getText().length(), ClickableSpan.class);
        spans[0].onClick(tips);

        assertEquals(BindPhoneMailBoxActivity.class.getName(), StandInSession.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theReceiveGuidesAgreementBoxSaysWhatItAgreesTo() throws Exception {
        ThirdPlatformInvoicesActivity platform = openJdPlatform("13800000246");
        StandInSession.nextStarted(); // the crawl guide of a first visit
        platform.findViewById(R.id.rl_import_invoices).performClick();
        ThirdPlatformOpenOrCrawlGuideActivity guide =
                Robolectric.buildActivity(ThirdPlatformOpenOrCrawlGuideActivity.class, StandInSession.nextStarted()).setup().get();

        ViewGroup box = (ViewGroup) guide.findViewById(R.id.imageView13).getParent();
        assertEquals("我已阅读并同意", ((TextView) box.getChildAt(1)).getText().toString());
        assertEquals("《用户协议》", ((TextView) box.getChildAt(2)).getText().toString());
        guide.findViewById(R.id.btnStartCrawlInvoice).performClick();
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        box.getChildAt(2).performClick();
        assertEquals(WebViewActivity.class.getName(), StandInSession.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPlatformScreenOpensItsCrawlGuideOnItsFirstVisit() throws Exception {
        openJdPlatform("13800000245");
        Intent opened = StandInSession.nextStarted();
        assertEquals(CrawlThirdPlatformGuideActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<CrawlThirdPlatformGuideActivity> guide = Robolectric.buildActivity(CrawlThirdPlatformGuideActivity.class, opened).setup();

        assertEquals("自动接收京东电子发票", ((TextView) guide.get().findViewById(R.id.tvTitleTips)).getText().toString());
        assertEquals(7, ((ViewGroup) guide.get().findViewById(R.id.llDots)).getChildCount());
        guide.pause().stop().destroy();
    }

    /** Jd's platform screen, as a platform tile opens it for a signed-in user (it opens the guide on a first visit). */
    private static ThirdPlatformInvoicesActivity openJdPlatform(String phone) throws Exception {
        new StandInSession(phone);
        ServedFunctionsTest.tapGridTile("平台发票", "京东");
        return Robolectric.buildActivity(ThirdPlatformInvoicesActivity.class, StandInSession.nextStarted()).setup().get();
    }
}
