package com.bridabex.goops.nutritionFacts.viewgroups

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util4.BarcodeRenderer
import app.util4.HtmlUtils
import app.util4.formatDateMdyHmAmPm
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeNutritionalFact
import com.bridabex.goops.entity.nutritionInfo.NutritionPanel
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The rows the printed label views are built of: text lines, the enjoy-by date and the item's
 * UPC barcode, added one under the other to a vertical layout.
 */
internal fun LinearLayout.addTextRow(text: CharSequence?, bold: Boolean = false, sizeSp: Float = 14f): TextView? {
    if (text.isNullOrEmpty()) return null
    val row = TextView(context)
    row.text = text
    row.textSize = sizeSp
    row.setTextColor(android.graphics.Color.BLACK)
    if (bold) row.setTypeface(row.typeface, Typeface.BOLD)
    addView(row)
    return row
}

/** "$ 2.99": a price without a leading dollar sign gets one, as the Circle K label shows it. */
internal fun priceText(price: String?): String? =
    price?.let { if (it.startsWith("$")) it else "$ $it" }

/** The print date plus the whole hours of shelf life, e.g. "3/14/2024 5:30 pm". */
internal fun enjoyByText(context: Context, shelfLifeHours: Float?, date: Date?): String {
    val calendar = Calendar.getInstance()
    calendar.time = date ?: Date()
    if (shelfLifeHours != null) calendar.add(Calendar.HOUR, shelfLifeHours.toInt())
    return "${context.getString(R.string.enjoy_by)} ${calendar.time.formatDateMdyHmAmPm().lowercase(Locale.getDefault())}"
}

internal fun LinearLayout.addNetWeightRow(netWeight: String?) {
    if (!netWeight.isNullOrEmpty()) addTextRow("${context.getString(R.string.net_weight)} $netWeight")
}

/** The item code as a UPC-A barcode: a 14-digit code loses its first two digits, a 12-digit one its check digit. */
internal fun LinearLayout.addBarcodeRow(code: String?) {
    var parsed = code ?: return
    if (parsed.length == 14) parsed = parsed.substring(2)
    if (parsed.length == 12) parsed = parsed.substring(0, parsed.length - 1)
    val image = ImageView(context)
    image.setImageBitmap(BarcodeRenderer.instance.renderUpcA(parsed, 2f, 0.5f, 400f, 100f, true))
    addView(image)
}

internal fun LinearLayout.addIngredientsRows(ingredients: String?, allergens: String?) {
    if (!ingredients.isNullOrEmpty()) addTextRow(HtmlUtils.toSpanned("<b>${context.getString(R.string.label_ingredients)}</b> $ingredients"), sizeSp = 10f)
    if (!allergens.isNullOrEmpty()) addTextRow(HtmlUtils.toSpanned("<b>${context.getString(R.string.label_allergens)}</b> $allergens"), sizeSp = 10f)
}

/** One nutrient of a panel as it prints: its name, amount and daily-value percentage. */
internal class NutrientLine(val name: String, val value: String, val dailyValue: String)

/** The panel's facts then vitamins, named after their nutrient; lines without a known nutrient keep an empty name. */
internal fun nutrientLines(context: Context, panel: NutritionPanel): List<NutrientLine> {
    val facts: List<NomeNutritionalFact> = panel.nutritionFacts + panel.vitamins
    val ids = facts.mapNotNull { it.nutritionalFactDetailId?.lowercase(Locale.ROOT) }
    val names = if (ids.isEmpty()) emptyMap() else AppDatabase.getAppDatabase(context).nomeNutritionalFactDetailDao()
        .getDailyValuesByIDs(ids).associate { it.id.lowercase(Locale.ROOT) to (it.name ?: "") }
    return facts.filter { !it.isRemoved }.map { fact ->
        NutrientLine(
            names[fact.nutritionalFactDetailId?.lowercase(Locale.ROOT)] ?: "",
            fact.value ?: "",
            fact.dailyValue?.takeIf { it.isNotEmpty() }?.let { "$it%" } ?: ""
        )
    }
}

/** A fresh block for a label's fields, put above the nutrition panel the layout holds (an earlier block is replaced). */
internal fun LinearLayout.fieldsBlock(): LinearLayout {
    findViewWithTag<LinearLayout>("labelFields")?.let { removeView(it) }
    val block = LinearLayout(context)
    block.orientation = LinearLayout.VERTICAL
    block.tag = "labelFields"
    addView(block, 0)
    return block
}
