package app.units

import app.util4.MeasureUnits
import java.util.Locale

/**
 * The measurement system of a locale, by the same country rule as [MeasureUnits.unitSystem].
 */
enum class MeasureSystem {
    Metric,
    Imperial;

    companion object {
        fun fromLocale(locale: Locale): MeasureSystem =
            if (MeasureUnits.unitSystem(locale) == "metric") Metric else Imperial
    }
}
