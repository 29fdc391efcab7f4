// Stand-in for the OnBarcode Android barcode SDK (vendor jar, not served by any registry), under
// the obfuscated names BarcodeRenderer uses: the symbol classes g_2 (Code 128), h_2 (Code 39),
// i_2 (EAN-13), j_2 (EAN-8), l_2 (Interleaved 2 of 5) and m_2 (UPC-A) share this base, with
// e_2 (font) and d_2 (colour). The bars come from ZXing's writers; this class draws them.
package bc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.google.zxing.oned.OneDimensionalCodeWriter;

public abstract class LinearBarcode {
    String data = "";
    float barcodeWidth;
    float barcodeHeight;
    int leftMargin;
    int topMargin;
    float moduleWidth = 1f;
    float barHeight;
    float sideMargin;
    int resolution = 72;
    boolean showText = true;
    e_2 font = new e_2("", Typeface.NORMAL, 12);
    float textMargin;
    d_2 barColor = d_2.b;
    d_2 textColor = d_2.b;
    d_2 backColor = d_2.f;
    boolean option;
    boolean checksum;

    abstract OneDimensionalCodeWriter writer();

    /** The text the writer encodes. */
    String encoded() { return data; }

    /** Option flag of the symbol (wide aperture / auto size). */
    public void h(boolean value) { option = value; }
    public void n(String value) { data = value == null ? "" : value; }
    /** Adds the check character. */
    public void t(boolean value) { checksum = value; }
    public void p(boolean value) { checksum = value; }
    public void l(float value) { barcodeWidth = value; }
    public void k(float value) { barcodeHeight = value; }
    public void j(int value) { topMargin = value; }
    public void r(int value) { leftMargin = value; }
    /** Narrowest bar width, in dots. */
    public void z(float value) { moduleWidth = value; }
    /** Bar height, in dots. */
    public void A(float value) { barHeight = value; }
    /** Quiet zone on each side, in modules. */
    public void m(float value) { sideMargin = value; }
    /** Dots per inch. */
    public void q(int value) { resolution = value; }
    public void v(boolean value) { showText = value; }
    public void x(e_2 value) { font = value; }
    /** Gap between bars and text, in dots. */
    public void y(float value) { textMargin = value; }
    public void w(d_2 value) { barColor = value; }
    public void o(d_2 value) { textColor = value; }
    public void i(d_2 value) { backColor = value; }
    public String g() { return data; }

    /**
     * Draws the symbol inside the canvas less the given padding (left, top, right, bottom): bars
     * stretched to the width, the text under them when shown.
     */
    public void e(Canvas canvas, RectF padding) {
        boolean[] modules = writer().encode(encoded());
        float left = padding.left + leftMargin;
        float top = padding.top + topMargin;
        float width = canvas.getWidth() - padding.left - padding.right - leftMargin;
        float height = canvas.getHeight() - padding.top - padding.bottom - topMargin;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backColor.color);
        canvas.drawRect(left, top, left + width, top + height, paint);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTypeface(Typeface.create(font.name, font.style));
        text.setTextSize(font.size);
        text.setColor(textColor.color);
        text.setTextAlign(Paint.Align.CENTER);
        float textHeight = showText ? text.getFontSpacing() + textMargin : 0f;

        float bars = height - textHeight;
        if (barHeight > 0 && barHeight < bars) {
            bars = barHeight;
        }
        float module = width / (modules.length + 2 * sideMargin);
        paint.setColor(barColor.color);
        float x = left + sideMargin * module;
        for (boolean dark : modules) {
            if (dark) {
                canvas.drawRect(x, top, x + module, top + bars, paint);
            }
            x += module;
        }
        if (showText) {
            canvas.drawText(data, left + width / 2f, top + bars + textMargin - text.ascent(), text);
        }
    }
}
