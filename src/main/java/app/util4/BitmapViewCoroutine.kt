/*
 * Renders a print view into a bitmap for a label printer and stores it in bmp.element, so callers
 * read the result from there. It measures and lays out the view against the screen size and
 * computes a left margin from the model's printer type and tray. It draws the view shifted right
 * by that margin onto a background that is white or transparent depending on the printer type.
 * Finally, it rescales the result by width and height ratios chosen per printer type.
 */
package app.util4

import app.util2.Utilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterIdentifier
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref

private suspend fun bitmapViewCoroutine(
    view: ViewGroup,
    displayMetrics: DisplayMetrics,
    model: PrintableBox,
    width: Int,
    height: Int,
    bmp: Ref.ObjectRef<Bitmap?>
) {
    view.isDrawingCacheEnabled = true
    // The screen dimensions go in with UNSPECIFIED mode, so they act only as hints and the view
    // takes its natural size.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(
            displayMetrics.widthPixels,
            View.MeasureSpec.UNSPECIFIED
        ), View.MeasureSpec.makeMeasureSpec(
            displayMetrics.heightPixels,
            View.MeasureSpec.UNSPECIFIED
        )
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    view.buildDrawingCache(true)
    view.buildDrawingCache()
    // The margin stays 0 for previews, when Utilities.isModel9418() is true, and for the two
    // printer types excluded just below.
    var margin = 0
    if (!model.isPreview &&
        !Utilities.isModel9418() &&
        model.printerDevice?.type != "AVERYDENNISONBLE" &&
        !PrinterIdentifier.isZebraPrinter(model.printerDevice?.type)) {
        // When the brand flag is on and the SDK's external printer id equals the tray id, compared
        // either directly or after converting it to Double, a fixed 16-pixel margin is used.
        if (true == if (BrandFlags.isAccuopsEnabled) {
            PrinterSDKFactory().getTBPrinterCommands().externalPrinterId == model.tray?.id
        } else {
            false
        } || true == if (BrandFlags.isAccuopsEnabled) {
            PrinterSDKFactory().getTBPrinterCommands().externalPrinterId?.toDouble() == model.tray?.id
        } else {
            false
        }) {
            margin = 16
        } else {
            if (model.printerDevice?.type == "BOHA_STATION"
            ) {
                // This type centres the view against 864, scaled by the ratio of the two printer
                // codes and halved; with equal codes and a width of 600, the margin is (864-600)/2
                // = 132.
                margin = (((864 - width) * PrintingUtils.getPrinterCode()) / PrintingUtils.getFallbackPrinterCode()) / 2
            } else if (model.printerDevice?.type == "GOLABELBLE"
            ) {
                margin =
                    ((PrintingUtils.getFallbackPrinterCode() * 2.2F).toInt() - width) / 2
            } else {
                // Other types centre against the fallback code times 2.2, truncated; a code of 300
                // and a width of 500 give (660-500)/2 = 80.
                margin = ((PrintingUtils.getFallbackPrinterCode() * 2.2F).toInt() - width) / 2
            }
        }


    }
    val backgroudColor = if (PrinterIdentifier.requireWhiteBackground(model.printerDevice?.type)) Color.WHITE else Color.TRANSPARENT
    // The bitmap is widened by the margin, and the translate places the view in the right-hand
    // part. drawColor fills the whole clip, so the left strip also gets the background colour.
    val bitmap = Bitmap.createBitmap(width + margin, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    canvas.translate(margin.toFloat(), 0F)
    canvas.drawColor(
        backgroudColor
    )
    view.draw(canvas)

    // For three printer-type families, the width is scaled by 205/300 or 203/300 and rounded to an
    // integer, so 600 becomes 410 with the first ratio. Other types keep the width as it is.
    var modifiedWidth = if (PrinterIdentifier.isADBlePrinter(model.printerDevice?.type)) {
        BigDecimal.valueOf(bitmap.width.toLong()).multiply(BigDecimal.valueOf(205))
            .divide(BigDecimal.valueOf(300), RoundingMode.HALF_EVEN)
            .setScale(0, RoundingMode.HALF_UP)
    } else if (PrinterIdentifier.isADWifiPrinter(model.printerDevice?.type)) {
        BigDecimal.valueOf(bitmap.width.toLong()).multiply(BigDecimal.valueOf(203))
            .divide(BigDecimal.valueOf(300), RoundingMode.HALF_EVEN)
            .setScale(0, RoundingMode.HALF_UP)
    } else if (PrinterIdentifier.isZebraPrinter(model.printerDevice?.type)) {
        BigDecimal.valueOf(bitmap.width.toLong()).multiply(BigDecimal.valueOf(203))
            .divide(BigDecimal.valueOf(300), RoundingMode.HALF_EVEN)
            .setScale(0, RoundingMode.HALF_UP)
    } else {
        bitmap.width
    }
    // The height uses ratios over 310 (212, 209 or 203), so 620 becomes 424 with 212. Because the
    // branches mix BigDecimal and Int, both results are converted with toInt() below.
    var modifiedHeight = if (PrinterIdentifier.isADBlePrinter(model.printerDevice?.type)) {
        BigDecimal.valueOf(bitmap.height.toLong()).multiply(BigDecimal.valueOf(212))
            .divide(BigDecimal.valueOf(310), RoundingMode.HALF_EVEN)
            .setScale(0, RoundingMode.HALF_UP)
    } else if (PrinterIdentifier.isADWifiPrinter(model.printerDevice?.type)) {
        BigDecimal.valueOf(bitmap.height.toLong()).multiply(BigDecimal.valueOf(209))
            .divide(BigDecimal.valueOf(310), RoundingMode.HALF_EVEN)
            .setScale(0, RoundingMode.HALF_UP)
    } else if (PrinterIdentifier.isZebraPrinter(model.printerDevice?.type)) {
        BigDecimal.valueOf(bitmap.height.toLong()).multiply(BigDecimal.valueOf(203))
            .divide(BigDecimal.valueOf(310), RoundingMode.HALF_EVEN)
            .setScale(0, RoundingMode.HALF_UP)
    } else {
        bitmap.height
    }
    // With filtering off, the final resize samples nearest pixels rather than blending them.
    bmp.element = Bitmap.createScaledBitmap(
        bitmap,
        modifiedWidth.toInt(),
        modifiedHeight.toInt(),
        false
    )
}
