/*
 * A Room row for one baking or retarding quantity, with its own key and links to a schedule, a
 * user and an inventory item, that can also be sent in a Parcel. The Parcel constructor and
 * writeToParcel must handle the same seven values in the same order, and CREATOR rebuilds
 * instances from that layout.
 */
package com.bridabex.goops.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bridabex.goops.database.entity.sync.BaseSyncModel
import com.google.gson.annotations.SerializedName

@Entity(tableName = Entities.BAKING_RETARDING_ITEM_TABLE)
class BakingRetardingItem() : BaseSyncModel() {

	@PrimaryKey
	lateinit var key: String
	var scheduleKey: String? = null
	var userKey: String? = null
	var inventoryKey: String? = null
	var quantityValue: Int? = 0
	@SerializedName("activeDate")
	var activeDate: String? = ""

	constructor(parcel: Parcel) : this() {
		// Because of the string template, a null read becomes the text "null" rather than a null
		// key.
		key = "${parcel.readString()}"
		scheduleKey = parcel.readString()
		userKey = parcel.readString()
		storeNumber = "${parcel.readString()}"
		inventoryKey = parcel.readString()
		// readValue pairs with writeValue, so a null quantity survives the round trip as null.
		quantityValue = parcel.readValue(Int::class.java.classLoader) as? Int
		activeDate = parcel.readString()
	}

	override fun toString(): String {
		return "BakingRetardingItem(key=$key, scheduleKey=$scheduleKey, userKey=$userKey, inventoryKey=$inventoryKey, quantityValue=$quantityValue)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(key)
		parcel.writeString(scheduleKey)
		parcel.writeString(userKey)
		parcel.writeString(storeNumber)
		parcel.writeString(inventoryKey)
		parcel.writeValue(quantityValue)
		parcel.writeString(activeDate)
	}

	override fun describeContents(): Int {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BakingRetardingItem> {
		override fun createFromParcel(parcel: Parcel): BakingRetardingItem {
			return BakingRetardingItem(parcel)
		}

		override fun newArray(size: Int): Array<BakingRetardingItem?> {
			return arrayOfNulls(size)
		}
	}

}
