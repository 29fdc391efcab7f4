package com.bridabex.goops.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.prepping.TenantGoOpsLoader
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date
import java.util.UUID

/**
 * Defaults are evaluated per instance. Each gets a random id and the current time for both dates,
 * and tenantId is empty when no tenant is loaded.
 */
@Entity(tableName = "saved_templates")
data class BrandTimerTemplateHistory (
	/**
	 * The unique ID for the template
	 */
	@PrimaryKey
	val id: String = UUID.randomUUID().toString(),

	/**
	 * The name of the template
	 */
	var templateName: String,

	/**
	 * The message shown when the timer ends
	 */
	var endActionMessage: String? = null,

	/**
	 * If a label should be printed by default
	 */
	var printLabelByDefault: Boolean = false,

	/**
	 * When to print the label for this timer
	 */
	var printingBehavior: PrintingBehavior? = PrintingBehavior.AtStart,

	/**
	 * If a notification should be sent to all devices
	 */
	var notifyOnAllDevices: Boolean = false,

	/**
	 * The id of the tenant this template is for
	 */
	val tenantId: String = (TenantGoOpsLoader.instance
		.loadTenantGoOps(SubWayApplication.getAppContext())?.key ?: ""),

	/**
	 * The date this template was created
	 */
	val createdDate: Date = Date(),

	/**
	 * The date this template was last updated
	 */
	val updatedDate: Date = Date()
) {
	/**
	 * Keeps the template's id as primary key, so a template maps to at most one row. Both dates
	 * are set to now rather than copied.
	 */
	constructor(brandTimerTemplate: BrandTimerTemplate): this(
		id = brandTimerTemplate.id,
		templateName = brandTimerTemplate.templateName,
		endActionMessage = brandTimerTemplate.endActionMessage,
		printLabelByDefault = brandTimerTemplate.printLabelByDefault,
		printingBehavior = brandTimerTemplate.printingBehavior,
		notifyOnAllDevices = brandTimerTemplate.notifyOnAllDevices,
		tenantId = brandTimerTemplate.tenantId
	)

	companion object {
		const val TABLE_NAME = "BrandTimerTemplateHistory"
		const val COLUMN_ID = "id"
		const val COLUMN_TENANT_ID = "tenantId"
	}
}
