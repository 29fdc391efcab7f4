package com.bridabex.goops.entity.customlabel

import java.io.Serializable

/**
 * One element of a label template (read from the template's JSON): its text or source, position
 * and size on the label, font, and the rules that fill it (entity field, shelf life, net weight,
 * barcode length, composite fields, print-time window). Its behaviour is in LabelItemModel.kt and
 * LabelItemModelKt.kt.
 */
data class LabelItemModel(
    var id: Long? = null,
    var value: String? = null,
    var imgSrc: String? = null,
    var checkbox: Boolean? = null,
    var x: Int? = null,
    var y: Int? = null,
    var mXPos: Double? = null,
    var mYPos: Double? = null,
    var alternate_x: Double? = null,
    var alternate_y: Double? = null,
    var width: Double? = null,
    var useValue: Boolean? = null,
    var askLater: Boolean? = null,
    var placeHolder: String? = null,
    var type: String? = null,
    var bold: Boolean? = null,
    var italic: Boolean? = null,
    var fontSize: Float? = null,
    var strikethrough: Boolean? = null,
    var rotation: Int? = null,
    var height: Double? = null,
    var underline: Boolean? = null,
    var newFont: String? = null,
    var isCustomFont: Boolean? = null,
    var font: String? = null,
    var source: ArrayList<String>? = null,
    var format: String? = null,
    var option: String? = null,
    var style: String? = null,
    var listId: String? = null,
    var entityItem: Boolean? = null,
    var entityType: String? = null,
    var entityField: String? = null,
    var entity: LabelEntityModel? = null,
    var entityId: Int? = null,
) : Serializable {
    var uuid: String? = null
    var compositeFields: ArrayList<LabelItemModel>? = null
    var identifier: String? = null
    var identifierFormat: String? = null
    var dateAdditionalFormat: String? = null
    var dateField: String? = null
    /** The name another element's dateField gives to point at this one. */
    var alias: String? = null
    var shelfLife: Int? = null
    var shrinkToFit: Boolean? = null
    var autoHeightAdjustment: Boolean? = null
    var minFontSize: Float? = null
    var isAlreadyFilled: Boolean? = null
    var required: Boolean? = null
    var fillForAll: Boolean? = null
    var mWidth: Double? = null
    var mHeight: Double? = null
    var alignment: String? = null
    var lineThickness: Float? = null
    var sourceType: String? = null
    var showText: Boolean? = null
    var showLastFieldValue: Boolean? = null
    var localeId: String? = null
    var breakLineAfter: Boolean? = null
    var preText: String? = null
    var postText: String? = null
    var fromTime: String? = null
    var toTime: String? = null
    var formatter: String? = null
    var percentage: Float? = null
    var uomFormat: String? = null
    var precision: Int? = null
    var showUom: Boolean? = null
    var requireRemotePrinting: Boolean? = null
    var remotePrintingOrder: Int? = null
    /** The prompt shown when the element is filled at print time. */
    var userInput: String? = null
    /** For a discard date filled at print time: its type, reference and prompt. */
    var discardDateModel: DiscardDateModel? = null
}
