/*
 * Describes a unit conversion as a Realm object with a factor, an offset, a code, a label, a key
 * and a link to a Product. queryMeasures asks RealmService for every Device whose
 * "unitOfMeasure.id" field equals this conversion's id. The id, set through setIdValue or setId,
 * is the only input to equals and hashCode. sortOrder and active can be reached only through their
 * realmGet$/realmSet$ accessors.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.UnitConversionRealmProxyInterface;

public class UnitConversion extends RealmObject
        implements CompletionCallback, UnitConversionRealmProxyInterface {

    private int id;
    private String key;
    private String label;
    private String description;
    private int sortOrder;
    private boolean active;
    private String code;
    private double factor;
    private double offset;
    /**
     * Linked Product, which getUnitOfMeasure and setUnitOfMeasure expose through the realm
     * accessors.
     */
    private Product unitOfMeasure;

    public double getFactor() {
        return realmGet$factor();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public int getId6() {
        return realmGet$id();
    }

    /**
     * Compares the Device path "unitOfMeasure.id" with this object's own id. The result is a
     * RealmResults from findAllByInt, whereas Supplier.getContracts gets a List from
     * findAllCopyByInt.
     */
    public RealmResults<Device> queryMeasures() {
        return RealmService.getInstance().findAllByInt("unitOfMeasure.id", realmGet$id(), Device.class);
    }

    public String getCode() {
        return realmGet$code();
    }

    public Product getUnitOfMeasure() {
        return realmGet$unitOfMeasure();
    }

    /**
     * offset has no public getter here, so reading it back means calling realmGet$offset.
     */
    public void setOffset(double value) {
        realmSet$offset(value);
    }

    public void setFactor(double value) {
        realmSet$factor(value);
    }

    public void setLabel(String value) {
        realmSet$label(value);
    }

    /**
     * Same effect as setId, which assigns the field directly with no realm setter.
     */
    public void setIdValue(int value) {
        setId(value);
    }

    public void setDescription(String value) {
        realmSet$description(value);
    }

    public void setCode(String value) {
        realmSet$code(value);
    }

    public void setUnitOfMeasure(Product value) {
        realmSet$unitOfMeasure(value);
    }

    @Override
    public int hashCode() {
        return realmGet$id();
    }

    /**
     * Conversions with equal ids are equal whatever their factor, offset or code. Null and other
     * types use the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof UnitConversion) {
            return ((UnitConversion)obj).realmGet$id() == realmGet$id();
        }

        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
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
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String name) {
        label = name;
    }

    @Override
    public Product realmGet$unitOfMeasure() {
        return unitOfMeasure;
    }

    @Override
    public void realmSet$unitOfMeasure(Product item2) {
        unitOfMeasure = item2;
    }

    @Override
    public double realmGet$offset() {
        return offset;
    }

    @Override
    public void realmSet$offset(double value) {
        offset = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    /**
     * Direct assignment; setIdValue calls this.
     */
    public void setId(int value) {
        id = value;
    }

    @Override
    public double realmGet$factor() {
        return factor;
    }

    @Override
    public void realmSet$factor(double value) {
        factor = value;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$sortOrder(int sort) {
        sortOrder = sort;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean enabled) {
        active = enabled;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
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
