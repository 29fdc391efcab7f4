/*
 * Robolectric tests that start the full MainActivity, open the troubleshooting dialog from the
 * sign-in page's help tools and tap its send-logs button. Both tests expect SupportActivity as the
 * next activity started. The first fakes a Wi-Fi network and waits for the three connection checks
 * to settle before reading their states. The second recreates the activity while the dialog is
 * open. It then finds the dialog again in the new sign-in fragment's child fragment manager, under
 * its class's simple name as tag.
 */
package app.connection

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.bridabex.goops.SupportActivity
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.views.fragments.SISignInFragment
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TroubleshootDialogTest {

    @Test
    fun helpToolsOnTheSignInPageRunsTheConnectionChecksAndSendsLogs() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The shadow gives the active network a Wi-Fi transport, so the first connection check
        // sees a network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Idling the main looper runs posted fragment transactions, so the sign-in fragment is in
        // main_frame before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = main.supportFragmentManager.findFragmentById(R.id.main_frame) as SISignInFragment
        signIn.requireView().findViewById<View>(R.id.si_help_tools).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the click did not add the dialog under this tag to the sign-in
        // fragment's child fragment manager.
        val dialog = signIn.childFragmentManager.findFragmentByTag(TroubleshootDialog::class.java.simpleName) as TroubleshootDialog
        // A lambda, so each call reads the adapter's current items as the checks move out of
        // LOADING.
        val statuses = { (dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.connectionStatusList)
            .adapter as app.connection2.ConnectionStatusAdapter).items!!.map { it.activeState } }
        // This machine has a network but no way out: the internet check fails, and with it the server check.
        repeat(250) { if (ConnectionState2.LOADING in statuses()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The loop above sleeps at most 250 × 20 ms = 5 s. If a check is still LOADING after that,
        // this assert fails. By position, the first check is UP and the other two are DOWN.
        assertEquals(listOf(ConnectionState2.UP, ConnectionState2.DOWN, ConnectionState2.DOWN), statuses())
        dialog.requireView().findViewById<View>(R.id.btnSendLogstoSupport).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the oldest intent started on the application, which must be
        // the send-logs one.
        assertEquals(SupportActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun helpToolsOpenWhileTheSignInPageIsRecreatedStillSendLogs() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        (controller.get().supportFragmentManager.findFragmentById(R.id.main_frame) as SISignInFragment)
            .requireView().findViewById<View>(R.id.si_help_tools).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity and its fragments, so the dialog found below
        // is one restored from saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // A new SISignInFragment instance after recreation, whose child fragment manager now holds
        // the restored dialog.
        val signIn = controller.get().supportFragmentManager.findFragmentById(R.id.main_frame) as SISignInFragment
        val dialog = signIn.childFragmentManager.findFragmentByTag(TroubleshootDialog::class.java.simpleName) as TroubleshootDialog
        dialog.requireView().findViewById<View>(R.id.btnSendLogstoSupport).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SupportActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
