/*
 * Reads and writes app settings and quiz scores through Android SharedPreferences in private mode.
 * Each method opens the file itself and the class holds no state. Setters use apply, which updates
 * memory at once and writes to disk in the background, so a get right after a set sees the new
 * value.
 */
package orphan.egnlishgrammartest.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores string settings in one preferences file, PREF_NAME. Numbers such as font size are kept as
 * text.
 */
public class SharedPreference {

    private static final String PREF_NAME = "PreferencesName";

    public static void setLanguageCode(Context context, String languageCode){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.PREFERENCE_LANGUAGE_STORE, languageCode);
        editor.apply();
    }

    public static String getLanguageCode(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to "en" when no code has been stored.
        return settings.getString(Constants.PREFERENCE_LANGUAGE_STORE, "en");
    }

    public static void setNativeTextVisible(Context context, String value){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.GLOBAL_NATIVE_TEXT_VISIBLE, value);
        editor.apply();
    }

    public static String getNativeTextVisible(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns "" when unset, as getFontSize and getNotificationTimer also do.
        return settings.getString(Constants.GLOBAL_NATIVE_TEXT_VISIBLE, "");
    }

    public static void setFontSize(Context context, String fontSize){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.GLOBAL_FONT_SIZE_PREFERENCE, fontSize);
        editor.apply();
    }

    /**
     * An unset size comes back as "", which Integer.parseInt rejects, so check for it before
     * converting.
     */
    public static String getFontSize(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getString(Constants.GLOBAL_FONT_SIZE_PREFERENCE, "");
    }

    public static void setNotificationTimer(Context context, String value){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.GLOBAL_NOTIFICATION_TIMER, value);
        editor.apply();
    }

    public static String getNotificationTimer(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getString(Constants.GLOBAL_NOTIFICATION_TIMER, "");
    }


    /**
     * The key is the caller's baseName itself, in the same file as the fixed keys, so a baseName
     * equal to one of the Constants preference keys would overwrite that setting.
     */
    public static void setQuizScore(Context context, String baseName, String value){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(baseName, value);
        editor.apply();
    }

    public static String getQuizScoreValue(Context context, String baseName){
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to "0", so a score that was never saved reads as zero.
        return settings.getString(baseName, "0");
    }

}
