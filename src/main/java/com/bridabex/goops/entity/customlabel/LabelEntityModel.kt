/*
 * Describes one label placeholder as a Gson-mapped, Java-serializable record, with string
 * constants for the entity kinds and product fields a placeholder may name.
 */
package com.bridabex.goops.entity.customlabel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LabelEntityModel(
    @field:Expose @field:SerializedName("id") var id: Int,
    @field:Expose @field:SerializedName("placeholder") var placeholder: String,
    @field:Expose @field:SerializedName("type") var type: String,
    @field:Expose @field:SerializedName("name") var name: String? = null,
    @field:Expose @field:SerializedName("selectedEntityKey") var selectedEntityKey: String? = null,
    @field:Expose @field:SerializedName("askLater") var askLater: Boolean? = null
) : Serializable {

    /**
     * Marked transient, so Java serialization and Gson's default settings both skip the resolved
     * entity; after reading back it stays null until set again.
     */
    @Transient
    var selectedEntity: Any? = null

    val displayName: String
        get() {
            // A null or empty name falls back to placeholder, e.g. name null with placeholder
            // "Weight" gives "Weight".
            return name?.takeIf { it.isNotEmpty() } ?: placeholder
        }

    companion object {
        const val ENTITY_TYPE_PRODUCT = "product"
        const val ENTITY_TYPE_MENU_ITEM = "menuItem"
        const val ENTITY_TYPE_TIMER = "timer"

        const val ENTITY_FIELD_TYPE_PRODUCT_NAME = "name"
        const val ENTITY_FIELD_TYPE_PRODUCT_PREPPING_TIME = "preppingTime"
        const val ENTITY_FIELD_TYPE_PRODUCT_THAWING_TIME = "thawingTime"

        /**
         * Source retention keeps these marker annotations out of compiled classes, so nothing can
         * read them at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
        annotation class LabelEntityType

        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
        annotation class LabelEntityFieldType
    }
}
