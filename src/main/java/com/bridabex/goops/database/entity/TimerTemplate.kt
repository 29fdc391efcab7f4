package com.bridabex.goops.database.entity

import app.locale.LocaleManager
import app.util4.formatDateNoZone
import app.util4.parseDateNoZone
import com.google.gson.annotations.SerializedName
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

/**
 * A row of the timerTemplate table: what a timer counts down and does when it ends. The
 * constructor takes the columns in the order TimerTemplateDao_Impl reads them, which sets the two
 * dates after construction. The dates end the constructor too, so that copy() keeps them: the
 * table holds no row without createdDate.
 */
data class TimerTemplate @JvmOverloads constructor(
    var id: String = java.util.UUID.randomUUID().toString(),
    var templateName: String = "",
    var templateNameFR: String? = null,
    var templateNameES: String? = null,
    var endActionMessage: String? = null,
    var endActionMessageFR: String? = null,
    var endActionMessageES: String? = null,
    var displayNameTemplate: String? = null,
    var displayNameTemplateFR: String? = null,
    var displayNameTemplateES: String? = null,
    var endActionMessageTemplate: String? = null,
    var endActionMessageTemplateFR: String? = null,
    var endActionMessageTemplateES: String? = null,
    var duration: Int = 0,
    var isRemoved: Boolean = false,
    var startActionMessage: String? = null,
    var notificationType: Int? = null,
    var locked: Boolean? = null,
    var readOnly: Boolean = false,
    var imageId: String? = null,
    var soundId: String? = null,
    var imageUrl: String? = null,
    var printLabelByDefault: Boolean = false,
    var printingBehavior: PrintingBehavior = PrintingBehavior.AtStart,
    var lockingActionAllowed: LockingActionAllowed? = null,
    var isPinned: Boolean? = null,
    var notifyOnAllDevices: Boolean = false,
    var allowEditingNotifyOnAllDevices: Boolean? = null,
    var brandTemplateId: String? = null,
    var isEnabled: Boolean = true,
    var isTemp: Boolean = false,
    var isPortalTemplate: Boolean = false,
    var labelTemplateId: String? = null,
    var tenantId: String? = null,
    var storeNumber: String? = null,
    var syncStatus: Int? = null,
    @Transient private var createdDateSet: Date? = null,
    @Transient private var updatedDateSet: Date? = null,
    /** The two dates as a sync post sends them; set by adjustDateStringsForSyncPost. */
    @SerializedName("createdDate") var createdDateString: String? = null,
    @SerializedName("updatedDate") var updatedDateString: String? = null,
) {
    /** Set on the device; a template the server sent carries only the strings, read back here. */
    var createdDate: Date?
        get() = createdDateSet ?: createdDateString?.let { parseDateNoZone(it) }
        set(value) { createdDateSet = value }
    var updatedDate: Date?
        get() = updatedDateSet ?: updatedDateString?.let { parseDateNoZone(it) }
        set(value) { updatedDateSet = value }

    /** Writes the dates as GMT strings without a zone, as the timers' own dates are posted. */
    fun adjustDateStringsForSyncPost() {
        createdDateString = createdDate?.let { formatDateNoZone(it) }
        updatedDateString = updatedDate?.let { formatDateNoZone(it) }
    }

    /** The one template that custom timers (started without a template of their own) use. */
    val isCustomTimerTemplate: Boolean
        get() = id == customTimerTemplateId

    /** A null or empty translation falls back to templateName, as do other locales. */
    val templateNameLocalized: String
        get() = localized(templateName, templateNameFR, templateNameES) ?: templateName

    val endActionMessageLocalized: String?
        get() = localized(endActionMessage, endActionMessageFR, endActionMessageES)

    private fun localized(text: String?, french: String?, spanish: String?): String? {
        val locale = LocaleManager(SubWayApplication.getAppContext())
        return if (locale.isFrench()) {
            if (!french.isNullOrEmpty()) french else text
        } else if (locale.isSpanish()) {
            if (!spanish.isNullOrEmpty()) spanish else text
        } else {
            text
        }
    }

    companion object {
        const val TABLE_NAME = "timerTemplate"
        const val customTimerTemplateId = "customTimerTemplate"
    }
}
