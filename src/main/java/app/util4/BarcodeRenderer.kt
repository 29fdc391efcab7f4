package app.util4

import app.util2.Utilities
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.util.layoutInflater
import app.util2.AppLogger
import bc.j_2
import bc.l_2
import bc.m_2
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.utilities.AutoResizeTextView
import com.bridabex.subops.R
import java.util.EnumMap
import com.google.zxing.WriterException
import uk.org.okapibarcode.backend.DataBarExpanded
import uk.org.okapibarcode.backend.HumanReadableLocation
import com.google.zxing.common.BitMatrix

/**
 * To assist with rendering barcodes in various formats.
 */
object BarcodeRenderer {
	/** The renderer itself, for callers that read BarcodeRenderer.instance. */
	val instance: BarcodeRenderer get() = this


	/**
	 * If data is greater than the length of the barcode, truncate from the beginning; if
	 * shorter than the length, pad with 0s to make it that length.
	 */
	fun fitToLength(
		data: String,
		length: Int
	): String {
		var mValue: String = data
		// Characters past length are dropped from the end, keeping the first length characters:
		// "12345" with length 3 gives "123", and "42" with length 5 gives "00042".
		if (mValue.length > length) {
			mValue = mValue.substring(0, length)
		} else while (mValue.length < length) {
			mValue = "0$mValue"
		}
		return mValue
	}

	/**
	 * If there is a check digit at the end, pull it off for the rendering API.
	 */
	fun stripCheckDigit(
		data: String,
		type: String
	): String {
		var mValue: String = data
		// Only a value of exactly the full length loses its last character; shorter or longer
		// values and any other type string pass through unchanged. Example: UPC "036000291452"
		// becomes "03600029145".
		when (type) {
			"UPC" -> if (mValue.length == 12) {
				mValue = mValue.substring(0, 11)
			}

			"EAN13" -> if (mValue.length == 13) {
				mValue = mValue.substring(0, 12)
			}

			"EAN8" -> if (mValue.length == 8) {
				mValue = mValue.substring(0, 7)
			}
		}
		return mValue
	}

	/**
	 * Render a Code 128 barcode following a template.
	 *
	 * @param data - String to render
	 * @param width - (inches)
	 * @param height - (inches)
	 * @param desiredWidth - (dots)
	 * @param desiredHeight - (dots)
	 * @param addTextToBar - override for text under barcode
	 * @return Bitmap rendering
	 */
	fun renderCode128(
		data: String,
		width: Float,
		height: Float,
		desiredWidth: Float,
		desiredHeight: Float,
		addTextToBar: Boolean?
	): Bitmap {

		// GET BASE BARCODE OBJECT
		val barcodeObj = bc.g_2()
		barcodeObj.h(false)

		barcodeObj.n(data) // what data to render
		barcodeObj.p(false)
		barcodeObj.l(desiredWidth)
		barcodeObj.k(desiredHeight)
		barcodeObj.j(0)
		barcodeObj.r(0)
		barcodeObj.z(2.0f)
		barcodeObj.q(72)
		barcodeObj.v(addTextToBar ?: true)
		barcodeObj.x(bc.e_2("", android.graphics.Typeface.NORMAL, 26))
		barcodeObj.y(2f)

		// COLORS
		barcodeObj.w(bc.d_2.b)
		barcodeObj.o(bc.d_2.b)
		barcodeObj.i(bc.d_2.f)

		val rectf = RectF(0.0f, 0.0f, 0.0f, 0.0f)

		// Both sizes must truncate to at least 1; a smaller size makes createBitmap throw
		// IllegalArgumentException here, outside the try.
		val bmp =
			Bitmap.createBitmap(
				desiredWidth.toInt(),
				desiredHeight.toInt(),
				Bitmap.Config.ARGB_8888
			)
		val canvas = Canvas(bmp)

		// Generate the barcode on the canvas within the border (padding).
		try {
			// If rendering fails the exception is only printed, and whatever was drawn, possibly
			// nothing, is still cropped and returned.
			barcodeObj.e(canvas, rectf)
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}

		// ANALYZE THE CANVAS AND CUT OFF ANY WHITE SPACE AROUND THE BARCODE
		return cropBitmap(bmp)
	}

