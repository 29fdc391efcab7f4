/*
 * Keeps the app's settings and runtime state in the context's default SharedPreferences and
 * exposes each entry as a typed property or as a getter/setter pair. Most keys are string
 * resources looked up through the context on every access. A few keys are literal strings, and
 * per-store entries append a store number or tag to a resource key. Reads fall back to defaults,
 * several of them held in private fields further down, and some values turn a sentinel (0L, "0.0",
 * a marker string or a missing key) into null. Writes go through private put helpers that call
 * apply(), while clearPreferences commits removals one key at a time and keeps the license keys.
 */
package app.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.preference.PreferenceManager
import app.prefs2.SingletonHolder
import app.readiness.RequirementLevel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import com.bridabex.subops.R

/**
 * The constructor is private, so code outside the class gets an instance only through the
 * companion Factory or ConfigAccess.
 */
class AppPreferences private constructor(private val context: Context) {

    /**
     * Every accessor below reads and writes this one store. It is assigned only here, so all
     * instances built for the same app context share the same underlying default preferences file.
     */
    private var prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * The platform method is declared nullable, so the elvis turns any null result into the
     * caller's default. Callers of this helper always get a non-null String.
     */
    private fun getString(key: String, default: String) = this.prefs.getString(key, default) ?: default
    /**
     * Each put helper opens a fresh editor, writes one key and calls apply(). The new value is
     * visible to reads at once, and the disk write happens in the background. The lint suppression
     * is needed because the apply call sits outside the also block that lint inspects.
     */
    @SuppressLint("CommitPrefEdits")
    private fun putBoolean(key: String, value: Boolean) = prefs.edit().also { it.putBoolean(key, value) }.apply()
    @SuppressLint("CommitPrefEdits")
    private fun putInt(key: String, value: Int) = prefs.edit().also { it.putInt(key, value) }.apply()
    @SuppressLint("CommitPrefEdits")
    private fun putLong(key: String, value: Long) = prefs.edit().also { it.putLong(key, value) }.apply()
    /**
     * A null value removes the key rather than storing false. The next getBooleanOrNull on that
     * key therefore reports it as never set.
     */
    private fun putBooleanOrRemove(key: String, value: Boolean?) {
        val editor = prefs.edit()

        if (value != null) {
            editor.putBoolean(key, value)
        } else {
            editor.remove(key)
        }

        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    private fun putString(key: String, value: String) = prefs.edit().also { it.putString(key, value) }.apply()
    private fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)
    private fun getInt(key: String, default: Int) = prefs.getInt(key, default)
    private fun getLong(key: String, default: Long) = prefs.getLong(key, default)
    private fun getStringOrNull(key: String) = prefs.getString(key, null)
    /**
     * The contains check comes first because getBoolean alone cannot tell an absent key from a
     * stored default. Once the key exists, the stored value wins and the default argument has no
     * effect on the result.
     */
    private fun getBooleanOrNull(key: String, default: Boolean): Boolean? {
        if (!prefs.contains(key)) return null

        return prefs.getBoolean(key, default)
    }

    /**
     * When nothing is stored, this returns the current time, so repeated reads before the first
     * write give different values.
     */
    var appStartTime: Long
        get() = getLong(context.getString(R.string.prefs_app_start_time), Date().time)
        set(value) = putLong(context.getString(R.string.prefs_app_start_time), value)

    /**
     * Defaults to true, so recurring sync counts as on until something stores false.
     */
    var automaticRecurringSync: Boolean
        get() = getBoolean(context.getString(R.string.prefs_automatic_recurring_sync), true)
        set(value) = putBoolean(context.getString(R.string.prefs_automatic_recurring_sync), value)

    /**
     * This is read-only; the same key is written through setDisableAutomaticSync just below. It
     * defaults to false.
     */
    val isAutomaticSyncDisabled: Boolean
        get() = getBoolean(context.getString(R.string.prefs_disable_automatic_sync), false)

    fun setDisableAutomaticSync(value: Boolean) = putBoolean(context.getString(R.string.prefs_disable_automatic_sync), value)

    /**
     * No setter exists in this class, so the value stays false unless some other code writes this
     * resource key.
     */
    val isSyncingDisabled: Boolean get() {
        return getBoolean(context.getString(R.string.prefs_is_syncing_disabled), false)
    }

    /**
     * Defaults to "0". resetEtags writes "0" back through setTimersEtag, so after a reset a read
     * looks the same as on a fresh install.
     */
    val timersEtag get() = getString(context.getString(R.string.prefs_timers_etag), "0")
    var kioskMenuEtag: String
        get() = getString(context.getString(R.string.prefs_kiosk_menu_etag), "0")
        set(value) = putString(context.getString(R.string.prefs_kiosk_menu_etag), value)

    /**
     * resetEtags leaves this etag alone, so it survives a reset. Only setEpcEtag changes it.
     */
    val epcEtag: String get() = getString(context.getString(R.string.prefs_epc_etag), "0")
    /**
     * This reads the prep-settings last-check key and falls back to etagLastCheckDefault (0). Its
     * counterpart writer is setEtagLastCheckDate, not setEtagLastCheckTime.
     */
    val etagLastCheck get() = getLong(context.getString(R.string.prefs_prep_settings_etag_last_check), etagLastCheckDefault)
    /**
     * This writes under the bread-settings last-check key, which differs from the key that
     * etagLastCheck and setEtagLastCheckDate use.
     */
    fun setEtagLastCheckTime(value: Long) = putLong(context.getString(R.string.prefs_bread_settings_etag_last_check), value)

    /** When the app last checked for (and installed) an update, in epoch millis. */
    fun setLastUpdateCheckTime(value: Long) = putLong("PREFS_LAST_UPDATE_CHECK_TIME", value)
    fun setTimersEtag(etag: String) = putString(context.getString(R.string.prefs_timers_etag), etag)
    fun setEpcEtag(etag: String) = putString(context.getString(R.string.prefs_epc_etag), etag)
    /**
     * This writes the same key etagLastCheck reads. resetEtags calls it with 0, so etagLastCheck
     * returns 0 after a reset.
     */
    fun setEtagLastCheckDate(value: Long) = this.putLong(context.getString(R.string.prefs_prep_settings_etag_last_check), value)

    /**
     * An absent key makes getStringOrNull return null, and the elvis then returns the caller's
     * default. That default may itself be null.
     */
    fun getChecklistRefreshDate(default: String?): String? = this.getStringOrNull(context.getString(R.string.checklist_refresh_date)) ?: default

