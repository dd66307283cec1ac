/*
 * Takes a topic quiz from the test tab through SubCategoryActivity into QuizActivity. The test
 * answers ten questions, seven right and then three wrong, and each answer needs a Next tap after
 * the explanation shows. It then reviews the quiz, restarts it, fails a second run, and checks the
 * tick on the category list. Other tests check that the category list still opens another category
 * while one is open, and that the like button works online and shows a toast offline.
 */
package orphan.egnlishgrammartest;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.CardView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import orphan.egnlishgrammartest.activity.QuizActivity;
import orphan.egnlishgrammartest.activity.SubCategoryActivity;
import orphan.egnlishgrammartest.model.Question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicQuizTest {

    @Before
    public void soundsExist() {
        // Gives ShadowMediaPlayer media info for every data source, so the quiz's sounds find
        // something to play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void aQuizFromItsCategoryToResultReviewRestartAndTheTick() {
        MainActivity home = Flow.home(1).get();
        Flow.row(home, 0).performClick();
        ActivityController<SubCategoryActivity> category = Flow.follow(home, SubCategoryActivity.class);
        SubCategoryActivity quizzes = category.get();
        assertEquals("Tenses", Flow.text(quizzes, R.id.toolbarTitle));
        assertEquals(2, Flow.list(quizzes).getAdapter().getItemCount());
        // Row 1 is the second quiz of category 1 in InformationContainer.
        assertEquals("2. Past simple", Flow.rowTitle(quizzes, 1));
        assertEquals(View.GONE, Flow.row(quizzes, 0).findViewById(R.id.image).getVisibility());

        Flow.row(quizzes, 0).performClick();
        QuizActivity quiz = Flow.follow(quizzes, QuizActivity.class).get();
        Map<String, Question> bank = Flow.bank(quiz);
        for (int n = 0; n < 10; n++) {
            assertEquals((n + 1) + "/10", Flow.text(quiz, R.id.tvQuestionCounter));
            int correct = Flow.rightOption(quiz, bank);
            // The first seven answers are right and the last three are wrong.
            Flow.answer(quiz, bank, n < 7);
            // The right option always shows the normal card colour, even after a wrong tap.
            assertEquals(color(quiz, R.color.in_card_view_text_color), cardColor(quiz, Flow.OPTIONS[correct - 1]));
            if (n >= 7) {
                // After a wrong answer, the tapped card, OPTIONS[correct % 2], turns to the error
                // colour.
                assertEquals(color(quiz, R.color.error), cardColor(quiz, Flow.OPTIONS[correct % 2]));
            }
            // The explanation appears after every answer and before Next.
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.cdAnswerExplanation).getVisibility());
            Flow.tap(quiz, R.id.cdNextButton);
        }
        Flow.assertResult(quiz, "7 Correct", "3 Incorrect", "Pass", "High Score: 7");
        // Finishing the quiz requested one ad.
        assertEquals(1, Flow.adRequests());

        Flow.tap(quiz, R.id.btnReview);
        for (int n = 0; n < 10; n++) {
            assertEquals((n + 1) + "/10", Flow.text(quiz, R.id.tvQuestionCounter));
            int correct = Flow.rightOption(quiz, bank);
            // Review shows each right answer in the normal colour without any tap.
            assertEquals(color(quiz, R.color.in_card_view_text_color), cardColor(quiz, Flow.OPTIONS[correct - 1]));
            Flow.tap(quiz, R.id.cdNextButton);
        }
        Flow.assertResult(quiz, "7 Correct", "3 Incorrect", "Pass", "High Score: 7");

        Flow.tap(quiz, R.id.btnRestart);
        assertEquals("1/10", Flow.text(quiz, R.id.tvQuestionCounter));
        finish(quiz, bank, 6);
        Flow.assertResult(quiz, "6 Correct", "4 Incorrect", "Fail", "High Score: 7");
        // Restarting and finishing again request no further ad; the count stays at one.
        assertEquals(1, Flow.adRequests());

        quiz.onBackPressed();
        // Pausing and resuming the category reruns its onResume, so quiz 0's new best score shows
        // its tick.
        category.pause().resume();
        assertEquals(View.VISIBLE, Flow.row(quizzes, 0).findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, Flow.row(quizzes, 1).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void theCategoryListStillOpensCategoriesWhileOneIsOpen() {
        MainActivity home = Flow.home(1).get();
        Flow.row(home, 0).performClick();
        // follow takes the first started intent off the queue, so the next follow sees only the
        // second category.
        Flow.follow(home, SubCategoryActivity.class);
        Flow.row(home, 1).performClick();
        // The second category's name reaches its toolbar through the intent extras.
        assertEquals("Articles and nouns", Flow.text(Flow.follow(home, SubCategoryActivity.class).get(), R.id.toolbarTitle));
    }

    @Test
    public void likeOpensTheStorePageOnlineAndToastsOffline() {
        // "3" is a level index given straight to QuizActivity; getting 0 of 10 right gives Fail.
        QuizActivity quiz = startQuiz("3");
        finish(quiz, Flow.bank(quiz), 0);
        Flow.assertResult(quiz, "0 Correct", "10 Incorrect", "Fail", "High Score: 0");

        Flow.tap(quiz, R.id.btnLike);
        Intent store = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The link carries the package name of the app under test.
        assertEquals("market://details?id=orphan.egnlishgrammartest", store.getDataString());

        // With no active network, isConnectedToInternet returns false.
        shadowOf((ConnectivityManager) quiz.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Flow.tap(quiz, R.id.btnLike);
        // Offline, no activity is started; a toast shows instead.
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    private static QuizActivity startQuiz(String level) {
        Intent intent = new Intent().putExtra("quizIndex", level);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    /**
     * Unlike the mock test's finish, each answer here needs a Next tap to move on.
     */
    private static void finish(QuizActivity quiz, Map<String, Question> bank, int right) {
        for (int n = 0; n < 10; n++) {
            Flow.answer(quiz, bank, n < right);
            Flow.tap(quiz, R.id.cdNextButton);
        }
    }

    private static int color(QuizActivity quiz, int id) {
        return quiz.getResources().getColor(id);
    }

    private static int cardColor(QuizActivity quiz, int id) {
        return ((CardView) quiz.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }
}
