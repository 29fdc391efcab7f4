/*
 * Wraps the fragment's box printing routine as a no-argument action, passing along the item, the
 * flag and a callback that may receive a null bitmap.
 */
package com.bridabex.goops.views.fragments

import android.graphics.Bitmap
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.printer.PrintableBox

private class PrintBoxAction(private val fragment: PreppingFragment, private val box: PrintableBox, private val data: PreppingItemData, private val flag: Boolean, private val callback: (Bitmap?) -> Unit) : () -> Unit {
    override fun invoke() = fragment.printBoxImplAndRefresh(box, data, flag, callback)
}
