/*
 * Fills the label's field block in print order. Rows whose value is null or empty are skipped,
 * except the enjoy-by row, which is always added.
 */
package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Date

/** The label of an add-on: name, price, enjoy-by date, net weight and barcode. */
class SevenElevenAddOnsLabel(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bindLabel(
        itemName: String?,
        price: String?,
        netWeight: String?,
        itemCode: String?,
        shelfLifeHours: Float?,
        date: Date?
    ) {
        val block = fieldsBlock()
        block.addTextRow(itemName, true, 18f)
        block.addTextRow(priceText(price), true, 16f)
        // A null date counts from now, and only whole hours are added. For example, 1:00 pm plus
        // 4.9 hours gives 5:00 pm.
        block.addTextRow(enjoyByText(context, shelfLifeHours, date), true)
        block.addNetWeightRow(netWeight)
        block.addBarcodeRow(itemCode)
    }
}
