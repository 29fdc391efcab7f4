/*
 * Puts a title and subtitle on a label view: special label sizes join both into the title view,
 * otherwise the subtitle view found in the group shows the subtitle or is hidden when it is empty.
 */
package app.prepping

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util2.Utilities
import com.bridabex.subops.R

class TitleSubtitleBinder(private val titleView: TextView, private val group: ViewGroup) : Function2<String, String, Unit> {

    override fun invoke(title: String, subTitle: String) {
        if (Utilities.isSpecialLabelSize()) {
            // No separator is added, e.g. "Chicken" and " 2h" give "Chicken 2h".
            titleView.text = title + subTitle
        } else {
            val subTitleView = group.findViewById<TextView>(R.id.tvTitleSubtitle)
            titleView.text = title
            if (subTitle.isEmpty()) {
                subTitleView.visibility = View.GONE
            } else {
                subTitleView.text = subTitle
                subTitleView.visibility = View.VISIBLE
            }
        }
    }
}
