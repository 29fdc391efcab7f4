package inventory.response

import app.inventory2.InventoryInfoDto
import com.google.gson.annotations.SerializedName

/**
 * Result of the store inventory list query.
 */
data class InventoryInfoPayload(
    @SerializedName("inventories")
    val inventories: List<InventoryInfoDto>?
)
