/*
 * Stores terminal settings in one private SharedPreferences file, named
 * "TerminalSharedPreferences" and opened once in init. It offers typed getters and setters plus a
 * few named settings. The server environment is saved as Gson JSON and read back leniently. Writes
 * made through the server-environment methods and clearPreferences use commit, which writes
 * synchronously. The generic setters use apply, which updates memory at once and writes to disk
 * later. The companion extends SingletonHolder, with the constructor as its factory, and keeps the
 * key names: some are public constants and others are private values exposed through accessor
 * functions.
 */
package app.util4

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bridabex.goops.server.Environment

class TerminalPrefs(context: Context) {

    private var prefs : SharedPreferences

    init {
        prefs = context.getSharedPreferences("TerminalSharedPreferences", Context.MODE_PRIVATE)
    }

    @SuppressLint("ApplySharedPref")
    fun saveServerEnvironment(prefsServerEnvironment: Environment?) {
        val editor = prefs.edit()
        // Gson turns a null environment into the text "null". getServerEnvironment reads that text
        // back as null.
        editor.putString("PREFS_SERVER_ENVIRONMENT", Gson().toJson(prefsServerEnvironment)).commit()
    }

    fun getServerEnvironment() : Environment? {
        return try {
            // A missing key yields "", which is blank, so the result is null. Any exception during
            // parsing also yields null, so an absent value and a corrupt one look the same to
            // callers.
            val json = prefs.getString("PREFS_SERVER_ENVIRONMENT", "")
            if (!json.isNullOrBlank()) {
                Gson().fromJson(json, Environment::class.java)
            } else {
                null
            }
        } catch (exp: Exception) {
            null
        }
    }

    @SuppressLint("ApplySharedPref")
    fun saveServerEnvironmentVersion(imp: Int) {
        val editor = prefs.edit()
        editor.putInt("PREFS_SERVER_ENVIRONMENT_IMPLEMENTATION_VERSION", imp).commit()
    }

    /** "SET", "DISABLE" or, before the user chose, "UNSET": the biometric setting. */
    fun getFingerprintState(): String = getBiometricSetting()

    fun getServerEnvironmentVersion(): Int {
        // Returns 0 until saveServerEnvironmentVersion has stored a value.
        return prefs.getInt("PREFS_SERVER_ENVIRONMENT_IMPLEMENTATION_VERSION", 0)
    }

    fun saveBrandAccountData(data : String) {
        setString(brandAccountPrefKey , data)
    }

    fun getBrandAccountData() : String {
        return getString(brandAccountPrefKey, "")
    }

    fun getBiometricSetting() : String {
        // While accuops is enabled the result is "DISABLE" whatever is stored. Otherwise it is the
        // value under KEY_FINGERPRINT_LOGIN, or "UNSET" when nothing is stored.
        return if (BrandFlags.isAccuopsEnabled()) "DISABLE" else getString(biometricSettingPrefKey, "UNSET")
    }

