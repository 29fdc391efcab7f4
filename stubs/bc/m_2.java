// Stand-in for the OnBarcode SDK's UPC-A symbol (obfuscated name m_2); see LinearBarcode. A UPC-A
// code is the EAN-13 code with a leading 0, which is how its bars are made here.
package bc;

import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.OneDimensionalCodeWriter;

public class m_2 extends LinearBarcode {
    @Override
    OneDimensionalCodeWriter writer() {
        return new EAN13Writer();
    }

    @Override
    String encoded() {
        return "0" + data;
    }
}
