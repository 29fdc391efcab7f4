/*
 * Takes a LiveDataScope for BriroBex item lists; the body emits no values.
 */
package inventory.viewmodel

import androidx.lifecycle.LiveDataScope
import app.inventory3.BriroBexItem

internal class ProductionItemsLiveDataBlock {
    suspend fun invoke(emit: LiveDataScope<List<BriroBexItem>>) {
    }
}
