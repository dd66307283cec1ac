/*
 * Holds app-wide values in static fields. The final ones are fixed keys and IDs, while the
 * non-final ones are shared mutable state that any class can read or change. Changes to the
 * mutable fields are visible across the whole process but are not saved, so they return to these
 * initial values when the process restarts. SharedPreference uses the final preference keys, and
 * Advertisement reads the interstitial unit ID.
 */
package orphan.egnlishgrammartest.utils;

public class Constants {

    public static int CATEGORY_ID = 1;
    public static String TITLE = "";
    public static String LANGUAGE_CODE = "EN";
    public static String SEARCH_STRING = "";
    public static String DATABASE_NAME = "learnHindi";
    public static String PHRASE_TABLE_NAME = "phrase";
    public static String NATIVE_LANGUAGE_CODE = "HI";
    public static String VOCABULARY_TABLE = "tblWords";
    public static String NATIVE_TABLE_NAME_ONE = "native_data_one";
    public static String NATIVE_TABLE_NAME_TWO = "native_data_two";

    //communication point
    public static boolean IS_DOWNLOADED_COMPLETED = false;
    public static boolean IS_RECORDING = false;
    public static boolean BOOKMARK_ACTIVITY = false;

    public static int DATABASE_VERSION = 46;
    /**
     * Lowercase, unlike LANGUAGE_CODE, and it matches the "en" default that
     * SharedPreference.getLanguageCode returns.
     */
    public static String SELECTED_LANGUAGE_CODE = "en";

    /**
     * These preference keys are read and written by SharedPreference; if a key's value changes,
     * whatever was stored under the old key is no longer read.
     */
    public static final String PREFERENCE_LANGUAGE_STORE = "PREFERENCE_LANGUAGE_STORE_HI";
    public static final String GLOBAL_NATIVE_TEXT_VISIBLE = "GLOBAL_NATIVE_TEXT_VISIBLE_HI";
    public static final String GRAMMAR_VIEW = "GRAMMAR_VIEW";
    public static final String SET_QUIZ_SCORE_VALUE = "SET_QUIZ_SCORE_VALUE";
    public static final String TOPIC_TEST_VIEW = "TOPIC_TEST_VIEW";
    public static final String MOCK_TEST_VIEW = "MOCK_TEST_VIEW";


    public static final String GOOGLE_INTERSTITIAL_ADD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String FEEDBACK_MAIL_ADDRESS = "feedback@mail.example";
    public static final String RADIO_URL = "https://tunein.com/radio/French-for-Beginners-p398032/";
    public static final String TRANSLATOR_URL = "https://translate.google.com/#view=home&op=translate&sl=en&tl=hi";

    //Download Management Constants
    public static final int DOWNLOADED_DATABASE_VERSION = 6;
    public static final String DOWNLOADED_DATABASE_NAME = "hiDownloaded_db.db";
    public static final String DOWNLOAD_AUDIO_FORMAT = ".mp3";
    public static final String DATABASE_DOWNLOAD_LINK = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Language%20DB%2FlearnHindi.db?alt=media&token=YOUR_TOKEN";
    public static final String DOWNLOAD_AUDIO_FOLDER_NAME_ZIP = "HImp3.zip";
    public static final String DOWNLOAD_AUDIO_FOLDER_NAME = "HImp3";
    public static final String AUDIO_DOWNLOAD_LINK = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Language%20Vocabulary%20Mp3%2FHImp3.zip?alt=media&token=YOUR_TOKEN";
    public static final String AUDIO_DOWNLOAD_LINK_2 = "https://www.book2.eu/50languages/vocabulary/HImp3.zip";

    //Settings Constants
    public static final String GLOBAL_NOTIFICATION_TIMER = "GLOBAL_NOTIFICATION_TIMER_HI";
    public static final String GLOBAL_FONT_SIZE_PREFERENCE = "GLOBAL_FONT_SIZE_PREFERENCE_HI";
    /**
     * Held here as an int, while SharedPreference stores the font size as text under
     * GLOBAL_FONT_SIZE_PREFERENCE, so code moving between the two must convert.
     */
    public static int GLOBAL_FONT_SIZE = 16;
    public static boolean OWN_LANGUAGE_ONE_ENABLE = false;
    public static boolean OWN_LANGUAGE_TWO_ENABLE = false;

    public static int GRAMMAR_TOPIC_MOCK_VALUE = 0;

    public static boolean IS_RADIO = false;

    public static final String RECORD_SAVE_FOLDER_NAME = "Learn_Hindi_Content";

    /**
     * These static flags are shared by all code and are separate from the same-named instance
     * fields in Advertisement, so setting one does not change the other.
     */
    public static boolean IS_ADD_SHOW = true;
    public static boolean IS_COMMON_ADD_SHOW = true;
    public static boolean IS_ADD_SHOW_AFTER_TOPIC_TEST = true;

    public static boolean IS_PHRASES_ACTIVITY = false;
}
