/*
 * Maps the model type Profile2 onto rows of the "Message" table through a proxy whose getters and
 * setters read and write the bound row instead of Java fields. MessageColumnInfo resolves each of
 * the 17 property names to a column index once, and every accessor reaches the row and its Realm
 * through proxyState, which realm$injectObjectContext fills from the shared object context. The
 * static copy, copyOrUpdate and update methods move an unmanaged object into a Realm by calling
 * those setters. The insert, insertList, insertOrUpdate and insertOrUpdateList methods skip
 * proxies and write straight to the native table, locating rows by pkId. The schema builder, the
 * column info and FIELD_NAMES list the same 17 properties in the same order.
 */
package io.realm;

import app.model.Profile2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends Profile2, so code holding a Profile2 reference can be handed this row-backed object.
 * copyOrUpdate constructs it only between objectContext.set and objectContext.clear, so the state
 * to inject is in place while it is built.
 */
public class b1_2 extends Profile2 implements RealmObjectProxy {

    /**
     * Caches the column index of each Message property, looked up by name from the live schema so
     * the accessors do not depend on column order. Each index field below must be filled in the
     * constructor and carried over in copy, or accessors would read the wrong column.
     */
    static final class MessageColumnInfo extends ColumnInfo {

        /**
         * Index of the integer primary key column; copyOrUpdate and all four insert methods search
         * this column to find an existing row for an object.
         */
        long pkIdIndex;
        long actionIndex;
        long dateReadIndex;
        long dateReceivedIndex;
        long lastModifiedIndex;
        long detailsIndex;
        long flagsIndex;
        long importanceIndex;
        long isTestIndex;
        long keyIndex;
        long payLoadDataIndex;
        long sourceIndex;
        long storeNumberIndex;
        long titleIndex;
        long senderIndex;
        long usesHtmlIndex;
        long messageIdIndex;

