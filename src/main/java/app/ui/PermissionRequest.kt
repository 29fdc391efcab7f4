/*
 * Defines the app's runtime permission requests as enum entries, each holding a numeric request
 * code and resolving through permissionInfo to a RuntimePermission spec built in the companion
 * object. Each spec bundles a request code, the Android manifest permission names to ask for,
 * localized title and explanation texts, and three boolean flags passed straight to
 * RuntimePermission. The specs are created once, when the enum class initializes, by reading
 * strings through the application context. The getter only hands back those stored objects.
 */
package app.ui

import android.Manifest
import android.content.Context
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import permission.RuntimePermission

/**
 * The request codes are all distinct and run from 500 to 511, with 501 and 507 unused. The code a
 * spec actually carries comes from the entry named inside that spec, which for CAMERA_PREPPING is
 * not its own.
 */
enum class PermissionRequest(val requestCode: Int) {

    /**
     * Generic phone state permission
     */
    READ_PHONE_STATE_GENERIC(500),

    /**
     * Location permission for the weather
     */
    LOCATION_WEATHER(502),

    /**
     * Location permission for the checklist
     */
    LOCATION_CHECKLIST(503),

    /**
     * Camera permission for prepping, uses the same request as the camera scan
     */
    CAMERA_PREPPING(504),

    /**
     * Camera permission for the checklist
     */
    CAMERA_CHECKLIST(505),

    /**
     * Generic external storage permission
     */
    READ_WRITE_EXTERNAL_STORAGE_GENERIC(506),

    /**
     * Camera scan permission for the login
     */
    CAMERA_LOGIN(508),

    /**
     * Phone state permission for the timers
     */
    READ_PHONE_STATE_TIMERS(509),

    /**
     * Location permission for printing
     */
    LOCATION_PRINTING(510),

    /**
     * Bluetooth permissions for printing
     */
    BLUETOOTH(511);

    /**
     * The when is exhaustive over all ten entries, so adding an entry fails to compile until it is
     * mapped here. Each spec is a single stored instance, so entries that map to the same spec get
     * the same object back.
     */
    val permissionInfo: RuntimePermission
        get() = when (this) {
            LOCATION_WEATHER -> locationWeatherSpec
            // The checklist location spec has its own title but passes the weather explanation
            // strings in all three explanation slots. It asks for the same coarse and fine
            // location pair, with the same three false flags, as the weather spec.
            LOCATION_CHECKLIST -> locationChecklistSpec
            // CAMERA_PREPPING shares cameraScanSpec, which is built with CAMERA_LOGIN.requestCode.
            // The spec returned here therefore carries 508, not this entry's own 504.
            CAMERA_PREPPING -> cameraScanSpec
            CAMERA_LOGIN -> cameraScanSpec
            // The checklist camera spec passes null in the slot that other specs fill from a
            // pre_explanation string. It uses checklist-specific texts for the two denied cases
            // and the flags true, true, false, the same as the scan spec.
            CAMERA_CHECKLIST -> cameraChecklistSpec
            READ_PHONE_STATE_GENERIC -> readPhoneStateSpec
            READ_PHONE_STATE_TIMERS -> readPhoneStateTimersSpec
            READ_WRITE_EXTERNAL_STORAGE_GENERIC -> externalStorageSpec
            // The printing location spec asks for the same coarse and fine pair as the other
            // location specs, using printing strings. Its last flag is true, while both other
            // location specs pass false.
            LOCATION_PRINTING -> locationPrintingSpec
            // The Bluetooth spec asks for BLUETOOTH_SCAN, BLUETOOTH_CONNECT and BLUETOOTH in one
            // request under code 511, with flags true, false, true.
            BLUETOOTH -> bluetoothSpec
        }

