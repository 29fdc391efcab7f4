// Stand-in for ToolTipsManager of the tooltips library (com.tomergoldst.android:tooltips), which the
// registry does not serve: shows one tooltip at a time in a popup beside its anchor.
package app.tooltip

import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class TooltipController {

    private var popup: PopupWindow? = null

    /** Replaces any tooltip already showing. Position 0 puts it above the anchor, any other below. */
    fun show(tooltip: Tooltip) {
        dismiss()
        val text = TextView(tooltip.context).apply {
            text = tooltip.message
            tooltip.textAppearance?.let { setTextAppearance(it) }
            tooltip.textColor?.let { setTextColor(it) }
            tooltip.backgroundColor?.let { setBackgroundColor(it) }
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        text.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val window = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.isOutsideTouchable = true
        text.setOnClickListener { window.dismiss() }
        val anchor = tooltip.anchorView
        val yOffset = if (tooltip.position == 0) -(anchor.height + text.measuredHeight) else 0
        window.showAsDropDown(anchor, 0, yOffset, Gravity.START)
        popup = window
    }

    /** Hides the tooltip that is showing, if any. */
    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
