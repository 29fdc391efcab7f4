package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.n3_2;

/**
 * Realm-stored conversion. Equality and hash depend only on id, so two unsaved instances that both
 * still hold id 0 compare equal.
 */
public class UnitConversion extends RealmObject
        implements CompletionCallback, n3_2 {

    private int id;
    private String key;
    private String label;
    private String description;
    private int sortOrder;
    private boolean active;
    private String code;
    private double factor;
    private double offset;
    private Product unitOfMeasure;

    public double getFactor() {
        return bb();
    }

    public String getLabel() {
        return z7();
    }

    public int getId6() {
        return a();
    }

    /**
     * Returns every Device whose unitOfMeasure.id equals this conversion's id.
     */
    public RealmResults<Device> queryMeasures() {
        return RealmService.getInstance().findAllByInt("unitOfMeasure.id", a(), Device.class);
    }

    public String getCode() {
        return d();
    }

    public Product getUnitOfMeasure() {
        return d1();
    }

    public void setOffset(double value) {
        n9(value);
    }

    public void setFactor(double value) {
        Eb(value);
    }

    public void setLabel(String value) {
        A6(value);
    }

    /**
     * Writes the id that equals and hashCode read. Set it before putting the object in a
     * hash-based set or map.
     */
    public void setIdValue(int value) {
        setId(value);
    }

    public void setDescription(String value) {
        j5(value);
    }

    public void setCode(String value) {
        e(value);
    }

    public void setUnitOfMeasure(Product value) {
        S4(value);
    }

    @Override
    public int hashCode() {
        return a();
    }

    @Override
    public boolean equals(Object obj) {
        // Null and anything that is not a UnitConversion fall back to the inherited equality.
        if (obj != null && obj instanceof UnitConversion) {
            return ((UnitConversion)obj).a() == a();
        }

        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        // Passing this with its static type lets Java pick the visit overload for UnitConversion.
        visitor.visit(this);
    }

    //<editor-fold desc="Properties">
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    @Override
    public String z7() {
        return label;
    }

    @Override
    public void A6(String name) {
        label = name;
    }

    @Override
    public Product d1() {
        return unitOfMeasure;
    }

    @Override
    public void S4(Product item2) {
        unitOfMeasure = item2;
    }

    @Override
    public double W2() {
        return offset;
    }

    @Override
    public void n9(double value) {
        offset = value;
    }

    @Override
    public String v7() {
        return description;
    }

    @Override
    public void j5(String value) {
        description = value;
    }

    @Override
    public int a() {
        return id;
    }

    public void setId(int value) {
        id = value;
    }

    @Override
    public double bb() {
        return factor;
    }

    @Override
    public void Eb(double value) {
        factor = value;
    }

    @Override
    public int i() {
        return sortOrder;
    }

    @Override
    public void s(int sort) {
        sortOrder = sort;
    }

    @Override
    public boolean o7() {
        return active;
    }

    @Override
    public void m4(boolean enabled) {
        active = enabled;
    }

    @Override
    public String d() {
        return code;
    }

    @Override
    public void e(String value) {
        code = value;
    }
    //</editor-fold>

    //<editor-fold desc="Realm Properties">
    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
    //</editor-fold>
}
