package app.printer3

/**
 * Posted on the EventBus when a label data download has ended.
 */
class DownloadEvent
