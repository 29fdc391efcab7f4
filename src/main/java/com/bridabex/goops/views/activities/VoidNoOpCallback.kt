/*
 * Accepts a nullable Void result and does nothing with it.
 */
package com.bridabex.goops.views.activities

internal object VoidNoOpCallback : Function1<Void?, Unit> {
  override fun invoke(result: Void?): Unit = Unit
}
