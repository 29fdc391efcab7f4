/*
 * Displays an image with the standard ImageView scale types plus two extra crop modes, chosen by a
 * styled attribute. The constructor maps the attribute's code to a ScaleMode. The two crop modes
 * also record a CropMode and switch the view to matrix scaling. Each time the frame is set, the
 * stored CropMode builds a matrix that fills the padded view area with the top or bottom slice of
 * the drawable.
 */
package com.bridabex.goops.utilities

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.bridabex.subops.R

class ScalableImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Null unless the attribute selected top or bottom cropping; when it is set, setFrame rebuilds
     * the image matrix from it.
     */
    private var cropMode: CropMode? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ScalableImageView, defStyleAttr, 0).apply {
            // Reads the attribute at index 0 as a string code; a missing or unknown code falls
            // back to BOTTOM_CROP in fromId.
            val scalingType = getString(0)
            val scaleMode = ScaleMode.fromId(scalingType)
            val imageScaleType = when(scaleMode){
                ScaleMode.CENTER -> ScaleType.CENTER
                ScaleMode.CENTER_CROP -> ScaleType.CENTER_CROP
                ScaleMode.CENTER_INSIDE -> ScaleType.CENTER_INSIDE
                ScaleMode.FIT_CENTER -> ScaleType.FIT_CENTER
                ScaleMode.FIT_END -> ScaleType.FIT_END
                ScaleMode.FIT_START -> ScaleType.FIT_START
                ScaleMode.FIT_XY -> ScaleType.FIT_XY
                ScaleMode.MATRIX -> ScaleType.MATRIX
                ScaleMode.TOP_CROP -> {
                    cropMode = CropMode.TOP_CROP
                    ScaleType.MATRIX
                }
                ScaleMode.BOTTOM_CROP -> {
                    cropMode = CropMode.BOTTOM_CROP
                    ScaleType.MATRIX
                }
            }
            scaleType = imageScaleType
        }
    }

    private fun applyCropMatrix(matrixType: CropMode) = drawable?.let { drawable ->
        val matrix = imageMatrix

        //The ImageView dimensions (which might not be the same as drawable's dimensions).
        // We don't want to crop across these dimensions, despite the dimensions that drawable has.
        val imageViewWidth = (measuredWidth - (paddingLeft + paddingRight)).toFloat()
        val imageViewHeight = (measuredHeight - (paddingTop + paddingBottom)).toFloat()
        //drawable original dimensions.
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()

        // Compares aspect ratios by cross-multiplying. Example: a 200x100 drawable in a 100x100
        // area gives 20000 > 10000, so scale = 100/100 = 1 and height sets the scale; otherwise
        // width sets it.
        val scale: Float = if (drawable.intrinsicWidth * imageViewHeight > drawable.intrinsicHeight * imageViewWidth) {
            //Scale by height
            imageViewHeight / drawableHeight
        } else {
            //Scale by width
            imageViewWidth / drawableWidth
        }

        // ie: whatever is orig height * scale must be <= imageViewHeight
        val clipHeight = imageViewHeight / scale

        //Horizontal inset on each side, in drawable coordinates:
        val horzLetterBox = (drawableWidth - (imageViewWidth / scale)) / 2
        // Continuing the 200x100 example, clipHeight = 100 and horzLetterBox = 50, so both modes
        // keep x 50..150. A 100x300 drawable scales by width (scale 1, inset 0): TOP_CROP keeps y
        // 0.5..100 and BOTTOM_CROP keeps y 200..299.5.
        val cropRect = when(matrixType){
            CropMode.BOTTOM_CROP -> RectF(0f + horzLetterBox, // left
                drawableHeight - clipHeight,     //top
                drawableWidth  - horzLetterBox, //right
                drawableHeight - .5f)     //bottom.
            CropMode.TOP_CROP -> RectF(0f + horzLetterBox,
                    .5f, // This is effectivly 0 (but it is 'top')
                    drawableWidth  - horzLetterBox,
                    clipHeight) // bottom
        }

        val viewRect = RectF(0f, 0f, imageViewWidth, imageViewHeight)

        // FILL stretches the crop rectangle onto the view rectangle separately on each axis, so
        // the slice exactly covers the padded content box.
        matrix.setRectToRect(cropRect, viewRect, Matrix.ScaleToFit.FILL)
        imageMatrix = matrix
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before super.setFrame and uses the measured size from the preceding measure pass,
        // not the new frame bounds.
        cropMode?.let { applyCropMatrix(it) }
        return super.setFrame(l, t, r, b)
    }

    private enum class CropMode{
        TOP_CROP,
        BOTTOM_CROP
    }

    private enum class ScaleMode(val code: String){
        CENTER("0"),
        CENTER_CROP("1"),
        CENTER_INSIDE("2"),
        FIT_CENTER("3"),
        FIT_END("4"),
        FIT_START("5"),
        FIT_XY("6"),
        TOP_CROP("7"),
        BOTTOM_CROP("8"),
        MATRIX("9");

        companion object {
            fun fromId(id: String?): ScaleMode {
                // Defaults to BOTTOM_CROP when the id is null or matches no code.
                return values().firstOrNull{ it.code == id } ?: BOTTOM_CROP
            }
        }
    }
}
