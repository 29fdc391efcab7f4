/*
 * Serializable widget group that Gson maps through explicit JSON keys, with widgets read from the
 * key widgets. A subclass may pass no list here and assign widgetModels itself after this init
 * block runs.
 */
package com.bridabex.goops.entity.customlabel

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

open class CustomLabelWidgetGroupModel(id: Int,name : String? ,type : String?,widgetModels : ArrayList<CustomLabelWidgetModel>? = null) : Serializable {

    @SerializedName("id")
    var id: Int = id

    @SerializedName("name")
    var name : String ? = name

    @SerializedName("type")
    var type : String ? = type

    @SerializedName("widgets")
    var widgetModels : ArrayList<CustomLabelWidgetModel>? = null

    @Transient
    var widgetGroupModels: ArrayList<CustomLabelWidgetGroupModel>? = null

    /**
     * The constructor parameter shadows the property here, so this copies the passed list into the
     * field declared null above.
     */
    init {
         this.widgetModels = widgetModels
    }

    override fun toString(): String {
        return "CustomLabelWidgetCategoryModel(id=$id, name=$name, type=$type, widgetModels=$widgetModels, widgetGroupModels=$widgetGroupModels)"
    }
}
