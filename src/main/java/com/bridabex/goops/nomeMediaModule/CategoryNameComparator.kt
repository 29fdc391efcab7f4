/*
 * Orders media categories by name, lowercasing both names in the default locale so that letter
 * case does not affect the order.
 */
package com.bridabex.goops.nomeMediaModule

import com.bridabex.goops.database.media.NomeMediaCategory
import java.util.Comparator
import java.util.Locale

class CategoryNameComparator : Comparator<NomeMediaCategory> {

    override fun compare(category1: NomeMediaCategory, category2: NomeMediaCategory): Int {
        val objName1 = category1.name?.lowercase(Locale.getDefault())
        val objName2 = category2.name?.lowercase(Locale.getDefault())
        // compareValues places a null name before any non-null name.
        return compareValues(objName1, objName2)
    }
}
