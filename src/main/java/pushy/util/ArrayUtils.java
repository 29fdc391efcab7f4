package pushy.util;

import java.util.Arrays;
import java.util.List;

class ArrayUtils {
    /**
     * Convert an array to a list.
     *
     * @param array Input array
     * @param <T>   Type of elements in the input array
     * @return Collection of given array
     */
    static <T> List<T> toList(T[] array) {
        // Returns a fixed-size view backed by the array; add and remove throw.
        return Arrays.asList(array);
    }
}
