package app.prepping

import android.content.Context
import android.graphics.Bitmap
import app.format.LabelFormats.Feature
import app.util2.Utilities
import com.bridabex.goops.printer.PrintableModuleOptions
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.goops.subventory.SubWayApplication
import java.util.UUID

/**
 * [LabelPrinter3] is used to print labels.
 */
class LabelPrinter3 {
    /**
     * Method is used to print the label.
     *
     * @param bmp Bitmap.
     * @param count Number of copies to print.
     * @param printType Type of print to print the label.
     * @param labelPrintOptions Print options.
     * @param context Context.
     */
    fun printLabel(
        bmp: Bitmap,
        context: Context,
        count: Int,
        printType: Feature,
        labelPrintOptions: PrintableModuleOptions = PrintableModuleOptions()
    ): Boolean {
        // Label saving function
        if (
            SubWayApplication.isDebuggable
            && UserDefaultManager.saveLabelBitmap
        ) {
            // Only debuggable builds with this setting save the bitmap, and each save gets a
            // distinct random name.
            Utilities.saveBitmapToFile(bmp, context, UUID.randomUUID().toString())
        }

        // The SDK's print result is returned unchanged. The bitmap is saved before printing, so it
        // is kept even if printing fails.
        return PrinterSDKFactory().getGLPrinterSDK().print(context, bmp, count, printType, labelPrintOptions)
    }
}
