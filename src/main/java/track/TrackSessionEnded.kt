package track

/**
 * Posted on the EventBus when a user session has ended.
 */
class TrackSessionEnded
