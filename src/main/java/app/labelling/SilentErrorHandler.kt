package app.labelling

/**
 * Swallows every throwable it gets, so nothing is logged or rethrown.
 */
internal val SilentErrorHandler: (Throwable) -> Unit = { }
