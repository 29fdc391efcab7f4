package app.model;

import io.realm.RealmObject;
import io.realm.b0_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Measurement record. Unlike the other models here, it does not implement CompletionCallback, so
 * it has no accept method and no id-based equality.
 */
public class Reading extends RealmObject implements b0_2 {

    private int id;

    private boolean active;

    private double value;

    private double peakValue;

    private int count;

    /**
     * Boxed so that null can mean unset; getOffset2 maps null to 7.
     */
    private Double offset;

    private double ratio;

    private Supplier contract;

    public Reading() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getValue() {
        return A9();
    }

    @Override
    public double A9() {

        return this.value;
    }

    @Override
    public double Jb() {

        return this.peakValue;
    }

    @Override
    public void N3(double value) {

        this.value = value;
    }

    @Override
    public void V5(boolean active) {

        this.active = active;
    }

    @Override
    public void W0(Supplier zone) {

        this.contract = zone;
    }

    @Override
    public boolean W5() {

        return active;
    }

    @Override
    public int a() {

        return id;
    }

    @Override
    public int e8() {

        return count;
    }

    @Override
    public void i3(Double offset) {
        this.offset = offset;
    }

    @Override
    public Double j2() {

        return this.offset;
    }

    @Override
    public Supplier m8() {

        return contract;
    }

    @Override
    public double oa() {

        return this.ratio;
    }

    /**
     * q1 writes peakValue, not value; nothing here keeps peakValue at or above value.
     */
    @Override
    public void q1(double value) {

        this.peakValue = value;
    }

    @Override
    public void v2(int value) {

        this.count = value;
    }

    @Override
    public void v6(double value) {

        this.ratio = value;
    }

    // An unset offset falls back to 7.
    public double getOffset2() {
        return j2() != null ? j2().doubleValue() : 7.;
    }

    public void setActive3(boolean active) {

        V5(active);
    }

    public void setPeakValue(double value) {

        q1(value);
    }

    public void setValue(double value) {

        N3(value);
    }

    public void setCount(int count) {

        v2(count);
    }

    public void setZone(Supplier zone) {

        W0(zone);
    }

    public void setRatio(double ratio) {

        v6(ratio);
    }

    /**
     * Takes a primitive, so this setter never stores null, and afterwards getOffset2's fallback no
     * longer applies.
     */
    public void setOffset2(double offset) {
        i3(offset);
    }
}
