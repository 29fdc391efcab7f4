/*
 * Supplies the storage module's DeviceInfo from app-wide singletons. Each getter reads on demand
 * from preferences, the tenant loader, the application object, brand flags, the environment or
 * Utilities. Nothing is cached, so values follow later changes to those sources. Only the
 * constructor's context is held, and getters that need it pass it through.
 */
package app.device

import android.content.Context
import app.device2.DeviceIdHelper
import app.prepping.EnvironmentMigrator
import app.prepping.TenantGoOpsLoader
import app.util2.AppPreferences
import app.util2.Utilities
import app.util4.BrandFlags
import com.bridabex.goops.subventory.SubWayApplication
import storage.DeviceInfo

internal class DeviceInfoProvider(private val context: Context) : DeviceInfo {

    /**
     * Null when the tenant loader returns no configuration.
     */
    override fun getTenantId(): String? =
        TenantGoOpsLoader.loadTenantGoOps(context)?.key

    override fun getAppInstanceId(): String =
        AppPreferences.getInstance(context).getAppInstanceId(context)

    /**
     * An absent store id is reported as an empty string, not null.
     */
    override fun getStoreKey(): String =
        SubWayApplication.getStoreId() ?: ""

    /**
     * The SubOps flag is checked first, so with both brand flags on the name is "SubOps".
     */
    override fun getAppName(): String =
        when {
            BrandFlags.isSubopsEnabled() -> "SubOps"
            BrandFlags.isAccuopsEnabled() -> "BohaOps"
            else -> "GoOps"
        }

    override fun getDeviceName(): String =
        Utilities.getInstance().getDeviceName(false)

    override fun getSerialNumber(): String? =
        DeviceIdHelper.getSerialNumber(context)

    /**
     * Same order as getAppName; only the default branch differs ("GoOpsAndroid" versus
     * "GoOps").
     */
    override fun getAndroidAppName(): String =
        when {
            BrandFlags.isSubopsEnabled() -> "SubOps"
            BrandFlags.isAccuopsEnabled() -> "BohaOps"
            else -> "GoOpsAndroid"
        }

    override fun getAppVersion(): String =
        Utilities.getInstance().getVersionName(context)

    /**
     * The current environment's portal server.
     */
    override fun getBaseUrl(): String =
        EnvironmentMigrator.requireEnvironment().nomeBaseUrl

    override fun getDeviceSystemName(): String =
        Utilities.getInstance().getOsName()

    override fun getDeviceModel(): String =
        Utilities.getInstance().deviceModel()

    override fun getDeviceLocalizedModel(): String =
        Utilities.getInstance().deviceLocalizedModel()

    /**
     * Version code as a string, paired with getAppVersion's version name.
     */
    override fun getAppBuild(): String =
        Utilities.getInstance().getVersionCode(context)

    override fun getDeviceSystemVersion(): String =
        Utilities.getInstance().getAndroidVersion()
}
