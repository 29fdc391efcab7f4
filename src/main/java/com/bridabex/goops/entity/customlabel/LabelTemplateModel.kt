package com.bridabex.goops.entity.customlabel

import java.io.Serializable

/**
 * A label template: its size, the elements printed on it and how it prints.
 */
data class LabelTemplateModel(
    var id: String? = null,
    var name: String? = null,
    var size: LabelSizeModel? = null,
    var elements: ArrayList<LabelItemModel>? = null,
    var widgets: ArrayList<WidgetModel>? = null,
    var isContinuous: Boolean? = null,
    var autoRemoveAdditionalWhiteSpace: Boolean? = null,
    var printAddonsOnASeparateLabel: Boolean? = null,
    var isAvailableForRemotePrinting: Boolean? = null,
    /** The key of the template this one was made from; null for a template made on its own. */
    var sourceKey: String? = null,
) : Serializable {
    /** True when an element is filled once for all copies; null when none is. */
    fun hasFillForAll(): Boolean? = elements?.find { it.fillForAll == true }?.fillForAll

    /** True when an element asks for its value at print time. */
    fun hasFillAtPrintTime(): Boolean? = elements?.any { it.askLater == true }
}
