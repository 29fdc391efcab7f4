/*
 * Holds one prepping or thawing entry that Gson fills from JSON and that Android components pass
 * around as a Parcelable. Timestamps arrive as strings and are exposed as Longs through getters
 * that prefer the string. The flags isPrinted, isCompleted and isCounted and the label count are
 * all computed from those getters and the numeric fields. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them. Fields left out of that list, such as
 * activeDate, reprintedValue and isAdded, come back with their declared defaults.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class PreppingThawingItem : BaseSyncModel {

    lateinit var key: String

    /**
     * Defaults to -1, which isPrinted treats as printed, the same as any positive count.
     */
    var printedValue: Int? = -1
    var reprintedValue: Int? = 0
    var numberOfPrintedLabels: Int? = 0
    var countValue: Double? = 0.0
    /**
     * -1.0 is the value that makes actualNumberOfPrintedLabels use containersValue instead.
     */
    var userContainersValue: Double? = -1.0
    var containersValue: Double? = null
    var userContainersPercentage: Double? = null

    @SerializedName("activeDate")
    var activeDate: String? = ""

    var scheduleKey: String? = null
    var inventoryKey: String? = null
    var unscheduledPreppingKey: String? = null

    @SerializedName("userKey")
    var userKey: String? = null

    @SerializedName("countingUser")
    var countingUser: String? = null

    @SerializedName("cambroSize")
    var cambroSize: String? = null

    @SerializedName("actualTotalLoose")
    var actualTotalLoose: String? = null

    @SerializedName("actualTotalCase")
    var actualTotalCase: String? = null

    @SerializedName("configKey")
    var configKey: String? = null

    @SerializedName("completedTime")
    var completedTimeString: String? = null

    @SerializedName("countedDate")
    var countedDateString: String? = null

    // A non-empty string value takes precedence over the stored numeric value
    var completedTimeLong: Long? = null
        get() {
            // TextUtils.isEmpty treats null and "" alike; a non-numeric string such as "abc"
            // yields null here even when the backing field holds a value.
            return if (!TextUtils.isEmpty(completedTimeString)) {
                completedTimeString?.toLongOrNull()
            } else {
                field
            }
        }

    var countedDateLong: Long? = null
        get() {
            return if (!TextUtils.isEmpty(countedDateString)) {
                countedDateString?.toLongOrNull()
            } else {
                field
            }
        }

    @SerializedName("isAdded")
    var isAdded: Boolean? = null

    val isCompleted: Boolean
        get() = isCompletedFromPrintingOrPrepping

    val isPrinted: Boolean
        get() {
            val value = printedValue?.toInt()
            // && binds tighter than ||, so this is true for -1 or any positive value and false for
            // null, 0 or other negatives.
            return value != null && value == -1 || value != null && value > 0
        }

    val isCompletedFromPrintingOrPrepping: Boolean
        get() = completedTimeLong != null

    val isCounted: Boolean
        get() = countedDateLong != null && countValue ?: 0.0 > 0.0

    val actualNumberOfPrintedLabels: Int
        get() {
            // Any userContainersValue other than -1.0 wins, including null, which then makes the
            // result 0.
            val truePercentage = when {
                userContainersValue != -1.0 -> userContainersValue
                else -> containersValue
            }
            // Labels equal the containers left after subtracting the count, truncated toward zero,
            // and only once completed. For example, containersValue 5.5 with countValue 2.0 gives
            // 3, while a count of 6.0 gives 0.
            return if (completedTimeLong != null
                && truePercentage != null
                && truePercentage > 0.0
                && truePercentage - (countValue ?: 0.0) > 0.0
            ) {
                (truePercentage - (countValue ?: 0.0)).toInt()
            } else {
                0
            }
        }

    constructor()

    constructor(parcel: Parcel) : this() {
        // readString may return null, and toString then stores the text "null" as the key.
        key = parcel.readString().toString()
        scheduleKey = parcel.readString()
        inventoryKey = parcel.readString()
        // readValue returns boxed values, so the safe cast keeps a written null as null.
        containersValue = parcel.readValue(Double::class.java.classLoader) as? Double
        printedValue = parcel.readValue(Int::class.java.classLoader) as? Int
        numberOfPrintedLabels = parcel.readValue(Int::class.java.classLoader) as? Int
        completedTimeString = parcel.readString()
        unscheduledPreppingKey = parcel.readString()
        countedDateString = parcel.readString()
        countValue = parcel.readValue(Double::class.java.classLoader) as? Double
        userContainersValue = parcel.readValue(Double::class.java.classLoader) as? Double
        userKey = parcel.readString()
        countingUser = parcel.readString()
        cambroSize = parcel.readString()
        actualTotalLoose = parcel.readString()
        actualTotalCase = parcel.readString()
        configKey = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(scheduleKey)
        parcel.writeString(inventoryKey)
        parcel.writeValue(containersValue)
        parcel.writeValue(printedValue)
        parcel.writeValue(numberOfPrintedLabels)
        parcel.writeString(completedTimeString)
        parcel.writeString(unscheduledPreppingKey)
        parcel.writeString(countedDateString)
        parcel.writeValue(countValue)
        parcel.writeValue(userContainersValue)
        parcel.writeString(userKey)
        parcel.writeString(countingUser)
        parcel.writeString(cambroSize)
        parcel.writeString(actualTotalLoose)
        parcel.writeString(actualTotalCase)
        parcel.writeString(configKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreppingThawingItem> {
        override fun createFromParcel(parcel: Parcel): PreppingThawingItem {
            return PreppingThawingItem(parcel)
        }

        override fun newArray(size: Int): Array<PreppingThawingItem?> {
            return arrayOfNulls(size)
        }
    }
}
