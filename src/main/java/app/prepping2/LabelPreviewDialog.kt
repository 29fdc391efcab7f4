/*
 * Shows a label bitmap, drawn onto a white background, in a full-screen dialog with a zoomable
 * PhotoView, a title, a label-count line and either a print or a save-to-gallery action. One of
 * the two companion factories sets the mode fields before the fragment is shown, and onViewCreated
 * reads them to choose which layouts are visible and which handlers run. The zoom buttons step the
 * PhotoView scale and dim themselves at the limits. showPrintOptions opens a floating popup next
 * to the print button offering reprint or normal print, and each choice sets printEnabled before
 * invoking the caller's callback.
 */
package app.prepping2

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import app.prepping.FloatingViewPopup


import app.ui.util.setOnClick

import app.util4.PrintingUtils
import app.util2.Utilities

import io.getstream.photoview.PhotoView

import com.bridabex.subops.R

class LabelPreviewDialog: DialogFragment(), View.OnClickListener {
    private var labelBitmap: Bitmap? = null
    private var title: String? = null
    /**
     * Invoked by both the print button and, in print mode, the action text; when it is null those
     * taps do nothing.
     */
    var printCallback: (() -> Unit)? = null
    private var printMode = false
    private var showReprint = false
    private var saveMode = false
    private var roundCorners = false
    /**
     * Kept as text and placed straight into the label-count line; "1" unless newInstanceWithCount
     * supplies another value.
     */
    private var printCount = "1"
    private var quantityText = ""
    /**
     * Set to false by the reprint choice and to true by the normal-print choice before the
     * callback runs, so the callback can read isPrintEnabled to tell which option was picked.
     */
    private var printEnabled = true
    val isPrintEnabled: Boolean
        get() = printEnabled
    /**
     * Set in onViewCreated to the starting minimum scale; zoom out uses it as both its step and
     * its floor, and falls back to the PhotoView's minimumScale when it is null.
     */
    private var zoomScale: Float? = 1.0f
    /**
     * When true, a nearly square bitmap (aspect ratio 0.90 to 1.10) starts at scale 0.75 instead
     * of the PhotoView's own minimum.
     */
    private var useDefaultScale = true

    private var zoomEnabled = true
    private val fullAlpha = 1.0f
    private val dimAlpha = 0.6f

    /**
     * Needs the fragment's view to exist, since every lookup here goes through requireView.
     */
    fun showPrintOptions(callback: () -> Unit) {
        val ctx = requireActivity()
        val root = requireView().findViewById<RelativeLayout>(R.id.parent)
        val dialog = FloatingViewPopup(ctx, R.layout.prepping_print_options_layout, root)
        dialog.animateHide {
            // The popup is placed by measuring the reprint layout and the print button, so it
            // lines up beside them.
            val optionsWidth = this@LabelPreviewDialog.view?.findViewById<RelativeLayout>(R.id.reprintLayout)?.width
            var paddingRight: Float? = null
            if (optionsWidth != null) {
                val screenWidth = requireView().findViewById<RelativeLayout>(R.id.parent).width
                // Example: parent width 1080 and reprint layout width 400 give 1080 - 400 - 120 =
                // 560.
                paddingRight = screenWidth.toFloat() - optionsWidth - 120
            }
            var paddingBottom: Float? = null
            val printButtonHeight = this@LabelPreviewDialog.view?.findViewById<Button>(R.id.printButton)?.height
            if (printButtonHeight != null) {
                val screenHeight = requireView().findViewById<RelativeLayout>(R.id.parent).height
                // Example: parent height 1920 and print button height 120 give 1920 - 120 - 60 =
                // 1740.
                paddingBottom = screenHeight.toFloat() - printButtonHeight - 60
            }
            // The popup is shown only when both views were found; the print button is disabled
            // while the popup is up so it cannot be pressed again.
            if (paddingRight != null && paddingBottom != null) {
                val button = this@LabelPreviewDialog.view?.findViewById<Button>(R.id.printButton)
                button?.let {
                    val height = it.height
                    dialog.showAt(paddingRight, paddingBottom, height, true)
                    it.isEnabled = false
                }
            }
        }

        // A tap anywhere on the parent while the popup is showing hides it and re-enables the
        // print button.
        requireView().findViewById<RelativeLayout>(R.id.parent).setOnClick {
            if (dialog.isShowing) {
                dialog.hideWithAnimation()
                requireView().findViewById<Button>(R.id.printButton)?.isEnabled = true
            }
        }
        val view = dialog.getFloatingView()
        val reprint = view?.findViewById<Button>(R.id.buttonReprint)
        val normalPrint = view?.findViewById<Button>(R.id.buttonNormalPrint)
        reprint?.setOnClickListener {
            onReprintClicked(callback, dialog, it)
        }
        normalPrint?.setOnClickListener {
            onNormalPrintClicked(callback, dialog, it)
        }
    }

