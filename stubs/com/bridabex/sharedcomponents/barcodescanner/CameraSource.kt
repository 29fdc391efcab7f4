// Stand-in for CameraSource of the maker's shared barcode-scanner components, which no registry
// serves. The camera itself is driven by zxing-android-embedded's BarcodeView inside
// CameraSourcePreview; this holds the processor that receives what it decodes, and the torch.
package com.bridabex.sharedcomponents.barcodescanner

import android.app.Activity
import android.content.pm.PackageManager
import com.google.zxing.Result

class CameraSource(private val activity: Activity?, private val overlay: GraphicOverlay?) {

    /** Receives the barcodes decoded from the camera frames. */
    interface FrameProcessor {
        fun onDecoded(results: List<Result>)
    }

    var processor: FrameProcessor? = null
        private set

    /** The preview showing this source; set by CameraSourcePreview.start. */
    internal var preview: CameraSourcePreview? = null

    fun setProcessor(processor: FrameProcessor?) {
        this.processor = processor
    }

    /** Whether the device has a flash the torch can use. */
    val isTorchSupported: Boolean
        get() = activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true

    fun setTorch(on: Boolean) {
        preview?.setTorch(on)
    }

    /** Stops the camera and lets go of the processor. */
    fun release() {
        preview?.stop()
        preview = null
        processor = null
    }
}