    /**
     * This field is the read default for the flag and also the value resetEtags stores, so a reset
     * and a never-set flag both read as false.
     */
    private var foreignEmailEtagSentDefault = false
    val isForeignEmailEtagSentFlag: Boolean get() = getBoolean(context.getString(R.string.prefs_sync_foreign_email_etag_sent), foreignEmailEtagSentDefault)
    fun setForeignEmailEtagSent(value: Boolean) = putBoolean(context.getString(R.string.prefs_sync_foreign_email_etag_sent), value)

    /**
     * Like the field above, resetEtags stores this default through
     * setForeignKeyEmailSentFlagValue.
     */
    private var foreignKeyEmailSentDefault = false
    val isForeignKeyEmailSentFlag: Boolean get() = getBoolean(context.getString(R.string.prefs_kiosk_menu_foreign_key_email_sent), foreignKeyEmailSentDefault)
    fun setForeignKeyEmailSentFlagValue(value: Boolean) = putBoolean(context.getString(R.string.prefs_kiosk_menu_foreign_key_email_sent), value)

    /**
     * resetEtags does not touch this timers flag, unlike the two flags above, so its stored value
     * survives a reset.
     */
    private var foreignKeyEmailSentFallback = false
    val isForeignKeyEmailSentFallbackFlag: Boolean get() = getBoolean(context.getString(R.string.prefs_timers_foreign_key_email_sent), foreignKeyEmailSentFallback)
    fun setForeignKeyEmailSent(value: Boolean) = putBoolean(context.getString(R.string.prefs_timers_foreign_key_email_sent), value)

    /**
     * This 0 serves as the read default in etagLastCheck and as the value resetEtags writes
     * through setEtagLastCheckDate.
     */
    private var etagLastCheckDefault = 0L

    /**
     * resetEtags passes this 0 to setEtagLastCheckTime.
     */
    private var lastCheckTime = 0L

    /**
     * This is the fallback handed to getBooleanOrNull. Because that helper returns null for a
     * missing key first, the fallback does not change what isLiteVersion reports.
     */
    private var liteVersionDefault: Boolean = false

    private var liteVersionCheckedDefault: Boolean = false

    /**
     * The setter parameter is called size but holds the tenant id string. An empty string means no
     * earlier tenant was stored.
     */
    var previousTenantId: String
        get() = getString(context.getString(R.string.prefs_previous_tenant_id), "")
        set(size) = putString(context.getString(R.string.prefs_previous_tenant_id), size)

    val isKioskWasOpened: Boolean get() = getBoolean(context.getString(R.string.prefs_app_KioskWasOpened), false)
    fun setKioskWasOpened(value: Boolean) = putBoolean(context.getString(R.string.prefs_app_KioskWasOpened), value)

    /**
     * Defaults to true, so the kiosk menu header counts as failed until a success stores false.
     * isTimersHeaderFailure below follows the same rule.
     */
    val isKioskMenuHeaderFailure: Boolean get() = getBoolean(context.getString(R.string.prefs_kiosk_menu_header_failure), true)
    fun setKioskMenuHeaderFailure(value: Boolean) = putBoolean(context.getString(R.string.prefs_kiosk_menu_header_failure), value)

    val isTimersHeaderFailure: Boolean get() = getBoolean(context.getString(R.string.prefs_timers_header_failure), true)
    fun setTimersHeaderFailure(value: Boolean) = putBoolean(context.getString(R.string.prefs_timers_header_failure), value)

    val isSystemAlertWindow: Boolean get() = getBoolean(context.getString(R.string.prefs_system_alert_window), false)
    fun setSystemAlertWindow(value: Boolean) = putBoolean(context.getString(R.string.prefs_system_alert_window), value)

    val isMissingPrintService: Boolean get() = getBoolean(context.getString(R.string.prefs_missing_print_service), false)
    fun setMissingPrintService(value: Boolean) = putBoolean(context.getString(R.string.prefs_missing_print_service), value)

    /**
     * managerNameDefault is declared further down. That works because the getter only runs after
     * construction has set it to "".
     */
    val managerName: String get() = getString(context.getString(R.string.prefs_manager_name), managerNameDefault)
    fun setManagerName(name: String) = putString(context.getString(R.string.prefs_manager_name), name)

    /**
     * setOperatorId stores "" for a null id, so a cleared id and a missing key read the same.
     */
    val operatorId: String get() = getString(context.getString(R.string.prefs_operator_ID), operatorIdDefault)
    fun setOperatorId(id: String?) = putString(context.getString(R.string.prefs_operator_ID), id ?: operatorIdDefault)

    val operatorPublicId: String get() = getString(context.getString(R.string.prefs_operator_publicID), operatorIdDefault)
    fun setOperatorPublicId(name: String) = putString(context.getString(R.string.prefs_operator_publicID), name)

    /**
     * This reuses managerNameDefault (""), so a missing operator name also reads as an empty
     * string.
     */
    val operatorName: String get() = getString(context.getString(R.string.prefs_operator_name), managerNameDefault)
    fun setOperatorName(name: String) = putString(context.getString(R.string.prefs_operator_name), name)

    val operatorRole: String get() = getString(context.getString(R.string.prefs_operator_role), "")
    fun setOperatorRole(role: String?) = putString(context.getString(R.string.prefs_operator_role), role ?: "")

    /**
     * 0 means no operator start time has been stored.
     */
    val operatorStartTime: Long get() = getLong(context.getString(R.string.prefs_operator_start_time), 0)
    fun setOperatorStartTime(value: Long) = this.putLong(context.getString(R.string.prefs_operator_start_time), value)

    var loginTime: Long
        get() = getLong(context.getString(R.string.prefs_login_time), 0L)
        set(value) = putLong(context.getString(R.string.prefs_login_time), value)

    private val operatorIdDefault = ""

    /**
     * A missing session length reads as 3600, both here and through the operatorSessionLength
     * getter.
     */
    private val operatorSessionLengthDefault = 3600L
    val operatorSessionLength: Long get() = getLong(context.getString(R.string.prefs_operator_session_length), operatorSessionLengthDefault)
    fun setOperatorSessionLength(value: Long) = this.putLong(context.getString(R.string.prefs_operator_session_length), value)

    /**
     * A stored 0 and a missing key both read as 0 for this timestamp. The purge and alarms entries
     * below behave the same way.
     */
    var syncFromAlarmManager: Long
        get() = getLong(context.getString(R.string.prefs_last_sync_from_alarm_manager), 0L)
        set(value) = putLong(context.getString(R.string.prefs_last_sync_from_alarm_manager), value)

