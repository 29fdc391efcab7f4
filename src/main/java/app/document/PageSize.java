/*
 * Stores a rectangle as a four-entry ElementArray of x1, y1, x2, y2, exposed as the holder's
 * document. The constructors build that array from a size, from two corners, or from an existing
 * array whose corners they put in order. The getters and setters read and replace single entries
 * by index.
 */
package app.document;

import app.codec.DocumentElement;
import app.codec.EighthNode;
import app.codec.ElementArray;
import app.codec.RealElement;

public class PageSize implements DocumentHolder{

    /**
     * Sizes are in points at 72 per inch, so LETTER is 8.5 × 72 = 612 wide. These shared instances
     * can be changed through the setters, and any change reaches every user of the constant.
     */
    public static final PageSize LETTER = new PageSize(612.0F, 792.0F);
    public static final PageSize LEGAL = new PageSize(612.0F, 1008.0F);

    public static final PageSize A0 = new PageSize(2383.937F, 3370.3938F);
    public static final PageSize A1 = new PageSize(1683.7795F, 2383.937F);
    public static final PageSize A2 = new PageSize(1190.5513F, 1683.7795F);
    public static final PageSize A3 = new PageSize(841.8898F, 1190.5513F);
    public static final PageSize A4 = new PageSize(595.27563F, 841.8898F);
    public static final PageSize A5 = new PageSize(419.52756F, 595.27563F);
    public static final PageSize A6 = new PageSize(297.63782F, 419.52756F);

    /**
     * Always holds exactly four entries in the order x1, y1, x2, y2, which the getters and setters
     * address by index 0 to 3.
     */
    private final ElementArray rect;

    public ElementArray getRect() {
        return rect;
    }

    public float getX1() {
        return ((RealElement) rect.getObject(0)).floatValue();
    }

    public float getY1() {
        return ((RealElement) rect.getObject(1)).floatValue();
    }

    public float getX2() {
        return ((RealElement) rect.getObject(2)).floatValue();
    }

    public float getY2() {
        return ((RealElement) rect.getObject(3)).floatValue();
    }

    /**
     * Returns the live array, so changes made through it also change this page size.
     */
    @Override
    public DocumentElement getDocument() {
        return rect;
    }

    /**
     * Each setter replaces one entry without reordering, so x1 can end up larger than x2.
     */
    public void setX1(float x) {
        rect.set(0, new EighthNode(x));
    }

    public void setY1(float y) {
        rect.set(1, new EighthNode(y));
    }

    public void setX2(float x) {
        rect.set(2, new EighthNode(x));
    }

    public void setY2(float y) {
        rect.set(3, new EighthNode(y));
    }

    @Override
    public String toString() {
        return  "[" + getX1() + "," + getY1() + "," + getX2() + "," + getY2() + "]";
    }

    /**
     * For example, PageSize(612, 792) gives [0,0,612,792].
     */
    public PageSize(float width, float height){
        this(0,0,width, height);
    }

    // The last two arguments are added to the first two to give the opposite corner.
    public PageSize(float x1, float y1, float x2, float y2) {
        // For example, PageSize(10, 20, 100, 50) gives [10,20,110,70].
        rect = new ElementArray();
        rect.add(new EighthNode(x1));
        rect.add(new EighthNode(y1));
        rect.add(new EighthNode(x2+x1));
        rect.add(new EighthNode(y2+y1));
    }

    // Orders the corners so that the smaller coordinates come first.
    public PageSize(ElementArray array) {
        // The array must hold at least four numbers. For example, [100,50,10,20] becomes
        // [10,20,100,50].
        final float[] source = array.toFloatArray();
        rect = new ElementArray();
        rect.add(new EighthNode(Math.min(source[0], source[2])));
        rect.add(new EighthNode(Math.min(source[1], source[3])));
        rect.add(new EighthNode(Math.max(source[0], source[2])));
        rect.add(new EighthNode(Math.max(source[1], source[3])));
    }
    /**
     * An all-zero rectangle.
     */
    public PageSize() {
        this(0,0,0,0);
    }
}
