/*
 * Generic envelope whose fields map to JSON keys message, status, statusCode and results, of which
 * only results is public.
 */
package inventory.response

import com.google.gson.annotations.SerializedName

/**
 * The bound T: Any keeps results from being declared nullable.
 */
class ApiResponse<out T: Any>(
	@SerializedName("message")
    private val message: String,
	@SerializedName("status")
    private val status: String,
	@SerializedName("statusCode")
    private val statusCode: Int?,
	@SerializedName("results")
    val results: T
)
