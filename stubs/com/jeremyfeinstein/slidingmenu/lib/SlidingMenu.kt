// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu), which the registry does not serve: a frame
// that takes over the activity's content and shows a menu layout over its left part on toggle(), with
// a shadow at the menu's edge and the content dimmed by the fade degree while the menu is open.
package com.jeremyfeinstein.slidingmenu.lib

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

class SlidingMenu(activity: Activity) : FrameLayout(activity) {

    fun interface OnOpenedListener { fun onOpened() }
    fun interface OnCloseListener { fun onClose() }
    fun interface OnClosedListener { fun onClosed() }

    private val content = FrameLayout(activity)
    private val behind = LinearLayout(activity)
    private val shadow = View(activity)
    private var mode = LEFT
    private var touchModeAbove = TOUCHMODE_MARGIN
    private var behindOffset = 0
    private var fadeDegree = 0f
    private var openedListener: OnOpenedListener? = null
    private var closeListener: OnCloseListener? = null
    private var closedListener: OnClosedListener? = null

    /** The menu view set by setMenu, or null before it. */
    var menu: View? = null
        private set

    val isMenuShowing: Boolean
        get() = behind.visibility == View.VISIBLE

    init {
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        behind.orientation = LinearLayout.HORIZONTAL
        behind.visibility = View.GONE
        behind.addView(shadow, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT))
        addView(behind, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMode(mode: Int) { this.mode = mode }

    fun setTouchModeAbove(mode: Int) { touchModeAbove = mode }

    fun setShadowWidthRes(resId: Int) {
        shadow.layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(resId), LayoutParams.MATCH_PARENT)
    }

    fun setShadowDrawable(resId: Int) { shadow.setBackgroundResource(resId) }

    /** The width of content that stays visible beside the open menu. */
    fun setBehindOffset(offset: Int) {
        behindOffset = offset
        menu?.layoutParams = menuParams()
    }

    fun setFadeDegree(degree: Float) { fadeDegree = degree }

    /** Moves the activity's content views into this frame and puts the frame in their place. */
    fun attachToActivity(activity: Activity, slideStyle: Int) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val views = (0 until root.childCount).map { root.getChildAt(it) }
        root.removeAllViews()
        views.forEach { content.addView(it) }
        root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMenu(layoutResId: Int) {
        menu?.let { behind.removeView(it) }
        val view = LayoutInflater.from(context).inflate(layoutResId, behind, false)
        behind.addView(view, 0, menuParams())
        menu = view
    }

    fun setOnOpenedListener(listener: OnOpenedListener?) { openedListener = listener }

    fun setOnCloseListener(listener: OnCloseListener?) { closeListener = listener }

    fun setOnClosedListener(listener: OnClosedListener?) { closedListener = listener }

    fun toggle() {
        if (isMenuShowing) {
            closeListener?.onClose()
            behind.visibility = View.GONE
            content.alpha = 1f
            // The real menu reports the close when its slide ends, after the caller's next lines.
            post { closedListener?.onClosed() }
        } else {
            behind.visibility = View.VISIBLE
            content.alpha = 1f - fadeDegree
            openedListener?.onOpened()
        }
    }

    private fun menuParams(): LinearLayout.LayoutParams {
        val width = resources.displayMetrics.widthPixels - behindOffset
        return LinearLayout.LayoutParams(if (width > 0) width else LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val LEFT = 0
        const val TOUCHMODE_MARGIN = 0
        const val TOUCHMODE_FULLSCREEN = 1
        const val TOUCHMODE_NONE = 2
        const val SLIDING_WINDOW = 0
        const val SLIDING_CONTENT = 1
    }
}
