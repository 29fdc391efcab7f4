package app.printer3

/**
 * Posted on the EventBus when a sync ended; subscribers close the sync progress dialog.
 */
class SyncErrorEvent
