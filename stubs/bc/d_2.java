// Stand-in for the OnBarcode SDK's colour (obfuscated name d_2): b is black, f is white.
package bc;

public class d_2 {
    public static final d_2 b = new d_2(0xFF000000);
    public static final d_2 f = new d_2(0xFFFFFFFF);

    final int color;

    public d_2(int color) {
        this.color = color;
    }
}
