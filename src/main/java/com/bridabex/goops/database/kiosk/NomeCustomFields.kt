/*
 * Holds one custom field for Gson, which maps keyValue to the JSON name "customFieldKey".
 */
package com.bridabex.goops.database.kiosk

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; other fields default to null, and isRemoved to false.
 */
data class NomeCustomFields(
    var id:String,
    var name:String?=null,
    var type:Int?=null,
    @field:SerializedName("customFieldKey")
    var keyValue:String?=null,
    var value:String?=null,
    var variantParentId: String? = null,
    var isRemoved:Boolean=false
)
