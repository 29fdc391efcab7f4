/*
 * Builds a dialog with no title and a transparent background from the custom progress layout. It
 * shows a message and an optional cancel button. The constructor calls both setters after
 * setContentView, because they look up views that exist only once the layout is set; called
 * earlier, they would find nothing and do nothing.
 */
package app.util2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.bridabex.subops.R

class ProgressDialog2(
    context: Context,
    message: String,
    cancellationEnabled: Boolean
) : Dialog(context) {
    private var message: String = ""
    private var cancellable: Boolean = true

    init {
        if (this.window != null) {
            this.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_custom_progress)
        if (this.window != null) {
            this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setMessage(message)
        setCancellable(cancellationEnabled)

        val btn = findViewById<TextView>(R.id.cancelButton)
        btn?.setOnClickListener { view: View? -> this.cancel() }
    }


    fun setCancellable(cancellable: Boolean) {
        this.cancellable = cancellable
        val btn = findViewById<TextView?>(R.id.cancelButton)
        // This flag only sets the button's visibility. The dialog's own back-press cancel setting
        // stays as it is.
        btn?.setVisibility(if (this.cancellable) View.VISIBLE else View.GONE)
    }

    fun setMessage(message: String) {
        this.message = message
        val messageView = findViewById<TextView?>(R.id.progressMessage)
        if (messageView != null) {
            messageView.setText(message)
        }
    }
}
