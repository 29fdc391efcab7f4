package app.printer3

/**
 * Posted on the EventBus after the label size was changed.
 */
class LabelSizeChangedEvent
