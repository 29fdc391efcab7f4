/*
 * Sorts NomeMediaCategory lists in the same way as CategoryNameComparator, using an identical
 * case-folding comparison.
 */
package com.bridabex.goops.nomeMediaModule

import com.bridabex.goops.database.media.NomeMediaCategory
import java.util.Comparator
import java.util.Locale

/**
 * Orders categories by name, ignoring case.
 */
class CategoryNameOrderComparator : Comparator<NomeMediaCategory> {

    override fun compare(category1: NomeMediaCategory, category2: NomeMediaCategory): Int {
        // Lowercasing follows the default locale, so case folding can vary with the device's
        // language, and null names stay null.
        val objName1 = category1.name?.lowercase(Locale.getDefault())
        val objName2 = category2.name?.lowercase(Locale.getDefault())
        // Null names sort first.
        return compareValues(objName1, objName2)
    }
}
