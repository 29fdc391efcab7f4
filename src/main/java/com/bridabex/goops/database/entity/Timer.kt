/*
 * Models a timer record that syncs with the server and can be passed between Android components as
 * a Parcel. Gson fills the three date strings, and the transient Date properties parse them on
 * every read as GMT text. When a string is absent, each property falls back to its own stored
 * value. adjustDateStringsForSyncPost writes those Dates back into the strings before posting.
 * writeToParcel and the Parcel constructor depend on the same field order, and the localized
 * getters choose French or Spanish text with the plain field as fallback.
 */
package com.bridabex.goops.database.entity

import android.os.Parcel
import android.os.Parcelable
import app.format.LabelFormats
import app.locale.LocaleManager
import app.prepping.TenantGoOpsLoader
import app.util4.formatDateNoZone
import app.util4.posixLocale
import com.google.gson.annotations.SerializedName
import com.bridabex.goops.database.entity.sync.BaseSyncModel
import com.bridabex.goops.subventory.SubWayApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Timer() : BaseSyncModel(), Parcelable {

    /**
     * Must be set before equals, hashCode, toString or writeToParcel run, since reading an unset
     * lateinit property throws.
     */
    lateinit var id: String

    /**
     * May stay unset after unparcelling when null was written, and toString reads it directly.
     */
    lateinit var templateId: String
    var sourceId: String? = null
    var runningStatus: Int? = null

    var internalEmployeeId: String? = null

    // Derived from startDateString when the server sent one.
    @Transient
    var startDate: Date = Date()
        get() {
            // Only a null string falls back to the stored field, so once a string exists,
            // assigning startDate changes nothing visible; a new formatter is built on every read,
            // so no formatter state is shared.
            return startDateString?.let {
                val pattern: String = LabelFormats.isoDateTimeDashes
                val format = SimpleDateFormat(pattern, posixLocale(Locale.getDefault()))
                // The text is taken as GMT wall time, so the resulting Date is that instant
                // regardless of the device zone.
                format.timeZone = TimeZone.getTimeZone("GMT")
                format.parse(it)
            } ?: field
        }

    /**
     * Null maps to TimeIncreaseAndDecrease in getTempLockingActionAllowed.
     */
    var actionsAllowed: Int? = null

    @Transient
    var cancelledDate: Date? = null
        get() {
            val dateString = cancelledDateString
            // Unlike the start and end getters, an empty string also falls back, and the field
            // defaults to null.
            if (!dateString.isNullOrEmpty()) {
                val pattern: String = LabelFormats.isoDateTimeDashes
                val format = SimpleDateFormat(pattern, posixLocale(Locale.getDefault()))
                format.timeZone = TimeZone.getTimeZone("GMT")
                return format.parse(dateString)
            } else {
                return field
            }
        }

    @Transient
    var endDate: Date = Date()
        get() {
            // Defaults to the construction time like startDate, so with neither string set the
            // duration is about zero.
            return endDateString?.let {
                val pattern: String = LabelFormats.isoDateTimeDashes
                val format = SimpleDateFormat(pattern, posixLocale(Locale.getDefault()))
                format.timeZone = TimeZone.getTimeZone("GMT")
                format.parse(it)
            } ?: field
        }

    var notificationType: Int? = null
    var employeeId: Int? = null
    var employeeName: String? = null

    var tenantId: String? = null
    var displayName: String? = null
    var displayNameFR: String? = null
    var displayNameES: String? = null
    var endActionMessage: String? = null
    var endActionMessageFR: String? = null
    var endActionMessageES: String? = null
    var isRemoved: Boolean = false
    var printLabelByDefault: Boolean? = null
    var notifyOnAllDevices: Boolean? = null
    var menuItemId: String? = null
    var itemKey: String? = null
    var sizeKey: String? = null
    var itemVariantParentKey: String? = null
    var labelTemplateId: String? = null
    var showingRemaining = false
    /**
     * 0 means AtStart and 1 means AtEnd; null or any other value is treated as AtStart.
     */
    var printingBehavior: Int? = 0

    /**
     * Runs for the Parcel constructor too, before its reads, so the unparcelled tenantId replaces
     * the loaded one while the created and updated timestamps stay at the moment of unparcelling.
     */
    init {
        tenantId = TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext())?.key
        // Property initializers run in declaration order, so this overrides the false declared
        // above.
        showingRemaining = true
        printingBehavior = 0
        createdDateLong = Date().time
        updatedDateLong = Date().time
    }

    @SerializedName("startDate")
    var startDateString: String? = null

    @SerializedName("cancelledDate")
    var cancelledDateString: String? = null

    @SerializedName("endDate")
    var endDateString: String? = null

    /**
     * Named CREATOR so Android finds it as the Parcelable factory; the constants name the table
     * and its columns.
     */
    companion object CREATOR : Parcelable.Creator<Timer> {
        const val TABLE_NAME = "timer"
        const val COLUMN_ID = "id"
        const val COLUMN_STORE_NUMBER = "storeNumber"
        const val COLUMN_STATUS = "syncStatus"
        const val COLUMN_DATE_CREATED = "createdDateLong"
        const val COLUMN_TIMER_ASSIGNED_ITEM_PK = "templateId"
        const val COLUMN_TIMER_COMPLETION_TIME = "endDate"
        const val COLUMN_TIMER_IS_DISMISSED = "isRemoved"
        /** The completion time of a timer that is switched off. */
        const val TIMER_OFF_VALUE = 0

        override fun createFromParcel(parcel: Parcel): Timer {
            return Timer(parcel)
        }

        override fun newArray(size: Int): Array<Timer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the 25 values in exactly the order writeToParcel writes them; sourceId, runningStatus,
     * internalEmployeeId and actionsAllowed are not carried and come back null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        startDateString = parcel.readString()
        cancelledDateString = parcel.readString()
        endDateString = parcel.readString()
        notificationType = parcel.readValue(Int::class.java.classLoader) as? Int
        employeeId = parcel.readValue(Int::class.java.classLoader) as? Int
        employeeName = parcel.readString()
        // String interpolation turns a null read into the text "null".
        storeNumber = "${parcel.readString()}"
        tenantId = parcel.readString()
        displayName = parcel.readString()
        displayNameFR = parcel.readString()
        displayNameES = parcel.readString()
        endActionMessage = parcel.readString()
        endActionMessageFR = parcel.readString()
        endActionMessageES = parcel.readString()
        // Non-null cast; writeToParcel always writes a non-null Boolean here.
        isRemoved = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        printLabelByDefault = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        notifyOnAllDevices = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        menuItemId = parcel.readString()
        itemKey = parcel.readString()
        sizeKey = parcel.readString()
        itemVariantParentKey = parcel.readString()
        labelTemplateId = parcel.readString()
        printingBehavior = parcel.readInt()
        // A null leaves templateId unset rather than empty.
        parcel.readString()?.let { templateId = it }
    }

    /**
     * Rewrites each string from the Date getters, so a missing start or end string is filled from
     * the stored field, e.g. the construction time; the cancelled string is set only when
     * cancelledDate is not null.
     */
    fun adjustDateStringsForSyncPost() {
        startDateString = formatDateNoZone(startDate)
        endDateString = formatDateNoZone(endDate)
        cancelledDate?.let {
            cancelledDateString =  formatDateNoZone(it)
        }
    }

    /**
     * Identity is the id alone, so two timers with the same id but different fields are equal;
     * hashCode matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is Timer && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * In French, displayNameFR is used unless null or empty, else displayName; Spanish works the
     * same with displayNameES, and other locales get displayName.
     */
    fun getDisplayNameLocalized(): String? {
        val context = SubWayApplication.getAppContext()
        val locale = LocaleManager(context)
        return if (locale.isFrench()) {
            if (!displayNameFR.isNullOrEmpty()) displayNameFR else displayName
        } else if (locale.isSpanish()) {
            if (!displayNameES.isNullOrEmpty()) displayNameES else displayName
        } else {
            displayName
        }
    }

    fun getEndActionMessageLocalized(): String? {
        val context = SubWayApplication.getAppContext()
        val locale = LocaleManager(context)
        return if (locale.isFrench()) {
            if (!endActionMessageFR.isNullOrEmpty()) endActionMessageFR else endActionMessage
        } else if (locale.isSpanish()) {
            if (!endActionMessageES.isNullOrEmpty()) endActionMessageES else endActionMessage
        } else {
            endActionMessage
        }
    }

    fun getPrintingBehaviorEnum(): PrintingBehavior {
        return when (printingBehavior) {
            0 -> PrintingBehavior.AtStart
            1 -> PrintingBehavior.AtEnd
            else -> PrintingBehavior.AtStart
        }
    }

    /**
     * For example, actionsAllowed 2 maps to None, and null gives TimeIncreaseAndDecrease.
     */
    fun getTempLockingActionAllowed(): LockingActionAllowed {
        return actionsAllowed?.toLockingActionAllowed() ?: LockingActionAllowed.TimeIncreaseAndDecrease
    }

    override fun toString(): String {
        return "Timer($id, ${templateId}, ${startDateString}, $endDateString, ${cancelledDateString}, ${employeeName})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(startDateString)
        parcel.writeString(cancelledDateString)
        parcel.writeString(endDateString)
        parcel.writeValue(notificationType)
        parcel.writeValue(employeeId)
        parcel.writeString(employeeName)
        parcel.writeString(storeNumber)
        parcel.writeString(tenantId)
        parcel.writeString(displayName)
        parcel.writeString(displayNameFR)
        parcel.writeString(displayNameES)
        parcel.writeString(endActionMessage)
        parcel.writeString(endActionMessageFR)
        parcel.writeString(endActionMessageES)
        parcel.writeValue(isRemoved)
        parcel.writeValue(printLabelByDefault)
        parcel.writeValue(notifyOnAllDevices)
        parcel.writeString(menuItemId)
        parcel.writeString(itemKey)
        parcel.writeString(sizeKey)
        parcel.writeString(itemVariantParentKey)
        parcel.writeString(labelTemplateId)
        // A null printingBehavior travels as 0, which the reader gets back as AtStart.
        parcel.writeInt(printingBehavior ?: 0)
        // Writes null for an unset templateId so the reader can skip it.
        parcel.writeString(if (this::templateId.isInitialized) templateId else null)
    }

    override fun describeContents(): Int {
        return 0
    }

}

/** The timer's planned length in whole seconds, from its start to its end. */
val Timer.actualDuration: Int
    get() = ((endDate.time - startDate.time) / 1000L).toInt()
