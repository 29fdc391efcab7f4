/*
 * Groups templates under a category with an integer id and nullable name; toString prints all
 * three, each template through its own toString.
 */
package com.bridabex.goops.entity.customlabel

import java.util.ArrayList

class CustomLabelTemplateCategoryModel(id:Int , name : String?, templates: ArrayList<CustomLabelTemplateModel>?) {

    var id: Int = id

    var name: String ?= name

    var templates : ArrayList<CustomLabelTemplateModel>? = templates

    override fun toString(): String {
        return "CustomLabelTemplateCategoryModel(id=$id, name=$name, templates=$templates)"
    }
}
