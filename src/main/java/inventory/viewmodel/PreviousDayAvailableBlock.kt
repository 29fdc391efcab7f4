/*
 * Takes a Boolean LiveDataScope to emit into; the body emits no values.
 */
package inventory.viewmodel

import androidx.lifecycle.LiveDataScope

internal class PreviousDayAvailableBlock {
    suspend fun invoke(emit: LiveDataScope<Boolean>) {
    }
}
