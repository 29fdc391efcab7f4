/*
 * Maps template JSON, parsed with Gson, onto the InventoryTemplate model. Gson fills this data
 * class, and toInventoryTemplate replaces absent values with defaults and turns integer and string
 * codes into enums. The nested schedule is converted through InventoryTimeScheduleDto, and that in
 * turn converts its intervals and their deadline times. A missing key at any of these levels
 * throws IllegalStateException, so the whole template fails.
 */
package app.inventory2

import app.inventory3.InventoryTemplate
import com.google.gson.annotations.SerializedName
import inventory.core.parseIso8601
import app.model3.ItemFilter
import app.model3.ItemType
import app.model3.SortOrder
import app.model3.StockType
import app.model3.ViewMode
import java.util.Date

/**
 * Every property is nullable, so a field absent from the JSON is simply null here. uploadToPOS
 * also accepts the alternate spelling "uploadTOPOS".
 */
data class InventoryTemplateDto(
	@SerializedName("key")
	val key: String?,

	@SerializedName("name")
	val name: String?,

	@SerializedName("summary")
	val summary: String?,

	@SerializedName("type")
	val type: Int?,

	@SerializedName("version")
	val version: Int?,

	@SerializedName(value = "uploadToPOS", alternate = ["uploadTOPOS"])
	val uploadToPOS: Boolean?,

	@SerializedName("ignoreWISRForSubwayPOS")
	val ignoreWISRForSubwayPOS: Boolean?,

	@SerializedName("productType")
	val productType: String?,

	@SerializedName("feature")
	val feature: String?,

	@SerializedName("products")
	val products: List<String>?,

	@SerializedName("isSystem")
	val isSystem: Boolean?,

	@SerializedName("isDisabled")
	val isDisabled: Boolean?,

	@SerializedName("devOnly")
	val devOnly: Boolean?,

	@SerializedName("isDeleted")
	val isDeleted: Boolean?,

	@SerializedName("position")
	val position: Int?,

	@SerializedName("viewOnHome")
	val viewOnHome: Boolean?,

	@SerializedName("initialView")
	val initialView: String?,

	@SerializedName("listViewFiltering")
	val listViewFiltering: Int?,

	@SerializedName("listViewSorting")
	val listViewSorting: Int?,

	@SerializedName("listViewExpanded")
	val listViewExpanded: Boolean?,

	@SerializedName("allowParentRows")
	val allowParentRows: Boolean?,

	@SerializedName("expirationDate")
	val expirationDate: String?,

	@SerializedName("inventoryTimeSchedule")
	val inventoryTimeSchedule: InventoryTimeScheduleDto?,

	@SerializedName("cloudOnly")
	val cloudOnly: Boolean?,

	@SerializedName("readOnly")
	val readOnly: Boolean?,

	@SerializedName("hidden")
	val hidden: Boolean?,

	@SerializedName("target")
	val target: String?,

	@SerializedName("measureType")
	val measureType: String?
) {
	// tenantId and storeNumber come from the caller, not from the JSON. Null numeric codes fall
	// back to StockType.OnHand, ItemFilter.InventoryItemsOnly and SortOrder.LocationByPosition
	// before the enum lookup, and version falls back to 1. Most booleans fall back to false; name,
	// summary, isIgnoreWISR, target and measureType stay nullable. For example, JSON holding only
	// "key" gives version 1, feature "inventory", no products and position 0. initialView is
	// parsed only when present. createdDate and updatedDate both take the time of this call, and
	// syncStatus is always 1, so converting the same DTO twice gives different timestamps.
	fun toInventoryTemplate(tenantId: String, storeNumber: String) =
		InventoryTemplate(
			key = key ?: throw IllegalStateException("InventoryTemplateDto.key cannot be null"),
			tenantId = tenantId,
			storeNumber = storeNumber,
			name = name,
			summary = summary,
			type = StockType.fromValue(type ?: StockType.OnHand.value),
			version = version ?: 1,
			isUploadToPOS = uploadToPOS ?: false,
			isIgnoreWISR = ignoreWISRForSubwayPOS,
			productType = ItemType.fromValue(productType),
			feature = feature ?: "inventory",
			products = products ?: emptyList(),
			isSystem = isSystem ?: false,
			isDisabled = isDisabled ?: false,
			isDevOnly = devOnly ?: false,
			isDeleted = isDeleted ?: false,
			position = position ?: 0,
			isViewOnHome = viewOnHome ?: false,
			initialView = initialView?.let { ViewMode.parse(it) },
			listViewFiltering = ItemFilter.fromValue(listViewFiltering ?: ItemFilter.InventoryItemsOnly.value),
			listViewSorting = SortOrder.fromValue(listViewSorting ?: SortOrder.LocationByPosition.value),
			isListViewExpanded = listViewExpanded ?: false,
			allowParentRows = allowParentRows ?: false,
			expirationDate = expirationDate.parseIso8601(),
			inventoryTimeSchedule = inventoryTimeSchedule?.toInventoryTimeSchedule(),
			isCloudOnly = cloudOnly ?: false,
			isReadOnly = readOnly ?: false,
			isHidden = hidden ?: false,
			target = target,
			measureType = measureType,
			syncStatus = 1,
			createdDate = Date(),
			updatedDate = Date()
		)
}
