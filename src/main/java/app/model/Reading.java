/*
 * Holds one reading row: an id, an active flag, a value and a peak value, a count, an optional
 * offset, a ratio and a link to a Supplier stored under contract. It implements only its proxy
 * interface, so it has no accept method and keeps RealmObject's equals and hashCode. Setters
 * forward to realmSet$ methods, and getOffset2 replaces a missing offset with a default.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.ReadingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Reading extends RealmObject implements ReadingRealmProxyInterface {

    private int id;

    private boolean active;

    private double value;

    private double peakValue;

    private int count;

    /**
     * offset is the only boxed number here, so it alone can be null; value, peakValue, ratio and
     * count start at 0 on a fresh instance.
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
        return realmGet$value();
    }

    @Override
    public double realmGet$value() {

        return this.value;
    }

    @Override
    public double realmGet$peakValue() {

        return this.peakValue;
    }

    @Override
    public void realmSet$value(double value) {

        this.value = value;
    }

    @Override
    public void realmSet$active(boolean active) {

        this.active = active;
    }

    @Override
    public void realmSet$contract(Supplier zone) {

        this.contract = zone;
    }

    @Override
    public boolean realmGet$active() {

        return active;
    }

    @Override
    public int realmGet$id() {

        return id;
    }

    @Override
    public int realmGet$count() {

        return count;
    }

    @Override
    public void realmSet$offset(Double offset) {
        this.offset = offset;
    }

    @Override
    public Double realmGet$offset() {

        return this.offset;
    }

    @Override
    public Supplier realmGet$contract() {

        return contract;
    }

    @Override
    public double realmGet$ratio() {

        return this.ratio;
    }

    /**
     * realmSet$peakValue writes peakValue, not value; nothing here keeps peakValue at or above value.
     */
    @Override
    public void realmSet$peakValue(double value) {

        this.peakValue = value;
    }

    @Override
    public void realmSet$count(int value) {

        this.count = value;
    }

    @Override
    public void realmSet$ratio(double value) {

        this.ratio = value;
    }

    // An unset offset falls back to 7.
    public double getOffset2() {
        // A stored offset is returned as is; for example, a stored 1.5 reads back as 1.5.
        return realmGet$offset() != null ? realmGet$offset().doubleValue() : 7.;
    }

    public void setActive3(boolean active) {

        realmSet$active(active);
    }

    public void setPeakValue(double value) {

        realmSet$peakValue(value);
    }

    public void setValue(double value) {

        realmSet$value(value);
    }

    public void setCount(int count) {

        realmSet$count(count);
    }

    public void setZone(Supplier zone) {

        // Writes the Supplier into the contract field through realmSet$contract.
        realmSet$contract(zone);
    }

    public void setRatio(double ratio) {

        realmSet$ratio(ratio);
    }

    public void setOffset2(double offset) {
        // The primitive argument is boxed, so this setter cannot set offset back to null. Only
        // realmSet$offset(null) brings back the default that getOffset2 reports.
        realmSet$offset(offset);
    }
}
