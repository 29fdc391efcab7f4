/*
 * Holds optional string and drawable resource ids plus an order value, and resolves each id
 * against a Context only when asked.
 */
package settings2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

data class ModuleData(val displayNameId: Int?, val homeIconId: Int?, val phoneHomeIconId: Int?, val order: Int) {

    /**
     * Returns null when displayNameId is null instead of looking anything up, and the icon getters
     * below do the same for their ids.
     */
    fun getDisplayName(context: Context): String? {
        return displayNameId?.let {
            context.getString(it)
        }
    }

    fun getHomeIcon(context: Context): Drawable? {
        return homeIconId?.let {
            ContextCompat.getDrawable(context, it)
        }
    }

    fun getPhoneHomeIcon(context: Context): Drawable? {
        return phoneHomeIconId?.let {
            ContextCompat.getDrawable(context, it)
        }
    }
}
