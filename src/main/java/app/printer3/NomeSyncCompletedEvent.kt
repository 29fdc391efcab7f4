package app.printer3

/**
 * Posted on the EventBus when the background item (nome) sync has finished.
 */
class NomeSyncCompletedEvent
