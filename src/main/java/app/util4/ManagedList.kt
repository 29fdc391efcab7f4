/*
 * Works as an ItemTouchHelper callback that only reports left swipes and never moves rows.
 * onSwiped records which row is open and the buttons getActions gives for it. onChildDraw measures
 * those buttons with the shared paint, paints them from the row's right edge, and stores each
 * button's rectangle. The touch listener on the list then checks an ACTION_UP against those
 * rectangles. Drawing and tapping share the openPosition and openActions state, so buttons can
 * only be tapped after they have been drawn.
 */
package app.util4

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-reveal row actions: swiping a row of the list to the left uncovers the buttons that
 * getActions gives for its position, and the row stays open until one of them is tapped or the
 * list is touched elsewhere.
 */
abstract class ManagedList(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Every button reports a tap through onDelete, whatever its text says.
     */
    interface ActionCallback {
        fun onDelete()
    }

    /** A row's share of the list, summed by app.util4.sum. */
    interface Entry {
        fun weight(): Float
    }

    class SwipeAction(
        context: Context,
        private val text: String,
        textSizeSp: Float,
        colorRes: Int,
        private val callback: ActionCallback
    ) {
        private val color = ContextCompat.getColor(context, colorRes)
        /**
         * Converts sp to pixels, so 14 sp at a scaled density of 2 gives 28 px.
         */
        private val textSizePx = textSizeSp * context.resources.displayMetrics.scaledDensity
        private val padding = 16f * context.resources.displayMetrics.density
        /**
         * Stays null until draw runs, so onTap answers false for a button that was never drawn.
         */
        internal var bounds: RectF? = null

        internal fun width(paint: Paint): Float {
            paint.textSize = textSizePx
            // The button is its text's width plus 16 dp of padding on each side.
            return paint.measureText(text) + 2 * padding
        }

        internal fun draw(canvas: Canvas, rect: RectF, paint: Paint) {
            paint.color = color
            canvas.drawRect(rect, paint)
            paint.color = Color.WHITE
            paint.textSize = textSizePx
            val textWidth = paint.measureText(text)
            canvas.drawText(text, rect.centerX() - textWidth / 2, rect.centerY() + textSizePx / 3, paint)
            bounds = rect
        }

        internal fun onTap(x: Float, y: Float): Boolean {
            if (bounds?.contains(x, y) != true) return false
            callback.onDelete()
            return true
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * NO_POSITION means no row is open, and openActions is then empty.
     */
    private var openPosition = RecyclerView.NO_POSITION
    private var openActions: List<SwipeAction> = emptyList()

    abstract fun getActions(position: Int): List<SwipeAction>?

    init {
        recyclerView.setOnTouchListener { _, event ->
            if (openPosition == RecyclerView.NO_POSITION || event.action != MotionEvent.ACTION_UP) {
                return@setOnTouchListener false
            }
            // Any up-touch closes the open row, whether or not it hit a button, and the event is
            // consumed only when a button took it.
            val tapped = openActions.any { it.onTap(event.x, event.y) }
            close()
            tapped
        }
    }

    private fun close() {
        val position = openPosition
        openPosition = RecyclerView.NO_POSITION
        openActions = emptyList()
        // Asks the adapter to rebind the row, so it is laid out again without its buttons.
        if (position != RecyclerView.NO_POSITION) recyclerView.adapter?.notifyItemChanged(position)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Swiping a different row closes the one already open, so at most one row is open at a
        // time.
        if (position != openPosition) close()
        openPosition = position
        openActions = getActions(position).orEmpty()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var translationX = dX
        val position = viewHolder.adapterPosition
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && position != RecyclerView.NO_POSITION) {
            val actions = if (position == openPosition) openActions else getActions(position).orEmpty()
            val itemView = viewHolder.itemView
            // With buttons 120 px and 80 px wide, totalWidth is 200. A swipe of dX -350 is held at
            // -200, while dX -50 stays -50. The loop then places the 80 px button at
            // right-80..right and the 120 px one at right-200..right-80.
            val totalWidth = actions.sumOf { it.width(paint).toDouble() }.toFloat()
            // The row slides no further than the buttons are wide, and stays there once opened.
            translationX = if (position == openPosition) -totalWidth else maxOf(dX, -totalWidth)
            var right = itemView.right.toFloat()
            for (action in actions.asReversed()) {
                val left = right - action.width(paint)
                action.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), paint)
                right = left
            }
        }
        // Passes the clamped offset rather than dX, so the row view moves only as far as the
        // buttons are wide.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }
}
