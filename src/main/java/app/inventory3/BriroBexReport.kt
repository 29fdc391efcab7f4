/*
 * Holds one location's report for a store and report date, and turns its status and due date into
 * the color, icon and text the Android UI shows. Statuses not matched by name, such as the default
 * New, fall through to getDueState, which compares InventoryModule.now() with dueDate. toRecord
 * flattens the report into a BriroBexReportEntity that keeps only the keys of the linked count
 * reports. Parceling carries only the scalar fields, so briroBexItems and the four count reports
 * come back null and must be reloaded after a report is passed between components.
 */
package app.inventory3

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.inventory.entity.BriroBexReportEntity
import app.model3.DueStatus
import app.model3.ItemStatus
import app.model3.readItemStatus
import app.model3.writeItemStatus
import inventory.core.InventoryModule
import com.bridabex.subops.R
import inventory.core.readDate
import inventory.core.startOfDay
import inventory.core.toIso8601String
import inventory.core.toUtcMidnight
import inventory.core.writeDate
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * key defaults to a fresh random UUID string, and createdDate and updatedDate default to the
 * moment of construction.
 */
data class BriroBexReport(
    var key: String = UUID.randomUUID().toString(),
    val tenantId: String,
    val storeNumber: String,
    val locationNumber: String,
    var briroBexItems: List<BriroBexItem>? = null,
    var eveningCount: InventoryReport? = null,
    var morningCount: InventoryReport? = null,
    var throwAwayCount: InventoryReport? = null,
    var carryOverCount: InventoryReport? = null,
    val reportDate: Date,
    var dueDate: Date,
    var status: ItemStatus = ItemStatus.New,
    var submittedAt: Date? = null,
    var submittedBy: String? = null,
    val syncStatus: Int = 3,
    val createdDate: Date = Date(),
    val updatedDate: Date = Date()
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored in the other. A null in a required string or date raises ParcelFormatException,
     * while status, submittedAt, submittedBy and syncStatus are taken as read.
     */
    constructor(parcel: Parcel) : this(
        key = parcel.readString() ?: throw ParcelFormatException("BriroBexReport.key cannot be null"),
        tenantId = parcel.readString() ?: throw ParcelFormatException("BriroBexReport.tenantId cannot be null"),
        storeNumber = parcel.readString() ?: throw ParcelFormatException("BriroBexReport.storeNumber cannot be null"),
        locationNumber = parcel.readString() ?: throw ParcelFormatException("BriroBexReport.locationNumber cannot be null"),
        briroBexItems = null,
        eveningCount = null,
        morningCount = null,
        throwAwayCount = null,
        carryOverCount = null,
        reportDate = parcel.readDate() ?: throw ParcelFormatException("BriroBexReport.reportDate cannot be null"),
        dueDate = parcel.readDate() ?: throw ParcelFormatException("BriroBexReport.dueDate cannot be null"),
        status = parcel.readItemStatus(),
        submittedAt = parcel.readDate(),
        submittedBy = parcel.readString(),
        syncStatus = parcel.readInt(),
        createdDate = parcel.readDate() ?: throw ParcelFormatException("BriroBexReport.createdDate cannot be null"),
        updatedDate = parcel.readDate() ?: throw ParcelFormatException("BriroBexReport.updatedDate cannot be null")
    )

    fun getStatusColor(context: Context): Int {
        // Settled statuses pick a fixed color; any other status, New included, is colored by how
        // close the due date is, so Overdue and Unknown both show ERROR.
        val color = when (status) {
            ItemStatus.Empty -> R.color.EMPTY
            ItemStatus.PendingUpload -> R.color.INFO
            ItemStatus.Submitted -> R.color.INFO
            ItemStatus.Locked -> R.color.INFO
            ItemStatus.Modified -> R.color.MODIFIED
            ItemStatus.Unknown -> R.color.ERROR
            else -> when (getDueState()) {
                DueStatus.Due -> R.color.WARNING
                DueStatus.Early -> R.color.INFO
                DueStatus.Unknown -> R.color.ERROR
                DueStatus.Overdue -> R.color.ERROR
            }
        }
        // Resolves the color resource id to a packed ARGB int for the current theme.
        return ContextCompat.getColor(context, color)
    }

    /**
     * Uses the same branching as getStatusColor but picks an icon; Unknown status and the Unknown
     * and Overdue due states all share the alert drawable, and the result can be null.
     */
    fun getStatusDrawable(context: Context) : Drawable? {
        val drawable = when (status) {
            ItemStatus.Empty -> R.drawable.empty
            ItemStatus.PendingUpload -> R.drawable.pending_upload
            ItemStatus.Submitted -> R.drawable.submitted
            ItemStatus.Locked -> R.drawable.locked
            ItemStatus.Modified -> R.drawable.modified
            ItemStatus.Unknown -> R.drawable.alert
            else -> when (getDueState()) {
                DueStatus.Due -> R.drawable.due
                DueStatus.Early -> R.drawable.early
                DueStatus.Unknown -> R.drawable.alert
                DueStatus.Overdue -> R.drawable.alert
            }
        }
        return ContextCompat.getDrawable(context, drawable)
    }

    /**
     * Differs from getStatusDescription only for an overdue report, where it fills OVERDUE_SINCE
     * with the due date and then the due time.
     */
    fun getDisplayStatus(context: Context): String {
        return when (status) {
            ItemStatus.Empty -> getStatusDescription(context)
            ItemStatus.PendingUpload -> getStatusDescription(context)
            ItemStatus.Submitted -> getStatusDescription(context)
            ItemStatus.Locked -> getStatusDescription(context)
            ItemStatus.Modified -> getStatusDescription(context)
            ItemStatus.Unknown -> getStatusDescription(context)
            else -> when (getDueState()) {
                DueStatus.Due -> getStatusDescription(context)
                DueStatus.Early -> getStatusDescription(context)
                DueStatus.Unknown -> getStatusDescription(context)
                DueStatus.Overdue -> {
                    // Short date and time formats follow the device's default locale and time
                    // zone.
                    val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(dueDate)
                    val date = DateFormat.getDateInstance(DateFormat.SHORT).format(dueDate)
                    String.format(context.getString(R.string.OVERDUE_SINCE), date, time)
                }
            }
        }
    }

    fun getStatusDescription(context: Context): String {
        val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(dueDate)
        // Whole days between the start of the due day and the start of today
        val daysDiff = TimeUnit.MILLISECONDS.toDays(dueDate.startOfDay.time - InventoryModule.now().startOfDay.time)
        // For example, a due date of 09:00 tomorrow checked at 20:00 today gives a difference of
        // one whole day, so TOMORROW is used; a past due day gives a negative count and falls back
        // to the formatted date. The label is read only by the Early branch.
        val label = when (daysDiff) {
            0L -> context.getString(R.string.TODAY)
            1L -> context.getString(R.string.TOMORROW)
            else -> DateFormat.getDateInstance(DateFormat.SHORT).format(dueDate)
        }

        return when (status) {
            ItemStatus.Empty -> context.getString(R.string.EMPTY)
            ItemStatus.PendingUpload -> context.getString(R.string.PENDING_UPLOAD)
            ItemStatus.Submitted -> context.getString(R.string.SUBMITTED)
            // Locked reports show the same text as Submitted ones.
            ItemStatus.Locked -> context.getString(R.string.SUBMITTED)
            ItemStatus.Modified -> context.getString(R.string.MODIFIED)
            ItemStatus.Unknown -> context.getString(R.string.UNKNOWN)
            else -> when (getDueState()) {
                DueStatus.Early -> String.format(context.getString(R.string.EARLY), label, time)
                // A report due today shows only the due time.
                DueStatus.Due -> String.format(context.getString(R.string.DUE), time)
                DueStatus.Unknown -> context.getString(R.string.UNKNOWN)
                DueStatus.Overdue -> context.getString(R.string.OVERDUE)
            }
        }
    }

    /**
     * Returns a label with an optional date for the UI; the three submitted-like statuses take the
     * submission time from the morning count's entry for this location, not from this report's own
     * submittedAt.
     */
    fun getStatusLabelWithDate(context: Context): Pair<String, Date?> = when (status) {
        ItemStatus.PendingUpload -> {
            // firstOrNull() yields a null date when locationStatuses is present but has no
            // entry for this locationNumber. A null morningCount or null locationStatuses also yields a
            // null date.
            val date = morningCount?.locationStatuses?.firstOrNull { it.locationNumber == locationNumber }?.submittedAt
            context.getString(R.string.SUBMITTED_AT) to date
        }
        ItemStatus.Submitted -> {
            val date = morningCount?.locationStatuses?.firstOrNull { it.locationNumber == locationNumber }?.submittedAt
            context.getString(R.string.SUBMITTED_AT) to date
        }
        ItemStatus.Locked -> {
            val date = morningCount?.locationStatuses?.firstOrNull { it.locationNumber == locationNumber }?.submittedAt
            context.getString(R.string.SUBMITTED_AT) to date
        }
        ItemStatus.Modified -> context.getString(R.string.MODIFIED) to null
        ItemStatus.Unknown -> context.getString(R.string.UNKNOWN) to null
        else -> when (getDueState()) {
            DueStatus.Early -> context.getString(R.string.DUE_DATE) to dueDate
            DueStatus.Due -> context.getString(R.string.DUE_DATE) to dueDate
            DueStatus.Unknown -> context.getString(R.string.UNKNOWN) to null
            DueStatus.Overdue -> context.getString(R.string.DUE_DATE) to dueDate
        }
    }

    /**
     * Early is decided on the toUtcMidnight values alone, so a report due later on the same
     * toUtcMidnight day as now is Due, not Early. Once the days match, the exact instants decide:
     * now at or before dueDate gives Due, after it gives Overdue.
     */
    fun getDueState(): DueStatus {
        val currentInstant = InventoryModule.now()
        return when {
            (currentInstant.toUtcMidnight() < dueDate.toUtcMidnight()) -> DueStatus.Early
            (currentInstant <= dueDate) -> DueStatus.Due
            (currentInstant > dueDate) -> DueStatus.Overdue
            else -> DueStatus.Unknown
        }
    }

    /**
     * Compact text for logs that leaves out tenantId, dueDate and submittedBy; a missing
     * submittedAt prints as null.
     */
    fun getSummary(): String {
        return "BriroBexReport(" +
                "key=$key, " +
                "storeNumber=$storeNumber, " +
                "locationNumber=$locationNumber, " +
                "reportDate=${reportDate.toIso8601String()}, " +
                "status=${status.name}, " +
                "submittedAt=$submittedAt" +
                ")"
    }

    /**
     * Count reports are stored by key only, with null for any that are not loaded, status is
     * stored as its value, and updatedDate is stamped with the current time instead of copying
     * this object's field.
     */
    fun toRecord(): BriroBexReportEntity {
        return BriroBexReportEntity(
            key = key,
            eveningCountKey = eveningCount?.key,
            morningCountKey = morningCount?.key,
            throwAwayCountKey = throwAwayCount?.key,
            carryOverCountKey = carryOverCount?.key,
            tenantId = tenantId,
            storeNumber = storeNumber,
            locationNumber = locationNumber,
            reportDate = reportDate,
            dueDate = dueDate,
            status = status.value,
            submittedAt = submittedAt,
            submittedBy = submittedBy,
            syncStatus = syncStatus,
            createdDate = createdDate,
            updatedDate = Date()
        )
    }

    /**
     * True for the same three statuses that getStatusLabelWithDate treats as submitted.
     */
    fun isSubmitted() = (status == ItemStatus.PendingUpload ||
            status == ItemStatus.Submitted ||
            status == ItemStatus.Locked)

    /**
     * Android finds the Parcelable creator through this companion, which is why it is named
     * CREATOR; it delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BriroBexReport> {
        override fun createFromParcel(parcel: Parcel): BriroBexReport {
            return BriroBexReport(parcel)
        }

        // Returns an array of the requested size filled with nulls, which the framework then
        // fills.
        override fun newArray(size: Int): Array<BriroBexReport?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Write order is a contract with the Parcel constructor. briroBexItems and the count
     * reports are deliberately left out, so the receiving side must reload them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(tenantId)
        parcel.writeString(storeNumber)
        parcel.writeString(locationNumber)
        parcel.writeDate(reportDate)
        parcel.writeDate(dueDate)
        // Written here and read back by readItemStatus at the same position in the constructor.
        parcel.writeItemStatus(status)
        // submittedAt may be null; the constructor accepts a null date at this position, unlike
        // the other four dates.
        parcel.writeDate(submittedAt)
        parcel.writeString(submittedBy)
        // syncStatus is written as a plain int and read back with readInt at the matching
        // position.
        parcel.writeInt(syncStatus)
        parcel.writeDate(createdDate)
        parcel.writeDate(updatedDate)
    }

}
