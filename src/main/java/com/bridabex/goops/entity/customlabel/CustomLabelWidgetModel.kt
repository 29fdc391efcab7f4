/*
 * Describes one label widget by id, type, name and optional source strings; when isEntityType is
 * true, entityType, entityField and entityId name the entity value it shows. isEntityType is the
 * only read-only field.
 */
package com.bridabex.goops.entity.customlabel

import java.util.ArrayList

class CustomLabelWidgetModel(id : String = "", type:String = "", name : String? = null, source : ArrayList<String>? = null, isEntityType : Boolean = false, entityType : String? = null, entityField : String? = null, entityId : Int? = null) {

    var id : String = id

    var type : String = type

    var name : String ? = name

    var source : ArrayList<String>? = source

    val isEntityType = isEntityType

    var entityType : String ? = entityType

    var entityField : String ? = entityField
    var entityId : Int ? = entityId

}
