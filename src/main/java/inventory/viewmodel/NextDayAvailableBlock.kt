/*
 * Takes a Boolean LiveDataScope to emit into; the body emits no values.
 */
package inventory.viewmodel

import androidx.lifecycle.LiveDataScope

internal class NextDayAvailableBlock {
    suspend fun invoke(emit: LiveDataScope<Boolean>) {
    }
}
