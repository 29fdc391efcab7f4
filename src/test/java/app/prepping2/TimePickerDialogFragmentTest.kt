package app.prepping2

import android.widget.Button
import android.widget.TimePicker
import androidx.fragment.app.FragmentActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The prepping schedule's time picker, shown as the settings screen shows it. */
@RunWith(RobolectricTestRunner::class)
class TimePickerDialogFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var picked: Pair<Int, Int>? = null

    private fun show(hour: Int?, minute: Int?): TimePickerDialogFragment {
        val picker = TimePickerDialogFragment.create(hour, minute) { h, m -> picked = h to m }
        picker.show(activity.supportFragmentManager, TimePickerDialogFragment::class.simpleName)
        ShadowLooper.idleMainLooper()
        return picker
    }

    @Test
    fun confirmReportsTheGivenTimeAndAChangedOne() {
        val picker = show(14, 30)
        val timePicker = picker.requireView().findViewById<TimePicker>(R.id.timePicker)
        assertEquals(14, timePicker.hour)
        assertEquals(30, timePicker.minute)
        timePicker.hour = 6
        picker.requireView().findViewById<Button>(R.id.confirmButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(6 to 30, picked)
        assertFalse(picker.isAdded)
    }

    @Test
    fun cancelClosesWithoutATime() {
        val picker = show(9, 15)
        assertTrue(picker.isAdded)
        picker.requireView().findViewById<Button>(R.id.cancelButton).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(picked)
        assertFalse(picker.isAdded)
    }
}
