package app.prepping

import android.content.Context

/**
 * Refreshes [PreppingCalculationRepository] from the network, whatever the toggle state.
 *
 * @param context The [Context] passed to the refresh.
 */
internal class RefreshAfterToggleAction(private val context: Context) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        // isChecked is ignored, so checking and unchecking refresh the same way.
        PreppingCalculationRepository.refresh(context, forceNetwork = true)
    }
}
