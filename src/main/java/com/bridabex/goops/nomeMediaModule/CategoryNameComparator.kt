package com.bridabex.goops.nomeMediaModule

import com.bridabex.goops.database.media.NomeMediaCategory
import java.util.Comparator
import java.util.Locale

class CategoryNameComparator : Comparator<NomeMediaCategory> {

    override fun compare(obj1: NomeMediaCategory, obj2: NomeMediaCategory): Int {
        val objName1 = obj1.name?.lowercase(Locale.getDefault())
        val objName2 = obj2.name?.lowercase(Locale.getDefault())
        // compareValues orders a null name before any non-null name, so unnamed categories sort
        // first.
        return compareValues(objName1, objName2)
    }
}
