/*
 * Filters and searches collections with an untyped Predicate whose test method receives each
 * element as an Object.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /**
     * Returns a new ArrayList holding the matching elements in iteration order; the input
     * collection is left unchanged.
     */
    public static <T> Collection<T> filter(Collection<T> collection, Predicate predicate) {
        List<T> rs1 = new ArrayList<>();
        for (T it : collection) {
            if (predicate.test(it)) {
                rs1.add(it);
            }
        }
        return rs1;
    }

    /**
     * Returns the first match in iteration order, or null if nothing matches, so a matching null
     * element looks the same as no match.
     */
    public static Object findFirst(Collection<?> collection, Predicate predicate) {
        for (Object it : collection) {
            if (predicate.test(it)) {
                return it;
            }
        }
        return null;
    }

    public static abstract class Predicate {
        public abstract boolean test(Object any);
    }
}
