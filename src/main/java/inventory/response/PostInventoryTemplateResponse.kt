/*
 * Carries an optional list of ErrorResponse entries, which Gson leaves null when the errors key is
 * absent.
 */
package inventory.response

import com.google.gson.annotations.SerializedName

data class PostInventoryTemplateResponse(
    @SerializedName("errors")
    val errors: List<ErrorResponse>?
) {
    companion object
}