    var purgeFromAlarmManager: Long
        get() = getLong(context.getString(R.string.prefs_last_purge_from_alarm_manager), 0L)
        set(value) = putLong(context.getString(R.string.prefs_last_purge_from_alarm_manager), value)

    var alarmsAndRemindersTime: Long
        get() = getLong(context.getString(R.string.prefs_time_for_alarms_and_reminders), 0L)
        set(value) = putLong(context.getString(R.string.prefs_time_for_alarms_and_reminders), value)

    /**
     * When nothing is stored, the default is wall-clock time minus time since boot, which is the
     * boot moment in epoch millis. For example, 1,000,000 minus 400,000 gives 600,000. It is
     * recomputed on each read, so it can drift slightly between reads.
     */
    var upTime: Long
        get() = getLong(
            context.getString(R.string.prefs_up_time),
            (System.currentTimeMillis() - SystemClock.elapsedRealtime())
        )
        set(value) = putLong(context.getString(R.string.prefs_up_time), value)

    /**
     * The "-1" default marks this etag as never received. No setter for it exists in this class.
     */
    private val syncForeignEmailEtagDefault = "-1"
    val syncForeignEmailEtag: String get() = getString(context.getString(R.string.prefs_sync_foreign_email_etag), syncForeignEmailEtagDefault)
    private val jsonConfigurationEtagDefault = ""
    /**
     * An empty default means no configuration etag yet. resetEtags restores exactly this "".
     */
    val jsonConfigurationEtag get() = getString(context.getString(R.string.prefs_json_configuration_etag), jsonConfigurationEtagDefault)
    fun setJsonConfigurationEtag(etag: String) = putString(context.getString(R.string.prefs_json_configuration_etag), etag)

    /**
     * These two "" defaults exist so resetEtags can write them back. There is no getter for the
     * bread etag here, only setBreadSettingsEtag.
     */
    private val breadSettingsEtagDefault = ""
    private val prepSettingsEtagDefault = ""
    fun setBreadSettingsEtag(etag: String) = putString(context.getString(R.string.prefs_bread_settings_etag), etag)

    var prepSettingsEtag: String
        get() = getString(context.getString(R.string.prefs_prep_settings_etag), prepSettingsEtagDefault)
        set(value) = putString(context.getString(R.string.prefs_prep_settings_etag), value)

    /**
     * The setter parameter is named size but holds the string to store. It defaults to "".
     */
    var prepSettingsNotPosted: String
        get() = getString(context.getString(R.string.prefs_prep_settings_not_posted), "")
        set(size) = putString(context.getString(R.string.prefs_prep_settings_not_posted), size)

    /**
     * Each store gets its own key, made of the resource prefix followed by the store number. For
     * example, prefix plus "1234" ends in "1234". A missing entry reads as "0".
     */
    fun getStoreEtag(storeNumber: String) = getString(context.getString(R.string.prefs_store_etag) + storeNumber, "0")
    fun setStoreEtag(etag: String, storeNumber: String) = putString(context.getString(R.string.prefs_store_etag) + storeNumber, etag)
    /**
     * printStoreNameDefault contains the same placeholder text, and storeNumberPlaceholderValue
     * exposes it read-only.
     */
    private val storeNumberPlaceholder = "#[store#]"
    val storeNumberPlaceholderValue get() = storeNumberPlaceholder
    /**
     * storeNumber may be null. Kotlin string concatenation then appends "null", so every null
     * store shares a single key ending in "null".
     */
    fun getPrefixedValue(storeNumber: String?) = getString(context.getString(R.string.prefs_store_prefixed_value) + storeNumber, "")
    fun setPrefixedValue(storeNumber: String?, tag: String) = putString(context.getString(R.string.prefs_store_prefixed_value) + storeNumber, tag)

    fun getPrefixedValueSecondary(storeNumber: String?) = getString(context.getString(R.string.prefs_store_prefixed_value_secondary) + storeNumber, "")
    fun setPrefixedValueSecondary(storeNumber: String?, tag: String) = putString(context.getString(R.string.prefs_store_prefixed_value_secondary) + storeNumber, tag)

    /**
     * The primary and alt etags use two separate resource prefixes with the same per-store suffix,
     * so each store has independent primary and alt values. Both default to "0".
     */
    fun getStoreEtagPrimary(storeNumber: String) = getString(context.getString(R.string.prefs_store_etag_primary) + storeNumber, "0")
    fun setStoreEtagPrimary(etag: String, storeNumber: String) = this.putString(context.getString(R.string.prefs_store_etag_primary) + storeNumber, etag)
    fun getStoreEtagAlt(storeNumber: String) = getString(context.getString(R.string.prefs_store_etag_alt) + storeNumber, "0")
    fun setStoreEtagAlt(etag: String, storeNumber: String) = this.putString(context.getString(R.string.prefs_store_etag_alt) + storeNumber, etag)

    /**
     * A store with no stored count reads as 4.
     */
    fun getStoreVisibleCount(storeNumber: String) = getInt(context.getString(R.string.prefs_store_visible_count) + storeNumber, 4)
    fun setStoreVisibleCount(count: Int, storeNumber: String) = this.putInt(context.getString(R.string.prefs_store_visible_count) + storeNumber, count)

    /**
     * A null or empty store number returns 0 without reading the store, so the bare prefix key is
     * never read.
     */
    fun getStoreLongValue(storeNumber: String?): Long {
        if (storeNumber != null) {
            if (storeNumber.isNotEmpty()) {
                return getLong(context.getString(R.string.prefs_store_last_updated) + storeNumber, 0L)
            }
        }

        return 0L
    }

    /**
     * A null or empty tag makes this a no-op, matching the getter, which never reads the bare
     * prefix key.
     */
    fun setStoreLongValue(tag: String?, lastUpdated: Long) {
        if (tag != null)
        {
            if (tag.isNotEmpty())
            {
                this.putLong(
                    context.getString(R.string.prefs_store_last_updated) + tag,
                    lastUpdated
                )
            }
        }
    }

    /**
     * A stored 0 and a missing key both come back as null. setStoreDate writes the updated-date
     * key, so its value comes back through getStoreUpdatedDate rather than here.
     */
    fun getStoreDate(tag: String): Date? {
        val epochTime = getLong(context.getString(R.string.prefs_store_date) + tag, 0L)

        if (epochTime != 0L)
        {
            return Date(epochTime)
        }

        return null
    }

