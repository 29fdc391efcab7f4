package app.prepping

import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import java.util.Comparator

/**
 * Sorts schedules by epochDate ascending, earliest first; compareValues puts nulls first.
 */
internal class ThawingScheduleDateComparator : Comparator<PreppingThawingScheduleModel> {
	override fun compare(lhs: PreppingThawingScheduleModel, rhs: PreppingThawingScheduleModel):
		Int {
		return compareValues(
			lhs.epochDate,
			rhs.epochDate
		)
	}
}
