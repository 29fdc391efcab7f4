/*
 * Robolectric test that a SendEmailDialogFragment made by newInstance with an attachment path and
 * an email type survives activity recreation. The restored fragment must show the type's title and
 * still act on the file.
 */
package app.email

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SendEmailDialogFragmentTest {

    @Test
    fun aDialogRecreatedByARotationKeepsItsAttachmentAndType() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // A real file in the cache directory, so whether it is deleted can be checked on disk.
        val report = File(activity.cacheDir, "report.pdf").apply { writeText("report") }
        SendEmailDialogFragment.newInstance(listOf(report.absolutePath), SendEmailDialogFragment.EmailType.EmployeeHealthReport, "Subject", "Body")
            .show(activity.supportFragmentManager, "email")
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val view = (controller.get().supportFragmentManager.findFragmentByTag("email") as SendEmailDialogFragment).requireView()
        // Recreation alone must not delete the attachment.
        assertTrue(report.exists())
        // The EmployeeHealthReport type must give the title from R.string.employee_health after
        // restoring.
        assertEquals(activity.getString(R.string.employee_health), view.findViewById<TextView>(R.id.textTitle).text.toString())
        // Cancel still clears the attachment the recreated dialog was given.
        view.findViewById<TextView>(R.id.textCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(report.exists())
    }
}
