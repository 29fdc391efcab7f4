/*
 * Maps a versioned inventory template record to JSON keys; of its eight fields only data, an
 * InventoryTemplateDto, is public, while key, version, product type, feature, deletion flag and
 * timestamps stay private. As a data class, equals and toString still cover the private fields.
 */
package inventory.response

import app.inventory2.InventoryTemplateDto
import com.google.gson.annotations.SerializedName

data class GetInventoryTemplatesResponse(
    @SerializedName("key")
    private val key: String,
    @SerializedName("version")
    private val version: Int,
    @SerializedName("productType")
    private val productType: String,
    @SerializedName("feature")
    private val feature: String,
    @SerializedName("data")
    val data: InventoryTemplateDto,
    @SerializedName("isDeleted")
    private val isDeleted: Boolean,
    @SerializedName("createdOn")
    private val createdOn: String,
    @SerializedName("lastUpdated")
    private val lastUpdated: String,

    )
