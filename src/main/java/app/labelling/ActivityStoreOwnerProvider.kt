/*
 * Supplies the host activity's ViewModelStore, looked up each time the returned function runs.
 */
package app.labelling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun activityStoreOwnerProvider(fragment: Fragment): () -> ViewModelStore {
    return {
        fragment.requireActivity().viewModelStore
    }
}
