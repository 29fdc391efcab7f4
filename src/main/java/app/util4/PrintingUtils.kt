/*
 * Printing helpers that change and restore the app-wide DisplayMetrics and pick printer codes by
 * device type. The metrics object from the app's resources is shared and changed in place. So
 * resetDisplayMetricsAsync affects every later layout until applyStoredDisplayMetrics writes the
 * stored values back. copyDisplayMetrics gives a detached snapshot.
 */
package app.util4

import app.util2.Utilities
import android.util.DisplayMetrics
import com.google.gson.Gson
import com.bridabex.goops.subventory.SubWayApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class PrintingUtils {
    companion object {
        /**
         * Round-trips through Gson JSON to get a separate object, so later writes to the live
         * metrics leave the copy unchanged.
         */
        fun copyDisplayMetrics(): DisplayMetrics {
            val appContext = SubWayApplication.getAppContext()
            val original = appContext.resources.displayMetrics
            val gson = Gson()
            return gson.fromJson(gson.toJson(original), DisplayMetrics::class.java)
        }

        // Blocks while the app's display metrics are set to a fixed 1024x768 screen at 160 dpi.
        fun resetDisplayMetricsAsync() {
            // runBlocking with delay keeps the calling thread waiting 100 ms after the writes.
            runBlocking {
                val original = SubWayApplication.getAppContext().resources.displayMetrics
                original.density = 1f
                original.densityDpi = 160
                original.heightPixels = 768
                original.scaledDensity = 1f
                original.widthPixels = 1024
                original.xdpi = 160f
                original.ydpi = 160f
                delay(100)
            }
        }

        /**
         * The terminal-device check comes before the brand flag.
         */
        fun getPrinterCode(): Int {
            return if (Utilities.isTerminalDevice()) {
                208
            } else if (BrandFlags.isAlternateBrandEnabled()) {
                311
            } else {
                310
            }
        }

        fun getFallbackPrinterCode(): Int {
            return if (Utilities.isTerminalDevice()) {
                203
            } else {
                300
            }
        }

        fun getDisplayMetrics(): DisplayMetrics {
            // Returns the live object, not a copy, so writing to it changes the app's metrics.
            return SubWayApplication.getAppContext().resources.displayMetrics
        }

        // Copies the display metrics kept in SubWayApplication back onto the app's resources.
        fun applyStoredDisplayMetrics() {
            val resources = SubWayApplication.getAppContext().resources
            val storedMetrics = SubWayApplication.displayMetrics
            val target = resources.displayMetrics
            target.density = storedMetrics.density
            target.densityDpi = storedMetrics.densityDpi
            target.heightPixels = storedMetrics.heightPixels
            target.scaledDensity = storedMetrics.scaledDensity
            target.widthPixels = storedMetrics.widthPixels
            // Both dpi axes take the stored densityDpi, not the stored xdpi and ydpi.
            target.xdpi = storedMetrics.densityDpi.toFloat()
            target.ydpi = storedMetrics.densityDpi.toFloat()
        }
    }
}
