/*
 * Models a prepping or thawing run as either idle or in progress, where progress pairs the
 * remaining time with a schedule model and its status.
 */
package app.util4

import com.bridabex.goops.database.entity.PreppingThawingScheduleModel

sealed class PreppingThawingState {

	class Idle(): PreppingThawingState()

	/**
	 * timeLeft is mutable yet part of the generated equals and hashCode, so updating it changes
	 * equality.
	 */
	data class InProgress(
		var timeLeft: Long,
		val preppingThawingScheduleModel: PreppingThawingScheduleModel,
		val preppingScheduleStatus: PreppingStatus
	): PreppingThawingState() {
		override fun toString(): String {
			return "InProgress(" +
					"timeLeft=$timeLeft, " +
					"preppingThawingScheduleModel=$preppingThawingScheduleModel, " +
					"preppingScheduleStatus=$preppingScheduleStatus" +
					")"
		}
	}
}
