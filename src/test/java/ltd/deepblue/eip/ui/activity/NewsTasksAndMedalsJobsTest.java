package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.MomentApi;
import ltd.deepblue.eip.http.model.config.MomentItem;
import ltd.deepblue.eip.http.request.config.MomentsRequest;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.adapter.recyclerview.HomeAdapter;
import stubs.server.BackendServer;

/**
 * The news, tasks and medals the backend stand-in serves, each reached by taps from the main screen: the tax
 * tab's news list and an article read, the home tab's news groups and the video, the news list's picture set
 * liked, a task done and its reward picked up, and a medal earned by the user's invoices with its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewsTasksAndMedalsJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000291");
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** The home tab once its list, drawn whole (as a user scrolls it), shows the text. */
    private static View home(MainActivity main, String text) throws InterruptedException {
        View home = main.getMHomeFragment().getView();
        StandInSession.waitFor(() -> {
            drawWhole(home);
            return StandInSession.button(home, text) != null;
        });
        return home;
    }

    private static void drawWhole(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeAdapter) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 20000);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            drawWhole(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void theTaxNewsListOpensAnArticleAndCountsItsRead() throws Exception {
        MainActivity main = ServedFunctionsTest.openMain();
        ServedFunctionsTest.tab(main, "个税").performClick();
        ServedFunctionsTest.tap(main.getMPersonalIncomeTaxFragment().getView(), "资讯列表");
        TaxMomentActivity news = Robolectric.buildActivity(TaxMomentActivity.class, StandInSession.nextStarted()).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        ServedFunctionsTest.tap(list, "个人所得税专项附加扣除怎么填");
        Intent page = StandInSession.nextStarted();
        // the article's page (the tab may still show the news an earlier test's server answered)
        assertTrue(page.getStringExtra("url").endsWith("/api/web/moment/tax-deduction"));
        StandInSession.waitFor(() -> BackendServer.get().store().rows("tax-deduction", "Read").size() == 1);
    }

    @Test
    public void theHomeNewsGroupsListTheirItemsAndTheVideoOpens() throws Exception {
        MainActivity main = ServedFunctionsTest.openMain();
        // 推荐阅读: the picture set and the video; 热门资讯: the hot article
        View home = home(main, "数电发票常见问题解答");
        assertNotNull(StandInSession.button(home, "三步看懂一张增值税发票"));
        ServedFunctionsTest.tap(home, "一分钟学会扫码录入发票");
        Intent video = StandInSession.nextStarted();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(video, 0));
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, video).setup().get();
        assertEquals("打开扫码录入，对准发票左上角的二维码，发票信息自动识别并保存到发票夹。",
                detail.binding.videoPlayer.getDescriptionTextView().getText().toString());
    }

    @Test
    public void theVideoIsLikedOnceWhenItsLikeIsTappedAgain() throws Exception {
        MainActivity main = ServedFunctionsTest.openMain();
        ServedFunctionsTest.tap(home(main, "数电发票常见问题解答"), "一分钟学会扫码录入发票");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, StandInSession.nextStarted()).setup().get();
        TextView count = detail.binding.videoPlayer.getLikedCountTextView();
        long before = Long.parseLong(count.getText().toString());
        detail.binding.videoPlayer.getBtnLikedExt().performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the like's animation ends
        detail.binding.videoPlayer.getBtnLikedExt().performClick();
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        assertTrue(detail.binding.videoPlayer.getLikedButton().isChecked());
    }

    @Test
    public void aPictureSetOfTheNewsListIsLikedOnce() throws Exception {
        MainActivity main = ServedFunctionsTest.openMain();
        // the home tab's tax news card opens the news list
        ServedFunctionsTest.tap(home(main, "个人所得税专项附加扣除怎么填"), "个人所得税专项附加扣除怎么填");
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, StandInSession.nextStarted()).setup().get();
        RecyclerView list = news.binding.recyclerView;
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() == 4);
        layout(list);
        ServedFunctionsTest.tap(list, "三步看懂一张增值税发票");
        PictureDetailActivity detail = Robolectric.buildActivity(PictureDetailActivity.class, StandInSession.nextStarted()).setup().get();
        RecyclerView rows = detail.binding.recyclerView;
        layout(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnLikeExt).performClick();
        StandInSession.waitFor(() -> BackendServer.get().store().rows("check-invoice", "Like").size() == 1);
        // the news as served to the user now: liked, once
        for (MomentItem item : MomentApi.Companion.getInstance().getModuleName(new MomentsRequest()).blockingFirst().getData().getDataList()) {
            if ("check-invoice".equals(item.getId())) {
                assertEquals(1, item.getLikeCount());
                assertTrue(item.isLiked());
            }
        }
    }

    /** The task screen's row of the task with this title, once the list shows it. */
    private static View taskRow(RecyclerView list, String title) throws InterruptedException {
        StandInSession.waitFor(() -> {
            layout(list);
            return StandInSession.button(list, title) != null;
        });
        View row = StandInSession.button(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    private static AllTasksActivity openTasks() throws Exception {
        MainActivity main = ServedFunctionsTest.openMain();
        ServedFunctionsTest.tap(home(main, "全部任务"), "全部任务");
        return Robolectric.buildActivity(AllTasksActivity.class, StandInSession.nextStarted()).setup().get();
    }

    @Test
    public void aTaskIsDoneAndItsRewardPickedUp() throws Exception {
        RecyclerView list = openTasks().binding.tasksList;
        // 给个好评 opens the app market, and the app reports the task done
        taskRow(list, "给个好评").findViewById(R.id.txt_task_toComplete).performClick();
        assertTrue(StandInSession.nextStarted().getDataString().startsWith("market://details"));
        StandInSession.waitFor(() -> {
            try {
                return taskRow(list, "给个好评").findViewById(R.id.txt_task_getReward).getVisibility() == View.VISIBLE;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        taskRow(list, "给个好评").findViewById(R.id.txt_task_getReward).performClick();
        // the "+10积分" rises, and after it the list reloads with the new total
        StandInSession.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            layout(list);
            // the reload empties the list first
            return list.getChildCount() > 0
                    && "10 积分".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.txt_task_TotalPoint)).getText());
        });
    }

    @Test
    public void aMedalEarnedByTheUsersInvoicesShowsWithItsDetail() throws Exception {
        PrintAndTasksJobsTest.importPdf("餐饮.pdf", "Total \u00a512.50");
        AllTasksActivity tasks = openTasks();
        RecyclerView list = tasks.binding.tasksList;
        StandInSession.waitFor(() -> {
            layout(list);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ll_medal) != null;
        });
        list.getChildAt(0).findViewById(R.id.ll_medal).performClick();
        MyMedalActivity medals = Robolectric.buildActivity(MyMedalActivity.class, StandInSession.nextStarted()).setup().get();
        RecyclerView grid = medals.binding.recyclerView;
        StandInSession.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        layout(grid);
        ServedFunctionsTest.tap(grid, "收票达人");
        MedalDetailActivity detail = Robolectric.buildActivity(MedalDetailActivity.class, StandInSession.nextStarted()).setup().get();
        assertTrue(detail.medalModel.GotMedal);
        View page = detail.findViewById(R.id.txt_medalDescription);
        assertEquals("收录1张发票", ((TextView) page).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.txt_date)).getText().toString().endsWith("获得"));
    }
}