	/**
	 * Render a Code 39 barcode.
	 *
	 * @param data - String to render
	 * @param width - (inches)
	 * @param height - (inches)
	 * @param desiredWidth - (dots)
	 * @param desiredHeight - (dots)
	 * @param addTextToBar - override for text under barcode
	 * @return Bitmap rendering
	 */
	fun renderCode39(
		data: String,
		width: Float,
		height: Float,
		desiredWidth: Float,
		desiredHeight: Float,
		addTextToBar: Boolean?
	): Bitmap {

		// GET BASE BARCODE OBJECT
		val barcodeObj = bc.h_2()
		barcodeObj.h(false)
		barcodeObj.n(data)

		barcodeObj.E(2.0f)
		barcodeObj.D(1.2f)
		barcodeObj.p(false)
		barcodeObj.F(false)

		barcodeObj.n(data) // what data to render
		barcodeObj.l(desiredWidth)
		barcodeObj.k(desiredHeight)
		barcodeObj.r(0)
		// Null is treated like false here: only an explicit true passes a value 50 dots below
		// desiredHeight.
		if (addTextToBar == true) {
			barcodeObj.A(desiredHeight - 50)
		} else {
			barcodeObj.A(desiredHeight)
		}
		// The inputs are read back from barcodeObj, so this call has to stay below the calls that
		// configure it.
		barcodeObj.z(
			computeBarWidth(
				desiredWidth,
				barcodeObj.g().length,
				barcodeObj.B(),
				barcodeObj.C()
			)
		)
		barcodeObj.q(72)
		barcodeObj.v(addTextToBar ?: true)
		barcodeObj.x(bc.e_2("", 0, 28))
		barcodeObj.y(2f)

		// COLORS
		barcodeObj.w(bc.d_2.b)
		barcodeObj.o(bc.d_2.b)
		barcodeObj.i(bc.d_2.f)

		val rectf = RectF(0.0f, 0.0f, 0.0f, 0.0f)

		val bmp =
			Bitmap.createBitmap(
				desiredWidth.toInt(),
				desiredHeight.toInt(),
				Bitmap.Config.ARGB_8888
			)
		val canvas = Canvas(bmp)

		// Generate the barcode on the canvas within the border (padding).
		try {
			barcodeObj.e(canvas, rectf)
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}

		// ANALYZE THE CANVAS AND CUT OFF ANY WHITE SPACE AROUND THE BARCODE
		return cropBitmap(bmp)
	}

	/**
	 * Calculate the optimal bar width for the designated size.
	 */
	private fun computeBarWidth(
		desiredWidth: Float,
		data: Int,
		gap: Float,
		ratio: Float
	): Float {
		// Worked example: desiredWidth 600, 10 characters, gap 2 and ratio 2 give (600 - 22) / (12
		// * 12 + 50) = 578 / 194 ≈ 2.98. The result turns negative once the gaps alone exceed
		// desiredWidth.
		return (desiredWidth - (data + 1) * gap) / ((data + 2) * (3 * ratio + 6) + 50)
	}

	/**
	 * Render an EAN13 barcode.
	 *
	 * @param data - String to render
	 * @param width - (inches) - selects the font size
	 * @param height - (inches)
	 * @param desiredWidth - (dots)
	 * @param desiredHeight - (dots)
	 * @param addTextToBar - override for text under barcode
	 * @return Bitmap rendering
	 */

