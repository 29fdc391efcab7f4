/*
 * Robolectric tests that show one of two print-time input dialogs for a label whose template asks
 * for a required date. Each test then stops the activity and writes its saved state to a Parcel.
 * Neither test asserts anything. Each passes as long as showing, stopping, saving and parceling
 * throw no exception. Both tests share one NomeItem and build their template with template().
 */
package app.labelling

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.callback2.BatchPrintCallback
import app.prepping2.FillAtPrintTimeFragment
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.entity.FillAtPrintTimeModel
import com.bridabex.goops.entity.PastaModel
import com.bridabex.goops.entity.customlabel.DiscardDateModel
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.LabelSizeModel
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.customlabel.WidgetModel
import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class FillUserInputDialogFragmentTest {

    /**
     * One item reused by both tests' models.
     */
    private val item = NomeItem("ham", "ham", displayName = "Ham")

    /** A 2 x 1 in label with a widget and a date asked at print time. */
    private fun template() = LabelTemplateModel("t1", "Prep", LabelSizeModel("2", "1", "in"),
        arrayListOf(LabelItemModel(askLater = true).apply { uuid = "u1"; required = true; discardDateModel = DiscardDateModel("date") }),
        arrayListOf(WidgetModel("panel", "custom", 1f, 1f, false, null)))

    /** Shows the dialog, then stops the screen and writes its saved state to a parcel, as the system does on Home. */
    private fun showThenStop(controller: ActivityController<out AppCompatActivity>, dialog: DialogFragment) {
        dialog.show(controller.get().supportFragmentManager, "fill")
        shadowOf(Looper.getMainLooper()).idle()
        val state = Bundle()
        // pause and stop must come before saveInstanceState, in the order a real activity follows.
        controller.pause().stop().saveInstanceState(state)
        // writeBundle flattens every saved value, so a value that cannot be written to a parcel
        // throws here. The parcel is recycled without reading it back.
        Parcel.obtain().apply { writeBundle(state); recycle() }
    }

    @Test
    fun theScreenStopsWhileALabelsFieldsAreAskedAtPrintTime() {
        // A callback whose methods do nothing, only to satisfy newInstance.
        val progress = object : BatchPrintCallback {
            override fun onProgress(message: String, progress: Int?, printableBoxes: ArrayList<PrintableBox>) {}
            override fun updateBatchProgressDialog(uuid: UUID?, shouldShowProgressDialog: Boolean?, batchItemPrintingStatus: BatchItemPrintingStatus) {}
            override fun onFinished() {}
        }
        // The full SubOpsMainActivity is set up, so the dialog runs inside the app's real main
        // screen.
        showThenStop(Robolectric.buildActivity(SubOpsMainActivity::class.java).setup(),
            FillUserInputDialogFragment.newInstance(false, arrayListOf(PastaModel("ham", item, "Ham", template())), null, progress))
    }

    @Test
    fun theScreenStopsWhileATimersLabelFieldsAreAskedAtPrintTime() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the fragment's views inflate against the app theme on a
        // bare AppCompatActivity.
        controller.get().setTheme(R.style.AppTheme)
        showThenStop(controller.setup(),
            FillAtPrintTimeFragment.newInstance(true, arrayListOf(FillAtPrintTimeModel("ham", item, "Ham", template())), false, null))
    }
}
