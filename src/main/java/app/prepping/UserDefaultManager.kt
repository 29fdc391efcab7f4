/*
 * Exposes the app's user and device settings as static getters and setters. Each one reads or
 * writes one key in SettingsStore, TerminalPrefs or AppPreferences on every call, and falls back
 * to a fixed default, a portal value from NomeSettingsCache or PortalSettings, or data of the
 * current store or tenant when nothing is stored. setValue and getValue map string keys to those
 * accessors so callers can work with untyped values, and setValue acts only when the value's
 * runtime type matches the key. Some keys carry the store number as a suffix, and a few
 * portal-backed options store a value plus a last-updated timestamp whose emptiness marks the
 * portal default. The companion's default fields read resources through the application context
 * when first touched, so that context must exist before any member is used.
 */
package app.prepping

import android.content.Context

import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.LicensingModuleConfiguration
import com.bridabex.goops.database.entity.sync.ModuleConfiguration
import com.bridabex.goops.entity.StoreGoOps
import com.bridabex.goops.entity.TenantGoOps
import com.bridabex.goops.entity.customlabel.LabelSizeModel
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import settings2.OptionSetFromPortalStatus
import settings2.PortalSettings
import app.locale.LocaleManager
import app.styleable.NomeSettingsCache
import app.preferences.AppPreferences
import app.preferences.EnvironmentMode
import app.printing.PrintServerHelper
import app.format.LabelFormats
import app.media2.FileStorage
import app.ui.PermissionRequest
import app.util2.AppLogger
import app.util2.Utilities
import app.util4.BiometricKeyManager
import app.util4.MeasureUnits
import app.util4.MeasurementUnit
import app.util4.SettingsStore
import app.util4.TerminalPrefs
import app.util4.BrandFlags
import app.util4.UserSessionUtils
import app.util4.formatDateJ
import app.util4.localeDisplayName
import permission.PermissionRequester
import permission.RuntimePermission

/**
 * Has no instance members; callers use the companion object's members directly as static settings
 * accessors.
 */
class UserDefaultManager {

    /**
     * The private default fields below are computed once, when the companion is first accessed, in
     * declaration order. The label texts and label sizes call into the application context and
     * LabelSizeModel at that moment, so the first access must come after the context is available,
     * and their values then stay fixed for the life of the process.
     */
    companion object {

        /**
         * Boolean fallbacks returned through the elvis operator when SettingsStore.getBoolean
         * yields null for the matching key, which means no choice was ever stored; this group
         * falls back to false, the later group to true.
         */
        private val defaultPrepThawAlphabetical = false
        private val defaultPreppingSuggestions = false
        private val defaultCollapseHandCountCategories = false
        private val defaultGoToActivePrepping = false
        private val defaultBottlesOneLabelPrint = false
        private val defaultManualPredictionsLogicChange = false

        /**
         * Holds four permission setting keys. getCategoryNames returns this same mutable instance,
         * so a caller that edits the returned list changes it for every later caller. getValue
         * answers each of these keys with a live permission check that needs a Context.
         */
        private val permissionKeysList: ArrayList<String> =
            arrayListOf(
                "SETTINGS_PREPPING_CAMERA_PERMISSION",
                "SETTINGS_CHECKLIST_CAMERA_PERMISSION",
                "SETTINGS_PHONE_STATE_TIMERS_PERMISSION",
                "SETTINGS_TIMERS_DISPLAY_ON_TOP_PERMISSION"
            )
        /**
         * Pairs three of the four keys with the RuntimePermission that getValue passes to
         * PermissionRequester.areAllGranted. The display-on-top key has no pair because getValue
         * checks it through canDrawOverlays instead. getCategoryPairs returns this same mutable
         * instance.
         */
        private val permissionPairsList: ArrayList<Pair<String, RuntimePermission>> =
            arrayListOf(
                Pair("SETTINGS_PREPPING_CAMERA_PERMISSION", PermissionRequest.CAMERA_PREPPING.permissionInfo),
                Pair("SETTINGS_PHONE_STATE_TIMERS_PERMISSION", PermissionRequest.READ_PHONE_STATE_TIMERS.permissionInfo),
                Pair("SETTINGS_CHECKLIST_CAMERA_PERMISSION", PermissionRequest.CAMERA_CHECKLIST.permissionInfo)
            )
        private var defaultFontFamily = "Helvetica"
        /**
         * Five minutes in seconds, 300. timeoutSeconds returns it when the stored value is missing
         * or zero, and getDefaultTimeoutSeconds exposes it.
         */
        private val defaultTimeoutSeconds = 5 * 60
        private val defaultPreppingTimer = 5
        private val defaultPrintingContrast = 1
        /**
         * One hour in seconds, 3600. sessionTimeoutOps returns it when neither the current nor the
         * legacy timeout key holds a value; this fallback is never written back.
         */
        private val sessionTimeoutSeconds = 60 * 60
        private val defaultSyncEnabled = true
        private val defaultAskEmployeesBeforeCounting = true
        private val defaultThawingOneLabelPrint = true
        private val defaultBiometricSignIn = true
        private val defaultAskEmployeesBeforeBaking = true
        private val defaultPrintBreadLabel = true
        private val defaultStoreEmail = ""
        private val defaultAutoImportBreadReport = true
        private val defaultStoreName = ""
        /**
         * Chosen once by the BrandFlags check at companion initialization and returned unchanged
         * by lastPrintLineTemplate. lastPrintLine and setValue replace the token [store#] with the
         * store's display number, so the plain template with display number 4521 becomes #4521.
         */
        private val defaultLastPrintLine =
            if (BrandFlags.isSubopsEnabled()) "Sbw #[store#]" else "#[store#]"
        private val defaultStorePhone = ""
        private val defaultStoreAddress = ""
        /**
         * Fallback for goLabelFirmwareVersion when SettingsStore has no string under its key.
         */
        private val defaultFirmwareVersion = "2.0"
        private val defaultSignRetarding = true
        private val defaultSignBaking = true
        private val defaultEnableWeekViewBread = true
        private val defaultEnableWeekViewPrep = true
        private val defaultPredictionPercentagesEnabled = true
        private val defaultTitleCharacters = 12
        /**
         * Resolved from string resources once at companion initialization, in the locale active at
         * that moment, so a later language change does not alter these defaults. preppingLabels
         * falls back to defaultLabelRight, and timerLabels falls back to defaultLabelTimer.
         */
        private val defaultLabelRight =
            SubWayApplication.getAppContext().resources.getString(R.string.right)
        private val defaultLabelTimer =
            SubWayApplication.getAppContext().resources.getString(R.string.right)
        private val defaultLabelRightTwo =
            SubWayApplication.getAppContext().resources.getString(R.string.right)
        private val defaultLabelLeft =
            SubWayApplication.getAppContext().resources.getString(R.string.left)
        private val defaultLabelRightThree =
            SubWayApplication.getAppContext().resources.getString(R.string.right)
        private val defaultLabelRightFour =
            SubWayApplication.getAppContext().resources.getString(R.string.right)

        /**
         * Fallback label sizes used when the stored string is missing or LabelSizeModel.fromString
         * cannot parse it. The Go, wireless and right sizes use the small default; the left size
         * uses the large one.
         */
        private val defaultSmallLabelSize = LabelSizeModel.defaultSmallLabelSize()
        private val defaultGoLabelSize = LabelSizeModel.defaultSmallLabelSize()
        private val defaultLargeLabelSize = LabelSizeModel.defaultLargeLabelSize()
        private val defaultLabelSizeRight = LabelSizeModel.defaultSmallLabelSize()
        /**
         * Comma-separated fallback for allowedPrinters when nothing is stored; the getter still
         * appends its three fixed names to it.
         */
        private val defaultAllowedPrinters = "GPrinter,GoLabel,Printer,Avery"

        /**
         * Chooses between the portal default and the user's choice by the stored timestamp alone.
         * An empty timestamp means the user never set the option, so the PortalSettings value
         * comes back with isDefault true and no timestamp. Otherwise the stored text is parsed
         * with toBoolean, which yields true only for true in any letter case, and is returned with
         * isDefault false and the stored timestamp.
         */
        private fun getCollapseCategoriesKiosk(): OptionSetFromPortalStatus {
            val prefs =
                TerminalPrefs.get2(SubWayApplication.getAppContext())
            val s = prefs.getString("PREFS_KIOSK_CATEGORIES_COLLAPSED_USER")
            val lastUpdated =
                prefs.getString("PREFS_KIOSK_CATEGORIES_COLLAPSED_USER_LAST_UPDATED")
            val default = PortalSettings.isCollapseCategoriesKiosk()
            return if (lastUpdated.isEmpty()) {
                OptionSetFromPortalStatus(default, true)
            } else {
                OptionSetFromPortalStatus(s.toBoolean(), false, lastUpdated)
            }
        }

        /**
         * Writes the flag as the text true or false, and the timestamp under a second key. A null
         * lastUpdated is saved as an empty string, which makes getCollapseCategoriesKiosk return
         * the portal default again on the next read.
         */
        private fun setCollapseCategoriesKiosk(newValue: OptionSetFromPortalStatus) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setString(
                    "PREFS_KIOSK_CATEGORIES_COLLAPSED_USER",
                    newValue.isEnabled.toString()
                )
            TerminalPrefs.get2(SubWayApplication.getAppContext()).setString(
                "PREFS_KIOSK_CATEGORIES_COLLAPSED_USER_LAST_UPDATED",
                newValue.lastUpdated ?: ""
            )
        }