	//EAN
	fun renderEan13(
		data: String,
		width: Float,
		height: Float,
		desiredWidth: Float,
		desiredHeight: Float,
		addTextToBar: Boolean?
	): Bitmap {

		// GET BASE BARCODE OBJECT
		val barcodeObj = bc.i_2()

		barcodeObj.h(true)
		barcodeObj.n(stripCheckDigit(data, "EAN13"))
		barcodeObj.t(true)
		barcodeObj.l(desiredWidth)
		barcodeObj.k(desiredHeight)
		barcodeObj.r(0)
		barcodeObj.z(1.0f)
		barcodeObj.A(desiredHeight)
		barcodeObj.m(8.0f)
		barcodeObj.q(1024)
		barcodeObj.v(addTextToBar ?: true)

		// Font size based on print size
		var fontSize = 18
		// Widths match only by exact Float equality, so a width such as 1.85f keeps the default of
		// 18. The first branch just repeats the default.
		if (width == 1.25f) {
			fontSize = 18
		} else if (width == 1.8516f) {
			fontSize = 20
		} else if (width == 1.865f) {
			fontSize = 22
		}

		barcodeObj.x(bc.e_2("", 0, fontSize))
		barcodeObj.y(6.0f)

		// Colors
		barcodeObj.w(bc.d_2.b)     // Barcode bars (black)
		barcodeObj.o(bc.d_2.b)     // Text (black)
		barcodeObj.i(bc.d_2.f)     // Background (white)

		var pad = 1.0f
		val rectf = RectF(pad, pad, pad, pad)

		val bmp =
			Bitmap.createBitmap(
				desiredWidth.toInt(),
				desiredHeight.toInt(),
				Bitmap.Config.ARGB_8888
			)
		val canvas = Canvas(bmp)

		// Generate the barcode on the canvas within the border (padding).
		try {
			barcodeObj.e(canvas, rectf)
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}

		// ANALYZE THE CANVAS AND CUT OFF ANY WHITE SPACE AROUND THE BARCODE
		return cropBitmap(bmp)
	}

	/**
	 * Render an EAN8 barcode.
	 *
	 * @param data - String to render
	 * @param width - (inches) - selects the font size
	 * @param height - (inches)
	 * @param desiredWidth - (dots)
	 * @param desiredHeight - (dots)
	 * @param addTextToBar - override for text under barcode
	 * @return Bitmap rendering
	 */
	fun renderEan8(
		data: String,
		width: Float,
		height: Float,
		desiredWidth: Float,
		desiredHeight: Float,
		addTextToBar: Boolean?
	): Bitmap {

		// GET BASE OBJECT
		val barcodeObj = j_2()

		barcodeObj.h(true)
		barcodeObj.n(stripCheckDigit(data, "EAN8"))
		barcodeObj.t(true)
		barcodeObj.l(desiredWidth)
		barcodeObj.k(desiredHeight)
		barcodeObj.r(0)
		barcodeObj.z(1.0f)
		barcodeObj.A(desiredHeight)
		barcodeObj.m(8.0f)
		barcodeObj.q(1024)
		barcodeObj.v(addTextToBar ?: true)

		// Font size based on print size
		var fontSize = 18
		// Same exact-match rule as renderEan13; any other width keeps 18.
		if (width == 1.0625f) {
			fontSize = 18
		} else if (width == 1.5625f) {
			fontSize = 20
		} else if (width == 1.875f) {
			fontSize = 22
		}

		barcodeObj.x(bc.e_2("", 0, fontSize))
		barcodeObj.y(6.0f)

		// Colors
		barcodeObj.w(bc.d_2.b)     // Barcode bars (black)
		barcodeObj.o(bc.d_2.b)     // Text (black)
		barcodeObj.i(bc.d_2.f)     // Background (white)

		val pad = 1.0f
		val rectf = RectF(pad, pad, pad, pad)

		val bmp =
			Bitmap.createBitmap(
				desiredWidth.toInt(),
				desiredHeight.toInt(),
				Bitmap.Config.ARGB_8888
			)
		val canvas = Canvas(bmp)

		// Generate the barcode on the canvas within the border (padding).
		try {
			barcodeObj.e(canvas, rectf)
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}

		// ANALYZE THE CANVAS AND CUT OFF ANY WHITE SPACE AROUND THE BARCODE
		return cropBitmap(bmp)
	}

