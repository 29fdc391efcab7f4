/*
 * A FrameLayout that inflates a ViewSwitcher layout with two children: a loading state, and a
 * message with a retry button. Callers flip between them, set the message and attach the button's
 * click handler. The child views are found once, during construction.
 */
package app.ui.loading

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.bridabex.subops.R

/**
 * context!! throws if a null context is passed.
 */
class LoadingSwitcherView(context: Context?) : FrameLayout(context!!) {
    private var switcher: ViewSwitcher? = null
    private var messageView: TextView? = null
    private var retryButton: Button? = null

    private fun initViews() {
        inflate(context, R.layout.loading_switcher_layout, this)
        // The casts are non-null, so a layout without any of these ids throws while the view is
        // being built.
        switcher = findViewById<View>(R.id.loading_view_switcher) as ViewSwitcher
        messageView = findViewById<View>(R.id.loading_view_message) as TextView
        retryButton = findViewById<View>(R.id.loading_view_button) as Button
    }

    fun setButtonOnClickListener(listener: OnClickListener?) {
        if (retryButton != null) retryButton!!.setOnClickListener(listener)
    }

    /**
     * true shows child 0 and false shows child 1; which child is which comes from the layout.
     */
    fun setLoading(isLoading: Boolean) {
        if (switcher != null) {
            val loading: Boolean = if (isLoading) false else true
            switcher!!.setDisplayedChild(if (loading) 1 else 0)
        }
    }

    fun setMessage(message: String?) {
        if (messageView != null) messageView!!.text = message
    }

    init {
        initViews()
    }
}
