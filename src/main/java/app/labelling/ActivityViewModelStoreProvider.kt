/*
 * Supplies the host activity's ViewModelStore, which needs an attached fragment.
 */
package app.labelling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun activityViewModelStoreProvider(fragment: Fragment): () -> ViewModelStore = {
    fragment.requireActivity().viewModelStore
}
