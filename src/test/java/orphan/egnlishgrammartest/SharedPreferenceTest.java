/*
 * Checks SharedPreference on fresh storage. The defaults are "en", an empty notification timer and
 * "0" for an unknown score key. A stored score reads back under exactly its own key.
 */
package orphan.egnlishgrammartest;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import orphan.egnlishgrammartest.utils.SharedPreference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {

    @Test
    public void defaultsAndAStoredScore() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("en", SharedPreference.getLanguageCode(context));
        assertEquals("", SharedPreference.getNotificationTimer(context));
        assertEquals("0", SharedPreference.getQuizScoreValue(context, "3"));

        SharedPreference.setQuizScore(context, "3", "8");
        assertEquals("8", SharedPreference.getQuizScoreValue(context, "3"));
        // Keys are matched as whole strings: setting "3" leaves "mock#3" at its default.
        assertEquals("0", SharedPreference.getQuizScoreValue(context, "mock#3"));
    }
}
