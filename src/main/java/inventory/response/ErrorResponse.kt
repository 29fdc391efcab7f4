/*
 * One error entry, a numeric code and message, mapped from JSON keys.
 */
package inventory.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
