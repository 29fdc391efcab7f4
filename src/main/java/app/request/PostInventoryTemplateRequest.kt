package app.request

import app.inventory2.InventoryTemplateDto
import com.google.gson.annotations.SerializedName

/**
 * Body that creates one inventory template on the server.
 */
data class PostInventoryTemplateRequest(
    @SerializedName("templateKey")
    val templateKey: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("tenantId")
    val tenantId: String,
    @SerializedName("storeNumber")
    val storeNumber: String,
    @SerializedName("data")
    val data: InventoryTemplateDto
)
