/*
 * Holds a tax rate as a Realm object with an id, code, label, rate, amount and a productMeasureId
 * field. setIdValue and setId both set the id, and the id alone drives equals and hashCode. The
 * other setters write their fields through realmSet$ accessors, and the getters read them through
 * realmGet$ accessors.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.TaxRateRealmProxyInterface;

public class TaxRate extends RealmObject
        implements CompletionCallback, TaxRateRealmProxyInterface {

    private int id;
    private String code;
    private String label;
    private double rate;
    private double amount;
    private int productMeasureId;

    public int getId() {
        return realmGet$id();
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public double getRate() {
        return realmGet$rate();
    }

    public String getCode() {
        return realmGet$code();
    }

    /**
     * Forwards to setId, which assigns the field directly because there is no realmSet$id here.
     */
    public void setIdValue(int value) {
        setId(value);
    }

    /**
     * Despite its own name, this stores the value in productMeasureId. The only reader of that
     * field in this class is realmGet$productMeasureId.
     */
    public void setSortIndex(int value) {
        realmSet$productMeasureId(value);
    }

    public void setAmount(double value) {
        realmSet$amount(value);
    }

    public void setLabel(String value) {
        realmSet$label(value);
    }

    public void setRate(double value) {
        realmSet$rate(value);
    }

    public void setCode(String value) {
        realmSet$code(value);
    }

    /**
     * Rates with equal ids compare equal even when their codes, rates or amounts differ. Null and
     * other types go to the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof TaxRate) {
            return ((TaxRate)obj).realmGet$id() == realmGet$id();
        }

        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Uses the id alone, matching equals, so rates that differ only in rate or amount hash the
     * same.
     */
    @Override
    public int hashCode() {
        return realmGet$id();
    }

    //region Properties
    @Override
    public double realmGet$rate() {
        return rate;
    }

    @Override
    public void realmSet$rate(double value) {
        rate = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$productMeasureId() {
        return productMeasureId;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$label(String text) {
        label = text;
    }

    @Override
    public void realmSet$code(String text) {
        code = text;
    }

    @Override
    public void realmSet$productMeasureId(int value) {
        productMeasureId = value;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(double value) {
        amount = value;
    }
    //endregion
}
