package app.util4

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a tap on a header drawn by [StickyHeaderDecoration] from reaching the list row that lies
 * under it: a touch that starts on a header is taken by this listener and goes no further.
 */
class StickyHeaderTouchListener(
    private val recyclerView: RecyclerView,
    private val decoration: StickyHeaderDecoration
) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return e.action == MotionEvent.ACTION_DOWN && decoration.findHeaderAt(e.x, e.y).first != -1
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
