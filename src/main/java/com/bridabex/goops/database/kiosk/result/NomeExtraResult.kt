/*
 * Pairs a NomeExtra with whether it is required, defaulting to false.
 */
package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeExtra

data class NomeExtraResult(
    var extra: NomeExtra,
    var isRequired: Boolean? = false
)
