package app.prepping

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import com.bridabex.goops.entity.customlabel.LabelSizeModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A "rectangle" element of a label: its border, drawn in label units at 200 dp per inch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelRectangleViewTest {

    private fun draw(drawRectangle: Boolean, size: LabelSizeModel): Bitmap {
        val view = LabelRectangleView(RuntimeEnvironment.getApplication(), drawRectangle)
        view.sizeModel = size
        val bitmap = Bitmap.createBitmap(size.widthInDp(), size.heightInDp(), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun borderOfAnInchLabelStaysInsideTheLabel() {
        // 2 x 1 in with a 0.02 in border: 400 x 200 dp, a 4 dp line centred 2 dp inside each edge.
        val size = LabelSizeModel(0, "2", "1", "in").apply { lineThickness = BigDecimal("0.02") }
        assertEquals(400, size.widthInDp())
        val bitmap = draw(true, size)
        assertEquals(Color.BLACK, bitmap.getPixel(1, 100))
        assertEquals(Color.BLACK, bitmap.getPixel(3, 100))
        assertEquals(Color.BLACK, bitmap.getPixel(398, 100))
        assertEquals(Color.BLACK, bitmap.getPixel(200, 198))
        assertEquals(0, bitmap.getPixel(10, 100))
        assertEquals(0, bitmap.getPixel(200, 100))
    }

    @Test
    fun millimetreLabelsAndPlainElements() {
        // 50.8 x 25.4 mm is the same 2 x 1 in label; a 0.508 mm line is the same 4 dp.
        val size = LabelSizeModel(0, "50.8", "25.4", "mm").apply { lineThickness = BigDecimal("0.508") }
        assertEquals(400, size.widthInDp())
        assertEquals(200, size.heightInDp())
        assertEquals(Color.BLACK, draw(true, size).getPixel(3, 100))
        // An element that is not a rectangle draws no border.
        assertEquals(0, draw(false, size).getPixel(1, 100))
    }
}
