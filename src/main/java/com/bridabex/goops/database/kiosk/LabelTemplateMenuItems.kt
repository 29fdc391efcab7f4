package com.bridabex.goops.database.kiosk

import app.util2.Utilities
import com.bridabex.goops.entity.customlabel.LabelEntityModel
import com.bridabex.goops.entity.customlabel.LabelItemModel

private fun LabelItemModel.isMenuItemField(): Boolean =
    entityType == LabelEntityModel.ENTITY_TYPE_MENU_ITEM || entity?.type == LabelEntityModel.ENTITY_TYPE_MENU_ITEM

/**
 * Whether the label template has a field filled from a menu item: an element, or a composite
 * field of one, whose entity type is menuItem. A template whose JSON can't be read has none.
 */
fun hasMenuItemField(labelTemplate: NomeLabelTemplate): Boolean {
    val elements = Utilities.parseLabelTemplate(labelTemplate.json)?.elements ?: return false
    return elements.any { element ->
        element.isMenuItemField() || element.compositeFields?.any { it.isMenuItemField() } == true
    }
}
