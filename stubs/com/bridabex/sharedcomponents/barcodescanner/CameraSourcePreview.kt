// Stand-in for CameraSourcePreview of the maker's shared barcode-scanner components, which no
// registry serves. It hands on to zxing-android-embedded's BarcodeView, which opens the camera,
// shows its preview and decodes barcodes from it.
package com.bridabex.sharedcomponents.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.journeyapps.barcodescanner.BarcodeView
import java.io.IOException

class CameraSourcePreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val barcodeView = BarcodeView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Opens the camera and hands every decoded barcode to the source's processor. */
    @Throws(IOException::class)
    fun start(cameraSource: CameraSource?, overlay: GraphicOverlay?) {
        val source = cameraSource ?: return
        source.preview = this
        barcodeView.decodeContinuous { result -> source.processor?.onDecoded(listOf(result.result)) }
        barcodeView.resume()
    }

    /** Closes the camera; start opens it again. */
    fun stop() {
        barcodeView.stopDecoding()
        barcodeView.pause()
    }

    fun release() = stop()

    internal fun setTorch(on: Boolean) = barcodeView.setTorch(on)
}
