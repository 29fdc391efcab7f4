/*
 * A ViewPager whose touch handling can be switched off. While swipingEnabled is false, both touch
 * hooks return false, so gestures neither start nor continue a page drag. Pages then change only
 * when currentItem is set in code.
 */
package com.bridabex.media.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Public, so it can also be flipped directly, bypassing setPagingEnabled's inverted argument.
     */
    var swipingEnabled = true

    // passing true turns swiping off
    fun setPagingEnabled(enable: Boolean) {
        swipingEnabled = !enable
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

}
