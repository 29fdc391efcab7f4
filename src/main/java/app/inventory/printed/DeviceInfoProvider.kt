/*
 * Supplies the print-labels library with device and app details read through the application
 * context: the version code and name, the device model, name and serial number, and two maps of
 * HTTP headers. Each value is computed afresh on every call from Utilities, AppPreferences,
 * DeviceIdHelper and TokenStore, and the class holds no state. Free-text device strings are
 * reduced to printable ASCII before they are returned.
 */
package app.inventory.printed

import android.content.Context
import android.os.Build
import app.device2.DeviceIdHelper
import app.util2.AppPreferences
import app.util2.TokenStore
import app.util2.Utilities
import app.util4.AppInfo
import com.bridabex.goops.subventory.SubWayApplication
import print.labels.DeviceInfoSource

class DeviceInfoProvider : DeviceInfoSource {

    override fun getBaseUrl(): String {
        val context = SubWayApplication.getAppContext()
        val utility = Utilities.getInstance()
        // The result is the letter a followed by the app's version code, so a version code of 42
        // gives "a42".
        return "a${utility.getVersionCode(context)}"
    }

    /**
     * Returns the app's version name.
     */
    override fun getAuthToken(): String {
        return Utilities.getInstance().getVersionName(SubWayApplication.getAppContext())
    }

    override fun getLocale(): String {
        // Returns the app's version code as text.
        return Utilities.getInstance().getVersionCode(SubWayApplication.getAppContext())
    }

    override fun getLocationNumber(): String {
        val version: String = Build.MODEL
        // Any character outside printable ASCII (space to tilde) becomes a question mark, so a
        // model "Tab™ 8" is returned as "Tab? 8".
        return version.replace("[^ -~]".toRegex(), "?")
    }

    /**
     * The Authorization value is "Bearer " followed by the token from TokenStore.loadToken, and
     * serialNumber falls back to an empty string when DeviceIdHelper returns null.
     */
    override fun getHeaders(): Map<String, String> {
        val context = SubWayApplication.getAppContext()
        val utility = Utilities.getInstance()
        // appType is "Debug" when developer mode is on in preferences, otherwise "Release".
        val developerMode: String = if (AppPreferences.getInstance(context).isDeveloperMode(context)) "Debug" else "Release"
        // deviceName drops non-printable characters instead of replacing them, so "Café" becomes
        // "Caf", while the other device fields put "?" in their place.
        return mapOf(
            "accept" to "application/json",
            "deviceName" to utility.getDeviceName(false).replace("[^ -~]".toRegex(), ""),
            "deviceSystemName" to utility.getOsName().replace("[^ -~]".toRegex(), "?"),
            "deviceSystemVersion" to utility.getAndroidVersion().replace("[^ -~]".toRegex(), "?"),
            "deviceModel" to utility.deviceModel().replace("[^ -~]".toRegex(), "?"),
            "deviceLocalizedModel" to utility.deviceLocalizedModel().replace("[^ -~]".toRegex(), "?"),
            "devicePlatform" to Build.MODEL.replace("[^ -~]".toRegex(), "?"),
            "appName" to AppInfo.getAppName(),
            "appVersion" to utility.getVersionName(context),
            "appBuild" to utility.getVersionCode(context),
            "appType" to developerMode,
            "appInstanceId" to AppPreferences.getInstance(context).getAppInstanceId(context),
            "pushDeviceToken" to AppPreferences.getInstance(context).getPushDeviceToken(),
            "serialNumber" to (DeviceIdHelper.getSerialNumber(context) ?: ""),
            "Authorization" to "Bearer ${TokenStore.loadToken(context).valueData}",
        )
    }

    /**
     * Carries the same device and app fields as getHeaders, but without serialNumber and
     * Authorization. Instead the subventory token is sent under both BasicAuthentication and
     * token, and it is loaded separately for each key.
     */
    override fun getBasicAuthHeaders(): Map<String, String> {
        val context = SubWayApplication.getAppContext()
        val utility = Utilities.getInstance()
        val developerMode: String = if (AppPreferences.getInstance(context).isDeveloperMode(context)) "Debug" else "Release"
        return mapOf(
            "accept" to "application/json",
            "deviceName" to utility.getDeviceName(false).replace("[^ -~]".toRegex(), ""),
            "deviceSystemName" to utility.getOsName().replace("[^ -~]".toRegex(), "?"),
            "deviceSystemVersion" to utility.getAndroidVersion().replace("[^ -~]".toRegex(), "?"),
            "deviceModel" to utility.deviceModel().replace("[^ -~]".toRegex(), "?"),
            "deviceLocalizedModel" to utility.deviceLocalizedModel().replace("[^ -~]".toRegex(), "?"),
            "devicePlatform" to Build.MODEL.replace("[^ -~]".toRegex(), "?"),
            "appName" to AppInfo.getAppName(),
            "appVersion" to utility.getVersionName(context),
            "appBuild" to utility.getVersionCode(context),
            "appType" to developerMode,
            "appInstanceId" to AppPreferences.getInstance(context).getAppInstanceId(context),
            "pushDeviceToken" to AppPreferences.getInstance(context).getPushDeviceToken(),
            "BasicAuthentication" to TokenStore.loadSubventoryToken(context).valueData,
            "token" to TokenStore.loadSubventoryToken(context).valueData,
        )
    }

    override fun getStoreNumber(): String {
        val context: Context = SubWayApplication.getAppContext()
        // Returns the device serial number, or an empty string when none is available.
        return DeviceIdHelper.getSerialNumber(context) ?: ""
    }

    override fun getApiBaseUrl(): String {
        val utility = Utilities.getInstance()
        // Returns the device name with non-printable characters removed, the same value as the
        // deviceName header.
        return utility.getDeviceName(false).replace("[^ -~]".toRegex(), "")
    }


}
