/*
 * Describes a prepping label that failed to print: the item, who printed it, when, how many
 * copies, related thawing and configuration data, and an optional callback. Equals, hashCode and
 * toString are written out by hand over all seven constructor properties, so instances compare,
 * hash and print by value.
 */
package app.printer3

import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import java.util.Date

/**
 * The user and date properties are var and feed both equals and hashCode, so changing them alters
 * the hash of an instance already held in a hashed collection.
 */
class ErrorPrintPreppingLabel(val item: PreppingItemData, var user : String? = null, var date : Date? = null, val printCount : Int? = null, val preppingThawingItem : PreppingThawingItem?=null, val preppingProductConfiguration : PreppingProductsConfiguration?=null, val action : (() -> Unit)?=null
    )  : BarcodeRef() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorPrintPreppingLabel) return false

        if (item != other.item) return false
        if (user != other.user) return false
        if (date != other.date) return false
        if (printCount != other.printCount) return false
        if (preppingThawingItem != other.preppingThawingItem) return false
        if (preppingProductConfiguration != other.preppingProductConfiguration) return false
        // The callback is compared with the lambda object's own equals, so two labels match here
        // only when their action objects compare equal.
        if (action != other.action) return false

        return true
    }

    /**
     * This uses the same properties equals compares, each folded in with multiplier 31 and null
     * counting as 0, so equal labels always hash alike.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (printCount?.hashCode() ?: 0)
        result = 31 * result + (preppingThawingItem?.hashCode() ?: 0)
        result = 31 * result + (preppingProductConfiguration?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ErrorPrintPreppingLabel(item=$item, user=$user, date=$date, printCount=$printCount, preppingThawingItem=$preppingThawingItem, preppingProductConfiguration=$preppingProductConfiguration, action=$action)"
    }

}
