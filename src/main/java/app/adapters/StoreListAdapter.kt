package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Store2
import app.prepping2.CopyPreppingScheduleFragment
import com.bridabex.subops.R

class StoreListAdapter(private val currentStoreNumber: String,
                       private val listOfStores: List<Store2>,
                       val adapterType: CopyPreppingScheduleFragment.RestaurantSide) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>()
{

    /**
     * Readable by the caller to get the picked stores; contains and remove rely on Store2
     * equality.
     */
    val selectedStores = ArrayList<Store2>()

    override fun getItemCount() = listOfStores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            StoreViewHolder = StoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.copy_prepping_store_item, parent, false))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val storeItem = listOfStores[position]
        holder.storeNumberText?.text = storeItem.fetchShortName()

        // The current store cannot be picked as a copy target
        val disableCurrentStore =
                adapterType == CopyPreppingScheduleFragment.RestaurantSide.TO_RESTAURANT &&
                        storeItem.fetchName().equals(currentStoreNumber, true)
        // A disabled item view does not fire its click listener on touch, so the greyed store
        // cannot be toggled.
        holder.itemView.isEnabled = !disableCurrentStore
        holder.storeNumberText?.setTextColor(if (disableCurrentStore) Color.GRAY else Color.BLACK)

        // The check mark is driven only by membership in selectedStores.
        holder.checkedIcon?.visibility =
                if (selectedStores.contains(storeItem)) View.VISIBLE else View.GONE
        // Hides the separator under the last row only.
        holder.separator?.visibility = if (position == listOfStores.lastIndex) View.GONE else View.VISIBLE
    }

    inner class StoreViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and are nullable in case the layout lacks them.
         */
        val storeNumberText: TextView? = itemView.findViewById(R.id.itemStoreNumber)
        val checkedIcon: ImageView? = itemView.findViewById(R.id.itemCheckedIcon)
        val separator: View? = itemView.findViewById(R.id.viewItemSeparator)

        init {
            itemView.setOnClickListener {
                // Ignores taps while the holder has no adapter position, such as during a data
                // change.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val selectedStore = listOfStores[adapterPosition]
                    // A source restaurant allows a single selection, targets allow several
                    if (adapterType == CopyPreppingScheduleFragment.RestaurantSide.FROM_RESTAURANT) {
                        selectedStores.clear()
                        selectedStores.add(selectedStore)
                    }
                    else if (selectedStores.contains(selectedStore)) {
                        selectedStores.remove(selectedStore)
                    }
                    else {
                        selectedStores.add(selectedStore)
                    }
                    // A full refresh is used because a FROM_RESTAURANT tap can clear the check
                    // mark on another row.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
