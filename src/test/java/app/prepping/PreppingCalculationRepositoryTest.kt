/*
 * Robolectric tests for PreppingCalculationRepository, and for parcelling some sync entities. week
 * builds one stored week of the server's answer. parseWeeks turns the stored JSON list into weeks.
 * buildDisplayValues and totalWeeklyUsage then work out what to prep for an item in a schedule
 * slot. The result is an ordered map from label to value, whose keys are resource strings with a
 * colon added. Other tests check how null names sort and how entities read back from a Parcel. The
 * last test points the environment at a path that fails and expects an error result.
 */
package app.prepping

import android.os.Parcel
import app.model.Product3
import backend.LocalBackend
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.ProductItem
import com.bridabex.goops.database.entity.sync.BreadCount
import com.bridabex.goops.database.entity.sync.PredictionArray
import com.bridabex.goops.database.entity.sync.PredictionsModel
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfo
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.server.Environment
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.pickStore
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.pumpUntil
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.signIn
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PreppingCalculationRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * An entry "OTHER" with 999 must not count. The item's entry has the weekly usage, then day 1
     * with 20 percent of the week, and a 09:00 prep slot with 50 percent of that day.
     */
    private fun week(ending: String, usage: Int) = """{"status":"success","results":{"weekEndingDate":"$ending",
        "calculationInfo":[{"k":"OTHER","wP":999},{"k":"INV1@size","wP":$usage,
        "dA":[{"d":1,"dPge":20,"pA":[{"pT":"09:00","pPge":50}]}]}]}}"""

    @Test
    fun storedWeeksGiveTheSuggestedPrepForTheScheduleSlot() {
        // Two stored weeks of usage (700 + 300); Monday takes 20% of it, the 09:00 prep 50% of that.
        val info = PreppingCalculationInfo().apply { rawJson = "[${week("2026-12-13", 300)},${week("2026-12-06", 700)}]" }
        // Both stored weeks are parsed, whatever order the JSON gives them in.
        val weeks = PreppingCalculationRepository.parseWeeks(info)
        val monday9 = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 14, 9, 0, 0) }.time
        val item = PreppingItemData(ProductItem(Product3().apply { key = "INV1@tub"; name = "Tuna" }, null), "Prepping", context)
        // epochDate holds the slot's time in milliseconds as a Double; here that is 09:00 on day
        // 1.
        val schedule = PreppingThawingScheduleModel().apply { epochDate = monday9.time.toDouble(); type = "Morning" }

        val shown = PreppingCalculationRepository.buildDisplayValues(context, item, PreppingThawingItem(), weeks, schedule, true)

        // 700 + 300 = 1000: the entry keyed "INV1@size" counts for the product keyed "INV1@tub",
        // and "OTHER" does not.
        assertEquals(1000, PreppingCalculationRepository.totalWeeklyUsage(item, weeks))
        assertEquals("2", shown[context.getString(R.string.nb_of_sv_weeks) + ":"])
        // 1000 x 20% = 200, x 50% = 100 prepped in the slot, over 2 weeks: 50 to prep.
        assertEquals("50", shown[context.getString(R.string.rounded_up) + ":"])
        // The counted item has no value set by the user, so that row is absent.
        assertEquals(null, shown[context.getString(R.string.user_set_value) + ":"])
    }

    @Test
    fun withoutSalesDataTheManualSettingIsAdjustedAndADifferentUserValueEndsTheBreakdown() {
        val item = PreppingItemData(ProductItem(Product3().apply { key = "INV1@tub"; name = "Tuna" }, null), "Prepping", context)
        // With no weeks and an epochDate of 0, the value falls back to the manual setting that is
        // keyed by "INV1".
        val schedule = PreppingThawingScheduleModel().apply { epochDate = 0.0; manualProducts = mapOf("INV1" to 4) }
        // The user's 25 percent adjusts the manual 4, and the user's own value of 6 is set apart
        // from it.
        val counted = PreppingThawingItem().apply { userContainersPercentage = 0.25; userContainersValue = 6.0 }

        val shown = PreppingCalculationRepository.buildDisplayValues(context, item, counted, emptyList(), schedule, true)

        // No data, default 1; manual 4, +25% gives 5, rounded 5; the user's 6 is the last row.
        assertEquals(listOf("", "1", "4", "5", "5", "6"), shown.values.toList())
        // The map keeps insertion order, so the user's value is the last row.
        assertEquals(context.getString(R.string.user_set_value) + ":", shown.keys.last())
    }

    @Test
    fun anItemWithoutANameSortsFirstWhicheverOrderTheItemsCameIn() {
        fun item(named: String?) = PreppingItemData(ProductItem(Product3().apply { key = "INV1@tub"; name = named }, null), "Prepping", context)
        val tuna = item("Tuna")
        val unnamed = item(null)

        // Both input orders put the unnamed item first, so the comparison handles a null name on
        // either side.
        assertEquals(listOf(null, "Tuna"), listOf(tuna, unnamed).sorted().map { it.itemName })
        assertEquals(listOf(null, "Tuna"), listOf(unnamed, tuna).sorted().map { it.itemName })
    }

    @Test
    fun aBreadCountReadsBackFromAParcelWithItsSyncStatusActiveDateAndDates() {
        val count = BreadCount().apply { key = "b1"; storeNumber = "12"; activeDate = "2026-12-14"; syncStatus = 1; createdDateLong = 1000L; updatedDateLong = 2000L }
        // The data position is rewound to 0 after writing, so the read starts at the parcelled
        // object.
        val parcel = Parcel.obtain().apply { writeParcelable(count, 0); setDataPosition(0) }
        val back = parcel.readParcelable<BreadCount>(BreadCount::class.java.classLoader)!!
        // Each of these fields must be written and read in the same order for the values to match.
        assertEquals(listOf<Any?>("b1", "12", "2026-12-14", 1, 1000L, 2000L), listOf(back.key, back.storeNumber, back.activeDate, back.syncStatus, back.createdDateLong, back.updatedDateLong))
    }

    @Test
    fun aPredictionsModelReadsBackFromAParcelWithItsProductPredictions() {
        val model = PredictionsModel().apply { activityId = "Prepping"; productsArray = arrayListOf(PredictionArray().apply { ZYKey = "INV1"; prediction = 4 }) }
        val parcel = Parcel.obtain().apply { writeParcelable(model, 0); setDataPosition(0) }
        val back = parcel.readParcelable<PredictionsModel>(PredictionsModel::class.java.classLoader)!!
        // The nested predictions must read back with their key and count.
        assertEquals(listOf("INV1" to 4), back.productsArray!!.map { it!!.ZYKey to it.prediction })
    }

    @Test
    fun salesReportsTheServerAnswersWithAnErrorReportAnErrorInsteadOfAnEtag() {
        signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        pickStore("1234")
        // The current environment is saved first, so the finally block can put it back even if the
        // upload throws or the wait fails.
        val saved = EnvironmentMigrator.requireEnvironment()
        // A custom environment under a path of the local backend that the backend answers with an
        // error.
        EnvironmentMigrator.saveSelectedEnvironment(Environment.createCustom(LocalBackend.get().url() + "missing/"))
        // The sentinel tells "never called" apart from a callback given null.
        var result: String? = "not called"
        try {
            SalesReportManager.uploadSalesReports(context) { result = it }
            pumpUntil { result != "not called" }
        } finally {
            EnvironmentMigrator.saveSelectedEnvironment(saved) // the next tests keep the backend
        }
        // The callback receives "error" instead of an etag.
        assertEquals("error", result)
    }
}
