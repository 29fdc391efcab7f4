/*
 * Token text view that shows the app_close_x drawable at its end while selected and no compound
 * drawables otherwise.
 */
package com.bridabex.goops.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bridabex.subops.R

class TokenTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        if (selected) {
            // Only the right slot gets a drawable; passing 0 clears the other slots.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_close_x, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
