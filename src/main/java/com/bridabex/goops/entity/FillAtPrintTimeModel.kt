package com.bridabex.goops.entity

import com.bridabex.goops.entity.customlabel.LabelTemplateModel

class FillAtPrintTimeModel(
    var id: String?,
    var entity: Any? = null,
    var name: String? = "",
    var labelTemplate: LabelTemplateModel? = null,
) {
    /**
     * Gives true or null, never false, because find returns null when nothing matches.
     */
    fun hasFillForAll(): Boolean? = labelTemplate?.elements?.find { it.fillForAll == true }?.fillForAll
    /**
     * Null fillForAll counts as fill-once. An empty element list gives true.
     */
    fun hasFillOnce(): Boolean? = labelTemplate?.elements?.none { it.fillForAll == false }
}
