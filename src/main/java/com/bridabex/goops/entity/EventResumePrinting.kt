/*
 * A TimersPrintingEvent subtype carrying one PrintableBox, told apart only by its class.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.printer.PrintableBox

class EventResumePrinting(val printableBox: PrintableBox) : TimersPrintingEvent() {
}
