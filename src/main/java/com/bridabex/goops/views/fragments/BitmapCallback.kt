/*
 * Opens the fragment's print dialog for a rendered label bitmap and attaches a thawing refresh
 * action for the item. A null bitmap or a null key opens nothing.
 */
package com.bridabex.goops.views.fragments

import android.graphics.Bitmap
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingThawingItem

private class BitmapCallback(private val key: String?, private val fragment: PreppingFragment, private val copies: Int?, private val label: String, private val data: PreppingItemData, private val item: PreppingThawingItem) : (Bitmap?) -> Unit {
    private fun handleBitmap(bitmap: Bitmap?) {
        if (bitmap == null)
            return

        // A null copy count falls back to one, so a single label is still offered.
        key?.let {
            fragment.openPrintDialogFor(key, copies ?: 1, bitmap, label, ThawingRefreshAction(fragment, data, item))
        }
    }

    override fun invoke(bitmap: Bitmap?) = handleBitmap(bitmap)
}
