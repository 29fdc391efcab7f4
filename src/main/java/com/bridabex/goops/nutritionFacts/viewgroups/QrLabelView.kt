/*
 * Builds a QR label in the block that fieldsBlock puts at the top of this layout: the item's name,
 * one "+ name" line per extra, then a 350 by 350 QR bitmap of the code. Binding again replaces the
 * block.
 */
package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ImageView
import app.util4.BarcodeRenderer
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem

/** The QR label: the item's name and its extras above a QR code of the given text. */
class QrLabelView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bindLabel(item: NomeItem?, code: String, extras: ArrayList<NomeExtra>?) {
        val block = fieldsBlock()
        // variantParentName wins over displayName. When the chosen name is null or empty,
        // addTextRow adds no row.
        block.addTextRow(item?.variantParentName ?: item?.displayName, true, 18f)
        // An extra without a display name still prints, as "+ ".
        extras?.forEach { block.addTextRow("+ ${it.displayName ?: ""}", sizeSp = 12f) }
        val image = ImageView(context)
        image.setImageBitmap(BarcodeRenderer.instance.renderQrCode(code, 350, 350))
        block.addView(image)
    }
}
