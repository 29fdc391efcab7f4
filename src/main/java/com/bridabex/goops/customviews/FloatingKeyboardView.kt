/*
 * Draws a custom keyboard over an Activity, lets the user drag it by a tab at its top, and turns
 * its key codes into edits of whichever EditText has focus. Key presses go to
 * KeyActionListener.onKey, which edits the focused field's text or selection, hides the view, or
 * forwards special keys to onSpecialKeyPressedListener. onPress and onRelease record pressedButton
 * so that onDraw can paint that key in its pressed style. Touches that start in the top padding
 * are taken by a touch listener that moves the view, clamped to its parent's padded bounds. The
 * handle path, handle paint and keyboard width live in a companion object, so all instances share
 * them.
 */
package com.bridabex.goops.customviews

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bridabex.subops.R
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * The view must be built with an Activity context, because both init and onKey cast the context to
 * Activity.
 */
class FloatingKeyboardView(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs) {

    // Defining custom keys
    class KeyActionListener(private val context: Context, private val floatingKeyboardView: FloatingKeyboardView) : KeyboardView.OnKeyboardActionListener {

        /**
         * Codes from 55000 to 55009 are local codes for keys without a character; onKey and onDraw
         * compare key.codes[0] against them.
         */
        companion object {
            private val enterKeyCode = -10
            private val deleteKeyCode = -5
            private val hideKeyCode = Keyboard.KEYCODE_CANCEL
            private val settingsKeyCode = 55000
            private val homeKeyCode = 55001
            private val cursorLeftKeyCode = 55002
            private val cursorRightKeyCode = 55003
            private val endKeyCode = 55004
            private val languageKeyCode = 55005
            private val clearKeyCode = 55006

            private val extraKeyCodeA = 1001
            private val extraKeyCodeB = 1002
            private val extraKeyCodeC = 1003
            private val extraKeyCodeD = 1004

            private val dotKeyCode = 46
            private val zeroKeyCode = 48

            private val emojiKeyCode = 55007
            private val micKeyCode = 55008
            private val shareKeyCode = 55009

            /**
             * These getters are the only way onDraw can read the private codes to choose a style
             * for each key.
             */
            fun getDeleteKeyCode(): Int = deleteKeyCode
            fun getShareKeyCode(): Int = shareKeyCode
            fun getMicKeyCode(): Int = micKeyCode
            fun getLanguageKeyCode(): Int = languageKeyCode
            fun getEmojiKeyCode(): Int = emojiKeyCode
            fun getSettingsKeyCode(): Int = settingsKeyCode
        }
        /*
        * onKey gets called whenever a key on the custom FloatingKeyboardView gets pressed.
        * */

        override fun onKey(code: Int, keyCodes: IntArray) {
            // We use context from the surrounding Activity, so that the keyboard
            // can interact with EditTexts of that Activity
            val activity = context as Activity
            // When nothing has focus, the key press is dropped without any effect.
            var focused = activity.window.currentFocus
            if (focused != null) {
                // Only a plain EditText or a direct subclass of EditText is accepted; a deeper
                // subclass fails both checks and the key is ignored.
                if  (focused.javaClass == EditText::class.java ||
                    focused.javaClass.superclass == EditText::class.java) {
                    // Found an EditText to apply changes on
                    focused = focused as EditText
                    val editable = focused.text
                    // start is a var so that the cursor keys can step it with --start or ++start.
                    var start = focused.selectionStart
                    val end = focused.selectionEnd

                    // Each code is matched once, in this order, and any code that is not listed
                    // falls through to inserting a character.
                    if (code == hideKeyCode) {
                        floatingKeyboardView.hide()
                    } else if (code == deleteKeyCode) {
                        // With the caret at 5 and no selection, delete(4, 5) removes one
                        // character; with a selection of 2..6, that whole range is removed
                        // instead; a caret at 0 leaves the text unchanged.
                        if (editable != null && start > 0 && start == end) {
                            editable.delete(start - 1, start)
                        } else if (editable != null && start != end) {
                            editable.delete(start, end)
                        }
                    } else if (code == clearKeyCode) {
                        // Clear empties the whole text, whatever is selected.
                        editable?.clear()
                    } else if (code == cursorLeftKeyCode) {
                        // Any selection collapses to a caret one step left of start, for example 3
                        // becomes 2; a caret already at 0 stays put.
                        if (start > 0) {
                            focused.setSelection(--start)
                        }
                    } else if (code == cursorRightKeyCode) {
                        // A caret that is already at the end of the text does not move.
                        if (start < focused.length()) {
                            focused.setSelection(++start)
                        }
                    } else if (code == homeKeyCode) {
                        focused.setSelection(0)
                    } else if (code == endKeyCode) {
                        focused.setSelection(focused.length())
                    } else if (code == settingsKeyCode) {
                        // Special keys are passed to the listener and do not touch the text; they
                        // do nothing while no listener is set.
                        floatingKeyboardView.onSpecialKeyPressedListener?.onSettingsKey()
                    } else if (code == languageKeyCode) {
                        floatingKeyboardView.onSpecialKeyPressedListener?.onLanguageKey()
                    } else if (code == emojiKeyCode) {
                        floatingKeyboardView.onSpecialKeyPressedListener?.onEmojiKey()
                    } else if (code == micKeyCode) {
                        floatingKeyboardView.onSpecialKeyPressedListener?.onMicKey()
                    } else if (code == shareKeyCode) {
                        floatingKeyboardView.onSpecialKeyPressedListener?.onShareKey()
                    } else {
                        // Normal character insertion
                        if (start != end) {
                            // Selection gets replaced with character
                            editable!!.delete(start, end)
                        }
                        // The code is read as a UTF-16 char, so 46 inserts "." and 48 inserts "0",
                        // written at the old selection start after any selection has been deleted.
                        editable!!.insert(start, code.toChar().toString())
                    }
                }
            }
        }

