/*
 * Immutable holder of an artist name, a time string and a millisecond count, with no behaviour.
 */
package app.track

class TrackInfo(val artist: String, val time: String, val milliseconds: Long) {
}