	/**
	 * Render a GS1 DataBar Expanded Stacked barcode.
	 *
	 * @param data - String to render
	 * @param width - (dots) width of the blank bitmap returned when rendering fails
	 * @param height - (dots) height of the blank bitmap returned when rendering fails
	 * @return Bitmap rendering, or null for empty data
	 */
	fun renderGs1DatabarExpandedStacked(
		data: String,
		width: Float,
		height: Float
	): Bitmap? {
		// Empty data returns null before any barcode object is built; every other call returns a
		// bitmap, blank if rendering throws.
		if (data.isEmpty()) {
			return null
		}
		val barcode = DataBarExpanded()
		val renderer = nh.a_2(15.0, -1, -16777216)
		barcode.isStacked = true
		barcode.fontSize = 16
		barcode.moduleWidth = 4
		barcode.barHeight = 50
		barcode.humanReadableLocation = HumanReadableLocation.BOTTOM
		barcode.content = data
		return try {
			renderer.a(barcode)
		} catch (e: Exception) {
			AppLogger.logScreenEvent(
				"Error occurred when generating GS1 Databar Expanded Stacked barcode - data: $data",
				"Barcode helper class",
				""
			)
			// Fall back to a blank bitmap of the requested size
			Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
		}
	}

	/**
	 * Render an Interleaved 2 of 5 barcode.
	 *
	 * @param data - String to render (paired numeric)
	 * @param width - (inches) or (mm)
	 * @param height - (inches) or (mm)
	 * @param desiredWidth - (dots)
	 * @param desiredHeight - (dots)
	 * @param addTextToBar - override for text under barcode
	 * @return Bitmap rendering
	 */
	fun renderInterleaved2of5(
		data: String,
		width: Float,
		height: Float,
		desiredWidth: Float,
		desiredHeight: Float,
		addTextToBar: Boolean?
	): Bitmap {

		// GET BASE BARCODE OBJECT
		val barcodeObj = l_2()
		barcodeObj.h(true)
		barcodeObj.n(data)
		barcodeObj.t(true)
		barcodeObj.B(2.0f)
		barcodeObj.l(desiredWidth)

		barcodeObj.k(desiredHeight - 20.0f)
		barcodeObj.j(0)
		barcodeObj.r(0)
		barcodeObj.z(2.0f)
		barcodeObj.A(desiredHeight - 20.0f)
		barcodeObj.m(5.0f)
		barcodeObj.q(1024)
		barcodeObj.v(addTextToBar ?: true)

		// Font size based on print size
		var fontSize = 20
		// Exact Float matches only; any other width keeps 20.
		if (width == 1.0f) {
			fontSize = 20
		} else if (width == 1.5f) {
			fontSize = 24
		} else if (width == 2.0f) {
			fontSize = 25
		}

		barcodeObj.x(bc.e_2("", Typeface.NORMAL, fontSize))
		barcodeObj.y(3.0f)

		// Colors
		barcodeObj.w(bc.d_2.b)     // Barcode bars (black)
		barcodeObj.o(bc.d_2.b)     // Text (black)
		barcodeObj.i(bc.d_2.f)     // Background (white)

		val pad = 0.0f
		val rectf = RectF(pad, pad, pad, pad)

		val bmp = Bitmap.createBitmap(
			desiredWidth.toInt(),
			desiredHeight.toInt(),
			Bitmap.Config.ARGB_8888
		)
		val canvas = Canvas(bmp)

		// Generate the barcode on the canvas within the border (padding).
		try {
			barcodeObj.e(canvas, rectf)
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}

		// ANALYZE THE CANVAS AND CUT OFF ANY WHITE SPACE AROUND THE BARCODE
		return cropBitmap(bmp)
	}