        // Overriding other functions that the compiler wants the class to have
        override fun onPress(primaryCode: Int) { floatingKeyboardView.pressedButton = primaryCode }
        /**
         * Clearing the code on release brings back the regular look on the next draw.
         */
        override fun onRelease(primaryCode: Int) { floatingKeyboardView.pressedButton = null }
        override fun onText(text: CharSequence) {}
        override fun swipeDown() {}
        override fun swipeLeft() {}
        override fun swipeRight() {}
        override fun swipeUp() {}

    }

    /**
     * Host callbacks for keys that have no text effect, one for each of the five special codes
     * that onKey forwards.
     */
    interface SpecialKeyListener {
        fun onSettingsKey()
        fun onLanguageKey()
        fun onEmojiKey()
        fun onMicKey()
        fun onShareKey()
    }
    /**
     * Null by default, and then special keys do nothing.
     */
    var onSpecialKeyPressedListener: SpecialKeyListener? = null

    // Plus and minus modes exclude each other
    var plusButtonActivated: Boolean = false
        set(value) {
            // Assigning either flag, even false, first clears the other, so both are never true
            // together.
            if (minusButtonActivated) {
                minusButtonActivated = false
            }
            field = value
        }
    var minusButtonActivated: Boolean = false
        set(value) {
            if (plusButtonActivated) {
                plusButtonActivated = false
            }
            field = value
        }

