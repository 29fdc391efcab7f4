/*
 * Wraps a bitmap lambda in a class and forwards each received bitmap to it unchanged.
 */
package app.util4

import android.graphics.Bitmap

private class BitmapResultCallback(val callback: (Bitmap) -> Unit) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        callback(bitmap)
    }
}