    /**
     * Companion fields are initialized during the enum class's static initialization, after every
     * entry already exists, which is why the specs below can read entries' requestCode. As a
     * result, every getString call here runs on first use of the enum. The application context
     * must be reachable at that point, and the texts are kept from then on rather than re-read.
     */
    companion object {
        /**
         * This is a getter, so the context is fetched again on each access; it is only read while
         * the specs below are built.
         */
        private val appContext: Context get() = SubWayApplication.getAppContext()


        /**
         * This is the only spec whose pre-explanation is not formatted with the app name. It
         * passes null for both denied-case texts and is built with code 509.
         */
        private val readPhoneStateTimersSpec = RuntimePermission(
            READ_PHONE_STATE_TIMERS.requestCode,
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            appContext.getString(R.string.permission_read_phone_state_timers_title),
            appContext.getString(R.string.permission_read_phone_state_timers_pre_explanation),
            null,
            null,
            false,
            false,
            true
        )


        /**
         * Asks for write and read external storage together under code 506. Each explanation text
         * is run through String.format with the R.string.app_name_database string as its single
         * argument, so a placeholder in the resource receives that name.
         */
        private val externalStorageSpec = RuntimePermission(
            READ_WRITE_EXTERNAL_STORAGE_GENERIC.requestCode,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            appContext.getString(R.string.permission_external_storage_title),
            appContext.getString(R.string.permission_external_storage_pre_explanation).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_external_storage_post_explanation_partially_denied).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_external_storage_post_explanation_permanently_denied).format(appContext.getString(R.string.app_name_database)),
            false,
            false,
            true
        )


        /**
         * Asks for the same READ_PHONE_STATE permission as the timers spec but under code 500,
         * with all three explanation texts formatted with the app name. The two phone-state
         * entries therefore get separate specs.
         */
        private val readPhoneStateSpec = RuntimePermission(
            READ_PHONE_STATE_GENERIC.requestCode,
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            appContext.getString(R.string.permission_read_phone_state_title),
            appContext.getString(R.string.permission_read_phone_state_pre_explanation).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_read_phone_state_post_explanation_partially_denied).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_read_phone_state_post_explanation_permanently_denied).format(appContext.getString(R.string.app_name_database)),
            false,
            false,
            true
        )


        /**
         * Built with CAMERA_LOGIN's code 508 and shared by CAMERA_LOGIN and CAMERA_PREPPING. It
         * passes null in the pre-explanation slot and the flags true, true, false.
         */
        private val cameraScanSpec = RuntimePermission(
            CAMERA_LOGIN.requestCode,
            arrayOf(Manifest.permission.CAMERA),
            appContext.getString(R.string.permission_camera_scan_title),
            null,
            appContext.getString(R.string.permission_camera_scan_post_explanation_partially_denied).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_camera_scan_post_explanation_permanently_denied).format(appContext.getString(R.string.app_name_database)),
            true,
            true,
            false
        )


        /**
         * This is the camera use for the checklist screen
         */
        private val cameraChecklistSpec = RuntimePermission(
            CAMERA_CHECKLIST.requestCode,
            arrayOf(Manifest.permission.CAMERA),
            appContext.getString(R.string.permission_camera_checklist_title),
            null,
            appContext.getString(R.string.permission_camera_checklist_post_explanation_partially_denied).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_camera_checklist_post_explanation_permanently_denied).format(appContext.getString(R.string.app_name_database)),
            true,
            true,
            false
        )


        /**
         * This is the location for the checklist, it reuses the weather explanations
         */
        private val locationChecklistSpec = RuntimePermission(
            LOCATION_CHECKLIST.requestCode,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            appContext.getString(R.string.permission_checklist_location_title),
            appContext.getString(R.string.permission_weather_location_pre_explanation).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_weather_location_pre_explanation_partially_denied).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_weather_location_pre_explanation_permanently_denied).format(appContext.getString(R.string.app_name_database)),
            false,
            false,
            false
        )


        /**
         * This is the location for the weather
         */
        private val locationWeatherSpec = RuntimePermission(
            LOCATION_WEATHER.requestCode,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            appContext.getString(R.string.permission_weather_location_title),
            appContext.getString(R.string.permission_weather_location_pre_explanation).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_weather_location_pre_explanation_partially_denied).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_weather_location_pre_explanation_permanently_denied).format(appContext.getString(R.string.app_name_database)),
            false,
            false,
            false
        )


        /**
         * This is the location required for printing
         */
        private val locationPrintingSpec = RuntimePermission(
            LOCATION_PRINTING.requestCode,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            appContext.getString(R.string.permission_printing_location_title),
            appContext.getString(R.string.permission_printing_location_pre_explanation).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_printing_location_post_explanation_partially_denied).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_printing_location_post_explanation_permanently_denied).format(appContext.getString(R.string.app_name_database)),
            false,
            false,
            true
        )


        /**
         * This is for bluetooth used when printing
         */
        private val bluetoothSpec = RuntimePermission(
            BLUETOOTH.requestCode,
            arrayOf(
               Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH
            ),
            appContext.getString(R.string.permission_printing_bluetooth_scan_title),
            appContext.getString(R.string.permission_printing_bluetooth_scan_pre_explanation).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_printing_bluetooth_scan_post_explanation_partially_denied).format(appContext.getString(R.string.app_name_database)),
            appContext.getString(R.string.permission_printing_bluetooth_scan_post_explanation_permanently_denied).format(appContext.getString(R.string.app_name_database)),
            true,
            false,
            true
        )
    }
}
