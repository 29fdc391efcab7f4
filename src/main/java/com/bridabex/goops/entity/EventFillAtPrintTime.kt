/*
 * A TimersPrintingEvent subtype that carries a single PrintableBox.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.printer.PrintableBox

class EventFillAtPrintTime(val printableBox: PrintableBox) : TimersPrintingEvent() {
}
