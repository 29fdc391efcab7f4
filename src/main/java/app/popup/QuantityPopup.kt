/*
 * Shows a popup for editing an integer quantity, centred over an anchor view and kept inside its
 * container, with its EditText bound to a custom FloatingKeyboardView. The quantity changes either
 * by typing or through the increment and decrement buttons. Typed text passes through a
 * TextWatcher that keeps only digits and rejects values above maxValue. The quantity setter keeps
 * the buttons' enabled state in step. show2 installs the listener and the watcher, and after that
 * the keyboard's special keys report accept, erase, reset, cancel and edit to the listener.
 */
package app.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.prepping.FloatingViewPopup
import app.util4.SimpleTextWatcher
import com.bridabex.goops.customviews.FloatingKeyboardView
import com.bridabex.subops.R
import kotlin.math.min

class QuantityPopup(
        private val context: Context,
        private val container2: ViewGroup,
        private val customKeyboard: FloatingKeyboardView
) : FloatingViewPopup(context, R.layout.dialog_daily_production_quantity, container2, 0) {

    interface QuantityListener {
        fun onAccept()

        fun onErase()

        fun onReset()

        fun onCancel()

        fun onEdit()

        fun onValueChanged(value: Int?)
    }

    private var textWatcher: TextWatcher? = null

    /**
     * Null means no quantity, and decrement is disabled then. Increment is disabled once the value
     * reaches maxValue, so with maxValue 999 a quantity of 999 can only go down.
     */
    var quantity: Int? = null
        set(value) {
            field = value

            decrementButton?.isEnabled = value != null
            incrementButton?.isEnabled = value == null || value < maxValue
        }

    var maxValue: Int = 999
        set(value) {
            field = value

            // re-trigger max value block
            quantity = quantity
        }

    var listener: QuantityListener? = null
        private set

    private val quantityField
            : EditText? = floatingView
            ?.findViewById(R.id.text_daily_production_cell_overlay_quantity)
    private val decrementButton
            : Button? = floatingView
            ?.findViewById(R.id.btn_daily_production_cell_overlay_decrement)
    private val incrementButton
            : Button? = floatingView
            ?.findViewById(R.id.btn_daily_production_cell_overlay_increment)

    init {
        customKeyboard.setPreviewEnabled(false)

        customKeyboard.onSpecialKeyPressedListener = object : FloatingKeyboardView.SpecialKeyListener {
            override fun onEmojiKey() {
                // Erase
                customKeyboard.invalidate()
                listener?.onErase()
            }

            override fun onSettingsKey() {
                // Cancel
                listener?.onCancel()
            }

            override fun onMicKey() {
                customKeyboard.invalidate()

                // Edit
                listener?.onEdit()

            }

            override fun onShareKey() {

                // Accept
                listener?.onAccept()
            }

            override fun onLanguageKey() {
                // Reset
                listener?.onReset()
            }
        }

        quantityField?.let { customKeyboard.bindEditText(it) }

        decrementButton?.setOnClickListener { decrement() }
        incrementButton?.setOnClickListener { increment() }
    }

    fun decrement() {
        // Stepping down from 0 clears the quantity instead of going negative. Once show2 has
        // installed the watcher, the setText below runs it, and it reports the new value through
        // onValueChanged.
        quantity = if (quantity == 0 || quantity == null) null else quantity!! - 1
        quantityField?.setText(quantity?.toString() ?: "")
    }

    fun increment() {
        // An empty quantity steps up to 0. The disabled increment button stops it at maxValue, and
        // the watcher reverts any text above that limit.
        quantity = if (quantity == null) 0 else quantity!! + 1
        quantityField?.setText(quantity?.toString() ?: "")
    }

    fun dismissWithKeyboard(action: (() -> Unit)? = null) {
        customKeyboard.hide()
        animateHide(action)
    }

    fun show2(anchor: View,
              quantity: Int?,
              maxValue: Int?,
              listener: QuantityListener
    ) {
        // maxValue is set first so that the quantity setter below enables the buttons against the
        // new limit. A null limit falls back to 999.
        this.maxValue = maxValue ?: 999
        val anchorPos = getLocationOnScreen(anchor)
        val containerPos = getLocationOnScreen(container2)

        // This is the anchor's centre, with x in screen coordinates and y relative to the
        // container's top. Half the popup's size is then subtracted to centre the popup on it, and
        // a popup not yet measured gets no offset.
        val xPos: Float = anchorPos[0].toFloat() + (anchor.width / 2)
        val yPos: Float = anchorPos[1].toFloat() - containerPos[1] + (anchor.height / 2)

        val xPos2: Float = xPos - ((floatingView?.width ?: 0) / 2)
        val yPos2: Float = yPos - ((floatingView?.height ?: 0) / 2)

        showWithAnimation(xPos2, yPos2, anchor.height)

        // Each call builds a new watcher, so the previous one is removed first; otherwise earlier
        // watchers would keep rewriting the field.
        if (textWatcher != null) {
            quantityField?.removeTextChangedListener(textWatcher)
            textWatcher = null
        }

        this.listener = listener
        // For each edit, onTextChanged runs before afterTextChanged. onTextChanged stores and
        // reports values up to maxValue, then afterTextChanged cleans or reverts the text. Every
        // setText made here runs this watcher again.
        textWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Strip everything but digits
                val value = editable?.toString()
                        ?.replace(Regex("""[^0-9]"""), "")

                // Replace the text with its digits only
                if (value != editable?.toString()) {
                    quantityField?.setText(value)
                    quantityField?.setSelection(quantityField?.text.toString().length)
                    return
                }

                // Blank text means no quantity
                val intQuantity: Int? = if (value.isNullOrBlank()) null
                else value.toInt()

                // Block the quantity TextView text if over maxValue
                if (intQuantity != null && intQuantity > this@QuantityPopup.maxValue) {
                    // Set back to previous quantity, capped at maxValue
                    val newValue: Int? =
                            if (this@QuantityPopup.quantity != null) min(this@QuantityPopup.quantity!!, this@QuantityPopup.maxValue)
                            else null

                    // quantity was never updated for the rejected text, so this restores the last
                    // accepted value. With maxValue 50 and quantity 12, typing a 5 gives 125, and
                    // the field goes back to 12 with a toast.
                    quantityField?.setText(newValue?.toString() ?: "")
                    Toast.makeText(context, "$intQuantity is larger than the maximum possible value of ${this@QuantityPopup.maxValue}", Toast.LENGTH_SHORT).show()
                } else {

                    // Strip off leading zeroes
                    if ((editable?.length ?: 0) > 1 && editable != null && editable.startsWith("0")) {
                        // Only one zero is removed at a time, but setText re-enters this watcher,
                        // so 005 becomes 05 and then 5.
                        quantityField?.setText(editable.toString().removePrefix("0"))
                    }

                    quantityField?.setSelection(quantityField?.text.toString().length)
                }
            }


            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Strip everything but digits
                val intQuantity: Int? = sequence?.toString()?.replace(Regex("""[^0-9]"""), "")
                        ?.let { if (it.isBlank()) null else it.toInt() }

                // Values above maxValue are neither reported nor stored, which leaves quantity at
                // the last accepted value for afterTextChanged to restore.
                if (intQuantity == null || intQuantity <= this@QuantityPopup.maxValue) {
                    this@QuantityPopup.listener?.onValueChanged(intQuantity)

                    this@QuantityPopup.quantity = intQuantity
                }
            }
        }
        quantityField?.addTextChangedListener(textWatcher)

        // The watcher is already attached, so the setText below also reports the starting quantity
        // through onValueChanged.
        this.quantity = quantity

        // Show the quantity value
        quantityField?.setText(quantity?.toString() ?: "")

        // Focus on the quantity field
        quantityField?.run {
            requestFocus()
            setSelection(text.toString().length)
        }
    }

    override fun showAt(x: Float, y: Float, anchorHeight: Int, ignoreConstraints: Boolean?) {
        // Constrain within container
        var left: Float = x
        var top: Float = y

        // Only the right and bottom edges are clamped. With a container 1000 wide and a popup 300
        // wide, x 800 becomes 700.
        left = if (floatingView != null && x + floatingView!!.width > container2.width)
            (container2.width - floatingView!!.width).toFloat()
        else x

        top = if (floatingView != null && y + floatingView!!.height > container2.height)
            (container2.height - floatingView!!.height).toFloat()
        else y

        // A popup already on screen is animated out before it moves to the new position.
        if (isShowing())
            animateHide { positionView(left, top) }
        else positionView(left, top)
    }

    companion object
}
