/*
 * Prints the throwable's localized message to standard output, or prints null when the message or
 * the throwable is absent.
 */
package com.bridabex.goops.views.activities

internal object ThrowableMessagePrinter : Function1<Throwable?, Unit> {
  override fun invoke(error: Throwable?): Unit {
    error?.localizedMessage.let {
      System.out.println(it)
    }

  }
}
