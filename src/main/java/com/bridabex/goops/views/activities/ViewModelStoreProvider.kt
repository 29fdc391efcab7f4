/*
 * Returns the activity's ViewModelStore, read from the activity each time it is invoked.
 */
package com.bridabex.goops.views.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
