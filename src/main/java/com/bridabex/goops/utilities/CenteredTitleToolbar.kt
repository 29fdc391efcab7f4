/*
 * Toolbar that inflates its own layout of title, subtitles and icons, and keeps the title centered
 * on the screen width. The setters for title, store number, operator name and internet icon write
 * straight into the inflated views, and the two subtitle texts are shown or hidden together. On
 * each layout pass the title block is translated so its centre lands on the screen centre, plus
 * the width of leftMenu's menu when that menu is showing.
 */
package com.bridabex.goops.utilities

import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.styleable.StyleableAttrIds

class CenteredTitleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Read once at construction from the default display; as a val it is not updated afterwards.
     */
    private val screenWidth: Int = screenSize.x
    /**
     * Reused buffer for getLocationOnScreen on every layout pass.
     */
    private val locationOnScreen = IntArray(2)
    var leftMenu: SlidingMenu? = null
    var hasInternet: Int? = null
        set(resid) {
            field = resid
            // A null resource id leaves the current icon in place.
            if (resid != null) {
                findViewById<ImageView>(R.id.internetStatusIcon)?.setImageResource(resid)
            }
        }
    var currentTitle: String? = null
        private set

    var storeNumber: String? = null
        set(storeNumber) {
            field = storeNumber
            // A null value shows empty text, and updateSubtitleVisibility treats it as blank.
            findViewById<TextView>(R.id.storeNumberText).text = if (storeNumber != null) storeNumber else ""
            updateSubtitleVisibility()
        }
    var operatorName: String? = null
        set(operatorName) {
            field = operatorName
            findViewById<TextView>(R.id.operatorNameText).text = if (operatorName != null) operatorName else ""
            updateSubtitleVisibility()
        }
    var displayHomeAsUpEnabled = false
        set(b) {
            field = b
            findViewById<RelativeLayout>(R.id.homeButtonLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.upButtonLayout).visibility = View.VISIBLE
        }

    init {
        inflate(context, R.layout.toolbar_main, this)
        val backButton = findViewById<ImageButton>(R.id.backButton)
        backButton?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context,
                R.color.toolbar_buttons_and_text_color), PorterDuff.Mode.SRC_IN)
        // Index 0 of this attribute array controls the quicklists icon. When the attribute is
        // absent it defaults to shown, and the icon still appears only after firstRunDone.
        val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.CenteredTitleToolbar)
        val showQuicklists = a.getBoolean(0, true)
        findViewById<ImageView>(R.id.quicklistsIcon).visibility =
                if (showQuicklists && SubWayApplication.firstRunDone) View.VISIBLE else View.GONE
        // Both subtitle values are null at this point, so the subtitles start hidden.
        updateSubtitleVisibility()
        a.recycle()
    }

    private fun updateSubtitleVisibility() {
        // Both views are hidden only when both values are null or blank. If either has text, both
        // are shown, so one of them may appear empty.
        if (storeNumber.isNullOrBlank() && operatorName.isNullOrBlank()) {
            findViewById<TextView>(R.id.storeNumberText).visibility = View.GONE
            findViewById<TextView>(R.id.operatorNameText).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.storeNumberText).visibility = View.VISIBLE
            findViewById<TextView>(R.id.operatorNameText).visibility = View.VISIBLE
        }
    }

    private val screenSize: Point
        get() {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keep the title centered on screen, shifted by the width of an open sliding menu
        findViewById<LinearLayout>(R.id.titleLayout).getLocationOnScreen(locationOnScreen)
        var currentTranslation: Float = findViewById<LinearLayout>(R.id.titleLayout).getTranslationX()
        // getLocationOnScreen already includes the current translation, so tx is the remaining
        // offset to the centre. For example, screen width 1080, title at x 300 and width 200 give
        // tx = -300 + 540 - 100 = 140.
        val tx = -locationOnScreen[0] + screenWidth / 2 - findViewById<LinearLayout>(R.id.titleLayout).width / 2
        currentTranslation += tx.toFloat()
        var slidingMenuMenuWidth = 0
        if (leftMenu != null) {
            val slidingMenuMenu = leftMenu!!.menu
            // The open menu's width is added only when leftMenu.isMenuShowing is true.
            if (slidingMenuMenu != null && leftMenu!!.isMenuShowing) {
                slidingMenuMenuWidth =
                        slidingMenuMenu.width
            }
        }
        // With the menu showing and 400 wide, the title ends 400 pixels right of the screen
        // centre.
        findViewById<LinearLayout>(R.id.titleLayout).setTranslationX(currentTranslation + slidingMenuMenuWidth)
    }

    fun setTitle(title: String?) {
        this.currentTitle = title
        findViewById<TextView>(R.id.titleText).text = if (title != null) title else ""
    }
}
