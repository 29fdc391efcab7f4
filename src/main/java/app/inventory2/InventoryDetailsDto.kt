/*
 * Gson-mapped payload with a report's item and location status lists, either of which may be null.
 */
package app.inventory2

import com.google.gson.annotations.SerializedName

data class InventoryDetailsDto(
    //List of inventory items
    @SerializedName("nomeItems")
    val nomeItems: List<InventoryItemDto>?,
    @SerializedName("locationStatuses")
    val locationStatuses: List<LocationStatusDto>?
)
