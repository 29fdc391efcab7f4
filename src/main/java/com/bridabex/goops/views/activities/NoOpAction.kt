/*
 * A zero-argument action whose invocation has no effect and returns Unit.
 */
package com.bridabex.goops.views.activities

internal object NoOpAction : Function0<Unit> {
  override fun invoke(): Unit = Unit
}
