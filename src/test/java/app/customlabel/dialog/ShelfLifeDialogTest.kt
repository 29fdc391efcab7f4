/*
 * Robolectric tests for two dialogs. The shelf-life dialog writes what is typed into a
 * LabelItemModel. The session-length dialog must be shown again after its activity is recreated.
 */
package app.customlabel.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.widget.LabelTextView
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.subventory.TestSubWayApplication
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShelfLifeDialogTest {

    @Test
    fun aShelfLifeTooLongForAnIntLeavesTheLastOneTyped() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup creates the activity, so the dialog's views inflate
        // against the app theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val model = LabelItemModel()
        val field = ShelfLifeDialog(activity, model, LabelTextView(activity)).findViewById<EditText>(R.id.labelValueTextView)
        field.setText("48")
        // 4800000000 is larger than Int.MAX_VALUE (2147483647), so it cannot be read as an Int.
        // The model must keep 48 and its "[Shelf_48h]" placeholder from the previous entry.
        field.setText("4800000000")
        assertEquals(listOf(48, "[Shelf_48h]"), listOf(model.shelfLife, model.placeHolder))
    }

    @Test
    @Config(application = TestSubWayApplication::class)
    fun theSessionLengthDialogIsShownAgainAfterTheScreenTurns() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        UserSessionDurationDialog {}.show(controller.get().supportFragmentManager, "duration")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment restored under the "duration" tag must have a view holding its done button.
        // A null there means the dialog did not come back.
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("duration")?.view?.findViewById<View>(R.id.userSessionDurationDone))
    }
}
