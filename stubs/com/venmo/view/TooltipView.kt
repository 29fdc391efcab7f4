// Stand-in for Venmo's TooltipView (com.venmo.view.tooltip:tooltip), which the registry does not serve:
// a text view that shows the tooltip's text; the callers set only its text and visibility.
package com.venmo.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
