/*
 * Delivers the outcome of a price lookup, which may be null.
 */
package app.callback2

import com.bridabex.goops.database.kiosk.result.PriceResult

interface PriceResultCallback {
    fun onPriceResult(priceResult: PriceResult?)
}