	/**
	 * Render an UPC-A barcode.
	 *
	 * @param data - String to render
	 * @param width - (inches) - selects the font size
	 * @param height - (inches)
	 * @param desiredWidth - (dots)
	 * @param desiredHeight - (dots)
	 * @param addTextToBar - override for text under barcode
	 * @return Bitmap rendering
	 */
	fun renderUpcA(
		data: String,
		width: Float,
		height: Float,
		desiredWidth: Float,
		desiredHeight: Float,
		addTextToBar: Boolean?
	): Bitmap {
		// UPC-A template settings
		var barcodeObj = m_2()
		barcodeObj.h(true) // Wide Aperture
		barcodeObj.n(stripCheckDigit(data, "UPC")) // strip the check digit
		barcodeObj.l(desiredWidth)
		barcodeObj.k(desiredHeight)
		barcodeObj.r(0) // No left margin
		barcodeObj.z(0.005f)
		barcodeObj.A(desiredHeight)
		barcodeObj.q(1920)
		barcodeObj.v(addTextToBar ?: true)

		// Set font size based on print size
		var fontSize = 20 // default
		// Exact Float matches only. An unmatched width uses 20, or 15 in a test build; a matching
		// width ignores the build type.
		if (width == 1.1875f) {
			fontSize = 20
		} else if (width == 1.6875f) {
			fontSize = 24
		} else if (width == 1.875f) {
			fontSize = 30
		} else if (Utilities.isTestBuild()) {
			fontSize = 15
		}

		barcodeObj.x(bc.e_2("", 0, fontSize))
		barcodeObj.y(8.0f)

		// Colors
		barcodeObj.w(bc.d_2.b) // Barcode bars/lines (black)
		barcodeObj.o(bc.d_2.b) // Text (black)
		barcodeObj.i(bc.d_2.f) // Background (white)

		// Add space between lines and text when text is displayed
		if (addTextToBar == true) {
			// Runs only for an explicit true; a null addTextToBar skips this spacing.
			barcodeObj.m(10.0f)
		}

		val rectf = RectF(0f, 0f, 0f, 0f)

		// Create bitmap for barcode rendering
		val bmp = Bitmap.createBitmap(
			desiredWidth.toInt(),
			desiredHeight.toInt(),
			Bitmap.Config.ARGB_8888
		).apply { eraseColor(Color.WHITE) }

		// The white fill does not survive as margin, because cropBitmap treats white like
		// transparent and trims it.
		val canvas = Canvas(bmp)

		// Generate barcode on canvas
		try {
			barcodeObj.e(canvas, rectf)
		} catch (e: Exception) {
			e.printStackTrace()
		}

		// Crop white space and return
		return cropBitmap(bmp)
	}

	/**
	 * Render a QR code USING A view in an xml layout file to accommodate logo and text.
	 */
	fun renderQrWithText(
		data: String,
		width: Float,
		height: Float,
		addTextToBar: Boolean?
	): Bitmap {
		var bitmap: Bitmap? = null
		val writer = com.google.zxing.MultiFormatWriter()
		try {
			var bitMatrix: BitMatrix
			// Use UTF-8 encoding when the data contains special characters
			if (kotlin.text.Regex(
					"[<|>|{|}|~|!|?|@|#|\$|%|^|=|&|*|¿|§|«|»|ω|⊙|¤|°|℃|℉|€|¥|£|¢|¡|®|©|_|+]",
					kotlin.text.RegexOption.IGNORE_CASE
				).containsMatchIn(data)
			) {
				val encodeHints: MutableMap<com.google.zxing.EncodeHintType, String> =
					EnumMap(com.google.zxing.EncodeHintType::class.java)
				encodeHints[com.google.zxing.EncodeHintType.CHARACTER_SET] = "UTF-8"
				// The matrix is requested 30 dots larger on each axis; cropBitmap below trims any
				// white or transparent margin before the image is placed.
				bitMatrix = writer.encode(
					data,
					com.google.zxing.BarcodeFormat.QR_CODE,
					width.toInt() + 30,
					height.toInt() + 30,
					encodeHints
				)
			} else {
				bitMatrix =
					writer.encode(data, com.google.zxing.BarcodeFormat.QR_CODE, width.toInt() + 30, height.toInt() + 30)
			}
			val barcodeEncoder = com.journeyapps.barcodescanner.BarcodeEncoder()
			bitmap = barcodeEncoder.createBitmap(bitMatrix)
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}
		// If encoding failed, bitmap stays null and the layout is still drawn with an empty image
		// and, if enabled, the text.
		val scaledBitmap: Bitmap? = bitmap?.let { cropBitmap(it) }
		// The layout is inflated from the application context on every call, so the application
		// context must already be available.
		val builderSingle: Context = SubWayApplication.getAppContext()
		val inflater = builderSingle.layoutInflater
		val dialogLayout: View = inflater.inflate(R.layout.barcode_view, null, true)

		// add image and text to view
		dialogLayout.findViewById<ImageView>(R.id.barcodeImage)
			.setImageBitmap(scaledBitmap)

		if (addTextToBar == true) {
			val descriptionTextView: AutoResizeTextView =
				dialogLayout.findViewById(R.id.barcodeText)
			descriptionTextView.text = data
		}
		dialogLayout.layoutParams = LinearLayout.LayoutParams(width.toInt(), height.toInt())
		dialogLayout.measure(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)

		// The returned bitmap takes the measured size of the layout, which need not equal width ×
		// height.
		val finalScreenShot = Bitmap.createBitmap(
			dialogLayout.measuredWidth, dialogLayout.measuredHeight, Bitmap.Config.ARGB_8888
		)
		val canvas2 = Canvas(finalScreenShot)
		dialogLayout.layout(0, 0, dialogLayout.measuredWidth, dialogLayout.measuredHeight)
		dialogLayout.draw(canvas2)
		return finalScreenShot
	}

