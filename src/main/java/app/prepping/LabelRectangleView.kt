/*
 * An image view that can draw a black stroked border over its content. The border's size and
 * thickness come from the label size model, and it is drawn only when the rectangle flag is on and
 * a model is set.
 */
package app.prepping

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.util4.convertToFloatUnit
import com.bridabex.goops.entity.customlabel.LabelSizeModel
import java.math.BigDecimal

class LabelRectangleView : androidx.appcompat.widget.AppCompatImageView {

    private var drawRectangle : Boolean = false
    var sizeModel : LabelSizeModel? = null

    constructor(context: Context, isDrawingARectangle: Boolean) : super(context) {
        this.drawRectangle = isDrawingARectangle
    }

    fun setDrawingARectangle(isDrawingARectangle: Boolean) {
        this.drawRectangle = isDrawingARectangle
    }

    /**
     * The rectangle is inset by half the stroke width, so the whole border stays inside the label.
     * For example, a stroke of 4 gives a rectangle from (2, 2) to (width − 2, height − 2). If no
     * line thickness is given the width is 0, which Android draws as a hairline.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if(drawRectangle && sizeModel != null){
            val paint = Paint()
            sizeModel?.let {
                paint.apply {
                    val borderWidth = it.lineThickness ?: BigDecimal.valueOf(0)
                    color = ContextCompat.getColor(context,
                        android.R.color.black)
                    style = Paint.Style.STROKE
                    strokeWidth = borderWidth.convertToFloatUnit(it.unit)
                }

                canvas?.drawRect(paint.strokeWidth / 2,
                    paint.strokeWidth / 2,
                    it.widthInDp() - paint.strokeWidth / 2,
                    it.heightInDp() - paint.strokeWidth / 2,
                    paint
                )
            }
        }
    }
}
