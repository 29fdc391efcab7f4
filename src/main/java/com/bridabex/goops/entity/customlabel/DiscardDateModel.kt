/*
 * Serializable discard-date settings: a type, whether it has a reference and of which type, and a
 * prompt message, all nullable, with hasReference defaulting to false.
 */
package com.bridabex.goops.entity.customlabel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DiscardDateModel(type: String? = null, hasReference : Boolean? = false, referenceType : String? = null, promptMessage : String? = null) : Serializable {
    @Expose @SerializedName("type")
    var type : String? = type

    @Expose @SerializedName("hasReference")
    var hasReference : Boolean? = hasReference

    @Expose @SerializedName("referenceType")
    var referenceType : String? = referenceType

    @Expose @SerializedName("promptMessage")
    var promptMessage : String? = promptMessage

}
