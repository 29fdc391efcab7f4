/*
 * Checks that TimePickerDialogFragment, created with a starting time, reports the picker's current
 * hour and minute to its callback on confirm. The picker is expected in 12-hour mode.
 */
package app.prepping2

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimePickerDialogFragmentTest {

    @Test
    fun confirmReportsTheTimeShownInThePicker() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup creates the activity, so the dialog's views inflate
        // with AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var picked: Pair<Int, Int>? = null
        val dialog = TimePickerDialogFragment.create(14, 30) { hour, minute -> picked = hour to minute }
        dialog.show(activity.supportFragmentManager, "time")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals(14, view.findViewById<TimePicker>(R.id.timePicker).hour)
        // The picker is not in 24-hour mode, although it was given the hour 14.
        assertFalse(view.findViewById<TimePicker>(R.id.timePicker).is24HourView)
        // The minute is changed after creation, so confirm must read the picker: 14:30 becomes
        // 14:45, not the time passed to create.
        view.findViewById<TimePicker>(R.id.timePicker).minute = 45
        view.findViewById<Button>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(14 to 45, picked)
    }
}
