/*
 * Turns a left swipe on a RecyclerView row into a swipe-to-reveal row that stays open over painted
 * buttons the user can tap. onChildDraw runs on each frame ItemTouchHelper draws and records the
 * row; while nothing is open, it also installs a touch listener that decides on release, from the
 * last drawn offset, whether a button is revealed. convertToAbsoluteDirection then reports no
 * direction, so the row is not swiped away. Touch listeners replace each other in a chain (swipe,
 * then down, then release), and the release step hit-tests visibleButtonRect, which drawButtons
 * sets when drawOverlay runs, before calling ButtonsActions.
 */
package app.ui

import app.adapters.CustomLabelAdapter3
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import app.util4.dpToPixels

/**
 * An [ItemTouchHelper.Callback] that shows 2 buttons when swiped.
 */
class SwipeButtonsCallback(buttonsActions: ButtonsActions) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Stays GONE while no button is open. Only the swipe listener sets LEFT_VISIBLE or
     * RIGHT_VISIBLE, and only the release listener sets it back to GONE.
     */
    private var swipeState = SwipeVisibility.GONE

    /**
     * Becomes true when the swipe listener sees an UP or CANCEL; any other action seen by that
     * listener sets it false. convertToAbsoluteDirection consumes it and keeps it true only while
     * a button stays open.
     */
    private var swiping = false

    /**
     * Holds the last row passed to onChildDraw, which drawOverlay paints. It is cleared when a tap
     * is released on an open row.
     */
    private var currentViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Holds the revealed button's bounds in RecyclerView coordinates, since an item's left and top
     * are positions within its parent. This lets the release listener compare them directly with
     * the event's x and y. It is null when nothing is open.
     */
    private var visibleButtonRect: RectF? = null

    private var contentRect: RectF = RectF()

    /**
     * Nullable copy of the constructor argument; the release listener checks it before
     * dispatching.
     */
    private var actions: ButtonsActions? = buttonsActions

    /**
     * Button captions; when a caption is null, drawButtons falls back to the literal Delete or
     * Edit text. Only deleteText has a setter here.
     */
    private var deleteText: String? = null
    private var editText: String? = null

    /**
     * Paints both button areas for one row and, as a side effect, records which rect is
     * hit-testable for the current swipeState. A tap can only match after this has run at least
     * once since the state changed.
     */
    private fun drawButtons(c: Canvas, viewHolder: RecyclerView.ViewHolder) {
        val buttonWidth = buttonWidth
        val itemView = viewHolder.itemView
        // One Paint is reused for both fills and text. drawButton changes its color, antialiasing
        // and text size, so each fill sets its color again first.
        val p = Paint()


        // Let us draw our first recantagle.
        // It will include the edit.
        val leftButton = RectF(
            itemView.left.toFloat(),
            itemView.top.toFloat(),
            itemView.left + buttonWidth,
            itemView.bottom.toFloat()
        )


        // We make the stuff of the button
        p.color = Color.BLUE
        c.drawRoundRect(leftButton, 0f, 0f, p)
        drawButton(editText ?: "Edit", c, leftButton, p)


        // The rectangle covering the whole item
        contentRect = RectF(itemView.left.toFloat(),
            itemView.top.toFloat(), itemView.right.toFloat(),  itemView.bottom.toFloat())


        // This is the rectangle for deleting
        val rightButton = RectF(
            itemView.right - buttonWidth,
            itemView.top.toFloat(), itemView.right.toFloat(),
            itemView.bottom.toFloat()
        )


        // fill the whole item in red
        p.color = ContextCompat.getColor(viewHolder.itemView.context, R.color.label_red)
        c.drawRoundRect(contentRect, 0f, 0f, p)


        // The right rect spans the last buttonWidth pixels of the row; for example, a row from 0
        // to 1080 with a 300 px width gives 780 to 1080, and the caption is centered in it.
        drawButton(deleteText ?: "Delete", c, rightButton, p)
        // Reset first so that, in the GONE state, no rect left from an earlier frame can match a
        // tap.
        visibleButtonRect = null
        when (swipeState) {
            SwipeVisibility.LEFT_VISIBLE -> visibleButtonRect = leftButton
            SwipeVisibility.RIGHT_VISIBLE -> visibleButtonRect = rightButton
            else -> {}
        }
    }



    /**
     * This is used for rendering either of the 2 buttons.
     */
    private fun drawButton(text: String, c: Canvas, button: RectF, p: Paint) {
        // Text size is 17 dp converted to pixels; it is set on the shared Paint before measuring,
        // so the measured width matches the drawn text.
        val textSize = dpToPixels(17f)
        p.color = Color.WHITE
        p.isAntiAlias = true
        p.textSize = textSize
        val textWidth = p.measureText(text)


        // x is the button center minus half the measured width; for example, center 930 with text
        // width 120 gives 870. The baseline sits 6 dp below the vertical center so the glyphs
        // appear centered.
        c.drawText(text, button.centerX() - textWidth / 2, button.centerY() + dpToPixels(6f), p)
    }

    /**
     * Only the children attached right now are changed; rows bound later keep their own setting.
     * Non-clickable children don't consume a touch, so it reaches the RecyclerView's own touch
     * listener instead.
     */
    private fun setChildrenClickable(recyclerView: RecyclerView, clickable: Boolean) {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            child.isClickable = clickable
        }
    }

    /**
     * Waits for the next finger-down anywhere on the list, then swaps in the release listener.
     * Returning false leaves the event unconsumed, so scrolling and ItemTouchHelper keep working.
     */
    private fun attachDownListener(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        recyclerView.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_DOWN) {
                attachReleaseListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
            false
        }
    }

    /**
     * This listener is reinstalled on every onChildDraw while nothing is open, so the one in place
     * at release holds the dX of the last frame drawn.
     */
    private fun attachSwipeListener(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        recyclerView.setOnTouchListener { _, e ->
            swiping = e.action == MotionEvent.ACTION_CANCEL || e.action == MotionEvent.ACTION_UP
            if (swiping) {
                // The threshold is one button width. For example, with 300 px, a release at dX =
                // -350 opens the right button, while dX = -200 leaves the state GONE and starts no
                // listener chain.
                if (dX < -buttonWidth) swipeState = SwipeVisibility.RIGHT_VISIBLE else if (dX > buttonWidth) swipeState = SwipeVisibility.LEFT_VISIBLE
                // Runs only once a button is open: the next tap goes through the down and release
                // listeners, and the children stop taking clicks.
                if (swipeState != SwipeVisibility.GONE) {
                    attachDownListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    setChildrenClickable(recyclerView, false)
                }
            }
            false
        }
    }

    /**
     * On the finger-up that follows that down, closes the row and dispatches a click if the up
     * point lies inside the open button.
     */
    private fun attachReleaseListener(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        recyclerView.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_UP) {
                // Redraws the row at zero horizontal offset.
                super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive)
                // Replaces itself with a listener that ignores every event, ending the chain until
                // onChildDraw installs a new swipe listener.
                recyclerView.setOnTouchListener { _, _ -> false }
                setChildrenClickable(recyclerView, true)
                swiping = false

                if (actions != null) {
                    val buttonRect = visibleButtonRect
                    // A tap outside the revealed button just closes the row, with no callback.
                    if (buttonRect != null && buttonRect.contains(e.x, e.y))
                        when (swipeState) {
                            // Passes the holder's adapter position, which RecyclerView reports as
                            // NO_POSITION (-1) when the holder is not currently bound.
                            SwipeVisibility.LEFT_VISIBLE -> actions?.onLeftClicked(viewHolder.adapterPosition)
                            SwipeVisibility.RIGHT_VISIBLE -> actions?.onRightClicked(viewHolder.adapterPosition)
                            else -> {}
                        }
                }


                // Resetting here lets the next onChildDraw attach a fresh swipe listener and stops
                // drawOverlay from painting.
                swipeState = SwipeVisibility.GONE
                currentViewHolder = null
            }
            false
        }
    }


    /**
     * Draws the buttons for the item that is currently being swiped.
     * @param c An instance of the android Canvas
     */
    fun drawOverlay(c: Canvas) {
        // Draws nothing after a release has cleared the row; otherwise it paints the last row seen
        // by onChildDraw.
        if (currentViewHolder != null) {
            this.drawButtons(c, currentViewHolder!!)
        }
    }


    /**
     * Use this to change the text of the delete button
     */
    fun setDeleteText(text: String?) {
        // Takes effect at the next draw; null restores the Delete fallback.
        deleteText = text
    }


    /**
     * ItemTouchHelper reads swipe directions through this method. Returning 0 right after a
     * release reports no allowed direction, so the row is not treated as swiped out. swiping stays
     * true only if a button opened, so later calls keep returning 0 while the row is open.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        if (swiping) {
            swiping = swipeState != SwipeVisibility.GONE
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Row 0 of a CustomLabelAdapter3 list gets no flags and cannot be swiped. Every other
        // holder may swipe left only, and no holder may be dragged.
        return if (viewHolder is CustomLabelAdapter3.ItemViewHolder && viewHolder.getAdapterPosition() == 0) {
            makeMovementFlags(0, 0)
        } else makeMovementFlags(
            0,
            ItemTouchHelper.LEFT
        )
    }

    /**
     * Dragging is never enabled, so every move is rejected.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    /**
     * Left empty: rows are not removed here, and clicks reach callers through ButtonsActions
     * instead.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // A local var, so the offset can be clamped before drawing.
        var dX = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (swipeState != SwipeVisibility.GONE) {
                // Keeps an open row pinned. For example, with RIGHT_VISIBLE, a 300 px width and an
                // incoming dX of -120, the row is drawn at -300, so the button stays exposed.
                if (swipeState == SwipeVisibility.LEFT_VISIBLE) dX = dX.coerceAtLeast(buttonWidth)
                if (swipeState == SwipeVisibility.RIGHT_VISIBLE) dX = dX.coerceAtMost(-buttonWidth)
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            } else {
                // There is no draw call in this branch; the GONE check below draws the row at its
                // raw offset.
                attachSwipeListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        // Also covers drag and idle states, so while nothing is open every state gets the default
        // drawing.
        if (swipeState == SwipeVisibility.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
        // Recorded for every state, so drawOverlay follows the most recently drawn row.
        currentViewHolder = viewHolder
    }


    companion object {
        /**
         * Computed once when the class loads and shared by all instances. It is both the button
         * width and the open threshold used by the swipe listener.
         */
        private val buttonWidth = dpToPixels(100f)
    }



    /**
     * Receives the adapter position of the row whose button was tapped. Only the right button's
     * handler must be supplied; the left one does nothing unless overridden.
     */
    abstract class ButtonsActions {
        open fun onLeftClicked(position: Int) {} // do nothing by default
        abstract fun onRightClicked(position: Int)
    }
}