    fun setString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun markPrimaryLanguageSelected() {
        setBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)
    }

    fun getString(key: String, defValue: String? = "") : String {
        // A null default, or a null result, becomes "". A value stored under the key with a type
        // other than String makes SharedPreferences throw ClassCastException.
        return prefs.getString(key, defValue)?:""
    }

    fun setBoolean(key: String, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String, defValue: Boolean) : Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun setInt(key: String, value: Int) {
        val editor = prefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun setFloat(key: String, value: Float) {
        val editor = prefs.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    fun getInt(key: String, defValue: Int) : Int {
        return prefs.getInt(key, defValue)
    }

    fun getFloat(key: String, defValue: Float) : Float {
        return prefs.getFloat(key, defValue)
    }

    fun clearPreferences(){
        val kvMap = prefs.all
        // Dropping the license key from the map keeps it out of the loop below, so the license
        // approval survives the clear.
        if(kvMap.containsKey("APPROVED_LICENSE_AGREEMENT")) {
            kvMap.remove("APPROVED_LICENSE_AGREEMENT")
        }

        for ((key) in kvMap) {
            // Each key gets its own synchronous commit. With five keys, one of them the license
            // key, four separate writes happen.
            prefs.edit().remove(key).commit()
        }
    }

    /**
     * The accessor functions expose the private key names, so other classes can read and write the
     * same entries through getString and setString.
     */
    companion object : SingletonHolder<TerminalPrefs, Context>(::TerminalPrefs) {
        fun logoutPrefKey() = logoutPrefKey
        fun licenseMessagePrefKey() = licenseMessagePrefKey
        fun lastSignedTypePrefKey() = lastSignedTypePrefKey
        fun signInAccessCodePrefKey() = signInAccessCodePrefKey
        fun signInUserIdPrefKey() = signInUserIdPrefKey
        fun devConsumeChecklistPrefKey() = devConsumeChecklistPrefKey
        fun devChecklistTimeSensitivePrefKey() = devChecklistTimeSensitivePrefKey
        fun devChecklistFlagChangedPrefKey() = devChecklistFlagChangedPrefKey
        fun lastUsedLoginIvPrefKey() = lastUsedLoginIvPrefKey
        fun lastUsedLoginEncryptedPrefKey() = lastUsedLoginEncryptedPrefKey
        fun biometricSettingPrefKey() = biometricSettingPrefKey

        const val KEY_FINGERPRINT_LOGIN = "BIOMETRIC_AUTHENTICATION_USER_SETTING"
        const val KEY_TASKS_TIME_SENSITIVE = "TASKS_TIME_SENSITIVE"
        const val KEY_CONSUME_ADVANCED_CHECKLIST = "CONSUME_ADVANCED_CHECKLIST"
        const val KEY_OPS_CHECKLIST_MIGRATED_DATE = "OPS_CHECKLIST_MIGRATED_DATE"
        const val DEV_CONSUME_CHECKLIST_PREF_KEY = "DEV_CONSUME_ADVANCED_CHECKLIST"
        const val DEV_CHECKLIST_FLAG_CHANGED_PREF_KEY = "PREFS_DEV_CHECKLIST_FLAG_CHANGED_LOCAL"

        private val logoutPrefKey = "PREFS_TO_LOGOUT_APP"
        private val licenseMessagePrefKey = "PREFS_TO_SHOW_LICENSE_MESSAGE_ON_LOGOUT_APP"
        /**
         * This key has no accessor, so it is reached only through saveBrandAccountData and
         * getBrandAccountData.
         */
        private val brandAccountPrefKey = "LAST_SIGNED_IN_BRAND_ACCOUNT_DATA"

        /**
         * This holds the same text as DEV_CONSUME_CHECKLIST_PREF_KEY, so both names refer to one
         * stored entry. The same holds for devChecklistFlagChangedPrefKey and
         * DEV_CHECKLIST_FLAG_CHANGED_PREF_KEY.
         */
        private val devConsumeChecklistPrefKey = "DEV_CONSUME_ADVANCED_CHECKLIST"
        private val devChecklistTimeSensitivePrefKey = "PREFS_DEV_CHECKLIST_TIME_SENSITIVE"
        private val devChecklistFlagChangedPrefKey = "PREFS_DEV_CHECKLIST_FLAG_CHANGED_LOCAL"

        private val lastSignedTypePrefKey = "LAST_SIGNED_TYPE"
        private val signInUserIdPrefKey = "SIGN_IN_TYPE_USER_ID"
        private val signInAccessCodePrefKey = "SIGN_IN_TYPE_ACCESS_CODE"
        private val lastUsedLoginIvPrefKey = "LAST_USED_LOGIN_IV_DATA"
        private val lastUsedLoginEncryptedPrefKey = "LAST_USED_LOGIN_ENCRYPTED_DATA"
        /**
         * The biometric setting is stored under KEY_FINGERPRINT_LOGIN, so reading either name
         * gives the same value.
         */
        private val biometricSettingPrefKey = KEY_FINGERPRINT_LOGIN
    }
}
