/*
 * Converts between strings and single-byte codes through two static tables that the static
 * initializer fills once: an array from code to character and a map from character to code. Every
 * code first maps to the char of the same value, and then selected codes are overridden.
 * registerMapping keeps both tables in step. encode looks up each char in the map and writes one
 * byte per char. decode indexes the array with each unsigned byte, so output length always equals
 * input length.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Single-byte character table: maps byte codes to characters and back.
 */
final class CharTableCodec {

    /**
     * Indexed by the unsigned byte value 0 to 255; each slot holds a char widened to int.
     */
    private final static int[] codeToChar = new int[256];
    private static final Map<Character, Integer> charToCode = new HashMap<Character, Integer>(256);

    static {

        // Runs before the overrides, so each later registerMapping call finds the identity char in
        // its slot and can drop that char's reverse entry. For example, after 0x18 becomes '˘',
        // char 0x18 has no code and encodes to 0.
        for (int i = 0; i < 256; i++) {
            registerMapping(i, (char)i);
        }
        registerMapping(0x18, '˘');
        registerMapping(0x19, 'ˇ');
        registerMapping(0x1a, 'ˆ');
        registerMapping(0x1b, '˙');
        registerMapping(0x1c, '˝');
        registerMapping(0x1d, '˛');
        registerMapping(0x1e, '˚');
        registerMapping(0x1f, '˜');
        registerMapping(0x7f, '\ufffd');
        registerMapping(0x80, '•');
        registerMapping(0x81, '†');
        registerMapping(0x82, '‡');
        registerMapping(0x83, '…');
        registerMapping(0x84, '—');
        registerMapping(0x85, '–');
        registerMapping(0x86, 'ƒ');
        registerMapping(0x87, '⁄');
        registerMapping(0x88, '‹');
        registerMapping(0x89, '›');
        registerMapping(0x8a, '−');
        registerMapping(0x8b, '‰');
        registerMapping(0x8c, '„');
        registerMapping(0x8d, '“');
        registerMapping(0x8e, '”');
        registerMapping(0x8f, '‘');
        registerMapping(0x90, '’');
        registerMapping(0x91, '‚');
        registerMapping(0x92, '™');
        registerMapping(0x93, 'ﬁ');
        registerMapping(0x94, 'ﬂ');
        registerMapping(0x95, 'Ł');
        registerMapping(0x96, 'Œ');
        registerMapping(0x97, 'Š');
        registerMapping(0x98, 'Ÿ');
        registerMapping(0x99, 'Ž');
        registerMapping(0x9a, 'ı');
        registerMapping(0x9b, 'ł');
        registerMapping(0x9c, 'œ');
        registerMapping(0x9d, 'š');
        registerMapping(0x9e, 'ž');
        registerMapping(0x9f, '\ufffd');
        registerMapping(0xa0, '€');
    }

    /**
     * True for each registered character and for every char from 0 to 255 whose code was not remapped.
     */
    public static boolean isEncodable(char c) {
        return charToCode.containsKey(Character.valueOf(c));
    }

    /**
     * Throws NullPointerException for a null string. A surrogate pair gives two bytes of 0, since
     * no surrogate char is registered.
     */
    public static byte[] encode(String s) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (char c : s.toCharArray()) {
            final Integer code = charToCode.get(c);
            // characters without a code are written as 0
            if (code == null) {
                out.write(0);
            } else {
                out.write(code);
            }
        }
        return out.toByteArray();
    }


    /**
     * Points code at ch in both directions. The old char in the slot loses its reverse entry only
     * if that entry still names this code, so a char already claimed by another code keeps that
     * code.
     */
    private static void registerMapping(int code, char ch) {
        final Character previous = Character.valueOf((char) codeToChar[code]);
        if (Integer.valueOf(code).equals(charToCode.get(previous))) {
            charToCode.remove(previous);
        }
        codeToChar[code] = ch;
        // Overwrites any earlier code for ch.
        charToCode.put(Character.valueOf(ch), code);
    }

    public static String decode(byte[] bytes) {
        final StringBuilder b = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking turns the signed byte into 0 to 255: (byte)0x80 is -128, becomes 128 and
            // decodes to '•'.
            int i = aByte & 0xff;
            if (i >= codeToChar.length) {
                b.append('?');
            } else {
                b.append((char) codeToChar[i]);
            }
        }
        return b.toString();
    }
}
