/*
 * Checks ParseData.insertTasks against the bundled questions. It compares level 1's first entries
 * field by field, with options joined by "####" and the answer as a 1-based string. It also checks
 * that each level from 1 to 399 holds enough questions, and that level 400 gives an empty list,
 * not an error.
 */
package orphan.egnlishgrammartest;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import orphan.egnlishgrammartest.model.Question;
import orphan.egnlishgrammartest.utils.ParseData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ParseDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsTwoAndThreeOptionQuestions() {
        ArrayList<Question> level = new ParseData().insertTasks(context, 1);
        // Ten questions here match the "/10" counter of a topic quiz.
        assertEquals(10, level.size());
        assertQuestion(level.get(0), "She ___ to school every day.", "goes####go", "1",
                "With he, she and it the present simple adds -s or -es.");
        // Answer "2" means the second option, "play".
        assertQuestion(level.get(1), "They ___ football on Sundays.", "plays####play####playing", "2",
                "With they the verb takes no -s.");
        // a two-option question right after a three-option one
        assertQuestion(level.get(3), "___ he like coffee?", "Do####Does", "2", "Questions with he, she and it use does.");
    }

    @Test
    public void everyQuizAndMockLevelHoldsEnoughQuestionsAndAMissingOneNone() {
        for (int level = 1; level <= 399; level++) {
            // Levels 1 to 4 need at least 10 questions; every other level needs 5.
            assertTrue("level " + level, new ParseData().insertTasks(context, level).size() >= (level <= 4 ? 10 : 5));
        }
        // 400 is the first level past the last one, and it must come back empty.
        assertTrue(new ParseData().insertTasks(context, 400).isEmpty());
    }

    private static void assertQuestion(Question question, String text, String options, String answer, String explanation) {
        assertEquals(text, question.getQuestion());
        assertEquals(options, question.getOptionArray());
        assertEquals(answer, question.getAnswerNumber());
        assertEquals(explanation, question.getAnswerExplanation());
    }
}
