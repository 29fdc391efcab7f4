/*
 * A zero-argument action that does nothing and returns Unit.
 */
package com.bridabex.goops.views.activities

internal object EmptyNoOpAction : Function0<Unit> {
  override fun invoke(): Unit = Unit
}
