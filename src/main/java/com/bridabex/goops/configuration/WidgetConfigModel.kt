/*
 * Holds a widget's licensed, enabled and order settings together with its custom label widget
 * groups, all set through one constructor.
 */
package com.bridabex.goops.configuration

import com.bridabex.goops.entity.customlabel.CustomLabelWidgetGroupModel

class WidgetConfigModel {
    var licensed: Boolean? = false
    var enabled: Boolean? = false
    var order: Int? = 0
    /**
     * Has no default value, so every construction must pass a list, while the nullable flags and
     * order fall back to false and 0.
     */
    var json: ArrayList<CustomLabelWidgetGroupModel>

    constructor(
        licensed: Boolean? = false,
        enabled: Boolean? = false,
        order: Int? = 0,
        json: ArrayList<CustomLabelWidgetGroupModel>
    ) {
        this.licensed = licensed
        this.order = order
        this.enabled = enabled
        this.json = json
    }
}
