/*
 * Builds StoreConfig records for the print-labels queue from the current store. getJobs returns
 * one record for each sub-location of the current store number found in the local database. Each
 * record carries the tenant key, a report deadline taken from settings and a grace period in
 * minutes. getNextJob returns a record for the main store when the database has one. Otherwise it
 * builds one from cached settings with a fixed 11:00 deadline and the store's own time zone.
 * isEmpty reads a stored flag instead of inspecting any jobs.
 */
package app.inventory.printed

import app.inventory3.StoreConfig
import app.model3.DayOfWeek2
import app.model4.IntValueHolder
import app.prepping.StoreManager
import app.prepping.TenantGoOpsLoader
import app.prepping.UserDefaultManager
import app.styleable.NomeSettingsCache
import app.util4.BrandFlags
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.kiosk.NomeStore
import com.bridabex.goops.subventory.SubWayApplication
import print.labels.PrintQueue
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ReportConfigProvider : PrintQueue {
    /**
     * Keeps only the hour and minute of the reportDeadlineTime setting, defaulting to
     * "11:00:00.0000000". For example, "14:30:00.0000000" gives firstValue 14 and secondValue 30.
     */
    private fun createReportDeadline(): IntValueHolder {
        val reportDeadlineSetting: String? =
            NomeSettingsCache.getSetting("reportDeadlineTime")

        val reportDeadlineTime = if (reportDeadlineSetting == null) {
            "11:00:00.0000000"
        } else {
            reportDeadlineSetting
        }
        val dateFormat: DateFormat = SimpleDateFormat("HH:mm:ss.SSSSSSS", Locale.US)
        // Text that cannot be parsed makes parse throw ParseException, which propagates to the
        // caller.
        val date = dateFormat.parse(reportDeadlineTime)
        val calendar = Calendar.getInstance()
        calendar.time = date ?: Date()
        val reportDeadline = IntValueHolder()
        reportDeadline.firstValue = calendar.get(Calendar.HOUR_OF_DAY)
        reportDeadline.secondValue = calendar.get(Calendar.MINUTE)
        return reportDeadline
    }

    /**
     * Converts subLocationGracePeriod to minutes using its unit setting, which defaults to
     * "Minutes". "Hours" multiplies by 60 (2 Hours gives 120), "Minutes" is taken as is, and any
     * other unit yields 0. A missing period counts as 0, while non-numeric text makes toInt throw
     * NumberFormatException.
     */
    private fun getGracePeriodMinutes() : Int {
        // Read grace period settings:
        val gracePeriodSetting = NomeSettingsCache.getSetting("subLocationGracePeriod")
        val gracePeriod = gracePeriodSetting?.toInt() ?: 0
        val gracePeriodUoM = NomeSettingsCache.getSetting("subLocationGracePeriodUoM") ?: "Minutes"
        var gracePeriodMinutes = 0
        // Calculate grace period in minutes:
        if (gracePeriodUoM == "Hours") {
            gracePeriodMinutes = gracePeriod * 60
        } else if (gracePeriodUoM == "Minutes") {
            gracePeriodMinutes = gracePeriod
        }
        return gracePeriodMinutes
    }

    override fun getJobs(): List<StoreConfig> {
        val configList = mutableListOf<StoreConfig>()
        // When no user is logged in, an empty list is returned.
        if (BrandFlags.isUserLoggedIn()) {

            val mainLocationNumber = SubWayApplication.getCurrentStoreNumber()
            val dao = AppDatabase.Companion.getAppDatabase(SubWayApplication.getAppContext()).nomeStoreDao()
            val subLocations: List<NomeStore> = dao.getSubLocations(mainLocationNumber)
            for (subLocation in subLocations) {
                // Every sub-location gets the device's default time zone, and the deadline and
                // grace period are re-read from settings for each one. Because tenantId uses !!, a
                // missing tenant or key throws NullPointerException.
                configList.add(StoreConfig(
                    tenantId = TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext())?.key!!,
                    subLocation.opsStoreNumber ?: "",
                    locationNumber = subLocation.storeNumber ?: "",
                    subLocation.name ?: "",
                    timeZone = TimeZone.getDefault(),
                    DayOfWeek2.getWeekdays(),
                    createReportDeadline(),
                    getGracePeriodMinutes()
                ))
            }
        }
        return configList
    }

    override fun isEmpty(): Boolean {
        return UserDefaultManager.isPrintQueueEmpty()
    }

    override fun getNextJob(): StoreConfig {
        if (BrandFlags.isUserLoggedIn()) {
            val mainLocationNumber = SubWayApplication.getCurrentStoreNumber()
            val dao = AppDatabase.Companion.getAppDatabase(SubWayApplication.getAppContext()).nomeStoreDao()
            // The main-store record for the current store number wins when present. It uses the
            // device's default time zone and a grace period of 0.
            val subLocation: NomeStore? = dao.getMainStore(mainLocationNumber)
            if (subLocation != null) {
                return StoreConfig(
                    tenantId = TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext())?.key!!,
                    subLocation.opsStoreNumber ?: "",
                    locationNumber = subLocation.storeNumber ?: "",
                    subLocation.name ?: "",
                    timeZone = TimeZone.getDefault(),
                    DayOfWeek2.getWeekdays(),
                    createReportDeadline(),
                    0
                )
            }
        }
        // This record is used when logged out or when no main store is found. Its numbers and name
        // come from the current store number and the settings cache. Its time zone comes from the
        // stored store's timeZone, falling back to "UTC", and TimeZone.getTimeZone yields GMT for
        // an unrecognised ID.
        return StoreConfig(
            tenantId = TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext())?.key!!,
            SubWayApplication.getCurrentStoreNumber(),
            locationNumber = NomeSettingsCache.getSetting("storeNumber") ?: "",
            NomeSettingsCache.getSetting("storeName") ?: "",
            timeZone = TimeZone.getTimeZone(StoreManager.findStoreGoOps(SubWayApplication.getAppContext())?.timeZone ?: "UTC"),
            DayOfWeek2.getWeekdays(),
            IntValueHolder().apply {
                firstValue = 11
                secondValue = 0
            },
            0
        )
    }
}
