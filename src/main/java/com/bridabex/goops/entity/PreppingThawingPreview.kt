/*
 * A preview row for one activity entry; timeObject starts null because it is not a constructor
 * parameter.
 */
package com.bridabex.goops.entity

import java.util.Date

class PreppingThawingPreview (
        var id: Int,
        var date: Int,
        var time: String?,
        var activity: String?,
        var description: String?,
        var quantity: String?
) {
    var timeObject: Date? = null
}
