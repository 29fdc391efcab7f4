package app.labelling

/**
 * Error handler whose empty body drops any Throwable it is given.
 */
internal val EmptyErrorHandler: (Throwable) -> Unit = { }
