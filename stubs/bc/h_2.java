// Stand-in for the OnBarcode SDK's Code 39 symbol (obfuscated name h_2); see LinearBarcode. E/D
// set the wide-to-narrow ratio and the gap between characters, B/C read them back.
package bc;

import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.OneDimensionalCodeWriter;

public class h_2 extends LinearBarcode {
    float wideRatio = 3f;
    float gap = 1f;
    boolean extension;

    public void E(float value) { wideRatio = value; }
    public void D(float value) { gap = value; }
    public void F(boolean value) { extension = value; }
    public float B() { return wideRatio; }
    public float C() { return gap; }

    @Override
    OneDimensionalCodeWriter writer() {
        return new Code39Writer();
    }
}
