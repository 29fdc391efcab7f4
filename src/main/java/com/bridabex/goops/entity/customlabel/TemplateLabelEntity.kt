/*
 * Gson model of a template: a name, a key and a list of LabelItemModel elements, each read from
 * the JSON field of the same name.
 */
package com.bridabex.goops.entity.customlabel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemplateLabelEntity {
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("key")
    @Expose
    var key: String? = null
    @SerializedName("elements")
    @Expose
    var elements: List<LabelItemModel>? = null

    override fun toString(): String {
        return "TemplateLabelEntity(name=$name, key=$key, elements=$elements)"
    }
}
