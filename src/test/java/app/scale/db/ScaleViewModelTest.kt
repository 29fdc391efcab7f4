/*
 * Feeds scale readings into ScaleViewModel and checks what it shows. Readings are pushed through
 * ScaleManager's private scale callback, as a connected scale would send them. The view model
 * turns each one into a WeightPrice on its readings LiveData, converting and pricing it from the
 * ScaleValues applied first. Model types come from the app database.
 */
package app.scale.db

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.result.ScaleValues
import com.bridabex.goops.scale.entities.ScaleModelType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scale.ScaleManager
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ScaleViewModelTest {
    /**
     * Returns the WeightPrice values shown for the given readings, in the order the readings were
     * sent.
     */
    private fun readingsOf(viewModel: ScaleViewModel, vararg readings: nc.d_2): List<WeightPrice?> {
        val shown = ArrayList<WeightPrice?>()
        // The observer is never removed; every emission during the test is recorded.
        viewModel.readings!!.observeForever { shown.add(it) }
        shown.clear() // the process-wide manager hands a new observer its last reading first
        // The scale SDK reports readings to the manager's callback, as a connected scale does.
        val callback = ScaleManager::class.java.getDeclaredField("scaleCallback")
            .apply { isAccessible = true }.get(ScaleManager.instance) as nc.c_2
        val scale = nc.b_2(nc.a_2.a_3().c("AA:BB").a())
        // The looper is drained after each reading, so each shows up before the next is sent.
        readings.forEach { callback.c(scale, it); shadowOf(Looper.getMainLooper()).idle() }
        return shown
    }

    @Test
    fun aStableReadingIsConvertedToTheItemsUnitAndPricedWhileUnstableOnesShowNothing() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = ScaleViewModelFactory(app).create(ScaleViewModel::class.java)
        // The item is sold at 3.00 per 0.5 kg.
        viewModel.applyScaleValues(null, ScaleValues(true, 3.0, null, 0.5, "kg", null, null))
        // A stable 2000 g is 2.0 kg; at 3.00 per 0.5 kg that is 2.0 / 0.5 × 3.0 = 12.0. The
        // unstable 1500 g shows null.
        val shown = readingsOf(viewModel, nc.d_2(2000.0, "g", 0, nc.d_2.c_2.STABLE), nc.d_2(1500.0, "g", 0, nc.d_2.c_2.UNSTABLE))

        assertEquals(listOf(WeightPrice(2000.0, "g", 0, 2.0, 12.0), null), shown)
        // netWeight is expected to hold 12.0 after the stable reading.
        assertEquals(12.0, viewModel.netWeight!!, 1e-9)
    }

    @Test
    fun aReadingInAnUnknownUnitOrOfNoWeightShowsTheWeightWithoutAPrice() {
        val viewModel = ScaleViewModelFactory(RuntimeEnvironment.getApplication()).create(ScaleViewModel::class.java)
        viewModel.applyScaleValues(null, ScaleValues(true, 3.0, null, 0.5, "kg", null, null))

        val shown = readingsOf(viewModel, nc.d_2(2.0, "catty", 1, nc.d_2.c_2.STABLE), nc.d_2(0.0, "g", 0, nc.d_2.c_2.STABLE))

        // Neither an unknown unit nor a weight of zero gets a converted weight or a price: the
        // last three fields are null.
        assertEquals(listOf(WeightPrice(2.0, "catty", null, null, null), WeightPrice(0.0, "g", null, null, null)), shown)
        // netWeight stays null when no reading was priced.
        assertEquals(null, viewModel.netWeight)
    }

    @Test
    fun aModelTypeSavedWithoutARemovedFlagIsFoundByItsId() {
        val app = RuntimeEnvironment.getApplication()
        // The portal's types may come without isRemoved, which is then stored as NULL.
        AppDatabase.getAppDatabase(app).scaleModelTypeDao().insertAll(listOf(ScaleModelType("type-1", "Bluetooth scale", null)))
        val viewModel = ScaleViewModelFactory(app).create(ScaleViewModel::class.java)

        // A NULL removed flag must not hide the type from a lookup by its id.
        assertEquals("Bluetooth scale", viewModel.findModelType("type-1")?.typeName)
    }
}
