/*
 * Holds one schedule entry (date, time, activity, type, status and product quantity maps) that can
 * be passed through a Parcel and sorted. Only id, date, time, activity, type, quantity, status,
 * showDate and templateKey are parcelled, so the other fields come back as defaults. compareTo
 * puts entries with a null time first and then sorts the rest by time text in descending character
 * order.
 */
package com.bridabex.goops.database.entity

import android.os.Parcel
import android.os.Parcelable

class PreppingThawingScheduleModel() : Parcelable, Comparable<PreppingThawingScheduleModel> {
    var id = 0
    var date: String? = null
    var time: String? = null
    var activity: String? = null
    var type: String? = null
    var quantity: String? = null
    var status: String? = null
    var products: Map<String, Int>? = null
    var productNames: ArrayList<String>? = arrayListOf<String>()
    var showDate: Boolean = true
    var uniqueId: String = ""
    var epochDate: Double? = 0.0
    var templateKey: String? = null
    var revisionKey: String? = null
    var manualProducts: Map<String, Int>? = null
    var unscheduled: Int? = null

    /**
     * templateKey and manualProducts are left out of this text.
     */
    override fun toString(): String {
        return "PreppingThawingScheduleModel(id=$id, date=$date, time=$time, activity=$activity, type=$type, quantity=$quantity, status=$status, products=$products, productNames=$productNames, showDate=$showDate, uniqueId='$uniqueId', epochDate=$epochDate, revisionKey=$revisionKey, unscheduled=$unscheduled)"
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        date = parcel.readString()
        time = parcel.readString()
        activity = parcel.readString()
        type = parcel.readString()
        quantity = parcel.readString()
        status = parcel.readString()
        // showDate travels as a byte, 1 for true and 0 for false, matching writeToParcel.
        showDate = parcel.readByte() != 0.toByte()
        templateKey = parcel.readString()
    }

    /**
     * The write order must stay in step with the Parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(activity)
        parcel.writeString(type)
        parcel.writeString(quantity)
        parcel.writeString(status)
        parcel.writeByte(if (showDate) 1 else 0)
        parcel.writeString(templateKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreppingThawingScheduleModel> {
        override fun createFromParcel(parcel: Parcel): PreppingThawingScheduleModel {
            return PreppingThawingScheduleModel(parcel)
        }

        override fun newArray(size: Int): Array<PreppingThawingScheduleModel?> {
            return arrayOfNulls(size)
        }
    }

    // Sort by item times descending
    override operator fun compareTo(other: PreppingThawingScheduleModel): Int {
        // The comparison is by characters, not by clock time, so "9:00" sorts before "10:00"
        // because '9' is greater than '1'.
        val time: String = time ?: return if (other.time == null) 0 else -1
        val otherTime: String = other.time ?: return 1
        return otherTime.compareTo(time)
    }
}
