/*
 * Builds a three-column nutrition panel in this vertical layout. setData clears it, adds the title
 * and serving size as plain rows through addTextRow, then adds calories and one row for each entry
 * from nutrientLines, split into name, amount and daily value.
 */
package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bridabex.goops.entity.nutritionInfo.NutritionPanel
import com.bridabex.subops.R

/** The tabular nutrition facts panel: nutrient, amount and daily value in three columns. */
class NutritionalFactStandardTabular(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Each cell gets width 0 and weight 1, so the cells share the row equally whatever their text
     * length. Three cells give three even columns.
     */
    private fun addColumnsRow(vararg cells: String) {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        cells.forEach { cell ->
            val text = TextView(context)
            text.text = cell
            text.textSize = 11f
            text.setTextColor(android.graphics.Color.BLACK)
            row.addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(row)
    }

    /** Shows the panel; a null panel leaves it empty. */
    fun setData(panel: NutritionPanel?) {
        // Clearing first makes each call replace the earlier rows rather than append to them.
        removeAllViews()
        panel ?: return
        addTextRow(context.getString(R.string.label_nutrition_facts), true, 16f)
        panel.servingSize?.let { addTextRow("${context.getString(R.string.label_serving_size)} $it", sizeSp = 11f) }
        // Calories has no daily value, so an empty third cell keeps its columns in line with the
        // nutrient rows.
        panel.calories?.let { addColumnsRow(context.getString(R.string.label_calories), it, "") }
        nutrientLines(context, panel).forEach { addColumnsRow(it.name, it.value, it.dailyValue) }
    }
}
