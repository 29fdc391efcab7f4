package app.nome.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button

/**
 * The on-screen PIN keypad of the users dialog: each button inside the keypad layout reports its
 * label ("A" to "D" and "0" to "9", as in a PIN like "B1234", "CLR", "DEL") to the listener, which
 * keeps the PIN.
 */
class KeyPad private constructor(private val keypadLayout: View?, private val listener: KeyPadListener) {

    interface KeyPadListener {
        fun onKeypadButtonPressed(keypadButton: String)
        fun setPinEntryEnabled(enabled: Boolean)
    }

    fun attachClickListeners() = attach(keypadLayout)

    private fun attach(view: View?) {
        when (view) {
            is Button -> view.setOnClickListener { listener.onKeypadButtonPressed(view.text.toString()) }
            is ViewGroup -> for (i in 0 until view.childCount) attach(view.getChildAt(i))
        }
    }

    companion object {
        fun create(context: Context, keypadLayout: View?, listener: KeyPadListener): KeyPad = KeyPad(keypadLayout, listener)
    }
}
