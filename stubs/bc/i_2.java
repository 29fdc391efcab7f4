// Stand-in for the OnBarcode SDK's EAN-13 symbol (obfuscated name i_2); see LinearBarcode.
package bc;

import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.EAN13Writer;

public class i_2 extends LinearBarcode {
    @Override
    OneDimensionalCodeWriter writer() {
        return new EAN13Writer();
    }
}
