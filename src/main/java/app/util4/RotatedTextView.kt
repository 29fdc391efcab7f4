/*
 * Draws label text rotated by rotationValue, and swaps the measured width and height for quarter
 * turns so layout makes room for the rotated text. Every size, offset, inset, margin, spacing and
 * bounds hook from LabelTextView sets contaminated. That flag changes how onDraw shifts the canvas
 * at 90 and 270 degrees.
 */
package app.util4

import android.content.Context
import android.graphics.Canvas
import app.widget.LabelTextView

/**
 * Only 0, 90, 180 and 270 get a matching translation; other angles are rotated without one.
 */
class RotatedTextView(context: Context, var rotationValue:Float = 0f) : LabelTextView(context) {
    var contaminated = false

    protected  override fun updateSize(first: Int, second: Int) {
        super.updateSize(first, second)
        contaminated = true
    }

    protected  override fun updateOffset(first: Int, second: Int) {
        super.updateOffset(first, second)
        contaminated = true
    }

    /**
     * At 0 degrees it falls back to normal drawing. Otherwise it moves the origin so the rotated
     * text lands inside the view, rotates, applies the padding in the rotated frame and draws the
     * layout directly.
     */
    override fun onDraw(canvas: Canvas?) {
        if (rotationValue == 0f) {
            super.onDraw(canvas)
            return
        }
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        canvas?.save()

        when (rotationValue) {
            // At 90 the origin moves to the right edge, which is the width normally or the height
            // once contaminated, because a clockwise turn runs the text downward from there.
            90f -> canvas?.translate(if (contaminated) height.toFloat() else width.toFloat(), 0f)
            180f -> canvas?.translate(width.toFloat(), height.toFloat())
            270f -> canvas?.translate(if (contaminated) 2f * width else 0f, height.toFloat())
        }

        canvas?.rotate(rotationValue)
        val move = extendedPaddingTop
        canvas?.translate((compoundPaddingLeft).toFloat(), move.toFloat())
        layout.draw(canvas)
        canvas?.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (rotationValue == 90f || rotationValue == 270f) {
            // Example: text measured at 200 by 40 is reported as 40 by 200.
            setMeasuredDimension(measuredHeight, measuredWidth)
        } else {
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    protected  override fun updateInsets(first: Int, second: Int, third: Int) {
        super.updateInsets(first, second, third)
        contaminated = true
    }

    protected  override fun updateMargin(first: Int, second: Int, third: Int) {
        super.updateMargin(first, second, third)
        contaminated = true
    }

    protected  override fun updateSpacing(first: Int, second: Int) {
        super.updateSpacing(first, second)
        contaminated = true

    }

    protected  override fun updateBounds(first: Int, second: Int) {
        super.updateBounds(first, second)
        contaminated = true
    }

}
