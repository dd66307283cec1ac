/*
 * Drives the home screen on tab 0, the grammar lessons. It checks that lesson rows are numbered
 * straight across topics, so row 3 is "4. Present simple". It then opens that row and checks that
 * WebviewActivity shows the lesson's title and the HTML it was given.
 */
package orphan.egnlishgrammartest;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import orphan.egnlishgrammartest.activity.WebviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

    @Test
    public void aLessonOfTheSecondTopicOpensWithItsTitleAndContent() {
        MainActivity home = Flow.home(0).get();
        assertEquals("1. Nouns", Flow.rowTitle(home, 0));
        assertEquals("4. Present simple", Flow.rowTitle(home, 3));
        assertEquals("6. Future with will", Flow.rowTitle(home, 5));

        // The click starts WebviewActivity with the lesson as JSON; follow builds the activity
        // from that intent.
        Flow.row(home, 3).performClick();
        WebviewActivity lesson = Flow.follow(home, WebviewActivity.class).get();
        assertEquals("Present simple", Flow.text(lesson, R.id.toolbarTitle));
        WebView webView = lesson.findViewById(R.id.webView);
        // The shadow WebView draws nothing, so the test reads the data last passed to
        // loadDataWithBaseURL.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("She works in a bank."));
    }
}
