package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingThawingItem

class UpdatedDateComparator : Comparator<PreppingThawingItem> {
    /**
     * Method is used to compare two items by their updated date.
     *
     * @param o1 First PreppingThawingItem object.
     * @param o2 Second PreppingThawingItem object.
     * @return Comparison value between dates.
     */
    override fun compare(o1: PreppingThawingItem, o2: PreppingThawingItem): Int {
        // Orders oldest update first. compareValues avoids the overflow that subtracting two Long
        // values could cause.
        return compareValues(o1.updatedDateLong, o2.updatedDateLong)
    }
}
