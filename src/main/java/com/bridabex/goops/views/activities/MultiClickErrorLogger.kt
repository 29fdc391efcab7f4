/*
 * Logs a fixed "multiple clicks" error and ignores the received throwable.
 */
package com.bridabex.goops.views.activities

import android.util.Log

internal object MultiClickErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    Log.e("error", "multiple clicks")
  }
}
