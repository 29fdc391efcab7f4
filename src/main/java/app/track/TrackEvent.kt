package app.track

/** Posted on the event bus: a preset's label text changed. */
class TrackEvent
