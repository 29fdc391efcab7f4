package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView that reports scroll changes through onScrollCallback, with negative vertical values clamped to 0.
 * The scroll change that follows a call to scrollTo is not reported.
 */
class ObservableScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var onScrollCallback: ((scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) -> Unit)? = null

    /**
     * Set by scrollTo and cleared by the very next onScrollChanged, whatever values that call
     * carries.
     */
    private var ignoreNextScroll = false

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        if (!ignoreNextScroll) {
            // While ignoring, super.onScrollChanged is skipped too, so neither the superclass nor
            // the callback sees that change.
            super.onScrollChanged(x, y, oldX, oldY)
            // Only Y values are clamped, for example y = -12 is reported as 0; X values pass
            // through as given.
            onScrollCallback?.invoke(x, if (y < 0) 0 else y, oldX, if (oldY < 0) 0 else oldY)
        } else {
            ignoreNextScroll = false
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // The flag is set before super.scrollTo because the scroll-change callback can fire during
        // that call.
        ignoreNextScroll = true
        super.scrollTo(x, y)
    }
}
