package app.track

/** Posted on the event bus: a labelling preset (shortcut) was deleted. */
class PresetDeletedEvent
