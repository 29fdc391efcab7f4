/*
 * Answers the AppConfig queries by reading app-wide stores: token storage, brand flags, the tenant
 * loader, the store and user default managers, and the locale manager. Each property is a getter,
 * so its value is read again on every access and nothing is cached here. Most members use the
 * context given to the constructor, while getDisplayName and isDebugBuild use the context passed
 * to them.
 */
package app.users

import android.content.Context
import app.device2.DeviceIdHelper
import app.locale.LocaleManager
import app.prepping.StoreManager
import app.prepping.TenantGoOpsLoader
import app.prepping.UserDefaultManager
import app.preferences.AppPreferences
import app.user.AppConfig
import app.util2.AppPreferences as UtilAppPreferences
import app.util2.TokenStore
import app.util4.BrandFlags
import app.util4.HaccpReportSettings
import com.bridabex.goops.subventory.SubWayApplication
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import java.util.Locale
import permission.SessionTimeout

class AppInfoProvider(private val context: Context) : AppConfig {

    override fun getDisplayName(context: Context): String? {
        val timeout = SessionTimeout(context)
        return timeout.getOperatorName()
    }

    override fun isDebugBuild(context: Context): Boolean {
        // Returns the support-login flag from AppPreferences.
        return AppPreferences.get(context).isSupportLogin
    }

    override val sessionToken: String? get() {
        // Yields the device serial number from DeviceIdHelper.
        return DeviceIdHelper.getSerialNumber(context)
    }

    override val accessToken: String? get() {
        return TokenStore.loadToken(context).valueData
    }

    override val basicAuthentication: String get() {
        // Falls back to an empty string when no subventory token value is stored.
        return TokenStore.loadSubventoryToken(context).valueData ?: ""
    }

    override val languageTag: String get() {
        // The brand flags are checked in order, so SubOps wins when both flags are set, and with
        // neither set the default name is returned.
        return if (BrandFlags.isSubopsEnabled) {
            "SubOps"
        } else if (BrandFlags.isAccuopsEnabled) {
            "BohaOps"
        } else {
            "GoOpsAndroid"
        }
    }

    override val deviceId: String get() {
        return if (BrandFlags.isSubopsEnabled) {
            "SubOps"
        } else if (BrandFlags.isAccuopsEnabled) {
            "BohaOps"
        } else {
            "GoOps"
        }
    }

    override val apiUrl: String get() {
        // The double-bang throws a NullPointerException when no tenant is loaded or its key is
        // null, so callers get no fallback value.
        return TenantGoOpsLoader.loadTenantGoOps(context)?.key!!
    }

    override val appName: String get() {
        return SubWayApplication.getStoreId() ?: ""
    }

    override val storeIdStripped: String get() {
        // Uses the display number when StoreManager has one, else the store id from appName, which
        // may be an empty string.
        return StoreManager.getDisplayNumber(context) ?: appName
    }

    val displayName: String
        get() = SubWayApplication.getStoreName() ?: SubWayApplication.getStoreId() ?: ""


    override val versionName: String get() {
        return UtilAppPreferences.getInstance(context).getAppInstanceId(context)
    }

    fun getThemeId(): Int {
        return HaccpReportSettings.goopsWeekStartIndex
    }

    fun getTimeZoneConfig(): LocalDate? {
        return UserDefaultManager.opsChecklistMigratedDate
    }

    fun getConfigVersion(): Int {
        return UserDefaultManager.taskGracePeriod
    }

    override fun isOnline(): Boolean {
        // True only when the ops checklist is in use and tasks are time sensitive; otherwise
        // false.
        return if (UserDefaultManager.isOpsChecklistUsed) {
            UserDefaultManager.isTasksTimeSensitive
        } else {
            false
        }
    }

    override fun isWorkingOffline(): Boolean {
        return UserDefaultManager.isOpsChecklistUsed
    }

    override fun getDayStartTime(): LocalTime? {
        return UserDefaultManager.locationOpeningTime
    }

    override fun getCutoffTime(): LocalTime? {
        return UserDefaultManager.taskGraceEndTime
    }

    override val locale: Locale? get() {
        return LocaleManager.getLocale()
    }

}
