package app.printer3

/**
 * Posted on the EventBus when the connected scale changed, so scale views refresh.
 */
class ScaleRefreshEvent
