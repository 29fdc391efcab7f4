package app.printer3

/**
 * Posted on the EventBus after stored files (logs, media, downloads) were deleted.
 */
class FileDeletedEvent
