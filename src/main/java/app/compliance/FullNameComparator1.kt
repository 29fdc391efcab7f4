/*
 * Orders users by "firstName lastName" text, case-sensitive; null parts become "null".
 */
package app.compliance

class FullNameComparator1 : Comparator<NomeUser> {
    override fun compare(o1: NomeUser, o2: NomeUser): Int {
        return compareValues("${o1.firstName} ${o1.lastName}", "${o2.firstName} ${o2.lastName}")
    }
}
