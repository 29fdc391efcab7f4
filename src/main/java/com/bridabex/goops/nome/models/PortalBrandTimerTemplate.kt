/*
 * Receives a brand timer template from the portal, with text dates and many optional fields, and
 * map copies it into a BrandTimerTemplate row. Most fields pass through unchanged. A missing
 * printing behaviour becomes AtStart, a literal true fills the position after labelTemplateId, and
 * each date string is turned into a Date.
 */
package com.bridabex.goops.nome.models

import com.bridabex.goops.database.entity.BrandTimerTemplate
import com.bridabex.goops.database.entity.LockingActionAllowed
import com.bridabex.goops.database.entity.PrintingBehavior
import util.parseEpochMillisAlt
import java.util.Date

/**
 * A brand timer template as the portal's timer sync sends it; map turns it into the
 * BrandTimerTemplate row. Dates arrive as text.
 */
class PortalBrandTimerTemplate(
    var id: String,
    var templateName: String,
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
    var printingBehavior: PrintingBehavior? = null,
    var lockingActionAllowed: LockingActionAllowed? = null,
    var isPinned: Boolean? = null,
    var notifyOnAllDevices: Boolean = false,
    var allowEditingNotifyOnAllDevices: Boolean? = null,
    var isTemp: Boolean = false,
    var menuItemName: String? = null,
    var labelTemplateId: String? = null,
    var tenantId: String,
    var createdDate: String? = null,
    var updatedDate: String? = null
)

/**
 * A portal template becomes a portal-made BrandTimerTemplate; a missing printing behaviour means
 * printing at start, and a missing or unreadable date means now.
 */
fun map(template: PortalBrandTimerTemplate): BrandTimerTemplate = with(template) {
    /**
     * The arguments are positional, so their order must match BrandTimerTemplate's constructor
     * exactly. The literal true sits between labelTemplateId and tenantId. When a date string is
     * null, or parseEpochMillisAlt yields null, the ?: falls back to Date(), the moment of
     * mapping. The two Date() calls run separately, so when both dates are missing, createdDate
     * and updatedDate can differ by a few milliseconds.
     */
    BrandTimerTemplate(
        id, templateName, templateNameFR, templateNameES, endActionMessage, endActionMessageFR, endActionMessageES,
        displayNameTemplate, displayNameTemplateFR, displayNameTemplateES, endActionMessageTemplate,
        endActionMessageTemplateFR, endActionMessageTemplateES, duration, isRemoved, startActionMessage,
        notificationType, locked, readOnly, imageId, soundId, imageUrl, printLabelByDefault,
        printingBehavior ?: PrintingBehavior.AtStart, lockingActionAllowed, isPinned, notifyOnAllDevices,
        allowEditingNotifyOnAllDevices, isTemp, menuItemName, labelTemplateId, true, tenantId,
        createdDate?.parseEpochMillisAlt()?.let { Date(it) } ?: Date(),
        updatedDate?.parseEpochMillisAlt()?.let { Date(it) } ?: Date()
    )
}
