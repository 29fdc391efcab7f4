package app.inventory2

import app.inventory3.InventoryTemplate
import ga.c_2
import inventory.core.parseIso8601
import app.model3.ItemFilter
import app.model3.ItemType
import app.model3.SortOrder
import app.model3.StockType
import app.model3.ViewMode
import java.util.Date

/**
 * Every field is nullable, so an incomplete payload still builds this object; required values and
 * defaults are enforced only in toInventoryTemplate.
 */
data class InventoryTemplateDto(
	@c_2("key")
	val key: String?,

	@c_2("name")
	val name: String?,

	@c_2("summary")
	val summary: String?,

	@c_2("type")
	val type: Int?,

	@c_2("version")
	val version: Int?,

	@c_2(value = "uploadToPOS", alternate = ["uploadTOPOS"])
	val uploadToPOS: Boolean?,

	@c_2("ignoreWISRForSubwayPOS")
	val ignoreWISRForSubwayPOS: Boolean?,

	@c_2("productType")
	val productType: String?,

	@c_2("feature")
	val feature: String?,

	@c_2("products")
	val products: List<String>?,

	@c_2("isSystem")
	val isSystem: Boolean?,

	@c_2("isDisabled")
	val isDisabled: Boolean?,

	@c_2("devOnly")
	val devOnly: Boolean?,

	@c_2("isDeleted")
	val isDeleted: Boolean?,

	@c_2("position")
	val position: Int?,

	@c_2("viewOnHome")
	val viewOnHome: Boolean?,

	@c_2("initialView")
	val initialView: String?,

	@c_2("listViewFiltering")
	val listViewFiltering: Int?,

	@c_2("listViewSorting")
	val listViewSorting: Int?,

	@c_2("listViewExpanded")
	val listViewExpanded: Boolean?,

	@c_2("allowParentRows")
	val allowParentRows: Boolean?,

	@c_2("expirationDate")
	val expirationDate: String?,

	@c_2("inventoryTimeSchedule")
	val inventoryTimeSchedule: InventoryTimeScheduleDto?,

	@c_2("cloudOnly")
	val cloudOnly: Boolean?,

	@c_2("readOnly")
	val readOnly: Boolean?,

	@c_2("hidden")
	val hidden: Boolean?,

	@c_2("target")
	val target: String?,

	@c_2("measureType")
	val measureType: String?
) {
	/**
	 * Throws IllegalStateException when key is null, including from a nested schedule, interval or
	 * time without its key. Absent flags become false, version 1, position 0, type OnHand, feature
	 * "inventory". name, summary, target and measureType stay null. syncStatus is always 1, and
	 * createdAt and updatedAt take the current time on every call, so converting the same DTO
	 * twice gives different timestamps.
	 */
	fun toInventoryTemplate(tenantId: String, storeNumber: String) =
		InventoryTemplate(
			key = key ?: throw IllegalStateException("InventoryTemplateDto.key cannot be null"),
			tenantId = tenantId,
			storeNumber = storeNumber,
			name = name,
			summary = summary,
			type = StockType.fromValue(type ?: StockType.OnHand.value),
			version = version ?: 1,
			uploadToPOS = uploadToPOS ?: false,
			ignoreWISRForSubwayPOS = ignoreWISRForSubwayPOS,
			productType = ItemType.parse(productType),
			feature = feature ?: "inventory",
			products = products ?: emptyList(),
			isSystem = isSystem ?: false,
			isDisabled = isDisabled ?: false,
			devOnly = devOnly ?: false,
			isDeleted = isDeleted ?: false,
			position = position ?: 0,
			viewOnHome = viewOnHome ?: false,
			initialView = initialView?.let { ViewMode.parse(it) },
			listViewFiltering = ItemFilter.fromValue(listViewFiltering ?: ItemFilter.InventoryItemsOnly.value),
			listViewSorting = SortOrder.fromValue(listViewSorting ?: SortOrder.LocationByPosition.value),
			listViewExpanded = listViewExpanded ?: false,
			allowParentRows = allowParentRows ?: false,
			expirationDate = expirationDate.parseIso8601(),
			inventoryTimeSchedule = inventoryTimeSchedule?.toInventoryTimeSchedule(),
			cloudOnly = cloudOnly ?: false,
			readOnly = readOnly ?: false,
			hidden = hidden ?: false,
			target = target,
			measureType = measureType,
			syncStatus = 1,
			createdAt = Date(),
			updatedAt = Date()
		)
}
