package app.labelling

/**
 * Error handler that does nothing with the Throwable passed in.
 */
internal val NoOpErrorHandler: (Throwable) -> Unit = { }
