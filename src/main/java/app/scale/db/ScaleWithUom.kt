/*
 * Pairs a Scale with its unit symbol, which may be null.
 */
package app.scale.db

import com.bridabex.goops.scale.entities.Scale

data class ScaleWithUom(
  val scale: Scale,

  val uomSymbol: String?
)
