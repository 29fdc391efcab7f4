/*
 * Holds a template key and display name; key starts non-null but may later be set to null.
 */
package com.bridabex.goops.entity.customlabel

class CustomLabelTemplateModel(key: String, name : String?) {


    var name: String? = name

    var key: String? = key

    override fun toString(): String {
        return "CustomLabelTemplateModel(key=$key, name=$name)"
    }
}
