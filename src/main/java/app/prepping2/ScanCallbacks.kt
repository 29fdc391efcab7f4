package app.prepping2

/**
 * Hooks for scan progress and camera access.
 */
interface ScanCallbacks {
    /** Callback when the scan has finished. */
    fun onScanFinished()

    fun setLoading(loading: Boolean)

    /** Callback when the scan is reset. */
    fun onReset()

    fun requestPermission(callback: (() -> Unit)?)

    fun setCameraEnabled(enabled: Boolean)
}
