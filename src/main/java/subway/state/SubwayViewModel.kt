/*
 * Holds view state. The printer items are built once from the application context at creation, and
 * debugEnabled copies firstRunDone at that moment and does not follow later changes.
 */
package subway.state

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bridabex.goops.subventory.SubWayApplication
import settings2.PrinterItem
import settings2.SettingsItems

class SubwayViewModel : ViewModel() {
    var selectedName: String? = null
    var context: Context = SubWayApplication.getAppContext()
    val items: ArrayList<PrinterItem> = SettingsItems.builder.buildItems(context)
    var page = 1
    val debugEnabled = SubWayApplication.firstRunDone
}
