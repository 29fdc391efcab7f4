package inventory.viewmodel

import androidx.arch.core.util.Function
import app.inventory3.BriroBexReport
import inventory.core.addDays
import inventory.core.toLocalDateFromUtc
import java.util.Date

/**
 * The result depends on the current time, so the same input may map to false now and true later.
 */
internal class PreviousDayAvailableMapper(
    private val report: BriroBexReport,
) : Function<Boolean, Boolean> {
    // True when the source flag is set or the day after the report date has already begun.
    override fun apply(input: Boolean): Boolean =
        input ||
            report.reportDate.toLocalDateFromUtc().addDays(1) < Date()
}
