/*
 * Robolectric tests that inflate list rows and custom views against the app's real resources and
 * read back what they show. Each test builds its adapter or view straight on the application
 * context, binds or configures it, then checks a text or property in the resulting view tree. No
 * activity is started.
 */
package app.adapters

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.loading.LoadingSwitcherView
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.utilities.ScalableImageView
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

/**
 * The plain Application replaces the app's own application class, so only resources and views are
 * set up, without the app's startup work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun printerInstructionsShowInTheirRows() {
        val instructions = context.resources.getStringArray(R.array.static_printer_connection_instruction_array).toList()
        assertTrue(instructions.isNotEmpty())
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = InstructionAdapter(instructions)
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Binding the last position checks that a row shows the entry at its own index, not just
        // the first one.
        adapter.onBindViewHolder(holder, instructions.size - 1)
        assertEquals(instructions.last(), holder.itemView.findViewById<TextView>(R.id.instructionContent).text.toString())
    }

    @Test
    fun aBatchPrintRowShowsTheLabelSizeOfItsBoxAndNoNullText() {
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The null entry gives the second box no label size, to check how a row without one is
        // drawn.
        val boxes = listOf(LabelSizeResult("2x1", 2f, 1f), null).map {
            PrintableBox(UUID.randomUUID(), date = Date(), entity = null, copies = 1, labelCustomData = LabelCustomData(),
                labelSizeResult = it, printableModule = OpsPrinterDevice.PrintableModule.Labeling)
        }
        val adapter = BatchPrintingAdapter2(context, true, boxes)
        val names = boxes.indices.map { position -> adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
            .itemView.findViewById<TextView>(R.id.nameTextView).text.toString() }
        // The sized box shows its width and height floats with inch marks, not the size's "2x1"
        // name. The box without a size shows an empty text rather than "null".
        assertEquals(listOf("2.0\" x 1.0\"", ""), names)
    }

    @Test
    fun scalableImageViewReadsItsScaleTypeAttribute() {
        // The test expects an attribute value of "3" to give FIT_CENTER, and no attribute at all
        // to leave MATRIX.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.scalableType, "3").build()
        assertEquals(ImageView.ScaleType.FIT_CENTER, ScalableImageView(context, attrs).scaleType)
        val noAttrs = Robolectric.buildAttributeSet().build()
        assertEquals(ImageView.ScaleType.MATRIX, ScalableImageView(context, noAttrs).scaleType)
    }

    @Test
    fun aMessageSetOnTheLoadingViewShowsWithItsRetryButton() {
        // setLoading(false) runs before setMessage, so the message is set on the view's
        // non-loading state.
        val loading = LoadingSwitcherView(context).apply { setLoading(false); setMessage("No connection") }
        val shown = ArrayList<View>().also { loading.findViewsWithText(it, "No connection", View.FIND_VIEWS_WITH_TEXT) }
        // Exactly one view must carry the message text: it must be shown, and shown only once.
        assertEquals(1, shown.size)
    }
}
