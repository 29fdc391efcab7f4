/*
 * Robolectric tests for building prepping labels from a product's step text. That text reads as a
 * title followed by pairs of step name and hours. PreppingItemData parses the text into its time
 * lists. LabelPrinter.preparePreppingItemData fills a private printView and hands a bitmap preview
 * to its callback. The tests read that view back by reflection and compare the title and each body
 * row. A store's PreppingProductsConfiguration, when it is passed, replaces the product's own
 * steps.
 */
package app.prepping

import android.graphics.Bitmap
import app.model.Product3
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.ProductItem
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LabelPrinterTest {
    /** A product as the catalogue holds it: its prepping label text is its tag. */
    private fun product(label: String) = Product3().apply { key = "INV1@tub"; name = "Tuna"; saveTag(label) }

    @Test
    fun aPreppingLabelShowsTheItemThePreparerAndEachStepsDateCountedFromTheLastStep() {
        val context = RuntimeEnvironment.getApplication()
        // The tag has the title "Tuna mix", then Prepped after 0 hours, Ready after 2 and Discard
        // after 24.
        val item = PreppingItemData(ProductItem(product("Tuna mix,Prepped,0,Ready,2,Discard,24"), null), "Prepping", context)
        // The print time is set to 10:00 local time, and every step's time below is counted from
        // it.
        val printTime = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 14, 10, 0, 0) }.time
        var preview: Bitmap? = null
        val printer = LabelPrinter(context)

        // The callback fires with the preview bitmap; the test keeps it to prove that a bitmap was
        // made.
        printer.preparePreppingItemData(item, "Ann", printTime, 1) { bitmap, _ -> preview = bitmap }

        assertNotNull(preview)
        // printView is private, so it is read by reflection, and renaming that field breaks this
        // test.
        val label = LabelPrinter::class.java.getDeclaredField("printView").apply { isAccessible = true }.get(printer) as ViewGroup
        assertEquals("TUNA MIX", label.findViewById<TextView>(R.id.tvTitleName).text.toString())
        val body = label.findViewById<LinearLayout>(R.id.body_layout)
        val rows = (0 until body.childCount).map { i -> body.getChildAt(i).let {
            it.findViewById<TextView>(R.id.tv_prepping_key).text.toString() + ": " + it.findViewById<TextView>(R.id.tv_prepping_value).text
        } }
        // Each step counts from the one before it; the default 1x2 label names the preparer in its footer.
        assertEquals(listOf("Prepped: 14 Dec 10:00 AM", "Ready: 14 Dec 12:00 PM", "Discard: 15 Dec 12:00 PM"), rows)
        assertEquals("Ann", label.findViewById<TextView>(R.id.tv_footer_prepped_by).text.toString())
    }

    @Test
    fun anItemsPrintStepsAreTheOnesOnItsProduct() {
        val context = RuntimeEnvironment.getApplication()
        val prepping = PreppingItemData(ProductItem(product("Tuna mix,Prepped,0,Discard,24"), null), "Prepping", context)
        // The thawing product has an empty tag and keeps its steps in its link, and
        // thawingTimeData is read from there.
        val thawing = PreppingItemData(ProductItem(product("").apply { saveLink("Tuna,Thawed,0,Discard,72") }, null), "Thawing", context)

        // Hours come back as Doubles, paired with the step names, in the order the text gives
        // them.
        assertEquals(listOf("Prepped" to 0.0, "Discard" to 24.0), prepping.preppingTimeData)
        assertEquals(listOf("Thawed" to 0.0, "Discard" to 72.0), thawing.thawingTimeData)
    }

    @Test
    fun theStoresConfiguredLabelStepsWinOverTheItemsOwn() {
        val context = RuntimeEnvironment.getApplication()
        val item = PreppingItemData(ProductItem(product("Tuna mix,Prepped,0,Discard,24"), null), "Prepping", context)
        val configured = PreppingProductsConfiguration().apply {
            // The entry's key is "INV1" while the product's key is "INV1@tub", and the entry still
            // applies to it.
            rawJson = """[{"key":"INV1","printLabelPrepping":"Tuna salad,Prepped,0,Discard,48"}]"""
        }
        val printTime = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 14, 10, 0, 0) }.time
        val printer = LabelPrinter(context)

        // The configuration is passed as an extra argument; without it, the product's own tag
        // would give the steps.
        printer.preparePreppingItemData(item, "Ann", printTime, 1, configured) { _, _ -> }

        val label = LabelPrinter::class.java.getDeclaredField("printView").apply { isAccessible = true }.get(printer) as ViewGroup
        assertEquals("TUNA SALAD", label.findViewById<TextView>(R.id.tvTitleName).text.toString())
        val body = label.findViewById<LinearLayout>(R.id.body_layout)
        // Child 1 is the Discard row. With 48 hours from 10:00, it reads two days later at 10:00,
        // not the 24 hours on the product.
        assertEquals("16 Dec 10:00 AM", body.getChildAt(1).findViewById<TextView>(R.id.tv_prepping_value).text.toString())
    }
}
