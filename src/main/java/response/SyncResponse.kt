package response

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the nome sync server's replies; result holds the call's own payload.
 */
class SyncResponse<T>(
    @SerializedName("result")
    val result: T
)
