/*
 * Builds one day's EPC records, grouped by report, and publishes them as a LiveData pair. The
 * Boolean in the pair marks whether the list came after a background load. fetchEPCDataForToday
 * publishes the stored rows, has KioskDataManager load the date on the IO dispatcher, then
 * publishes again. refreshEpcData turns each reportId into one display item carrying all of that
 * report's rows.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prepping.KioskDataManager
import app.util4.BarcodeRenderer
import app.util4.endOfDayOfDate
import app.util4.startOfDayOfDate
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.entity.EPCDataDisplay
import com.bridabex.goops.entity.EPCDataDisplayGrouped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Date

class EPCDataViewModel(private var appDatabase: AppDatabase) : ViewModel() {
    /**
     * Receives (list, false) for the immediate read and (list, true) after the background load.
     */
    val resultLiveData = MutableLiveData<Pair<ArrayList<EPCDataDisplay>, Boolean>>()

    fun fetchEPCDataForToday(context: Context, date: Date) {
        val kioskDataManager = KioskDataManager(context, appDatabase)
        // Publish the stored data right away, then again once loading has finished
        refreshEpcData(date,false)
        // The coroutine scope is created per call instead of using viewModelScope, so the load
        // runs apart from the ViewModel's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            kioskDataManager.loadDataForDate(context, date)
            refreshEpcData(date,true)
        }
    }

    private fun refreshEpcData(date: Date, isBackgroundSync: Boolean) {
        val sTime = date.startOfDayOfDate()
        val eTime = date.endOfDayOfDate()
        val list =
            appDatabase.epcDao().getEpcDataDisplay(sTime, eTime) ?: emptyList()
        // groupBy keeps first-appearance order: rows with reportIds A, A, B give two items, A with
        // two grouped entries and B with one.
        val groupedByReportId = list.groupBy { it.reportId }
        val resultList = ArrayList<EPCDataDisplay>()
        groupedByReportId.forEach { (_, list) ->
            val d = list.firstOrNull()
            d?.let {
                val n = EPCDataDisplay(
                    it.id,
                    it.productName,
                    it.variantParentName,
                    it.printDate,
                    it.expiryDate,
                    it.atmaSyncStatus,
                    it.syncStatus,
                    it.reportId,
                    if (it.gtin.isNotEmpty()) BarcodeRenderer.fitToLength(it.gtin ?: "", 14) else ""
                )

                n.groupedData.addAll(list.map {
                    EPCDataDisplayGrouped(
                        it.id,
                        it.atmaSyncStatus,
                        it.syncStatus
                    )
                })
                resultList.add(n)
            }
        }
        // postValue is used because the second call runs on an IO thread.
        resultLiveData.postValue(Pair(resultList, isBackgroundSync))
    }
}
