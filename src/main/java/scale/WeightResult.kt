/*
 * The reading state sent on weightLiveData: Success carries a stable reading, and Idle marks any
 * non-stable one.
 */
package scale

sealed class WeightResult {
    data class Success(
        val weight: ScaleWeight,
    ) : WeightResult()

    object Idle : WeightResult()
}
