/*
 * Shows a schedule preview as rows of weekday, time, activity label and icon, description and
 * quantity, one row per PreppingThawingPreview in list order. onCreateViewHolder inflates a row,
 * and PreviewViewHolder looks up its views once. onBindViewHolder first resets colours and
 * typefaces, then fills each view from the preview at that position. A top separator appears above
 * any row after the first that has a weekday name, and a bottom separator appears under the last
 * row.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleManager
import app.util4.ScheduleKind
import app.util2.Utilities
import app.util4.capitalizeWords
import com.bridabex.goops.entity.PreppingThawingPreview
import com.bridabex.subops.R
import java.text.DateFormatSymbols
import java.util.ArrayList

class ThawingPreviewAdapter(
    private val context: Context,
    private val previews: ArrayList<PreppingThawingPreview>
) : RecyclerView.Adapter<ThawingPreviewAdapter.PreviewViewHolder>() {

    /**
     * day follows the Calendar constants, 1 for Sunday through 7 for Saturday, which is how
     * DateFormatSymbols indexes weekdays; index 0 holds an empty entry. For example, 2 gives the
     * locale's name for Monday. Values outside 1..7 give an empty string and leave the date cell
     * blank.
     */
    private fun getWeekdayName(day: Int): String {
        return if (day in 1..7) {
            DateFormatSymbols.getInstance(LocaleManager.getLocale()).weekdays[day]
        } else {
            ""
        }
    }

    override fun getItemCount(): Int = previews.size

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // Colours and typefaces are set on every bind, so a recycled row starts from the same
        // black background, white text and normal weight.
        val backgroundColor = ContextCompat.getColor(context, R.color.black)
        holder.dateView?.setBackgroundColor(backgroundColor)
        holder.timeView?.setBackgroundColor(backgroundColor)
        // The activity cell's container takes the background, while its text view only takes the
        // text colour.
        holder.activityLayout?.setBackgroundColor(backgroundColor)
        holder.descriptionView?.setBackgroundColor(backgroundColor)
        holder.quantityView?.setBackgroundColor(backgroundColor)

        holder.dateView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.timeView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.activityView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.descriptionView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.quantityView?.setTextColor(ContextCompat.getColor(context, R.color.white))

        holder.dateView?.setTypeface(null, Typeface.NORMAL)
        holder.timeView?.setTypeface(null, Typeface.NORMAL)
        holder.activityView?.setTypeface(null, Typeface.NORMAL)
        holder.descriptionView?.setTypeface(null, Typeface.NORMAL)
        holder.quantityView?.setTypeface(null, Typeface.NORMAL)

        val preview = previews[position]

        holder.dateView?.text = getWeekdayName(preview.date)
        holder.timeView?.text = preview.time
        // Matched case-insensitively against the ScheduleKind.PREPPING name. Anything else,
        // including an unrecognised value, is labelled as thawing.
        val typeActivityId = if (preview.activity.equals(
                ScheduleKind.PREPPING.toString(),
                true
            )
        ) {
            context.getString(R.string.type_prepping_translated)
        } else {
            context.getString(R.string.type_thawing_translated)
        }
        holder.activityView?.text = typeActivityId.capitalizeWords()
        holder.descriptionView?.text = preview.description
        holder.quantityView?.text = preview.quantity

        // This uses the same case-insensitive PREPPING test as the label, so the icon matches it:
        // prepping shows prepping_green, and every other value shows thawing_preview.
        if (!TextUtils.isEmpty(preview.activity) && preview.activity.equals(
                ScheduleKind.PREPPING.toString(),
                true
            )
        ) {
            holder.activityImageView?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.prepping_green
                )
            )
        } else {
            holder.activityImageView?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.thawing_preview
                )
            )
        }
        holder.activityImageView?.visibility = View.VISIBLE

        holder.descriptionView?.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // Needs a position other than the first and a non-empty weekday name, so a row whose date
        // is outside 1..7 gets no top line.
        holder.topSeparator?.visibility =
            if (position != 0 && getWeekdayName(preview.date).isNotEmpty()) View.VISIBLE else View.GONE

        // Only the last row gets a bottom line.
        holder.bottomSeparator?.visibility =
            if (position == previews.lastIndex) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_prepping_thawing_setting_preview, parent, false)
        return PreviewViewHolder(view)
    }

    /**
     * Each view is found once, when the holder is created. The fields are nullable and every use
     * goes through a safe call, so a view absent from the layout is skipped.
     */
    inner class PreviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateView: TextView? = view.findViewById(R.id.date)
        val timeView: TextView? = view.findViewById(R.id.time)
        val activityView: TextView? = view.findViewById(R.id.activity)
        val activityImageView: ImageView? = view.findViewById(R.id.activityImage)
        val activityLayout: RelativeLayout? = view.findViewById(R.id.activity_relative_layout)
        val descriptionView: TextView? = view.findViewById(R.id.description)
        val quantityView: TextView? = view.findViewById(R.id.quantity)
        val topSeparator: View? = view.findViewById(R.id.topSeparator)
        val bottomSeparator: View? = view.findViewById(R.id.bottomSeparator)
    }
}
