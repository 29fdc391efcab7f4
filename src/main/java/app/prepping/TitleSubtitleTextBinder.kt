/*
 * Fills a title and subtitle into two given views: special label sizes join both into the title
 * view, otherwise an empty subtitle hides its view.
 */
package app.prepping

import android.view.View
import android.widget.TextView
import app.util2.Utilities

class TitleSubtitleTextBinder(private val titleView: TextView, private val subtitleView: TextView) : Function2<String, String, Unit> {

    override fun invoke(title: String, subTitle: String) {
        if (Utilities.isSpecialLabelSize()) {
            // Plain concatenation, so any spacing must come from the subtitle itself.
            titleView.text = title + subTitle
        } else {
            titleView.text = title
            if (subTitle.isEmpty()) {
                subtitleView.visibility = View.GONE
            } else {
                subtitleView.text = subTitle
                subtitleView.visibility = View.VISIBLE
            }
        }
    }
}
