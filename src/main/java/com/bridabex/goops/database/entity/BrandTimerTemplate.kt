/*
 * Holds one brand timer template row as a Kotlin data class. Only id, templateName and tenantId
 * have no default, so a caller can build one from those three plus whatever else it knows.
 * createdDate and updatedDate default to the moment of construction, not to any stored time. A new
 * instance gets fresh times, while copy() keeps the existing ones. Equality compares every field,
 * dates included.
 */
package com.bridabex.goops.database.entity

import java.util.Date

/**
 * A timer template that the brand publishes for all stores of a tenant (table
 * BrandTimerTemplate). The constructor takes the columns in the order BrandTimerTemplateDao_Impl
 * reads them.
 */
data class BrandTimerTemplate(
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
    var printingBehavior: PrintingBehavior = PrintingBehavior.AtStart,
    var lockingActionAllowed: LockingActionAllowed? = null,
    var isPinned: Boolean? = null,
    var notifyOnAllDevices: Boolean = false,
    var allowEditingNotifyOnAllDevices: Boolean? = null,
    var isTemp: Boolean = false,
    var menuItemName: String? = null,
    var labelTemplateId: String? = null,
    var isPortalTemplate: Boolean = false,
    var tenantId: String,
    var createdDate: Date = Date(),
    var updatedDate: Date = Date()
) {
    /**
     * These constants let SQL refer to the table and its key columns by name. If the table or a
     * column is renamed, the matching constant must change with it.
     */
    companion object {
        const val TABLE_NAME = "BrandTimerTemplate"
        /**
         * These values spell the property names id and tenantId, so renaming either property means
         * changing its constant too.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_TENANT_ID = "tenantId"
    }
}
