package app.printer3

/**
 * Posted on the EventBus when a data sync has finished; subscribers reload what they show.
 */
class SyncCompletedEvent
