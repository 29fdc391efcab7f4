/*
 * Describes one permission request: the Android permission strings asked for together under one
 * request code, the title and the explanation texts for each dialog, and flags for whether the
 * permission is optional, asked again after a denial, or explained before the system prompt.
 * Equality and hashing are written out so that the array is compared by its contents.
 */
package permission

import java.util.Arrays

data class RuntimePermission(
   val requestCode: Int,
   val androidPermissions: Array<String>,
   val permissionTitle: String,
   val preExplanationRationale: String?,
   val postExplanationRationalePartiallyDenied: String?,
   val postExplanationRationalePermanentlyDenied: String?,
   val insist: Boolean, // ask again after a denial even when the permission is optional
   val isOptional: Boolean, // permission is not required
   val requireExplanation: Boolean // show explanation in a dialog first before requesting permission
) {

    /**
     * Generated data-class equality would compare the array by reference. This version uses
     * Arrays.equals, so two instances built from separate arrays holding the same strings are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RuntimePermission

        if (requestCode != other.requestCode) return false
        if (!Arrays.equals(androidPermissions, other.androidPermissions)) return false
        if (permissionTitle != other.permissionTitle) return false
        if (preExplanationRationale != other.preExplanationRationale) return false
        if (postExplanationRationalePartiallyDenied != other.postExplanationRationalePartiallyDenied) return false
        if (postExplanationRationalePermanentlyDenied != other.postExplanationRationalePermanentlyDenied) return false
        if (insist != other.insist) return false
        if (isOptional != other.isOptional) return false
        return requireExplanation == other.requireExplanation
    }

    /**
     * Folds each property in with the factor 31 and uses Arrays.hashCode for the array, so
     * instances that equals treats as equal hash the same. Null texts add 0.
     */
    override fun hashCode(): Int {
        var result = requestCode
        result = 31 * result + Arrays.hashCode(androidPermissions)
        result = 31 * result + permissionTitle.hashCode()
        result = 31 * result + (preExplanationRationale?.hashCode() ?: 0)
        result = 31 * result + (postExplanationRationalePartiallyDenied?.hashCode() ?: 0)
        result = 31 * result + (postExplanationRationalePermanentlyDenied?.hashCode() ?: 0)
        result = 31 * result + insist.hashCode()
        result = 31 * result + isOptional.hashCode()
        result = 31 * result + requireExplanation.hashCode()
        return result
    }
}
