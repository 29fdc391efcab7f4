package com.bridabex.goops.entity

import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import java.io.Serializable

/**
 * Serializable, as the fill dialog keeps its list in its arguments; the entity (a menu item, not
 * Serializable) is left out of the saved form.
 */
class FillAtPrintTimeModel(
    var id: String?,
    @Transient var entity: Any? = null,
    var name: String? = "",
    var labelTemplate: LabelTemplateModel? = null,
) : Serializable {
    /**
     * Gives true or null, never false, because find returns null when nothing matches.
     */
    fun hasFillForAll(): Boolean? = labelTemplate?.elements?.find { it.fillForAll == true }?.fillForAll
    /**
     * Null fillForAll counts as fill-once. An empty element list gives true.
     */
    fun hasFillOnce(): Boolean? = labelTemplate?.elements?.none { it.fillForAll == false }
}
