/*
 * Supplies prepping calculation weeks for a date and store, keyed by the store's latest prepping
 * settings revision. getWeeksForDate first looks up that revision and emits null when there is
 * none. Otherwise it observes the stored calculation info and parses it into weeks, falling back
 * to getWeeksForRevision, which fetches the week calculations and posts the parsed list into its
 * own LiveData. Results arrive asynchronously, so callers observe whichever LiveData is returned.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.prepping.PreppingCalculationRepository
import app.util4.observeValue
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoWeek
import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao
import java.util.Date

class PreppingRepository(private val revisionDao: PreppingRevisionDao?, private val calculationInfoDao: PreppingCalculationInfoDao?) {

    fun getWeeksForDate(date: Date, storeNumber: String): LiveData<List<PreppingCalculationInfoWeek>?> {
        val weeks: MediatorLiveData<List<PreppingCalculationInfoWeek>?> by lazy {
            MediatorLiveData<List<PreppingCalculationInfoWeek>?>()
        }
        // The revision lookup runs synchronously on the calling thread, and both a null dao and a
        // missing revision lead to a null emission.
        val revisionKey = revisionDao?.getLatestPreppingSettingsRevision(storeNumber)?.key
            if (revisionKey != null) {
                val preppingInfoLiveData = PreppingCalculationRepository
                    .observeInfo(calculationInfoDao, date, revisionKey, storeNumber)
                if (preppingInfoLiveData != null) {
                    preppingInfoLiveData.observeValue { info ->
                        if (info != null) {
                            val resultWeeks = PreppingCalculationRepository.parseWeeks(info)
                            weeks.value = resultWeeks
                        } else {
                            // With no stored info, a fetch by revision is started and its LiveData
                            // is added as a source, so weeks receives the fetched list.
                            val weeksLiveData = getWeeksForRevision(revisionKey, storeNumber)
                            weeks.addSource(weeksLiveData) { w->
                                weeks.value = w
                            }
                        }
                    }
                } else {
                    // When observeInfo yields no LiveData, the fetch's own LiveData is returned
                    // instead of weeks.
                    return getWeeksForRevision(revisionKey, storeNumber)
                }
            } else {
                weeks.value = null
            }
            return weeks

    }

    fun getWeeksForRevision(revisionKey: String, storeNumber: String) : LiveData<List<PreppingCalculationInfoWeek>?> {
        val calculationInfoLiveData = lazy { MutableLiveData<List<PreppingCalculationInfoWeek>?>() }
            PreppingCalculationRepository.fetchWeekCalculations(revisionKey, storeNumber) { info ->
                val resultWeeks = PreppingCalculationRepository.parseWeeks(info)
                // The first .value resolves the lazy holder and the second sets the LiveData. This
                // callback and the return below resolve the same single instance, whichever runs
                // first.
                calculationInfoLiveData.value.value = resultWeeks
            }
        return calculationInfoLiveData.value
    }
}
