/*
 * Logs the same "multiple clicks" error and never reads the throwable.
 */
package com.bridabex.goops.views.activities

import android.util.Log

internal object MultiClickWarningLogger : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    Log.e("error", "multiple clicks")
  }
}
