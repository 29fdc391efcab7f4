package app.prepping

import android.util.TypedValue
import com.bridabex.goops.entity.customlabel.dpToLabelFont
import app.widget.LabelTextView
import app.ui.util.pxToDp

/**
 * Stateless helpers; each one returns false or 0F and leaves everything untouched when the view is
 * null.
 */
class TextStyler {
    companion object {
        /**
         * Select all of the content of [text] and toggle its bold styling.
         *
         * @return The new bold state.
         */
        fun toggleBold(text: LabelTextView?) = if (text == null) {
            false
        } else {
            // Selecting all the text first makes the style check and the change cover every
            // character, not just the current selection.
            text.setSelection(0, text.editableText.length)
            // The new state is the opposite of what the full selection reports now.
            val enable = !text.hasStyle(android.graphics.Typeface.BOLD)
            text.setBold(enable)
            enable
        }

        /**
         * Select all of the content of [text] and toggle its italic styling.
         *
         * @return The new italic state.
         */
        fun toggleItalic(text: LabelTextView?) = if (text == null) {
            false
        } else {
            text.setSelection(0, text.editableText.length)
            val enable = !text.hasStyle(android.graphics.Typeface.ITALIC)
            text.setItalic(enable)
            enable
        }

        /**
         * Select all of the content of [text] and toggle its underline styling.
         *
         * @return The new underline state.
         */
        fun toggleUnderline(text: LabelTextView?) = if (text == null) {
            false
        } else {
            text.setSelection(0, text.editableText.length)
            val enable = !text.hasStyle(3)
            text.setUnderline(enable)
            enable
        }

        /**
         * Increase the font size of the [text] by 2 dp.
         *
         * @return The resulting label font size
         */
        fun increaseFontSize(text: LabelTextView?) = if (text == null) {
            0F
        } else {
            // textSize is in pixels, so it is turned into dp before adding 2; for example, 32px at
            // density 2 gives 16dp, which is set as 18dp.
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text.textSize.pxToDp().toFloat() + 2)
            text.textSize.dpToLabelFont()
        }

        /**
         * Decrease the font size of the [text] by 2 dp.
         *
         * @return The resulting label font size
         */
        fun decreaseFontSize(text: LabelTextView?) = if (text == null) {
            0F
        } else {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text.textSize.pxToDp().toFloat() - 2)
            text.textSize.dpToLabelFont()
        }
    }
}
