// Stand-in for the OnBarcode SDK's Interleaved 2 of 5 symbol (obfuscated name l_2); see
// LinearBarcode. B sets the wide-to-narrow ratio.
package bc;

import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.OneDimensionalCodeWriter;

public class l_2 extends LinearBarcode {
    float wideRatio = 3f;

    public void B(float value) { wideRatio = value; }

    @Override
    OneDimensionalCodeWriter writer() {
        return new ITFWriter();
    }
}
