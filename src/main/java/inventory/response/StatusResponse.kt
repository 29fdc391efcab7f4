/*
 * Generic wrapper pairing a private status string with a public result; unlike ApiResponse, T may
 * be nullable.
 */
package inventory.response

import com.google.gson.annotations.SerializedName

class StatusResponse<T>(
    @SerializedName("status")
    private val status: String,
    @SerializedName("result")
    val result: T
)
