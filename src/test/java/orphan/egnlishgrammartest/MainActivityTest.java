/*
 * Checks the home screen's three tabs. Index 1 opens on the test tab with two categories. Tapping
 * the grammar tab and the mock tab refills the same list with 6 lessons and then 100 mock tests.
 * The chosen tab's text turns white while the others show top_title. A separate test checks that
 * back finishes the activity with a fade.
 */
package orphan.egnlishgrammartest;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheNamedTabAndEachTabFillsTheList() {
        MainActivity home = Flow.home(1).get();
        assertEquals("English Grammar Test", Flow.text(home, R.id.toolbarTitle));
        assertSelected(home, R.id.tvTest);
        assertEquals(2, Flow.list(home).getAdapter().getItemCount());
        // Category rows show a number from 1 in front of the category name.
        assertEquals("1. Tenses", Flow.rowTitle(home, 0));

        Flow.tap(home, R.id.tvGrammar);
        assertSelected(home, R.id.tvGrammar);
        assertEquals(6, Flow.list(home).getAdapter().getItemCount());

        Flow.tap(home, R.id.tvMockTest);
        assertSelected(home, R.id.tvMockTest);
        assertEquals(100, Flow.list(home).getAdapter().getItemCount());
    }

    @Test
    public void backLeavesWithAFade() {
        MainActivity home = Flow.home(0).get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Only the enter animation is checked: fade_in shows that overridePendingTransition ran
        // while the activity was finishing.
        assertEquals(android.R.anim.fade_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
    }

    private static void assertSelected(MainActivity home, int selected) {
        int topTitle = home.getResources().getColor(R.color.top_title);
        // Every tab is checked, so a tab left white from an earlier choice would also fail.
        for (int tab : new int[]{R.id.tvGrammar, R.id.tvTest, R.id.tvMockTest}) {
            TextView view = home.findViewById(tab);
            assertEquals(tab == selected ? home.getResources().getColor(R.color.white) : topTitle, view.getCurrentTextColor());
        }
    }
}
