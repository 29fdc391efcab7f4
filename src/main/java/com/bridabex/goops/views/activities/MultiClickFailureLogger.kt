/*
 * Logs a fixed "multiple clicks" error and disregards the throwable's content.
 */
package com.bridabex.goops.views.activities

import android.util.Log

internal object MultiClickFailureLogger : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    Log.e("error", "multiple clicks")
  }
}
