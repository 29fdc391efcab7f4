package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u1_2;

/**
 * Identity for equals and hashCode is the code field alone; every other field is ignored.
 */
public class Device extends RealmObject implements CompletionCallback, u1_2 {
    private int code;
    private boolean synced;
    private String serial;
    private String name;
    private long timestamp;
    private String type;
    private double weight;
    private String model;
    private int productId;
    private UnitConversion unitOfMeasure;
    private UnitConversion backupOwner;
    private TaxRate location;
    private TaxRate backupLocation;
    private int slot;
    private Boolean active;
    private boolean enabled;

    public Device() {
        // Only a proxy subclass gets its object context injected here; a plain instance made with
        // new skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Looks up the device whose id equals this device's slot.
    public Device findById() {
        return RealmService.getInstance().findFirstByInt("id", ib(), Device.class);
    }

    public TaxRate getLocation() {
        // Public accessors go through the overridable methods instead of the fields, so a subclass
        // that overrides them supplies the value.
        return t5();
    }

    public TaxRate getBackupLocation() {
        return K5();
    }

    public String getModel() {
        return g0();
    }

    public String getSerial() {
        return a0();
    }

    public int getCode() {
        return a();
    }

    public long getTimestamp() {
        return g();
    }

    // Looks up the product whose id equals this device's revision.
    public Product3 findInfo() {
        return RealmService.getInstance().findFirstByInt("id", f(), Product3.class);
    }

    public String getVersion() {
        return d();
    }

    public UnitConversion getOwner() {
        return Oa();
    }

    public Boolean getActive() {
        // May return null, unlike isEnabled, because active is stored boxed.
        return d0();
    }

    public boolean isEnabled() {
        return r4();
    }

    public boolean isSynced() {
        return Q2();
    }

    public void setSlot(int slot) {
        f8(slot);
    }

    public void setLocation(TaxRate location) {
        g4(location);
    }

    public void setEnabled(boolean enabled) {
        J8(enabled);
    }

    public void setBackupOwner(UnitConversion backupOwner) {
        O0(backupOwner);
    }

    @Override
    public boolean equals(Object obj) {
        // Two devices with the same code are equal even when every other field differs.
        if (obj != null && obj instanceof Device) {
            return ((Device)obj).a() == this.a();
        }
        // Anything that is not a Device falls back to the superclass comparison.
        return super.equals(obj);
    }

    public void setBackupLocation(TaxRate backupLocation) {
        K9(backupLocation);
    }

    @Override
    public void accept(EventVisitor visitor) {
        // Double dispatch: the visitor reaches its device handler without an instanceof check.
        visitor.visit(this);
    }

    public void setSynced(boolean synced) {
        g1(synced);
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal codes give equal hashes. Changing the code while the
        // device sits in a hash-based collection leaves it unreachable there.
        return a();
    }

    public void setModel(String model) {
        L(model);
    }

    public void setSerial(String serial) {
        J(serial);
    }

    public void setCodeValue(int code) {
        // Same effect as setCode, which assigns the field directly.
        setCode(code);
    }

    public void setTimestampValue(long timestamp) {
        x(timestamp);
    }

    public void setRevision(int revision) {
        j(revision);
    }

    public void setVersion(String version) {
        e(version);
    }

    public void setOwner(UnitConversion owner) {
        G4(owner);
    }

    public void setActive(Boolean active) {
        // Null is a valid value here and is stored as given.
        f0(active);
    }

    public void setWeight(double weight) {
        L5(weight);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public double Ba() {
        return weight;
    }

    @Override
    public UnitConversion F9() {
        return backupOwner;
    }

    @Override
    public void G4(UnitConversion owner) {
        this.unitOfMeasure = owner;
    }

    @Override
    public void J(String serial) {
        this.serial = serial;
    }

    @Override
    public void J8(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public TaxRate K5() {
        return backupLocation;
    }

    @Override
    public void K9(TaxRate backupLocation) {
        this.backupLocation = backupLocation;
    }

    @Override
    public void L(String model) {
        this.model = model;
    }

    @Override
    public void L5(double weight) {
        this.weight = weight;
    }

    @Override
    public void O0(UnitConversion backupOwner) {
        this.backupOwner = backupOwner;
    }

    @Override
    public UnitConversion Oa() {
        return unitOfMeasure;
    }

    @Override
    public boolean Q2() {
        return synced;
    }

    @Override
    public int a() {
        return code;
    }

    @Override
    public String a0() {
        return serial;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String d() {
        return type;
    }

    @Override
    public Boolean d0() {
        return active;
    }

    @Override
    public void e(String version) {
        this.type = version;
    }

    @Override
    public int f() {
        return productId;
    }

    @Override
    public void f0(Boolean active) {
        this.active = active;
    }

    @Override
    public void f8(int slot) {
        this.slot = slot;
    }

    @Override
    public long g() {
        return timestamp;
    }

    @Override
    public String g0() {
        return model;
    }

    @Override
    public void g1(boolean synced) {
        this.synced = synced;
    }

    @Override
    public void g4(TaxRate location) {
        this.location = location;
    }

    @Override
    public int ib() {
        return slot;
    }

    @Override
    public void j(int revision) {
        this.productId = revision;
    }

    @Override
    public boolean r4() {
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
    public TaxRate t5() {
        return location;
    }

    @Override
    public void x(long timestamp) {
        this.timestamp = timestamp;
    }
}