    /**
     * A null date is stored as 0, which the date getters turn back into null. A Date at exactly
     * epoch 0 would also read back as null.
     */
    fun setStoreDate(date: Date?, tag: String) = this.putLong(context.getString(R.string.prefs_store_updated_date) + tag, date?.time ?: 0L)

    /**
     * No method in this class writes this key, so this returns null unless it is stored elsewhere.
     */
    fun getStoreLastSeenDate(tag: String): Date? {
        val epochTime = getLong(context.getString(R.string.prefs_store_last_seen_date) + tag, 0L)

        if (epochTime != 0L)
        {
            return Date(epochTime)
        }

        return null
    }

    /**
     * This reads the key setStoreDate writes; 0 or missing maps to null.
     */
    fun getStoreUpdatedDate(tag: String): Date? {
        val epochTime = this.getLong(context.getString(R.string.prefs_store_updated_date) + tag, 0L)

        if (epochTime != 0L)
        {
            return Date(epochTime)
        }

        return null
    }

    /**
     * This reads the current-prediction-date key per store, which setCurrentPredictionDate writes.
     */
    fun getStoreModifiedDate(storeNumber: String): Date? {
        val epochTime = this.getLong(
            context.getString(R.string.prefs_current_prediction_date) + storeNumber,
            0L
        )

        if (epochTime != 0L)
        {
            return Date(epochTime)
        }

        return null
    }

    /**
     * The date must not be null here, unlike setStoreDate. The value is stored as epoch millis.
     */
    fun setCurrentPredictionDate(currentPredictionDatePrep: Date, storeNumber: String) {
        val currentPredictionDate = currentPredictionDatePrep.time

        this.putLong(context.getString(R.string.prefs_current_prediction_date) + storeNumber, currentPredictionDate)
    }

    fun getStoreExpiryDate(tag: String): Date? {
        val epochTime = this.getLong(context.getString(R.string.prefs_store_expiry_date) + tag, 0L)

        if (epochTime != 0L)
        {
            return Date(epochTime)
        }

        return null
    }

    /**
     * A null date is stored as 0, so getStoreExpiryDate then returns null.
     */
    fun setStoreExpiryDateValue(date: Date?, tag: String) = this.putLong(context.getString(R.string.prefs_store_expiry_date) + tag, date?.time ?: 0L)

    /**
     * The limit defaults to 40 when no value is stored.
     */
    private var videoInputSizeLimitDefault = 40
    var videoInputSizeLimit: Int
        get() = getInt(context.getString(R.string.prefs_checklist_video_input_size_limit), videoInputSizeLimitDefault)
        set(value) = putInt(context.getString(R.string.prefs_checklist_video_input_size_limit), value)

    /**
     * This marker string stands for "no error recorded". Storing it is how a null value is
     * represented.
     */
    private var lastSyncVersionDefault = "defaultLastSyncVersion"

    /**
     * The getter turns the marker into null, and the setter writes the marker for null. A caller
     * storing the marker text itself would read back null.
     */
    var lastSyncVersionError: String?
        get()
        {
            // Pull out the local value
            val localValue = this.getString(context.getString(R.string.prefs_last_sync_version_error), lastSyncVersionDefault)

            return when (localValue) {
                // If no value was found, provide a null value
                lastSyncVersionDefault -> null
                else -> localValue
            }
        }
        set(value) {
            val modValue = value ?: lastSyncVersionDefault
            putString(context.getString(R.string.prefs_last_sync_version_error), modValue)
        }

    /**
     * This follows the same marker-to-null rule as lastSyncVersionError, but there is no setter
     * for it in this class.
     */
    private var checkListLastSyncVersionDefault = "defaultCheckListLastSyncVersion"

    val checklistLastSyncVersionError: String?
        get()
        {
            // Pull out the local value
            val localValue = this.getString(
                context.getString(R.string.prefs_check_list_sync_version_error),
                checkListLastSyncVersionDefault
            )

            return when (localValue) {
                // If no value was found, provide a null value
                checkListLastSyncVersionDefault -> null
                else -> localValue
            }
        }

    /**
     * 0 is returned when no port has been stored.
     */
    var tcpIpPort: Int
        get() = getInt(context.getString(R.string.prefs_printing_settings_tcp_ip_port), 0)
        set(value) = putInt(context.getString(R.string.prefs_printing_settings_tcp_ip_port), value)

    /**
     * The terminal entries use literal keys instead of resources. Changing these strings would
     * orphan the values already stored.
     */
    var terminalAccountId: Int
        get() = getInt("prefs_terminal_accountID", 0)
        set(value) = putInt("prefs_terminal_accountID", value)

    var terminalLocationId: Int
        get() = getInt("prefs_terminal_locationId", 0)
        set(value) = putInt("prefs_terminal_locationId", value)

    /**
     * This is write-only in this class, with no getter for the status id.
     */
    fun setTerminalStatusId(value: Int) = putInt("prefs_terminal_statusId", value)

    /**
     * The key resource is named for a message, but the value stored is an Int. It defaults to 0.
     */
    var syncDbErrorCount: Int
        get() = getInt(context.getString(R.string.prefs_sync_db_error_message), 0)
        set(value) = putInt(context.getString(R.string.prefs_sync_db_error_message), value)

    /** Sets the stored sync error flag (1 after a failed sync, 0 once one succeeds), as the sync steps write it. */
    fun setSyncDbErrorMessage(value: Int) {
        // This goes through the property setter, so it writes the same key as syncDbErrorCount.
        syncDbErrorCount = value
    }

    fun setSyncErrorCode(value: Int) = putInt(context.getString(R.string.pref_sync_error_code), value)

    val liveIqFileName: String
        get() = getString(context.getString(R.string.prefs_live_iq_file_name), "")

    private val defaultOperatorModule = "defaultOperatorModule"

    var currentTenant: String
        get() = getString(context.getString(R.string.prefs_current_tenant), "")
        set(value) = putString(context.getString(R.string.prefs_current_tenant), value)

    /**
     * -1 means no module position has been stored.
     */
    var currentModulePosition: Int
        get() = getInt(context.getString(R.string.prefs_current_module_position), -1)
        set(value) = putInt(context.getString(R.string.prefs_current_module_position), value)

    val currentStore: String
        get() = getString(context.getString(R.string.prefs_current_store), "")

    /**
     * A null store is stored as "", which reads back the same as a missing key.
     */
    fun setCurrentStore(store: String?) {
        if (store == null) {
            putString(context.getString(R.string.prefs_current_store), "")
        } else {
            putString(context.getString(R.string.prefs_current_store), store)
        }
    }

