/*
 * Draws a radio button with a filled bar along its bottom edge, whose height depends on whether
 * the button is checked. The constructor reads the bar color and both heights from styled
 * attributes, and onDraw paints the bar over the normal button.
 */
package com.bridabex.goops.subventory.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.bridabex.subops.R
import app.styleable.StyleableAttrIds

class SegmentedControlButton
    /**
     * JvmOverloads adds a (context, attrs) constructor for layout inflation; defStyle then comes
     * from the XML style attribute.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int = attrs.styleAttribute,
    ) : AppCompatRadioButton(context, attrs, defStyle) {
        private var indicatorPaint: Paint? = null
        private var uncheckedIndicatorHeight = 0
        private var checkedIndicatorHeight = 0

        init {
            applyAttributes(attrs, defStyle)
        }

        fun applyAttributes(
            attrs: AttributeSet?,
            defStyle: Int,
        ) {
            // With null attrs the paint stays null and both heights stay 0, so onDraw adds no bar.
            attrs?.let {
                // R.style.Widget_Holo_SegmentedControl supplies values the XML and defStyle leave
                // unset. Index 0 is read as the color, 1 as the checked height and 2 as the
                // unchecked height.
                val a =
                    getContext().obtainStyledAttributes(
                        it,
                        StyleableAttrIds.SegmentedControlButton,
                        defStyle,
                        R.style.Widget_Holo_SegmentedControl,
                    )
                text = text
                val indicatorColor = a.getColor(0, 0)
                uncheckedIndicatorHeight =
                    a.getDimensionPixelSize(2, 0)
                checkedIndicatorHeight =
                    a.getDimensionPixelSize(1, 0)
                indicatorPaint =
                    Paint().apply {
                        color = indicatorColor
                    }
                indicatorPaint?.style = Paint.Style.FILL
                a.recycle()
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // A color of 0 is fully transparent, so drawing is skipped.
            if (indicatorPaint != null && indicatorPaint!!.color == 0) return
            if (checkedIndicatorHeight <= 0 && uncheckedIndicatorHeight <= 0) return

            // For example, a checked height of 4 px on a 48 px tall button fills rows 44 to 48
            // across the full width.
            val indicatorHeight = if (isChecked) checkedIndicatorHeight else uncheckedIndicatorHeight
            if (indicatorHeight <= 0) return

            indicatorPaint?.let {
                canvas.drawRect(Rect(0, height - indicatorHeight, width, height), it)
            }
        }
    }
