/*
 * Supplies the host activity's default ViewModel factory, so the fragment must be attached when it
 * is called.
 */
package app.labelling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun activityViewModelFactoryProvider(fragment: Fragment): () -> ViewModelProvider.Factory = {
        fragment.requireActivity().defaultViewModelProviderFactory
    }
