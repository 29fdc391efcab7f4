/*
 * NestedScrollView whose scrolling can be switched off at runtime through setScrollingEnabled.
 */
package com.bridabex.goops.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    private var scrollEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When locked, touches are neither taken from children nor handled here, so children still
        // receive taps while the content stays still.
        return scrollEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollEnabled && super.onTouchEvent(ev)
    }

    /**
     * Enables or disables scrolling
     *
     * @param enabled whether or not scrolling is enabled
     */
    fun setScrollingEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }
}