    /**
     * Handles the zoom buttons and the save text, which onViewCreated wires to this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.zoomInButton -> {
                val photoView = requireView().findViewById<PhotoView>(R.id.labelPhoto)
                // Zoom in steps by minimumScale; e.g. minimum 0.75 and scale 1.5 give 2.25, which
                // is applied if the maximum is 3.0.
                val newZoom = photoView.scale + (photoView.minimumScale)
                if( newZoom <= photoView.maximumScale ) {
                    requireView().findViewById<ImageButton>(R.id.zoomInButton)?.alpha = fullAlpha
                    photoView.setScale(newZoom, true)

                    // Looks one step ahead: from 2.25 the next step, 3.0, does not exceed 3.0, so
                    // the button stays bright; from 2.5 it would be 3.25 and the button dims.
                    val newZoomDown = newZoom + photoView.minimumScale
                    if( newZoomDown > photoView.maximumScale ) {
                        requireView().findViewById<ImageButton>(R.id.zoomInButton)?.alpha = dimAlpha
                    }
                } else {
                    // A step past the maximum snaps straight to the maximum without animation.
                    photoView.setScale(photoView.maximumScale, false);
                }
                // Any zoom in leaves room to zoom out again, so zoom out is made bright.
                requireView().findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = fullAlpha
            }
            R.id.savePhotoText -> saveToGallery()
            R.id.zoomOutButton -> {
                val photoView = requireView().findViewById<PhotoView>(R.id.labelPhoto)
                // factor is both the step size and the lowest scale allowed.
                val factor = zoomScale ?: photoView.minimumScale
                val newZoom = photoView.scale - factor
                // Example with factor 0.75: 2.25 goes to 1.5, and the next step, 0.75, is not
                // below 0.75, so the button stays bright; 1.5 goes to 0.75, and the next step, 0,
                // dims it.
                if( newZoom >= factor ) {
                    requireView().findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = fullAlpha
                    photoView.setScale(newZoom, true)
                    val newZoomUp = newZoom - factor
                    if( newZoomUp < factor ) {
                        requireView().findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = dimAlpha
                    }
                } else {
                    // Clamps to the floor rather than going below it.
                    photoView.setScale(factor, true)
                }
                requireView().findViewById<ImageButton>(R.id.zoomInButton)?.alpha = fullAlpha
            }
        }
    }

    private fun onPrintClicked(view: View?) {
        printCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TimerLabelPreview)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // A transparent background and a full-window layout let the inflated layout alone define
        // the visible area.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The window feature is requested before any content is set, since the window rejects
        // feature requests after that.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dialog_label_preview, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only when a bitmap was supplied; copying onto a white canvas makes transparent
        // pixels show as white.
        labelBitmap?.let {
            val resultBitmap = Bitmap.createBitmap(it.width, it.height, it.config)
            val xOffset = resultBitmap.width.toFloat()
            val yOffset = resultBitmap.height.toFloat()

            //initialise the canvas
            val canvas = Canvas(resultBitmap)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(it, 0f, 0f, null)

            val photoView = view.findViewById<PhotoView>(R.id.labelPhoto)
            photoView?.setImageBitmap(resultBitmap)
            // Example: 500x500 gives ratio 1.0 and a scale of 0.75; 800x400 gives 2.0 and keeps
            // the PhotoView's own minimum.
            val ratio = (xOffset / yOffset)
            val minScale =
                if( useDefaultScale && (ratio in 0.90..1.10) ) {
                    0.75f
                } else {
                    photoView?.minimumScale
                }
            // Stored so zoom out uses the same floor that the view starts at.
            zoomScale = minScale
            val scale = minScale ?: photoView.minimumScale
            photoView?.minimumScale = scale
            photoView?.setScale(scale, true)
            // The view starts at its minimum, so zoom out begins dimmed.
            view.findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = dimAlpha

        }
        // The reprint layout and the zoom controls are never shown together.
        if (showReprint) {
            view.findViewById<RelativeLayout>(R.id.reprintLayout)?.visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.zoomLayout)?.visibility = View.GONE
        } else {
            view.findViewById<RelativeLayout>(R.id.reprintLayout)?.visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.zoomLayout)?.visibility = View.VISIBLE
        }

        // Check if we should show the print or save button
        if (saveMode) {
            // In save mode the action text saves to the gallery and the extra save text is shown.
            view.findViewById<TextView>(R.id.actionText)?.setText(R.string.save_to_gallery)
            view.findViewById<TextView>(R.id.actionText)?.setOnClickListener {
                onSaveClicked(it)
            }
            view.findViewById<TextView>(R.id.savePhotoText)?.visibility = View.VISIBLE
        } else {
            // Otherwise the action text runs the print callback.
            view.findViewById<TextView>(R.id.actionText)?.setText(R.string.print)
            view.findViewById<TextView>(R.id.actionText)?.setOnClickListener {
                onPrintClicked(it)
            }
        }

        view.findViewById<TextView>(R.id.titleText)?.text = title
        view.findViewById<TextView>(R.id.closeText)?.let {
            it.setOnClick {
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.savePhotoText)?.setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.zoomInButton)?.setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.zoomOutButton)?.setOnClickListener(this)
        // Rounds the card corners by 10 dp, converted with the display metrics.
        if (roundCorners && context != null) {
            // show the card as having round corners
            val radius = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, PrintingUtils.getDisplayMetrics());
            view.findViewById<CardView>(R.id.labelCard)?.radius = radius;
        }

        // The count follows the prefix string directly, so any space between them must come from
        // the string resource; e.g. count "3" and quantity "boxes" add "3 boxes".
        val numberOfLabels = "${getString(R.string.label_preview_number_of_labels)}$printCount $quantityText"
        view.findViewById<TextView>(R.id.labelCountText)?.text = numberOfLabels
        // The print button runs the same callback directly, without the options popup.
        view.findViewById<Button>(R.id.printButton)?.let {
            it.setOnClick {
                printCallback?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns quietly when there is no context or bitmap; a toast appears only when saving
     * succeeds.
     */
    private fun saveToGallery() {
        val ctx = context ?: return
        val labelBitmap = labelBitmap ?: return
        val resultBitmap = Bitmap.createBitmap(labelBitmap.width, labelBitmap.height, labelBitmap.config)
        val canvas = Canvas(resultBitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(labelBitmap, 0f, 0f, null)
        if (Utilities.saveBitmapToGallery(ctx, resultBitmap)) {
            Toast.makeText(activity, getString(R.string.saved_to_gallery), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Save mode with rounded corners and no reprint layout; printCount keeps its default "1".
         */
        fun newInstance(title: String, labelBitmap: Bitmap?): LabelPreviewDialog {
            val dialog = LabelPreviewDialog()
            dialog.labelBitmap = labelBitmap
            dialog.title = title
            dialog.showReprint = false
            dialog.saveMode = true
            dialog.saveMode = true
            dialog.roundCorners = true
            return dialog
        }

        /**
         * Print mode with the reprint layout, which hides the zoom controls, plus the count and
         * the quantity text.
         */
        fun newInstanceWithCount(
            title: String,
            printCount: String,
            quantityString: String,
            labelBitmap: Bitmap?,
        ): LabelPreviewDialog {
            val dialog = LabelPreviewDialog()
            dialog.labelBitmap = labelBitmap
            dialog.printCount = printCount
            dialog.title = title
            dialog.printMode = true
            dialog.showReprint = true
            dialog.quantityText = quantityString

            return dialog
        }
    }

    /**
     * printEnabled is set before the callback so the callback reads the value for this choice.
     */
    private fun onReprintClicked(callback: () -> Unit, dialog: FloatingViewPopup, view: View) {
        printEnabled = false;

        callback()

        dialog.hideWithAnimation()
    }

    private fun onNormalPrintClicked(callback: () -> Unit, dialog: FloatingViewPopup, view: View) {
        printEnabled = true;

        callback()

        dialog.hideWithAnimation()
    }

    /**
     * Action-text handler in save mode; it shares saveToGallery with the save text.
     */
    private fun onSaveClicked(it: View) {
        saveToGallery()
    }
}
