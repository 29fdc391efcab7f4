package app.prepping

/**
 * No-op callback for [OfflineDataManager.runAutoSync].
 */
internal object NoOpCallback {
    /**
     * Both the success flag and the message are discarded, so a failed sync goes unreported.
     */
    fun onCopyDone(
        it: Boolean?,
        msg: String?,
    ) {
    }
}
