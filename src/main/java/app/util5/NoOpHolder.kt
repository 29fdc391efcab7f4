/*
 * Declares a stateless singleton implementing Marker for type Any.
 */
package app.util5

import app.common.Marker

object NoOpHolder : Marker<Any>
