/*
 * Serializable Gson model of a widget with a name, type, width, height, LabelItemModel elements
 * and a flag read from the JSON key hidePrecisionForWholeNumbers, which differs from the property
 * name.
 */
package com.bridabex.goops.entity.customlabel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class WidgetModel(
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("type")
    @Expose
    var type: String?,
    @SerializedName("width")
    @Expose
    var width: Float?,
    @SerializedName("height")
    @Expose
    var height: Float?,
    @SerializedName("hidePrecisionForWholeNumbers")
    @Expose
    var hidePrecisionForWholeNumber: Boolean?,
    @SerializedName("elements")
    @Expose
    var elements: ArrayList<LabelItemModel>?
) : Serializable {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, copy and toString
     * ignore both type strings.
     */
    val WIDGET_TYPE_CUSTOM = "custom"
    val WIDGET_TYPE_NUTRITIONAL_PANEL = "nutritionPanel"
}
