/*
 * Returns a supplier that always hands back the same fragment instance.
 */
package app.labelling

import androidx.fragment.app.Fragment

fun fragmentProvider(fragment: Fragment): () -> Fragment = { fragment }
