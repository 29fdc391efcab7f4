/*
 * Shows at most 14 home menu models as icon tiles in a RecyclerView, laid out as one horizontal
 * row or as a two-row grid depending on the item count. createLayoutManager and onCreateViewHolder
 * both decide through computeRowCount, so the layout manager and the inflated row layout always
 * match. Binding takes each icon and title from ModuleRegistry, shows badge counts and running
 * times, and dims items that are coming soon or blocked by a prep-only licence. Taps go to
 * MenuListener as a selection, an offline notice or an upgrade request. After one selection,
 * menuEnabled stays false, and nothing in this class sets it back.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleManager
import app.prepping.ModuleRegistry
import app.util4.ScreenMetrics
import app.util4.SyncManager
import app.util4.dpToPixelsInt
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.entity.MenuHomeModel
import com.bridabex.goops.utilities.SpanningLinearLayoutManager
import com.bridabex.subops.R
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.min

class HomeMenuAdapter(
    private val context: Context, 
    private var menuItems: ArrayList<MenuHomeModel>?,
    private var menuButtonClicked: MenuListener,
    private val runningTimeInMinutes: Long
) : RecyclerView.Adapter<HomeMenuAdapter.MenuViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read once when the adapter is built, so a licence change only shows up in a new adapter.
     */
    private var prepOnlyLicense = LicensingInfo.getPrepOnlyLicense()
    /**
     * Cleared by the first accepted selection, after which onMenuItemClick ignores every later
     * online tap.
     */
    private var menuEnabled = true
    interface MenuListener {
        fun onMenuItemSelected(menuItem: MenuHomeModel)
        fun onUpgradeRequired()

        fun onOfflineAction()
    }
    /**
     * Caps the list at 14: 20 models give 14 tiles, and a null list gives 0.
     */
    override fun getItemCount(): Int {
        return if((menuItems?.size ?: 0) > 14)  14 else menuItems?.size ?: 0
    }
    /**
     * More than 7 items gives a vertical grid, while 7 or fewer give one horizontal row.
     */
    fun createLayoutManager() : LinearLayoutManager{
        return if(computeRowCount() > 1){
            GridLayoutManager(context, computeSpanCount(), GridLayoutManager.VERTICAL,false)
        }else{
            SpanningLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
    /**
     * Columns per row: 6 items give 6, 9 items give 5 (rows of 5 and 4), and 12 items give 7.
     */
    fun computeSpanCount() : Int{
        return when{
            itemCount <= 7 -> itemCount
            itemCount <= 10 -> 5
            else -> 7
        }
    }
    /**
     * 7 items give ceil(1.0) = 1 row, 8 give ceil(1.14) = 2, and the result never goes above 2,
     * which matches the 14-item cap.
     */
    fun computeRowCount() : Int{
        return min(2, ceil((itemCount / 7.0)).toInt())
    }
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val model = menuItems?.get(position)
        // Recycled views keep their old state, so activation is cleared before the rules below may
        // set it again.
        holder.itemView.isActivated = false

        when(model?.menuPosition){
            1 -> holder.itemView.isActivated = model?.runningTimeInMilliseconds != null
            // Activated when the adapter's running time is zero or more, so the value -1 leaves it
            // off.
            5 -> holder.itemView.isActivated = runningTimeInMinutes >= 0L
            12 -> holder.itemView.isActivated = (model?.badgeCount?:0) > 0
            20 -> holder.itemView.isActivated = (model?.badgeCount?:0) > 0
        }

        model?.let {
            val icon = ModuleRegistry.getModuleIcon(it.menuPosition)
            // The icon is set only when the registry returns a drawable.
            icon?.let { drawable ->
                holder.itemView.findViewById<ImageView>(R.id.menuIcon).setImageDrawable(drawable)
            }
        }
        model?.apply {
            if(this.badgeCount > 0){
                holder.itemView.findViewById<TextView>(R.id.badgeText).text = this.badgeCount.toString()
                holder.itemView.findViewById<TextView>(R.id.badgeText).visibility = View.VISIBLE
            }
            else{
                holder.itemView.findViewById<TextView>(R.id.badgeText).text = ""
                // INVISIBLE rather than GONE keeps the badge's space, so the tile layout stays the
                // same.
                holder.itemView.findViewById<TextView>(R.id.badgeText).visibility = View.INVISIBLE
            }
        }
        val title = model?.let { ModuleRegistry.getModuleName(it.menuPosition) ?: "" } ?: ""
        // Menu position 5 shows the adapter's running minutes as HH:MM
        if (model?.menuPosition == 5 && runningTimeInMinutes != -1L) {
            // Example: 125 minutes gives toHours 2 and 125 - 120 = 5, shown as "02:05".
            holder.itemView.findViewById<TextView>(R.id.runningTimeText).text =
                String.format(
                    LocaleManager.getLocale(), "%02d:%02d",
                    TimeUnit.MINUTES.toHours(runningTimeInMinutes),
                    TimeUnit.MINUTES.toMinutes(runningTimeInMinutes) -
                            TimeUnit.MINUTES.toHours(runningTimeInMinutes) * 60
                )
        } else {
            val milliseconds = model?.runningTimeInMilliseconds
            if (milliseconds != null) {
                // Example: 5,400,000 ms is 90 minutes, shown as "01:30". This format uses the
                // default locale, not LocaleManager's.
                val minutes = milliseconds / 60000
                holder.itemView.findViewById<TextView>(R.id.runningTimeText).text =
                    String.format(
                        "%02d:%02d",
                        TimeUnit.MINUTES.toHours(minutes),
                        TimeUnit.MINUTES.toMinutes(minutes) - TimeUnit.MINUTES.toHours(minutes) * 60
                    )
            } else {
                // Cleared so a recycled view does not keep another item's time.
                holder.itemView.findViewById<TextView>(R.id.runningTimeText).text = ""
            }
        }
        holder.itemView.findViewById<TextView>(R.id.menuTitle).text = title

        // Coming-soon items, and every item but position 1 under a prep-only licence, are dimmed
        val shouldHighlightItem = model?.comingSoon == true ||
                (prepOnlyLicense && model?.menuPosition != 1)

        if (shouldHighlightItem) {
            // Dim the item for Coming Soon or restricted menu items
            holder.itemView.findViewById<ImageView>(R.id.menuIcon).alpha = 0.5f
            // Restricted items under a prep-only licence report the upgrade callback
            if (prepOnlyLicense && model?.menuPosition != 1) {
                holder.itemView.setOnClickListener {
                    onLockedMenuClick(it)
                }
            } else {
                // A coming-soon item without the licence limit gets no listener, so tapping it
                // does nothing.
                holder.itemView.setOnClickListener(null)
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.menuIcon).alpha = 1f
            // The listener keeps the model that was bound, so the tap reports that item.
            holder.itemView.setOnClickListener {
                onMenuItemClick(model, holder, it)
            }
        }
    }
    private fun onMenuItemClick(model: MenuHomeModel?, holder: MenuViewHolder, view: View) {
        // The online check comes first: offline taps always give onOfflineAction, even after
        // menuEnabled is cleared.
        if (SyncManager.SessionPrefs.isOnline(context)) {
            // Needs licensed to be true and comingSoon to be false; a null model fails both checks
            // and is ignored.
            if (menuEnabled && model?.licensed == true && model?.comingSoon == false) {
                menuButtonClicked.onMenuItemSelected(model)
                // Disables this view and turns off all menu selection, so only one item can be
                // selected.
                holder.itemView.isEnabled = false
                menuEnabled = false
            }
        } else {
            menuButtonClicked.onOfflineAction()
        }
    }

    private fun onLockedMenuClick(view: View) {
        menuButtonClicked.onUpgradeRequired()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view: View = if(computeRowCount() > 1)
            LayoutInflater.from(parent.context).inflate(R.layout.row_home_menu_small, parent,false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.row_home_menu, parent, false)
        val padding = if(ScreenMetrics.getDensity(context) < 1.5) 32 else 64
        // Each tile is one seventh of the longer screen side, less padding on both sides (32 dp on
        // screens below density 1.5, otherwise 64 dp), so tiles keep the same width in either
        // orientation.
        view.layoutParams.width = (Math.max(ScreenMetrics.getScreenWidth(context), ScreenMetrics.getScreenHeight(context)) - dpToPixelsInt(padding * 2))/7
        return MenuViewHolder(view)
    }
    class MenuViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
    companion object {
    }
}
