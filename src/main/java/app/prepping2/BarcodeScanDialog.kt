/*
 * Full-screen camera dialog that scans barcodes and hands the first detected one to a view model
 * shared with the host activity. onViewCreated builds the camera source and attaches a
 * BarcodeProcessor with this dialog as its listener. onResume then starts the preview, and onPause
 * switches the torch off and releases the preview. On a detection the dialog beeps, stops the
 * preview and publishes the first barcode; restartCamera starts the preview again on the same
 * camera source. The torch button reflects device support and the torchOn flag, and
 * updateTorchButton is the only place the torch is set on the camera.
 */
package app.prepping2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.barcode.Barcode
import app.barcode.BarcodeListener
import app.barcode.BarcodeProcessor
import app.preferences.SoundManager
import app.viewmodel.BarcodeSharingViewModel
import com.bridabex.sharedcomponents.barcodescanner.CameraSource
import com.bridabex.sharedcomponents.barcodescanner.CameraSourcePreview
import com.bridabex.sharedcomponents.barcodescanner.GraphicOverlay
import com.bridabex.subops.R
import java.io.IOException

internal class BarcodeScanDialog : DialogFragment(), BarcodeListener {

    /**
     * Camera source the barcode processor is attached to
     */
    private var cameraSource: CameraSource? = null
    private var preview: CameraSourcePreview? = null
    private var graphicOverlay: GraphicOverlay? = null
    private var barcodeProcessor: BarcodeProcessor? = null

    private lateinit var torchButton: ImageButton
    private var paused = false
    private var torchOn = false
    private var listener: ScanResultListener? = null

    /**
     * Sets a frameless full-screen dialog style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_barcode_scan, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority and must implement ScanResultListener or the cast
        // throws; with no parent fragment, the host context must implement it instead.
        listener = parentFragment?.let { it as ScanResultListener } ?: context as ScanResultListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Starts the camera.
     */
    override fun onResume() {
        super.onResume()

        startCamera()
    }

    /**
     * Turns the torch off and releases the camera preview.
     */
    override fun onPause() {
        super.onPause()
        // Clearing the flag first makes updateTorchButton call setTorch(false) while the camera is
        // still held, before releasePreview runs.
        torchOn = false
        updateTorchButton()
        releasePreview()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preview = view.findViewById<View>(R.id.firePreview) as CameraSourcePreview
        if (preview == null) {
            Log.d(TAG, "Preview is null")
        }
        preview?.visibility = View.VISIBLE

        graphicOverlay = view.findViewById(R.id.fireFaceOverlay)
        torchButton = view.findViewById(R.id.button_toggle_torch)
        torchButton.setOnClickListener {
            toggleTorch()
        }

        val doneButton = view.findViewById<Button>(R.id.button_done)
        doneButton.setOnClickListener {
            pausePreview()
            dismiss()
        }

        setupBarcodeProcessor()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBarcodesDetected(barcodeList: ArrayList<Barcode>) {

        // first() throws NoSuchElementException on an empty list, so the processor must report at
        // least one barcode.
        val first = barcodeList.first()
        if (context != null) {
            playBeep(context!!)
        }
        // The preview stays stopped after a hit until restartCamera is called.
        pausePreview()

        // The result goes to the activity-scoped view model, not to listener.
        viewModel.barcodeDetected(first)
    }


    private fun playBeep(context: Context) {
        SoundManager.getInstance().play(context, "beep.wav")
    }

    /**
     * Creates the barcode processor and attaches it to the camera source.
     */
    private fun setupBarcodeProcessor() {
        // Created only once, so later calls keep the existing instance and the overlay it was
        // built with.
        if (cameraSource == null) {
            cameraSource = CameraSource(activity, graphicOverlay)
        }
        // A failure here is only printed, which can leave barcodeProcessor null; startCamera copes
        // with that through safe calls.
        try {
            barcodeProcessor = BarcodeProcessor(this)
            cameraSource?.setProcessor(barcodeProcessor)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Pauses barcode detection and shuts off this preview
     */
    private fun pausePreview() {

        if (preview == null) {
            Log.d(TAG, "resume: Preview is null")
            return
        }
        paused = true

        torchOn = false

        preview?.stop()
    }

    private fun startCamera() {
        // With no camera source nothing starts. After an IOException below the source is nulled,
        // so later calls do nothing until setupBarcodeProcessor runs again from onViewCreated.
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "resume: Preview is null")
                }
                if (graphicOverlay == null) {
                    Log.d(TAG, "resume: graphOverlay is null")
                }
                barcodeProcessor?.setEnabled(false)

                paused = false
                preview?.start(cameraSource, graphicOverlay)
            } catch (e: IOException) {
                Log.e(TAG, "Unable to start camera source.", e)
                cameraSource?.release()
                cameraSource = null
            }
            // The torch button is refreshed 2000 ms later on the UI thread. This also runs after a
            // failed start, and then the button is hidden because cameraSource is null.
            Handler().postDelayed({
                activity?.runOnUiThread {
                    updateTorchButton()
                }
            }, 2000)
        }
    }

    private fun releasePreview() {
        if (preview == null) {
            Log.d(TAG, "resume: Preview is null")
            return
        }
        preview?.release()
    }

    private fun toggleTorch() {
        torchOn = !torchOn
        updateTorchButton()
    }

    private fun updateTorchButton() {
        val context = this.context
        // Skipped while detached, since loading the drawables needs a context.
        if (context != null) {

            // A null camera source counts as having no torch, so the button is hidden.
            val hasTorch = cameraSource?.isTorchSupported ?: false
            if (!hasTorch) {
                torchButton.visibility = View.GONE
                return
            } else {
                torchButton.visibility = View.VISIBLE
            }

            if (torchOn) {
                torchButton.background = ContextCompat.getDrawable(context, R.drawable.flashlighth)
            } else {
                torchButton.background = ContextCompat.getDrawable(context, R.drawable.flashlight)
            }

            // The flag reaches the hardware only after torch support has been confirmed above.
            cameraSource?.setTorch(torchOn)

            torchButton.postInvalidate()

        }

    }

    /**
     * Has no members; a host only has to implement it so the cast in onAttach succeeds.
     */
    interface ScanResultListener


    private val viewModel: BarcodeSharingViewModel by activityViewModels()

    /**
     * Public entry point for scanning again after onBarcodesDetected has stopped the preview.
     */
    fun restartCamera() {
        startCamera()
    }


    companion object {
        private val TAG = BarcodeScanDialog::class.simpleName


    }


}
