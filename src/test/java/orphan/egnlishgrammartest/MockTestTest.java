/*
 * Runs mock tests through MockTestActivity, whose clock ticks on its own thread in real time. For
 * that reason these tests mix Thread.sleep with main-looper idling, and they read the activity's
 * minutes and seconds fields directly. The long test scores 45 of 50, reviews the test, restarts,
 * scores 44, and checks the best score stored under "mock#0" and the tick on the home row. The
 * other tests check the last mock test, that pausing and resuming keeps one clock, and that
 * leaving the test stops its clock.
 */
package orphan.egnlishgrammartest;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import orphan.egnlishgrammartest.activity.MockTestActivity;
import orphan.egnlishgrammartest.model.Question;
import orphan.egnlishgrammartest.utils.SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MockTestTest {

    @Test
    public void theFirstMockTestFromTheListToResultReviewRestartAndTheTick() throws Exception {
        // The controller is kept so that home can later be paused and resumed, which redraws its
        // list.
        ActivityController<MainActivity> homeController = Flow.home(2);
        MainActivity home = homeController.get();
        assertEquals("1. Mock test - 1", Flow.rowTitle(home, 0));
        // The image is the row's tick, and it stays hidden until a best score exists.
        assertEquals(View.GONE, Flow.row(home, 0).findViewById(R.id.image).getVisibility());
        Flow.row(home, 0).performClick();
        MockTestActivity mock = Flow.follow(home, MockTestActivity.class).get();
        assertEquals("Mock Test", Flow.text(mock, R.id.toolbarTitle));
        // The first value shown is "9:60", ten minutes, before the first tick; "9:59" shows that
        // the clock is running.
        awaitClock(mock, "9:60");
        awaitClock(mock, "9:59");

        Map<String, Question> bank = Flow.bank(mock);
        // 45 of 50 gives Pass, and 44 later gives Fail, so the pass mark is exactly 45.
        finish(mock, bank, 45);
        Flow.assertResult(mock, "45 Correct", "5 Incorrect", "Pass", "High Score: 45");
        // The score is stored as a string under "mock#" plus the row's zero-based position.
        assertEquals("45", SharedPreference.getQuizScoreValue(mock, "mock#0"));

        Flow.tap(mock, R.id.btnReview);
        assertEquals(View.GONE, mock.findViewById(R.id.layoutTimer).getVisibility());
        // No ad was requested when the result appeared; the count is still zero here.
        assertEquals(0, Flow.adRequests());
        for (int n = 0; n < 50; n++) {
            assertEquals((n + 1) + "/50", Flow.text(mock, R.id.tvQuestionCounter));
            Flow.tap(mock, R.id.cdNextButton);
            // The count reaches 1 on the first Next of the review and stays at 1, so the whole
            // review requests one ad.
            assertEquals(1, Flow.adRequests());
        }
        Flow.assertResult(mock, "45 Correct", "5 Incorrect", "Pass", "High Score: 45");

        mock.findViewById(R.id.btnRestart).performClick();
        // Restart resets the clock at once to 9 minutes and 60 seconds, that is 600 seconds,
        // before the looper runs.
        assertEquals(9 * 60 + 60, clock(mock));
        Flow.idle();
        assertEquals("1/50", Flow.text(mock, R.id.tvQuestionCounter));
        assertEquals(View.VISIBLE, mock.findViewById(R.id.layoutTimer).getVisibility());
        finish(mock, bank, 44);
        // High Score keeps the best run, 45, rather than the latest, 44.
        Flow.assertResult(mock, "44 Correct", "6 Incorrect", "Fail", "High Score: 45");

        mock.onBackPressed();
        // Pausing and resuming reruns home's onResume, so its rows are drawn with the new score.
        homeController.pause().resume();
        assertEquals(View.VISIBLE, Flow.row(home, 0).findViewById(R.id.image).getVisibility());
        // Only the first row has a score; row 1 has none, so it has no tick.
        assertEquals(View.GONE, Flow.row(home, 1).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void theLastMockTestHasFiftyQuestions() {
        MainActivity home = Flow.home(2).get();
        assertEquals("100. Mock test - 100", Flow.rowTitle(home, 99));
        Flow.row(home, 99).performClick();
        MockTestActivity mock = Flow.follow(home, MockTestActivity.class).get();
        // Row 99 stores its score under "mock#99"; all 50 answers right gives 50.
        finish(mock, Flow.bank(mock), 50);
        Flow.assertResult(mock, "50 Correct", "0 Incorrect", "Pass", "High Score: 50");
        assertEquals("50", SharedPreference.getQuizScoreValue(mock, "mock#99"));
    }

    @Test
    public void comingBackToTheTestKeepsOneClockCountingDown() throws Exception {
        // quizIndex is a string extra; "0" opens the first mock test directly, without going
        // through home.
        Intent intent = new Intent().putExtra("quizIndex", "0");
        ActivityController<MockTestActivity> controller = Robolectric.buildActivity(MockTestActivity.class, intent).setup();
        // A resume on top of the first one must not start a second clock.
        controller.pause().resume();
        // The sleep lets the clock thread post its ticks, and idle then runs them on the main
        // looper.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        long start = System.currentTimeMillis();
        int before = clock(controller.get());
        for (int wait = 0; wait < 25; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int ticks = before - clock(controller.get());
        // seconds is the real time that passed, so one clock gives about that many ticks. For
        // example, about 2.5 s gives seconds = 2 and allows up to 3 ticks, where two clocks would
        // give about 5.
        long seconds = (System.currentTimeMillis() - start) / 1000;
        // one clock ticks once a second; two would tick about twice as often
        assertTrue(ticks + " ticks in " + seconds + " s", ticks >= 1 && ticks <= seconds + 1);
    }

    @Test
    public void leavingTheTestStopsItsClock() throws Exception {
        Intent intent = new Intent().putExtra("quizIndex", "0");
        ActivityController<MockTestActivity> controller = Robolectric.buildActivity(MockTestActivity.class, intent).setup();
        // A back press followed by the full teardown; after this the clock must not move.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The reading is taken after a 200 ms settle, so a tick already posted is applied first
        // and is not counted as a later change.
        int left = clock(controller.get());
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, clock(controller.get()));
    }

    /**
     * The time left, in seconds, as the activity counts it.
     */
    private static int clock(MockTestActivity mock) {
        // For example, 9 minutes and 60 seconds gives 600.
        return mock.minutes * 60 + mock.seconds;
    }

    /**
     * Answers all 50 questions, the first `right` of them rightly; each answer moves on at once.
     */
    private static void finish(MockTestActivity mock, Map<String, Question> bank, int right) {
        for (int n = 0; n < 50; n++) {
            assertEquals((n + 1) + "/50", Flow.text(mock, R.id.tvQuestionCounter));
            // There is no Next tap here: an answer in a mock test moves on by itself.
            Flow.answer(mock, bank, n < right);
        }
    }

    /**
     * The clock ticks on its own thread in real time: waits up to three seconds for the text.
     */
    private static void awaitClock(MockTestActivity mock, String expected) throws InterruptedException {
        // 30 tries of 100 ms each make the three seconds.
        for (int wait = 0; wait < 30; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Flow.text(mock, R.id.tvTimer).equals(expected)) {
                return;
            }
            Thread.sleep(100);
        }
        fail("the clock never showed " + expected + ", only " + Flow.text(mock, R.id.tvTimer));
    }
}
