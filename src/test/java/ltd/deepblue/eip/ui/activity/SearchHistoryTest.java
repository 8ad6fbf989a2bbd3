package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.ui.StandInSession;

/**
 * The search screen's history (what SearchActivity saves, deletes and clears): newest first,
 * a word searched again moves to the top, and it keeps the five latest words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SearchHistoryTest {

    @Before
    public void signIn() throws Exception {
        new StandInSession("13800000031");
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    private static List<String> history() {
        return InvoiceQueries.getHotWordAndSearch().blockingFirst().invoiceSearch;
    }

    private static void search(String... words) throws InterruptedException {
        for (String word : words) {
            InvoiceQueries.saveSearchHistory(word);
            Thread.sleep(5);
        }
    }

    @Test
    public void theHistoryKeepsTheFiveLatestWordsNewestFirst() throws Exception {
        search("taxi", "hotel", "meal", "train", "flight", "parking");
        assertEquals(Arrays.asList("parking", "flight", "train", "meal", "hotel"), history());

        search("meal");
        assertEquals(Arrays.asList("meal", "parking", "flight", "train"), history());

        InvoiceQueries.deleteSearchHistory("flight");
        assertEquals(Arrays.asList("meal", "parking", "train"), history());

        InvoiceQueries.clearSearchHistory();
        assertEquals(0, history().size());
    }
}