	/**
	 * Render a QR code.
	 */
	fun renderQrCode(
		data: String,
		width: Int,
		height: Int
	): Bitmap? {
		try {
			val writer = com.google.zxing.MultiFormatWriter()
			val bitMatrix =
				writer.encode(data, com.google.zxing.BarcodeFormat.QR_CODE, width, height)

			val barcodeEncoder = com.journeyapps.barcodescanner.BarcodeEncoder()
			val bitmap: Bitmap = barcodeEncoder.createBitmap(bitMatrix)
			return Utilities.cropWhiteBorders(bitmap)
		} catch (e: WriterException) {
			e.printStackTrace()
		}
		return null
	}

	/**
	 * Render a UPC-A barcode with selected print size.
	 *
	 * @param data - String to render
	 * @param width - selected width in dots
	 * @param height - selected height in dots
	 * @param showText - override for text under barcode
	 * @return Bitmap rendering
	 */
	fun renderUpcASized(
		data: String,
		width: Float? = null,
		height: Float? = null,
		showText: Boolean? = null
	): Bitmap {
		// Setup
		val barcodeObj = m_2()
		barcodeObj.h(true) // Wide Aperture
		barcodeObj.n(stripCheckDigit(data, "UPC")) // strip the check digit
		barcodeObj.l(width ?: 690f)
		barcodeObj.k(height ?: 200f)
		barcodeObj.r(0) // No left margin
		barcodeObj.z(0.005f)
		barcodeObj.A(height ?: 200f)
		barcodeObj.q(1920)
		barcodeObj.v(showText ?: true)
		// Set font size based on print size
		var fontSize = 46
		// Font size scales linearly from 46 at 690 dots and truncates: width 345 gives 23, width
		// 500 gives 33 (from 33.3).
		fontSize = ((fontSize * (width ?: 690f)) / 690).toInt()

		barcodeObj.x(bc.e_2("", 0, fontSize))
		barcodeObj.y(4.0f)

		barcodeObj.w(bc.d_2.b)
		barcodeObj.o(bc.d_2.b)
		barcodeObj.i(bc.d_2.f)

		// Add space between lines and text when text is displayed
		if (showText == true) {
			barcodeObj.m(10.0f)
		}
		val bmp = Bitmap.createBitmap(
			width?.toInt() ?: 690,
			height?.toInt() ?: 260,
			Bitmap.Config.ARGB_8888
		).apply { eraseColor(Color.WHITE) }


		val canvas = Canvas(bmp)

		// Generate barcode on canvas

		val padding = 1f
		val rectf = RectF(padding, padding, padding, padding)
		try {
			barcodeObj.e(canvas, rectf)
		} catch (e: Exception) {
			e.printStackTrace()
		}

		// Unlike the other renderers, this returns the bitmap uncropped at its full white-filled
		// size (690 × 260 when both sizes are null).
		return bmp
	}

