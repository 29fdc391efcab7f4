package app.labelling

/**
 * Error handler that ignores every Throwable and returns Unit.
 */
internal val DiscardErrorHandler: (Throwable) -> Unit = { }
