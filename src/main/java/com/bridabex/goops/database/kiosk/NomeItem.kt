/*
 * Holds one kiosk menu item, with its names, shelf-life hours, combination limits and
 * descriptions, and passes it between Android components as a Parcelable. The secondary
 * constructor and writeToParcel must read and write the fields in the same order and encoding, and
 * CREATOR rebuilds instances from a Parcel. compareEntities merges selected values from a stored
 * copy into this item. getDataFromViewModel hands the item to a LabellingViewModel and blocks the
 * calling thread on the wrapped calls. identifier builds a key from both ids.
 */
package com.bridabex.goops.database.kiosk

import android.os.Parcel
import android.os.Parcelable
import com.bridabex.goops.database.entity.UpdatableEntity
import kotlinx.coroutines.runBlocking
import labelling.support.LabellingViewModel

/**
 * As a data class, equals, hashCode and copy cover every constructor property, and all of them are
 * mutable, so changing a field after the item is used as a map key or set element changes its
 * hash. minCombinations and maxCombinations default to 1 and isIngredient defaults to false when
 * not given.
 */
data class NomeItem(

        var id: String,
        var variantParentId: String,
        var printName: String? = null,
        var secPrintName: String? = null,
        var itemCode: String? = null,
        var displayName: String? = null,
        var secDisplayName: String? = null,
        var netWeightValue: String? = null,
        var netWeightUom: String? = null,
        var price: Float? = null,
        var shelfLifeHours: Float? = null,
        var variantParentName: String? = null,
        var secVariantParentName: String? = null,
        var labelTemplateId: String? = null,
        var menuStyleId: String? = null,
        var nutritionalPanelId: String? = null,
        var categoryId: String? = null,
        var isRemoved: Boolean = false,
        var order: Int = 0,
        var killShelfLifeHours: Float? = null,
        var defrostShelfLifeHours: Float? = null,
        var thawedShelfLifeHours: Float? = null,
        var heatedShelfLifeHours: Float? = null,
        var imageUrl: String? = null,
        var customShelfLifeHours: Float? = null,
        var minCombinations: Int? = 1,
        var maxCombinations: Int? = 1,
        var isIngredient: Boolean? = false,
        var racc: Int? = null,
        var minRaccPercentage: Int? = null,
        var maxRaccPercentage: Int? = null,
        var description: String? = null,
        var secDescription: String? = null,
        var prepDescription: String? = null,
        var useByDescription: String? = null
):
        UpdatableEntity,
        Parcelable {

    // Reads the fields back in exactly the order writeToParcel writes them, so adding, removing or
    // moving a field on only one side shifts every later read. Nullable Float, Int and Boolean
    // fields go through readValue, because writeValue stores a type tag that lets null round-trip.
    // The two ids go through toString() to satisfy their non-null types.
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readString(),
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    // Overwrites the template, menu style, nutritional panel, combination limits and image URL
    // with the stored row's values, even when those values are null. It fills the four
    // descriptions only where this item has none: a null description here with "Fresh" stored
    // gives "Fresh", while "New" here stays "New". Any other argument, including null, leaves this
    // item unchanged, and the method always returns this.
    override fun compareEntities(otherFromDatabase: UpdatableEntity?): UpdatableEntity {
        if(otherFromDatabase is NomeItem) {
            this.labelTemplateId = otherFromDatabase.labelTemplateId
            this.menuStyleId = otherFromDatabase.menuStyleId
            this.nutritionalPanelId = otherFromDatabase.nutritionalPanelId
            this.minCombinations = otherFromDatabase.minCombinations
            this.maxCombinations = otherFromDatabase.maxCombinations
            this.imageUrl = otherFromDatabase.imageUrl
            if(description == null) this.description = otherFromDatabase.description
            if(secDescription == null) this.secDescription = otherFromDatabase.secDescription
            if(useByDescription == null) this.useByDescription = otherFromDatabase.useByDescription
            if(prepDescription == null) this.prepDescription = otherFromDatabase.prepDescription
        }
        return this
    }

    // With a null view model nothing happens. Each runBlocking waits on the calling thread for its
    // call to finish, so setMenuForItem completes before loadItem runs, and saveItem completes
    // before addRecipeSizeAssoc starts. The save and the association happen only when the view
    // model already contains this variant parent. Otherwise the item is attached with an empty
    // list and nomeItemRecipeSizeAssoc is ignored.
    fun getDataFromViewModel(
            labelingViewModel: LabellingViewModel?,
            menuId: String? = null,
            nomeItemRecipeSizeAssoc: NomeItemRecipeSizeAssoc? = null) {

        runBlocking {
            labelingViewModel?.setMenuForItem(menuId, this@NomeItem)
        }

        labelingViewModel?.loadItem(
                this.id,
                this.variantParentId)

        if (labelingViewModel?.containsVariantParent(this.variantParentId) == true) {
            runBlocking {
                labelingViewModel?.saveItem(this@NomeItem, isEdit = false, items = ArrayList())
            }
            runBlocking {
                labelingViewModel?.addRecipeSizeAssoc(
                        nomeItemRecipeSizeAssoc)
            }
        } else {
            labelingViewModel?.attachItem(this, ArrayList())
        }
    }

    // Joins the two ids with no separator, so id "A1" and variantParentId "P7" give "A1P7".
    fun identifier(): String {
        return this.id + this.variantParentId
    }

    // The order of writes here defines the layout that the Parcel constructor reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(variantParentId)
        parcel.writeString(printName)
        parcel.writeString(secPrintName)
        parcel.writeString(itemCode)
        parcel.writeString(displayName)
        parcel.writeString(secDisplayName)
        parcel.writeString(netWeightValue)
        parcel.writeString(netWeightUom)
        // writeValue is used for the nullable numbers so that null survives the round trip.
        parcel.writeValue(price)
        parcel.writeValue(shelfLifeHours)
        parcel.writeString(variantParentName)
        parcel.writeString(secVariantParentName)
        parcel.writeString(labelTemplateId)
        parcel.writeString(menuStyleId)
        parcel.writeString(nutritionalPanelId)
        parcel.writeString(categoryId)
        // isRemoved is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        parcel.writeByte(if (isRemoved) 1 else 0)
        // order is written with writeInt because it is never null.
        parcel.writeInt(order)
        parcel.writeValue(killShelfLifeHours)
        parcel.writeValue(defrostShelfLifeHours)
        parcel.writeValue(thawedShelfLifeHours)
        parcel.writeValue(heatedShelfLifeHours)
        parcel.writeString(imageUrl)
        parcel.writeValue(customShelfLifeHours)
        parcel.writeValue(minCombinations)
        parcel.writeValue(maxCombinations)
        parcel.writeValue(isIngredient)
        parcel.writeValue(racc)
        parcel.writeValue(minRaccPercentage)
        parcel.writeValue(maxRaccPercentage)
        parcel.writeString(description)
        parcel.writeString(secDescription)
        parcel.writeString(prepDescription)
        parcel.writeString(useByDescription)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static CREATOR field when unparceling, and naming the companion object
    // CREATOR provides that field.
    companion object CREATOR : Parcelable.Creator<NomeItem> {
        override fun createFromParcel(parcel: Parcel): NomeItem {
            return NomeItem(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcel then fills with
         * items.
         */
        override fun newArray(size: Int): Array<NomeItem?> {
            return arrayOfNulls(size)
        }
    }

}
