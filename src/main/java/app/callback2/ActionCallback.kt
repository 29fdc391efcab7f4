package app.callback2

/**
 * Generic callback interface for actions.
 */
interface ActionCallback {
    /**
     * Called when the action is triggered.
     */
    fun onAction()
}
