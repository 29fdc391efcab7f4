package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bridabex.goops.entity.nutritionInfo.NutritionPanel
import com.bridabex.subops.R

/** The linear nutrition facts panel: the whole panel as one run of text, for narrow labels. */
class NutritionFactsStandardLinear(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Shows the panel, e.g. "Nutrition Facts Serving size 1 cup, Calories 120, Total Fat 3g (4%), ..."; null leaves it empty. */
    fun setData(panel: NutritionPanel?) {
        removeAllViews()
        panel ?: return
        val parts = ArrayList<String>()
        panel.servingPerContainer?.let { parts.add(context.getString(R.string.label_servings_per_container, it)) }
        panel.servingSize?.let { parts.add("${context.getString(R.string.label_serving_size)} $it") }
        panel.calories?.let { parts.add("${context.getString(R.string.label_calories)} $it") }
        nutrientLines(context, panel).forEach { line ->
            parts.add("${line.name} ${line.value}" + if (line.dailyValue.isEmpty()) "" else " (${line.dailyValue})")
        }
        addTextRow("${context.getString(R.string.label_nutrition_facts)} " + parts.joinToString(", "), sizeSp = 10f)
    }
}
