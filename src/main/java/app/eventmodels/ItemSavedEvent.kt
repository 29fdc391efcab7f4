package app.eventmodels

/** Posted on the event bus: a labelling item or preset was saved under a new name. */
class ItemSavedEvent
