/*
 * Maps each permission request kind to a RuntimePermission. buildRequest switches on the constant
 * and calls a private builder in the companion. That builder pairs the constant's request code
 * with the Android permission names and four user-facing strings read from the given Context's
 * resources. It also sets three fixed requirement flags.
 */
package permission2

import android.Manifest
import android.content.Context
import permission.RuntimePermission
import com.bridabex.subops.R

enum class PermissionRequestType(val requestCode: Int) {

    READ_WRITE_EXTERNAL_STORAGE_GENERIC_MEDIA(509),
    ACCESS_COARSE_FINE_LOCATION_GENERIC_MEDIA(510);

    companion object {

        /**
         * Location request: asks for both coarse and fine location, marks location and internet as
         * required, and marks bluetooth as not required.
         */
        private fun buildLocationRequest(context: Context): RuntimePermission {

            val requestCode = ACCESS_COARSE_FINE_LOCATION_GENERIC_MEDIA.requestCode
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
            // The strings are resolved when the request is built, so they follow the passed
            // Context's current locale and configuration.
            val title = context.getString(R.string.permission_location_title)
            val rationale = context.getString(R.string.permission_location_request_rationale)
            val rationaleDenyMinor =
                context.getString(R.string.permission_location_deny_minor_rationale)
            val rationaleDenyMajor =
                context.getString(R.string.permission_location_deny_major_rationale)
            val requiredBluetooth = false
            val requiredLocation = true
            val requiredInternet = true

            // The arguments are positional, so their order must match RuntimePermission's
            // constructor parameters. The three booleans could be swapped without any compile
            // error.
            return RuntimePermission(
                requestCode,
                permissions,
                title,
                rationale,
                rationaleDenyMinor,
                rationaleDenyMajor,
                requiredBluetooth,
                requiredLocation,
                requiredInternet
            )
        }

        /**
         * Storage request: mirrors the location builder with write and read external storage
         * permissions, and flags only internet as required.
         */
        private fun buildStorageRequest(context: Context): RuntimePermission {

            val requestCode = READ_WRITE_EXTERNAL_STORAGE_GENERIC_MEDIA.requestCode
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val title = context.getString(R.string.permission_external_storage_title)
            val rationale = context.getString(R.string.permission_external_storage_request_rationale)
            val rationaleDenyMinor =
                context.getString(R.string.permission_external_storage_deny_minor_rationale)
            val rationaleDenyMajor =
                context.getString(R.string.permission_external_storage_deny_major_rationale)
            val requiredBluetooth = false
            val requiredLocation = false
            val requiredInternet = true

            return RuntimePermission(
                requestCode,
                permissions,
                title,
                rationale,
                rationaleDenyMinor,
                rationaleDenyMajor,
                requiredBluetooth,
                requiredLocation,
                requiredInternet
            )
        }
    }

    /**
     * The when covers every constant without an else, so adding a constant without a matching
     * branch fails to compile.
     */
    fun buildRequest(context: Context): RuntimePermission = when (this) {
        READ_WRITE_EXTERNAL_STORAGE_GENERIC_MEDIA -> buildStorageRequest(context)
        ACCESS_COARSE_FINE_LOCATION_GENERIC_MEDIA -> buildLocationRequest(context)
    }
}