    var isSignedOn: Boolean
        get() = getBoolean(context.getString(R.string.prefs_is_signed_on), false)
        set(value) = putBoolean(context.getString(R.string.prefs_is_signed_on), value)

    private val sandwichArtistDefault = ""
    val printSandwichArtist: String get() = getString(context.getString(R.string.prefs_print_sandwich_artist), sandwichArtistDefault)

    /**
     * Defaults to true until a false is stored.
     */
    private val configurationStatusDefault = true
    var configurationStatus: Boolean
        get() = getBoolean(context.getString(R.string.prefs_configuration_status), configurationStatusDefault)
        set(value) = putBoolean(context.getString(R.string.prefs_configuration_status), value)

    fun setConfigurationDate(value: Long) = putLong(context.getString(R.string.prefs_configuration_date), value)

    /**
     * Defaults to true, so management printing blocks until turned off.
     */
    var isManagementPrintBlocking: Boolean
        get() = getBoolean(context.getString(R.string.prefs_management_print_blocking), true)
        set(value) = putBoolean(context.getString(R.string.prefs_management_print_blocking), value)

    private val printFontDefault = "TSS24.BF2"
    val printFont: String
        get() = getString(context.getString(R.string.prefs_print_font), printFontDefault)

    /**
     * The default store name contains the storeNumberPlaceholder text.
     */
    private val printStoreNameDefault = "Store #[store#]"
    val printStoreName: String get() = getString(context.getString(R.string.prefs_print_store_name), printStoreNameDefault)

    /**
     * The default is five comma-separated zeros. The Y tuning below uses the same format and
     * default.
     */
    private val printPositionTuningXDefault = "0,0,0,0,0"
    val printPositionTuningX: String
        get() = getString(context.getString(R.string.prefs_print_position_tuning_x), printPositionTuningXDefault)

    private val printPositionTuningYDefault = "0,0,0,0,0"
    val printPositionTuningY: String
        get() = getString(context.getString(R.string.prefs_print_position_tuning_y), printPositionTuningYDefault)

    var isStartWithApp: Boolean
        get() = getBoolean(context.getString(R.string.prefs_settings_start_with_app), false)
        set(value) = putBoolean(context.getString(R.string.prefs_settings_start_with_app), value)

    private var printOriginXDefault = 0
    val printOriginX: Int
        get() = getInt(context.getString(R.string.prefs_print_origin_x), printOriginXDefault)

    /**
     * The vertical origin defaults to -15, while the horizontal origin defaults to 0.
     */
    private val printOriginYDefault = -15
    val printOriginY: Int
        get() = getInt(context.getString(R.string.prefs_print_origin_y), printOriginYDefault)

    private val printDensityDefault = 1

    /**
     * This reads the same key as printWidth. Its fallback (printWidthFallback) and
     * printWidthDefault are both 50, so the two return the same number.
     */
    fun getPrintLabelWidthFallback() = getInt(context.getString(R.string.prefs_print_width), printWidthFallback)

    val printWidth: Int
        get() = getInt(context.getString(R.string.prefs_print_width), printWidthDefault)

    /**
     * Missing print settings read as these defaults: speed 15, gap 1, small font 1, large font 3,
     * line spacing 30, title chars 12, title px per char 16, pixels per mm 8.
     */
    val printSpeed: Int
        get() = getInt(context.getString(R.string.prefs_print_speed), printSpeedDefault)

    val printGap: Int
        get() = getInt(context.getString(R.string.prefs_print_gap), printGapDefault)

    val printSmallFontSize: Int
        get() = getInt(context.getString(R.string.prefs_print_small_font_size), printSmallFontSizeDefault)

    val printLargeFontSize: Int
        get() = getInt(context.getString(R.string.prefs_print_large_font_size), printLargeFontSizeDefault)

    /**
     * This uses printLineSpacingDefault (30) as its default, although the key resource is named
     * for the distance between lines.
     */
    val distanceBetweenLines: Int
        get() = getInt(context.getString(R.string.prefs_print_distance_between_lines), printLineSpacingDefault)

    val printLineTitleChars: Int
        get() = getInt(context.getString(R.string.prefs_print_title_chars), printTitleCharsDefault)

    val printLineTitlePxChar: Int
        get() = getInt(context.getString(R.string.prefs_print_line_title_px_char), printTitlePxCharDefault)

    val printPixelPerMm: Int
        get() = getInt(context.getString(R.string.prefs_print_pixel_per_mm), printPixelPerMmDefault)

    /**
     * The brief label size is kept as a string, with a default of "2".
     */
    private val printBriefLabelSizeDefault = "2"
    val printBriefLabelSize get() = getString(context.getString(R.string.prefs_kiosk_menu_print_brief_label_size), printBriefLabelSizeDefault)

    var unitOfMeasureLabelSize: String
        get() = getString(context.getString(R.string.prefs_unit_of_measure_label_size), "")
        set(value) = putString(context.getString(R.string.prefs_unit_of_measure_label_size), value)

    val isPrintCapitalizeTitle: Boolean
        get() = getBoolean(context.getString(R.string.prefs_print_capitalize_title), false)

    /**
     * Both setDateMediaUpdated and setDateMediaUpdatedValue write this same key.
     */
    val dateMediaUpdated: Long
        get() = getLong(context.getString(R.string.prefs_date_media_updated), 0L)

    fun setDateMediaUpdated(value: Long) = putLong(context.getString(R.string.prefs_date_media_updated), value)

    fun setDateMediaUpdatedValue(value: Long) = this.putLong(context.getString(R.string.prefs_date_media_updated), value)

    fun setLastDataSyncTimers(value: Long) = putLong(context.getString(R.string.prefs_settings_last_data_sync_timers), value)

    /**
     * The kiosk-menu and timers failure counts are stored under separate keys and each defaults to
     * 0.
     */
    var foreignKeyFailureCount: Int
        get() = getInt(context.getString(R.string.prefs_kiosk_menu_foreign_key_failure_count), 0)
        set(value) = this.putInt(context.getString(R.string.prefs_kiosk_menu_foreign_key_failure_count), value)

    var foreignKeyFailureTally: Int
        get() = getInt(context.getString(R.string.prefs_timers_foreign_key_failure_count), 0)
        set(value) = this.putInt(context.getString(R.string.prefs_timers_foreign_key_failure_count), value)

    private val managerNameDefault = ""
    /**
     * This reads the bread-settings stores-not-posted key, which setStoresNotPosted writes. It
     * defaults to "".
     */
    val storesNotPosted: String get() = this.getString(context.getString(R.string.prefs_bread_settings_stores_not_posted), "")
    fun setStoresNotPosted(size: String) = putString(context.getString(R.string.prefs_bread_settings_stores_not_posted), size)

