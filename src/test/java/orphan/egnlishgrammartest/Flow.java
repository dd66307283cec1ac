/*
 * Static helpers that the Robolectric tests chain together. home picks the starting tab through a
 * static constant and builds MainActivity. tap and row run the main looper after each action so
 * that clicks and layouts take effect. follow turns the last intent an activity started into the
 * next activity under test, keeping its extras. bank, rightOption and answer look up the question
 * shown on screen in the parsed levels, so the tests know which option is right without reading it
 * from the screen.
 */
package orphan.egnlishgrammartest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import orphan.egnlishgrammartest.model.Question;
import orphan.egnlishgrammartest.utils.Constants;
import orphan.egnlishgrammartest.utils.ParseData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the home screen on a tab, taps, list rows, following a started screen, answers
 * from the question bank and the result screen.
 */
final class Flow {

    /**
     * Index n holds option n + 1, to match answer numbers, which start at 1.
     */
    static final int[] OPTIONS = {R.id.cdOptionOne, R.id.cdOptionTwo, R.id.cdOptionThree};

    static ActivityController<MainActivity> home(int tab) {
        // This must be set before buildActivity, because setup runs onCreate and onCreate reads
        // the value.
        Constants.GRAMMAR_TOPIC_MOCK_VALUE = tab;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void idle() {
        // Moves the paused main-looper clock on by 100 ms and runs every task that falls due, such
        // as posted clicks and layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static View row(Activity activity, int position) {
        // A row has no view holder until it has been scrolled to and laid out.
        // findViewHolderForAdapterPosition returns null for a position off screen, and then
        // itemView throws.
        list(activity).scrollToPosition(position);
        idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowTitle(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity can be followed only once. If nothing was started it returns null, and
        // getComponent then throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built from the real intent, so extras such as categoryName or
        // customObject reach its onCreate.
        return Robolectric.buildActivity(type, next).setup();
    }

    /**
     * Every question by its text, from the topic levels 1 to 4, which hold them all.
     */
    static Map<String, Question> bank(Context context) {
        Map<String, Question> bank = new HashMap<>();
        // When two questions share the same text, the later level's entry replaces the earlier
        // one.
        for (int level = 1; level <= 4; level++) {
            for (Question question : new ParseData().insertTasks(context, level)) {
                bank.put(question.getQuestion(), question);
            }
        }
        return bank;
    }

    static int rightOption(Activity quiz, Map<String, Question> bank) {
        // The answer number is a 1-based string; for example, "2" means option B, which is
        // OPTIONS[1].
        return Integer.parseInt(bank.get(text(quiz, R.id.tvQuestion)).getAnswerNumber());
    }

    /**
     * Checks that option C shows just for a three-option question, then taps the right option of
     * the question on screen, or a wrong one.
     */
    static void answer(Activity quiz, Map<String, Question> bank, boolean right) {
        // The options are joined with "####"; for example, "plays####play####playing" splits into
        // 3, so C must be visible.
        int options = bank.get(text(quiz, R.id.tvQuestion)).getOptionArray().split("####").length;
        assertEquals(options == 3 ? View.VISIBLE : View.GONE, quiz.findViewById(R.id.cdOptionThree).getVisibility());
        int correct = rightOption(quiz, bank);
        // correct % 2 picks a wrong option that always exists: answer 1 taps B, answer 2 taps A,
        // and answer 3 taps B. It never picks C, which two-option questions hide.
        tap(quiz, OPTIONS[right ? correct - 1 : correct % 2]);
    }

    static void assertResult(Activity quiz, String correct, String incorrect, String pass, String highScore) {
        // The expected strings include their words, for example "45 Correct" and "High Score: 45".
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.successLayout).getVisibility());
        assertEquals(correct, text(quiz, R.id.tvCorrect));
        assertEquals(incorrect, text(quiz, R.id.tvIncorrect));
        assertEquals(pass, text(quiz, R.id.tvPass));
        assertEquals(highScore, text(quiz, R.id.tvHighScore));
    }

    static long adRequests() {
        // Each AppLog message with this prefix, spelled as the app logs it, counts as one ad
        // request.
        return ShadowLog.getLogsForTag("AppLog").stream().filter(log -> log.msg.startsWith("Faild To Load")).count();
    }
}
