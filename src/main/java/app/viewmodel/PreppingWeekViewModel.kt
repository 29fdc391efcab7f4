/*
 * Forwards a date and store number to PreppingRepository for prepping weeks as LiveData, returning
 * null when no repository was supplied.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.PreppingRepository
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoWeek
import java.util.Date

class PreppingWeekViewModel(private val repository: PreppingRepository?) : ViewModel() {
    fun getPreppingWeek(date: Date, storeNumber: String): LiveData<List<PreppingCalculationInfoWeek>?>? {
        return repository?.getWeeksForDate(date, storeNumber)
    }
}
