// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which the registry does not serve:
// a RecyclerView that asks its LoadingListener for more items when scrolled to the end, and for a
// refresh when pulled down at the top, each at most once until the matching *Complete call.
package com.jcodecraeer.xrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class XRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface LoadingListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private var loadingListener: LoadingListener? = null
    private var pullRefreshEnabled = true
    private var loadingMoreEnabled = true
    private var refreshing = false
    private var loadingMore = false
    private var downY = -1f

    fun setLoadingListener(listener: LoadingListener?) {
        loadingListener = listener
    }

    fun setPullRefreshEnabled(enabled: Boolean) {
        pullRefreshEnabled = enabled
    }

    fun setLoadingMoreEnabled(enabled: Boolean) {
        loadingMoreEnabled = enabled
    }

    fun refreshComplete() {
        refreshing = false
    }

    fun loadMoreComplete() {
        loadingMore = false
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !loadingMore && !refreshing &&
            !canScrollVertically(1)) {
            loadingListener?.let {
                loadingMore = true
                it.onLoadMore()
            }
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = e.y
            MotionEvent.ACTION_UP -> {
                val pulled = downY >= 0 && e.y - downY > height / 4f
                if (pulled && pullRefreshEnabled && !refreshing && !canScrollVertically(-1)) {
                    loadingListener?.let {
                        refreshing = true
                        it.onRefresh()
                    }
                }
                downY = -1f
            }
        }
        return super.onTouchEvent(e)
    }
}
