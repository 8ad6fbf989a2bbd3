package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity;

/**
 * B-24: a user without an invoice mailbox opens a platform's make-invoice guide; the guide's
 * highlighted "（点击立即开通）" opens the mailbox set-up (OpenGuideClickAction).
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
        SessionCache.getInstance().setUserInfo(new UserInfoModel()); // no invoice mailbox, phone not verified
        SpiderProvider ctrip = new SpiderProvider();
        ctrip.Code = "Ctrip";
        ctrip.Name = "携程";
        // as the platform screen's make-invoice row opens it for Jd, Ctrip and Etc
        ARouter.getInstance().build("/App/ThirdPlatformOpenOrCrawlGuideActivity")
                .withObject("mSpiderProvider", ctrip).navigation();
        ThirdPlatformOpenOrCrawlGuideActivity guide =
                Robolectric.buildActivity(ThirdPlatformOpenOrCrawlGuideActivity.class, StandInSession.nextStarted()).setup().get();
        TextView tips = guide.findViewById(R.id.tvTipsContent);
        ClickableSpan[] spans = ((Spanned) tips.getText()).getSpans(0, tips.getText().length(), ClickableSpan.class);
        spans[0].onClick(tips);

        assertEquals(BindPhoneMailBoxActivity.class.getName(), StandInSession.nextStarted().getComponent().getClassName());
    }
}
