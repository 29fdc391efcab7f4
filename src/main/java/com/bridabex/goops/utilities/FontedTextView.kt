/*
 * Replaces the typeface with a Tahoma font loaded from the app assets when the inflated style is
 * normal or bold; any other style or a null typeface is left as it is.
 */
package com.bridabex.goops.utilities

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class FontedTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        when (typeface?.style) {
            Typeface.NORMAL -> setTypeface(Typeface.createFromAsset(context.assets, "fonts/tahoma.ttf"))
            Typeface.BOLD -> setTypeface(Typeface.createFromAsset(context.assets, "fonts/tahomabd.ttf"))
        }
    }
}
