/*
 * Carries one synced item record exactly as Gson reads it from JSON, with no conversion step.
 * Dates stay as strings, and every numeric field is declared non-nullable except eveningLeft. The
 * data class supplies equality, copying and a toString over all properties.
 */
package app.inventory2

import com.google.gson.annotations.SerializedName

/**
 * Properties from eveningLeft onward are var and can be reassigned after deserialization, while
 * the earlier ones stay fixed.
 */
data class SyncedBriroBexItemDto(
    @SerializedName("storeNumber") val storeNumber: String,
    @SerializedName("nomeStoreNumber") val nomeStoreNumber: String,
    @SerializedName("itemKey") val itemKey: String,
    @SerializedName("menuKey") val menuKey: String,
    @SerializedName("variantParentKey") val variantParentKey: String,
    @SerializedName("unitPrice") val unitPrice: Double,
    @SerializedName("reportDate") val reportDate: String,
    @SerializedName("itemName") val itemName: String,
    @SerializedName("submittedAt") val submittedAt: String,
    @SerializedName("shelfLife") val shelfLife: Int,
    @SerializedName("made") val made: Int,
    @SerializedName("badLabels") val badLabels: Int,
    @SerializedName("carriedOverFromPreviousDay") val carriedOverFromPreviousDay: Int,
    @SerializedName("eveningLeft") var eveningLeft: Int?,
    @SerializedName("morningLeft") var morningLeft: Int,
    @SerializedName("packagesSold") var packagesSold: Int,
    @SerializedName("salesAmount") var salesAmount: Double,
    @SerializedName("throwAway") var throwAway: Int,
    @SerializedName("carryOver") var carryOver: Int,
    @SerializedName("itemCode") var itemCode: String?,
    @SerializedName("categoryKey") var categoryKey: String?,
    @SerializedName("categoryName") var categoryName: String?,
    @SerializedName("eveningLeftDate") var eveningLeftDate: String?
)
