package com.bridabex.goops.interfaces

/**
 * The host of the data inspector dialog: asked, once the dialog listens on the event bus, to run
 * the check whose result the dialog shows.
 */
interface DataInspectorInterface {
    fun onAction()
}
