package app.request

import app.inventory2.InventoryTemplateDto
import com.google.gson.annotations.SerializedName

/**
 * Body that updates one inventory template on the server; forceOverwrite replaces a newer server
 * version.
 */
data class PutInventoryTemplateRequest(
    @SerializedName("templateKey")
    val templateKey: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("data")
    val data: InventoryTemplateDto,
    @SerializedName("forceOverwrite")
    val forceOverwrite: Boolean
)
