package app.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the store inventory list query: inventories of the given item and inventory type
 * updated from fromSyncDate on; toSyncDate bounds the window only when it is given.
 */
data class InventoryListRequest(
    @SerializedName("fromSyncDate")
    val fromSyncDate: String,
    @SerializedName("toSyncDate")
    val toSyncDate: String? = null,
    @SerializedName("itemType")
    val itemType: String,
    @SerializedName("inventoryType")
    val inventoryType: String
)
