package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The EBT nutritional label: name, price, enjoy-by date (from now), net weight, barcode and ingredients above the nutrition panel. */
class SevenElevenEBTLabelView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bindLabel(
        itemName: String?,
        ingredients: String?,
        price: String?,
        netWeight: String?,
        itemCode: String?,
        shelfLifeHours: Float?
    ) {
        val block = fieldsBlock()
        block.addTextRow(itemName, true, 18f)
        block.addTextRow(priceText(price), true, 16f)
        block.addTextRow(enjoyByText(context, shelfLifeHours, null), true)
        block.addNetWeightRow(netWeight)
        block.addBarcodeRow(itemCode)
        block.addIngredientsRows(ingredients, null)
    }
}
