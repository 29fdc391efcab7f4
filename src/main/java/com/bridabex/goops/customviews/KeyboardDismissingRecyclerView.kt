/*
 * RecyclerView that hides the soft keyboard and clears focus once per user drag. Its scroll
 * listener is built at construction, added when the view is attached to a window and removed when
 * it is detached, so it only reacts while the view is on screen.
 */
package com.bridabex.goops.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.util2.Utilities

class KeyboardDismissingRecyclerView(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : RecyclerView(context, attrs, defStyle) {

    private var scrollListener: OnScrollListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    private fun initScrollListener() {
        scrollListener = object : OnScrollListener() {
            // Keeps dismissal to one per gesture: it is set on the first drag and cleared only
            // when scrolling comes to rest, so a drag, settle and new drag without an idle state
            // in between does not hide the keyboard again.
            private var dismissed = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when(newState) {
                    SCROLL_STATE_IDLE -> dismissed = false
                    SCROLL_STATE_DRAGGING ->
                        if (!dismissed) {
                            dismissKeyboard()
                            // The guard above means this always sets the flag to true.
                            dismissed = !dismissed
                        }
                }
            }
        }
    }

    fun dismissKeyboard() {
        val context = context
        Utilities.hideSoftKeyboard(context, this)

        // Also drops focus held by this view or one of its children.
        clearFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollListener?.let { addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollListener?.let { removeOnScrollListener(it) }
    }

    init {
        initScrollListener()
    }
}
