/*
 * Holds a device record with references to UnitConversion and TaxRate objects and two integer ids,
 * slot and productId, which findById and findInfo resolve through the RealmService singleton into
 * a Device and a Product3. Several public names differ from the fields they touch: getVersion and
 * setVersion use type, getOwner and setOwner use unitOfMeasure, setRevision writes productId, and
 * setTimestampValue writes timestamp. Identity is code, returned by a() and compared in equals and
 * hashCode.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.DeviceRealmProxyInterface;

public class Device extends RealmObject implements CompletionCallback, DeviceRealmProxyInterface {
    private int code;
    private boolean synced;
    private String serial;
    private String name;
    private long timestamp;
    private String type;
    private double weight;
    private String model;
    /**
     * Written by setRevision and read by findInfo as the id of a Product3.
     */
    private int productId;
    /**
     * The owner reference; getOwner and setOwner use this field, while backupOwner is a separate
     * reference.
     */
    private UnitConversion unitOfMeasure;
    private UnitConversion backupOwner;
    private TaxRate location;
    private TaxRate backupLocation;
    /**
     * Used by findById as the id of another Device; setSlot is its only public writer.
     */
    private int slot;
    /**
     * Boxed Boolean, so getActive can return null when unset, unlike the primitive enabled flag.
     */
    private Boolean active;
    private boolean enabled;

    public Device() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Looks up the device whose id equals this device's slot.
    public Device findById() {
        return RealmService.getInstance().findFirstByInt("id", realmGet$slot(), Device.class);
    }

    public TaxRate getLocation() {
        return realmGet$location();
    }

    public TaxRate getBackupLocation() {
        return realmGet$backupLocation();
    }

    public String getModel() {
        return realmGet$model();
    }

    public String getSerial() {
        return realmGet$serial();
    }

    public int getCode() {
        return a();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    // Looks up the product whose id equals this device's revision.
    public Product3 findInfo() {
        return RealmService.getInstance().findFirstByInt("id", realmGet$productId(), Product3.class);
    }

    /**
     * Returns the type field; setVersion writes the same field.
     */
    public String getVersion() {
        return realmGet$type();
    }

    /**
     * Returns unitOfMeasure, not backupOwner.
     */
    public UnitConversion getOwner() {
        return realmGet$unitOfMeasure();
    }

    /**
     * Callers must handle null before unboxing this result.
     */
    public Boolean getActive() {
        return realmGet$active();
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public boolean isSynced() {
        return realmGet$synced();
    }

    public void setSlot(int slot) {
        realmSet$slot(slot);
    }

    public void setLocation(TaxRate location) {
        realmSet$location(location);
    }

    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    /**
     * No public getter pairs with this setter; reads go through realmGet$backupOwner.
     */
    public void setBackupOwner(UnitConversion backupOwner) {
        realmSet$backupOwner(backupOwner);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Device) {
            // Two devices are equal when their code values match; for example, code 5 against code
            // 5 is equal whatever the serials are.
            return ((Device)obj).a() == this.a();
        }
        return super.equals(obj);
    }

    public void setBackupLocation(TaxRate backupLocation) {
        realmSet$backupLocation(backupLocation);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    public void setSynced(boolean synced) {
        realmSet$synced(synced);
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public int hashCode() {
        // Matches equals: code 5 hashes to 5.
        return a();
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public void setSerial(String serial) {
        realmSet$serial(serial);
    }

    /**
     * Delegates to setCode, so both names change the identity value; changing it on an object
     * already stored in a hash-based collection leaves it under its old hash bucket.
     */
    public void setCodeValue(int code) {
        setCode(code);
    }

    public void setTimestampValue(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    /**
     * Writes productId, the value findInfo later looks up.
     */
    public void setRevision(int revision) {
        realmSet$productId(revision);
    }

    public void setVersion(String version) {
        realmSet$type(version);
    }

    public void setOwner(UnitConversion owner) {
        realmSet$unitOfMeasure(owner);
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    public void setWeight(double weight) {
        realmSet$weight(weight);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public double realmGet$weight() {
        return weight;
    }

    @Override
    public UnitConversion realmGet$backupOwner() {
        return backupOwner;
    }

    @Override
    public void realmSet$unitOfMeasure(UnitConversion owner) {
        this.unitOfMeasure = owner;
    }

    @Override
    public void realmSet$serial(String serial) {
        this.serial = serial;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public TaxRate realmGet$backupLocation() {
        return backupLocation;
    }

    @Override
    public void realmSet$backupLocation(TaxRate backupLocation) {
        this.backupLocation = backupLocation;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public void realmSet$weight(double weight) {
        this.weight = weight;
    }

    @Override
    public void realmSet$backupOwner(UnitConversion backupOwner) {
        this.backupOwner = backupOwner;
    }

    @Override
    public UnitConversion realmGet$unitOfMeasure() {
        return unitOfMeasure;
    }

    @Override
    public boolean realmGet$synced() {
        return synced;
    }

    /**
     * Returns code; getCode, equals and hashCode all go through this.
     */
    @Override
    public int a() {
        return code;
    }

    @Override
    public String realmGet$serial() {
        return serial;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$type(String version) {
        this.type = version;
    }

    @Override
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$active(Boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$slot(int slot) {
        this.slot = slot;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public void realmSet$synced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public void realmSet$location(TaxRate location) {
        this.location = location;
    }

    @Override
    public int realmGet$slot() {
        return slot;
    }

    @Override
    public void realmSet$productId(int revision) {
        this.productId = revision;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public TaxRate realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