        /**
         * Same two-key scheme as the kiosk setter, under separate media keys, read back by
         * getCollapseCategoriesMedia.
         */
        private fun setCollapseCategoriesMedia(newValue: OptionSetFromPortalStatus) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setString(
                    "PREFS_MEDIA_CATEGORIES_COLLAPSED_USER",
                    newValue.isEnabled.toString()
                )
            TerminalPrefs.get2(SubWayApplication.getAppContext()).setString(
                "PREFS_MEDIA_CATEGORIES_COLLAPSED_USER_LAST_UPDATED",
                newValue.lastUpdated ?: ""
            )
        }

        /**
         * Mirrors getCollapseCategoriesKiosk with the media keys, taking the default from
         * PortalSettings.isCollapseCategoriesMedia when no timestamp is stored.
         */
        private fun getCollapseCategoriesMedia(): OptionSetFromPortalStatus {
            val prefs =
                TerminalPrefs.get2(SubWayApplication.getAppContext())
            val s = prefs.getString("PREFS_MEDIA_CATEGORIES_COLLAPSED_USER")
            val lastUpdated =
                prefs.getString("PREFS_MEDIA_CATEGORIES_COLLAPSED_USER_LAST_UPDATED")
            val default = PortalSettings.isCollapseCategoriesMedia()
            return if (lastUpdated.isEmpty()) {
                OptionSetFromPortalStatus(default, true)
            } else {
                OptionSetFromPortalStatus(s.toBoolean(), false, lastUpdated)
            }
        }

        /**
         * Stores the print-dialog option in the same flag-plus-timestamp form. An empty or null
         * timestamp hands control back to the portal default in getAllowPrintPanelToShow.
         */
        private fun setShowPrintLabelDialog(
            newValue: OptionSetFromPortalStatus
        ) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setString(
                    "prefs_show_print_label_dialog_user",
                    newValue.isEnabled.toString()
                )
            TerminalPrefs.get2(SubWayApplication.getAppContext()).setString(
                "prefs_show_print_label_dialog_user_last_updated",
                newValue.lastUpdated ?: ""
            )
        }

        private fun getAllowPrintPanelToShow(): OptionSetFromPortalStatus {
            val prefs =
                TerminalPrefs.get2(SubWayApplication.getAppContext())
            val s = prefs.getString("prefs_show_print_label_dialog_user")
            val lastUpdated =
                prefs.getString("prefs_show_print_label_dialog_user_last_updated")
            // The portal value allowPrintingDialog is parsed with toBoolean, and a missing value
            // counts as true, so the dialog shows by default until the portal or the user changes
            // it.
            val defaultSetting =
                NomeSettingsCache.getSetting("allowPrintingDialog")?.toBoolean() ?: true
            return if (lastUpdated.isEmpty()) {
                OptionSetFromPortalStatus(defaultSetting, true)
            } else {
                OptionSetFromPortalStatus(s.toBoolean(), false, lastUpdated)
            }
        }

        /**
         * Looked up through StoreManager on every access rather than cached, so each reader sees
         * the current store. It is null when no store is found, and storeNumber, storeEmail,
         * storePhone and storeAddress each handle that case.
         */
        private val storeGoOps: StoreGoOps?
            get() = StoreManager.findStoreGoOps(SubWayApplication.getAppContext())

        /**
         * Builds the version text returned for SETTINGS_CURRENT_VERSION_ID: the version name, a
         * space, then the current_build resource format filled with the version code and a debug
         * label. The label is the debug_ resource in debuggable builds and empty text otherwise.
         */
        private fun getCurrentVersionLabel(context: Context): String {
            val debugLabel = if (SubWayApplication.isDebuggable) {
                context.getString(R.string.debug_)
            } else {
                ""
            }
            val versionName =
                Utilities.getInstance().getVersionName(SubWayApplication.getAppContext())
            val versionCode =
                Utilities.getInstance().getVersionCode(SubWayApplication.getAppContext())
            return "$versionName ${
                String.format(
                    context.getString(R.string.current_build),
                    versionCode,
                    debugLabel
                )
            }"
        }

        /**
         * Reads the enforce-PIN value kept in TerminalPrefs, false when absent. userEnforcePin
         * falls back to it, and enterprise brands use it exclusively.
         */
        private fun getEnforcePinConfig(): Boolean {
            return TerminalPrefs.get2(SubWayApplication.getAppContext())
                .getBoolean("PREFS_USER_MANAGEMENT_ENFORCE_PIN_CONFIG", false)
        }

        /**
         * Returns AppPreferences.isAutomaticSyncDisabled, the same property that
         * setDisableAutomaticSync writes, so getValue and setValue for
         * DEV_USER_DEFAULTS_DISABLE_AUTOMATIC_SYNC round-trip through it.
         */
        val isUserManagementEnabled: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isAutomaticSyncDisabled

        val sdCardThreshold: Float
            get() {
                // The fallback comes from FileStorage.validThreshold called with 0.2 and true.
                // internalStorageThreshold makes the same call with false, and in both cases a
                // float stored under the key wins over the fallback.
                val defaultVal = FileStorage.validThreshold(
                    SubWayApplication.getAppContext(),
                    0.2f,
                    true
                )
                return TerminalPrefs.get2(SubWayApplication.getAppContext()).getFloat(
                    "SETTINGS_SD_CARD_THRESHOLD", defaultVal
                )
            }

        fun setSystemAlertWindow(newValue: Boolean) = AppPreferences.get(SubWayApplication.getAppContext()).setSystemAlertWindow(newValue)

        fun setSevenElevenFont(newValue: String) {
            SettingsStore.saveSetting("SETTINGS_SEVEN_ELEVEN_FONT", newValue)
        }

        val preppingSuggestionsDisabled: Boolean
            get() {
                val suggestionDisabled =
                    SettingsStore.getBoolean("USER_DEFAULTS_PREPPING_DISABLE_SUGGESTIONS")
                // A null from SettingsStore means no choice was stored, and suggestions are then
                // treated as not disabled.
                return suggestionDisabled ?: defaultPreppingSuggestions
            }

        /**
         * Reads isEmailFromDeviceClient, which setSendEmail writes, so the SEND_EMAIL_SETTINGS key
         * reads and writes the same AppPreferences property.
         */
        val isPrintingAllowed: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isEmailFromDeviceClient

        fun setDisableAutomaticSync(newValue: Boolean) =
            AppPreferences.get(SubWayApplication.getAppContext()).setDisableAutomaticSync(newValue)

        fun setAllowFractionsInPrepping(newValue: Boolean) {
            // The key gets the store number from StoreManager.getStoreNumber as a suffix, so each
            // store keeps its own flag, for example the base key followed by 123.
            // isAllowFractionsInPrepping builds its suffix from storeNumber instead, and both must
            // give the same text for a written value to be read back.
            val CurrStoreNumber = StoreManager.getStoreNumber(SubWayApplication.getAppContext())
            SettingsStore.putBoolean(
                ("USER_DEFAULTS_SHOULD_ALLOW_FRACTIONS_IN_PREPPING" + CurrStoreNumber),
                newValue
            )
        }

        /**
         * Declared nullable, but always returns a value: false when nothing is stored.
         */
        val disableSwitchingPrinterSide: Boolean?
            get() {
                val disableSwitchingPrinterSide =
                    SettingsStore.getBoolean("SETTINGS_DISABLE_SWITCHING_PRINTER_SIDE")
                return disableSwitchingPrinterSide ?: false
            }

        val isSendLogsOnSyncFailure: Boolean
            get() {
                val prefs =
                    TerminalPrefs.get2(SubWayApplication.getAppContext())
                return prefs.getBoolean("PREFS_SEND_LOGS_ON_SYNC_FAILURE", false)
            }

        fun setPreppingSuggestionsDisabled(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_PREPPING_DISABLE_SUGGESTIONS", newValue)
        }

        fun setSignBakingEnabled(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_ENABLE_SIGN_BAKING", newValue)
        }

        val disposingBreadMorning: Int
            get() {
                val disposingBreadMorning =
                    SettingsStore.getInt("USER_DEFAULTS_DISPOSING_BREAD_MORNING")
                // Zero when no value is stored; setValue reaches the setter only for strings that
                // parse as integers.
                return disposingBreadMorning ?: 0
            }

        /**
         * Returns the shared permissionKeysList itself, not a copy.
         */
        fun getCategoryNames(): ArrayList<String> = permissionKeysList

        fun setDisableSwitchingPrinterSide(newValue: Boolean?) {
            SettingsStore.putBoolean("SETTINGS_DISABLE_SWITCHING_PRINTER_SIDE", newValue)
        }

        fun setSignRetardingEnabled(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_ENABLE_SIGN_RETARDING", newValue)
        }

        val goLabelFirmwareVersion: String
            get() {
                val firmwareVersion =
                    SettingsStore.getString("USER_DEFAULTS_GOLABEL_FIRMWARE_VERSION")
                return firmwareVersion ?: defaultFirmwareVersion
            }

        /**
         * Returns the shared permissionPairsList itself, not a copy.
         */
        fun getCategoryPairs(): ArrayList<Pair<String, RuntimePermission>> = permissionPairsList

        fun setDisposingBreadMorning(newValue: Int) {
            SettingsStore.putInt("USER_DEFAULTS_DISPOSING_BREAD_MORNING", newValue)
        }

        fun setStoreGeofenceRadius(newValue: Int) = AppPreferences.get(SubWayApplication.getAppContext()).setStoreGeofenceRadius(newValue)

        val printerGoLabelSize: LabelSizeModel
            get() {
                val goLabelSize =
                    SettingsStore.getString("SETTINGS_PRINTER_GO_LABEL_SIZES")
                // orEmpty turns a missing value into an empty string so fromString always receives
                // text; a null result from fromString selects defaultGoLabelSize.
                return LabelSizeModel.Companion.fromString(goLabelSize.orEmpty())
                    ?: defaultGoLabelSize
            }

        val sevenElevenFont: String
            get() {
                val font = SettingsStore.getString("SETTINGS_SEVEN_ELEVEN_FONT")
                // Falls back to fontFamily, which always returns the fixed defaultFontFamily.
                return font ?: fontFamily
            }

        fun setEndUserSessionSwitching(newValue: Boolean) {
            SettingsStore.putBoolean("SETTINGS_END_USER_SESSION_SWITCHING_MODULE", newValue)
        }

        fun setSubtempEnabled(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_SUBTEMP_ENABLED", newValue)
        }

        /**
         * Reads the same key as subtempEnabled, with the same false fallback.
         */
        val isSubtempOn: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_SUBTEMP_ENABLED") ?: false

        val goToActivePrepping: Boolean
            get() {
                val prepping =
                    SettingsStore.getBoolean("USER_DEFAULTS_GO_TO_ACTIVE_PREPPING_SCHEDULE")
                return prepping ?: defaultGoToActivePrepping
            }

        val isAllowFractionsInPrepping: Boolean
            get() {
                // Builds the per-store key from storeNumber, which is empty when no store is
                // found; the bare base key is then read.
                val CurrStoreNumber = storeNumber
                val allowFractionsInPrepping = SettingsStore.getBoolean(
                    ("USER_DEFAULTS_SHOULD_ALLOW_FRACTIONS_IN_PREPPING" + CurrStoreNumber)
                )
                return allowFractionsInPrepping ?: false
            }

        fun setGoLabelFirmwareVersion(newValue: String) {
            SettingsStore.saveSetting("USER_DEFAULTS_GOLABEL_FIRMWARE_VERSION", newValue)
        }

        /**
         * Routes one key and an untyped value to the matching setter. Each branch checks the
         * runtime type first: a value of another type, or a key not listed, is dropped without
         * error. Numeric keys that arrive as strings are converted with toIntOrNull, so text that
         * is not a whole number stores nothing. USER_DEFAULTS_LABEL_SIZE_SELECTION and
         * USER_DEFAULTS_BREAD_PRINTING_LABEL are accepted but do nothing.
         */
        fun setValue(key: String, value: Any) {
            when (key) {
                "USER_DEFAULTS_GOLABEL_FIRMWARE_VERSION" -> if (value is String) {
                    setGoLabelFirmwareVersion(value)
                }
                "USER_DEFAULTS_LABEL_EDITOR_STORE_ADDRESS" -> if (value is String) {
                    setStoreAddress(value)
                }
                "USER_DEFAULTS_ENABLE_WEEK_VIEW_BREAD" -> if (value is Boolean) {
                    setEnableWeekViewBread(value)
                }
                "DEV_USER_DEFAULTS_ENABLE_INVENTORY_MANAGEMENT" -> if (value is Boolean) {
                    setInventoryManagementEnabled(value)
                }
                "USER_DEFAULTS_SUBTEMP_ENABLED" -> if (value is Boolean) {
                    setSubtempEnabled(value)
                }
                "USER_DEFAULTS_QUICK_START_STARTUP_BAKING_SCHEDULE" -> if (value is Boolean) {
                    setQuickStartBakingSchedule(value)
                }
                "USER_DEFAULTS_LABEL_EDITOR_STORE_NAME" -> if (value is String) {
                    setStoreName(value)
                }
                "DEV_USER_DEFAULTS_ENABLE_PRINT_BLOCKING" -> if (value is Boolean) {
                    setManagementPrintBlocking(value)
                }
                "SEND_EMAIL_SETTINGS" -> if (value is Boolean) {
                    setSendEmail(value)
                }
                "SETTINGS_COLLAPSE_EXTRAS_KIOSK" -> if (value is Boolean) {
                    setCollapseExtrasKiosk(value)
                }
                "SETTING_LOG_FILES_LIMIT" -> if (value is Int) {
                    setLogFilesLimit(value)
                }
                "USER_DEFAULTS_GO_TO_ACTIVE_PREPPING_SCHEDULE" -> if (value is Boolean) {
                    setGoToActivePrepping(value)
                }
                "LAST_PRINT_LINE_NEW" -> if (value is String) {
                    var s = value
                    // An empty string rebuilds the line from lastPrintLineTemplate, replacing
                    // [store#] with the display number when there is one. With display number 4521
                    // and the plain template the stored text is #4521; with no display number the
                    // raw template is stored.
                    if (s.isEmpty()) {
                        val mStoreNumber = StoreManager.getDisplayNumber(
                            SubWayApplication.getAppContext()
                        )
                        val sStoreNo = mStoreNumber ?: ""

                        s =
                            if (sStoreNo.isNotEmpty()) {
                                lastPrintLineTemplate.replace("[store#]",
                                    sStoreNo
                                )
                            } else {
                                lastPrintLineTemplate
                            }
                    }
                    // Non-empty text is stored exactly as given, so a caller can keep the [store#]
                    // token or any other wording.
                    setLastPrintLine(s)
                }
                "USER_DEFAULTS_LABEL_EDITOR_STORE_EMAIL" -> if (value is String) {
                    setStoreEmail(value)
                }
                "USER_DEFAULTS_USE_MANUAL_SALES_DATA" -> if (value is Boolean) {
                    setUseManualSalesData(value)
                }
                "USER_DEFAULTS_LABEL_EDITOR_STORE_PHONE" -> if (value is String) {
                    setStorePhone(value)
                }
                "USER_DEFAULTS_COLLAPSE_ON_HAND_COUNT_CATEGORIES" -> if (value is Boolean) {
                    setCollapseOnHandCount(value)
                }
                "SETTINGS_ALLOW_PRINT_PANEL_TO_SHOW" -> {
                    // The portal value decides what counts as default. equals with ignoreCase
                    // treats a null or non-true setting as false, so with the portal at TRUE, a
                    // user choice of true is stored with isDefault true.
                    val settingValueFromPortal = NomeSettingsCache.getSetting("allowPrintingDialog")
                    val defaultStatus =
                        settingValueFromPortal.equals("true", true)
                    // A fresh timestamp is written on every change, so afterwards
                    // getAllowPrintPanelToShow returns the stored choice instead of the portal
                    // value, as long as formatDateJ produces non-empty text.
                    val lastUpdated = formatDateJ(Date())
                    // isDefault is computed before the type check below; a value that is neither
                    // Boolean nor OptionSetFromPortalStatus falls through both branches and
                    // nothing is written.
                    val isDefault = value == defaultStatus
                    if (value is Boolean) {
                        setShowPrintLabelDialog(OptionSetFromPortalStatus(value, isDefault, lastUpdated))
                    } else if (value is OptionSetFromPortalStatus) {
                        setShowPrintLabelDialog(
                            OptionSetFromPortalStatus(
                                value.isEnabled,
                                isDefault,
                                lastUpdated
                            )
                        )
                    }
                }
                "SETTINGS_PRINTERS_PREPPING_LABELS" -> if (value is String) {
                    setPreppingLabels(value)
                }
                "USER_DEFAULTS_ASK_EMPLOYEES_TO_COUNT_BEFORE_BAKING" -> if (value is Boolean) {
                    setAskEmployeesBeforeBaking(value)
                }
                "SETTINGS_TRANSACT_PRINTING_CONTRAST" -> if (value is Int) {
                    setPrintingContrast(value)
                }
                "USER_DEFAULTS_ASK_EMPLOYEES_TO_COUNT_BEFORE" -> if (value is Boolean) {
                    setAskEmployeesBeforeCounting(value)
                }
                "SETTINGS_END_USER_SESSION_SWITCHING_MODULE" -> if (value is Boolean) {
                    setEndUserSessionSwitching(value)
                }
                "USER_DEFAULTS_ENABLE_SIGN_BAKING" -> if (value is Boolean) {
                    setSignBakingEnabled(value)
                }
                "SETTINGS_DEFAULT_KEYBOARD_LABELING" -> if (value is String) {
                    setDefaultKeyboardLabeling(value)
                }
                "SETTINGS_AUTOMATIC_RECURRING_SYNC" -> if (value is Boolean) {
                    setAutomaticRecurringSync(value)
                }
                "SETTINGS_DISABLE_SWITCHING_PRINTER_SIDE" -> if (value is Boolean) {
                    setDisableSwitchingPrinterSide(value)
                }
                "USER_DEFAULTS_PREP_THAW_ALPHABETICAL_ORDER" -> if (value is Boolean) {
                    setPrepThawAlphabetical(value)
                }
                "USER_DEFAULTS_LABEL_SIZE_SELECTION" -> {
                }
                "OPERATING_USER_SESSION_TIMEOUT_OPS" -> if (value is String) {
                    // The string 900 stores 900 seconds, while text such as 15m makes toIntOrNull
                    // return null and leaves the stored timeout untouched.
                    value.toIntOrNull()?.let {
                        setSessionTimeoutOps(it)
                    }
                }
                "SETTINGS_CHECKLIST_ID_VIDEO_MAX_SIZE" -> if (value is Int) {
                    setVideoMaxSize(value)
                }
                "USER_DEFAULTS_BOTTLES_ONE_LABEL_PRINT" -> if (value is Boolean) {
                    setBottlesOneLabelPrint(value)
                }
                "USER_DEFAULTS_QUICK_START_STARTUP_PREPPING_SCHEDULE" -> if (value is Boolean) {
                    setQuickStartPreppingSchedule(value)
                }
                "SETTINGS_INVENTORY_MANAGEMENT_NAVIGATION_DIRECTION" -> {
                    if (value is String) setInventoryNavigationDirection(value)
                }
                "SETTINGS_START_PRINT_SERVER_WITH_APP" -> if (value is Boolean) {
                    setStartPrintServer(value)
                }
                "USER_DEFAULTS_THAWING_ONE_LABEL_PRINT" -> if (value is Boolean) {
                    setThawingOneLabelPrint(value)
                }
                "SETTING_USER_ENFORCE_PIN" -> if (value is Boolean) {
                    setUserEnforcePin(value)
                }
                "SETTINGS_PRINTER_GO_LABEL_SIZES" -> if (value is LabelSizeModel) {
                    setPrinterGoLabelSize(value)
                }
                "SETTINGS_STORE_GEOFENCE_RADIUS" -> if (value is String) {
                    // Radius text that is not a number is ignored; the parsed value goes to
                    // AppPreferences through setStoreGeofenceRadius.
                    value.toIntOrNull()?.let {
                        setStoreGeofenceRadius(it)
                    }
                }
                "USER_DEFAULTS_AUTO_IMPORT_BREAD_REPORT" -> if (value is Boolean) {
                    setAutoImportBreadReport(value)
                }
                "USER_DEFAULTS_PREPPING_TIMER" -> if (value is String) {
                    // A parsed 0 still reaches setPreppingTimer, which refuses to store it, so the
                    // previous timer stays.
                    value.toIntOrNull()?.let {
                        setPreppingTimer(it)
                    }
                }
                "SETTINGS_CHECKLIST_NEXT_TASK_AFTER_COMPLETE" -> if (value is Boolean) {
                    setChecklistNextTask(value)
                }
                "SETTING_MEDIA_FILES_LOCATION" -> if (value is Int) {
                    setMediaFilesLocation(value)
                }
                "DEV_CHECKLIST_TASKS_TIME_SENSITIVE" -> if (value is Boolean) {
                    setTasksTimeSensitive(value)
                }
                "DEV_CONSUME_ADVANCED_CHECKLIST" -> if (value is String) {
                    setMasterSetting(value)
                }
                "DEV_LOG_ZY_LOGS_IN_LOGCAT" -> if (value is Boolean) {
                    setLogZyLogsInLogcat(value)
                }
                "SETTINGS_INTERNAL_STORAGE_THRESHOLD" -> if (value is Float) {
                    setInternalStorageThreshold(value)
                }
                "SETTINGS_UNIT_OF_MEASURE_LABEL_SIZE" -> if (value is String) {
                    setUnitOfMeasureLabelSize(value)
                }
                "USER_DEFAULTS_SHOULD_ALLOW_FRACTIONS_IN_PREPPING" -> if (value is Boolean) {
                    setAllowFractionsInPrepping(value)
                }
                "DEV_USER_DEFAULTS_DISABLE_AUTOMATIC_SYNC" -> if (value is Boolean) {
                    setDisableAutomaticSync(value)
                }
                "USER_DEFAULTS_MANUAL_SALES_DATA" -> if (value is String) {
                    setManualSalesData(value)
                }
                "USER_DEFAULTS_ENABLE_WEEK_VIEW_PREP" -> if (value is Boolean) {
                    setEnableWeekViewPrep(value)
                }
                "PREPPING_SUGGESTIONS_PERCENTAGE" -> if (value is Double) {
                    setPreppingSuggestionsPercentage(value)
                }
                "SETTINGS_PRINTERS_LABEL_SIZE_RIGHT" -> if (value is LabelSizeModel) {
                    setRightLabelSize(value)
                }
                "SETTINGS_PRINTERS_TIMER_LABELS" -> if (value is String) {
                    setTimerLabels(value)
                }
                "USER_DEFAULTS_CAPITALIZE_TITLE" -> if (value is Boolean) {
                    setCapitalizeTitle(value)
                }
                "USER_DEFAULTS_ENABLE_SIGN_RETARDING" -> if (value is Boolean) {
                    setSignRetardingEnabled(value)
                }
                "DEV_USER_DEFAULTS_SAVE_LABEL_BITMAP" -> if (value is Boolean) {
                    setSaveLabelBitmap(value)
                }
                "SETTINGS_SEVEN_ELEVEN_FONT" -> if (value is String) {
                    setSevenElevenFont(value)
                }
                "DEV_SYNC_SET_KIOSK_ETAG_VALUE" -> if (value is String) {
                    setKioskEtag(value)
                    // Besides saving the kiosk etag, this key overwrites the timers etag in
                    // AppPreferences with 0, so every kiosk etag change also resets the timers
                    // etag.
                    AppPreferences.get(SubWayApplication.getAppContext()).setTimersEtag("0")
                }
                "SETTING_PULL_TO_SYNC" -> if (value is Boolean) {
                    setPullToSync(value)
                }
                "SETTINGS_PRINTERS_LABEL_SIZE_WIRELESS" -> if (value is LabelSizeModel) {
                    setWirelessLabelSize(value)
                }
                "USER_DEFAULTS_PREDICTION_PERCENTAGES_ENABLED" -> if (value is Boolean) {
                    setPredictionPercentagesEnabled(value)
                }
                "DEV_USER_DEFAULTS_INVENTORY_MANAGEMENT_FORCE_REPORT_PICKER" -> if (value is Boolean) {
                    setForceReportPicker(value)
                }
                "USER_DEFAULTS_ALARM_SOUND" -> if (value is String) {
                    // The alarm sound has no dedicated accessor; it is saved and read directly
                    // under its own key in SettingsStore.
                    SettingsStore.saveSetting("USER_DEFAULTS_ALARM_SOUND", value)
                }
                "USER_DEFAULTS_PREPPING_DISABLE_SUGGESTIONS" -> if (value is Boolean) {
                    setPreppingSuggestionsDisabled(value)
                }
                "SETTINGS_CLEAR_SEARCH_LABELING" -> {
                    // isDefault here comes from the portal setting ClearSearchAfterPrint in
                    // NomeSettingsCache, while clearSearch takes its fallback from
                    // PortalSettings.isClearSearchLabeling; the two are separate sources.
                    val settingValueFromPortal = NomeSettingsCache.getSetting("ClearSearchAfterPrint")
                    val defaultStatus =
                        settingValueFromPortal.equals("true", true)
                    val lastUpdated = formatDateJ(Date())
                    val isDefault = value == defaultStatus
                    if (value is Boolean) {
                        setClearSearch(OptionSetFromPortalStatus(value, isDefault, lastUpdated))
                    } else if (value is OptionSetFromPortalStatus) {
                        setClearSearch(
                            OptionSetFromPortalStatus(
                                value.isEnabled,
                                isDefault,
                                lastUpdated
                            )
                        )
                    }
                }
                "SETTINGS_COLLAPSE_CATEGORIES_KIOSK" -> {
                    // Same pattern as the print-dialog case, with the portal key
                    // CollapseCategoriesInLabeling deciding isDefault; getCollapseCategoriesKiosk
                    // takes its fallback from PortalSettings instead.
                    val settingValueFromPortal = NomeSettingsCache.getSetting("CollapseCategoriesInLabeling")
                    val defaultStatus =
                        settingValueFromPortal.equals("true", true)
                    val lastUpdated = formatDateJ(Date())
                    val isDefault = value == defaultStatus
                    if (value is Boolean) {
                        setCollapseCategoriesKiosk(OptionSetFromPortalStatus(value, isDefault, lastUpdated))
                    } else if (value is OptionSetFromPortalStatus) {
                        setCollapseCategoriesKiosk(
                            OptionSetFromPortalStatus(
                                value.isEnabled,
                                isDefault,
                                lastUpdated
                            )
                        )
                    }
                }
                "SETTINGS_COLLAPSE_CATEGORIES_MEDIA" -> {
                    // Media variant of the case above, comparing against the portal key
                    // CollapseCategoriesInMedia.
                    val settingValueFromPortal = NomeSettingsCache.getSetting("CollapseCategoriesInMedia")
                    val defaultStatus =
                        settingValueFromPortal.equals("true", true)
                    val lastUpdated = formatDateJ(Date())
                    val isDefault = value == defaultStatus
                    if (value is Boolean) {
                        setCollapseCategoriesMedia(OptionSetFromPortalStatus(value, isDefault, lastUpdated))
                    } else if (value is OptionSetFromPortalStatus) {
                        setCollapseCategoriesMedia(
                            OptionSetFromPortalStatus(
                                value.isEnabled,
                                isDefault,
                                lastUpdated
                            )
                        )
                    }
                }
                "USER_DEFAULTS_PRINT_BREAD_LABEL" -> if (value is Boolean) {
                    setPrintBreadLabel(value)
                }
                "USER_DEFAULTS_CHECKLIST_USING_OLD" -> if (value is Boolean) {
                    setChecklistUsingOld(value)
                }
                "USER_DEFAULTS_ALLOWED_PRINTERS" -> if (value is String) {
                    setAllowedPrinters(value)
                }
                "SETTING_ALLOW_FINGERPRINT_LOGIN" -> if (value is Boolean) {
                    setFingerprintAllowed(value)
                }
                "SETTINGS_PORT_TCPIP_SERVER" -> if (value is Int) {
                    setPortTcpIp(value)
                }
                "USER_DEFAULTS_DISPOSING_BREAD_MORNING" -> if (value is String) {
                    // The disposing value arrives as text and is stored only when it parses as an
                    // integer.
                    value.toIntOrNull()?.let {
                        setDisposingBreadMorning(it)
                    }
                }
                "DEV_USER_DEFAULTS_INVENTORY_MANAGEMENT_REAL_PRINT_DATA" -> if (value is Boolean) {
                    setRealPrintData(value)
                }
                "SETTINGS_SD_CARD_THRESHOLD" -> if (value is Float) {
                    setSdCardThreshold(value)
                }
                "USER_DEFAULTS_BREAD_PRINTING_LABEL" -> {
                }
                "SETTINGS_INVENTORY_MANAGEMENT_FILL_MANUALLY" -> {
                    if (value is String) setInventoryFillManually(value)
                }
                "SETTINGS_LOG_FILES_LOCATION" -> if (value is Int) {
                    setLogFilesLocation(value)
                }
                "USER_DEFAULTS_TITLE_CHARACTERS" -> if (value is Int) {
                    setTitleCharacters(value)
                }
                "USER_DEFAULTS_TIMEOUT_KEY" -> if (value is String) {
                    // Parsed timeout text is stored even when it is 0, but timeoutSeconds reads 0
                    // as unset and returns 300.
                    value.toIntOrNull()?.let {
                        setTimeoutSeconds(it)
                    }
                }
                "SETTINGS_MEDIA_AUTO_DOWNLOAD" -> if (value is Boolean) {
                    setMediaAutoDownload(value)
                }
                "DEV_USER_DEFAULTS_READ_TIMERS_FROM_PORTAL" -> if (value is Boolean) {
                    setReadTimersFromPortal(value)
                }
                "USER_DEFAULTS_ALLOW_BIOMETRIC_SIGN_IN" -> if (value is Boolean) {
                    setAllowBiometricSignIn(value)
                }
                "USER_DEFAULTS_LOCALE" -> if (value is String) {
                    setLocale(value)
                }
                "SETTINGS_USER_UNIT_MEASURE" -> if (value is String) {
                    setUserUnitMeasure(value)
                }
                "SETTINGS_PRINTERS_LABEL_SIZE_LEFT" -> if (value is LabelSizeModel) {
                    setLeftLabelSize(value)
                }
            }
        }

        val isChecklistGoToNextTask: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isChecklistGoToNextTask

        /**
         * True when the master setting is ON in any letter case. Otherwise three things must all
         * hold: the master setting is not OFF, it equals SERVER, and the portal value
         * consumeAdvancedOpsChecklist equals true. So SERVER with portal true gives true, SERVER
         * with the portal value missing gives false, and any other mode text gives false.
         * masterSetting is read again from TerminalPrefs for each comparison.
         */
        val isOpsChecklistUsed: Boolean
            get() = masterSetting.equals(
                EnvironmentMode.ON.name,
                true
            ) || (!masterSetting.equals(EnvironmentMode.OFF.name, true)
                    && NomeSettingsCache
                .getSetting("consumeAdvancedOpsChecklist")
                ?.lowercase(Locale.US)
                .equals("true", true) && masterSetting.equals(EnvironmentMode.SERVER.name, true))

        /**
         * Stores the model as toNonLocalizedString, the text that printerGoLabelSize later passes
         * back to LabelSizeModel.fromString.
         */
        fun setPrinterGoLabelSize(newValue: LabelSizeModel) {
            SettingsStore.saveSetting("SETTINGS_PRINTER_GO_LABEL_SIZES", newValue.toNonLocalizedString())
        }

        fun setThawingOneLabelPrint(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_THAWING_ONE_LABEL_PRINT", newValue)
        }

        val hasScaleModels: Boolean
            get() = TerminalPrefs.get2(SubWayApplication.getAppContext())
                .getBoolean("PREFS_HAS_SCALE_MODELS", false)

        /**
         * The portal flag is compared with ignoreCase against true, so a missing setting reads as
         * false.
         */
        val isShowingIngredients: Boolean
            get() = NomeSettingsCache
                .getSetting("showIngredients")
                .equals("true", true)

        fun setGoToActivePrepping(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_GO_TO_ACTIVE_PREPPING_SCHEDULE", newValue)
        }

        fun setUnitOfMeasureLabelSize(newValue: String) {
            AppPreferences.get(SubWayApplication.getAppContext()).unitOfMeasureLabelSize = newValue
        }

        val internalStorageThreshold: Float
            get() {
                // The fallback threshold comes from FileStorage.validThreshold with 0.2 and false,
                // the internal-storage counterpart of the SD card call; a stored float replaces
                // it.
                val defaultVal = FileStorage.validThreshold(
                    SubWayApplication.getAppContext(),
                    0.2f,
                    false
                )
                return TerminalPrefs.get2(
                    SubWayApplication.getAppContext()
                ).getFloat(
                    "SETTINGS_INTERNAL_STORAGE_THRESHOLD", defaultVal
                )
            }

        /**
         * Same rule as isShowingIngredients: only the portal text true, in any letter case, reads
         * as true.
         */
        val isPresetsConfigured: Boolean
            get() = NomeSettingsCache
                .getSetting("presetsConfiguration")
                .equals("true", true)

        fun setChecklistNextTask(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).isChecklistGoToNextTask = newValue
        }

        fun setUseManualSalesData(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_USE_MANUAL_SALES_DATA", newValue)
        }

        val isInventoryManagementEnabled: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isInventoryManagementEnabled

        /**
         * Signing for baking defaults to true until a choice is stored.
         */
        val isSignBakingEnabled: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_ENABLE_SIGN_BAKING") ?: defaultSignBaking

        fun setInternalStorageThreshold(newValue: Float) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setFloat("SETTINGS_INTERNAL_STORAGE_THRESHOLD", newValue)
        }

        fun setChecklistUsingOld(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).shouldShowOldChecklistVersion = newValue
        }

        /**
         * The literal fallback text is returned verbatim when no choice is stored, so code
         * comparing against it must use exactly that spelling.
         */
        val inventoryFillManually: String
            get() = SettingsStore.getString("SETTINGS_INVENTORY_MANAGEMENT_FILL_MANUALLY")
                ?: "Carry-Over and Throw-Away"

        val isSignRetardingEnabled: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_ENABLE_SIGN_RETARDING") ?: defaultSignRetarding

        fun setInventoryManagementEnabled(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext())
                .isInventoryManagementEnabled = newValue
        }

        fun setUserEnforcePin(newValue: Boolean) {
            SettingsStore.putBoolean("SETTING_USER_ENFORCE_PIN", newValue)
        }

        val isForceReportPicker: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isForceReportPicker

        /**
         * Delegates to AppPreferences; setValue writes this value only from integer text.
         */
        val storeGeofenceRadius: Int
            get() = AppPreferences.get(SubWayApplication.getAppContext()).getStoreGeofenceRadius()

        fun setInventoryFillManually(newValue: String) {
            SettingsStore.saveSetting(
                "SETTINGS_INVENTORY_MANAGEMENT_FILL_MANUALLY",
                newValue
            )
        }

        /**
         * Accepts null and passes it on to SettingsStore.putInt; setValue only ever passes a
         * parsed integer.
         */
        fun setSessionTimeoutOps(newValue: Int?) {
            SettingsStore.putInt(
                "OPERATING_USER_SESSION_TIMEOUT_OPS",
                newValue
            )
        }

        /**
         * Falls back to the text Automatic when no navigation direction is stored.
         */
        val navigationDirection: String
            get() = SettingsStore.getString(
                "SETTINGS_INVENTORY_MANAGEMENT_NAVIGATION_DIRECTION"
            ) ?: "Automatic"

        /**
         * Empty when no store is found; per-store keys then reduce to their base key, and
         * storeName returns this empty text.
         */
        val storeNumber: String
            get() = storeGoOps?.number ?: ""

        fun setForceReportPicker(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).isForceReportPicker = newValue
        }

        fun setUserUnitMeasure(newValue: String) {
            SettingsStore.saveSetting("SETTINGS_USER_UNIT_MEASURE", newValue)
        }

        val isRealPrintData: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isUseRealPrintData

        // Looks up the current value for a settings key; permission and version keys need a context.
        fun getValue(key: String, context: Context? = null): Any? {
            // Returns each key's value with the type its accessor produces: Boolean, Int, Double,
            // String, LabelSizeModel or OptionSetFromPortalStatus. Unknown keys and
            // USER_DEFAULTS_LABEL_SIZE_SELECTION give null. Without a context the permission keys
            // answer false and SETTINGS_CURRENT_VERSION_ID gives null. Those keys have no case in
            // setValue. SETTINGS_USER_UNIT_MEASURE returns the unit from MeasurementUnit.fromKey
            // rather than the stored key.
            return when (key) {
                "USER_DEFAULTS_GOLABEL_FIRMWARE_VERSION" -> goLabelFirmwareVersion
                "USER_DEFAULTS_LABEL_EDITOR_STORE_ADDRESS" -> storeAddress
                "USER_DEFAULTS_ENABLE_WEEK_VIEW_BREAD" -> enableWeekViewBread
                "DEV_USER_DEFAULTS_ENABLE_INVENTORY_MANAGEMENT" -> isInventoryManagementEnabled
                "USER_DEFAULTS_SUBTEMP_ENABLED" -> subtempEnabled
                "USER_DEFAULTS_QUICK_START_STARTUP_BAKING_SCHEDULE" -> quickStartBakingSchedule
                "USER_DEFAULTS_LABEL_EDITOR_STORE_NAME" -> storeName
                "DEV_USER_DEFAULTS_ENABLE_PRINT_BLOCKING" -> managementPrintBlocking
                "SEND_EMAIL_SETTINGS" -> isPrintingAllowed
                "SETTINGS_COLLAPSE_EXTRAS_KIOSK" -> collapseExtrasKiosk
                "SETTING_LOG_FILES_LIMIT" -> logFilesLimit
                "USER_DEFAULTS_GO_TO_ACTIVE_PREPPING_SCHEDULE" -> goToActivePrepping
                "LAST_PRINT_LINE_NEW" -> lastPrintLine
                "USER_DEFAULTS_LABEL_EDITOR_STORE_EMAIL" -> storeEmail
                "USER_DEFAULTS_USE_MANUAL_SALES_DATA" -> useManualSalesData
                "USER_DEFAULTS_LABEL_EDITOR_STORE_PHONE" -> storePhone
                "SETTINGS_CHECKLIST_CAMERA_PERMISSION" ->
                    if (context != null) PermissionRequester.areAllGranted(
                        context,
                        PermissionRequest.CAMERA_CHECKLIST.permissionInfo
                    ) else false
                "USER_DEFAULTS_COLLAPSE_ON_HAND_COUNT_CATEGORIES" -> collapseOnHandCount
                "SETTINGS_ALLOW_PRINT_PANEL_TO_SHOW" -> getAllowPrintPanelToShow()
                "SETTINGS_PRINTERS_PREPPING_LABELS" -> preppingLabels
                "USER_DEFAULTS_ASK_EMPLOYEES_TO_COUNT_BEFORE_BAKING" -> askEmployeesBeforeBaking
                "SETTINGS_TRANSACT_PRINTING_CONTRAST" -> printingContrast
                "USER_DEFAULTS_ASK_EMPLOYEES_TO_COUNT_BEFORE" -> askEmployeesBeforeCounting
                "SETTINGS_END_USER_SESSION_SWITCHING_MODULE" -> endUserSessionSwitching
                "USER_DEFAULTS_ENABLE_SIGN_BAKING" -> isSignBakingEnabled
                "SETTINGS_CURRENT_VERSION_ID" ->
                    if (context != null) getCurrentVersionLabel(context) else null
                "SETTINGS_DEFAULT_KEYBOARD_LABELING" -> defaultKeyboardLabeling
                "SETTINGS_AUTOMATIC_RECURRING_SYNC" -> automaticRecurringSync
                "SETTINGS_DISABLE_SWITCHING_PRINTER_SIDE" -> disableSwitchingPrinterSide
                "USER_DEFAULTS_PREP_THAW_ALPHABETICAL_ORDER" -> prepThawAlphabetical
                "USER_DEFAULTS_LABEL_SIZE_SELECTION" -> null
                "SETTINGS_TIMERS_DISPLAY_ON_TOP_PERMISSION" ->
                    if (context != null) PermissionRequester.canDrawOverlays(context) else false
                "OPERATING_USER_SESSION_TIMEOUT_OPS" -> sessionTimeoutOps
                "SETTINGS_CHECKLIST_ID_VIDEO_MAX_SIZE" -> videoMaxSize
                "USER_DEFAULTS_BOTTLES_ONE_LABEL_PRINT" -> bottlesOneLabelPrint
                "USER_DEFAULTS_QUICK_START_STARTUP_PREPPING_SCHEDULE" -> quickStartPreppingSchedule
                "SETTINGS_INVENTORY_MANAGEMENT_NAVIGATION_DIRECTION" -> navigationDirection
                "SETTINGS_START_PRINT_SERVER_WITH_APP" -> startPrintServer
                "USER_DEFAULTS_THAWING_ONE_LABEL_PRINT" -> thawingOneLabelPrint
                "SETTING_USER_ENFORCE_PIN" -> userEnforcePin
                "SETTINGS_PRINTER_GO_LABEL_SIZES" -> printerGoLabelSize
                "SETTINGS_PREPPING_CAMERA_PERMISSION" ->
                    if (context != null) PermissionRequester.areAllGranted(
                        context,
                        PermissionRequest.CAMERA_PREPPING.permissionInfo
                    ) else false
                "SETTINGS_STORE_GEOFENCE_RADIUS" -> storeGeofenceRadius
                "USER_DEFAULTS_AUTO_IMPORT_BREAD_REPORT" -> autoImportBreadReport
                "USER_DEFAULTS_PREPPING_TIMER" -> preppingTimer
                "SETTINGS_CHECKLIST_NEXT_TASK_AFTER_COMPLETE" -> isChecklistGoToNextTask
                "SETTING_MEDIA_FILES_LOCATION" -> mediaFilesLocation
                "DEV_CHECKLIST_TASKS_TIME_SENSITIVE" -> isTasksTimeSensitive
                "SETTINGS_PHONE_STATE_TIMERS_PERMISSION" ->
                    if (context != null) PermissionRequester.areAllGranted(
                        context,
                        PermissionRequest.READ_PHONE_STATE_TIMERS.permissionInfo
                    ) else false
                "DEV_CONSUME_ADVANCED_CHECKLIST" -> masterSetting
                "DEV_LOG_ZY_LOGS_IN_LOGCAT" -> logZyLogsInLogcat
                "SETTINGS_INTERNAL_STORAGE_THRESHOLD" -> internalStorageThreshold
                "SETTINGS_UNIT_OF_MEASURE_LABEL_SIZE" -> unitOfMeasureLabelSize
                "USER_DEFAULTS_SHOULD_ALLOW_FRACTIONS_IN_PREPPING" -> isAllowFractionsInPrepping
                "DEV_USER_DEFAULTS_DISABLE_AUTOMATIC_SYNC" -> isUserManagementEnabled
                "USER_DEFAULTS_MANUAL_SALES_DATA" -> manualSalesData
                "USER_DEFAULTS_ENABLE_WEEK_VIEW_PREP" -> enableWeekViewPrep
                "PREPPING_SUGGESTIONS_PERCENTAGE" -> preppingSuggestionsPercentage
                "SETTINGS_PRINTERS_LABEL_SIZE_RIGHT" -> rightLabelSize
                "SETTINGS_PRINTERS_TIMER_LABELS" -> timerLabels
                "USER_DEFAULTS_CAPITALIZE_TITLE" -> capitalizeTitle
                "USER_DEFAULTS_ENABLE_SIGN_RETARDING" -> isSignRetardingEnabled
                "DEV_USER_DEFAULTS_SAVE_LABEL_BITMAP" -> saveLabelBitmap
                "SETTINGS_SEVEN_ELEVEN_FONT" -> sevenElevenFont
                "DEV_SYNC_SET_KIOSK_ETAG_VALUE" -> kioskEtag
                "SETTING_PULL_TO_SYNC" -> pullToSync
                "SETTINGS_PRINTERS_LABEL_SIZE_WIRELESS" -> wirelessLabelSize
                "USER_DEFAULTS_PREDICTION_PERCENTAGES_ENABLED" -> predictionPercentagesEnabled
                "DEV_USER_DEFAULTS_INVENTORY_MANAGEMENT_FORCE_REPORT_PICKER" -> isForceReportPicker
                "USER_DEFAULTS_ALARM_SOUND" -> SettingsStore.getString("USER_DEFAULTS_ALARM_SOUND")
                "USER_DEFAULTS_PREPPING_DISABLE_SUGGESTIONS" -> preppingSuggestionsDisabled
                "SETTINGS_CLEAR_SEARCH_LABELING" -> clearSearch
                "SETTINGS_COLLAPSE_CATEGORIES_KIOSK" -> getCollapseCategoriesKiosk()
                "SETTINGS_COLLAPSE_CATEGORIES_MEDIA" -> getCollapseCategoriesMedia()
                "USER_DEFAULTS_PRINT_BREAD_LABEL" -> printBreadLabel
                "USER_DEFAULTS_CHECKLIST_USING_OLD" -> isChecklistUsingOld
                "USER_DEFAULTS_ALLOWED_PRINTERS" -> allowedPrinters
                "SETTING_ALLOW_FINGERPRINT_LOGIN" -> fingerprintAllowed
                "SETTINGS_PORT_TCPIP_SERVER" -> portTcpIp
                "USER_DEFAULTS_DISPOSING_BREAD_MORNING" -> disposingBreadMorning
                "DEV_USER_DEFAULTS_INVENTORY_MANAGEMENT_REAL_PRINT_DATA" -> isRealPrintData
                "SETTINGS_SD_CARD_THRESHOLD" -> sdCardThreshold
                "USER_DEFAULTS_BREAD_PRINTING_LABEL" -> breadPrintingLabel
                "SETTINGS_INVENTORY_MANAGEMENT_FILL_MANUALLY" -> inventoryFillManually
                "SETTINGS_LOG_FILES_LOCATION" -> logFilesLocation
                "USER_DEFAULTS_TITLE_CHARACTERS" -> titleCharacters
                "USER_DEFAULTS_TIMEOUT_KEY" -> timeoutSeconds
                "SETTINGS_MEDIA_AUTO_DOWNLOAD" -> mediaAutoDownload
                "DEV_USER_DEFAULTS_READ_TIMERS_FROM_PORTAL" -> readTimersFromPortal
                "USER_DEFAULTS_ALLOW_BIOMETRIC_SIGN_IN" -> allowBiometricSignIn
                "USER_DEFAULTS_LOCALE" -> appLocale
                "SETTINGS_USER_UNIT_MEASURE" -> MeasurementUnit.fromKey(userUnitMeasure).unit
                "SETTINGS_PRINTERS_LABEL_SIZE_LEFT" -> leftLabelSize
                "SETTINGS_SERVER", "SERIAL_NUMBER_SETTINGS" -> {
                    // Both SETTINGS_SERVER and SERIAL_NUMBER_SETTINGS land here and return the
                    // SETTINGS_SERVER value, with Dev as its fallback; without a context the
                    // result stays null.
                    var result: Any? = null
                    if (context != null) {
                        TerminalPrefs(context).getString("SERIAL_NUMBER_SETTINGS", "")
                        // TerminalPrefs is built directly from the passed context here, rather
                        // than through TerminalPrefs.get2 as elsewhere in this class.
                        result = TerminalPrefs(context).getString("SETTINGS_SERVER", "Dev")
                    }
                    result
                }
                else -> null
            }
        }

        fun setInventoryNavigationDirection(newValue: String) {
            SettingsStore.saveSetting("SETTINGS_INVENTORY_MANAGEMENT_NAVIGATION_DIRECTION", newValue)
        }

        fun setEnableWeekViewBread(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_ENABLE_WEEK_VIEW_BREAD", newValue)
        }

        fun setRealPrintData(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).isUseRealPrintData = newValue
        }

        fun setEnableWeekViewPrep(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_ENABLE_WEEK_VIEW_PREP", newValue)
        }

        val kioskEtag: String
            get() = AppPreferences.get(SubWayApplication.getAppContext()).kioskMenuEtag

        val labelsTempFilesLocation: Int
            get() {
                // Defaults to location 1 when FileStorage reports secondary storage and to 0
                // otherwise. logFilesLocation and mediaFilesLocation use the same rule, each under
                // its own key, and a stored int always wins.
                val defaultLocation =
                    if (FileStorage.isSecondaryStorageAvailable(SubWayApplication.getAppContext())) 1 else 0
                return TerminalPrefs.get2(SubWayApplication.getAppContext())
                    .getInt("SETTINGS_LABELS_TEMP_FILES_LOCATION", defaultLocation)
            }

        fun setWirelessLabelSize(newValue: LabelSizeModel) {
            SettingsStore.saveSetting("SETTINGS_PRINTERS_LABEL_SIZE_WIRELESS", newValue.toNonLocalizedString())
        }

        val collapseExtrasKiosk: Boolean
            get() {
                val prefs = TerminalPrefs.get2(SubWayApplication.getAppContext())
                val s = prefs.getString("PREFS_KIOSK_EXTRAS_COLLAPSED_USER")
                // An empty user string means no user choice, so the configured value under
                // PREFS_KIOSK_EXTRAS_COLLAPSED_CONFIG decides, false if absent. Otherwise the text
                // is parsed with toBoolean, which accepts only true in any letter case.
                return if (s.isEmpty()) {
                    prefs.getBoolean("PREFS_KIOSK_EXTRAS_COLLAPSED_CONFIG", false)
                } else {
                    s.toBoolean()
                }
            }

        val thawingOneLabelPrint: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_THAWING_ONE_LABEL_PRINT") ?: defaultThawingOneLabelPrint

        fun setKioskEtag(newValue: String) {
            AppPreferences.get(SubWayApplication.getAppContext()).kioskMenuEtag = newValue
        }

        // Session timeout as "1h 2m 3s" style text built from localized unit suffixes.
        val sessionTimeoutDisplay: String
            get() {
                // sessionTimeoutOps falls back to 3600 rather than null. For 3725 the parts are 1
                // hour, 2 minutes and 5 seconds, each followed by its localized suffix. A zero
                // part becomes empty text and trim strips only the ends, so 3605 leaves two spaces
                // between the hour and second parts, and 60 gives just the minute part.
                val timeout = sessionTimeoutOps
                var s = ""
                if (timeout != null) {
                    val hours = timeout / 3600
                    // The expression groups as (timeout % 3600) / 60, the minutes left after whole
                    // hours; 3725 % 3600 is 125, which gives 2.
                    val minutes = timeout % 3600 / 60
                    val seconds = timeout % 60
                    val hourText = if (hours == 0) "" else
                        "$hours${SubWayApplication.getAppContext().getString(R.string.user_session_time_hour)}"
                    val minuteText = if (minutes == 0) "" else
                        "$minutes${SubWayApplication.getAppContext().getString(R.string.user_session_time_minute)}"
                    if (seconds != 0) {
                        s = "$seconds${SubWayApplication.getAppContext().getString(R.string.user_session_time_second)}"
                    }
                    s = "$hourText $minuteText $s".trim()
                }
                return s
            }

        /**
         * Returns the template fixed at companion initialization; each call site substitutes the
         * display number itself.
         */
        val lastPrintLineTemplate: String
            get() = defaultLastPrintLine

        val unitOfMeasureLabelSize: String
            get() {
                // A stored label unit wins. Without one, the portal UnitsOfMeasureId decides: 1
                // gives in and any other number gives mm. With no portal value, the default
                // locale's unit label from MeasureUnits is used. The derived value is not saved.
                var s = AppPreferences.get(SubWayApplication.getAppContext()).unitOfMeasureLabelSize
                if (s.isEmpty()) {
                    val unitsId = NomeSettingsCache.getSetting("UnitsOfMeasureId")
                    s = if (unitsId != null && unitsId.isNotEmpty()) {
                        if (unitsId.toInt() == 1) "in" else "mm"
                    } else {
                        MeasureUnits.unitLabel(Locale.getDefault())
                    }
                }
                return s
            }

        /**
         * Stored as text so that collapseExtrasKiosk can tell an unset empty string from an
         * explicit false.
         */
        fun setCollapseExtrasKiosk(newValue: Boolean) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setString("PREFS_KIOSK_EXTRAS_COLLAPSED_USER", newValue.toString())
        }

        val storeAddress: String
            get() {
                val s = SettingsStore.getString("USER_DEFAULTS_LABEL_EDITOR_STORE_ADDRESS")
                // Null or empty stored text falls back to the current store's first address line,
                // city and state, joined by single spaces.
                if (s.isNullOrEmpty()) {
                    val ops = storeGoOps
                    return "${ops?.address1} ${ops?.city} ${ops?.state}"
                }
                return s ?: defaultStoreAddress
            }

        val useManualSalesData: Boolean
            get() {
                // When the BrandFlags check is off, manual sales data is always on, whatever is
                // stored.
                if (!BrandFlags.isSubopsEnabled()) {
                    return true
                }
                val useManualSalesData = SettingsStore.getBoolean(
                    "USER_DEFAULTS_USE_MANUAL_SALES_DATA"
                )
                val context = SubWayApplication.getAppContext()
                // A stored choice wins. Without one, manual sales data is on only when the tenant
                // key equals the tenant id string resource after both are lowercased in the
                // default locale; a missing tenant gives false.
                return if (useManualSalesData != null) {
                    useManualSalesData
                } else {
                    val tenant: TenantGoOps? = TenantGoOpsLoader.loadTenantGoOps(context)
                    val tenantKey = tenant?.key?.lowercase(Locale.getDefault())
                    tenantKey == context.getString(R.string.so_fresh_so_green_tenant_id)
                        .lowercase(Locale.getDefault())
                }
            }

        fun setStoreAddress(newValue: String) {
            SettingsStore.saveSetting("USER_DEFAULTS_LABEL_EDITOR_STORE_ADDRESS", newValue)
        }

        val storeEmail: String
            get() {
                val s = SettingsStore.getString("USER_DEFAULTS_LABEL_EDITOR_STORE_EMAIL")
                // Null or empty stored email falls back to the current store's email, and to empty
                // text when there is no store or the store has none.
                if (s.isNullOrEmpty()) {
                    return storeGoOps?.email ?: ""
                }
                return s ?: defaultStoreEmail
            }

        val isChecklistUsingOld: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).shouldShowOldChecklistVersion

        /**
         * A null email is passed to saveSetting; storeEmail treats a null or empty result as no
         * choice and falls back to the store's email.
         */
        fun setStoreEmail(newValue: String?) {
            SettingsStore.saveSetting("USER_DEFAULTS_LABEL_EDITOR_STORE_EMAIL", newValue)
        }

        val storeName: String
            get() {
                val s = SettingsStore.getString("USER_DEFAULTS_LABEL_EDITOR_STORE_NAME")
                // With no stored name the store number stands in, and that is empty when no store
                // is found.
                if (s.isNullOrEmpty()) {
                    return storeNumber
                }
                return s ?: defaultStoreName
            }

        val userEnforcePin: Boolean
            get() {
                SubWayApplication.getAppContext()
                // Enterprise brands ignore the stored user choice and use only the TerminalPrefs
                // config value.
                if (BrandFlags.isEnterpriseBrand()) {
                    return getEnforcePinConfig()
                }
                val enforcePin = SettingsStore.getBoolean("SETTING_USER_ENFORCE_PIN")
                if (enforcePin != null) {
                    // A stored true also calls UserSessionUtils.enforcePin on every read, so
                    // reading this property has a side effect. A stored false is returned as is,
                    // and with nothing stored the config value decides.
                    if (enforcePin) {
                        UserSessionUtils.enforcePin(SubWayApplication.getAppContext())
                    }
                    return enforcePin
                }
                return getEnforcePinConfig()
            }

        fun setStoreName(newValue: String?) {
            SettingsStore.saveSetting("USER_DEFAULTS_LABEL_EDITOR_STORE_NAME", newValue)
        }

        val storePhone: String
            get() {
                val s = SettingsStore.getString("USER_DEFAULTS_LABEL_EDITOR_STORE_PHONE")
                if (s.isNullOrEmpty()) {
                    // Same fallback rule as storeEmail, using the store's phone.
                    return storeGoOps?.phone ?: ""
                }
                return s ?: defaultStorePhone
            }

        // Falls back to the legacy timeout key and copies it over to the current one.
        val sessionTimeoutOps: Int?
            get() {
                val defaultTimeout = sessionTimeoutSeconds
                var timeout = SettingsStore.getInt("OPERATING_USER_SESSION_TIMEOUT_OPS")
                // When the current key is empty, the value read from the legacy key is written
                // under the current key, so later reads find it there directly. If both keys are
                // empty, 3600 is returned without being stored.
                if (timeout == null) {
                    timeout = SettingsStore.getInt("OPERATING_USER_SESSION_TIMEOUT")
                    SettingsStore.putInt("OPERATING_USER_SESSION_TIMEOUT_OPS", timeout)
                }
                return timeout ?: defaultTimeout
            }

        fun setStorePhone(newValue: String?) {
            SettingsStore.saveSetting("USER_DEFAULTS_LABEL_EDITOR_STORE_PHONE", newValue)
        }

        val opsChecklistMigratedDate: org.threeten.bp.LocalDate?
            get() {
                val mode = masterSetting
                var date: org.threeten.bp.LocalDate? = null
                // Modes other than ON and OFF, such as SERVER, read the migration date from the
                // portal value OpsChecklistMigratedDate, and an empty or unparsable value leaves
                // the result null. ON and OFF read the date stored in TerminalPrefs, where empty
                // text gives null.
                if (!mode.equals(EnvironmentMode.ON.name, true)
                    && !masterSetting.equals(EnvironmentMode.OFF.name, true)
                ) {
                    val migratedDate = NomeSettingsCache.getSetting("OpsChecklistMigratedDate") ?: ""
                    try {
                        // The text is parsed with the LabelFormats.isoDateTimeT pattern in a US
                        // POSIX locale, converted to an Instant with ThreeTenBP's DateTimeUtils,
                        // and reduced to a LocalDate in the device's default zone. The same
                        // instant can therefore give different dates on devices in different
                        // zones.
                        date = org.threeten.bp.DateTimeUtils.toInstant(
                            SimpleDateFormat(LabelFormats.isoDateTimeT, Locale("en", "US", "POSIX"))
                                .parse(migratedDate)
                        ).atZone(org.threeten.bp.ZoneId.systemDefault()).toLocalDate()
                    } catch (e: Exception) {
                    }
                } else {
                    val stored = TerminalPrefs.get2(SubWayApplication.getAppContext())
                        .getString(TerminalPrefs.KEY_OPS_CHECKLIST_MIGRATED_DATE, "")
                    if (stored.isNotEmpty()) {
                        date = org.threeten.bp.DateTimeUtils.toInstant(
                            SimpleDateFormat(LabelFormats.isoDateTimeT, Locale("en", "US", "POSIX"))
                                .parse(stored)
                        ).atZone(org.threeten.bp.ZoneId.systemDefault()).toLocalDate()
                    }
                }
                return date
            }

        /**
         * Falls back to the default locale's unit system from MeasureUnits; getValue passes this
         * key through MeasurementUnit.fromKey to return its unit.
         */
        val userUnitMeasure: String
            get() = SettingsStore.getString("SETTINGS_USER_UNIT_MEASURE")
                ?: MeasureUnits.unitSystem(Locale.getDefault())

        /**
         * Stores the text as given, even when empty; only setValue replaces empty text with the
         * template.
         */
        fun setLastPrintLine(newValue: String?) {
            SettingsStore.saveSetting("LAST_PRINT_LINE_NEW", newValue)
        }

        val lastPrintLine: String
            get() {
                var s = SettingsStore.getString("LAST_PRINT_LINE_NEW")
                // Only a null value triggers the template. An empty string stored through
                // setLastPrintLine is returned as empty, while setValue never stores empty text
                // because it rebuilds it first.
                if (s == null) {
                    val displayNumber =
                        StoreManager.getDisplayNumber(SubWayApplication.getAppContext()) ?: ""
                    s = if (displayNumber.isNotEmpty()) {
                        lastPrintLineTemplate.replace("[store#]", displayNumber)
                    } else {
                        lastPrintLineTemplate
                    }
                }
                return s
            }

        val enableWeekViewBread: Boolean
            get() {
                val weekViewBread =
                    SettingsStore.getBoolean("USER_DEFAULTS_ENABLE_WEEK_VIEW_BREAD")
                return weekViewBread ?: defaultEnableWeekViewBread
            }

        fun setLastSyncDate(newValue: Date) {
            // Kept as epoch milliseconds in AppPreferences; lastSyncDate rebuilds a Date from
            // them.
            AppPreferences.get(SubWayApplication.getAppContext()).lastDataSync = newValue.time
        }

        val lastSyncDate: Date
            get() {
                val time = AppPreferences.get(SubWayApplication.getAppContext()).lastDataSync
                return Date(time)
            }

        val enableWeekViewPrep: Boolean
            get() {
                val weekViewPrep =
                    SettingsStore.getBoolean("USER_DEFAULTS_ENABLE_WEEK_VIEW_PREP")
                return weekViewPrep ?: defaultEnableWeekViewPrep
            }

        fun setLogFilesLimit(newValue: Int) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setInt("SETTING_LOG_FILES_LIMIT", newValue)
        }

        val leftLabelSize: LabelSizeModel
            get() {
                val labelSize = SettingsStore.getString("SETTINGS_PRINTERS_LABEL_SIZE_LEFT")
                // The left size falls back to the large default, unlike the other label sizes.
                return LabelSizeModel.Companion.fromString(labelSize.orEmpty())
                    ?: defaultLargeLabelSize
            }

        /**
         * Keeps 21 log files when nothing is stored.
         */
        val logFilesLimit: Int
            get() = TerminalPrefs.get2(SubWayApplication.getAppContext())
                .getInt("SETTING_LOG_FILES_LIMIT", 21)

        val wirelessLabelSize: LabelSizeModel
            get() {
                val labelSize = SettingsStore.getString("SETTINGS_PRINTERS_LABEL_SIZE_WIRELESS")
                return LabelSizeModel.Companion.fromString(labelSize.orEmpty())
                    ?: defaultSmallLabelSize
            }

        fun setLogFilesLocation(newValue: Int) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setInt("SETTINGS_LOG_FILES_LOCATION", newValue)
        }

        val preppingLabels: String
            get() = SettingsStore.getString("SETTINGS_PRINTERS_PREPPING_LABELS") ?: defaultLabelRight

        val logFilesLocation: Int
            get() {
                val defaultLocation =
                    if (FileStorage.isSecondaryStorageAvailable(SubWayApplication.getAppContext())) 1 else 0
                return TerminalPrefs.get2(SubWayApplication.getAppContext())
                    .getInt("SETTINGS_LOG_FILES_LOCATION", defaultLocation)
            }

        val autoImportBreadReport: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_AUTO_IMPORT_BREAD_REPORT") ?: defaultAutoImportBreadReport

        fun setLogZyLogsInLogcat(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).isLogZyLogsInLogcat = newValue
        }

        val rightLabelSize: LabelSizeModel
            get() {
                val labelSize = SettingsStore.getString("SETTINGS_PRINTERS_LABEL_SIZE_RIGHT")
                return LabelSizeModel.Companion.fromString(labelSize.orEmpty())
                    ?: defaultLabelSizeRight
            }

        val logZyLogsInLogcat: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isLogZyLogsInLogcat

        val endUserSessionSwitching: Boolean
            get() = SettingsStore.getBoolean("SETTINGS_END_USER_SESSION_SWITCHING_MODULE") ?: false

        fun setTasksTimeSensitive(newValue: Boolean) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setBoolean(TerminalPrefs.KEY_TASKS_TIME_SENSITIVE, newValue)
        }

        val timerLabels: String
            get() = SettingsStore.getString("SETTINGS_PRINTERS_TIMER_LABELS") ?: defaultLabelTimer

        val isTasksTimeSensitive: Boolean
            get() {
                var timeSensitive = false
                // Outside debuggable builds this is always false, whatever setTasksTimeSensitive
                // stored.
                if (SubWayApplication.isDebuggable) {
                    timeSensitive = TerminalPrefs.get2(SubWayApplication.getAppContext())
                        .getBoolean(TerminalPrefs.KEY_TASKS_TIME_SENSITIVE, false)
                }
                return timeSensitive
            }

        val quickStartBakingSchedule: Boolean
            get() {
                val number = storeNumber
                // Per-store key: store number 123 gives the base key followed by 123. With no
                // store the bare base key is used, so every store-less read shares it.
                return SettingsStore.getBoolean("USER_DEFAULTS_QUICK_START_STARTUP_BAKING_SCHEDULE" + number) ?: false
            }

        fun setManualSalesData(newValue: String?) {
            SettingsStore.saveSetting("USER_DEFAULTS_MANUAL_SALES_DATA", newValue)
        }

        val allowBiometricSignIn: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_ALLOW_BIOMETRIC_SIGN_IN") ?: defaultBiometricSignIn

        /**
         * Has no fallback: null when nothing is stored.
         */
        val manualSalesData: String?
            get() = SettingsStore.getString("USER_DEFAULTS_MANUAL_SALES_DATA")

        val quickStartPreppingSchedule: Boolean
            get() {
                val number = storeNumber
                // Same per-store scheme as quickStartBakingSchedule; setQuickStartPreppingSchedule
                // builds the key from the same storeNumber, so a store change switches to another
                // stored flag.
                return SettingsStore.getBoolean("USER_DEFAULTS_QUICK_START_STARTUP_PREPPING_SCHEDULE" + number) ?: false
            }

        fun setMediaAutoDownload(newValue: Boolean) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setBoolean("SETTINGS_MEDIA_AUTO_DOWNLOAD", newValue)
        }

        // The built-in printer types are always appended to the allowed list.
        val allowedPrinters: String
            get() {
                // A stored null uses defaultAllowedPrinters, but a stored empty string is kept,
                // and the first appended name then gets no leading comma. Each of the three fixed
                // names is appended only if the text does not already contain it as a substring,
                // so a longer entry that includes DB also suppresses the DB entry. With the
                // default list none of the three is present, and all three are appended, each
                // after a comma.
                var s = SettingsStore.getString("USER_DEFAULTS_ALLOWED_PRINTERS") ?: defaultAllowedPrinters
                if (!s.contains("GoLbael")) {
                    s += if (s.isNotEmpty()) ",GoLbael" else "GoLbael"
                }
                if (!s.contains("DB")) {
                    s += if (s.isNotEmpty()) ",DB" else "DB"
                }
                return if (!s.contains("Zebra")) {
                    s + (if (s.isNotEmpty()) ",Zebra" else "Zebra")
                } else {
                    s
                }
            }

        // Auto download is off when both the media and media library licenses are disabled.
        val mediaAutoDownload: Boolean
            get() {
                val licenses: LicensingModuleConfiguration? =
                    LicensingInfo.getLicenses(SubWayApplication.getAppContext())
                val media: ModuleConfiguration? = licenses?.media
                // Media counts as disabled only when the licenses and their media entry exist and
                // enabled is false; a missing entry or a null enabled counts as not disabled.
                val mediaDisabled = if (licenses != null && media != null) {
                    media.enabled == false
                } else {
                    false
                }
                if (mediaDisabled) {
                    val mediaLibrary: ModuleConfiguration? = licenses?.mediaLibrary
                    // Even then, auto download is forced off only when a media library entry
                    // exists with enabled false. If that entry is missing, the stored setting
                    // decides as usual, with true as its fallback.
                    if (mediaLibrary != null && mediaLibrary.enabled == false) {
                        return false
                    }
                }
                return TerminalPrefs.get2(SubWayApplication.getAppContext())
                    .getBoolean("SETTINGS_MEDIA_AUTO_DOWNLOAD", true)
            }

        val subtempEnabled: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_SUBTEMP_ENABLED") ?: false

        val timeoutSeconds: Int
            get() {
                val defaultTimeout = defaultTimeoutSeconds
                val timeout = SettingsStore.getInt("USER_DEFAULTS_TIMEOUT_KEY")
                // A stored 0 is treated as no value, so after setTimeoutSeconds(0) this returns
                // 300.
                return if (timeout != null && timeout != 0) timeout else defaultTimeout
            }

        fun setLeftLabelSize(newValue: LabelSizeModel) {
            SettingsStore.saveSetting("SETTINGS_PRINTERS_LABEL_SIZE_LEFT", newValue.toNonLocalizedString())
        }

        fun setMediaFilesLocation(newValue: Int) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setInt("SETTING_MEDIA_FILES_LOCATION", newValue)
        }


        val appLocale: String
            get() {
                // isLanguageUseSystemDefault receives the negated enterprise flag. When it returns
                // true, the localized system_default text is returned instead of a locale name.
                // Otherwise the stored language tag, en-US if none, is turned into a display name
                // by localeDisplayName.
                return if (AppPreferences.get(SubWayApplication.getAppContext())
                        .isLanguageUseSystemDefault(!BrandFlags.isEnterpriseBrand())
                ) {
                    SubWayApplication.getAppContext().getString(R.string.system_default)
                } else {
                    localeDisplayName(
                        TerminalPrefs.get2(SubWayApplication.getAppContext())
                            .getString("PREFS_APP_LOCALE", "en-US")
                    )
                }
            }

        val mediaFilesLocation: Int
            get() {
                val defaultLocation =
                    if (FileStorage.isSecondaryStorageAvailable(SubWayApplication.getAppContext())) 1 else 0
                return TerminalPrefs.get2(SubWayApplication.getAppContext())
                    .getInt("SETTING_MEDIA_FILES_LOCATION", defaultLocation)
            }

        fun setPreppingLabels(newValue: String) {
            SettingsStore.saveSetting("SETTINGS_PRINTERS_PREPPING_LABELS", newValue)
        }

        fun setPredictionPercentagesEnabled(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_PREDICTION_PERCENTAGES_ENABLED", newValue)
        }

        val askEmployeesBeforeCounting: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_ASK_EMPLOYEES_TO_COUNT_BEFORE") ?: defaultAskEmployeesBeforeCounting

        fun getLabelSizes(): ArrayList<LabelSizeModel> {
            // Builds a new list on each call with six fixed sizes, ids 1, 2, 3, 5, 6 and 7, four
            // in inches and two in millimetres, so callers may change the returned list without
            // affecting later calls.
            val list = ArrayList<LabelSizeModel>()
            list.add(LabelSizeModel(1, "2", "2", "in"))
            list.add(LabelSizeModel(2, "2", "1", "in"))
            list.add(LabelSizeModel(3, "2", "0.8", "in"))
            list.add(LabelSizeModel(5, "51", "55", "mm"))
            list.add(LabelSizeModel(6, "55", "22", "mm"))
            list.add(LabelSizeModel(7, "1.2", "1.1", "in"))
            return list
        }

        fun setRightLabelSize(newValue: LabelSizeModel) {
            SettingsStore.saveSetting("SETTINGS_PRINTERS_LABEL_SIZE_RIGHT", newValue.toNonLocalizedString())
        }

        fun setCollapseOnHandCount(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_COLLAPSE_ON_HAND_COUNT_CATEGORIES", newValue)
        }

        val askEmployeesBeforeBaking: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_ASK_EMPLOYEES_TO_COUNT_BEFORE_BAKING") ?: defaultAskEmployeesBeforeBaking

        val predictionPercentagesEnabled: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_PREDICTION_PERCENTAGES_ENABLED") ?: defaultPredictionPercentagesEnabled

        fun setTimerLabels(newValue: String) {
            SettingsStore.saveSetting("SETTINGS_PRINTERS_TIMER_LABELS", newValue)
        }

        fun setManualPredictionsLogicChange(newValue: Boolean) {
            SettingsStore.putBoolean("PREPPING_SETTINGS_MANUAL_PREDICTIONS_LOGIC_CHANGE", newValue)
        }

        val automaticRecurringSync: Boolean
            get() {
                // Only debuggable builds read the stored value; release builds always report true,
                // even after setAutomaticRecurringSync(false) has stored false.
                return if (SubWayApplication.isDebuggable) {
                    AppPreferences.get(SubWayApplication.getAppContext()).automaticRecurringSync
                } else {
                    true
                }
            }

        val collapseOnHandCount: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_COLLAPSE_ON_HAND_COUNT_CATEGORIES") ?: defaultCollapseHandCountCategories

        fun setAllowBiometricSignIn(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_ALLOW_BIOMETRIC_SIGN_IN", newValue)
        }

        fun setPrepThawAlphabetical(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_PREP_THAW_ALPHABETICAL_ORDER", newValue)
        }

        /**
         * Only the DISABLE state reads as false; UNSET and SET both read as true.
         */
        val fingerprintAllowed: Boolean
            get() = TerminalPrefs.get2(SubWayApplication.getAppContext())
                .getFingerprintState() != "DISABLE"

        val manualPredictionsLogicChange: Boolean
            get() = SettingsStore.getBoolean("PREPPING_SETTINGS_MANUAL_PREDICTIONS_LOGIC_CHANGE") ?: defaultManualPredictionsLogicChange

        fun setAllowedPrinters(newValue: String?) {
            SettingsStore.saveSetting("USER_DEFAULTS_ALLOWED_PRINTERS", newValue)
        }

        fun setPreppingSuggestionsPercentage(newValue: Double) {
            SettingsStore.putDouble("PREPPING_SUGGESTIONS_PERCENTAGE", newValue)
        }

        val bottlesOneLabelPrint: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_BOTTLES_ONE_LABEL_PRINT") ?: defaultBottlesOneLabelPrint

        val prepThawAlphabetical: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_PREP_THAW_ALPHABETICAL_ORDER") ?: defaultPrepThawAlphabetical

        fun setTimeoutSeconds(newValue: Int) {
            SettingsStore.putInt("USER_DEFAULTS_TIMEOUT_KEY", newValue)
        }

        fun setPreppingTimer(newValue: Int) {
            // Zero is never stored, so the previous timer remains; preppingTimer likewise treats a
            // stored 0 as 5.
            if (newValue != 0) {
                SettingsStore.putInt("USER_DEFAULTS_PREPPING_TIMER", newValue)
            }
        }

        /**
         * A missing list gives a new empty list; setValue accepts this key but stores nothing.
         */
        val breadPrintingLabel: ArrayList<Boolean>
            get() = SettingsStore.getBooleanList("USER_DEFAULTS_BREAD_PRINTING_LABEL") ?: ArrayList()

        /**
         * Zero when nothing is stored; setValue accepts only a Double for this key, so an Int or
         * Float value is ignored.
         */
        val preppingSuggestionsPercentage: Double
            get() = SettingsStore.getDouble("PREPPING_SUGGESTIONS_PERCENTAGE") ?: 0.0

        fun setLocale(value: String) {
            LocaleManager(SubWayApplication.getAppContext()).saveLanguage(value)
        }

        fun setManagementPrintBlocking(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).isManagementPrintBlocking = newValue
        }

        val capitalizeTitle: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_CAPITALIZE_TITLE") ?: false

        val preppingTimer: Int
            get() {
                val defaultTimer = defaultPreppingTimer
                val timer = SettingsStore.getInt("USER_DEFAULTS_PREPPING_TIMER")
                // Falls back to 5 when the stored timer is missing or 0.
                return if (timer != null && timer != 0) timer else defaultTimer
            }

        fun setAskEmployeesBeforeCounting(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_ASK_EMPLOYEES_TO_COUNT_BEFORE", newValue)
        }

        fun setPrintBreadLabel(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_PRINT_BREAD_LABEL", newValue)
        }

        val titleCharacters: Int
            get() = SettingsStore.getInt("USER_DEFAULTS_TITLE_CHARACTERS") ?: defaultTitleCharacters

        val managementPrintBlocking: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isManagementPrintBlocking

        fun setAskEmployeesBeforeBaking(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_ASK_EMPLOYEES_TO_COUNT_BEFORE_BAKING", newValue)
        }

        // Location opening time shifted by the portal's task grace period.
        val taskGraceEndTime: org.threeten.bp.LocalTime?
            get() {
                // Returns null when TaskGracePeriod is missing or not an integer, or when the
                // opening time cannot be parsed. Otherwise the period is added as minutes: opening
                // time 06:00 with grace 30 gives 06:30, and 23:50 plus 30 gives 00:20 because
                // LocalTime.plusMinutes wraps at midnight.
                var gracePeriod = NomeSettingsCache.getSetting("TaskGracePeriod")
                if (gracePeriod == null) {
                    gracePeriod = ""
                }
                if (gracePeriod.isNotEmpty()) {
                    try {
                        val period = gracePeriod.toInt()
                        val openingTime = locationOpeningTime
                        return openingTime?.plusMinutes(period.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return null
                    }
                }
                return null
            }

        val printBreadLabel: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_PRINT_BREAD_LABEL") ?: defaultPrintBreadLabel

        fun setAutoImportBreadReport(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_AUTO_IMPORT_BREAD_REPORT", newValue)
        }

        fun setPrintingContrast(newValue: Int) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setInt("SETTINGS_TRANSACT_PRINTING_CONTRAST", newValue)
        }

        val taskGracePeriod: Int
            get() {
                var gracePeriod = NomeSettingsCache.getSetting("TaskGracePeriod")
                if (gracePeriod == null) {
                    gracePeriod = ""
                }
                // A missing or non-integer grace period gives 0 after the parse error is printed;
                // taskGraceEndTime returns null in those same cases instead of 0.
                var period = 0
                if (gracePeriod.isNotEmpty()) {
                    try {
                        period = gracePeriod.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return period
            }

        fun setAutomaticRecurringSync(newValue: Boolean) {
            // The change is logged with the current time in milliseconds before it is stored, so
            // every call leaves a log entry, even when the value does not change.
            val message = "Automatic sync setting changed to $newValue"
            val simpleName = UserDefaultManager::class.java.simpleName
            AppLogger.info(message, simpleName, "time: " + System.currentTimeMillis())
            AppPreferences.get(SubWayApplication.getAppContext()).automaticRecurringSync = newValue
        }

        fun setPullToSync(newValue: Boolean) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setBoolean("SETTING_PULL_TO_SYNC", newValue)
        }

        val locationOpeningTime: org.threeten.bp.LocalTime?
            get() {
                // The portal opening time is parsed with LabelFormats.time24Format in a US POSIX
                // locale and turned into a LocalTime in the default zone. SimpleDateFormat parses
                // in that same zone, so 06:00 comes back as 06:00. Missing or unparsable text
                // gives null.
                var openingTime = NomeSettingsCache.getSetting("LocationOpeningTime")
                if (openingTime == null) {
                    openingTime = ""
                }
                var time: org.threeten.bp.LocalTime? = null
                if (openingTime.isNotEmpty()) {
                    try {
                        time = org.threeten.bp.DateTimeUtils.toInstant(
                            SimpleDateFormat(LabelFormats.time24Format, Locale("en", "US", "POSIX"))
                                .parse(openingTime)
                        ).atZone(org.threeten.bp.ZoneId.systemDefault()).toLocalTime()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return time
            }

        /**
         * Returns 70 when no contrast is stored in TerminalPrefs.
         */
        val printingContrast: Int
            get() = TerminalPrefs.get2(SubWayApplication.getAppContext())
                .getInt("SETTINGS_TRANSACT_PRINTING_CONTRAST", 70)

        fun setFingerprintAllowed(newValue: Boolean) {
            // Disabling writes DISABLE. Enabling writes SET only when BiometricKeyManager reports
            // usable biometrics, and UNSET otherwise. fingerprintAllowed reads both SET and UNSET
            // as true, so enabling on a device without biometrics still shows the option as on.
            if (!newValue) {
                TerminalPrefs.get2(SubWayApplication.getAppContext())
                    .setString(TerminalPrefs.KEY_FINGERPRINT_LOGIN, "DISABLE")
            } else {
                if (BiometricKeyManager(SubWayApplication.getAppContext()).canUseBiometrics()) {
                    TerminalPrefs.get2(SubWayApplication.getAppContext())
                        .setString(TerminalPrefs.KEY_FINGERPRINT_LOGIN, "SET")
                } else {
                    TerminalPrefs.get2(SubWayApplication.getAppContext())
                        .setString(TerminalPrefs.KEY_FINGERPRINT_LOGIN, "UNSET")
                }
            }
        }

        fun setQuickStartBakingSchedule(newValue: Boolean) {
            val number = storeNumber
            // Uses storeNumber as the suffix, matching quickStartBakingSchedule; after a store
            // change, reads and writes go to a different stored flag.
            SettingsStore.putBoolean("USER_DEFAULTS_QUICK_START_STARTUP_BAKING_SCHEDULE" + number, newValue)
        }

        val videoMaxSize: Int
            get() = AppPreferences.get(SubWayApplication.getAppContext()).videoInputSizeLimit

        val pullToSync: Boolean
            get() = TerminalPrefs.get2(SubWayApplication.getAppContext())
                .getBoolean("SETTING_PULL_TO_SYNC", true)

        fun setBottlesOneLabelPrint(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_BOTTLES_ONE_LABEL_PRINT", newValue)
        }

        fun setQuickStartPreppingSchedule(newValue: Boolean) {
            val number = storeNumber
            SettingsStore.putBoolean("USER_DEFAULTS_QUICK_START_STARTUP_PREPPING_SCHEDULE" + number, newValue)
        }

        val clearSearch: OptionSetFromPortalStatus
            get() {
                val prefs = TerminalPrefs.get2(SubWayApplication.getAppContext())
                // Unlike the other portal-backed options, this flag is stored as a TerminalPrefs
                // boolean rather than text. The timestamp alone still decides between the user's
                // value and PortalSettings.isClearSearchLabeling.
                val enabled = prefs.getBoolean("PREFS_CLEAR_SEARCH", false)
                val lastUpdated = prefs.getString("PREFS_CLEAR_SEARCH_LAST_UPDATED")
                val default = PortalSettings.isClearSearchLabeling()
                return if (lastUpdated.isEmpty()) {
                    OptionSetFromPortalStatus(default, true)
                } else {
                    OptionSetFromPortalStatus(enabled, false, lastUpdated)
                }
            }

        /**
         * Mirrors isOpsChecklistUsed and does not read the AppPreferences value that
         * setReadTimersFromPortal writes; getValue returns this for
         * DEV_USER_DEFAULTS_READ_TIMERS_FROM_PORTAL.
         */
        val readTimersFromPortal: Boolean
            get() = isOpsChecklistUsed

        fun setCapitalizeTitle(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_CAPITALIZE_TITLE", newValue)
        }

        fun setReadTimersFromPortal(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).setReadTimersFromPortal(newValue)
        }

        val masterSetting: String
            get() {
                // Brands that are neither ops nor enterprise always report OFF, so for them
                // isOpsChecklistUsed is false and opsChecklistMigratedDate reads the stored date.
                // Other brands read TerminalPrefs, with SERVER as the fallback.
                return if (!BrandFlags.isOpsBrand() && !BrandFlags.isEnterpriseBrand()) {
                    EnvironmentMode.OFF.name
                } else {
                    TerminalPrefs.get2(SubWayApplication.getAppContext())
                        .getString(TerminalPrefs.KEY_CONSUME_ADVANCED_CHECKLIST, EnvironmentMode.SERVER.name)
                }
            }

        val startPrintServer: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isStartWithApp

        fun setTitleCharacters(newValue: Int) {
            SettingsStore.putInt("USER_DEFAULTS_TITLE_CHARACTERS", newValue)
        }

        fun setStartPrintServer(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).isStartWithApp = newValue
        }

        /**
         * The port is read through PrintServerHelper.getPort, while setPortTcpIp writes
         * AppPreferences.tcpIpPort.
         */
        val portTcpIp: Int
            get() = PrintServerHelper.getPort(SubWayApplication.getAppContext())

        fun setVideoMaxSize(newValue: Int) {
            AppPreferences.get(SubWayApplication.getAppContext()).videoInputSizeLimit = newValue
        }

        fun setPortTcpIp(newValue: Int) {
            AppPreferences.get(SubWayApplication.getAppContext()).tcpIpPort = newValue
        }

        fun setClearSearch(newValue: OptionSetFromPortalStatus) {
            // Writes the boolean and the timestamp separately; a null lastUpdated stores empty
            // text, which sends clearSearch back to the portal default.
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setBoolean("PREFS_CLEAR_SEARCH", newValue.isEnabled)
            TerminalPrefs.get2(SubWayApplication.getAppContext()).setString(
                "PREFS_CLEAR_SEARCH_LAST_UPDATED",
                newValue.lastUpdated ?: ""
            )
        }

        fun setSaveLabelBitmap(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).isDevSaveLabelBitmap = newValue
        }

        val defaultKeyboardLabeling: String
            get() {
                val context = SubWayApplication.getAppContext()
                val tenant: TenantGoOps? = TenantGoOpsLoader.loadTenantGoOps(context)
                // equals with ignoreCase compares the tenant key with the tenant id resource. A
                // missing tenant makes the comparison false and gives ALPHANUMERIC_KEYBOARD. A
                // choice stored in TerminalPrefs overrides either default.
                val default = if (tenant?.key.equals(context.getString(R.string.kroger_tenant_id), true)) {
                    "NUMERIC_KEYBOARD"
                } else {
                    "ALPHANUMERIC_KEYBOARD"
                }
                return TerminalPrefs.get2(context).getString("SETTINGS_DEFAULT_KEYBOARD_LABELING", default)
            }

        val fontFamily: String
            get() = defaultFontFamily

        fun setMasterSetting(newValue: String) {
            // Readers compare this text case-insensitively with the EnvironmentMode names ON, OFF
            // and SERVER. Any other text makes isOpsChecklistUsed false and makes
            // opsChecklistMigratedDate read the portal date. It only takes effect for ops or
            // enterprise brands.
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setString(TerminalPrefs.KEY_CONSUME_ADVANCED_CHECKLIST, newValue)
        }

        fun setSdCardThreshold(newValue: Float) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setFloat("SETTINGS_SD_CARD_THRESHOLD", newValue)
        }

        /**
         * Same as the application's isDebuggable flag; the debug-only gates in this class read
         * that flag directly.
         */
        val isDevModeEnabled: Boolean
            get() = SubWayApplication.isDebuggable

        val saveLabelBitmap: Boolean
            get() = AppPreferences.get(SubWayApplication.getAppContext()).isDevSaveLabelBitmap

        fun setDefaultKeyboardLabeling(newValue: String) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setString("SETTINGS_DEFAULT_KEYBOARD_LABELING", newValue)
        }

        fun setSendEmail(newValue: Boolean) {
            AppPreferences.get(SubWayApplication.getAppContext()).isEmailFromDeviceClient = newValue
        }

        /**
         * Exposes the 300-second fallback used by timeoutSeconds.
         */
        fun getDefaultTimeoutSeconds(): Int = defaultTimeoutSeconds

        /** Kept per store in the list of stores whose prepping settings are not posted yet. */
        fun setPrepSettingsPosted(posted: Boolean) {
            // Passes the flag straight to PreppingScheduler.setStoreFilter with the application
            // context; nothing is written to SettingsStore here.
            PreppingScheduler.setStoreFilter(SubWayApplication.getAppContext(), posted)
        }

        /** Real print data on: the printed items come from the print reports, not samples. */
        fun isEnabled(): Boolean = isRealPrintData
        /**
         * Reads the portal flag TimerLabelTemplates, compared case-insensitively with true; a
         * missing setting reads as false.
         */
        fun isTimerLabelTemplatesEnabled(): Boolean =
            NomeSettingsCache.getSetting("TimerLabelTemplates").equals("true", true)
        /**
         * False until a boolean is stored under the kiosk-mode key in SettingsStore.
         */
        val isKioskModeAllowed: Boolean
            get() = SettingsStore.getBoolean("SETTINGS_TIMERS_KIOSK_MODE_ALLOWED") ?: false
        /** The report sessions block printing while an overdue report is open (the print blocking setting). */
        fun isPrintQueueEmpty(): Boolean = managementPrintBlocking
        /**
         * True when no tenant loads, or when its key is null or empty.
         */
        fun isDefaultTenant(): Boolean =
            TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext())?.key.isNullOrEmpty()

        /** The small label size is chosen in the label size selection. */
        val isSmallLabelSize: Boolean
            get() = SettingsStore.getBoolean("USER_DEFAULTS_LABEL_SIZE_SELECTION") ?: false

        /**
         * Both this flag and isHideCompletedTasks fall back to false when nothing is stored;
         * neither key has a case in setValue or getValue.
         */
        fun allowPrintingWithoutSdk(): Boolean =
            SettingsStore.getBoolean("DEV_USER_DEFAULTS_ALLOW_PRINTING_WITHOUT_SDK") ?: false
        fun isHideCompletedTasks(): Boolean =
            SettingsStore.getBoolean("SETTINGS_CHECKLIST_HIDE_COMPLETED_TASKS") ?: false
        /** Reloads the portal settings that several of these values are read from. */
        fun refresh() = NomeSettingsCache.loadAll()
        fun setSettingsLoaded(newValue: Boolean) {
            SettingsStore.putBoolean("USER_DEFAULTS_PREPPING_SETTINGS_LOADED", newValue)
        }
    }
}
