package res

import androidx.annotation.DrawableRes
import com.bridabex.subops.R

/**
 * Drawables of the user-session toolbar.
 */
object BreadFlavorSource {
    /** The user-selection image shown unless the layout gives another. */
    @DrawableRes
    val DEFAULT_DRAWABLE: Int = R.drawable.button_add_user_mobile_subops
}
