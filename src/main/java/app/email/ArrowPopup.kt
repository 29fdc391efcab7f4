/*
 * Shows a popup window with a small arrow pointing at an anchor view. The init block wraps the
 * inflated layout inside the root popup layout, keeps that root as contentView and finds the up
 * and down arrow images in it, tinting both with the primary colour. showAtAnchor applies the
 * window settings, measures the content, places the window above or below the anchor and keeps it
 * on screen horizontally. It then shows one arrow, hides the other and sets the visible arrow's
 * left margin so it lines up with the anchor's centre.
 */
package app.email

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class ArrowPopup //constructors
constructor(
        private val context: Context,
        viewResource: Int = R.layout.popup,
        private val outsideTouchable : Boolean = true)
{
    private val popupWindow: PopupWindow = PopupWindow(context)
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var contentView: View? = null
        private set
    private val arrowUp: ImageView
    private val arrowDown: ImageView
    private var background: Drawable? = null
    private var listener: Listener? = null

    interface Listener {
        fun onPreShow()
        fun onPrepared()
        fun onDismiss()
    }

    // Runs before every showing. A null background falls back to an empty BitmapDrawable so the
    // window always has a background drawable, and the size wraps the content. With
    // outsideTouchable the window is also made touchable and focusable.
    private fun applyPopupSettings() {
        listener?.onPreShow()

        listener?.onPrepared()

        if (background == null) {
            popupWindow.setBackgroundDrawable(BitmapDrawable())
        } else {
            popupWindow.setBackgroundDrawable(background)
        }

        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        if(outsideTouchable)
        {
            popupWindow.isTouchable = true
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
        }
        else
        {
            popupWindow.isOutsideTouchable = false
        }

        if(contentView != null)
        {
            popupWindow.contentView = contentView!!
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
        if (null != listener) {
            listener!!.onDismiss()
        }
    }

    // Keeps the property and the window's content in step; init relies on this so that contentView
    // is set before the arrows are looked up in it.
    fun setContentView(view: View?) {
        contentView = view
        popupWindow.contentView = view
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        popupWindow.setOnDismissListener(onDismissListener)
    }

    fun showAtAnchor(anchor: View) {
        applyPopupSettings()

        // Screen coordinates are used because showAtLocation below takes absolute positions.
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorRect = Rect(location[0], location[1], location[0] + anchor.width, location[1] + anchor.height)

        contentView!!.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rootHeight = contentView!!.measuredHeight
        val rootWidth = contentView!!.measuredWidth

        val screenWidth = windowManager.defaultDisplay.width
        val screenHeight = windowManager.defaultDisplay.height

        // The default places the popup directly above the anchor, with its bottom edge on the
        // anchor's top.
        var xPos = anchorRect.left
        var yPos = anchorRect.top - rootHeight

        var onTop = true
        // An anchor in the upper half flips the popup below it, e.g. screenHeight 2000 and anchor
        // top 800: 800 < 1000, so yPos becomes the anchor's bottom.
        if (anchorRect.top < screenHeight / 2) {
            onTop = false
            yPos = anchorRect.bottom
        }

        // Above the anchor the down arrow points at it; below it the up arrow does. The other
        // arrow is hidden but still takes up space.
        val arrowId = if (onTop)
        {
            R.id.arrow_down
        }
        else
        {
            R.id.arrow_up
        }
        val arrow = if (arrowId == R.id.arrow_up) arrowUp else arrowDown
        val arrowPre = if (arrowId == R.id.arrow_up) arrowDown else arrowUp
        val arrowWidth = arrow.measuredWidth

        arrow.visibility = View.VISIBLE

        val param = arrow.layoutParams as ViewGroup.MarginLayoutParams?

        arrowPre.visibility = View.INVISIBLE

        // Example with screenWidth 1080 and rootWidth 400: anchor left 800 gives 1200 > 1080, so
        // xPos = 680. Anchor left 300 gives 300 - 200 >= 0, so the popup is centred on the anchor.
        // Otherwise it stays left-aligned with the anchor.
        if (anchorRect.left + rootWidth > screenWidth) {
            xPos = screenWidth - rootWidth
        } else {
            if (anchorRect.left - rootWidth / 2 >= 0) {
                xPos = anchorRect.centerX() - rootWidth / 2
            }
        }

        // Offset of the arrow inside the popup, e.g. anchor centreX 350, xPos 150 and arrowWidth
        // 20 give a margin of 190.
        val arrowPosition = anchorRect.centerX() - xPos - arrowWidth / 2
        param?.leftMargin = arrowPosition

        // NO_GRAVITY makes xPos and yPos offsets from the screen's top-left corner.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos)
    }

    // The tint replaces the primary colour set in init on both arrows, so it also applies to later
    // showings.
    fun showAtAnchorWithTint(anchor: View, color: Int) {
        DrawableCompat.setTint(arrowUp.drawable, color)
        DrawableCompat.setTint(arrowDown.drawable, color)
        showAtAnchor(anchor)
    }

    // The order matters: setContentView must run before the findViewById calls, which look up the
    // arrows inside the root view. arrowUp and arrowDown have no initialisers and get their values
    // here.
    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.popup, null)
        val contentView = inflater.inflate(viewResource, null)
        val parentLayout = rootView.findViewById<View>(R.id.root) as LinearLayout
        parentLayout.addView(contentView)
        this.setContentView(rootView)

        arrowUp = this.contentView!!.findViewById(R.id.arrow_up)
        arrowDown = this.contentView!!.findViewById(R.id.arrow_down)

        DrawableCompat.setTint(arrowUp.drawable, ContextCompat.getColor(SubWayApplication.getAppContext(), R.color.colorPrimary))
        DrawableCompat.setTint(arrowDown.drawable, ContextCompat.getColor(SubWayApplication.getAppContext(), R.color.colorPrimary))
    }
}
