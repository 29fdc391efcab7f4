package app.users

import android.content.Context
import app.device2.DeviceIdHelper
import app.locale.LocaleManager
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

/**
 * Members taking a Context use that argument; the others use the constructor context.
 */
class AppInfoProvider(private val context: Context) : AppConfig {

    override fun getDisplayName(context: Context): String {
        val timeout = SessionTimeout(context)
        return timeout.describe()
    }

    override fun isDebugBuild(context: Context): Boolean {
        return AppPreferences.factory.get(context).isSupportLogin
    }

    override fun getSessionToken(): String? {
        return DeviceIdHelper.getSerialNumber(context)
    }

    override fun getUserEmail(): String? {
        return TokenStore.loadToken(context).valueData
    }

    override fun getUserName(): String {
        return TokenStore.loadSubventoryToken(context).valueData ?: ""
    }

    override fun getLanguageTag(): String {
        // Brand checks run in order, so SubOps wins if both flags are enabled.
        return if (BrandFlags.isSubopsEnabled()) {
            "SubOps"
        } else if (BrandFlags.isAccuopsEnabled()) {
            "BohaOps"
        } else {
            "GoOpsAndroid"
        }
    }

    override fun getDeviceId(): String {
        return if (BrandFlags.isSubopsEnabled()) {
            "SubOps"
        } else if (BrandFlags.isAccuopsEnabled()) {
            "BohaOps"
        } else {
            "GoOps"
        }
    }

    override fun getApiUrl(): String {
        // Throws NullPointerException when no tenant has been loaded.
        return TenantGoOpsLoader.loadTenantGoOps(context)?.key!!
    }

    override fun getAppName(): String {
        return SubWayApplication.getStoreId() ?: ""
    }

    /**
     * Falls back from store name to store id, then to an empty string.
     */
    override val displayName: String
        get() = SubWayApplication.getStoreName() ?: SubWayApplication.getStoreId() ?: ""


    override fun getVersionName(): String {
        return UtilAppPreferences.getInstance(context).appInstanceId(context)
    }

    override fun getThemeId(): Int {
        return HaccpReportSettings.goopsWeekStartIndex
    }

    override fun getTimeZoneConfig(): LocalDate? {
        return UserDefaultManager.getOpsChecklistMigratedDate()
    }

    override fun getConfigVersion(): Int {
        return UserDefaultManager.taskGracePeriodSeconds
    }

    override fun isOnline(): Boolean {
        // True only when the ops checklist is used and tasks are time-sensitive.
        return if (UserDefaultManager.isOpsChecklistUsed) {
            UserDefaultManager.isTasksTimeSensitive
        } else {
            false
        }
    }

    override fun isOfflineMode(): Boolean {
        return UserDefaultManager.isOpsChecklistUsed
    }

    override fun getServerConfig(): LocalTime? {
        return UserDefaultManager.locationOpeningTime
    }

    override fun getSettings(): LocalTime? {
        return UserDefaultManager.taskGracePeriod
    }

    override fun getLocale(): Locale? {
        return LocaleManager.getCurrentLocale()
    }

}
