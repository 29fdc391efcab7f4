/*
 * Drives the scale pairing flow end to end under Robolectric. It puts one scale model in the app
 * database, grants the Bluetooth permissions and makes the shadow adapter report one bonded
 * device. It then opens the host, follows the intent the host starts into ScaleActivity, and taps
 * the first model row and then the first device row until the connection result fragment is shown.
 * Last, a weight of 250 g must arrive as the latest value on the view model's readings. waitFor
 * polls the main looper because the device list and the result fragment appear asynchronously.
 */
package com.bridabex.goops.scale

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.scale.db.ScaleViewModel
import app.scale.db.ScaleViewModelFactory
import app.scale.db.WeightPrice
import app.scale.ui.ScaleConnectionResultFragment
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.scale.entities.ScaleModel
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

/** A scale paired with the device is added from the scale screen the host opens, and its weight reaches the readings. */
@RunWith(RobolectricTestRunner::class)
class ScalePairingTest {
    /** The database is one per process: the next test opens its own. */

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Tries up to 100 times. Each try idles the main looper before checking, and a miss sleeps
        // 50 ms, so the wait lasts about five seconds before the AssertionError names what never
        // happened.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun RecyclerView.clickRow(position: Int) {
        // A RecyclerView that is not attached to a real window has no child views until it is
        // measured and laid out, so it gets an 800x2000 box first. The position is a child index,
        // which equals the adapter position only while the list is unscrolled.
        measure(0, 0); layout(0, 0, 800, 2000)
        getChildAt(position).performClick()
    }

    @Test
    fun aPairedScaleConnectsOpensItsResultPageAndReportsTheWeightOnIt() {
        val app = RuntimeEnvironment.getApplication()
        // These runtime permissions are granted before anything starts, so the flow below is never
        // held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // The scale models come with the store's portal settings.
        AppDatabase.getAppDatabase(app).scaleModelDao().insertAll(listOf(ScaleModel("sm1", "st1", "Star BLE", false)))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply {
            setEnabled(true)
            // Exactly one bonded device, named on its shadow. The wait below expects a device list
            // of exactly one row, so it depends on this set.
            setBondedDevices(setOf(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also { shadowOf(it).setName("STAR-SCALE") }))
        }
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        host.popupConnectToBluetoothScale()
        // The scale screen is built from the intent the host recorded as started, so it receives
        // the same extras the host put on it.
        val scales = Robolectric.buildActivity(ScaleActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        scales.findViewById<RecyclerView>(R.id.scaleModelsRecycler).clickRow(0)
        val devices = { scales.findViewById<RecyclerView>(R.id.deviceListRecycler) }
        // The device list or its adapter may not exist yet, hence the safe calls: a null counts as
        // "not yet".
        waitFor("the paired scale") { devices()?.adapter?.itemCount == 1 }
        devices().clickRow(0)
        waitFor("the result page") { scales.supportFragmentManager.findFragmentById(R.id.contentFragment) is ScaleConnectionResultFragment }

        val shown = ArrayList<WeightPrice?>()
        // observeForever needs no lifecycle owner, so every value posted to readings is collected
        // in shown. The assertion looks only at the last one.
        ScaleViewModelFactory(app).create(ScaleViewModel::class.java).readings!!.observeForever { shown.add(it) }
        nc.b_2.weigh(250.0, "g", 0)
        // Idling lets values posted to the main thread reach the observer before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the weight and unit are expected. The other three fields of WeightPrice stay null.
        assertEquals(WeightPrice(250.0, "g", null, null, null), shown.last())
    }
}
