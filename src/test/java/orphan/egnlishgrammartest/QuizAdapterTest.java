/*
 * Puts QuizAdapter in a bare ViewPager inside a plain Activity, so the adapter is tested apart
 * from QuizActivity. The pager holds only a few pages as children, and their child order is not
 * checked, so page finds a page by its question text. After a wrong tap on the first page, the
 * test checks that the tapped option turns to the error colour and the right option keeps its
 * normal text colour. Both options get a mark image, and only that page shows its Next button.
 */
package orphan.egnlishgrammartest;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import orphan.egnlishgrammartest.adapter.QuizAdapter;
import orphan.egnlishgrammartest.model.Question;
import orphan.egnlishgrammartest.utils.ParseData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class QuizAdapterTest {

    @Test
    public void aWrongTapMarksItsOwnPageAndTheRightOption() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        ArrayList<Question> questions = new ParseData().insertTasks(activity, 1);
        pager.setAdapter(new QuizAdapter(activity, questions));
        // Idling lets the pager lay out and create its first pages.
        Flow.idle();

        View first = page(pager, "She ___ to school every day.");
        View second = page(pager, "They ___ football on Sundays.");
        assertEquals("A. goes", text(first, R.id.tvOptionOne));
        assertEquals("B. go", text(first, R.id.tvOptionTwo));
        // The first question has two options, so its card C is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.cdOptionThree).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.cdOptionThree).getVisibility());
        assertEquals("C. playing", text(second, R.id.tvOptionThree));

        // Option B, "go", is wrong; the right answer is A.
        first.findViewById(R.id.cdOptionTwo).performClick();
        int error = activity.getResources().getColor(R.color.error);
        assertEquals(error, ((CardView) first.findViewById(R.id.cdOptionTwo)).getCardBackgroundColor().getDefaultColor());
        // Only the presence of a mark image is checked, not which image it is.
        assertNotNull(first.findViewById(R.id.ivOptionTwo).getBackground());
        assertEquals(activity.getResources().getColor(R.color.in_card_view_text_color),
                ((TextView) first.findViewById(R.id.tvOptionOne)).getCurrentTextColor());
        assertNotNull(first.findViewById(R.id.ivOptionOne).getBackground());
        assertEquals(View.VISIBLE, first.findViewById(R.id.cdNextButton).getVisibility());
        // Answer state belongs to each page: the second page stays untouched.
        assertEquals(View.GONE, second.findViewById(R.id.cdNextButton).getVisibility());
    }

    /**
     * Searches only the pages that exist now, and fails if the question's page has not been
     * created.
     */
    private static View page(ViewPager pager, String question) {
        for (int n = 0; n < pager.getChildCount(); n++) {
            if (text(pager.getChildAt(n), R.id.tvQuestion).equals(question)) {
                return pager.getChildAt(n);
            }
        }
        throw new AssertionError("no page shows " + question);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
