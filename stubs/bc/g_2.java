// Stand-in for the OnBarcode SDK's Code 128 symbol (obfuscated name g_2); see LinearBarcode.
package bc;

import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.Code128Writer;

public class g_2 extends LinearBarcode {
    @Override
    OneDimensionalCodeWriter writer() {
        return new Code128Writer();
    }
}
