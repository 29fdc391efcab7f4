/*
 * Binds the label's fields into a block at index 0, so they sit above whatever nutrition panel the
 * layout holds. Binding again swaps the block through its "labelFields" tag.
 */
package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Date

/** The full nutritional label: name, price, enjoy-by date, net weight, barcode, ingredients and allergens above the nutrition panel. */
class SevenElevenLabelView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bindLabel(
        itemName: String?,
        ingredients: String?,
        allergens: String?,
        price: String?,
        netWeight: String?,
        itemCode: String?,
        shelfLifeHours: Float?,
        date: Date?
    ) {
        val block = fieldsBlock()
        block.addTextRow(itemName, true, 18f)
        block.addTextRow(priceText(price), true, 16f)
        block.addTextRow(enjoyByText(context, shelfLifeHours, date), true)
        block.addNetWeightRow(netWeight)
        // A 14-digit code drops its first two digits and a 12-digit code its last. For example,
        // "012345678905" renders as "01234567890". Codes of other lengths go to the renderer as
        // they are, and null adds no barcode.
        block.addBarcodeRow(itemCode)
        // Each row has a bold heading at size 10 and is skipped when its text is null or empty.
        block.addIngredientsRows(ingredients, allergens)
    }
}
