/*
 * Drives the prepping counts dialog through a simulated barcode scan. The test opens the dialog on
 * a real host activity, starts the scanner from its scan button, and reads the scanner's private
 * decoder callback. It feeds that callback a decoded EAN-13 result, then waits for the count
 * dialog to appear among the counts dialog's children and checks the item it shows.
 */
package app.prepping2

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The counts dialog's scanner: a scanned item barcode opens that item's count. */
@RunWith(RobolectricTestRunner::class)
class PreppingBarcodeScanTest {
    /** The database is one per process: the next test opens its own. */

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Each try drains the main looper before checking, then sleeps 50 ms, so the wait gives up
        // after about 100 × 50 ms = 5 s.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aScannedBarcodeFindsItsItemAndOpensItsCount() {
        // The scanner needs the camera permission granted up front, or its preview is not set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        // The last argument matches the scanned text, so this item is the one the scan is expected
        // to find.
        val tuna = PreppingItemDataForCounts("Tuna", "INV1", "tub", "pan", 1.0, 1.0, 1.0, false, false, null, "0123456789012")
        val counts = PreppingCountsDialog.newInstance(storeNumber = "12345", activityType = "Prepping",
            countingListAlphabetically = arrayListOf(tuna), preppingGroupsAlphabetically = arrayListOf(tuna))
        counts.show(host.supportFragmentManager, "counts")
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the scanner; it is added as a child of the counts dialog, under its class's simple
        // name.
        counts.requireView().findViewById<View>(R.id.scanButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The camera's decoder reports a frame with the item's barcode; the beep (a short tone) plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(120, 0) }
        // The scanner's tag is its class's simple name, so renaming the class changes the lookup.
        val scanner = counts.childFragmentManager.findFragmentByTag(BarcodeScanDialog::class.java.simpleName) as BarcodeScanDialog
        val camera = scanner.requireView().findViewById<ViewGroup>(R.id.firePreview).getChildAt(0) as BarcodeView
        // Reflection reaches BarcodeView's private callback, so a result can be fed to it with no
        // camera frames.
        val decoder = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(camera) as BarcodeCallback
        decoder.barcodeResult(BarcodeResult(Result("0123456789012", null, null, BarcodeFormat.EAN_13), null))

        // The count dialog opens after the lookup finishes, not straight away, so the test polls
        // until its view exists.
        waitFor("the item's count") { counts.childFragmentManager.findFragmentByTag(PreppingBarcodeScanDialog::class.java.simpleName)?.view != null }
        val count = counts.childFragmentManager.findFragmentByTag(PreppingBarcodeScanDialog::class.java.simpleName)!!.requireView()
        assertEquals("Tuna", count.findViewById<TextView>(R.id.ItemName).text.toString())
        // The line shows the barcode, then the format's name in parentheses with only its first
        // letter capitalised.
        assertEquals("0123456789012 (Ean_13)", count.findViewById<TextView>(R.id.ScannedBarcode).text.toString())
    }
}
