/*
 * Shows prepping and thawing settings in a RecyclerView with a sticky header row, and hands the
 * setting whose edit label is tapped to a PreppingSettingsCallback. Header and item rows inflate
 * the same row layout. onBindHeaderViewHolder turns that layout into column titles, while
 * onBindViewHolder fills it with the name, time, activity, days, quantity and an edit action for
 * one item. Both binders apply the same tablet or phone styling. When the prep-only flag read at
 * construction is set, both also collapse the same columns, so titles and values stay aligned.
 * Taps go through onSettingClick to the callback.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callback2.PreppingSettingsCallback
import app.util4.DayOfWeekUtils
import app.util4.ScheduleKind
import app.util4.formatDateC2
import app.util4.parseDateC
import com.bridabex.goops.database.entity.PreppingSettingsItem
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.subops.R
import java.util.Locale
import stickyheader.StickyHeaderAdapter

/**
 * preppingThawingSettings may be null, and then the list shows no rows. The list is read by
 * position on every bind and is not copied here, so changes to it must be followed by a notify
 * call on this adapter.
 */
class PreppingSettingsAdapter(
    private val context: Context,
    private val preppingThawingSettings: ArrayList<PreppingSettingsItem>?,
    private val isTablet: Boolean,
    private val onPreppingSettingSelectListener: PreppingSettingsCallback
) : RecyclerView.Adapter<PreppingSettingsAdapter.PreppingItemViewHolder>(),
    StickyHeaderAdapter<PreppingSettingsAdapter.PreppingHeaderViewHolder> {

    /**
     * Read once when the adapter is built, so a later license change only shows in a new adapter.
     * Because the value is fixed per adapter, every recycled row gets the same collapsed or full
     * layout, and the in-place weight changes below never leave a mix of layouts.
     */
    private val prepOnlyLicense: Boolean = LicensingInfo.getPrepOnlyLicense();

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = preppingThawingSettings?.size ?: 0
    /**
     * Fills the shared row layout with column titles instead of item data. pos is not used, so the
     * header looks the same wherever it is drawn.
     */
    override fun onBindHeaderViewHolder(viewHolder: PreppingHeaderViewHolder, pos: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).text = context.getString(R.string.name)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime).text = context.getString(R.string.time)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingActivity).text = context.getString(R.string.activity)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays).text = context.getString(R.string.days)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingQuantity).text = context.getString(R.string.quantity)

        // Tablets and phones get different band colours. The chosen colour is applied to every
        // title cell and to the middle RelativeLayout, so the header band has no gaps.
        val backgroundColor = ContextCompat.getColor(context, if(isTablet) {
            R.color.lighter_grey
        } else {
            R.color.mobile_toolbar_page_name_background
        })
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).setBackgroundColor(backgroundColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime).setBackgroundColor(backgroundColor)
        viewHolder.itemView.findViewById<RelativeLayout>(R.id.preppingThawingSettingRelativeLayout).setBackgroundColor(backgroundColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingActivity).setBackgroundColor(backgroundColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays).setBackgroundColor(backgroundColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingQuantity).setBackgroundColor(backgroundColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingEdit).setBackgroundColor(backgroundColor)

        val textColor = ContextCompat.getColor(context, R.color.prepping_preview_text_color)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).setTextColor(textColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime).setTextColor(textColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingActivity).setTextColor(textColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays).setTextColor(textColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingQuantity).setTextColor(textColor)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingEdit).setTextColor(textColor)

        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).setTypeface(null, Typeface.BOLD)

        // On phones the name title is centred, with unit_10 padding on all four sides. Tablets
        // keep the gravity and padding from the layout.
        if(!isTablet){
            viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).gravity = Gravity.CENTER
            (viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName))
                .setPadding((context.resources.getDimension(R.dimen.unit_10)).toInt(), (context.resources.getDimension(R.dimen.unit_10)).toInt(), (context.resources.getDimension(R.dimen.unit_10)).toInt(), (context.resources.getDimension(R.dimen.unit_10)).toInt())
        }
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime).setTypeface(null, Typeface.BOLD)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingActivity).setTypeface(null, Typeface.BOLD)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays).setTypeface(null, Typeface.BOLD)
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingQuantity).setTypeface(null, Typeface.BOLD)
        // The quantity title is hidden on phones, where each row instead puts the quantity label
        // in front of its count.
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingQuantity).visibility = if(isTablet){
            View.VISIBLE
        } else {
            View.GONE
        }
        viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingEdit).setTypeface(null, Typeface.BOLD)

        // The layout has an icon slot that the header leaves empty. Item rows make their own copy
        // visible.
        viewHolder.itemView.findViewById<ImageView>(R.id.preppingThawingSettingIcon).visibility = View.GONE

        // Prep-only licenses collapse the time, layout and days columns
        if (prepOnlyLicense) {
            // On tablets the name column takes weight 8.25 and the time, middle layout and days
            // columns drop to weight 0, so their width goes to the name.
            if (isTablet) {
                var params = viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).getLayoutParams() as LinearLayout.LayoutParams
                params.weight = 8.25f
                viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).gravity = Gravity.START or Gravity.CENTER_VERTICAL
                // setPadding takes raw pixels, so this left inset is 100 px on every screen
                // density, unlike the unit_10 dimension used for phones.
                viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).setPadding(100, 0, 0, 0);

                var paramsTime =
                    viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime)
                        .getLayoutParams() as LinearLayout.LayoutParams
                paramsTime.weight = 0f

                var paramsLayout =
                    viewHolder.itemView.findViewById<RelativeLayout>(R.id.preppingThawingSettingRelativeLayout)
                        .getLayoutParams() as LinearLayout.LayoutParams
                paramsLayout.weight = 0f

                var paramsDays =
                    viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays)
                        .getLayoutParams() as LinearLayout.LayoutParams
                paramsDays.weight = 0f
            }else{
                // Phones keep their column widths but blank the days and time titles. The quantity
                // title is already hidden on phones.
                viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays).text = ""
                viewHolder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime).text = ""
            }


            // findViewById returns null when the inflated layout has no such divider, so each
            // lookup is checked before the divider is hidden.
            if (viewHolder.itemView.findViewById<View>(R.id.preppingThawingSettingTimeDivider) != null) {
                viewHolder.itemView.findViewById<View>(R.id.preppingThawingSettingTimeDivider).visibility = View.GONE
            }
            if (viewHolder.itemView.findViewById<View>(R.id.preppingThawingSettingLayoutDivider) != null) {
                viewHolder.itemView.findViewById<View>(R.id.preppingThawingSettingLayoutDivider).visibility = View.GONE
            }
            if (viewHolder.itemView.findViewById<View>(R.id.preppingThawingSettingDaysDivider) != null) {
                viewHolder.itemView.findViewById<View>(R.id.preppingThawingSettingDaysDivider).visibility = View.GONE
            }
        }
    }

    /**
     * Every position reports the same id, so all rows share one header.
     */
    override fun getHeaderId(pos: Int): Long = 0L



    /**
     * Sets every field on each call because RecyclerView reuses holders, and a field left unset
     * would still show the previous item's value.
     */
    override fun onBindViewHolder(holder: PreppingItemViewHolder, position: Int) {
        // A missing list or a null name shows an empty string.
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).text = preppingThawingSettings?.get(position)?.name ?: ""

        // The stored time string is parsed and then reformatted for display. If time is null or
        // parseDateC gives null, the text becomes null, which a TextView shows as empty.
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime).text = preppingThawingSettings?.get(position)?.time?.let { time ->
            val date = parseDateC(time)
            date?.let {
                formatDateC2(it, true)
            }
        }

        // The label comes from a case-sensitive substring test. An activity containing "Prepping"
        // gets the prepping label. Anything else, including a null activity or a lowercase
        // "prepping", gets the thawing label. The icon below uses a different, case-insensitive
        // equality test.
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingActivity).text = preppingThawingSettings?.get(position)?.activity?.let { activity ->
            val isPrepping = activity.contains("Prepping")
            if (isPrepping){
                context.getString(R.string.type_prepping_translated)
            } else {
                context.getString(R.string.type_thawing_translated)
            }
        } ?: context.getString(R.string.type_thawing_translated)


        // Activity text appears only on tablets. The coloured icon, set on both, still marks the
        // kind.
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingActivity).visibility = if(isTablet){
            View.VISIBLE
        } else {
            View.GONE
        }

        // Turns each day entry into a localized day name, dropping entries whose string form is
        // empty, and joins the names with a space on tablets or a comma and space on phones. Two
        // names A and B become "A B" or "A, B". A null days list gives an empty string.
        val daysText = if (preppingThawingSettings?.get(position)?.days != null) {
            val names = ArrayList<String>();
            // Indexing without ?. compiles because this val was checked non-null in the condition
            // above.
            preppingThawingSettings[position].days?.filter { !TextUtils.isEmpty(it.toString()) }?.forEach { dayNumber ->
                val dayName = DayOfWeekUtils.getLocalizedDayName(context, dayNumber, true)
                names.add(dayName)
            }

            names.joinToString(if(isTablet){" "} else { ", " })
        } else {
            ""
        }
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays).text = daysText

        // Tablets show only the count. Phones put the quantity label and ": " in front of it, so
        // three product keys give "3" on a tablet and the label followed by ": 3" on a phone.
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingQuantity).text = "${if(isTablet){""} else { context.getString(R.string.quantity) + ": " } }${preppingThawingSettings?.get(position)?.productKeys?.size}"

        // Uppercased with the default locale, so the casing follows the device's language rules.
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingEdit).text = context.getResources().getString(R.string.edit_action).uppercase(Locale.getDefault())
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingEdit).setTextColor(ContextCompat.getColor(context, R.color.prepping_settings_edit_action))


        // Compares the activity to the string form of ScheduleKind.PREPPING, ignoring case. A
        // match gets the green drawable; any other value, or null, gets the blue one.
        if (preppingThawingSettings?.get(position)?.activity.equals(ScheduleKind.PREPPING.toString(), ignoreCase = true)) {

            holder.itemView.findViewById<ImageView>(
                R.id.preppingThawingSettingIcon
            ).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.prepping_green
                )
            )
        } else {
            holder.itemView.findViewById<ImageView>(
                R.id.preppingThawingSettingIcon
            ).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.prepping_blue
                )
            )
        }
        // Made visible here because the layout is shared with the header, which hides this slot.
        holder.itemView.findViewById<ImageView>(R.id.preppingThawingSettingIcon).visibility = View.VISIBLE

        // Only the edit label is clickable. The lambda captures the position given at bind time,
        // and onSettingClick looks the item up again when the label is tapped.
        holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingEdit).setOnClickListener({ v: View -> onSettingClick(position, v) })

        // Prep-only licenses collapse the time, layout and days columns
        if (prepOnlyLicense) {
            // Same collapsing as in the header, so row and title columns line up. Change both
            // blocks together when adjusting widths.
            if (isTablet) {
                var params = holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).getLayoutParams() as LinearLayout.LayoutParams
                params.weight = 8.25f
                holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).gravity = Gravity.START or Gravity.CENTER_VERTICAL
                holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingName).setPadding(100, 0, 0, 0);

                var paramsTime =
                    holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime)
                        .getLayoutParams() as LinearLayout.LayoutParams
                paramsTime.weight = 0f

                var paramsLayout =
                    holder.itemView.findViewById<RelativeLayout>(R.id.preppingThawingSettingRelativeLayout)
                        .getLayoutParams() as LinearLayout.LayoutParams
                paramsLayout.weight = 0f

                var paramsDays =
                    holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays)
                        .getLayoutParams() as LinearLayout.LayoutParams
                paramsDays.weight = 0f
            }else{
                // On phones the quantity, time and days texts are filled above and then blanked
                // here, so this block must stay after those assignments.
                holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingQuantity).text = ""
                holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingTime).text = ""
                holder.itemView.findViewById<TextView>(R.id.preppingThawingSettingDays).text = ""
            }

            if (holder.itemView.findViewById<View>(R.id.preppingThawingSettingTimeDivider) != null) {
                holder.itemView.findViewById<View>(R.id.preppingThawingSettingTimeDivider).visibility = View.GONE
            }
            if (holder.itemView.findViewById<View>(R.id.preppingThawingSettingLayoutDivider) != null) {
                holder.itemView.findViewById<View>(R.id.preppingThawingSettingLayoutDivider).visibility = View.GONE
            }
            if (holder.itemView.findViewById<View>(R.id.preppingThawingSettingDaysDivider) != null) {
                holder.itemView.findViewById<View>(R.id.preppingThawingSettingDaysDivider).visibility = View.GONE
            }
        }

    }

    /**
     * Uses the same layout as item rows; its look comes entirely from onBindHeaderViewHolder.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): PreppingHeaderViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_prepping_schedule_setting, parent, false)
        return PreppingHeaderViewHolder(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreppingItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_prepping_schedule_setting, parent, false)
        return PreppingItemViewHolder(v)
    }

    /**
     * Passes the item at the bound position to onPreppingSettingsLoaded, or null when the list is
     * null. The view argument is not used.
     */
    private fun onSettingClick(position: Int, view: View?) = onPreppingSettingSelectListener.onPreppingSettingsLoaded(preppingThawingSettings?.get(position))

    /**
     * Both holders are plain wrappers, and every binder looks views up with findViewById on each
     * call.
     */
    inner class PreppingItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class PreppingHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