        /**
         * Passes the column count, 17, to the base class and resolves every index from the
         * "Message" object schema, so a new property needs an entry here, in copy, in FIELD_NAMES
         * and in the schema builder, whose count is also 17.
         */
        MessageColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Message");
            // addColumnDetails records the name-to-index mapping in the base class and returns the
            // index, which is kept in a plain field so getters and setters avoid a name lookup on
            // every call.
            this.pkIdIndex = addColumnDetails("pkId", objectSchemaInfo);
            this.actionIndex = addColumnDetails("action", objectSchemaInfo);
            this.dateReadIndex = addColumnDetails("dateRead", objectSchemaInfo);
            this.dateReceivedIndex = addColumnDetails("dateReceived", objectSchemaInfo);
            this.lastModifiedIndex = addColumnDetails("lastModified", objectSchemaInfo);
            this.detailsIndex = addColumnDetails("details", objectSchemaInfo);
            this.flagsIndex = addColumnDetails("flags", objectSchemaInfo);
            this.importanceIndex = addColumnDetails("importance", objectSchemaInfo);
            this.isTestIndex = addColumnDetails("isTest", objectSchemaInfo);
            this.keyIndex = addColumnDetails("key", objectSchemaInfo);
            this.payLoadDataIndex = addColumnDetails("payLoadData", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", objectSchemaInfo);
            this.storeNumberIndex = addColumnDetails("storeNumber", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            this.senderIndex = addColumnDetails("sender", objectSchemaInfo);
            this.usesHtmlIndex = addColumnDetails("usesHtml", objectSchemaInfo);
            this.messageIdIndex = addColumnDetails("messageId", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one from src. Both arguments must really be
         * MessageColumnInfo or the casts throw ClassCastException, and an index left out here
         * would keep its old value after a refresh.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final MessageColumnInfo srcInfo = (MessageColumnInfo) src;
            final MessageColumnInfo dstInfo = (MessageColumnInfo) dst;
            dstInfo.pkIdIndex = srcInfo.pkIdIndex;
            dstInfo.actionIndex = srcInfo.actionIndex;
            dstInfo.dateReadIndex = srcInfo.dateReadIndex;
            dstInfo.dateReceivedIndex = srcInfo.dateReceivedIndex;
            dstInfo.lastModifiedIndex = srcInfo.lastModifiedIndex;
            dstInfo.detailsIndex = srcInfo.detailsIndex;
            dstInfo.flagsIndex = srcInfo.flagsIndex;
            dstInfo.importanceIndex = srcInfo.importanceIndex;
            dstInfo.isTestIndex = srcInfo.isTestIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.payLoadDataIndex = srcInfo.payLoadDataIndex;
            dstInfo.sourceIndex = srcInfo.sourceIndex;
            dstInfo.storeNumberIndex = srcInfo.storeNumberIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.senderIndex = srcInfo.senderIndex;
            dstInfo.usesHtmlIndex = srcInfo.usesHtmlIndex;
            dstInfo.messageIdIndex = srcInfo.messageIdIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext; every getter and setter dereferences it, so it
     * stays null until injection has run.
     */
    private MessageColumnInfo columnInfo;
    /**
     * Holds the Realm, the bound row and the construction flags; a non-null value is also what
     * tells realm$injectObjectContext that injection already happened.
     */
    private ProxyState<Profile2> proxyState;
    /**
     * Property names in schema order, wrapped with Collections.unmodifiableList so callers cannot
     * add, remove or reorder entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(17);
        fieldNames.add("pkId");
        fieldNames.add("action");
        fieldNames.add("dateRead");
        fieldNames.add("dateReceived");
        fieldNames.add("lastModified");
        fieldNames.add("details");
        fieldNames.add("flags");
        fieldNames.add("importance");
        fieldNames.add("isTest");
        fieldNames.add("key");
        fieldNames.add("payLoadData");
        fieldNames.add("source");
        fieldNames.add("storeNumber");
        fieldNames.add("title");
        fieldNames.add("sender");
        fieldNames.add("usesHtml");
        fieldNames.add("messageId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Relies on proxyState being non-null before this body runs, as realm$injectObjectContext
     * makes it. Marking construction finished switches every setter from the default-value branch
     * to the checked write branch.
     */
    b1_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes repeated calls keep the first Realm and row; without this guard a
        // second call would rebind the proxy to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // copyOrUpdate fills this context with objectContext.set right before constructing the
        // proxy and clears it in a finally block, so the values read here are only meaningful
        // inside that window.
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry MessageColumnInfo; column info of any other class
        // would throw ClassCastException here.
        this.columnInfo = (MessageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Profile2>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the flag that decides whether setters called during construction write their
        // values or drop them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int getPkId() {
        // checkIfValid confirms the Realm is open and used from its own thread before the row is
        // touched, throwing otherwise; every getter starts with this check.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pkIdIndex);
    }

    @Override
    public String getAction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.actionIndex);
    }

    @Override
    public void setAction(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context did not accept default values, any assignment made while the object
            // is still being built is dropped, so the row keeps what the creating call put there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null has to go through setNull because setString takes a value; the trailing
                // true marks the write as a default value rather than a user change.
                row.getTable().setNull(columnInfo.actionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.actionIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction the Realm is checked first, so a write on a closed Realm or
            // from another thread throws before any column changes.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.actionIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.actionIndex, value);
            }
        }
    }

