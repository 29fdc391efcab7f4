// Stand-in for the ToolTip class of the tooltips library (com.tomergoldst.android:tooltips), which the
// registry does not serve: a message shown in a bubble next to an anchor view.
package app.tooltip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

class Tooltip private constructor(builder: Builder) {
    val context: Context = builder.context
    val anchorView: View = builder.anchorView
    val rootView: ViewGroup? = builder.rootView
    val message: String = builder.message
    val position: Int = builder.position
    val gravity: Int = builder.gravity
    @ColorInt val backgroundColor: Int? = builder.backgroundColor
    @ColorInt val textColor: Int? = builder.textColor
    @StyleRes val textAppearance: Int? = builder.textAppearance

    class Builder(
        val context: Context,
        val anchorView: View,
        val rootView: ViewGroup?,
        val message: String,
        val position: Int
    ) {
        var gravity: Int = 0
            private set
        var backgroundColor: Int? = null
            private set
        var textColor: Int? = null
            private set
        var textAppearance: Int? = null
            private set

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
        fun setTextColor(@ColorInt color: Int) = apply { textColor = color }
        fun setTextAppearance(@StyleRes style: Int) = apply { textAppearance = style }
        fun build(): Tooltip = Tooltip(this)
    }
}
