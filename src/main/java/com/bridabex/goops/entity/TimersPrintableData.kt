/*
 * Serializable holder for an associated NomeItem and a size key.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.database.kiosk.NomeItem
import java.io.Serializable

data class TimersPrintableData(
    var nomeItemAssociated: NomeItem?,
    var sizeKey: String?
) : Serializable {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy.
     */
    var fromFillAtPrintTime = false
}