    @Override
    public String getDateRead() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateReadIndex);
    }

    @Override
    public void setDateRead(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateReadIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dateReadIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.dateReadIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.dateReadIndex, value);
            }
        }
    }

    @Override
    public String getDateReceived() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateReceivedIndex);
    }

    @Override
    public void setDateReceived(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateReceivedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dateReceivedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.dateReceivedIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.dateReceivedIndex, value);
            }
        }
    }

    @Override
    public String getLastModified() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastModifiedIndex);
    }

    @Override
    public void setLastModified(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastModifiedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastModifiedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.lastModifiedIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.lastModifiedIndex, value);
            }
        }
    }

    @Override
    public String getDetails() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailsIndex);
    }

    @Override
    public void setDetails(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.detailsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.detailsIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.detailsIndex, value);
            }
        }
    }

    @Override
    public String getFlags() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.flagsIndex);
    }

    @Override
    public void setFlags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flagsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.flagsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.flagsIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.flagsIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getImportance() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.importanceIndex);
    }

    @Override
    public void setImportance(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.importanceIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // commit the change
            proxyState.getRow$realm().setLong(columnInfo.importanceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getIsTest() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isTestIndex);
    }

    @Override
    public void setIsTest(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isTestIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // commit the change
            proxyState.getRow$realm().setLong(columnInfo.isTestIndex, value);
        }
    }

    @Override
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.keyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.keyIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.keyIndex, value);
            }
        }
    }

    @Override
    public String getPayLoadData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.payLoadDataIndex);
    }

    @Override
    public void setPayLoadData(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payLoadDataIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.payLoadDataIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.payLoadDataIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.payLoadDataIndex, value);
            }
        }
    }

    @Override
    public String getSource() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sourceIndex);
    }

    @Override
    public void setSource(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sourceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.sourceIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.sourceIndex, value);
            }
        }
    }

    @Override
    public String getStoreNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeNumberIndex);
    }

    @Override
    public void setStoreNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.storeNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.storeNumberIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.storeNumberIndex, value);
            }
        }
    }

    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String getSender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.senderIndex);
    }

    @Override
    public void setSender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.senderIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.senderIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // commit the change
                proxyState.getRow$realm().setNull(columnInfo.senderIndex);
            } else {
                // commit the change
                proxyState.getRow$realm().setString(columnInfo.senderIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getUsesHtml() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.usesHtmlIndex);
    }

    @Override
    public void setUsesHtml(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.usesHtmlIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // commit the change
            proxyState.getRow$realm().setLong(columnInfo.usesHtmlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getMessageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.messageIdIndex);
    }

    @Override
    public void setMessageId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.messageIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // commit the change
            proxyState.getRow$realm().setLong(columnInfo.messageIdIndex, value);
        }
    }

    /**
     * Returns the schema built once when the class loaded, so every caller shares the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh MessageColumnInfo against the given schema; this is where the indices used by
     * every accessor come from.
     */
    public static MessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageColumnInfo(schemaInfo);
    }

    /**
     * The table is named "Message", not after the model type, and the same name must appear in
     * MessageColumnInfo and in the schema builder.
     */
    public static String getTableName() {
        return "Message";
    }

    /**
     * Describes the expected table with 17 persisted and 0 computed properties. The three flags
     * after the type are primary key, indexed and required: pkId is the only key and only indexed
     * column, int columns are required and string columns are nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Message", 17, 0);
        builder.addPersistedProperty("pkId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("action", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dateRead", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dateReceived", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastModified", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("details", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("flags", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("importance", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isTest", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payLoadData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("source", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("usesHtml", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("messageId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Static fields initialise in textual order, so this runs after the FIELD_NAMES block, once
     * per class load.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Creates a new managed row keyed by newObject's pkId and copies the 16 other properties onto
     * it through the proxy setters, returning the new managed object.
     */
    public static Profile2 copy(Realm realm, Profile2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied during this operation returns its earlier copy, so repeated
        // references to one source map to one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Profile2) cachedRealmObject;
        }

        // The key is supplied when the row is created; acceptDefaultValue false means assignments
        // made while the new proxy is built are discarded, and the empty list excludes no fields.
        Profile2 realmObject = realm.createObjectInternal(Profile2.class, newObject.getPkId(), false, Collections.<String>emptyList());
        // Caching before the fields are copied means any re-entry for the same source during the
        // copy finds this object instead of creating another row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        Profile2 realmObjectSource = newObject;
        Profile2 realmObjectCopy = realmObject;

        // The new proxy has finished construction by now, so each setter takes the checked path
        // and writes straight to its row; pkId is left out because the row was created with it.
        realmObjectCopy.setAction(realmObjectSource.getAction());
        realmObjectCopy.setDateRead(realmObjectSource.getDateRead());
        realmObjectCopy.setDateReceived(realmObjectSource.getDateReceived());
        realmObjectCopy.setLastModified(realmObjectSource.getLastModified());
        realmObjectCopy.setDetails(realmObjectSource.getDetails());
        realmObjectCopy.setFlags(realmObjectSource.getFlags());
        realmObjectCopy.setImportance(realmObjectSource.getImportance());
        realmObjectCopy.setIsTest(realmObjectSource.getIsTest());
        realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectCopy.setPayLoadData(realmObjectSource.getPayLoadData());
        realmObjectCopy.setSource(realmObjectSource.getSource());
        realmObjectCopy.setStoreNumber(realmObjectSource.getStoreNumber());
        realmObjectCopy.setTitle(realmObjectSource.getTitle());
        realmObjectCopy.setSender(realmObjectSource.getSender());
        realmObjectCopy.setUsesHtml(realmObjectSource.getUsesHtml());
        realmObjectCopy.setMessageId(realmObjectSource.getMessageId());
        return realmObject;
    }

    /**
     * Entry point for moving an object into realm: a managed object already stored at the same
     * path is returned as is, otherwise update mode reuses a row with the same pkId and falls back
     * to copy when no such row exists.
     */
    public static Profile2 copyOrUpdate(Realm realm, Profile2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed objects have a Realm in their proxy state; unmanaged proxies and plain
            // Profile2 objects skip these checks.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm on another thread is rejected with
                // IllegalArgumentException before anything is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so it is returned
                // without copying; a managed object from a different path falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked before any table search, so an object met earlier in the same
        // operation reuses its earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Profile2) cachedRealmObject;
        }

        Profile2 realmObject = null;
        boolean canUpdate = update;
        // The table is searched only in update mode; with update false the object always goes to
        // copy, even if its pkId is already present.
        if (canUpdate) {
            Table table = realm.getTable(Profile2.class);
            long pkColumnIndex = ((MessageColumnInfo) realm.getSchema().getColumnInfo(Profile2.class)).pkIdIndex;
            // findFirstLong returns Table.NO_MATCH when no row holds the key; for example, with
            // only pkId 1 and 2 stored, a search for 42 yields NO_MATCH and canUpdate becomes
            // false.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getPkId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Primes the shared context with the found row and acceptDefaultValue false so
                    // the proxy built next binds to it. The finally block clears the context even
                    // if construction throws, so a later construction cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Profile2.class), false, Collections.<String> emptyList());
                    realmObject = new b1_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is false both when update was not requested and when no row matched; update
        // overwrites the found row, while copy creates a new one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Writes object straight through the native table pointer without creating proxies and returns
     * the row index used. Only a new pkId is accepted; an existing one leads to
     * throwDuplicatePrimaryKeyException instead of an overwrite.
     */
    public static long insert(Realm realm, Profile2 object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Profile2.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Profile2.class);
        long pkColumnIndex = columnInfo.pkIdIndex;
        // getPkId returns int, so autoboxing makes primaryKeyValue a non-null Integer and the
        // lookup below always runs.
        Object primaryKeyValue = object.getPkId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Integer) object.getPkId()).longValue());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set, so the remaining columns are filled on an
            // existing row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPkId());
        } else {
            // Reaching this branch means the key was found in the table; the boxed key is passed
            // so the error can name it.
            Table.throwDuplicatePrimaryKeyException((Integer)primaryKeyValue);
        }
        // Recorded in the cache before the columns are filled, so insertList can skip this object
        // if it appears again.
        cache.put(object, rowIndex);
        String realmGet$action = object.getAction();
        // Null strings are skipped rather than written, leaving the new row's column as created;
        // insertOrUpdate writes nulls explicitly instead.
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        }
        String realmGet$dateRead = object.getDateRead();
        if (realmGet$dateRead != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateReadIndex, rowIndex, realmGet$dateRead, false);
        }
        String realmGet$dateReceived = object.getDateReceived();
        if (realmGet$dateReceived != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateReceivedIndex, rowIndex, realmGet$dateReceived, false);
        }
        String realmGet$lastModified = object.getLastModified();
        if (realmGet$lastModified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex, realmGet$lastModified, false);
        }
        String realmGet$details = object.getDetails();
        if (realmGet$details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailsIndex, rowIndex, realmGet$details, false);
        }
        String realmGet$flags = object.getFlags();
        if (realmGet$flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, realmGet$flags, false);
        }
        // int columns are written unconditionally because primitives cannot be null; the final
        // false marks the write as not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.importanceIndex, rowIndex, object.getImportance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isTestIndex, rowIndex, object.getIsTest(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        String realmGet$payLoadData = object.getPayLoadData();
        if (realmGet$payLoadData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payLoadDataIndex, rowIndex, realmGet$payLoadData, false);
        }
        String realmGet$source = object.getSource();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        }
        String realmGet$storeNumber = object.getStoreNumber();
        if (realmGet$storeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeNumberIndex, rowIndex, realmGet$storeNumber, false);
        }
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$sender = object.getSender();
        if (realmGet$sender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIndex, rowIndex, realmGet$sender, false);
        }
        // The last two int columns are also written unconditionally, so every int column of the
        // new row holds the object's values.
        Table.nativeSetLong(tableNativePtr, columnInfo.usesHtmlIndex, rowIndex, object.getUsesHtml(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageIdIndex, rowIndex, object.getMessageId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table pointer and column info once for all objects
     * and returns nothing; callers read the assigned row indices from cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Profile2.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Profile2.class);
        long pkColumnIndex = columnInfo.pkIdIndex;
        Profile2 object = null;
        while (objects.hasNext()) {
            object = (Profile2) objects.next();
            // Objects already in cache, whether written earlier in this loop or before the call,
            // are skipped and keep their first row index.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this Realm are recorded with their current row index and not
                // rewritten.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.getPkId();
            if (primaryKeyValue != null) {
                // The key is always boxed and non-null, so each unmanaged object triggers one
                // lookup in the key column.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Integer) object.getPkId()).longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPkId());
            } else {
                // A key already present ends in throwDuplicatePrimaryKeyException, even when
                // another object in this same batch created it: with two unmanaged objects both
                // keyed 7, the first creates the row and the second finds it and reaches this
                // call.
                Table.throwDuplicatePrimaryKeyException((Integer)primaryKeyValue);
            }
            // Cached right after the row exists, before its columns are filled, matching insert.
            cache.put(object, rowIndex);
            String realmGet$action = object.getAction();
            // Same null-skipping rule as insert: a null string leaves the column as created.
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            }
            String realmGet$dateRead = object.getDateRead();
            if (realmGet$dateRead != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateReadIndex, rowIndex, realmGet$dateRead, false);
            }
            String realmGet$dateReceived = object.getDateReceived();
            if (realmGet$dateReceived != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateReceivedIndex, rowIndex, realmGet$dateReceived, false);
            }
            String realmGet$lastModified = object.getLastModified();
            if (realmGet$lastModified != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex, realmGet$lastModified, false);
            }
            String realmGet$details = object.getDetails();
            if (realmGet$details != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailsIndex, rowIndex, realmGet$details, false);
            }
            String realmGet$flags = object.getFlags();
            if (realmGet$flags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, realmGet$flags, false);
            }
            // int columns are always written, as in insert.
            Table.nativeSetLong(tableNativePtr, columnInfo.importanceIndex, rowIndex, object.getImportance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isTestIndex, rowIndex, object.getIsTest(), false);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
            }
            String realmGet$payLoadData = object.getPayLoadData();
            if (realmGet$payLoadData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payLoadDataIndex, rowIndex, realmGet$payLoadData, false);
            }
            String realmGet$source = object.getSource();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
            }
            String realmGet$storeNumber = object.getStoreNumber();
            if (realmGet$storeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storeNumberIndex, rowIndex, realmGet$storeNumber, false);
            }
            String realmGet$title = object.getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$sender = object.getSender();
            if (realmGet$sender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.senderIndex, rowIndex, realmGet$sender, false);
            }
            // Last column writes for this object; the loop then moves to the next element with the
            // same table pointer and column info.
            Table.nativeSetLong(tableNativePtr, columnInfo.usesHtmlIndex, rowIndex, object.getUsesHtml(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.messageIdIndex, rowIndex, object.getMessageId(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same pkId is overwritten instead of rejected, and
     * every column is written, so the row ends up matching the object in all 16 non-key
     * properties.
     */
    public static long insertOrUpdate(Realm realm, Profile2 object, Map<RealmModel,Long> cache) {
        // Managed objects of the same path return their row index without any write, exactly as in
        // insert.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Profile2.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Profile2.class);
        long pkColumnIndex = columnInfo.pkIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;
        primaryKeyValue = object.getPkId();
        // The boxed int is never null, so the search always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Integer)object.getPkId()).longValue());
        }
        // Only a missing key creates a row; a found row index is reused, which is what turns this
        // insert into an update.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPkId());
        }
        // Cached with the final row index whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$action = object.getAction();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        } else {
            // Writing null explicitly clears an older value: if the stored action is "A" and the
            // object's action is null, the row's action becomes null instead of staying "A".
            Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
        }
        String realmGet$dateRead = object.getDateRead();
        if (realmGet$dateRead != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateReadIndex, rowIndex, realmGet$dateRead, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateReadIndex, rowIndex, false);
        }
        String realmGet$dateReceived = object.getDateReceived();
        if (realmGet$dateReceived != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateReceivedIndex, rowIndex, realmGet$dateReceived, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateReceivedIndex, rowIndex, false);
        }
        String realmGet$lastModified = object.getLastModified();
        if (realmGet$lastModified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex, realmGet$lastModified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex, false);
        }
        String realmGet$details = object.getDetails();
        if (realmGet$details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailsIndex, rowIndex, realmGet$details, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailsIndex, rowIndex, false);
        }
        String realmGet$flags = object.getFlags();
        if (realmGet$flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, realmGet$flags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flagsIndex, rowIndex, false);
        }
        // int columns are overwritten with the object's values on both new and existing rows.
        Table.nativeSetLong(tableNativePtr, columnInfo.importanceIndex, rowIndex, object.getImportance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isTestIndex, rowIndex, object.getIsTest(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        String realmGet$payLoadData = object.getPayLoadData();
        if (realmGet$payLoadData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payLoadDataIndex, rowIndex, realmGet$payLoadData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payLoadDataIndex, rowIndex, false);
        }
        String realmGet$source = object.getSource();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        String realmGet$storeNumber = object.getStoreNumber();
        if (realmGet$storeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeNumberIndex, rowIndex, realmGet$storeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeNumberIndex, rowIndex, false);
        }
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$sender = object.getSender();
        if (realmGet$sender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIndex, rowIndex, realmGet$sender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderIndex, rowIndex, false);
        }
        // Final writes; the returned index is the found row or the newly created one.
        Table.nativeSetLong(tableNativePtr, columnInfo.usesHtmlIndex, rowIndex, object.getUsesHtml(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageIdIndex, rowIndex, object.getMessageId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Two unmanaged objects with the same pkId in one batch land on
     * one row: the first creates it, the second finds it and overwrites it, so the later object's
     * values win.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Profile2.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Profile2.class);
        long pkColumnIndex = columnInfo.pkIdIndex;
        Profile2 object = null;
        while (objects.hasNext()) {
            object = (Profile2) objects.next();
            // Objects already in cache are skipped, so an object passed twice in the batch is
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this Realm is recorded with its current row index and left
                // as it is.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = null;
            primaryKeyValue = object.getPkId();
            if (primaryKeyValue != null) {
                // Always runs for unmanaged objects because the boxed key cannot be null.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Integer)object.getPkId()).longValue());
            }
            // No duplicate error here: a found row is simply reused and overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPkId());
            }
            // Cached before the column writes so later duplicates of this object in the batch are
            // skipped.
            cache.put(object, rowIndex);
            String realmGet$action = object.getAction();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            } else {
                // Null is written explicitly, so a null string in the object clears the existing
                // column value.
                Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
            }
            String realmGet$dateRead = object.getDateRead();
            if (realmGet$dateRead != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateReadIndex, rowIndex, realmGet$dateRead, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateReadIndex, rowIndex, false);
            }
            String realmGet$dateReceived = object.getDateReceived();
            if (realmGet$dateReceived != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateReceivedIndex, rowIndex, realmGet$dateReceived, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateReceivedIndex, rowIndex, false);
            }
            String realmGet$lastModified = object.getLastModified();
            if (realmGet$lastModified != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex, realmGet$lastModified, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex, false);
            }
            String realmGet$details = object.getDetails();
            if (realmGet$details != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailsIndex, rowIndex, realmGet$details, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.detailsIndex, rowIndex, false);
            }
            String realmGet$flags = object.getFlags();
            if (realmGet$flags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, realmGet$flags, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.flagsIndex, rowIndex, false);
            }
            // int columns are overwritten on both new and reused rows.
            Table.nativeSetLong(tableNativePtr, columnInfo.importanceIndex, rowIndex, object.getImportance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isTestIndex, rowIndex, object.getIsTest(), false);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
            }
            String realmGet$payLoadData = object.getPayLoadData();
            if (realmGet$payLoadData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payLoadDataIndex, rowIndex, realmGet$payLoadData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payLoadDataIndex, rowIndex, false);
            }
            String realmGet$source = object.getSource();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
            }
            String realmGet$storeNumber = object.getStoreNumber();
            if (realmGet$storeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storeNumberIndex, rowIndex, realmGet$storeNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storeNumberIndex, rowIndex, false);
            }
            String realmGet$title = object.getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$sender = object.getSender();
            if (realmGet$sender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.senderIndex, rowIndex, realmGet$sender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.senderIndex, rowIndex, false);
            }
            // Closing writes for this object; all 16 non-key columns now hold its values.
            Table.nativeSetLong(tableNativePtr, columnInfo.usesHtmlIndex, rowIndex, object.getUsesHtml(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.messageIdIndex, rowIndex, object.getMessageId(), false);
        }
    }

    /**
     * Copies every property except pkId from newObject onto the managed realmObject through its
     * setters and returns the same target object. The key is left alone because copyOrUpdate found
     * the target by that very key.
     */
    static Profile2 update(Realm realm, Profile2 realmObject, Profile2 newObject, Map<RealmModel, RealmObjectProxy> cache) {
        Profile2 realmObjectTarget = realmObject;
        Profile2 realmObjectSource = newObject;
        // realmObject finished construction in copyOrUpdate, so these setters take the checked
        // path and write at once; a null string in newObject clears the matching column.
        realmObjectTarget.setAction(realmObjectSource.getAction());
        realmObjectTarget.setDateRead(realmObjectSource.getDateRead());
        realmObjectTarget.setDateReceived(realmObjectSource.getDateReceived());
        realmObjectTarget.setLastModified(realmObjectSource.getLastModified());
        realmObjectTarget.setDetails(realmObjectSource.getDetails());
        realmObjectTarget.setFlags(realmObjectSource.getFlags());
        // Primitive values are copied as is; no comparison with the stored value is made, so every
        // column is rewritten even when unchanged.
        realmObjectTarget.setImportance(realmObjectSource.getImportance());
        realmObjectTarget.setIsTest(realmObjectSource.getIsTest());
        realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectTarget.setPayLoadData(realmObjectSource.getPayLoadData());
        realmObjectTarget.setSource(realmObjectSource.getSource());
        realmObjectTarget.setStoreNumber(realmObjectSource.getStoreNumber());
        realmObjectTarget.setTitle(realmObjectSource.getTitle());
        realmObjectTarget.setSender(realmObjectSource.getSender());
        realmObjectTarget.setUsesHtml(realmObjectSource.getUsesHtml());
        realmObjectTarget.setMessageId(realmObjectSource.getMessageId());
        return realmObject;
    }

    /**
     * Produces a one-line dump such as Message = proxy[{pkId:1},{action:null},...,{messageId:3}]
     * listing all 17 properties in schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter calls checkIfValid and would throw on a deleted
        // object or a closed Realm; an invalid proxy yields "Invalid object" instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Message = proxy[");
        stringBuilder.append("{pkId:");
        stringBuilder.append(getPkId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        // Each string getter is called twice, once for the null test and once to append; a null
        // value prints as the text null.
        stringBuilder.append(getAction() != null ? getAction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateRead:");
        stringBuilder.append(getDateRead() != null ? getDateRead() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateReceived:");
        stringBuilder.append(getDateReceived() != null ? getDateReceived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModified:");
        stringBuilder.append(getLastModified() != null ? getLastModified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{details:");
        stringBuilder.append(getDetails() != null ? getDetails() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flags:");
        stringBuilder.append(getFlags() != null ? getFlags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{importance:");
        // int properties are appended directly, since they cannot be null.
        stringBuilder.append(getImportance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTest:");
        stringBuilder.append(getIsTest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        // key is read through realmGet$key, matching its accessor name.
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payLoadData:");
        stringBuilder.append(getPayLoadData() != null ? getPayLoadData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeNumber:");
        stringBuilder.append(getStoreNumber() != null ? getStoreNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender:");
        stringBuilder.append(getSender() != null ? getSender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usesHtml:");
        stringBuilder.append(getUsesHtml());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageId:");
        stringBuilder.append(getMessageId());
        stringBuilder.append("}");
        // Closes the bracket opened by "Message = proxy[", with no trailing comma after the last
        // property.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
