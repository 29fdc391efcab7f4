/*
 * Keeps checklist sync and display settings in the app's default SharedPreferences, with each key
 * name read from a string resource through the held context. Public getters and setters go through
 * private helpers that read with a fallback and write with apply(), so a write is visible to later
 * reads at once while the disk write happens in the background. Absent values are encoded with
 * sentinels: the string defaultSyncVersion for no sync error, 0 for no store date, and a removed
 * key for no refresh date. reset() writes these defaults for the sync fields, and clearSyncState()
 * removes every entry except the two license keys.
 */
package app.prefs2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.bridabex.subops.R
import org.threeten.bp.LocalDateTime
import java.util.Date

/**
 * The instance is created through the companion's get or getInstance; the context passed on the
 * first call is the one kept, and arguments of later calls are ignored.
 */
class ChecklistPrefs private constructor(context: Context) {
    private val context: Context
    private val prefs: SharedPreferences
    private val emailSentDefault = false
    private val defaultEtag = "0"
    /**
     * This string is a sentinel stored in place of a null sync version error, not a real version.
     */
    private val defaultSyncVersion = "defaultCheckListLastSyncVersion"

    //region companion object
    companion object : SingletonHolder<ChecklistPrefs, Context>(::ChecklistPrefs)
    //endregion

    //region getters and setters

    fun setChecklistHasEmployee(value: Boolean) {
        putBoolean(context.getString(R.string.checklistHasEmployee), value)
    }

    var foreignEmailSent: Boolean
        get() = getBoolean(context.getString(R.string.foreignKeyEmailSent), emailSentDefault)
        set(value) {
            putBoolean(context.getString(R.string.foreignKeyEmailSent), value)
        }

    fun getChecklistEtag() = getLong(context.getString(R.string.checklistEtag), 0L)

    fun setChecklistEtag(value: Long) {
        putLong(context.getString(R.string.checklistEtag), value)
    }

    fun getFilterSettings(): String = getStringOrDefault(
        context.getString(R.string.filterSettingsChecklist),
        "MY_TASKS|CHECKLIST|STATUS|TIME|TYPE|LOCATION|SEVERITY"
    )

    fun setFilterSettings(value: String) {
        putString(context.getString(R.string.filterSettingsChecklist), value)
    }

    fun getForeignEtag(): String =
        getStringOrDefault(context.getString(R.string.syncForeignEmailEtag), defaultEtag)

    fun setForeignEtag(etag: String) {
        putString(context.getString(R.string.syncForeignEmailEtag), etag)
    }

    fun getSyncVersionError(): String? {
        val s = getStringOrDefault(
            context.getString(R.string.checklistSyncVersionError),
            defaultSyncVersion
        )
        // The sentinel maps back to null, so a stored error text equal to the sentinel would read
        // as no error.
        return if (s == defaultSyncVersion) null else s
    }

    fun setSyncVersionError(value: String?) {
        // Null is stored as the sentinel rather than by removing the key.
        val v = value ?: defaultSyncVersion
        putString(context.getString(R.string.checklistSyncVersionError), v)
    }

    /**
     * A missing key falls back to defaultValue, which is the string form of LocalDateTime.MIN (the earliest date-time).
     */
    fun getRefreshDate(defaultValue: String? = LocalDateTime.MIN.toString()): String? {
        val s = getString(context.getString(R.string.checklistRefreshDate))
        // A missing or removed key gives defaultValue, which callers may pass as null.
        return s ?: defaultValue
    }

    fun setRefreshDate(value: String?) {
        // Passing null to putString removes the key, so the next getRefreshDate returns its
        // default.
        putNullableString(context.getString(R.string.checklistRefreshDate), value)
    }

    fun getDatabaseVersion() = getInt(context.getString(R.string.checklistDatabaseVersion), 0)

    fun setDatabaseVersion(value: Int) {
        putInt(context.getString(R.string.checklistDatabaseVersion), value)
    }

    fun getNomeEtag() = getLong(context.getString(R.string.nomeChecklistEtag), 0)

    fun setNomeEtag(value: Long) {
        putLong(context.getString(R.string.nomeChecklistEtag), value)
    }


    fun clearSyncState() {
        val prefsList = prefs.getAll()

        val licenseUrlKey = context.getString(R.string.prefsLicenseUrl)
        val licenseVersionKey = context.getString(R.string.prefsLicenseVersion)
        // The license entries are kept; every other entry is removed.
        if (prefsList.containsKey(licenseUrlKey))
            prefsList.remove(licenseUrlKey)
        if (prefsList.containsKey(licenseVersionKey))
            prefsList.remove(licenseVersionKey)

        for (pref in prefsList) {
            // Each removal is its own synchronous commit, so this blocks for one disk write per
            // remaining entry.
            prefs.edit().remove(pref.key).commit()
        }
    }

    //endregion

    //region private helper functions

    @SuppressLint("CommitPrefEdits")
    private fun putBoolean(key: String, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    private fun putInt(key: String, value: Int) {
        val editor = prefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    private fun putLong(key: String, value: Long) {
        val editor = prefs.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    private fun getBoolean(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    private fun getInt(key: String, default: Int) = prefs.getInt(key, default)

    private fun getLong(key: String, default: Long) = prefs.getLong(key, default)

    @SuppressLint("CommitPrefEdits")
    private fun putNullableString(key: String, value: String?) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    private fun putString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun getString(key: String) = prefs.getString(key, null)

    private fun getStringOrDefault(key: String, default: String) =
        prefs.getString(key, default) ?: default


    //endregion

    //region public functions

    fun reset() {
        // Only the sync-related fields are reset; the employee flag, filter settings, database
        // version and store dates keep their values.
        foreignEmailSent = emailSentDefault
        setForeignEtag(defaultEtag)
        setChecklistEtag(0L)
        setNomeEtag(0L)
        setRefreshDate(null)
        setSyncVersionError(null)
    }

    fun getStoreDate(storeNumber: String): Date? {
        // Each store has its own key, the resource prefix followed by the store number; the value
        // is epoch milliseconds, and 0 means unset, so a date exactly at the epoch reads back as
        // null.
        val m = getLong(context.getString(R.string.storeDatePrefix) + storeNumber, 0L)
        return if (m == 0L) null else Date(m)
    }

    fun setStoreDate(date: Date?, storeNumber: String) {
        // A null date stores 0, which getStoreDate reads back as null.
        val l = if (date == null) 0L else date.time
        putLong(context.getString(R.string.storeDatePrefix) + storeNumber, l)
    }

    //endregion

    //region init
    init {
        this.context = context
        // Every accessor reads this prefs object, so it must be set before any of them runs.
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }
    //endregion
}
