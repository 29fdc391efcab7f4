/*
 * Wraps one non-null message string as a public read-only property.
 */
package app.printer3

class MessageHolder(val message: String) {
}
