// Stand-in for the OnBarcode SDK's EAN-8 symbol (obfuscated name j_2); see LinearBarcode.
package bc;

import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.EAN8Writer;

public class j_2 extends LinearBarcode {
    @Override
    OneDimensionalCodeWriter writer() {
        return new EAN8Writer();
    }
}
