package com.bridabex.goops.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A SquareLayout is always square (regardless the device in portrait or landscape)
 */
class SquareLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes height follow width; 300 wide gives 300
        // tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
