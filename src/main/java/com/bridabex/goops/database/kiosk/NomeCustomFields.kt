package com.bridabex.goops.database.kiosk

import ga.c_2

/**
 * Only id is required; other fields default to null, isRemoved false.
 */
data class NomeCustomFields(
    var id:String,
    var name:String?=null,
    var type:Int?=null,
    @field:c_2("customFieldKey")
    var keyValue:String?=null,
    var value:String?=null,
    var variantParentId: String? = null,
    var isRemoved:Boolean=false
)
