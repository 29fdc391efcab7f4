package com.bridabex.goops.entity

import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.nutritionInfo.NutritionalFacts
import java.io.Serializable

/**
 * Serializable, as the fill dialog keeps its list in its arguments; the entity (a menu item, not
 * Serializable) is left out of the saved form.
 */
class PastaModel(
    var id: String?,
    @Transient var entity: Any? = null,
    var name: String? = "",
    var labelTemplate: LabelTemplateModel? = null
) : Serializable {
    var calculatedNutritionalFacts: NutritionalFacts? = null

    /**
     * Null when there is no template or no element has fillForAll true; otherwise true.
     */
    fun hasFillForAll(): Boolean? = labelTemplate?.elements?.firstOrNull { it.fillForAll == true }?.fillForAll
    /**
     * True when every element has fillForAll unset or true, including an empty list; null without
     * a template.
     */
    fun hasFillOnce(): Boolean? = labelTemplate?.elements?.none { it.fillForAll == false }
}