    /**
     * This does a full read-modify-write. It parses the stored JSON map, or starts empty, sets one
     * entry and saves the whole map again. For example, stored {"3":1} plus setIntMapEntry(5, 2)
     * becomes {"3":1,"5":2}. An existing key is overwritten.
     */
    fun setIntMapEntry(key: Int, value: Int) {
        val gson = Gson()
        val map = permissionsHistoryMap ?: HashMap()
        map[key] = value

        val mapJson = gson.toJson(map)
        this.putString(this.permissionsHistoryMapKey, mapJson)
    }

    /**
     * This literal key holds the JSON written by setIntMapEntry and parsed by
     * permissionsHistoryMap.
     */
    private val permissionsHistoryMapKey = "PERMISSIONS_HISTORY_MAP_KEY"

    /**
     * A missing value is passed to fromValue as -1. Use getUserManagementRoleOrNull to get null in
     * that case instead.
     */
    fun getUserManagementRole() = RequirementLevel.fromValue(getInt(context.getString(R.string.prefs_user_management), -1))

    fun setUserManagement(value: Int) = putInt(context.getString(R.string.prefs_user_management), value)

    /**
     * Every key is removed except the license URL and license version. After the call, licenseUrl
     * and licenseVersion still return their stored values.
     */
    fun clearPreferences() {
        val allEntries = this.prefs.all

        val licenseUrlKey = context.getString(R.string.prefs_license_url)
        val licenseVersionKey = context.getString(R.string.prefs_license_version)

        // Dropping the license keys from the local map keeps them out of the loop below, so they
        // are never removed.
        if (allEntries.containsKey(licenseUrlKey)) {
            allEntries.remove(licenseUrlKey)
        }

        if (allEntries.containsKey(licenseVersionKey)) {
            allEntries.remove(licenseVersionKey)
        }

        // Iterate through all of the entries in our map and clear them
        for (entry in allEntries) {
            // Each key gets its own editor and a synchronous commit, so clearing N keys means N
            // separate writes, each finished before the next starts.
            this.prefs.edit().remove(entry.key).commit()
        }
    }

    fun getUserManagementRoleOrNull(): RequirementLevel? {
        val roleValue = getInt(context.getString(R.string.prefs_user_management), -1)

        // A stored -1 and a missing key both give null here without calling fromValue.
        if (roleValue == -1) return null

        return RequirementLevel.fromValue(roleValue)
    }

    fun isLanguageUseSystemDefault(defaultValue: Boolean) = getBoolean(context.getString(R.string.PREFS_LANGUAGE_USE_SYSTEM_DEFAULT), defaultValue)

    fun setLanguageUseSystemDefault(value: Boolean) = putBoolean(context.getString(R.string.PREFS_LANGUAGE_USE_SYSTEM_DEFAULT), value)

    /**
     * An empty or missing string gives null, and otherwise Gson parses it. The TypeToken brings
     * JSON object keys back as Int, not String. Malformed JSON makes Gson throw instead of
     * returning null.
     */
    val permissionsHistoryMap: HashMap<Int, Int>? get()  {
        val gson = Gson()

        val mapCollectionType = object : TypeToken<HashMap<Int, Int>>() {}.type

        val serializedMap = this.getString(this.permissionsHistoryMapKey, "")

        // If we don't have a serialized string to represent our existing map, return null
        if (serializedMap.isEmpty()) return null

        return gson.fromJson(serializedMap, mapCollectionType)
    }

    /**
     * Defaults to true, so going to the next task is on until turned off.
     */
    var isChecklistGoToNextTask: Boolean
        get() = getBoolean(context.getString(R.string.prefs_checklist_go_to_next_task), true)
        set(value) = putBoolean(context.getString(R.string.prefs_checklist_go_to_next_task), value)

    /**
     * This is read-only here and defaults to 0.
     */
    val checklistDatabaseVersion: Int
        get() = getInt(context.getString(R.string.prefs_checklist_database_version), 0)

    /**
     * This defaults to "" when no kiosk menu has been selected, and setSelectedKioskMenuId writes
     * it.
     */
    val selectedKioskMenuId: String
        get() = getString(context.getString(R.string.prefs_app_selected_kiosk_menu_id), "")

    /**
     * Defaults to true until a false is stored.
     */
    var isUseRealPrintData: Boolean
        get() = getBoolean(context.getString(R.string.prefs_management_use_real_print_data), true)
        set(value) = putBoolean(context.getString(R.string.prefs_management_use_real_print_data), value)

    fun setSelectedKioskMenuId(id: String) = putString(context.getString(R.string.prefs_app_selected_kiosk_menu_id), id)

    var isForceReportPicker: Boolean
        get() = getBoolean(context.getString(R.string.prefs_management_force_report_picker), false)
        set(value) = putBoolean(context.getString(R.string.prefs_management_force_report_picker), value)

    var isDevSaveLabelBitmap: Boolean
        get() = getBoolean(context.getString(R.string.prefs_dev_save_label_bitmap), false)
        set(value) = putBoolean(context.getString(R.string.prefs_dev_save_label_bitmap), value)

    var isInventoryManagementEnabled: Boolean
        get() = getBoolean(context.getString(R.string.prefs_settings_inventory_management), false)
        set(value) = putBoolean(context.getString(R.string.prefs_settings_inventory_management), value)

    /**
     * The count defaults to 0 and is written by setUnreadChatMessageCount.
     */
    val unreadChatMessageCount get() = getInt(context.getString(R.string.prefs_unread_chat_message_count), 0)
    fun setUnreadChatMessageCount(value: Int) = this.putInt(context.getString(R.string.prefs_unread_chat_message_count), value)

    /** The support chat level (above 0: the chat service); 0 unless something stores one. */
    fun getChatSupportLevel() = getInt(context.getString(R.string.prefs_chat_support_level), 0)

    val isMasterLocationCode: Boolean get() = getBoolean(context.getString(R.string.prefs_is_master_location_code), false)
    fun setMasterLocationCode(masterLocationCode: Boolean) = putBoolean(context.getString(R.string.prefs_is_master_location_code), masterLocationCode)

    var isEmailFromDeviceClient: Boolean
        get() = getBoolean(context.getString(R.string.prefs_send_email_from_device_client), false)
        set(value) = putBoolean(context.getString(R.string.prefs_send_email_from_device_client), value)

