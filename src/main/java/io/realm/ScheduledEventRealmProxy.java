/*
 * Binds the Message2 model to a Realm table named "ScheduledEvent" with 19 columns, one of them a
 * link to a Store table. Static helpers describe the schema, resolve column indexes and move data
 * into the Realm in three ways. copyOrUpdate and copy build managed proxies and write through
 * their setters. insert and insertList write rows directly with native table calls and throw on a
 * duplicate id, while insertOrUpdate and insertOrUpdateList reuse the row with the same id and
 * also write nulls. Every helper threads a map from source object to result, so an object reached
 * twice through Store2 links or repeated list entries is written once, and each proxy's accessors
 * work on the row bound by realm$injectObjectContext, which must run before the constructor body
 * touches proxyState.
 */
package io.realm;

import app.model.Message2;
import app.model.Store2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScheduledEventRealmProxy extends Message2 implements RealmObjectProxy {
    /**
     * Built once when the class loads, before the static block at the bottom that fills
     * fieldNames, because static initializers run in text order. getSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Unmodifiable list of the 19 property names in schema order, filled by the static block at
     * the end of the class. Nothing assigns it again, so it stays fixed for the life of the class.
     */
    private static final List<String> fieldNames;
    /**
     * Column indexes for the table this proxy's row lives in. It is assigned only in
     * realm$injectObjectContext from the thread's object context and is read by every accessor, so
     * no accessor may run before injection.
     */
    private ScheduledEventColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the Realm, the bound row, the
     * accept-default flag, the excluded fields and the under-construction flag that every setter
     * branches on.
     */
    private ProxyState<Message2> proxyState;

    /**
     * Caches the column index of each property so accessors avoid a name lookup on every call.
     * Indexes are resolved by name against the Realm's live schema, so they follow that schema and
     * not the declaration order in createSchemaInfo. Adding a property needs a field here plus a
     * line in copy, in the constructor, in createSchemaInfo and in the static name list.
     */
    static final class ScheduledEventColumnInfo extends ColumnInfo {
        long idIndex;
        long alarmMinutesIndex;
        long calendarEventIdentifierIndex;
        long dateCreatedIndex;
        long dateModifiedIndex;
        long dayOfWeekIndex;
        long durationMinutesIndex;
        long hourIndex;
        long isEndTimeIndex;
        long keyIndex;
        long locationIndex;
        long minuteIndex;
        long notesIndex;
        long timeZoneIndex;
        long titleIndex;
        long typeIndex;
        long typeIdentifierIndex;
        long urlIndex;
        long storeIndex;

        /**
         * Overwrites every index in rawDst with the one from rawSrc. Both arguments are cast to
         * this subclass, so column info for another table throws ClassCastException before any
         * index is copied.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ScheduledEventColumnInfo src = (ScheduledEventColumnInfo) rawSrc;
            ScheduledEventColumnInfo dst = (ScheduledEventColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.alarmMinutesIndex = src.alarmMinutesIndex;
            dst.calendarEventIdentifierIndex = src.calendarEventIdentifierIndex;
            dst.dateCreatedIndex = src.dateCreatedIndex;
            dst.dateModifiedIndex = src.dateModifiedIndex;
            dst.dayOfWeekIndex = src.dayOfWeekIndex;
            dst.durationMinutesIndex = src.durationMinutesIndex;
            dst.hourIndex = src.hourIndex;
            dst.isEndTimeIndex = src.isEndTimeIndex;
            dst.keyIndex = src.keyIndex;
            dst.locationIndex = src.locationIndex;
            dst.minuteIndex = src.minuteIndex;
            dst.notesIndex = src.notesIndex;
            dst.timeZoneIndex = src.timeZoneIndex;
            dst.titleIndex = src.titleIndex;
            dst.typeIndex = src.typeIndex;
            dst.typeIdentifierIndex = src.typeIdentifierIndex;
            dst.urlIndex = src.urlIndex;
            dst.storeIndex = src.storeIndex;
        }

        ScheduledEventColumnInfo(OsSchemaInfo osSchemaInfo) {
            // 19 matches the number of addColumnDetails calls below and the property count given
            // to the schema builder. The three must stay equal when a column is added or removed.
            super(19);
            // The object schema is looked up by table name, which must agree with getTableName and
            // with the builder name in createSchemaInfo. Otherwise the lookup targets a different
            // table.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("ScheduledEvent");
            // Each call registers the property under its name and returns its column index in the
            // live schema. Accessors pass that value to Row and Table.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.alarmMinutesIndex = addColumnDetails("alarmMinutes", objectSchemaInfo);
            this.calendarEventIdentifierIndex = addColumnDetails("calendarEventIdentifier", objectSchemaInfo);
            this.dateCreatedIndex = addColumnDetails("dateCreated", objectSchemaInfo);
            this.dateModifiedIndex = addColumnDetails("dateModified", objectSchemaInfo);
            this.dayOfWeekIndex = addColumnDetails("dayOfWeek", objectSchemaInfo);
            this.durationMinutesIndex = addColumnDetails("durationMinutes", objectSchemaInfo);
            this.hourIndex = addColumnDetails("hour", objectSchemaInfo);
            this.isEndTimeIndex = addColumnDetails("isEndTime", objectSchemaInfo);
            this.keyIndex = addColumnDetails("key", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", objectSchemaInfo);
            this.minuteIndex = addColumnDetails("minute", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", objectSchemaInfo);
            this.timeZoneIndex = addColumnDetails("timeZone", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
            this.typeIdentifierIndex = addColumnDetails("typeIdentifier", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", objectSchemaInfo);
            this.storeIndex = addColumnDetails("store", objectSchemaInfo);
        }
    }

    ScheduledEventRealmProxy() {
        // This line dereferences proxyState, so realm$injectObjectContext must already have set
        // it. Clearing the construction flag here means setter calls made while the object was
        // being built went through the default-value branch, and every later call writes to the
        // row directly.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Describes the table for schema creation: its name, 19 persisted properties and no computed
     * ones, each with a type and flags. This order is declaration order only, because
     * ScheduledEventColumnInfo resolves column indexes by name later.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScheduledEvent", 19, 0);
        // The three flags are primary key, indexed and required. id is the only primary key, which
        // is why the copy and insert paths locate rows by id and by nothing else.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Integer and boolean properties are required, matching the primitive int and boolean
        // accessors. They never hold null, so their setters write the value with no null branch.
        builder.addPersistedProperty("alarmMinutes", RealmFieldType.INTEGER, false, false, true);
        // String and Date properties are not required, so they may hold null. The accessors and
        // insert paths below each carry an explicit null branch for them.
        builder.addPersistedProperty("calendarEventIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dateCreated", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("dateModified", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("dayOfWeek", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("durationMinutes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("hour", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isEndTime", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("minute", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timeZone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("typeIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        // store is an object link to the Store table. A link can be empty, which is why readers
        // test isNullLink and writers call nullifyLink instead of storing a row index.
        builder.addPersistedLinkProperty("store", RealmFieldType.OBJECT, "Store");
        return builder.build();
    }

    /**
     * Returns the instance built at class load. Callers share it, and nothing in this class
     * rebuilds it.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * The same name used by the schema builder and by the column-info lookup, and all three must
     * agree.
     */
    public static String getTableName() {
        return "ScheduledEvent";
    }

    /**
     * Builds fresh column info from the given schema, so each call resolves all 19 indexes again.
     */
    public static ScheduledEventColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new ScheduledEventColumnInfo(osSchemaInfo);
    }

    /**
     * Returns a managed Message2 for message2. The update flag selects update mode, in which an existing row
     * with the same id is overwritten instead of a new row being created. Objects that belong to a
     * Realm on another thread are rejected.
     */
    public static Message2 copyOrUpdate(Realm realm, Message2 message2, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // A managed proxy from another thread is rejected outright. One from this thread and the
        // same Realm file is already stored there and is returned unchanged. One from this thread
        // but a different file falls through and is copied like an unmanaged object.
        if ((message2 instanceof RealmObjectProxy) && ((RealmObjectProxy) message2).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) message2).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (otherRealm.getPath().equals(realm.getPath())) {
                return message2;
            }
        }
        // Thread-local context that hands the located row to the proxy constructor. It must be
        // filled before new runs and cleared afterwards.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this same operation returns that earlier result, so
        // a source reached twice maps to one managed object.
        RealmObjectProxy realmObjectProxy = map.get(message2);
        if (realmObjectProxy != null) {
            return (Message2) realmObjectProxy;
        }
        ScheduledEventRealmProxy scheduledEventRealmProxy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Message2.class);
            // Finds the row whose id equals the source's id, or -1 when there is none. For
            // example, a source with id 7 stored at row 3 yields 3, and the proxy below is then
            // bound to row 3.
            long rowIndex = table.findFirstLong(((ScheduledEventColumnInfo) realm.getSchema().getColumnInfo(Message2.class)).idIndex, message2.realmGet$id());
            if (rowIndex != -1) {
                try {
                    // The context must be set before construction because the proxy takes its row,
                    // column info and accept-default flag from it while being built. The false
                    // here means setters called during construction write nothing.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Message2.class), false, Collections.emptyList());
                    scheduledEventRealmProxy = new ScheduledEventRealmProxy();
                    // Recorded before update runs, so a Store2 that links back to this source
                    // resolves to this proxy instead of starting a second copy.
                    map.put(message2, scheduledEventRealmProxy);
                } finally {
                    // Cleared in finally, so a failed construction does not leave this row in the
                    // context for the next proxy built on this thread.
                    objectContext.clear();
                }
            } else {
                // No row holds this id, so the object is created instead of updated.
                canUpdate = false;
            }
        }
        // copy() gets the caller's original update, not canUpdate. So even when no row with this id
        // exists, the linked Store2 is still copied in update mode if the caller asked for it.
        return canUpdate ? update(realm, scheduledEventRealmProxy, message2, map) : copy(realm, message2, update, map);
    }

    /**
     * Creates a new managed row keyed by the source's id and copies every other field through the
     * new proxy's setters. A source already in the map returns its earlier result without writing
     * anything.
     */
    public static Message2 copy(Realm realm, Message2 message2, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = map.get(message2);
        if (realmObjectProxy != null) {
            return (Message2) realmObjectProxy;
        }
        // Passing false for accept-default means the proxy's own construction writes no field
        // values. The setter calls below are therefore the only writes to the new row.
        Message2 realmObject = realm.createObjectInternal(Message2.class, message2.realmGet$id(), false, Collections.emptyList());
        // Registered before the fields and link are copied, so a Store2 whose graph leads back to
        // this source finds this managed object in the map.
        map.put(message2, (RealmObjectProxy) realmObject);
        // The returned object is already managed, so each setter writes straight to its row.
        realmObject.realmSet$alarmMinutes(message2.realmGet$alarmMinutes());
        realmObject.realmSet$calendarEventIdentifier(message2.realmGet$calendarEventIdentifier());
        realmObject.realmSet$dateCreated(message2.realmGet$dateCreated());
        realmObject.realmSet$dateModified(message2.realmGet$dateModified());
        realmObject.realmSet$dayOfWeek(message2.realmGet$dayOfWeek());
        realmObject.realmSet$durationMinutes(message2.realmGet$durationMinutes());
        realmObject.realmSet$hour(message2.realmGet$hour());
        realmObject.realmSet$isEndTime(message2.realmGet$isEndTime());
        realmObject.realmSet$key(message2.realmGet$key());
        realmObject.realmSet$location(message2.realmGet$location());
        realmObject.realmSet$minute(message2.realmGet$minute());
        realmObject.realmSet$notes(message2.realmGet$notes());
        realmObject.realmSet$timeZone(message2.realmGet$timeZone());
        realmObject.realmSet$title(message2.realmGet$title());
        realmObject.realmSet$type(message2.realmGet$type());
        realmObject.realmSet$typeIdentifier(message2.realmGet$typeIdentifier());
        realmObject.realmSet$url(message2.realmGet$url());
        // A null source store clears the link. A store already copied in this operation is reused.
        // Only otherwise is it copied or updated recursively with the same update flag.
        Store2 store = message2.realmGet$store();
        if (store == null) {
            realmObject.realmSet$store(null);
        } else {
            Store2 store2 = (Store2) map.get(store);
            if (store2 != null) {
                realmObject.realmSet$store(store2);
            } else {
                realmObject.realmSet$store(StoreRealmProxy.copyOrUpdate(realm, store, update, map));
            }
        }
        return realmObject;
    }

    /**
     * Writes the source as a new row with direct native table calls and returns the row index,
     * without creating a proxy. Null fields are left unwritten, and an existing row with the same
     * id makes it throw.
     */
    public static long insert(Realm realm, Message2 message2, Map<RealmModel, Long> map) {
        // A proxy already managed by a Realm at this same file path is not written again. Its own
        // row index is returned instead.
        if ((message2 instanceof RealmObjectProxy) && ((RealmObjectProxy) message2).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) message2).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) message2).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Message2.class);
        // The native pointer is fetched once and reused by every nativeSet call below.
        long nativePtr = table.getNativePtr();
        ScheduledEventColumnInfo scheduledEventColumnInfo = (ScheduledEventColumnInfo) realm.getSchema().getColumnInfo(Message2.class);
        long pkColumnIndex = scheduledEventColumnInfo.idIndex;
        Integer id = message2.realmGet$id();
        // Searches the id column for the source's id. The result is -1 when no row holds it yet.
        long rowIndex = id != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, message2.realmGet$id()) : -1L;
        if (rowIndex == -1) {
            // Creates the row with its primary key set, which fixes the id before any other column
            // is written.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, message2.realmGet$id());
        } else {
            // An id that is already present is treated as an error, so insert never overwrites an
            // existing row.
            Table.throwDuplicatePrimaryKeyException(id);
        }
        // Recorded before the store link is followed, so recursive inserts that reach this object
        // again reuse this row index.
        map.put(message2, Long.valueOf(rowIndex));
        // The trailing false marks each write as an ordinary value rather than a default.
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.alarmMinutesIndex, rowIndex, message2.realmGet$alarmMinutes(), false);
        // Null strings and dates are skipped, so the column keeps whatever value the freshly
        // created row started with.
        String calendarEventIdentifier = message2.realmGet$calendarEventIdentifier();
        if (calendarEventIdentifier != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.calendarEventIdentifierIndex, rowIndex, calendarEventIdentifier, false);
        }
        Date dateCreated = message2.realmGet$dateCreated();
        if (dateCreated != null) {
            // Dates are stored as the millisecond timestamp returned by getTime.
            Table.nativeSetTimestamp(nativePtr, scheduledEventColumnInfo.dateCreatedIndex, rowIndex, dateCreated.getTime(), false);
        }
        Date dateModified = message2.realmGet$dateModified();
        if (dateModified != null) {
            Table.nativeSetTimestamp(nativePtr, scheduledEventColumnInfo.dateModifiedIndex, rowIndex, dateModified.getTime(), false);
        }
        // Required int columns are written with no null branch, since an int cannot be null.
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.dayOfWeekIndex, rowIndex, message2.realmGet$dayOfWeek(), false);
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.durationMinutesIndex, rowIndex, message2.realmGet$durationMinutes(), false);
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.hourIndex, rowIndex, message2.realmGet$hour(), false);
        Table.nativeSetBoolean(nativePtr, scheduledEventColumnInfo.isEndTimeIndex, rowIndex, message2.realmGet$isEndTime(), false);
        String key = message2.realmGet$key();
        if (key != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.keyIndex, rowIndex, key, false);
        }
        String location = message2.realmGet$location();
        if (location != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.locationIndex, rowIndex, location, false);
        }
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.minuteIndex, rowIndex, message2.realmGet$minute(), false);
        String notes = message2.realmGet$notes();
        if (notes != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.notesIndex, rowIndex, notes, false);
        }
        String timeZone = message2.realmGet$timeZone();
        if (timeZone != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.timeZoneIndex, rowIndex, timeZone, false);
        }
        String title = message2.realmGet$title();
        if (title != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.titleIndex, rowIndex, title, false);
        }
        String type = message2.realmGet$type();
        if (type != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.typeIndex, rowIndex, type, false);
        }
        String typeIdentifier = message2.realmGet$typeIdentifier();
        if (typeIdentifier != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.typeIdentifierIndex, rowIndex, typeIdentifier, false);
        }
        String url = message2.realmGet$url();
        if (url != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.urlIndex, rowIndex, url, false);
        }
        // A store already written in this operation reuses its row index from the map. Otherwise
        // it is inserted first through StoreRealmProxy.insert with the same map. A null store
        // leaves the link unset.
        Store2 store = message2.realmGet$store();
        if (store != null) {
            Long storeRowIndex = map.get(store);
            if (storeRowIndex == null) {
                storeRowIndex = Long.valueOf(StoreRealmProxy.insert(realm, store, map));
            }
            Table.nativeSetLink(nativePtr, scheduledEventColumnInfo.storeIndex, rowIndex, storeRowIndex.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Does the same writes as insert for each element, but resolves the table, native pointer,
     * column info and id column once before the loop instead of per object. One map is shared
     * across all elements and their recursive Store2 inserts.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long foundRowIndex;
        Table table = realm.getTable(Message2.class);
        long nativePtr = table.getNativePtr();
        ScheduledEventColumnInfo scheduledEventColumnInfo = (ScheduledEventColumnInfo) realm.getSchema().getColumnInfo(Message2.class);
        long pkColumnIndex = scheduledEventColumnInfo.idIndex;
        while (it.hasNext()) {
            ScheduledEventRealmProxyInterface modelRealmInterface = (Message2) it.next();
            // Elements already in the map are skipped, including duplicates earlier in this same
            // iterator, so each is written once.
            if (!map.containsKey(modelRealmInterface)) {
                // For a proxy already managed at this Realm path, only its existing row index is
                // recorded and nothing is written.
                if ((modelRealmInterface instanceof RealmObjectProxy) && ((RealmObjectProxy) modelRealmInterface).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) modelRealmInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) map).put(modelRealmInterface, Long.valueOf(((RealmObjectProxy) modelRealmInterface).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    Integer id = modelRealmInterface.realmGet$id();
                    if (id != null) {
                        foundRowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnIndex, modelRealmInterface.realmGet$id());
                    } else {
                        foundRowIndex = -1;
                    }
                    if (foundRowIndex == -1) {
                        foundRowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, modelRealmInterface.realmGet$id());
                    } else {
                        // A taken id throws and ends the loop, so the elements after it are not
                        // processed.
                        Table.throwDuplicatePrimaryKeyException(id);
                    }
                    // The row index is recorded before the store link is followed, as in insert.
                    long rowIndex = foundRowIndex;
                    ((Map) map).put(modelRealmInterface, Long.valueOf(rowIndex));
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.alarmMinutesIndex, rowIndex, modelRealmInterface.realmGet$alarmMinutes(), false);
                    String calendarEventIdentifier = modelRealmInterface.realmGet$calendarEventIdentifier();
                    if (calendarEventIdentifier != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.calendarEventIdentifierIndex, rowIndex, calendarEventIdentifier, false);
                    }
                    Date dateCreated = modelRealmInterface.realmGet$dateCreated();
                    if (dateCreated != null) {
                        Table.nativeSetTimestamp(nativePtr, scheduledEventColumnInfo.dateCreatedIndex, rowIndex, dateCreated.getTime(), false);
                    }
                    Date dateModified = modelRealmInterface.realmGet$dateModified();
                    if (dateModified != null) {
                        Table.nativeSetTimestamp(nativePtr, scheduledEventColumnInfo.dateModifiedIndex, rowIndex, dateModified.getTime(), false);
                    }
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.dayOfWeekIndex, rowIndex, modelRealmInterface.realmGet$dayOfWeek(), false);
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.durationMinutesIndex, rowIndex, modelRealmInterface.realmGet$durationMinutes(), false);
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.hourIndex, rowIndex, modelRealmInterface.realmGet$hour(), false);
                    Table.nativeSetBoolean(nativePtr, scheduledEventColumnInfo.isEndTimeIndex, rowIndex, modelRealmInterface.realmGet$isEndTime(), false);
                    String key = modelRealmInterface.realmGet$key();
                    if (key != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.keyIndex, rowIndex, key, false);
                    }
                    String location = modelRealmInterface.realmGet$location();
                    if (location != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.locationIndex, rowIndex, location, false);
                    }
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.minuteIndex, rowIndex, modelRealmInterface.realmGet$minute(), false);
                    String notes = modelRealmInterface.realmGet$notes();
                    if (notes != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.notesIndex, rowIndex, notes, false);
                    }
                    String timeZone = modelRealmInterface.realmGet$timeZone();
                    if (timeZone != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.timeZoneIndex, rowIndex, timeZone, false);
                    }
                    String title = modelRealmInterface.realmGet$title();
                    if (title != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.titleIndex, rowIndex, title, false);
                    }
                    String type = modelRealmInterface.realmGet$type();
                    if (type != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.typeIndex, rowIndex, type, false);
                    }
                    String typeIdentifier = modelRealmInterface.realmGet$typeIdentifier();
                    if (typeIdentifier != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.typeIdentifierIndex, rowIndex, typeIdentifier, false);
                    }
                    String url = modelRealmInterface.realmGet$url();
                    if (url != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.urlIndex, rowIndex, url, false);
                    }
                    // The store link is handled as in insert: reuse the map entry, otherwise
                    // insert the store first. A null store leaves the link unset.
                    Store2 store = modelRealmInterface.realmGet$store();
                    if (store != null) {
                        Long storeRowIndex = map.get(store);
                        if (storeRowIndex == null) {
                            storeRowIndex = Long.valueOf(StoreRealmProxy.insert(realm, store, map));
                        }
                        table.setLink(scheduledEventColumnInfo.storeIndex, rowIndex, storeRowIndex.longValue(), false);
                    }
                }
            }
        }
    }

    /**
     * Works like insert, but a row with the same id is reused instead of rejected, and every
     * nullable column is written even when the value is null. For example, a source with null
     * notes that matches an existing row holding notes text leaves that row with null notes.
     */
    public static long insertOrUpdate(Realm realm, Message2 message2, Map<RealmModel, Long> map) {
        // Same shortcut as insert: an object already managed at this path returns its row index
        // without any write.
        if ((message2 instanceof RealmObjectProxy) && ((RealmObjectProxy) message2).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) message2).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) message2).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Message2.class);
        long nativePtr = table.getNativePtr();
        ScheduledEventColumnInfo scheduledEventColumnInfo = (ScheduledEventColumnInfo) realm.getSchema().getColumnInfo(Message2.class);
        long pkColumnIndex = scheduledEventColumnInfo.idIndex;
        long rowIndex = Integer.valueOf(message2.realmGet$id()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, message2.realmGet$id()) : -1L;
        // Only a missing id creates a row. A found row is written over in place.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(message2.realmGet$id()));
        }
        // Recorded before the store link, so recursion that reaches this object again reuses the
        // row.
        map.put(message2, Long.valueOf(rowIndex));
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.alarmMinutesIndex, rowIndex, message2.realmGet$alarmMinutes(), false);
        String calendarEventIdentifier = message2.realmGet$calendarEventIdentifier();
        if (calendarEventIdentifier != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.calendarEventIdentifierIndex, rowIndex, calendarEventIdentifier, false);
        } else {
            // Writing null clears whatever the reused row held before. Without this branch a
            // reused row would keep its old text.
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.calendarEventIdentifierIndex, rowIndex, false);
        }
        Date dateCreated = message2.realmGet$dateCreated();
        if (dateCreated != null) {
            Table.nativeSetTimestamp(nativePtr, scheduledEventColumnInfo.dateCreatedIndex, rowIndex, dateCreated.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.dateCreatedIndex, rowIndex, false);
        }
        Date dateModified = message2.realmGet$dateModified();
        if (dateModified != null) {
            Table.nativeSetTimestamp(nativePtr, scheduledEventColumnInfo.dateModifiedIndex, rowIndex, dateModified.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.dateModifiedIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.dayOfWeekIndex, rowIndex, message2.realmGet$dayOfWeek(), false);
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.durationMinutesIndex, rowIndex, message2.realmGet$durationMinutes(), false);
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.hourIndex, rowIndex, message2.realmGet$hour(), false);
        Table.nativeSetBoolean(nativePtr, scheduledEventColumnInfo.isEndTimeIndex, rowIndex, message2.realmGet$isEndTime(), false);
        String key = message2.realmGet$key();
        if (key != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.keyIndex, rowIndex, key, false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.keyIndex, rowIndex, false);
        }
        String location = message2.realmGet$location();
        if (location != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.locationIndex, rowIndex, location, false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.locationIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.minuteIndex, rowIndex, message2.realmGet$minute(), false);
        String notes = message2.realmGet$notes();
        if (notes != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.notesIndex, rowIndex, notes, false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.notesIndex, rowIndex, false);
        }
        String timeZone = message2.realmGet$timeZone();
        if (timeZone != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.timeZoneIndex, rowIndex, timeZone, false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.timeZoneIndex, rowIndex, false);
        }
        String title = message2.realmGet$title();
        if (title != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.titleIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.titleIndex, rowIndex, false);
        }
        String type = message2.realmGet$type();
        if (type != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.typeIndex, rowIndex, type, false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.typeIndex, rowIndex, false);
        }
        String typeIdentifier = message2.realmGet$typeIdentifier();
        if (typeIdentifier != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.typeIdentifierIndex, rowIndex, typeIdentifier, false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.typeIdentifierIndex, rowIndex, false);
        }
        String url = message2.realmGet$url();
        if (url != null) {
            Table.nativeSetString(nativePtr, scheduledEventColumnInfo.urlIndex, rowIndex, url, false);
        } else {
            Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.urlIndex, rowIndex, false);
        }
        Store2 store = message2.realmGet$store();
        if (store != null) {
            Long storeRowIndex = map.get(store);
            if (storeRowIndex == null) {
                // The linked store also goes through insertOrUpdate, so an existing store row with
                // the same key is overwritten rather than rejected.
                storeRowIndex = Long.valueOf(StoreRealmProxy.insertOrUpdate(realm, store, map));
            }
            Table.nativeSetLink(nativePtr, scheduledEventColumnInfo.storeIndex, rowIndex, storeRowIndex.longValue(), false);
        } else {
            // Clears any earlier link on a reused row when the source has no store.
            Table.nativeNullifyLink(nativePtr, scheduledEventColumnInfo.storeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each element, with the table lookups moved out of the loop. One
     * map is shared by all elements and their stores.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(Message2.class);
        long nativePtr = table.getNativePtr();
        ScheduledEventColumnInfo scheduledEventColumnInfo = (ScheduledEventColumnInfo) realm.getSchema().getColumnInfo(Message2.class);
        long pkColumnIndex = scheduledEventColumnInfo.idIndex;
        while (it.hasNext()) {
            ScheduledEventRealmProxyInterface modelRealmInterface = (Message2) it.next();
            // Objects already in the map are skipped, so a repeated element is written once per
            // call.
            if (!map.containsKey(modelRealmInterface)) {
                if ((modelRealmInterface instanceof RealmObjectProxy) && ((RealmObjectProxy) modelRealmInterface).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) modelRealmInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) map).put(modelRealmInterface, Long.valueOf(((RealmObjectProxy) modelRealmInterface).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    // Reuses the row holding this id or creates one. Unlike insertList, it does
                    // not throw for an id that is already present.
                    long rowIndex = Integer.valueOf(modelRealmInterface.realmGet$id()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, modelRealmInterface.realmGet$id()) : -1L;
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, modelRealmInterface.realmGet$id());
                    }
                    ((Map) map).put(modelRealmInterface, Long.valueOf(rowIndex));
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.alarmMinutesIndex, rowIndex, modelRealmInterface.realmGet$alarmMinutes(), false);
                    String calendarEventIdentifier = modelRealmInterface.realmGet$calendarEventIdentifier();
                    if (calendarEventIdentifier != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.calendarEventIdentifierIndex, rowIndex, calendarEventIdentifier, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.calendarEventIdentifierIndex, rowIndex, false);
                    }
                    Date dateCreated = modelRealmInterface.realmGet$dateCreated();
                    if (dateCreated != null) {
                        Table.nativeSetTimestamp(nativePtr, scheduledEventColumnInfo.dateCreatedIndex, rowIndex, dateCreated.getTime(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.dateCreatedIndex, rowIndex, false);
                    }
                    Date dateModified = modelRealmInterface.realmGet$dateModified();
                    if (dateModified != null) {
                        Table.nativeSetTimestamp(nativePtr, scheduledEventColumnInfo.dateModifiedIndex, rowIndex, dateModified.getTime(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.dateModifiedIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.dayOfWeekIndex, rowIndex, modelRealmInterface.realmGet$dayOfWeek(), false);
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.durationMinutesIndex, rowIndex, modelRealmInterface.realmGet$durationMinutes(), false);
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.hourIndex, rowIndex, modelRealmInterface.realmGet$hour(), false);
                    Table.nativeSetBoolean(nativePtr, scheduledEventColumnInfo.isEndTimeIndex, rowIndex, modelRealmInterface.realmGet$isEndTime(), false);
                    String key = modelRealmInterface.realmGet$key();
                    if (key != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.keyIndex, rowIndex, key, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.keyIndex, rowIndex, false);
                    }
                    String location = modelRealmInterface.realmGet$location();
                    if (location != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.locationIndex, rowIndex, location, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.locationIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(nativePtr, scheduledEventColumnInfo.minuteIndex, rowIndex, modelRealmInterface.realmGet$minute(), false);
                    String notes = modelRealmInterface.realmGet$notes();
                    if (notes != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.notesIndex, rowIndex, notes, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.notesIndex, rowIndex, false);
                    }
                    String timeZone = modelRealmInterface.realmGet$timeZone();
                    if (timeZone != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.timeZoneIndex, rowIndex, timeZone, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.timeZoneIndex, rowIndex, false);
                    }
                    String title = modelRealmInterface.realmGet$title();
                    if (title != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.titleIndex, rowIndex, title, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.titleIndex, rowIndex, false);
                    }
                    String type = modelRealmInterface.realmGet$type();
                    if (type != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.typeIndex, rowIndex, type, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.typeIndex, rowIndex, false);
                    }
                    String typeIdentifier = modelRealmInterface.realmGet$typeIdentifier();
                    if (typeIdentifier != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.typeIdentifierIndex, rowIndex, typeIdentifier, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.typeIdentifierIndex, rowIndex, false);
                    }
                    String url = modelRealmInterface.realmGet$url();
                    if (url != null) {
                        Table.nativeSetString(nativePtr, scheduledEventColumnInfo.urlIndex, rowIndex, url, false);
                    } else {
                        Table.nativeSetNull(nativePtr, scheduledEventColumnInfo.urlIndex, rowIndex, false);
                    }
                    Store2 store = modelRealmInterface.realmGet$store();
                    if (store != null) {
                        Long storeRowIndex = map.get(store);
                        if (storeRowIndex == null) {
                            // The store is written through insertOrUpdate, unless the map shows it
                            // was already handled.
                            storeRowIndex = Long.valueOf(StoreRealmProxy.insertOrUpdate(realm, store, map));
                        }
                        Table.nativeSetLink(nativePtr, scheduledEventColumnInfo.storeIndex, rowIndex, storeRowIndex.longValue(), false);
                    } else {
                        // A null store clears the link on a reused row.
                        Table.nativeNullifyLink(nativePtr, scheduledEventColumnInfo.storeIndex, rowIndex);
                    }
                }
            }
        }
    }

    /**
     * Copies every field of newObject onto the managed proxy realmObject. id is left alone because it
     * is the key that located realmObject's row and must not change.
     */
    static Message2 update(Realm realm, Message2 realmObject, Message2 newObject, Map<RealmModel, RealmObjectProxy> map) {
        realmObject.realmSet$alarmMinutes(newObject.realmGet$alarmMinutes());
        realmObject.realmSet$calendarEventIdentifier(newObject.realmGet$calendarEventIdentifier());
        realmObject.realmSet$dateCreated(newObject.realmGet$dateCreated());
        realmObject.realmSet$dateModified(newObject.realmGet$dateModified());
        realmObject.realmSet$dayOfWeek(newObject.realmGet$dayOfWeek());
        realmObject.realmSet$durationMinutes(newObject.realmGet$durationMinutes());
        realmObject.realmSet$hour(newObject.realmGet$hour());
        realmObject.realmSet$isEndTime(newObject.realmGet$isEndTime());
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.realmSet$location(newObject.realmGet$location());
        realmObject.realmSet$minute(newObject.realmGet$minute());
        realmObject.realmSet$notes(newObject.realmGet$notes());
        realmObject.realmSet$timeZone(newObject.realmGet$timeZone());
        realmObject.realmSet$title(newObject.realmGet$title());
        realmObject.realmSet$type(newObject.realmGet$type());
        realmObject.realmSet$typeIdentifier(newObject.realmGet$typeIdentifier());
        realmObject.realmSet$url(newObject.realmGet$url());
        // The store link is replaced to match newObject: null clears it, a store already copied in
        // this operation is reused, and otherwise the store is copied.
        Store2 store = newObject.realmGet$store();
        if (store == null) {
            realmObject.realmSet$store(null);
        } else {
            Store2 store2 = (Store2) map.get(store);
            if (store2 != null) {
                realmObject.realmSet$store(store2);
            } else {
                // The flag passed here is true, so the linked store is matched by its key and
                // updated, whatever flag the caller of copyOrUpdate gave.
                realmObject.realmSet$store(StoreRealmProxy.copyOrUpdate(realm, store, true, map));
            }
        }
        return realmObject;
    }

    /**
     * Binds this proxy to the row, Realm and column info placed in the thread's object context.
     * The early return makes any second call do nothing, so a bound proxy is never moved to
     * another row.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must hold column info for this table, or this cast fails.
        this.columnInfo = (ScheduledEventColumnInfo) objectContext.getColumnInfo();
        ProxyState<Message2> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(objectContext.getRealm());
        this.proxyState.setRow$realm(objectContext.getRow());
        // Copied once here. The setters read it on every call made while the object is still under
        // construction.
        this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        // Names of fields whose writes during construction are skipped. Among the setters shown,
        // only the store setter checks this list.
        this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Checks the Realm before reading, then narrows the stored long to int. Values written through
     * this class come from an int, so they fit.
     */
    @Override // app.model.Message2
    public int realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * Same check-then-read steps as realmGet$id, for the alarmMinutes column.
     */
    @Override // app.model.Message2
    public int realmGet$alarmMinutes() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.alarmMinutesIndex);
    }

    /**
     * There are three cases. A fully built proxy checks the Realm and writes the row. One under
     * construction with accept-default set writes through the table with the default flag true.
     * One under construction without it writes nothing. The other int and boolean setters follow
     * this pattern for their own column.
     */
    @Override // app.model.Message2
    public void realmSet$alarmMinutes(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.alarmMinutesIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.alarmMinutesIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Returns null when the nullable column holds null.
     */
    @Override // app.model.Message2
    public String realmGet$calendarEventIdentifier() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.calendarEventIdentifierIndex);
    }

    /**
     * Same three cases as realmSet$alarmMinutes, except that a null value clears the nullable
     * column with setNull instead of storing a string.
     */
    @Override // app.model.Message2
    public void realmSet$calendarEventIdentifier(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.calendarEventIdentifierIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.calendarEventIdentifierIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.calendarEventIdentifierIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.calendarEventIdentifierIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Links the row to a managed store, or clears the link for null. During construction, the
     * write also requires accept-default to be set and "store" to be absent from the excluded
     * fields.
     */
    @Override // app.model.Message2
    public void realmSet$store(Store2 store) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (store == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.storeIndex);
            } else {
                // The store is validated before its row index is read, since only a managed store
                // has a row to link to.
                this.proxyState.checkValidObject(store);
                this.proxyState.getRow$realm().setLink(this.columnInfo.storeIndex, ((RealmObjectProxy) store).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm() && !this.proxyState.getExcludeFields$realm().contains("store")) {
            // Unmanaged stores are copied into the Realm before they are linked
            if (store != null && !RealmObject.isManaged(store)) {
                // copyToRealm returns the managed copy, and that copy's row index is what gets
                // linked.
                store = ((Realm) this.proxyState.getRealm$realm()).copyToRealm(store);
            }
            Row row = this.proxyState.getRow$realm();
            if (store == null) {
                row.nullifyLink(this.columnInfo.storeIndex);
            } else {
                this.proxyState.checkValidObject(store);
                // Written through the table with the default flag true, like the other writes made
                // during construction.
                row.getTable().setLink(this.columnInfo.storeIndex, row.getIndex(), ((RealmObjectProxy) store).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        }
    }

    /**
     * Same three-case write as realmSet$alarmMinutes, for the minute column.
     */
    @Override // app.model.Message2
    public void realmSet$minute(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.minuteIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.minuteIndex, row.getIndex(), value, true);
        }
    }

    /**
     * An empty link yields null. Otherwise the Realm is asked for a Store2 bound to the linked row
     * index.
     */
    @Override // app.model.Message2
    public Store2 realmGet$store() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.storeIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(Store2.class, this.proxyState.getRow$realm().getLink(this.columnInfo.storeIndex), false, Collections.emptyList());
    }

    /**
     * Nullable string setter with the same cases as realmSet$calendarEventIdentifier, for the type
     * column.
     */
    @Override // app.model.Message2
    public void realmSet$type(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads the type column, which is null when unset.
     */
    @Override // app.model.Message2
    public String realmGet$type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    /**
     * Narrows the stored long to int, as realmGet$id does.
     */
    @Override // app.model.Message2
    public int realmGet$minute() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.minuteIndex);
    }

    /**
     * Exposes the state that copyOrUpdate and the insert helpers read to tell whether an object
     * already belongs to a Realm, and at which row.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Nullable string setter with the same cases as the other string setters, for the url column.
     */
    @Override // app.model.Message2
    public void realmSet$url(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.urlIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.urlIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.urlIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads the url column, which is null when unset.
     */
    @Override // app.model.Message2
    public String realmGet$url() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.urlIndex);
    }

    /**
     * Tests isNull first because a null timestamp has no Date to return. Only a non-null column is
     * read with getDate.
     */
    @Override // app.model.Message2
    public Date realmGet$dateCreated() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.dateCreatedIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.dateCreatedIndex);
    }

    /**
     * Nullable string setter for the notes column: null clears it, any other value is stored as
     * is.
     */
    @Override // app.model.Message2
    public void realmSet$notes(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.notesIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.notesIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.notesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.notesIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads the typeIdentifier column, which is null when unset.
     */
    @Override // app.model.Message2
    public String realmGet$typeIdentifier() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIdentifierIndex);
    }

    /**
     * Nullable string setter for the title column, with the same construction-time cases as the
     * other setters.
     */
    @Override // app.model.Message2
    public void realmSet$title(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.titleIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Date setter with the same cases as the string setters: null clears the column, and any other
     * value is stored with setDate.
     */
    @Override // app.model.Message2
    public void realmSet$dateCreated(Date value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.dateCreatedIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.dateCreatedIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.dateCreatedIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.dateCreatedIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Narrows the stored long to int for the dayOfWeek column.
     */
    @Override // app.model.Message2
    public int realmGet$dayOfWeek() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.dayOfWeekIndex);
    }

    /**
     * Reads the location column, which is null when unset.
     */
    @Override // app.model.Message2
    public String realmGet$location() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.locationIndex);
    }

    /**
     * Nullable string setter for the timeZone column.
     */
    @Override // app.model.Message2
    public void realmSet$timeZone(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.timeZoneIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.timeZoneIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.timeZoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.timeZoneIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Narrows the stored long to int for the hour column.
     */
    @Override // app.model.Message2
    public int realmGet$hour() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.hourIndex);
    }

    /**
     * Same three-case write as realmSet$alarmMinutes, for the hour column.
     */
    @Override // app.model.Message2
    public void realmSet$hour(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.hourIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.hourIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same null test as realmGet$dateCreated, for the dateModified column.
     */
    @Override // app.model.Message2
    public Date realmGet$dateModified() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.dateModifiedIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.dateModifiedIndex);
    }

    /**
     * Required boolean, read without a null test.
     */
    @Override // app.model.Message2
    public boolean realmGet$isEndTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isEndTimeIndex);
    }

    /**
     * Date setter for dateModified: null clears the column, and any other value is stored with
     * setDate.
     */
    @Override // app.model.Message2
    public void realmSet$dateModified(Date value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.dateModifiedIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.dateModifiedIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.dateModifiedIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.dateModifiedIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads the timeZone column, which is null when unset.
     */
    @Override // app.model.Message2
    public String realmGet$timeZone() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.timeZoneIndex);
    }

    /**
     * Same three-case write as realmSet$alarmMinutes, for the durationMinutes column.
     */
    @Override // app.model.Message2
    public void realmSet$durationMinutes(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.durationMinutesIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.durationMinutesIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Nullable string setter for the location column.
     */
    @Override // app.model.Message2
    public void realmSet$location(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.locationIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.locationIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.locationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.locationIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Narrows the stored long to int for the durationMinutes column.
     */
    @Override // app.model.Message2
    public int realmGet$durationMinutes() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.durationMinutesIndex);
    }

    /**
     * Same three-case write as realmSet$alarmMinutes, for the dayOfWeek column.
     */
    @Override // app.model.Message2
    public void realmSet$dayOfWeek(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.dayOfWeekIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.dayOfWeekIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Reads the key column, which is null when unset.
     */
    @Override // app.model.Message2
    public String realmGet$key() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.keyIndex);
    }

    /**
     * Reads the notes column, which is null when unset.
     */
    @Override // app.model.Message2
    public String realmGet$notes() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.notesIndex);
    }

    /**
     * Nullable string setter for the typeIdentifier column.
     */
    @Override // app.model.Message2
    public void realmSet$typeIdentifier(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIdentifierIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIdentifierIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.typeIdentifierIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeIdentifierIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads the title column, which is null when unset.
     */
    @Override // app.model.Message2
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    /**
     * Boolean setter with the same three cases as the int setters, writing through setBoolean.
     */
    @Override // app.model.Message2
    public void realmSet$isEndTime(boolean value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isEndTimeIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isEndTimeIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Nullable string setter for the key column.
     */
    @Override // app.model.Message2
    public void realmSet$key(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.keyIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.keyIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.keyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.keyIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * An object that is no longer valid is reported as "Invalid object" before any getter runs,
     * since every getter checks the Realm first. Otherwise each of the 19 properties is printed as
     * {name:value} in schema order.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("ScheduledEvent = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{alarmMinutes:");
        sb.append(realmGet$alarmMinutes());
        sb.append("}");
        sb.append(",");
        sb.append("{calendarEventIdentifier:");
        // Each nullable getter is called twice, once for the test and once for the value, and the
        // word null is printed when it is empty.
        sb.append(realmGet$calendarEventIdentifier() != null ? realmGet$calendarEventIdentifier() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dateCreated:");
        sb.append(realmGet$dateCreated() != null ? realmGet$dateCreated() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dateModified:");
        sb.append(realmGet$dateModified() != null ? realmGet$dateModified() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dayOfWeek:");
        sb.append(realmGet$dayOfWeek());
        sb.append("}");
        sb.append(",");
        sb.append("{durationMinutes:");
        sb.append(realmGet$durationMinutes());
        sb.append("}");
        sb.append(",");
        sb.append("{hour:");
        sb.append(realmGet$hour());
        sb.append("}");
        sb.append(",");
        sb.append("{isEndTime:");
        sb.append(realmGet$isEndTime());
        sb.append("}");
        sb.append(",");
        sb.append("{key:");
        sb.append(realmGet$key() != null ? realmGet$key() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{location:");
        sb.append(realmGet$location() != null ? realmGet$location() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{minute:");
        sb.append(realmGet$minute());
        sb.append("}");
        sb.append(",");
        sb.append("{notes:");
        sb.append(realmGet$notes() != null ? realmGet$notes() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{timeZone:");
        sb.append(realmGet$timeZone() != null ? realmGet$timeZone() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{title:");
        sb.append(realmGet$title() != null ? realmGet$title() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{type:");
        sb.append(realmGet$type() != null ? realmGet$type() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{typeIdentifier:");
        sb.append(realmGet$typeIdentifier() != null ? realmGet$typeIdentifier() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{url:");
        sb.append(realmGet$url() != null ? realmGet$url() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{store:");
        // The store prints only as Store or null, never with its fields, so a link chain that
        // leads back here cannot recurse.
        sb.append(realmGet$store() != null ? "Store" : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    static {
        // Sized for the 19 names added below, in the same order as createSchemaInfo.
        ArrayList arrayList = new ArrayList(19);
        arrayList.add("id");
        arrayList.add("alarmMinutes");
        arrayList.add("calendarEventIdentifier");
        arrayList.add("dateCreated");
        arrayList.add("dateModified");
        arrayList.add("dayOfWeek");
        arrayList.add("durationMinutes");
        arrayList.add("hour");
        arrayList.add("isEndTime");
        arrayList.add("key");
        arrayList.add("location");
        arrayList.add("minute");
        arrayList.add("notes");
        arrayList.add("timeZone");
        arrayList.add("title");
        arrayList.add("type");
        arrayList.add("typeIdentifier");
        arrayList.add("url");
        arrayList.add("store");
        // Wrapped as unmodifiable, so no holder of the list can change it.
        fieldNames = Collections.unmodifiableList(arrayList);
    }
}
