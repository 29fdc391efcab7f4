package app.util4

import android.content.Context

/** The display's size in pixels and its density (1.0 at 160 dpi). */
object ScreenMetrics {

    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun screenWidthPx(context: Context): Int = getScreenWidth(context)
}
