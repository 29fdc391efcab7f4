/*
 * Shows extras as tappable rows where each tap cycles a copy count on the item and reports the
 * item to an ExtraSelectListener. onBindViewHolder picks each row's label by language and styles
 * the row from selectedExtras and nbCopies. The click handler in ExtraViewHolder changes nbCopies
 * on the NomeExtra objects held in extras. Nothing here refreshes the row after a tap, so the new
 * count appears only once the row is rebound.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.subops.R

class ExtraAdapter(private val context: Context,
                   data: ArrayList<NomeExtra>?,
                   textSize: Float?,
                   selectedExtras: ArrayList<NomeExtra>?,
                   private var primaryLanguageSelected: Boolean,
                   val maxSelection: Int,
                   val listener: ExtraSelectListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * Both lists can be read from outside but are only set here, and either may be null: a null
     * extras gives no rows, and a null selectedExtras means no selection styling is applied.
     */
    var extras: ArrayList<NomeExtra>? = ArrayList()
        private set
    var selectedExtras: ArrayList<NomeExtra>? = ArrayList()
        private set

    /**
     * The constructor lists are stored as references, not copies, so taps change the caller's own
     * NomeExtra objects.
     */
    init {
        extras = data
        this.selectedExtras = selectedExtras
    }

    override fun getItemCount(): Int {
        return extras?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ExtraViewHolder -> {
                // The name text is sized to fit the row, between 14sp and 20sp in 1sp steps.
                holder.itemView.findViewById<AppCompatTextView>(R.id.extraName)?.let {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        it, 14, 20, 1, TypedValue.COMPLEX_UNIT_SP
                    )
                }
                extras?.get(position)?.let {
                    // In the secondary language the secondary name is used unless it is null or
                    // empty, so an extra with only a primary name still gets a label.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.extraName).text = if (primaryLanguageSelected) {
                        it.displayName
                    }else{
                        if (it.secDisplayName.isNullOrEmpty()) {
                            it.displayName
                        }else{
                            it.secDisplayName
                        }
                    }
                    // A selected item with nbCopies of zero or less is not restyled here and keeps
                    // whatever styling the view already had.
                    selectedExtras?.let { list ->
                        if (list.contains(it)){
                            // For example, a selected item with 2 copies shows a badge reading "2"
                            // on the transparent accent background.
                            if ((it.nbCopies) > 0){
                                holder.itemView.findViewById<RelativeLayout>(R.id.copiesBadge).visibility = View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.copiesCount).text = it.nbCopies.toString()
                                holder.itemView.findViewById<RelativeLayout>(R.id.extraContainer)?.setBackgroundResource(R.drawable.rounded_accent_transparent_background)
                                holder.itemView.findViewById<AppCompatTextView>(R.id.extraName)?.setTextColor(Color.WHITE)
                            }
                        }else{
                            holder.itemView.findViewById<RelativeLayout>(R.id.copiesBadge)?.visibility = View.INVISIBLE
                            holder.itemView.findViewById<RelativeLayout>(R.id.extraContainer)?.setBackgroundResource(R.drawable.rounded_accent_background)
                            holder.itemView.findViewById<AppCompatTextView>(R.id.extraName)?.setTextColor(Color.WHITE)
                            holder.itemView.findViewById<RelativeLayout>(R.id.copiesBadge).visibility = View.GONE
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExtraViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.row_extra_image, parent, false))
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ExtraViewHolder(view: View): RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener(){
                // adapterPosition is NO_POSITION while the row has no position, for example during
                // removal, and indexing with it would throw.
                if (adapterPosition > RecyclerView.NO_POSITION) {
                    // For example, with maxSelection 3 the count goes 0, 1, 2, 3, and the next tap
                    // sets it back to 0.
                    extras?.let { list ->
                        list[adapterPosition]?.let { item ->
                            // The copy count wraps back to zero once the maximum is reached
                            if ((item.nbCopies)>=maxSelection){
                                extras?.get(adapterPosition)?.nbCopies = 0
                            }else{
                                extras?.get(adapterPosition)?.nbCopies = (item.nbCopies)+1
                            }
                        }
                    }
                    // The listener receives the same object whose count was just changed.
                    extras?.get(adapterPosition)?.let {
                        listener.onExtraSelected(it)
                    }
                }
            }
        }
    }

    interface ExtraSelectListener{
        fun onExtraSelected(extra: NomeExtra)
    }
}
