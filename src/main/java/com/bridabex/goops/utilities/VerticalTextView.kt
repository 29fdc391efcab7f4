/*
 * Draws TextView text turned a quarter turn by laying it out with width and height swapped and
 * then rotating the canvas. Bottom vertical gravity selects a counter-clockwise turn, so the text
 * reads bottom to top. Any other gravity turns it clockwise.
 */
package com.bridabex.goops.utilities

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

class VerticalTextView(context: Context, attrs: AttributeSet) : FontedTextView(context, attrs) {

    private val rotated: Boolean

    init {
        // Bottom gravity is replaced by top while the horizontal bits are kept. After the -90°
        // turn, the layout's top edge lies along the view's left edge.
        if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
            setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
            rotated = false
        } else {
            rotated = true
        }
    }

    override fun onDraw(canvas: Canvas) {

        // for text color
        paint.color = currentTextColor
        // Set by hand because the layout is drawn directly rather than through TextView's own
        // drawing.
        paint.drawableState = drawableState

        canvas.save()

        if (rotated) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }

        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())

        layout.draw(canvas)

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures with the specs swapped so the text lays out against the view's height, then
        // swaps the result back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