    /**
     * This is the raw stored string, "" when absent. setWeatherResponse stores whatever text it is
     * given.
     */
    val weatherResponse: String
        get() = getString(context.getString(R.string.prefs_weather_response), "")

    fun setWeatherResponse(value: String) {
        putString(context.getString(R.string.prefs_weather_response), value)
    }

    /**
     * printWidthDefault and printWidthFallback are both 50, so printWidth and
     * getPrintLabelWidthFallback agree.
     */
    private val printWidthDefault = 50

    private val printWidthFallback = 50

    /**
     * The value is stored as text. The "0.0" string stands for no location: a null write stores
     * "0.0", and "0.0" reads back as null. A real coordinate of exactly 0.0 is therefore read as
     * null. For example, 12.5 is stored as "12.5" and read back as 12.5.
     */
    var lastKnownLocationLatitude: Double?
        get() {
            val doublePrefValue = getString(context.getString(R.string.prefs_last_known_location_latitude), "0.0")
            return if (doublePrefValue == "0.0") null else doublePrefValue.toDouble()
        }
        set(value) {
            val doublePrefValue = value ?: 0.0
            putString(context.getString(R.string.prefs_last_known_location_latitude), doublePrefValue.toString())
        }

    /**
     * This follows the same text storage and "0.0"-to-null rule as the latitude.
     */
    var lastKnownLocationLongitude: Double?
        get() {
            val doublePrefValue = getString(context.getString(R.string.prefs_last_known_location_longitude), "0.0")
            return if (doublePrefValue == "0.0") null else doublePrefValue.toDouble()
        }
        set(value) {
            val doublePrefValue = value ?: 0.0
            putString(context.getString(R.string.prefs_last_known_location_longitude), doublePrefValue.toString())
        }

    var lastKnownLocationTime: Long
        get() = getLong(context.getString(R.string.prefs_last_known_location_time), 0L)
        set(value) = putLong(context.getString(R.string.prefs_last_known_location_time), value)

    /**
     * These string coordinates use their own keys, separate from the Double ones above, and have
     * no null mapping. A missing value reads as "0.0".
     */
    var lastKnownLatitude: String
        get() = getString(context.getString(R.string.prefs_last_known_latitude_location), "0.0")
        set(value) = putString(context.getString(R.string.prefs_last_known_latitude_location), value)

    var lastKnownLongitude: String
        get() = getString(context.getString(R.string.prefs_last_known_longitude_location), "0.0")
        set(value) = putString(context.getString(R.string.prefs_last_known_longitude_location), value)

    /**
     * This timestamp is stored under a different key from lastKnownLocationTime, so the two are
     * independent.
     */
    var lastKnownTimeLocation: Long
        get() = getLong(context.getString(R.string.prefs_last_known_time_location), 0L)
        set(value) = putLong(context.getString(R.string.prefs_last_known_time_location), value)

    private val printPixelPerMmDefault = 8

    private val barcodeTypeDefault = "CODE128"

    /**
     * A null write stores "", which reads the same as never saved. The export email and label name
     * setters follow the same rule.
     */
    val lastSavedLabelCategory: String get() = getString(context.getString(R.string.prefs_export_last_saved_label_category), "")
    fun setLastSavedLabelCategory(value: String?) {
        putString(context.getString(R.string.prefs_export_last_saved_label_category), value ?: "")
    }

    /** Who holds the media download lock; Utilities.releasedLockValue() once the downloads let go of it. */
    fun setMediaLock(value: Long) = putLong("prefs_media_lock", value)

    /** Free storage in bytes, as measured after the last media download. */
    fun setFreeSpace(value: Long) = putLong("prefs_free_space", value)

    /**
     * 0 means no labels download time has been stored. fontsDownloadUpdated below works the same
     * way.
     */
    var labelsDownloadUpdated: Long
        get() = getLong(context.getString(R.string.prefs_date_labels_download_updated), 0L)
        set(value) = putLong(context.getString(R.string.prefs_date_labels_download_updated), value)

    var fontsDownloadUpdated: Long
        get() = getLong(context.getString(R.string.prefs_date_fonts_download_updated), 0L)
        set(value) = putLong(context.getString(R.string.prefs_date_fonts_download_updated), value)

    var isSupportLogin: Boolean
        get() = getBoolean(context.getString(R.string.prefs_support_login), false)
        set(isSupported) = putBoolean(context.getString(R.string.prefs_support_login), isSupported)

    private val printTitleCharsDefault = 12

    /**
     * The default is seven pipe-separated filter names, returned whole as one string.
     */
    val filterSettingsChecklist: String get() = getString(context.getString(R.string.filter_settings_checklist), "MY_TASKS|CHECKLIST|STATUS|TIME|TYPE|LOCATION|SEVERITY")

    var shouldShowOldChecklistVersion: Boolean
        get() = getBoolean(context.getString(R.string.prefs_use_old_checklist_version), false)
        set(value) = putBoolean(context.getString(R.string.prefs_use_old_checklist_version), value)

    /**
     * clearPreferences keeps this key, so the license URL survives a clear.
     */
    var licenseUrl: String
        get() = getString(context.getString(R.string.prefs_license_url), "")
        set(value) = putString(context.getString(R.string.prefs_license_url), value)

    /**
     * clearPreferences also keeps this key, along with licenseUrl.
     */
    var licenseVersion: String
        get() = getString(context.getString(R.string.prefs_license_version), "")
        set(value) = putString(context.getString(R.string.prefs_license_version), value)

    fun getIsLabelSizesAfterLogin() = getBoolean(context.getString(R.string.prefs_update_label_sizes_after_login), false)
    fun setIsLabelSizesAfterLogin(value: Boolean) {
        putBoolean(context.getString(R.string.prefs_update_label_sizes_after_login), value)
    }

    private val printSmallFontSizeDefault = 1

    /**
     * The store number print position defaults to 370 for X and 240 for Y.
     */
    val printStoreNumXPosition: Int get() = getInt(context.getString(R.string.prefs_print_store_num_x_position), storeNumberXDefault)
    val printStoreNumYPosition: Int get() = getInt(context.getString(R.string.prefs_print_store_num_y_position), storeNumberYDefault)

    private val printSpeedDefault = 15
    private val storeNumberXDefault = 370
    private val storeNumberYDefault = 240

    /**
     * Defaults to true, so quantities are rounded unless a false is stored.
     */
    val isRoundProductQuantities: Boolean
        get() = getBoolean(context.getString(R.string.prefs_round_product_quantities), true)

    private val printLargeFontSizeDefault = 3

    private val printLineSpacingDefault = 30

