/*
 * Turns raw bytes into a CartItem through CartItem.fromBytes, and reports a null result as a
 * checked IOException.
 */
package app.content;

import encoding.CartItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ContentParser {
    private static Set emptySet = Collections.unmodifiableSet(new HashSet());
    private static List emptyList = Collections.unmodifiableList(new ArrayList());

    static CartItem parseBytes(byte[] bs) throws IOException {
        CartItem object = CartItem.fromBytes(bs);
        // Callers never receive null: a null from fromBytes always becomes an exception with the
        // message "no content found".
        if (object == null) {
            throw new IOException("no content found");
        } else {
            return object;
        }
    }
}
