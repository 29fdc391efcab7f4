package app.locallogs

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppLogger
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.views.activities.SettingsNestedActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings2.SettingsItem

@RunWith(RobolectricTestRunner::class)
class LocalLogsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aLogTheAppWroteIsListedShownAndShared() {
        AppLogger.logLine("local logs survey line")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.onMenuItemClick(2, 19)
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        val position = (list.adapter as settings.SettingsAdapter).currentList.indexOfFirst { (it as? SettingsItem)?.key == "DEV_USER_DEFAULTS_LOCAL_LOGS" }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val nested = Robolectric.buildActivity(SettingsNestedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        nested.findViewById<RecyclerView>(R.id.recyclerLogFiles).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val text = nested.findViewById<TextView>(R.id.logFileTextView)
        repeat(50) { if (!text.text.contains("survey")) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(text.text.contains("local logs survey line"))
        nested.findViewById<android.view.View>(R.id.sendEmailButton).performClick()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.bridabex.subops.provider/"))
    }
}
