package app.barcode

import com.bridabex.sharedcomponents.barcodescanner.CameraSource
import com.google.zxing.Result
import java.util.Locale

/**
 * Turns what the camera decodes into Barcodes for the listener, on the main thread. After one
 * delivery it holds further ones until setEnabled(false) clears it, which the scanner does each
 * time it restarts the camera.
 */
class BarcodeProcessor(private val listener: BarcodeListener) : CameraSource.FrameProcessor {

    /** True while a delivery is held; the next decode is reported only once it is cleared. */
    private var holding = false

    fun setEnabled(enabled: Boolean) {
        holding = enabled
    }

    override fun onDecoded(results: List<Result>) {
        if (holding || results.isEmpty()) return
        holding = true
        // The symbology by its lower-case ZXing name, e.g. "qr_code" or "ean_13".
        listener.onBarcodesDetected(ArrayList(results.map { Barcode(it.text, it.barcodeFormat.name.lowercase(Locale.US)) }))
    }
}
