/*
 * Result of posting an inventory: numeric status and message are public, while inventoryFileId is
 * private.
 */
package inventory.response

import com.google.gson.annotations.SerializedName

data class PostInventoryResponse(
	@SerializedName("status")
	val status: Int,
	@SerializedName("statusMessage")
	val statusMessage: String,
	@SerializedName("inventoryFileId")
	private val inventoryFileId: Int,
)
