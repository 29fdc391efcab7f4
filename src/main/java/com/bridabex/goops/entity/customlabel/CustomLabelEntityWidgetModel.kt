/*
 * Builds a widget group whose widgets come from the entity type instead of being passed in. The
 * superclass is constructed with no widget list, then the init block fills widgetModels: type
 * product yields three label widgets bound to the product's name, prepping time and thawing time,
 * each carrying this group's id as entityId, while menuItem or any other type yields an empty
 * list.
 */
package com.bridabex.goops.entity.customlabel

import android.content.Context

import com.bridabex.subops.R

class CustomLabelEntityWidgetModel(id : Int,name: String?,type : String?,context: Context): CustomLabelWidgetGroupModel(id,name,type,null) {

    init {

        val list = arrayListOf<CustomLabelWidgetModel>()


        if (type == "product") {
            // Widget ids follow the entityType.entityField pattern, and display names come from
            // localized string resources through context.
            list.add(CustomLabelWidgetModel(id = "product.name",
                type = "label",
                name = context.getString(R.string.name),
                source = null,
                isEntityType = true,
                entityType = "product",
                entityField = "name",
                entityId = id))
            list.add(CustomLabelWidgetModel(id = "product.preppingTime",
                type = "label",
                name = context.getString(R.string.printing_product_prepping_time),
                source = null,
                isEntityType = true,
                entityType = "product",
                entityField = "preppingTime",
                entityId = id))
            list.add(CustomLabelWidgetModel(id = "product.thawingTime",
                type = "label",
                name = context.getString(R.string.printing_product_thawing_time),
                source = null,
                isEntityType = true,
                entityType = "product",
                entityField = "thawingTime",
                entityId = id))
        }else if (type == "menuItem") {
            // menu items add no entity widgets
        }
        // Runs after the superclass init has stored null, so this replaces it and widgetModels is
        // never null once construction ends.
        widgetModels = list
    }

}
