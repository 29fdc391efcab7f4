/*
 * Opens the fragment's print dialog for a rendered bitmap and attaches a refresh action that
 * forwards the item's data and thawing record to the fragment. A null copy count prints one label.
 */
package com.bridabex.goops.views.fragments

import android.graphics.Bitmap
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingThawingItem

private class BitmapUploadCallback(private val key: String?, private val fragment: PreppingFragment, private val copies: Int?, private val label: String?, private val data: PreppingItemData, private val item: PreppingThawingItem) : (Bitmap?, Boolean?) -> Unit {
    private fun handleBitmap(bitmap: Bitmap?, b: Boolean?) {
        if (bitmap == null)
            // Without a bitmap there is nothing to print, so no dialog opens.
            return

        key?.let {
            fragment.openPrintDialogFor(it, copies ?: 1, bitmap, label, RefreshThawingAction(fragment, data, item))
        }
    }

    override fun invoke(bitmap: Bitmap?, p2: Boolean?) = handleBitmap(bitmap, p2)
}
