/*
 * Binds home-screen module tiles into a RecyclerView grid and routes taps to an ItemClickListener.
 * Each item's position field serves as its module number. That number picks the title and icon
 * from ModuleRegistry, decides which activation rule and timer format apply, and gates clicks. The
 * prep-only license flag is read once when the adapter is built. It is used both to dim tiles and
 * to send taps on any module other than 1 to onLockedItemClick. Tiles are forced to a square of
 * itemSize when that is given.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prepping.ModuleRegistry
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.entity.HomeGridItem
import com.bridabex.subops.R
import java.util.concurrent.TimeUnit

class HomeGridAdapter(private val context: Context?, private val items: ArrayList<HomeGridItem>, private val itemSize: Int?, private val itemClickListener: ItemClickListener?) :
    RecyclerView.Adapter<HomeGridAdapter.HomeGridViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read once at construction, so a license change only takes effect in a newly built adapter.
     */
    private val prepOnly = LicensingInfo.getPrepOnlyLicense()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGridViewHolder {
        val rootView: View = inflater.inflate(R.layout.row_home_items_menu, parent, false)
        return HomeGridViewHolder(rootView)
    }

    inner class HomeGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val mainView = itemView.findViewById<RelativeLayout>(R.id.mainView)
        private val menuText = itemView.findViewById<TextView>(R.id.menuText)
        private val badgeCounter = itemView.findViewById<TextView>(R.id.badgeCounter)
        private val timerText = itemView.findViewById<TextView>(R.id.timer)
        private val menuImage = itemView.findViewById<ImageView>(R.id.menuImage)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Unlocked tiles open only when the module number is set, licensed is true and
            // comingSoon is false; a null in either flag means no callback at all.
            val module = items[adapterPosition].position
            // With a prep-only license, only module 1 can be opened
            if (prepOnly && (module == null || module != 1)) {
                itemClickListener?.onLockedItemClick()
            } else if(module != null && items[adapterPosition].licensed == true && items[adapterPosition].comingSoon == false){
                itemClickListener?.onItemClick(view, adapterPosition, module)
            }
        }

        fun getMainView(): RelativeLayout {
            return this.mainView
        }

        fun getMenuText(): TextView {
            return this.menuText
        }

        fun getBadgeCounter(): TextView {
            return this.badgeCounter
        }

        fun getTimerText(): TextView {
            return this.timerText
        }

        fun getMenuImage(): ImageView {
            return this.menuImage
        }
    }

    override fun onBindViewHolder(holder: HomeGridViewHolder, position: Int) {
        val item = items[position]
        val module = item.position
        holder.getMenuText().text = if (module != null) ModuleRegistry.getModuleName(module) ?: "" else ""
        // Items without a module number, and every item when the adapter has no context, get only
        // the title; size, activation, icon, badge and timer are not set for them.
        if (module == null || context == null)
            return

        if (itemSize != null) {
            val params = holder.getMainView().layoutParams
            params.height = itemSize
            params.width = itemSize
            holder.getMainView().layoutParams = params
        }

        // Module 1 is activated whenever any running time is present, module 5 only for a running
        // time of zero or more, and modules 12 and 20 when the badge count is positive.
        holder.itemView.isActivated =
            when (module) {
                1 -> item.runningTimeInMilliseconds != null
                5 -> (item.runningTimeInMilliseconds ?: -1L) >= 0L
                12, 20 -> item.badgeCount > 0
                else -> false
            }

        ModuleRegistry.getModuleBorderlessIcon(module)?.also {
            holder.itemView.findViewById<ImageView>(R.id.menuIcon)
                .setImageDrawable(it)
        }

        val badgeCount = item.badgeCount
        if (badgeCount > 0) {
            holder.getBadgeCounter().text =
                badgeCount.toString()
            holder.getBadgeCounter().visibility = View.VISIBLE
        } else {
            holder.getBadgeCounter().text = ""
            holder.getBadgeCounter().visibility = View.INVISIBLE
        }

        // A null running time becomes -1, which hides the timer; any other value, including other
        // negatives, is shown as hours:minutes. For example 5,400,000 ms is 90 minutes and shows
        // as "01:30". Both branches give the same text: module 5 converts with TimeUnit, the
        // others divide by 60,000.
        val runningTime = item.runningTimeInMilliseconds ?: -1L
        if(module == 5 && runningTime != -1L) {
            val minutes  = TimeUnit.MILLISECONDS.toMinutes(runningTime)
            holder.getTimerText().visibility = View.VISIBLE
            holder.getTimerText().text = String.format("%02d:%02d",
                TimeUnit.MINUTES.toHours(minutes),
                TimeUnit.MINUTES.toMinutes(minutes) - TimeUnit.MINUTES.toHours(minutes) * 60);
        } else if(runningTime != -1L) {
            val timeMinute = runningTime / (1000 * 60)
            holder.getTimerText().visibility = View.VISIBLE
            holder.getTimerText().text = String.format("%02d:%02d", TimeUnit.MINUTES.toHours(timeMinute), TimeUnit.MINUTES.toMinutes(timeMinute) - TimeUnit.MINUTES.toHours(timeMinute) * 60);
        } else {
            holder.getTimerText().visibility = View.GONE
            holder.getTimerText().text = ""
        }

        // Coming-soon and license-locked tiles are drawn at half opacity; taps on them are still
        // routed by onClick.
        if (item.comingSoon == true || (prepOnly && (module == null || module != 1))) {
            holder.getMenuImage().alpha = 0.5f
        } else {
            holder.getMenuImage().alpha = 1.0f
        }
    }

    /**
     * onItemClick receives the adapter position and the module number; onLockedItemClick takes no
     * arguments because only the prep-only lock triggers it.
     */
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int, module: Int)
        fun onLockedItemClick()
    }
}
