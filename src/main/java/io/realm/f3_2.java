/*
 * Binds a StoreSettings model object to one row of the Realm table named "StoreSettings", so that
 * reads and writes go to the row instead of Java fields. The nested column-info class turns each
 * of the 18 field names into a column index once per schema, and every accessor passes those
 * indexes to Row or Table calls. Getters check that the Realm is still valid and then read the
 * row. Setters either write flagged defaults while the object is still being built, or write
 * directly once it is built. The static helpers move unmanaged objects into a Realm, either
 * through proxy setters (copyOrUpdate, copy, update) or through native table calls (insert,
 * insertOrUpdate), and use a cache so that a linked Store is written once. injectProxyState must
 * run before the constructor body, using the thread-local object context that the caller fills
 * beforehand and clears afterwards.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.Store;
import model.StoreSettings;

/**
 * The class extends the StoreSettings model and overrides its realmGet$ and realmSet$ accessors,
 * so code written against StoreSettings transparently reads and writes the bound row. Implementing
 * RealmObjectProxy exposes the row and Realm through realmGet$proxyState, which the static helpers
 * use to tell managed objects from unmanaged ones.
 */
@SuppressWarnings("all")
public class f3_2 extends StoreSettings
        implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field, resolved by name from the schema, so accessors
     * never look columns up by string at run time. Adding a persisted field means adding a field
     * here, a lookup in the constructor, a line in copy, a name in fieldNames and a property in
     * createExpectedObjectSchemaInfo, all under the same name.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * Index of the integer primary-key column; copyOrUpdate, insert and insertOrUpdate all
         * search this column by the object's id before deciding whether to create a row.
         */
        long idIndex;
        long lastModifiedDateIndex;
        long savedSettingsDataIndex;
        long locationsAllowedFlagsIndex;
        long modifiedIndex;
        long pastWeeksIndex;
        long itemAbnormalQuantityThresholdIndex;
        long acceptAllInvoiceQuantitiesIndex;
        long locallyModifiedGroupsIndex;
        long serverModifiedGroupsIndex;
        long containerBottlesDateIndex;
        long inventoryItemsDateIndex;
        long suggestiveOrderingDateIndex;
        long otherSettingsDateIndex;
        long useSpeechInventoryEntryIndex;
        long showDiscountAlertIndex;
        long caseCountThresholdIndex;
        /**
         * Index of the link column that points at a row of the Store table rather than holding a
         * plain value.
         */
        long storeIndex;

        /**
         * super(18) sizes the column map for exactly the 18 columns added below. Each
         * addColumnDetails call looks the name up in the "StoreSettings" object schema and returns
         * its column index, so every string here must match the name used in
         * createExpectedObjectSchemaInfo and in fieldNames.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreSettings");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.lastModifiedDateIndex = addColumnDetails("lastModifiedDate", objectSchemaInfo);
            this.savedSettingsDataIndex = addColumnDetails("savedSettingsData", objectSchemaInfo);
            this.locationsAllowedFlagsIndex = addColumnDetails("locationsAllowedFlags", objectSchemaInfo);
            this.modifiedIndex = addColumnDetails("modified", objectSchemaInfo);
            this.pastWeeksIndex = addColumnDetails("pastWeeks", objectSchemaInfo);
            this.itemAbnormalQuantityThresholdIndex = addColumnDetails("itemAbnormalQuantityThreshold", objectSchemaInfo);
            this.acceptAllInvoiceQuantitiesIndex = addColumnDetails("acceptAllInvoiceQuantities", objectSchemaInfo);
            this.locallyModifiedGroupsIndex = addColumnDetails("locallyModifiedGroups", objectSchemaInfo);
            this.serverModifiedGroupsIndex = addColumnDetails("serverModifiedGroups", objectSchemaInfo);
            this.containerBottlesDateIndex = addColumnDetails("containerBottlesDate", objectSchemaInfo);
            this.inventoryItemsDateIndex = addColumnDetails("inventoryItemsDate", objectSchemaInfo);
            this.suggestiveOrderingDateIndex = addColumnDetails("suggestiveOrderingDate", objectSchemaInfo);
            this.otherSettingsDateIndex = addColumnDetails("otherSettingsDate", objectSchemaInfo);
            this.useSpeechInventoryEntryIndex = addColumnDetails("useSpeechInventoryEntry", objectSchemaInfo);
            this.showDiscountAlertIndex = addColumnDetails("showDiscountAlert", objectSchemaInfo);
            this.caseCountThresholdIndex = addColumnDetails("caseCountThreshold", objectSchemaInfo);
            this.storeIndex = addColumnDetails("store", objectSchemaInfo);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.lastModifiedDateIndex = src.lastModifiedDateIndex;
            dst.savedSettingsDataIndex = src.savedSettingsDataIndex;
            dst.locationsAllowedFlagsIndex = src.locationsAllowedFlagsIndex;
            dst.modifiedIndex = src.modifiedIndex;
            dst.pastWeeksIndex = src.pastWeeksIndex;
            dst.itemAbnormalQuantityThresholdIndex = src.itemAbnormalQuantityThresholdIndex;
            dst.acceptAllInvoiceQuantitiesIndex = src.acceptAllInvoiceQuantitiesIndex;
            dst.locallyModifiedGroupsIndex = src.locallyModifiedGroupsIndex;
            dst.serverModifiedGroupsIndex = src.serverModifiedGroupsIndex;
            dst.containerBottlesDateIndex = src.containerBottlesDateIndex;
            dst.inventoryItemsDateIndex = src.inventoryItemsDateIndex;
            dst.suggestiveOrderingDateIndex = src.suggestiveOrderingDateIndex;
            dst.otherSettingsDateIndex = src.otherSettingsDateIndex;
            dst.useSpeechInventoryEntryIndex = src.useSpeechInventoryEntryIndex;
            dst.showDiscountAlertIndex = src.showDiscountAlertIndex;
            dst.caseCountThresholdIndex = src.caseCountThresholdIndex;
            dst.storeIndex = src.storeIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo, so the builder runs a single time per class loader.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // Names of the persisted fields, in schema order.
    private static final List<String> fieldNames;

    static {
        // The capacity of 18 matches the field count, and the order below follows the order in
        // which the schema properties are declared.
        List<String> list = new ArrayList<String>(18);
        list.add("id");
        list.add("lastModifiedDate");
        list.add("savedSettingsData");
        list.add("locationsAllowedFlags");
        list.add("modified");
        list.add("pastWeeks");
        list.add("itemAbnormalQuantityThreshold");
        list.add("acceptAllInvoiceQuantities");
        list.add("locallyModifiedGroups");
        list.add("serverModifiedGroups");
        list.add("containerBottlesDate");
        list.add("inventoryItemsDate");
        list.add("suggestiveOrderingDate");
        list.add("otherSettingsDate");
        list.add("useSpeechInventoryEntry");
        list.add("showDiscountAlert");
        list.add("caseCountThreshold");
        list.add("store");
        // Wrapping the list in unmodifiableList means any caller that tries to add or remove a
        // name gets UnsupportedOperationException, so the shared list stays fixed.
        fieldNames = Collections.unmodifiableList(list);
    }

    /**
     * Both instance fields stay null until injectProxyState runs; every accessor dereferences
     * them, so an accessor called before injection fails with NullPointerException.
     */
    private a_2 columnInfo;
    /**
     * Carries the bound row, the owning Realm, the accept-default flag and the list of excluded
     * field names, plus the under-construction state that the setters branch on.
     */
    private ProxyState<StoreSettings> proxyState;

    /**
     * The body dereferences proxyState, so by the time it runs, injectProxyState must already have
     * filled that field from the object context; copyOrUpdate fills the context before it calls
     * new f3_2(). Marking construction finished switches every setter from the default-value path
     * to the direct write path.
     */
    f3_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the thread-local object context that the caller set up for this construction and
     * copies its row, Realm, accept-default flag and excluded fields into a new ProxyState.
     */
    @Override
    public void injectProxyState() {
        // Makes injection idempotent: a second call keeps the first row binding instead of
        // rebinding the object to whatever the context holds now.
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so injection only sees values that were set on the same
        // thread that builds the object.
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info; copyOrUpdate
        // passes the result of getColumnInfo(StoreSettings.class).
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<StoreSettings>(this);
        proxyState.setRow$realm(context.getRow());
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid runs before the read, so a read on a closed or invalid Realm fails there
        // and never touches the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits; for example, a stored
        // 4294967297 comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$lastModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // lastModifiedDate is optional in the schema, so a null cell yields a null Date instead of
        // being passed to getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.lastModifiedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastModifiedDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$savedSettingsData() {
        proxyState.getRealm$realm().checkIfValid();
        // There is no separate null test here; whatever getString returns for this optional string
        // column is handed back as it is.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savedSettingsDataIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$locationsAllowedFlags() {
        proxyState.getRealm$realm().checkIfValid();
        // Read the same way as savedSettingsData, from its own column index.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationsAllowedFlagsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$modified() {
        proxyState.getRealm$realm().checkIfValid();
        // modified is a required boolean in the schema, so the getter returns a primitive and
        // skips the null test.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.modifiedIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$pastWeeks() {
        proxyState.getRealm$realm().checkIfValid();
        // pastWeeks is nullable, so the boxed Double return type lets an empty cell come back as
        // null.
        if (proxyState.getRow$realm().isNull(columnInfo.pastWeeksIndex)) {
            return null;
        }
        // The primitive double from getDouble is autoboxed to Double on return.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pastWeeksIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$itemAbnormalQuantityThreshold() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable-double pattern as pastWeeks, applied to its own column.
        if (proxyState.getRow$realm().isNull(columnInfo.itemAbnormalQuantityThresholdIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.itemAbnormalQuantityThresholdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$acceptAllInvoiceQuantities() {
        // acceptAllInvoiceQuantities is an optional Boolean, unlike the required primitive
        // booleans modified and useSpeechInventoryEntry, so it needs the null test.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.acceptAllInvoiceQuantitiesIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.acceptAllInvoiceQuantitiesIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$locallyModifiedGroups() {
        proxyState.getRealm$realm().checkIfValid();
        // Read the same way as the other optional string columns.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locallyModifiedGroupsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverModifiedGroups() {
        proxyState.getRealm$realm().checkIfValid();
        // Read the same way as the other optional string columns.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serverModifiedGroupsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$containerBottlesDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Each of the four date columns after lastModifiedDate follows the same nullable Date
        // pattern with its own index.
        if (proxyState.getRow$realm().isNull(columnInfo.containerBottlesDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.containerBottlesDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$inventoryItemsDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.inventoryItemsDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.inventoryItemsDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$suggestiveOrderingDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.suggestiveOrderingDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.suggestiveOrderingDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$otherSettingsDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.otherSettingsDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.otherSettingsDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$useSpeechInventoryEntry() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean: read straight into a primitive, with no null branch.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useSpeechInventoryEntryIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$showDiscountAlert() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional Boolean, handled like acceptAllInvoiceQuantities.
        if (proxyState.getRow$realm().isNull(columnInfo.showDiscountAlertIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showDiscountAlertIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$caseCountThreshold() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional Double, handled like pastWeeks.
        if (proxyState.getRow$realm().isNull(columnInfo.caseCountThresholdIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.caseCountThresholdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Store realmGet$store() {
        proxyState.getRealm$realm().checkIfValid();
        // A link column is tested with isNullLink rather than isNull, because it holds a row
        // reference and not a value.
        if (proxyState.getRow$realm().isNullLink(columnInfo.storeIndex)) {
            return null;
        }
        // Asks the Realm for a Store bound to the linked row index, passing false and an empty
        // exclude list. The result is built from the row on this call, so changes made through it
        // go to the linked Store row.
        return proxyState.getRealm$realm().get(Store.class, proxyState.getRow$realm().getLink(columnInfo.storeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$lastModifiedDate(Date value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, a write made while the object is still being built
            // is dropped and the row keeps the value it already has.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the Table with the row index instead of
            // through the Row, so the trailing true can mark it as a default value.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // lastModifiedDate is optional, so a null argument clears the cell instead of
                // being passed to setDate.
                row.getTable().setNull(columnInfo.lastModifiedDateIndex, row.getIndex(), true);
                return;
            }
            // The final true flags this write as a default, unlike the direct path below, which
            // has no such flag.
            row.getTable().setDate(columnInfo.lastModifiedDateIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // After construction a null Date clears the cell; any other Date is stored as it is.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastModifiedDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastModifiedDateIndex, value);
        }
    }

    @Override
    public void realmSet$savedSettingsData(String value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            // Same construction rule as the date setters: without accept-default the string is
            // ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // savedSettingsData is an optional string, so null becomes an explicit null cell.
                row.getTable().setNull(this.columnInfo.savedSettingsDataIndex, row.getIndex(), true);
                return;
            }
            // Written as a default because the trailing flag is true.
            row.getTable().setString(this.columnInfo.savedSettingsDataIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct path: checkIfValid has already run, and null versus non-null picks setNull or
        // setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.savedSettingsDataIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.savedSettingsDataIndex, value);
        }
    }

    @Override
    public void realmSet$locationsAllowedFlags(String value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            // Same construction-time gate as the other setters.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.locationsAllowedFlagsIndex, row.getIndex(), true);
                return;
            }
            // Default-flagged string write to this field's own column.
            row.getTable().setString(this.columnInfo.locationsAllowedFlagsIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing a string column uses setNull rather than an empty string, so null and ""
            // stay distinct.
            proxyState.getRow$realm().setNull(this.columnInfo.locationsAllowedFlagsIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.locationsAllowedFlagsIndex, value);
        }
    }

    /**
     * Setter for a required primitive boolean: there is no null branch because the parameter
     * cannot be null.
     */
    @Override
    public void realmSet$modified(boolean value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction the value is written with the default flag set.
            row.getTable().setBoolean(columnInfo.modifiedIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // After construction the value is written straight to the row.
        proxyState.getRow$realm().setBoolean(columnInfo.modifiedIndex, value);
    }

    /**
     * Takes a boxed Double so callers can clear the optional column by passing null.
     */
    @Override
    public void realmSet$pastWeeks(Double value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null Double must be caught here; passing it on to setDouble would unbox it and
            // throw NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.pastWeeksIndex, row.getIndex(), true);
                return;
            }
            // Auto-unboxes the Double into the primitive argument; this is safe only because null
            // was handled just above.
            row.getTable().setDouble(columnInfo.pastWeeksIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Same null test on the direct path, for the same unboxing reason.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pastWeeksIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.pastWeeksIndex, value);
        }
    }

    @Override
    public void realmSet$itemAbnormalQuantityThreshold(Double value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same nullable-double construction path, applied to its own column.
            if (value == null) {
                row.getTable().setNull(columnInfo.itemAbnormalQuantityThresholdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.itemAbnormalQuantityThresholdIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct write after construction; null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemAbnormalQuantityThresholdIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.itemAbnormalQuantityThresholdIndex, value);
        }
    }

    @Override
    public void realmSet$acceptAllInvoiceQuantities(Boolean value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null Boolean is routed to setNull so that setBoolean never has to unbox null.
            if (value == null) {
                row.getTable().setNull(columnInfo.acceptAllInvoiceQuantitiesIndex, row.getIndex(), true);
                return;
            }
            // Unboxes a non-null Boolean and writes it as a default.
            row.getTable().setBoolean(columnInfo.acceptAllInvoiceQuantitiesIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct path for the optional Boolean.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acceptAllInvoiceQuantitiesIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.acceptAllInvoiceQuantitiesIndex, value);
        }
    }

    @Override
    public void realmSet$locallyModifiedGroups(String value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Optional string during construction: null is stored as null.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.locallyModifiedGroupsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.locallyModifiedGroupsIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct path, with the same null handling as the other optional strings.
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.locallyModifiedGroupsIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.locallyModifiedGroupsIndex, value);
        }
    }

    @Override
    public void realmSet$serverModifiedGroups(String value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same pattern as locallyModifiedGroups, for its own column.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.serverModifiedGroupsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.serverModifiedGroupsIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct path; null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.serverModifiedGroupsIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.serverModifiedGroupsIndex, value);
        }
    }

    @Override
    public void realmSet$containerBottlesDate(Date value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Optional date during construction: null clears and any other Date is stored as a
            // default.
            if (value == null) {
                row.getTable().setNull(columnInfo.containerBottlesDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.containerBottlesDateIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct write after construction.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.containerBottlesDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.containerBottlesDateIndex, value);
        }
    }

    @Override
    public void realmSet$inventoryItemsDate(Date value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same optional-date rule as containerBottlesDate.
            if (value == null) {
                row.getTable().setNull(columnInfo.inventoryItemsDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.inventoryItemsDateIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct write after construction.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inventoryItemsDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.inventoryItemsDateIndex, value);
        }
    }

    @Override
    public void realmSet$suggestiveOrderingDate(Date value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same optional-date rule, for its own column.
            if (value == null) {
                row.getTable().setNull(columnInfo.suggestiveOrderingDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.suggestiveOrderingDateIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct write after construction.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.suggestiveOrderingDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.suggestiveOrderingDateIndex, value);
        }
    }

    @Override
    public void realmSet$otherSettingsDate(Date value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same optional-date rule, for its own column.
            if (value == null) {
                row.getTable().setNull(columnInfo.otherSettingsDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.otherSettingsDateIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct write after construction.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.otherSettingsDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.otherSettingsDateIndex, value);
        }
    }

    /**
     * Required primitive boolean, handled like modified: a default write during construction and a
     * direct write afterwards.
     */
    @Override
    public void realmSet$useSpeechInventoryEntry(boolean value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.useSpeechInventoryEntryIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.useSpeechInventoryEntryIndex, value);
    }

    @Override
    public void realmSet$showDiscountAlert(Boolean value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Optional Boolean: a null argument is stored as null, not as false.
            if (value == null) {
                row.getTable().setNull(columnInfo.showDiscountAlertIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.showDiscountAlertIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct path; null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showDiscountAlertIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.showDiscountAlertIndex, value);
        }
    }

    @Override
    public void realmSet$caseCountThreshold(Double value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Optional Double: null is routed to setNull before any unboxing can happen.
            if (value == null) {
                row.getTable().setNull(columnInfo.caseCountThresholdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.caseCountThresholdIndex, row.getIndex(), value, true);
            return;
        }

        // Change the value
        proxyState.getRealm$realm().checkIfValid();
        // Direct path; null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.caseCountThresholdIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.caseCountThresholdIndex, value);
        }
    }

    /**
     * Sets the link to a Store. A link must point at a row, so the construction path makes sure
     * the target is managed before linking to it.
     */
    @Override
    public void realmSet$store(Store value) {
        // While the object is being built, values are only written as defaults when allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Fields named in the exclude list are skipped during construction, so a caller can
            // build the object without this link being written.
            if (proxyState.getExcludeFields$realm().contains("store")) {
                return;
            }

            // An unmanaged Store is first copied into the Realm so it has a row to link to. The
            // cast to Realm assumes the proxy belongs to a Realm and not to some other BaseRealm
            // subclass.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                // A null value clears the link rather than pointing it at a row.
                row.nullifyLink(columnInfo.storeIndex);
            } else {
                // The target is validated before its row is read, so the link is only set to
                // objects that checkValidObject accepts.
                proxyState.checkValidObject(value);

                // The link stores the target's row index, read from that object's own proxy state.
                Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm();
                // The default-flagged link write through the Table, matching the value setters
                // during construction.
                row.getTable().setLink(columnInfo.storeIndex, row.getIndex(), valueRow.getIndex(), true);
            }
            return;
        }

        // Managed objects
        proxyState.getRealm$realm().checkIfValid();

        // Outside construction there is no exclude check and no copyToRealm step, so the value
        // goes straight to validation and the cast to RealmObjectProxy.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.storeIndex);
        } else {
            proxyState.checkValidObject(value);

            // Links this row to the target's row index through the Row API, without the default
            // flag.
            proxyState.getRow$realm().setLink(columnInfo.storeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Declares what the StoreSettings table must look like: 18 persisted properties and 0 computed
     * ones. id is the integer primary key, indexed and required. modified and
     * useSpeechInventoryEntry are the only other required properties; every other value property
     * is nullable, and store is a link to the "Store" class. Types and nullability here must agree
     * with the accessors, which is why only those booleans are read as primitives.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StoreSettings", 18, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("lastModifiedDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("savedSettingsData", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("locationsAllowedFlags", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("modified", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("pastWeeks", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("itemAbnormalQuantityThreshold", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("acceptAllInvoiceQuantities", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("locallyModifiedGroups", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("serverModifiedGroups", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("containerBottlesDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("inventoryItemsDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("suggestiveOrderingDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("otherSettingsDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("useSpeechInventoryEntry", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("showDiscountAlert", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("caseCountThreshold", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("store", RealmFieldType.OBJECT, "Store");
        return builder.build();
    }

    /**
     * Returns the single shared schema description built during class initialisation, not a new
     * one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column-info holder, resolving every index against the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns the model's table name as a constant, the same string that the schema builder and
     * the column lookups use.
     */
    public static String getSimpleClassName() {
        return "StoreSettings";
    }

    /**
     * An object already managed by a Realm at the same path on the same thread is returned
     * unchanged. One from another thread is rejected, and one from a Realm at a different path
     * falls through and is copied. When update is true, the id is looked up: for example, if id 7
     * is found at row 3, a proxy for row 3 is built and update overwrites its fields; if id 8 is
     * not found, copy creates a new row instead.
     */
    public static StoreSettings copyOrUpdate(Realm realm, StoreSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects are tied to the thread of their Realm, so a mismatched thread id throws
            // IllegalArgumentException before any data is read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path on the same thread means the object already lives in this Realm, so no
            // copy is needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object seen earlier in this operation maps to the proxy already made for it,
        // which also stops circular links from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoreSettings) cachedRealmObject;
        }

        StoreSettings realmObject = null;
        // canUpdate starts as the caller's update flag and is turned off when no row has the
        // object's id, which sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StoreSettings.class);
            a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreSettings.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Searches the primary-key column for the source id; NO_MATCH means that id has no row
            // yet.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled just before new f3_2() so that injectProxyState binds
                    // the proxy to the found row. Accept-default is false and no fields are
                    // excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StoreSettings.class), false, Collections.<String> emptyList());
                    realmObject = new f3_2();
                    // The proxy is cached before update runs, so a link that leads back to this
                    // source resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally block clears the thread-local context even if construction
                    // throws, so a stale row is not picked up by the next proxy built on this
                    // thread.
                    objectContext.clear();
                }
            }
        }

        // Either refreshes the found row in place or creates a new one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source id and copies every field through the new proxy's
     * setters. Construction has already finished, so the setters take the direct write path.
     */
    public static StoreSettings copy(Realm realm, StoreSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoreSettings) cachedRealmObject;
        }

        // The row is created with the id already set, with accept-default false and nothing
        // excluded; an id that already exists is handled by createObjectInternal itself.
        StoreSettings realmObject = realm.createObjectInternal(StoreSettings.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // The new proxy is cached before the fields and the link are copied, so a Store that leads
        // back to this source gets this copy instead of a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        StoreSettings realmObjectSource = newObject;
        StoreSettings realmObjectCopy = realmObject;

        realmObjectCopy.realmSet$lastModifiedDate(realmObjectSource.realmGet$lastModifiedDate());
        realmObjectCopy.realmSet$savedSettingsData(realmObjectSource.realmGet$savedSettingsData());
        realmObjectCopy.realmSet$locationsAllowedFlags(realmObjectSource.realmGet$locationsAllowedFlags());
        realmObjectCopy.realmSet$modified(realmObjectSource.realmGet$modified());
        realmObjectCopy.realmSet$pastWeeks(realmObjectSource.realmGet$pastWeeks());
        realmObjectCopy.realmSet$itemAbnormalQuantityThreshold(realmObjectSource.realmGet$itemAbnormalQuantityThreshold());
        realmObjectCopy.realmSet$acceptAllInvoiceQuantities(realmObjectSource.realmGet$acceptAllInvoiceQuantities());
        realmObjectCopy.realmSet$locallyModifiedGroups(realmObjectSource.realmGet$locallyModifiedGroups());
        realmObjectCopy.realmSet$serverModifiedGroups(realmObjectSource.realmGet$serverModifiedGroups());
        realmObjectCopy.realmSet$containerBottlesDate(realmObjectSource.realmGet$containerBottlesDate());
        realmObjectCopy.realmSet$inventoryItemsDate(realmObjectSource.realmGet$inventoryItemsDate());
        realmObjectCopy.realmSet$suggestiveOrderingDate(realmObjectSource.realmGet$suggestiveOrderingDate());
        realmObjectCopy.realmSet$otherSettingsDate(realmObjectSource.realmGet$otherSettingsDate());
        realmObjectCopy.realmSet$useSpeechInventoryEntry(realmObjectSource.realmGet$useSpeechInventoryEntry());
        realmObjectCopy.realmSet$showDiscountAlert(realmObjectSource.realmGet$showDiscountAlert());
        realmObjectCopy.realmSet$caseCountThreshold(realmObjectSource.realmGet$caseCountThreshold());

        // The link is resolved last: null clears it, a cached Store is reused, and otherwise
        // d3_2.copyOrUpdate handles it with the caller's update flag.
        Store storeObj = realmObjectSource.realmGet$store();
        if (storeObj == null) {
            realmObjectCopy.realmSet$store(null);
        } else {
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectCopy.realmSet$store(cachestore);
            } else {
                realmObjectCopy.realmSet$store(d3_2.copyOrUpdate(realm, storeObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed row with the source's values, nulls included,
     * so afterwards the row mirrors the source except for id, which is the key that found it.
     */
    static StoreSettings update(Realm realm, StoreSettings realmObject, StoreSettings newObject, Map<RealmModel, RealmObjectProxy> cache) {
        StoreSettings realmObjectTarget = realmObject;
        StoreSettings realmObjectSource = newObject;

        realmObjectTarget.realmSet$lastModifiedDate(realmObjectSource.realmGet$lastModifiedDate());
        realmObjectTarget.realmSet$savedSettingsData(realmObjectSource.realmGet$savedSettingsData());
        realmObjectTarget.realmSet$locationsAllowedFlags(realmObjectSource.realmGet$locationsAllowedFlags());
        realmObjectTarget.realmSet$modified(realmObjectSource.realmGet$modified());
        realmObjectTarget.realmSet$pastWeeks(realmObjectSource.realmGet$pastWeeks());
        realmObjectTarget.realmSet$itemAbnormalQuantityThreshold(realmObjectSource.realmGet$itemAbnormalQuantityThreshold());
        realmObjectTarget.realmSet$acceptAllInvoiceQuantities(realmObjectSource.realmGet$acceptAllInvoiceQuantities());
        realmObjectTarget.realmSet$locallyModifiedGroups(realmObjectSource.realmGet$locallyModifiedGroups());
        realmObjectTarget.realmSet$serverModifiedGroups(realmObjectSource.realmGet$serverModifiedGroups());
        realmObjectTarget.realmSet$containerBottlesDate(realmObjectSource.realmGet$containerBottlesDate());
        realmObjectTarget.realmSet$inventoryItemsDate(realmObjectSource.realmGet$inventoryItemsDate());
        realmObjectTarget.realmSet$suggestiveOrderingDate(realmObjectSource.realmGet$suggestiveOrderingDate());
        realmObjectTarget.realmSet$otherSettingsDate(realmObjectSource.realmGet$otherSettingsDate());
        realmObjectTarget.realmSet$useSpeechInventoryEntry(realmObjectSource.realmGet$useSpeechInventoryEntry());
        realmObjectTarget.realmSet$showDiscountAlert(realmObjectSource.realmGet$showDiscountAlert());
        realmObjectTarget.realmSet$caseCountThreshold(realmObjectSource.realmGet$caseCountThreshold());

        // Same three-way link resolution as copy, except that an uncached Store is always passed
        // to d3_2.copyOrUpdate with update set to true.
        Store storeObj = realmObjectSource.realmGet$store();
        if (storeObj == null) {
            realmObjectTarget.realmSet$store(null);
        } else {
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectTarget.realmSet$store(cachestore);
            } else {
                realmObjectTarget.realmSet$store(d3_2.copyOrUpdate(realm, storeObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls, without building a proxy, and returns
     * its row index. An object already managed by a Realm at this path is not written; its own row
     * index is returned.
     */
    public static long insert(Realm realm, StoreSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StoreSettings.class);
        // The native table pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreSettings.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // id is boxed from an int here, so this lookup runs for every object.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A new id gets a row created with that primary key. An existing id is passed to
        // throwDuplicatePrimaryKeyException, so insert never overwrites a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before the link is written, so a Store that leads back to this object
        // finds this row instead of inserting it again.
        cache.put(object, rowIndex);
        java.util.Date realmGet$lastModifiedDate = object.realmGet$lastModifiedDate();
        // On a fresh row, a null optional value is simply not written, so the cell keeps whatever
        // the new row starts with.
        if (realmGet$lastModifiedDate != null) {
            // Dates are stored as epoch milliseconds from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate.getTime(), false);
        }
        String realmGet$savedSettingsData = object.realmGet$savedSettingsData();
        if (realmGet$savedSettingsData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savedSettingsDataIndex, rowIndex, realmGet$savedSettingsData, false);
        }
        String realmGet$locationsAllowedFlags = object.realmGet$locationsAllowedFlags();
        if (realmGet$locationsAllowedFlags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationsAllowedFlagsIndex, rowIndex, realmGet$locationsAllowedFlags, false);
        }
        // Required booleans are written unconditionally because they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiedIndex, rowIndex, object.realmGet$modified(), false);
        Double realmGet$pastWeeks = object.realmGet$pastWeeks();
        if (realmGet$pastWeeks != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pastWeeksIndex, rowIndex, realmGet$pastWeeks, false);
        }
        Double realmGet$itemAbnormalQuantityThreshold = object.realmGet$itemAbnormalQuantityThreshold();
        if (realmGet$itemAbnormalQuantityThreshold != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.itemAbnormalQuantityThresholdIndex, rowIndex, realmGet$itemAbnormalQuantityThreshold, false);
        }
        Boolean realmGet$acceptAllInvoiceQuantities = object.realmGet$acceptAllInvoiceQuantities();
        if (realmGet$acceptAllInvoiceQuantities != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptAllInvoiceQuantitiesIndex, rowIndex, realmGet$acceptAllInvoiceQuantities, false);
        }
        String realmGet$locallyModifiedGroups = object.realmGet$locallyModifiedGroups();
        if (realmGet$locallyModifiedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locallyModifiedGroupsIndex, rowIndex, realmGet$locallyModifiedGroups, false);
        }
        String realmGet$serverModifiedGroups = object.realmGet$serverModifiedGroups();
        if (realmGet$serverModifiedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverModifiedGroupsIndex, rowIndex, realmGet$serverModifiedGroups, false);
        }
        java.util.Date realmGet$containerBottlesDate = object.realmGet$containerBottlesDate();
        if (realmGet$containerBottlesDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.containerBottlesDateIndex, rowIndex, realmGet$containerBottlesDate.getTime(), false);
        }
        java.util.Date realmGet$inventoryItemsDate = object.realmGet$inventoryItemsDate();
        if (realmGet$inventoryItemsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.inventoryItemsDateIndex, rowIndex, realmGet$inventoryItemsDate.getTime(), false);
        }
        java.util.Date realmGet$suggestiveOrderingDate = object.realmGet$suggestiveOrderingDate();
        if (realmGet$suggestiveOrderingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.suggestiveOrderingDateIndex, rowIndex, realmGet$suggestiveOrderingDate.getTime(), false);
        }
        java.util.Date realmGet$otherSettingsDate = object.realmGet$otherSettingsDate();
        if (realmGet$otherSettingsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.otherSettingsDateIndex, rowIndex, realmGet$otherSettingsDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useSpeechInventoryEntryIndex, rowIndex, object.realmGet$useSpeechInventoryEntry(), false);
        Boolean realmGet$showDiscountAlert = object.realmGet$showDiscountAlert();
        if (realmGet$showDiscountAlert != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showDiscountAlertIndex, rowIndex, realmGet$showDiscountAlert, false);
        }
        Double realmGet$caseCountThreshold = object.realmGet$caseCountThreshold();
        if (realmGet$caseCountThreshold != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.caseCountThresholdIndex, rowIndex, realmGet$caseCountThreshold, false);
        }

        // The link is written only when the source has a Store; its row index comes from the cache
        // or from a recursive d3_2.insert. A null Store leaves the link untouched.
        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = d3_2.insert(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator. Each element must be a StoreSettings or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StoreSettings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreSettings.class);
        long pkColumnIndex = columnInfo.idIndex;
        StoreSettings object = null;
        while (objects.hasNext()) {
            object = (StoreSettings) objects.next();
            // Objects already in the cache, for example ones inserted earlier as a link target,
            // are skipped so they are not inserted twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already in this Realm is recorded with its own row index so that later
                // links to it resolve, and it is not written again.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            // The duplicate rule is the same as in single insert: an existing id throws and stops
            // the loop partway, leaving earlier elements written.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            java.util.Date realmGet$lastModifiedDate = object.realmGet$lastModifiedDate();
            if (realmGet$lastModifiedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate.getTime(), false);
            }
            String realmGet$savedSettingsData = object.realmGet$savedSettingsData();
            if (realmGet$savedSettingsData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savedSettingsDataIndex, rowIndex, realmGet$savedSettingsData, false);
            }
            String realmGet$locationsAllowedFlags = object.realmGet$locationsAllowedFlags();
            if (realmGet$locationsAllowedFlags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationsAllowedFlagsIndex, rowIndex, realmGet$locationsAllowedFlags, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiedIndex, rowIndex, object.realmGet$modified(), false);
            Double realmGet$pastWeeks = object.realmGet$pastWeeks();
            if (realmGet$pastWeeks != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.pastWeeksIndex, rowIndex, realmGet$pastWeeks, false);
            }
            Double realmGet$itemAbnormalQuantityThreshold = object.realmGet$itemAbnormalQuantityThreshold();
            if (realmGet$itemAbnormalQuantityThreshold != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.itemAbnormalQuantityThresholdIndex, rowIndex, realmGet$itemAbnormalQuantityThreshold, false);
            }
            Boolean realmGet$acceptAllInvoiceQuantities = object.realmGet$acceptAllInvoiceQuantities();
            if (realmGet$acceptAllInvoiceQuantities != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptAllInvoiceQuantitiesIndex, rowIndex, realmGet$acceptAllInvoiceQuantities, false);
            }
            String realmGet$locallyModifiedGroups = object.realmGet$locallyModifiedGroups();
            if (realmGet$locallyModifiedGroups != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locallyModifiedGroupsIndex, rowIndex, realmGet$locallyModifiedGroups, false);
            }
            String realmGet$serverModifiedGroups = object.realmGet$serverModifiedGroups();
            if (realmGet$serverModifiedGroups != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverModifiedGroupsIndex, rowIndex, realmGet$serverModifiedGroups, false);
            }
            java.util.Date realmGet$containerBottlesDate = object.realmGet$containerBottlesDate();
            if (realmGet$containerBottlesDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.containerBottlesDateIndex, rowIndex, realmGet$containerBottlesDate.getTime(), false);
            }
            java.util.Date realmGet$inventoryItemsDate = object.realmGet$inventoryItemsDate();
            if (realmGet$inventoryItemsDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.inventoryItemsDateIndex, rowIndex, realmGet$inventoryItemsDate.getTime(), false);
            }
            java.util.Date realmGet$suggestiveOrderingDate = object.realmGet$suggestiveOrderingDate();
            if (realmGet$suggestiveOrderingDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.suggestiveOrderingDateIndex, rowIndex, realmGet$suggestiveOrderingDate.getTime(), false);
            }
            java.util.Date realmGet$otherSettingsDate = object.realmGet$otherSettingsDate();
            if (realmGet$otherSettingsDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.otherSettingsDateIndex, rowIndex, realmGet$otherSettingsDate.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useSpeechInventoryEntryIndex, rowIndex, object.realmGet$useSpeechInventoryEntry(), false);
            Boolean realmGet$showDiscountAlert = object.realmGet$showDiscountAlert();
            if (realmGet$showDiscountAlert != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showDiscountAlertIndex, rowIndex, realmGet$showDiscountAlert, false);
            }
            Double realmGet$caseCountThreshold = object.realmGet$caseCountThreshold();
            if (realmGet$caseCountThreshold != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.caseCountThresholdIndex, rowIndex, realmGet$caseCountThreshold, false);
            }

            // The link is written through table.setLink here, with the same cached-or-inserted row
            // index as in single insert.
            Store storeObj = object.realmGet$store();
            if (storeObj != null) {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null) {
                    cachestore = d3_2.insert(realm, storeObj, cache);
                }
                table.setLink(columnInfo.storeIndex, rowIndex, cachestore, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of throwing, and every
     * nullable column is written explicitly. For example, a stored pastWeeks of 4.0 becomes null
     * when the source has none, so no stale value survives.
     */
    public static long insertOrUpdate(Realm realm, StoreSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StoreSettings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreSettings.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only a missing id creates a row; a found id falls through and its row is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        java.util.Date realmGet$lastModifiedDate = object.realmGet$lastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate.getTime(), false);
        } else {
            // The else branches clear optional columns that the source leaves null, because an
            // updated row may hold older values.
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, false);
        }
        String realmGet$savedSettingsData = object.realmGet$savedSettingsData();
        if (realmGet$savedSettingsData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savedSettingsDataIndex, rowIndex, realmGet$savedSettingsData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savedSettingsDataIndex, rowIndex, false);
        }
        String realmGet$locationsAllowedFlags = object.realmGet$locationsAllowedFlags();
        if (realmGet$locationsAllowedFlags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationsAllowedFlagsIndex, rowIndex, realmGet$locationsAllowedFlags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationsAllowedFlagsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiedIndex, rowIndex, object.realmGet$modified(), false);
        Double realmGet$pastWeeks = object.realmGet$pastWeeks();
        if (realmGet$pastWeeks != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pastWeeksIndex, rowIndex, realmGet$pastWeeks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pastWeeksIndex, rowIndex, false);
        }
        Double realmGet$itemAbnormalQuantityThreshold = object.realmGet$itemAbnormalQuantityThreshold();
        if (realmGet$itemAbnormalQuantityThreshold != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.itemAbnormalQuantityThresholdIndex, rowIndex, realmGet$itemAbnormalQuantityThreshold, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemAbnormalQuantityThresholdIndex, rowIndex, false);
        }
        Boolean realmGet$acceptAllInvoiceQuantities = object.realmGet$acceptAllInvoiceQuantities();
        if (realmGet$acceptAllInvoiceQuantities != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptAllInvoiceQuantitiesIndex, rowIndex, realmGet$acceptAllInvoiceQuantities, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acceptAllInvoiceQuantitiesIndex, rowIndex, false);
        }
        String realmGet$locallyModifiedGroups = object.realmGet$locallyModifiedGroups();
        if (realmGet$locallyModifiedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locallyModifiedGroupsIndex, rowIndex, realmGet$locallyModifiedGroups, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locallyModifiedGroupsIndex, rowIndex, false);
        }
        String realmGet$serverModifiedGroups = object.realmGet$serverModifiedGroups();
        if (realmGet$serverModifiedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverModifiedGroupsIndex, rowIndex, realmGet$serverModifiedGroups, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverModifiedGroupsIndex, rowIndex, false);
        }
        java.util.Date realmGet$containerBottlesDate = object.realmGet$containerBottlesDate();
        if (realmGet$containerBottlesDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.containerBottlesDateIndex, rowIndex, realmGet$containerBottlesDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.containerBottlesDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$inventoryItemsDate = object.realmGet$inventoryItemsDate();
        if (realmGet$inventoryItemsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.inventoryItemsDateIndex, rowIndex, realmGet$inventoryItemsDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inventoryItemsDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$suggestiveOrderingDate = object.realmGet$suggestiveOrderingDate();
        if (realmGet$suggestiveOrderingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.suggestiveOrderingDateIndex, rowIndex, realmGet$suggestiveOrderingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suggestiveOrderingDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$otherSettingsDate = object.realmGet$otherSettingsDate();
        if (realmGet$otherSettingsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.otherSettingsDateIndex, rowIndex, realmGet$otherSettingsDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.otherSettingsDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useSpeechInventoryEntryIndex, rowIndex, object.realmGet$useSpeechInventoryEntry(), false);
        Boolean realmGet$showDiscountAlert = object.realmGet$showDiscountAlert();
        if (realmGet$showDiscountAlert != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showDiscountAlertIndex, rowIndex, realmGet$showDiscountAlert, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showDiscountAlertIndex, rowIndex, false);
        }
        Double realmGet$caseCountThreshold = object.realmGet$caseCountThreshold();
        if (realmGet$caseCountThreshold != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.caseCountThresholdIndex, rowIndex, realmGet$caseCountThreshold, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.caseCountThresholdIndex, rowIndex, false);
        }

        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                // An uncached Store goes through d3_2.insertOrUpdate, so the linked row is also
                // updated instead of rejected as a duplicate.
                cachestore = d3_2.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
        } else {
            // With no Store in the source, the link is cleared, so an old link on a reused row
            // does not survive.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the same per-object steps with shared table lookups, skipping
     * cached objects and recording ones that are already managed.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StoreSettings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreSettings.class);
        long pkColumnIndex = columnInfo.idIndex;
        StoreSettings object = null;
        while (objects.hasNext()) {
            object = (StoreSettings) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Existing ids reuse their row; only unknown ids create one.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            java.util.Date realmGet$lastModifiedDate = object.realmGet$lastModifiedDate();
            if (realmGet$lastModifiedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, false);
            }
            String realmGet$savedSettingsData = object.realmGet$savedSettingsData();
            if (realmGet$savedSettingsData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savedSettingsDataIndex, rowIndex, realmGet$savedSettingsData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.savedSettingsDataIndex, rowIndex, false);
            }
            String realmGet$locationsAllowedFlags = object.realmGet$locationsAllowedFlags();
            if (realmGet$locationsAllowedFlags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationsAllowedFlagsIndex, rowIndex, realmGet$locationsAllowedFlags, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationsAllowedFlagsIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiedIndex, rowIndex, object.realmGet$modified(), false);
            Double realmGet$pastWeeks = object.realmGet$pastWeeks();
            if (realmGet$pastWeeks != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.pastWeeksIndex, rowIndex, realmGet$pastWeeks, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pastWeeksIndex, rowIndex, false);
            }
            Double realmGet$itemAbnormalQuantityThreshold = object.realmGet$itemAbnormalQuantityThreshold();
            if (realmGet$itemAbnormalQuantityThreshold != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.itemAbnormalQuantityThresholdIndex, rowIndex, realmGet$itemAbnormalQuantityThreshold, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.itemAbnormalQuantityThresholdIndex, rowIndex, false);
            }
            Boolean realmGet$acceptAllInvoiceQuantities = object.realmGet$acceptAllInvoiceQuantities();
            if (realmGet$acceptAllInvoiceQuantities != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptAllInvoiceQuantitiesIndex, rowIndex, realmGet$acceptAllInvoiceQuantities, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.acceptAllInvoiceQuantitiesIndex, rowIndex, false);
            }
            String realmGet$locallyModifiedGroups = object.realmGet$locallyModifiedGroups();
            if (realmGet$locallyModifiedGroups != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locallyModifiedGroupsIndex, rowIndex, realmGet$locallyModifiedGroups, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locallyModifiedGroupsIndex, rowIndex, false);
            }
            String realmGet$serverModifiedGroups = object.realmGet$serverModifiedGroups();
            if (realmGet$serverModifiedGroups != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverModifiedGroupsIndex, rowIndex, realmGet$serverModifiedGroups, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serverModifiedGroupsIndex, rowIndex, false);
            }
            java.util.Date realmGet$containerBottlesDate = object.realmGet$containerBottlesDate();
            if (realmGet$containerBottlesDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.containerBottlesDateIndex, rowIndex, realmGet$containerBottlesDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.containerBottlesDateIndex, rowIndex, false);
            }
            java.util.Date realmGet$inventoryItemsDate = object.realmGet$inventoryItemsDate();
            if (realmGet$inventoryItemsDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.inventoryItemsDateIndex, rowIndex, realmGet$inventoryItemsDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.inventoryItemsDateIndex, rowIndex, false);
            }
            java.util.Date realmGet$suggestiveOrderingDate = object.realmGet$suggestiveOrderingDate();
            if (realmGet$suggestiveOrderingDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.suggestiveOrderingDateIndex, rowIndex, realmGet$suggestiveOrderingDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.suggestiveOrderingDateIndex, rowIndex, false);
            }
            java.util.Date realmGet$otherSettingsDate = object.realmGet$otherSettingsDate();
            if (realmGet$otherSettingsDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.otherSettingsDateIndex, rowIndex, realmGet$otherSettingsDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.otherSettingsDateIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useSpeechInventoryEntryIndex, rowIndex, object.realmGet$useSpeechInventoryEntry(), false);
            Boolean realmGet$showDiscountAlert = object.realmGet$showDiscountAlert();
            if (realmGet$showDiscountAlert != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showDiscountAlertIndex, rowIndex, realmGet$showDiscountAlert, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showDiscountAlertIndex, rowIndex, false);
            }
            Double realmGet$caseCountThreshold = object.realmGet$caseCountThreshold();
            if (realmGet$caseCountThreshold != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.caseCountThresholdIndex, rowIndex, realmGet$caseCountThreshold, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.caseCountThresholdIndex, rowIndex, false);
            }

            Store storeObj = object.realmGet$store();
            if (storeObj != null) {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null) {
                    cachestore = d3_2.insertOrUpdate(realm, storeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
            } else {
                // The link is cleared when the source has no Store, matching the single-object
                // form.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
            }
        }
    }

    /**
     * Builds a one-line dump of every field in schema order, each in braces, with nulls shown as
     * "null".
     */
    @Override
    public String toString() {
        // An invalid object is reported with fixed text before any getter runs, because each
        // getter would otherwise call checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StoreSettings = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called through the proxy, so the values come from the row and not from
        // Java fields.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedDate:");
        // Nullable fields call their getter twice, once for the null test and once for the value,
        // so each call reads the row again.
        stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savedSettingsData:");
        stringBuilder.append(realmGet$savedSettingsData() != null ? realmGet$savedSettingsData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsAllowedFlags:");
        stringBuilder.append(realmGet$locationsAllowedFlags() != null ? realmGet$locationsAllowedFlags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified:");
        stringBuilder.append(realmGet$modified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pastWeeks:");
        stringBuilder.append(realmGet$pastWeeks() != null ? realmGet$pastWeeks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemAbnormalQuantityThreshold:");
        stringBuilder.append(realmGet$itemAbnormalQuantityThreshold() != null ? realmGet$itemAbnormalQuantityThreshold() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acceptAllInvoiceQuantities:");
        stringBuilder.append(realmGet$acceptAllInvoiceQuantities() != null ? realmGet$acceptAllInvoiceQuantities() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locallyModifiedGroups:");
        stringBuilder.append(realmGet$locallyModifiedGroups() != null ? realmGet$locallyModifiedGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverModifiedGroups:");
        stringBuilder.append(realmGet$serverModifiedGroups() != null ? realmGet$serverModifiedGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{containerBottlesDate:");
        stringBuilder.append(realmGet$containerBottlesDate() != null ? realmGet$containerBottlesDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventoryItemsDate:");
        stringBuilder.append(realmGet$inventoryItemsDate() != null ? realmGet$inventoryItemsDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suggestiveOrderingDate:");
        stringBuilder.append(realmGet$suggestiveOrderingDate() != null ? realmGet$suggestiveOrderingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherSettingsDate:");
        stringBuilder.append(realmGet$otherSettingsDate() != null ? realmGet$otherSettingsDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useSpeechInventoryEntry:");
        stringBuilder.append(realmGet$useSpeechInventoryEntry());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showDiscountAlert:");
        stringBuilder.append(realmGet$showDiscountAlert() != null ? realmGet$showDiscountAlert() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caseCountThreshold:");
        stringBuilder.append(realmGet$caseCountThreshold() != null ? realmGet$caseCountThreshold() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        // The linked Store is shown only as "Store" or "null", so none of its fields are read
        // here.
        stringBuilder.append(realmGet$store() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by injectProxyState, which is null before injection. The static
     * helpers read it from any RealmObjectProxy to decide whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
