/*
 * Keeps one progress dialog fragment per manager, reached through a lazily created shared manager.
 * showInternal first dismisses any current fragment, then creates a new one and attaches a cancel
 * listener that wraps the given callback. updateCancellation and setMessage change the live
 * fragment through its async setters. The message and callback are stored alongside the fragment.
 */
package app.util2

import androidx.fragment.app.FragmentManager

class ProgressDialogManager private constructor() {
  var fragment: ProgressDialogFragment? = null

  private var message: String? = null
  private var cancelCallback: (() -> Unit)? = null

  fun dismiss() {
    // Returns early when there is no fragment or it has no fragment manager; in that second case
    // the reference is left as it is.
    if (fragment == null || fragment?.fragmentManager == null) return

    fragment?.dismissAllowingStateLoss()
    fragment = null
  }

  @JvmOverloads fun show(fm: FragmentManager, message: String, cancelable: Boolean = false) {
    showInternal(fm, message, cancelable)
  }

  fun showInternal(
      fm: FragmentManager,
      message: String,
      cancelable: Boolean = false,
      cancellationEnabled: Boolean = false,
      canDismiss: Boolean? = false,
      cancellationCallback: (() -> Unit)? = null
  ) {
    // Dismissing first means the earlier fragment is not left on screen once its reference is
    // replaced.
    dismiss()
    this.message = message
    fragment = ProgressDialogFragment.newInstance(message, cancelable, cancellationEnabled)

    // setCancelable receives canDismiss, with null treated as false; cancelable goes only to
    // newInstance.
    fragment?.setCancelable(canDismiss ?: false)
    cancelCallback = cancellationCallback
    fragment?.setCancelListener(ProgressCancelListener(cancellationCallback))
    fragment?.show(fm)
  }

  fun updateCancellation(cancellationEnabled: Boolean, cancelCallback: (() -> Unit)? = null) {
    this.cancelCallback = cancelCallback
    // The listener is replaced even when the callback is null, so passing null drops the earlier
    // callback.
    fragment?.setCancelListener(DialogCancelListener(cancelCallback))
    fragment?.setCancellationEnabledAsync(cancellationEnabled)
  }

  fun setMessage(message: String) {
    fragment?.setMessageAsync(message)
    this.message = message
  }

  class ProgressCancelListener(private val callback: (() -> Unit)?) :
      ProgressDialogFragment.CancelListener {
    override fun onCancel() {
      callback?.invoke()
    }
  }

  class DialogCancelListener(private val callback: (() -> Unit)?) :
      ProgressDialogFragment.CancelListener {
    override fun onCancel() {
      callback?.invoke()
    }
  }

  companion object {
    private var shared: ProgressDialogManager? = null

    // Lazily creates the shared manager on first access
    @JvmStatic
    fun getInstance(): ProgressDialogManager {
      // The constructor is private, so this instance is the one every accessor below returns.
      if (shared == null) {
        shared = ProgressDialogManager()
      }

      return shared!!
    }

    /** The same shared manager, under the other names callers use. */
    @JvmStatic
    fun getSharedInstance(): ProgressDialogManager = getInstance()

    @get:JvmName("instanceValue")
    val instance: ProgressDialogManager
      get() = getInstance()

    @get:JvmName("sharedInstanceValue")
    val sharedInstance: ProgressDialogManager
      get() = getInstance()
  }
}
