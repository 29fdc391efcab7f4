package app.prepping

import android.content.Context
import app.util2.AppPreferences
import com.bridabex.goops.entity.StoreGoOps

/**
 * The current store as the prepping side sees it: its number, the number shown to the user, its
 * time zone and its details, all read from the store that app.accounts.StoreManager marks current.
 * The per-store preference keys and file names are keyed by the store number.
 */
object StoreManager {
    /** The demo store's number (see app.accounts.StoreManager.isDemoStore). */
    const val DEMO_NUMBER = "99999"

    @JvmStatic
    val instance: StoreManager
        get() = this

    @JvmStatic
    val demoNumber: String
        get() = DEMO_NUMBER

    /** The details of the current store, or null when no store is current. */
    @JvmStatic
    fun findStoreGoOps(context: Context?): StoreGoOps? {
        val ctx = context ?: return null
        val store = app.accounts.StoreManager.getCurrentStore(ctx) ?: return null
        return StoreGoOps(store)
    }

    /** The current store's number, or null when no store is current. */
    @JvmStatic
    fun getStoreNumber(context: Context?): String? = findStoreGoOps(context)?.number

    /** The number shown to the user: the stripped number when the store has one. */
    @JvmStatic
    fun getDisplayNumber(context: Context?): String? {
        val store = findStoreGoOps(context) ?: return null
        return store.numberStripped?.takeIf { it.isNotEmpty() } ?: store.number
    }

    /** The store number last saved with app.util2.AppPreferences.setStoreNumber. */
    @JvmStatic
    fun getStoredNumber(context: Context?): String? {
        val ctx = context ?: return null
        return AppPreferences.getInstance(ctx).getString("storeNumber")
    }

    /** Users, timers and other per-store rows are keyed by the store number. */
    @JvmStatic
    fun getStoreId(context: Context?): String = getStoreNumber(context) ?: ""

    @JvmStatic
    fun getStoreName(context: Context?): String? {
        val ctx = context ?: return null
        return app.accounts.StoreManager.getCurrentStoreName(ctx)
    }

    @JvmStatic
    fun getTimeZoneId(context: Context?): String? = findStoreGoOps(context)?.timeZone

    /** The name under which the current store's files and per-store values are kept. */
    @JvmStatic
    fun getFileName(context: Context?): String? = getStoreNumber(context)

    /**
     * Downloads the prepping settings and predictions again and saves the rebuilt schedule; the
     * callback gets whether that worked and, when not, why.
     */
    @JvmStatic
    fun refreshPrepSettings(context: Context, callback: (Boolean, String?) -> Unit) {
        PostSettingsAction(context) { result ->
            if (result is PreppingScheduler.DefaultVariant) {
                callback(true, null)
            } else {
                callback(false, context.getString(com.bridabex.subops.R.string.error_refreshing_prep_settings))
            }
        }.onPreppingSettingsPosted(null)
    }
}
