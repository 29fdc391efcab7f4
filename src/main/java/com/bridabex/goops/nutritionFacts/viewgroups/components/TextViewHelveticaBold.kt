/*
 * A TextView built from XML attributes whose typeface is swapped, at construction, for a bold font
 * loaded from the app's assets.
 */
package com.bridabex.goops.nutritionFacts.viewgroups.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

internal class TextViewHelveticaBold(context: Context, attrs: AttributeSet) : TextView(context, attrs) {
    private val viewsById = mutableMapOf<Int, View>()
    init {
        // The font file is read again for every instance; if the asset is missing, construction
        // throws.
        val helveticaBold = Typeface.createFromAsset(context.assets, "fonts/HelveticaBold.ttf")
        typeface = helveticaBold
    }
}