    private val printTitlePxCharDefault = 16

    /**
     * Unlike the other etags here, this one is stored as a Long and defaults to 0.
     */
    val checklistEtag: Long
        get() = getLong(context.getString(R.string.checklist_etag), 0L)

    private var printGapDefault = 1

    val exportLastSavedEmail: String
        get() = getString(context.getString(R.string.prefs_export_last_saved_email), "")

    fun setExportLastSavedEmail(value: String?) {
        putString(context.getString(R.string.prefs_export_last_saved_email), value ?: "")
    }

    val lastSavedLabelName: String
        get() = getString(context.getString(R.string.prefs_export_last_saved_label_name), "")

    fun setLastSavedLabelName(value: String?) {
        putString(context.getString(R.string.prefs_export_last_saved_label_name), value ?: "")
    }

    var isPreferencesMigratedToModule: Boolean
        get() = getBoolean(context.getString(R.string.prefs_preferences_migrated_to_module), false)
        set(value) = putBoolean(context.getString(R.string.prefs_preferences_migrated_to_module), value)

    /**
     * This is write-only in this class.
     */
    fun setReadTimersFromPortal(value: Boolean) = putBoolean(context.getString(R.string.prefs_dev_read_timers_from_portal), value)

    var isLogZyLogsInLogcat: Boolean
        get() = getBoolean(context.getString(R.string.prefs_settings_log_zy_logs_in_logcat), false)
        set(value) = putBoolean(context.getString(R.string.prefs_settings_log_zy_logs_in_logcat), value)

    /**
     * This is read-only here and defaults to "".
     */
    val etag: String get() = getString(context.getString(R.string.prefs_etag), "")

    private val quickStartGuideEnabledDefault = true
    /**
     * Defaults to true, so the quick start guide is on until turned off.
     */
    var isQuickStartGuideEnabled: Boolean
        get() = getBoolean(context.getString(R.string.prefs_is_quick_start_guide_enabled), quickStartGuideEnabledDefault)
        set(value) = putBoolean(context.getString(R.string.prefs_is_quick_start_guide_enabled), value)

    private var preppingScheduleCompleteDefault = false
    var isPreppingScheduleComplete: Boolean
        get() = getBoolean(context.getString(R.string.prefs_is_prepping_schedule_complete), preppingScheduleCompleteDefault)
        set(value) = putBoolean(context.getString(R.string.prefs_is_prepping_schedule_complete), value)

    // Null when the flag has never been stored; setting null removes it
    var isLiteVersion: Boolean?
        get() = getBooleanOrNull(context.getString(R.string.prefs_lite_version), liteVersionDefault)
        set(value) = putBooleanOrRemove(context.getString(R.string.prefs_lite_version), value)

    /**
     * Defaults to false through liteVersionCheckedDefault.
     */
    var isLiteVersionChecked: Boolean
        get() = getBoolean(context.getString(R.string.prefs_lite_version_checked), liteVersionCheckedDefault)
        set(value) = putBoolean(context.getString(R.string.prefs_lite_version_checked), value)

    /**
     * The limit is stored as a string and parsed on each read, so a missing value gives 1.
     * Non-numeric text throws NumberFormatException.
     */
    val preppingTimerLimit: Int
        get() = getString(context.getString(R.string.prefs_prepping_timer_limit), "1").toInt()

    var salesDataFileNames: String
        get() = getString(context.getString(R.string.prefs_sales_data_file_names), "")
        set(value) = putString(context.getString(R.string.prefs_sales_data_file_names), value)

    /**
     * Defaults to "0", and resetEtags writes "0" back to it.
     */
    var settingsEtag: String
        get() = getString(context.getString(R.string.prefs_settings_etag), "0")
        set(value) = putString(context.getString(R.string.prefs_settings_etag), value)

    var lastDataSync: Long
        get() = getLong(context.getString(R.string.prefs_settings_last_data_sync), 0L)
        set(value) = putLong(context.getString(R.string.prefs_settings_last_data_sync), value)

    /**
     * The radius is read as 0 when nothing is stored.
     */
    fun getStoreGeofenceRadius() = getInt(context.getString(R.string.prefs_store_geofence_radius), 0)

    fun setStoreGeofenceRadius(value: Int) = putInt(context.getString(R.string.prefs_store_geofence_radius), value)

    /**
     * The counter is stored as a Long and starts at 0.
     */
    var rateAppCounter: Long
        get() = getLong(context.getString(R.string.rate_app_counter), 0L)
        set(value) = putLong(context.getString(R.string.rate_app_counter), value)

    // Puts every etag and its related flags back to their defaults
    fun resetEtags() {
        // The two email-sent flags go back to false, their read defaults.
        setForeignEmailEtagSent(foreignEmailEtagSentDefault)
        setForeignKeyEmailSentFlagValue(foreignKeyEmailSentDefault)
        // "0" matches the read defaults of these etags, so the next reads look the same as before
        // any fetch.
        kioskMenuEtag = "0"
        setTimersEtag("0")
        settingsEtag = "0"
        // The JSON, bread and prep etags go back to "", their read defaults.
        setJsonConfigurationEtag(jsonConfigurationEtagDefault)
        setBreadSettingsEtag(breadSettingsEtagDefault)
        prepSettingsEtag = prepSettingsEtagDefault
        // This writes 0 to the key etagLastCheck reads, so etagLastCheck then returns 0.
        setEtagLastCheckDate(etagLastCheckDefault)
        // This writes lastCheckTime (0) to the bread-settings last-check key.
        setEtagLastCheckTime(lastCheckTime)
        // null is stored as the marker string, so lastSyncVersionError reads null afterwards.
        // epcEtag, the store etags, checklistEtag, syncForeignEmailEtag and the timers foreign-key
        // flag are not touched by this method.
        lastSyncVersionError = null
    }

    /**
     * This is a constant 500 computed on each read; it is not kept in preferences.
     */
    val defaultLimit: Int get() = 500

    /**
     * Instances come from SingletonHolder through the private constructor reference.
     */
    companion object Factory: SingletonHolder<AppPreferences, Context> (::AppPreferences) {
        /** The holder itself, for callers that write AppPreferences.factory.get(context). */
        val factory: Factory get() = this
    }

    /** AppPreferences.ConfigAccess[context] is the same instance. */
    object ConfigAccess {
        /**
         * This lets callers write AppPreferences.ConfigAccess[context] by forwarding to
         * Factory.get with the same context.
         */
        operator fun get(context: Context): AppPreferences = Factory.get(context)
    }
}