	/**
	 * Scale a bitmap image to its desired width and height.
	 *
	 * @param originalImage is the image to be scaled.
	 * @param desiredWidth is the scaled image's desired width.
	 * @param desiredHeight is the scaled image's desired height.
	 * @return The scaled image.
	 */
	fun scaleBitmap(
		originalImage: Bitmap,
		desiredWidth: Float?,
		desiredHeight: Float?
	): Bitmap {
		// Both sizes must be non-null despite the nullable types; a null throws
		// NullPointerException. Scaling uses filtering.
		return Bitmap.createScaledBitmap(
			originalImage, desiredWidth!!.toInt(), desiredHeight!!.toInt(), true
		)
	}

	/**
	 * Crops and returns a bitmap if there is white space. We will find first no white pixel in each side i.e.
	 * up, down, left and right. And then crop the bitmap based on those limits.
	 * @param source          : the bitmap to be cropped
	 * @return the cropped bitmap
	 */
	fun cropBitmap(source: Bitmap): Bitmap {
		var left = 0
		var top = 0
		var right = source.width
		var bottom = source.height
		val pixels = IntArray(source.width * source.height)
		source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
		var isBreak: Boolean
		var x = 0
		// The scans run left, top, right, bottom in that order because the right and bottom scans
		// stop at the left and top already found. Only fully transparent or pure white pixels
		// count as blank; any other colour, even near-white, marks content.
		loop@ while (x < source.width) {
			isBreak = false
			for (y in 0 until source.height) {

				// If a non-white pixel is found, stop the loop immediately. This column is not blank.
				if (pixels[x + y * source.width] != Color.TRANSPARENT && pixels[x + y * source.width] != Color.WHITE) {
					isBreak = true
					break
				}
			}
			if (isBreak) {
				// This is the first non-blank column, so break the loop.
				left = x
				break@loop
			}
			x++
		}
		var y = 0
		loop@ while (y < source.height) {
			isBreak = false
			for (x2 in 0 until source.width) {

				// If a non-white pixel is found, stop the loop immediately. This row is not blank.
				if (pixels[x2 + y * source.width] != Color.TRANSPARENT && pixels[x2 + y * source.width] != Color.WHITE) {
					isBreak = true
					break
				}
			}
			if (isBreak) {
				// This is the first non-blank row, so break the loop.
				top = y
				break@loop
			}
			y++
		}
		x = source.width - 1
		loop@ while (x >= left) {
			isBreak = false
			for (y2 in source.height - 1 downTo top) {

				// If a non-white pixel is found, stop the loop immediately. This column is not blank.
				if (pixels[x + y2 * source.width] != Color.TRANSPARENT && pixels[x + y2 * source.width] != Color.WHITE) {
					isBreak = true
					break
				}
			}
			if (isBreak) {
				// This is the last non-blank column, so break the loop.
				right = x + 1
				break@loop
			}
			x--
		}
		y = source.height - 1
		while (y >= top) {
			isBreak = false
			x = source.width - 1
			while (x >= left) {

				// If a non-white pixel is found, stop the loop immediately. This row is not blank.
				if (pixels[x + y * source.width] != Color.TRANSPARENT && pixels[x + y * source.width] != Color.WHITE) {
					isBreak = true
					break
				}
				x--
			}
			if (isBreak) {
				// This is the last non-blank row, so break the loop.
				bottom = y + 1
				break
			}
			y--
		}
		// A bitmap with no content keeps left = 0, top = 0 and the full width and height, so it
		// comes back uncropped at full size.
		return Bitmap.createBitmap(source, left, top, right - left, bottom - top)
	}
}
