package app.labelling

import com.bridabex.goops.printer.PrintableBox

/**
 * A run of labels printed one after another (a batch, an item's extras, a preview's list). Every
 * box stays in boxes; the ones not yet printed or removed are pending, in their original order.
 */
class PrintableJob(val boxes: List<PrintableBox>) {
    private val pending: MutableList<PrintableBox> = boxes.toMutableList()

    fun hasJobs(): Boolean = pending.isNotEmpty()

    fun hasPending(): Boolean = hasJobs()

    /** The next box to print, left pending until it is marked printed or removed. */
    fun nextBox(): PrintableBox? = pending.firstOrNull()

    fun first(): PrintableBox? = nextBox()

    fun markPrinted(box: PrintableBox) {
        pending.remove(box)
    }

    /** Takes the box out of the run without printing it (cancelled, or already printed). */
    fun remove(box: PrintableBox) {
        pending.remove(box)
    }

    fun clear() {
        pending.clear()
    }

    fun totalCount(): Float = boxes.size.toFloat()

    fun completedCount(): Float = (boxes.size - pending.size).toFloat()
}
