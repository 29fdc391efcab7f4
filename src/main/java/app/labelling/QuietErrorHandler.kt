package app.labelling

/**
 * Discards any throwable, so errors routed here are silently dropped.
 */
internal val QuietErrorHandler: (Throwable) -> Unit = { }