    /**
     * Everything here is static, so each new instance's init and onSizeChanged replace the handle
     * paint, path, offset and width for every instance.
     */
    companion object {
        // Handle attribute
        private val handleSizeDp = 22F  // handle size in dp
        /**
         * Set in init to 30dp in px, the same as the top padding, so the handle sits in the
         * padding band above the keys.
         */
        private var handleOffset = 0 // distance between layout top and handle bottom in px
        private lateinit var handlePath: Path
        // Handle color (translucent gray)
        private val handleTranslucentColor = Color.parseColor("#AAD1D6D9")

        // Handle color (gray)
        private val handleSolidColor = Color.parseColor("#D1D6D9")
        private lateinit var handlePaint: Paint

        // Rounds the corners of the handle path
        private val handleCornerEffect: CornerPathEffect
        /**
         * A radius of 20px rounds each corner of the handle tab when the path is filled.
         */
        init {
            handleCornerEffect = CornerPathEffect(20F)
        }

        // Others
        private var keyboardWidth = 0 // Keyboard view width, set in onSizeChanged()
        /**
         * One anti-aliased paint is reused for all key labels; onDraw resets its alignment,
         * typeface, color and size for each key.
         */
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val anchorToBottom: Boolean = true

        // Converts dp to px
        private fun scaleDp(dp: Float, context: Context): Float = dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    var pressedButton: Int? = null  // Needed to draw appropriate key when pressed

    // Drags the keyboard when the touch starts on the handle
    private val touchListener: OnTouchListener = object: OnTouchListener {
        // State carries over from ACTION_DOWN to later events of the same gesture.
        private var inHandle = false    // Touch started in the handle area
        private var offsetY  = 0F
        private var offsetX  = 0F
        private var needY = 0
        private var needX = 0

        // Clamped target bounds inside the parent
        private var clampBounds: Rect? = null
        private var deltaY = 0
        private var deltaX = 0

        // Returning false lets the touch go on to KeyboardView's own handling, so keys still work
        // below the handle, while returning true consumes handle drags so that no key is pressed.
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Drag zone only active in handle area at the top
                    // We use 'y' for pattern-matching since it gives the position relative to the View
                    inHandle = event.y <= paddingTop
                    // The finger's offset from the view's top-left is stored so that the view
                    // keeps the grabbed point under the finger: at y=400 with rawY=420 the offset
                    // is 20, and moving to rawY=300 targets y=280.
                    offsetY = event.rawY - view.y
                    offsetX = event.rawX - view.x

                    if (inHandle) {
                        // Set handle to dragging color
                        handlePaint.color = handleSolidColor
                        handlePaint.style = Paint.Style.FILL
                        invalidate()
                    } else {
                        // Later events of this gesture also return false, because inHandle stays
                        // false.
                        return false
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (inHandle) {
                        // Apply offset difference
                        needY = (event.rawY - offsetY).toInt()
                        needX = (event.rawX - offsetX).toInt()

                        // The deltas are taken against the layout margins, which setY and setX do
                        // not change, so the view moves whenever the target differs from those
                        // margins.
                        deltaY = needY - params.topMargin
                        deltaX = needX - params.leftMargin

                        if (abs(deltaY) > 0 || abs(deltaX) > 0) {
                            needY -= Integer.signum(deltaY) * minOf(0, deltaY.absoluteValue)
                            needX -= Integer.signum(deltaX) * minOf(0, deltaX.absoluteValue)
                            // The target is clamped into the parent, and the view is then moved
                            // through its translation-based x and y rather than its margins.
                            clampBounds = clampToParent(needY, needX)

                            // Move to clamped position
                            view.setY(clampBounds!!.top.toFloat())
                            view.setX(clampBounds!!.left.toFloat())
                        }
                    } else {
                        return false
                    }
                }
                // Retract drag
                MotionEvent.ACTION_UP -> {
                    // Only a drag that began in the handle restores the translucent color.
                    if (inHandle) {
                        // Retract gray translucency
                        handlePaint.color = handleTranslucentColor
                        handlePaint.style = Paint.Style.FILL
                        invalidate() // Redraw with new translucency
                    } else {
                        return false
                    }
                }
            }
            return true
        }
    }
    // Handles key presses
    private val keyActionListener = KeyActionListener(getContext(), this)

    /**
     * Properties run before this block in declaration order, so touchListener and
     * keyActionListener already exist when they are registered below.
     */
    init {
        handleOffset = scaleDp(30f, context).toInt()

        // Key presses flow into KeyActionListener.onKey, onPress and onRelease.
        setOnKeyboardActionListener(keyActionListener)
        // Prevents the system keyboard from opening
        (getContext() as Activity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        // Assigns custom touch listener
        setOnTouchListener(touchListener)

        // Padding added for handle
        setPadding(0, scaleDp(30f, context).toInt(), 0, scaleDp(4f, context).toInt())

        // Style the translucent background paint to apply the handle and bottom shape
        handlePaint = Paint()
        // The same paint fills both the handle tab and the body rectangle behind the keys in
        // onDraw, so color changes during a drag affect both.
        handlePaint.apply {
            color = handleTranslucentColor
            style = Paint.Style.FILL
            pathEffect = handleCornerEffect
        }

        // Defining the handle shape
        handlePath = Path()
    }

    // Handle paths get updated if keyboard width changed
    private fun updateHandlePath() {
        // At 480dpi, 22dp is 66px and the 30dp offset is 90px, so the side parts of the outline
        // start 24px from the top.
        val handleHeightPx = scaleDp(handleSizeDp, context)
        handlePath.rewind()
        // Traced from the bottom left: the outline goes up to the side height, across to one third
        // of the width, up to 0, across to two thirds, down again and on to the right edge, which
        // gives a raised tab over the middle third.
        handlePath.moveTo(0F, handleOffset.toFloat())
        handlePath.lineTo(0F, handleOffset - handleHeightPx)
        handlePath.lineTo(keyboardWidth/3F, handleOffset - handleHeightPx)
        handlePath.lineTo(keyboardWidth/3F, 0F)
        handlePath.lineTo(keyboardWidth*2/3F, 0F)
        handlePath.lineTo(keyboardWidth*2/3F, handleOffset - handleHeightPx)
        handlePath.lineTo(keyboardWidth.toFloat(), handleOffset - handleHeightPx)
        handlePath.lineTo(keyboardWidth.toFloat(), handleOffset.toFloat())
        handlePath.lineTo(keyboardWidth.toFloat(), handleOffset.toFloat())
    }

    // Keeps the keyboard inside the bounds of its parent
    private fun clampToParent(y: Int, x: Int): Rect {
        // Measure own height
        measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // These measured sizes are used for the view's extent when it is clamped.
        val height  = measuredHeight
        val width   = measuredWidth
        // Measure parent bounds
        val parent  = parent as View
        val padRight = parent.paddingRight
        val padBottom= parent.paddingBottom
        val padLeft = parent.paddingLeft

        // Keep 45dp clear below the parent's top padding
        val padTop = parent.paddingTop + scaleDp(45f, context).toInt()

        val parentRect = Rect()
        parent.getHitRect(parentRect)
        // The hit rect is moved to the origin so that the bounds are in the parent's own
        // coordinates, the same space as the child's x and y.
        parentRect.offsetTo(0, 0)
        parentRect.set(
            padLeft + parentRect.left,
            padTop + parentRect.top,
            -padRight + parentRect.right,
            -padBottom + parentRect.bottom,
        )

        // Clamp
        val newY: Int
        val newX: Int
        // At 420dpi, 45dp is 118px, so with no parent padding a target y of 50 is pushed down to
        // 118; a target whose bottom passes the limit is pulled up by exactly its overflow.
        if (y <= parentRect.top) {
            newY = parentRect.top
        } else if (y + height > parentRect.bottom) {
            newY = parentRect.bottom - height
        } else {
            newY = y
        }

        // The same clamping is done horizontally, between the left and right padding.
        if (x <= parentRect.left) {
            newX = parentRect.left
        } else if (x + width > parentRect.right) {
            newX = parentRect.right - width
        } else {
            newX = x
        }

        // The result has the measured size of the view, placed at the clamped top-left.
        return Rect((newX), (newY), (width + newX), (height + newY))
    }


    // Ability to hide the keyboard
    fun hide() {
        // Clips and disables the entire layout
        visibility = GONE
        // GONE removes the view from layout, and disabling it stops it from reacting while it is
        // hidden.
        isEnabled = false
    }
    /**
     * Gaining focus shows the keyboard and losing it hides it, while a click shows it again after
     * the hide key was pressed with focus still in the field.
     */
    fun bindEditText(editText: EditText) {
        editText.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) show(view) else hide()
        }
        editText.setOnClickListener { show(it) }

        // remove system keyboard
        editText.showSoftInputOnFocus = false
    }
    /**
     * The view argument is not used; showing only reverses what hide does.
     */
    fun show(view: View?) {
        visibility = VISIBLE
        isEnabled = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (anchorToBottom) {
            // This cast means the parent must be a RelativeLayout, and the view starts at its
            // bottom end corner before any drag.
            val params = layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            setLayoutParams(params)
        }
    }

    override fun onDraw(canvas: Canvas) {
        /*-----------------------------------
            Drawing the background
        -----------------------------------*/
        super.onDraw(canvas)    // Drawing keys
        // The handle and body are painted after super.onDraw, over the stock key rendering, and
        // the keys are then drawn again by hand below.
        canvas.drawPath(handlePath, handlePaint)    // Drawing handle
        // Drawing icon on handle
        val iconDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.img_floating_keyboard_handle
        )
        // The icon is 30dp wide, centered on the width, from 8dp to 18dp down, which puts it
        // inside the tab.
        iconDrawable?.setBounds(
            (keyboardWidth/2 - scaleDp(15f, context).toInt()),
            scaleDp(8f, context).toInt(),
            (keyboardWidth/2 + scaleDp(15f, context).toInt()),
            scaleDp(18f, context).toInt()
        )
        if (iconDrawable != null) {
            iconDrawable.draw(canvas)
        }
        // The body runs from the 30dp padding line down to 450dp, filled with the handle paint.
        canvas.drawRect(0F, scaleDp(30F, context), keyboardWidth.toFloat(), scaleDp(450F, context), handlePaint)

        // Drawing keys
        val yOffset = scaleDp(33f, context).toInt()  // space between handle and first row
        // Each key is drawn yOffset lower than its layout position, below the handle.
        for (key in keyboard.keys) {
            /*-----------------------------------
                Drawing keys
            -----------------------------------*/
            var drawable = if (pressedButton != null && key.codes[0] == pressedButton) {
                // Pressed key look
                when (key.codes[0]) {
                    // Pressed delete, settings, language and share keys get a pressed background,
                    // while emoji and mic use the same grey drawable in both states.
                    KeyActionListener.getDeleteKeyCode() -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_grey_key_pressed)
                    KeyActionListener.getSettingsKeyCode(),
                    KeyActionListener.getLanguageKeyCode() -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_light_key_pressed)
                    KeyActionListener.getShareKeyCode() -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_dark_key_pressed)
                    KeyActionListener.getEmojiKeyCode(),
                    KeyActionListener.getMicKeyCode() -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_grey_key)
                    else -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_white_key_pressed)
                }
            } else {
                // Regular look
                when (key.codes[0]) {
                    KeyActionListener.getDeleteKeyCode() -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_grey_key)
                    KeyActionListener.getSettingsKeyCode(),
                    KeyActionListener.getLanguageKeyCode() -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_light_key)
                    KeyActionListener.getShareKeyCode() -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_dark_key)
                    KeyActionListener.getEmojiKeyCode(),
                    KeyActionListener.getMicKeyCode() -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_grey_key)
                    else -> ContextCompat.getDrawable(context, R.drawable.floating_keyboard_white_key)
                }
            }

            drawable?.setBounds(
                key.x,
                key.y + yOffset,
                key.x + key.width,
                key.y + key.height + yOffset
            )
            drawable?.draw(canvas)

            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface  = Typeface.DEFAULT
            // Only the first code of each key decides its style, text and pressed state.
            val keyCode = key.codes[0]

            // Share, settings and language keys use white 24dp text, emoji and mic use white text
            // at 32dp and 40dp, and all other keys use black 24dp text.
            if (keyCode == KeyActionListener.getShareKeyCode() || keyCode == KeyActionListener.getSettingsKeyCode() || keyCode == KeyActionListener.getLanguageKeyCode()) {
                textPaint.color     = Color.WHITE
                textPaint.textSize  = scaleDp(24F, context)
            } else if (keyCode == KeyActionListener.getEmojiKeyCode()) {
                textPaint.color     = Color.WHITE
                textPaint.textSize  = scaleDp(32F, context)
            } else if (keyCode == KeyActionListener.getMicKeyCode()) {
                textPaint.color     = Color.WHITE
                textPaint.textSize  = scaleDp(40F, context)
            } else {
                textPaint.color     = Color.BLACK
                textPaint.textSize  = scaleDp(24F, context)
            }


            if (key.label != null) {
                // Draw char keys
                val xPos: Float = ((key.width/2)+key.x).toFloat()
                // Shifting by half of descent plus ascent centers the glyphs vertically: for a key
                // height of 120 with ascent -22 and descent 6, the baseline lands 68px below
                // key.y, before yOffset is added.
                val yPos: Int   = key.y + (key.height/2 - ((textPaint.descent() + textPaint.ascent()) / 2)).toInt() + yOffset
                canvas.drawText(
                    // Share key shows "=" while plus or minus mode is active
                    if (keyCode == KeyActionListener.getShareKeyCode() && (plusButtonActivated || minusButtonActivated)) {
                        "="
                    } else {
                        // Keys that have a label show text; keys without one show their icon
                        // instead, stretched to fill the key's bounds.
                        key.label.toString()
                    },
                    xPos,
                    yPos.toFloat(),
                    textPaint
                )
            } else {
                // Draw buttons
                key.icon.setBounds(
                    key.x,
                    key.y + yOffset,
                    key.x + key.width,
                    key.y + key.height + yOffset
                )
                key.icon.draw(canvas) // draws buttons
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The width must be stored before the path is rebuilt, because updateHandlePath reads it
        // from the shared companion field.
        keyboardWidth = w
        updateHandlePath()

    }
}
