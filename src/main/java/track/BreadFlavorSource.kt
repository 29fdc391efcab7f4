package track

/**
 * Posted on the EventBus when a user session's countdown starts.
 */
class BreadFlavorSource
