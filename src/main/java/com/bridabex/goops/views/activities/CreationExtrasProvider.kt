/*
 * Supplies ViewModel creation extras from the given lambda when one is present, and otherwise from
 * the activity's default creation extras.
 */
package com.bridabex.goops.views.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  private val extrasProvider: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
}
