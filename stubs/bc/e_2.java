// Stand-in for the OnBarcode SDK's font (obfuscated name e_2): family name, Typeface style, size.
package bc;

public class e_2 {
    final String name;
    final int style;
    final int size;

    public e_2(String name, int style, int size) {
        this.name = name;
        this.style = style;
        this.size = size;
    }
}
