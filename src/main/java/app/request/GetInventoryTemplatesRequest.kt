package app.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the inventory template query: templates of the given item types and categories, and
 * only the given keys when keys is not null.
 */
data class GetInventoryTemplatesRequest(
    @SerializedName("itemTypes")
    val itemTypes: List<String>,
    @SerializedName("categories")
    val categories: List<String>,
    @SerializedName("keys")
    val keys: List<String>?
)
