/*
 * Renders a ViewGroup into a Bitmap and stores it in the passed ObjectRef. It returns that bitmap
 * when an explicit size is given and Unit otherwise. It first measures the layout with no
 * constraints, lays it out at its measured size and builds the drawing cache. It then either
 * scales that cache to the requested size or sizes the output from the view's dimensions times a
 * multiplier. In the Unit case, callers must read the result from bmp.element.
 */
package app.util4

import app.util2.Utilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bridabex.goops.subventory.SubWayApplication
import kotlin.jvm.internal.Ref

private suspend fun bitmapFromViewCoroutine(
    layout: ViewGroup,
    width: Int?,
    height: Int?,
    bmp: Ref.ObjectRef<Bitmap?>
): Any? {
    layout.isDrawingCacheEnabled = true
    // Zero sizes with UNSPECIFIED let the layout report its natural size, which layout() then
    // applies at the origin so the drawing cache has real dimensions.
    layout.measure(
        View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        ), View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
    )
    layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
    layout.buildDrawingCache(true)

    // The multiplier is 1 only on tablets with the brand flag on, and it is used only in the
    // branch with no size.
    val multiplier = if (SubWayApplication.isTablet && BrandFlags.isAccuopsEnabled) {
        1f
    } else {
        1.4778326f
    }

    return if (width != null && height != null) {
        bmp.element = Bitmap.createScaledBitmap(
            layout.drawingCache,
            width,
            height,
            false
        )
        // A result narrower than 400 pixels is drawn at the left of a white 400-pixel-wide bitmap
        // of the same height, so 300x200 becomes 400x200 with a 100-pixel white strip on the
        // right.
        if (bmp.element != null && bmp.element!!.width < 400) {
            val bitmap =
                Bitmap.createBitmap(400, height!!, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            c.drawColor(Color.WHITE)
            c.drawBitmap(bmp.element!!, 0f, 0f, null)
            bmp.element = bitmap
        }
        bmp.element
    } else {
        // With no cache, the view is drawn directly onto a new bitmap of width*multiplier by
        // height*multiplier, after its background goes through drawCanvasOrClear.
        if (layout.drawingCache == null) {
            bmp.element = Bitmap.createBitmap(
                (layout.width * multiplier).toInt(),
                (layout.height * multiplier).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val c = bmp.element.let { Canvas(it!!) }
            val bgDrawable = layout.background
            Utilities.drawCanvasOrClear(c, bgDrawable)
            layout.draw(c)
        } else {
            // Tablets copy the cache at its own size; other devices scale it by the multiplier, so
            // a 200-pixel width becomes 295 when the multiplier is not 1.
            if (SubWayApplication.isTablet) {
                bmp.element = Bitmap.createBitmap(layout.drawingCache)
            } else {
                bmp.element = Bitmap.createScaledBitmap(
                    layout.drawingCache,
                    (layout.width * multiplier).toInt(),
                    (layout.height * multiplier).toInt(),
                    false
                )
            }
        }
        Unit
    }
}
