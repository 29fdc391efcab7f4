package com.bridabex.goops.nomeMediaModule

import com.bridabex.goops.database.media.NomeMediaCategory
import java.util.Comparator
import java.util.Locale

/**
 * Orders categories by name, ignoring case.
 */
class CategoryNameOrderComparator : Comparator<NomeMediaCategory> {

    override fun compare(obj1: NomeMediaCategory, obj2: NomeMediaCategory): Int {
        val objName1 = obj1.name?.lowercase(Locale.getDefault())
        val objName2 = obj2.name?.lowercase(Locale.getDefault())
        // Lowercasing uses the device's default locale, so the resulting order can vary between
        // locales.
        return compareValues(objName1, objName2)
    }
}
