package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bridabex.goops.entity.nutritionInfo.NutritionPanel
import com.bridabex.subops.R

/** The standard nutrition facts panel, one nutrient a line, as the nutritional labels print it. */
class NutritionFactsStandardVertical(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Shows the panel; a null panel leaves it empty. */
    fun setData(panel: NutritionPanel?) {
        removeAllViews()
        panel ?: return
        addTextRow(context.getString(R.string.label_nutrition_facts), true, 18f)
        panel.servingPerContainer?.let { addTextRow(context.getString(R.string.label_servings_per_container, it)) }
        panel.servingSize?.let { addTextRow("${context.getString(R.string.label_serving_size)} $it", true) }
        panel.calories?.let { addTextRow("${context.getString(R.string.label_calories)} $it", true, 16f) }
        addTextRow(context.getString(R.string.label_daily_value), true, 10f)
        nutrientLines(context, panel).forEach { line ->
            addTextRow("${line.name} ${line.value}    ${line.dailyValue}".trim(), sizeSp = 12f)
        }
    }
}
