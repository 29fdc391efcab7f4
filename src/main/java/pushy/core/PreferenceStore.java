package pushy.core;

import android.content.Context;

/**
 * A util for managing the default Android SharedPreferences.
 */
public class PreferenceStore {
    /**
     * Get a boolean preference.
     *
     * @param key          Key for the preference
     * @param defaultValue Fallback value to use if one is not stored
     * @param context       Android application context
     * @return The value of the preference
     */
    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        // All reads go through the instance cached in PreferenceHolder, so the context matters
        // only on the very first call.
        return PreferenceHolder.getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Get an integer preference.
     *
     * @param key          Key for the preference
     * @param defaultValue Fallback value to use if one is not stored
     * @param context       Android application context
     * @return The value of the preference
     */
    public static int getInt(String key, int defaultValue, Context context) {
        // Throws ClassCastException if the key holds a non-int value, as SharedPreferences does
        // for mismatched types.
        return PreferenceHolder.getPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Get a string preference.
     *
     * @param key          Key for the preference
     * @param defaultValue Fallback value to use if one is not stored
     * @param context       Android application context
     * @return The value of the preference
     */
    public static String getString(String key, String defaultValue, Context context) {
        // A null default is allowed, and callers use it to detect an unset key.
        return PreferenceHolder.getPreferences(context).getString(key, defaultValue);
    }

    /**
     * Removes a stored preference by key.
     *
     * @param key           Key for the preference
     * @param context       Android application context
     */
    public static void remove(String key, Context context) {
        // commit writes synchronously and blocks the calling thread; its success result is
        // discarded.
        PreferenceHolder.getPreferences(context).edit().remove(key).commit();
    }

    /**
     * Store a string preference value.
     *
     * @param key   Key for the preference
     * @param value String value
     */
    public static void putString(String key, String value, Context context) {
        // For SharedPreferences, putting a null value is the same as removing the key.
        PreferenceHolder.getPreferences(context).edit().putString(key, value).commit();
    }
}
