package app.nome.ui

import com.bridabex.goops.nome.models.NomeUser
import java.util.Comparator
import java.util.Locale

/**
 * Represents a comparator for comparing two NomeUser instances based on their names.
 * This is a case insensitive comparator.
 */
internal class UserNameComparator : Comparator<NomeUser> {
    /**
     * Null name parts are appended as "null". Locale.US keeps the lowercasing independent of the
     * device locale.
     */
    override fun compare(user1: NomeUser, user2: NomeUser): Int {
        val name1 = StringBuilder()
            .append(user1.firstName?.lowercase(Locale.US))
            .append(' ')
            .append(user1.lastName?.lowercase(Locale.US))
            .toString()
        val name2 = StringBuilder()
            .append(user2.firstName?.lowercase(Locale.US))
            .append(' ')
            .append(user2.lastName?.lowercase(Locale.US))
            .toString()
        // Strings compare by their natural order, which is case-insensitive here only because both
        // sides were lowercased.
        return compareValues(name1, name2)
    }
}
