package pushy.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

/**
 * Process-wide caches shared by every caller.
 */
public class PreferenceHolder {
    static SharedPreferences preferences;
    /**
     * Created on first use without any locking.
     */
    static JsonMapper mapper;

    /**
     * Return a globally managed JsonMapper.
     *
     * @return Cached JsonMapper instance
     */
    public static JsonMapper getMapper() {
        // Mapper not created?
        if (mapper == null) {
            // Create mapper
            mapper = new JsonMapper();

            // Don't fail on unknown props
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        // Every caller shares this mapper, so unknown JSON properties are ignored everywhere.
        return mapper;
    }

    /**
     * Return a globally managed SharedPreferences instance.
     *
     * @return Cached SharedPreferences instance
     */
    public static SharedPreferences getPreferences(Context context) {
        // Preferences not created?
        if (preferences == null) {
            // Only the first context passed is used; later calls get the cached instance whatever
            // context they pass.
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return preferences;
    }
}
