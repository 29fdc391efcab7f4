/*
 * Builds the display strings for an about screen: account and store labels from cached settings;
 * app, device and login times from stored preferences; the device serial, a service package
 * version and build info. The getters share no state and can be called in any order. Labels come
 * from string resources. The settings and device-id getters return an empty string when their
 * value is missing, so the caller can drop that line.
 */
package about

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import holder.ContextHolder as AppContextHolder
import app.device2.DeviceIdHelper
import app.preferences.AppPreferences
import app.styleable.NomeSettingsCache
import app.util2.Utilities
import app.util2.Utilities as Utilities4
import app.util4.formatDateTimeSlash
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.util.Calendar

// ****************************************************************************
// AboutViewModel
// ****************************************************************************
class AboutViewModel() : ViewModel() {
    //region PUBLIC
        fun getAccountIdText(appDatabase: AppDatabase) : String {
            // A missing setting becomes an empty string, so it takes the same path as an empty
            // value.
            val accountId = NomeSettingsCache.getSetting("accountId")?: ""

            // With accountId "A17" the result is the account_Id label, a space and "A17"; without
            // a value it is "" rather than a bare label. Resources come from the global context
            // holder, not from a passed context.
            return if (accountId.isNotEmpty()) {
                 AppContextHolder.instance.getContext().resources.getString(R.string.account_Id)+" "+
                         accountId
            }else {
                ""
            }
        }
        /**
         * Same pattern as getAccountIdText, for the cached accountName setting and the
         * account_Name label.
         */
        fun getAccountNameText(appDatabase: AppDatabase) : String {
            val accountName = NomeSettingsCache.getSetting("accountName")?: ""

            return if (accountName.isNotEmpty()) {
                AppContextHolder.instance.getContext().resources.getString(R.string.account_Name) + " " +
                        accountName
            } else {
                ""
            }
        }
        /**
         * Joins the app name, the started-on label and four spaces, then the stored start time
         * formatted by formatDateTimeSlash. There is no empty case: a time is always appended.
         */
        fun getAppStartedText(context: Context) : String {
            var startedText = context.resources.getString(R.string.app_name_database) + " " +
                    context.resources.getString(R.string.app_started_on ) + "    "
            val appStartTime = AppPreferences.factory.get(context).appStartTime
            startedText += appStartTime.formatDateTimeSlash()
            return startedText
        }
        fun getDeviceIdText(context: Context) : String {
            var returnStr = ""

            // The serial may be null or empty, and both give "" instead of a label with nothing
            // after it.
            val deviceId = DeviceIdHelper.getSerialNumber(context)
            if (deviceId?.isNotEmpty() ?: false) {
                returnStr = context.resources.getString(R.string.about_screen_device_id) + " " + deviceId
            } else {
                returnStr = ""
            }

            return returnStr
        }
        fun getDeviceStartedText(context: Context) : String {
            // The leading newline starts this text on its own line when it is appended after
            // another string.
            var startedText = "\n" + context.resources.getString(R.string.device_started_on) + "    "
            val appStartTime = AppPreferences.factory.get(context).upTime
            startedText += appStartTime.formatDateTimeSlash()
            return startedText
        }
        /**
         * Label order is last, app name, login-on, then four spaces and the stored login time.
         */
        fun getLastLoginText(context: Context) : String {
            var lastLogin = context.resources.getString(R.string.last) + " " +
                    context.resources.getString(R.string.app_name_database) + " " +
                    context.resources.getString(R.string.login_on ) + "    "
            val loginTime = AppPreferences.factory.get(context).loginTime
            lastLogin += loginTime.formatDateTimeSlash()
            return lastLogin
        }
        fun getLicenseText() : SpannableString {
            val licenseAgreement = SpannableString(AppContextHolder.instance.getContext().resources.getString(R.string.license_agreement))
            // The underline runs from index 0 to the full length, so the whole text is underlined.
            licenseAgreement.setSpan(UnderlineSpan(), 0, licenseAgreement.length, 0)
            return licenseAgreement
        }
        /**
         * Reads the storeName setting but labels it with location_name; the empty rule matches the
         * account getters.
         */
        fun getStoreNameText(appDatabase: AppDatabase) : String {
            val locationName = NomeSettingsCache.getSetting("storeName")?: ""

            return if (locationName.isNotEmpty()) {
                AppContextHolder.instance.getContext().resources.getString(R.string.location_name) + " " +
                        locationName
            } else {
                ""
            }
        }
        /**
         * Reads storeNumber with the location_number_about label, with the same empty rule.
         */
        fun getStoreNumberText(appDatabase: AppDatabase) : String {
            val locationNumber = NomeSettingsCache.getSetting("storeNumber")?: ""

            return if (locationNumber.isNotEmpty()) {
                AppContextHolder.instance.getContext().resources.getString(R.string.location_number_about) + " " +
                        locationNumber
            } else {
                ""
            }
        }
        fun getSdkServiceText(context: Context) : String {
            var sdkServiceText = ""
            // A null package info selects the missing-service message. Otherwise the long version
            // code goes straight after the label with no space, for example the label followed by
            // 42. Both branches begin with a newline.
            val sdkPackageInfo = Utilities4.getPackageInfo(context)
            sdkServiceText +=
                if (sdkPackageInfo == null) {
                    "\n" + context.resources.getString(R.string.missing_sdk_service_error)
                } else {
                    "\n" + context.resources.getString(R.string.current_skd_service_version_number) +
                            PackageInfoCompat.getLongVersionCode(sdkPackageInfo).toString()
                }
            return sdkServiceText
        }
        fun getBuildInfoText(context: Context) : String{
            var buildText = ""
            // The debug label fills its format slot only for debuggable builds; otherwise that
            // slot gets an empty string.
            val debug = if(SubWayApplication.isDebuggable) context.getString(R.string.debug_) else ""
            val version = Utilities.getInstance().getVersionName(context)
            // The build part is always the version code followed by " Production".
            val build = Utilities.getInstance().getVersionCode(context) + " Production"
            buildText +=
                String.format(context.getString(R.string.v_s_sbuild_s_), version, debug, build)

            buildText += context.resources.getString(R.string.copyright_message, Calendar.getInstance().get(Calendar.YEAR))
            buildText += "\n"
            return buildText
        }
    //endregion
}
