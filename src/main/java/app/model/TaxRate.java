package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.m0_2;

/**
 * Equality and hash use id only. Set it before adding the rate to a hash-based set or map, since a
 * later change moves its bucket.
 */
public class TaxRate extends RealmObject
        implements CompletionCallback, m0_2 {

    private int id;
    private String code;
    private String label;
    private double rate;
    private double amount;
    private int productMeasureId;

    public int getId() {
        return a();
    }

    public double getAmount() {
        return l3();
    }

    public String getLabel() {
        return Z1();
    }

    public double getRate() {
        return B2();
    }

    public String getCode() {
        return R6();
    }

    /**
     * Same as setId. Both write the field read by equals and hashCode.
     */
    public void setIdValue(int value) {
        setId(value);
    }

    public void setSortIndex(int value) {
        i0(value);
    }

    public void setAmount(double value) {
        n6(value);
    }

    public void setLabel(String value) {
        d7(value);
    }

    public void setRate(double value) {
        M4(value);
    }

    public void setCode(String value) {
        g2(value);
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects that are not a TaxRate fall back to the inherited equality.
        if (obj != null && obj instanceof TaxRate) {
            return ((TaxRate)obj).a() == a();
        }

        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return a();
    }

    //region Properties
    @Override
    public double B2() {
        return rate;
    }

    @Override
    public void M4(double value) {
        rate = value;
    }

    @Override
    public String R6() {
        return code;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int Z() {
        return productMeasureId;
    }

    @Override
    public String Z1() {
        return label;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public void d7(String text) {
        label = text;
    }

    @Override
    public void g2(String text) {
        code = text;
    }

    @Override
    public void i0(int value) {
        productMeasureId = value;
    }

    @Override
    public double l3() {
        return amount;
    }

    @Override
    public void n6(double value) {
        amount = value;
    }
    //endregion
}
