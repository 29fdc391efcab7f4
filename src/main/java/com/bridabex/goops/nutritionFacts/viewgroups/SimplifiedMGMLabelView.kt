package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The simplified label: the item name, its enjoy-by date and the template's name. */
class SimplifiedMGMLabelView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bindLabel(itemName: String?, shelfLifeHours: Float?, labelTemplate: String?) {
        val block = fieldsBlock()
        block.addTextRow(itemName, true, 18f)
        block.addTextRow(enjoyByText(context, shelfLifeHours, null), true)
        block.addTextRow(labelTemplate, sizeSp = 10f)
    }
}
