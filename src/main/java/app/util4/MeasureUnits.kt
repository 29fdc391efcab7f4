package app.util4

import java.util.Locale

/**
 * Utilities to help with different measure units.
 */
object MeasureUnits {

	/**
	 * Converts a [Locale] to the name of its corresponding [MeasurementUnit].
	 */
	fun unitSystem(locale: Locale): String {
		// Only these three country codes give imperial; every other code, including unrecognised
		// ones, falls to metric.
		val isMetric = when (locale.country.uppercase(Locale.getDefault())) {
			"US", "LR", "MM" -> false
			else -> true
		}
		return if (isMetric) MeasurementUnit.metric().unit else MeasurementUnit.imperial().unit
	}

	/**
	 * This is to clarify the unit of measure for print size functionality.
	 */
	fun unitLabel(locale: Locale): String {
		return if (unitSystem(locale) == "imperial") "in" else "mm"
	}
}
