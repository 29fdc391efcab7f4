/*
 * Orders store names in natural order, so numbers inside names compare by value instead of
 * character by character; getAuthorizedStores sorts with it.
 */
package app.accounts;

import app.model.Store2;

import java.util.Comparator;

public class StoreNameComparator implements Comparator<Store2> {

    @Override
    public int compare(Store2 store1, Store2 store2) {
        String name1 = store1.fetchName();
        String name2 = store2.fetchName();

        int s1len = name1.length();
        int s1offset = 0;
        int s2offset = 0;
        int s2len = name2.length();
        // Both names are split into matching runs of digits and non-digits, and the runs are
        // compared pair by pair.
        while (s1offset < s1len && s2offset < s2len) {
            String s1token = readToken(name1, s1len, s1offset);
            s1offset += s1token.length();
            String s2token = readToken(name2, s2len, s2offset);
            s2offset += s2token.length();
            int result;
            if (isDigit(s1token.charAt(0)) && isDigit(s2token.charAt(0))) {
                // A longer digit run is the bigger number, and runs of equal length compare digit
                // by digit. For example, "Store 9" comes before "Store 10", because the run "9" is
                // one character and the run "10" is two.
                int s1value = s1token.length();
                int s2value = s2token.length();
                result = s1value - s2value;
                if (result == 0) {
                    for (int i = 0; i < s1value; i++) {
                        result = s1token.charAt(i) - s2token.charAt(i);
                        if (result != 0) {
                            return result;
                        }
                    }
                }
            } else {
                result = s1token.compareToIgnoreCase(s2token);
            }
            if (result != 0) {
                return result;
            }
        }
        // When every compared run is equal, the shorter name sorts first.
        return s1len - s2len;
    }

    private final boolean isDigit(char ch) {
        // Accepts only the ASCII digits '0' to '9'.
        return ch >= 48 && ch <= 57;
    }

    /**
     * Return the next sequence of characters that are either all digits
     * or all non-digits, depending on the character at the given offset.
     */

    private final String readToken(String str, int slen, int offset) {
        StringBuilder token = new StringBuilder();
        // The first character sets whether the run is digits, and the run ends at the first
        // character of the other kind.
        char c = str.charAt(offset);
        token.append(c);
        offset++;
        boolean digit = isDigit(c);
        for (int endOffset = offset; endOffset < slen; endOffset++) {
            c = str.charAt(endOffset);
            if (isDigit(c) != digit) {
                break;
            }
            token.append(c);
        }
        return token.toString();
    }
}
