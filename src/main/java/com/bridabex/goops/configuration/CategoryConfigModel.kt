/*
 * Bundles licence, enable and order flags with a list of custom label widget groups; the json list
 * has no default, so callers must always supply it.
 */
package com.bridabex.goops.configuration

import com.bridabex.goops.entity.customlabel.CustomLabelWidgetGroupModel

class CategoryConfigModel(
        var licensed: Boolean? = false,
        var enabled: Boolean? = false,
        var order: Int? = 0,
        var json: ArrayList<CustomLabelWidgetGroupModel>
)
