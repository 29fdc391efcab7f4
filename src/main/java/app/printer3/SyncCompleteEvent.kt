package app.printer3

/**
 * Posted on the EventBus when a settings sync has finished.
 */
class SyncCompleteEvent
