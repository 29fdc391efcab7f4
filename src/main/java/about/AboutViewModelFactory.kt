/*
 * Supplies the about screen's view model to a ViewModelProvider. It returns a new AboutViewModel
 * for that class or any supertype of it, and throws IllegalArgumentException for any other class.
 */
package about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

//region AboutViewModelFactory
class AboutViewModelFactory : ViewModelProvider.Factory {
    //region PUBLIC
        @Suppress("UNCHECKED_CAST")
        public override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AboutViewModel::class.java)) {
                return AboutViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    //endregion
}
//endregion
