/*
 * Works out the weekday index that the HACCP report week starts on. It uses the portal setting
 * when the user is signed in, and otherwise the stored tenant and configuration.
 */
package app.util4

import app.prepping.ConfigurationRepository
import app.prepping.TenantGoOpsLoader
import app.styleable.NomeSettingsCache
import com.bridabex.goops.subventory.SubWayApplication

object HaccpReportSettings {

    /**
     * One less than startDayIndex; for example, a stored setting of 3 gives an index of 4, and
     * this property then gives 3.
     */
    val zeroBasedStartDay: Int get() = startDayIndex - 1


    val startDayIndex: Int
        get() {
            return if (BrandFlags.isUserLoggedIn()) {
                // A missing or empty setting gives 2, the same as any value the mapping does not
                // recognise.
                if (NomeSettingsCache.getSetting("HACCPReportStartDay").isNullOrEmpty()) return 2
                // Stored setting "1".."6" is shifted up by one, "7" wraps around to 1
                when (NomeSettingsCache.getSetting("HACCPReportStartDay")) {
                    "1" -> 2
                    "2" -> 3
                    "3" -> 4
                    "4" -> 5
                    "5" -> 6
                    "6" -> 7
                    "7" -> 1
                    else -> 2
                }
            } else {
                // When the user is not signed in, a Subway tenant gives 4. Other tenants give 2
                // when a tempLogWeekStartDate is stored and 3 when none is.
                if (!TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext()).isSubway())
                    if (ConfigurationRepository.getStoredConfiguration(SubWayApplication.getAppContext()).appSettings?.tempLogWeekStartDate != null) {
                        ConfigurationRepository.getStoredConfiguration(SubWayApplication.getAppContext()).appSettings?.tempLogWeekStartDate == "Monday"
                        2
                    } else 3 else 4
            }
        }

    /**
     * Subway tenants get 3 and other tenants 2; the next property gives one more in each case.
     */
    val subwayWeekStartIndex:Int get() = if (TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext()).isSubway()) 3 else 2

    val goopsWeekStartIndex:Int get() = if (TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext()).isSubway()) 4 else 3
}
