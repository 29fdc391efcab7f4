/*
 * Wraps a fragment's layout in a two-child ViewSwitcher that flips between a loading overlay and
 * the inflated content. A subclass calls buildLayout first and returns its result as its view,
 * then showLoading and showContent choose the displayed child, and setLoadingEnabled gates only
 * showLoading. References are dropped in onDestroy, and onResume reports the runtime class name to
 * the logger.
 */
package com.bridabex.goops.Loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import app.prepping2.ErrorReportingFragment
import app.ui.loading.LoadingSwitcherView
import app.util4.CrashlyticsLogger

open class LoadingFragment: ErrorReportingFragment() {

    private var loadingOverlay: LoadingSwitcherView? = null
    private var contentView: ViewGroup? = null
    private var switcher: ViewSwitcher? = null
    /**
     * Child positions follow the order in which buildLayout adds views: the overlay goes in first
     * at 0 and the content second at 1.
     */
    private var contentIndex = 1
    private val loadingIndex = 0
    private var loadingEnabled = true

    fun buildLayout(layoutInflater: LayoutInflater, resourceId: Int, requiredColor: Int): View? {
        switcher = ViewSwitcher(layoutInflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        loadingOverlay = LoadingSwitcherView(layoutInflater.context)
        // Inflated against the switcher without attaching, so its root gets layout params suited
        // to the switcher; addView below attaches it.
        contentView = layoutInflater.inflate(resourceId, switcher, false) as ViewGroup
        loadingOverlay?.let {
            it.setBackgroundColor(ContextCompat.getColor(layoutInflater.context, requiredColor))
        }
        switcher?.apply {
            // Adding the overlay first makes it the child the switcher shows initially, so the
            // content stays hidden until showContent runs.
            addView(loadingOverlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(contentView)
        }
        return switcher
    }

    fun showContent() {
        switcher?.displayedChild = contentIndex
    }

    fun showLoading() {
        if (loadingEnabled) switcher?.displayedChild = loadingIndex
    }

    /**
     * With loading disabled, showLoading leaves the content shown.
     */
    fun setLoadingEnabled(enabled: Boolean) {
        loadingEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroy() {
        loadingOverlay = null
        contentView = null
        // Detaches the overlay and content from the switcher before the last reference to it is
        // cleared.
        switcher?.removeAllViews()
        switcher = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val className = this.javaClass.simpleName
        CrashlyticsLogger.setVisibleFragment(className)
    }

}
