/*
 * Maps Note objects onto a "Barcode" table of six columns (id, code, type, isCustom, modifiedDate,
 * name), with the integer id as the key. The static methods bring unmanaged Note instances into a
 * Realm. copy and copyOrUpdate return managed Note objects. insert, insertOrUpdate and their list
 * forms write columns directly through Table native calls and return or cache row indices.
 * Instance accessors read and write one column each through proxyState, picking the column by an
 * index held in a BarcodeColumnInfo. Property names and order must agree across buildSchemaInfo,
 * fieldNames and BarcodeColumnInfo.
 */
package io.realm;

import app.model.Note;
import io.realm.exceptions.RealmException;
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

/**
 * Subclasses Note so that a managed row can be handed out wherever a Note is expected. Each
 * accessor override below goes to the row through proxyState and never calls the Note
 * implementation.
 */
public class BarcodeRealmProxy extends Note implements RealmObjectProxy {
    /**
     * Built before the static block below runs, because static initialisers run in source order;
     * getExpectedObjectSchemaInfo returns this single shared instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    private static final List<String> fieldNames;

    static {
        // The six property names, in the same order that buildSchemaInfo declares them.
        List<String> names = new ArrayList<>(6);
        Collections.addAll(names,
                "id",
                "code",
                "type",
                "isCustom",
                "modifiedDate",
                "name");
        // Wrapped as unmodifiable so callers cannot alter this shared static list.
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Stays null until realm$injectObjectContext fills it. That method returns early once the
     * field is set, so a proxy is bound at most once.
     */
    private ProxyState<Note> proxyState;
    /**
     * Filled during injection from the context; every getter and setter passes one of its fields
     * to choose the column it touches.
     */
    private BarcodeColumnInfo columnInfo;

    BarcodeRealmProxy() {
        proxyState.p();
    }

    /**
     * Creates a new managed row keyed by the source's id, then copies the five other fields onto
     * it. If this source was already copied during the same operation, the earlier result from
     * cache is returned instead.
     */
    public static Note copy(final Realm realm, final Note newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Note) cachedRealmObject;
        }

        int primaryKeyValue = newObject.getId();
        // The id goes in as the key when the object is created, because setId on a managed proxy
        // throws. No setter call for id follows.
        Note realmObject = realm.T0(Note.class, primaryKeyValue, false, Collections.emptyList());
        // Registered before any field is written, so a later lookup of the same source object in
        // this operation returns this row rather than creating a second row with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCode(newObject.getCode());
        realmObject.setType(newObject.getType());
        realmObject.setIsCustom(newObject.getIsCustom());
        realmObject.setModifiedDate(newObject.getModifiedDate());
        realmObject.realmSet$name(newObject.realmGet$name());
        return realmObject;
    }

    /**
     * Three outcomes. A managed object of this same Realm path is returned unchanged. A managed
     * object whose realm's b field differs is rejected. Anything else either overwrites an
     * existing row with the same id, when update is true and such a row exists, or gets a new row
     * through copy. Example: with update true, if id 5 is stored its row is overwritten; if id 9
     * is absent, copy makes a new row 9.
     */
    public static Note copyOrUpdate(final Realm realm, final Note object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {

        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
                // The b fields are compared by reference; when they differ the call fails with the
                // message below before anything is written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An equal path means the object already lives in this Realm file, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Taken from BaseRealm.l, the same source realm$injectObjectContext reads, so it has to be
        // filled before a proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Note) cachedRealmObject;
        }

        BarcodeRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u1(Note.class);
            long pkColumnIndex = ((BarcodeColumnInfo) realm.e0().f(Note.class)).idIndex;
            // table.h searches the key column for the id. A result of -1 means no row has it, and
            // the method then falls back to copy as if update were false.
            long rowIndex = table.h(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context receives the realm, the found row and the column info just before
                // the proxy is built. a() sits in finally so it runs even when construction
                // throws.
                try {
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(Note.class), false, Collections.<String> emptyList());
                    realmObject = new BarcodeRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? updateValues(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Overwrites every non-key field, null values included, so the row ends up mirroring
     * newObject. id is left untouched because the row was matched by it.
     */
    static Note updateValues(Realm realm, Note realmObject, Note newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setCode(newObject.getCode());
        realmObject.setType(newObject.getType());
        realmObject.setIsCustom(newObject.getIsCustom());
        realmObject.setModifiedDate(newObject.getModifiedDate());
        realmObject.realmSet$name(newObject.realmGet$name());
        return realmObject;
    }

    /**
     * Each call looks up a fresh set of indices by name from the given schema.
     */
    public static BarcodeColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new BarcodeColumnInfo(osSchemaInfo);
    }

    /**
     * Must match the class name given to OsObjectSchemaInfo.Builder and the name looked up in
     * BarcodeColumnInfo.
     */
    public static String getTableName() {
        return "Barcode";
    }

    /**
     * Writes one Note by row index without building a proxy, and returns that index. Unlike
     * insertOrUpdate, a null code, type, modifiedDate or name is skipped rather than written as
     * null.
     */
    public static long insert(Realm realm, Note object, Map<RealmModel, Long> cache) {
        // A managed object of this same path is already stored, so its current row index is
        // returned with no writes.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy) object;
            if (row.realmGet$proxyState().f() != null && row.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.u1(Note.class);
        long tableNativePtr = table.getNativePtr();
        BarcodeColumnInfo columnInfo = (BarcodeColumnInfo) realm.e0().f(Note.class);
        long pkColumnIndex = columnInfo.idIndex;
        int primaryKeyValue = (int)object.getId();
        Integer primaryKeyValueTemp = (Integer) primaryKeyValue;
        long rowIndex = -1L;
        if (primaryKeyValueTemp != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // When no row has this id, a row is created with the id as its key. When one does, the id
        // is handed to Table.P and no new row is made.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            Table.P(primaryKeyValueTemp);
        }
        // Caching the index per object lets the list methods skip this object if they meet it
        // again.
        cache.put(object, rowIndex);
        String realmGetterTemp_String;
        realmGetterTemp_String = object.getCode();
        if (realmGetterTemp_String != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetterTemp_String, false);
        }
        realmGetterTemp_String = object.getType();
        if (realmGetterTemp_String != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGetterTemp_String, false);
        }
        // isCustom is a primitive boolean and a required column, so it is written on every call
        // with no null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomIndex, rowIndex, object.getIsCustom(), false);
        java.util.Date realmGetterTemp_Date;
        realmGetterTemp_Date = object.getModifiedDate();
        if (realmGetterTemp_Date != null) {
            // Dates are stored as epoch milliseconds from getTime; for example, a Date 1,500 ms
            // after the epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, realmGetterTemp_Date.getTime(), false);
        }
        realmGetterTemp_String = object.realmGet$name();
        if (realmGetterTemp_String != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterTemp_String, false);
        }
        return rowIndex;
    }

    /**
     * Applies insert's per-object steps to each element. The table, its pointer and the column
     * info are looked up once, before the loop.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Note.class);
        long tableNativePtr = table.getNativePtr();
        BarcodeColumnInfo columnInfo = (BarcodeColumnInfo) realm.e0().f(Note.class);
        long pkColumnIndex = columnInfo.idIndex;
        Note object = null;
        while (objects.hasNext()) {
            object = (Note) objects.next();
            // The shared cache doubles as a visited set. An object that appears twice, or was
            // stored by an earlier call with the same map, is processed only once.
            if(!cache.containsKey(object)) {
                // A managed object of this path only has its existing row index recorded, and no
                // column is written for it.
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy row = (RealmObjectProxy) object;
                    if (row.realmGet$proxyState().f() != null && row.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, row.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                int primaryKeyValue = (int)((Note) object).getId();
                Integer primaryKeyValueTemp = (Integer) primaryKeyValue;
                long rowIndex = -1L;
                if (primaryKeyValueTemp != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Note) object).getId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((Note) object).getId());
                } else {
                    Table.P(primaryKeyValueTemp);
                }
                cache.put(object, rowIndex);
                String realmGetterTemp_String;
                // Values are read through a cast to BarcodeRealmProxyInterface, so each element
                // must implement that interface as well as being a Note, or the cast throws
                // ClassCastException.
                realmGetterTemp_String = ((BarcodeRealmProxyInterface) object).getCode();
                if (realmGetterTemp_String != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetterTemp_String, false);
                }
                realmGetterTemp_String = ((BarcodeRealmProxyInterface) object).getType();
                if (realmGetterTemp_String != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGetterTemp_String, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomIndex, rowIndex, ((BarcodeRealmProxyInterface) object).getIsCustom(), false);
                java.util.Date realmGetterTemp_Date;
                realmGetterTemp_Date = ((BarcodeRealmProxyInterface) object).getModifiedDate();
                if (realmGetterTemp_Date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, realmGetterTemp_Date.getTime(), false);
                }
                realmGetterTemp_String = ((BarcodeRealmProxyInterface) object).realmGet$name();
                if (realmGetterTemp_String != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterTemp_String, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a found row with the same id is reused and overwritten, and each
     * nullable field that is null is cleared with nativeSetNull. Example: a stored row 4 with code
     * "A", passed in again as id 4 with code null, ends with code null.
     */
    public static long insertOrUpdate(Realm realm, Note object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy) object;
            if (row.realmGet$proxyState().f() != null && row.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.u1(Note.class);
        long tableNativePtr = table.getNativePtr();
        BarcodeColumnInfo columnInfo = (BarcodeColumnInfo) realm.e0().f(Note.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = (Integer) object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // Only a missing id creates a row; a found row index is reused as it is.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (Integer) object.getId());
        }
        cache.put(object, rowIndex);
        String realmGetterTemp_String;
        realmGetterTemp_String = object.getCode();
        // Each nullable column takes either the value or an explicit null, so no old value
        // survives the update.
        if (realmGetterTemp_String != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetterTemp_String, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        realmGetterTemp_String = object.getType();
        if (realmGetterTemp_String != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGetterTemp_String, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomIndex, rowIndex, object.getIsCustom(), false);
        java.util.Date realmGetterTemp_Date;
        realmGetterTemp_Date = object.getModifiedDate();
        if (realmGetterTemp_Date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, realmGetterTemp_Date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, false);
        }
        realmGetterTemp_String = object.realmGet$name();
        if (realmGetterTemp_String != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterTemp_String, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop version that uses insertList's skip rules and insertOrUpdate's write rules, including
     * explicit nulls. Table and column info are resolved once, before the loop.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Note.class);
        long tableNativePtr = table.getNativePtr();
        BarcodeColumnInfo columnInfo = (BarcodeColumnInfo) realm.e0().f(Note.class);
        long pkColumnIndex = columnInfo.idIndex;
        Note object = null;
        while (objects.hasNext()) {
            object = (Note) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy row = (RealmObjectProxy) object;
                    if (row.realmGet$proxyState().f() != null && row.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, row.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = (Integer) ((Note) object).getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Note) object).getId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((Note) object).getId());
                }
                // Cached before the columns are written, so a repeat of this object later in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                String realmGetterTemp_String;
                realmGetterTemp_String = ((BarcodeRealmProxyInterface) object).getCode();
                if (realmGetterTemp_String != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetterTemp_String, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                realmGetterTemp_String = ((BarcodeRealmProxyInterface) object).getType();
                if (realmGetterTemp_String != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGetterTemp_String, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomIndex, rowIndex, ((BarcodeRealmProxyInterface) object).getIsCustom(), false);
                java.util.Date realmGetterTemp_Date;
                realmGetterTemp_Date = ((BarcodeRealmProxyInterface) object).getModifiedDate();
                if (realmGetterTemp_Date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, realmGetterTemp_Date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, false);
                }
                realmGetterTemp_String = ((BarcodeRealmProxyInterface) object).realmGet$name();
                if (realmGetterTemp_String != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterTemp_String, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Declares "Barcode" with six persisted properties and no computed ones. The three booleans
     * per property are primary key, indexed and required, in that order. Only id is key and
     * indexed. id and isCustom are required, while the three strings and the date may be null,
     * which matches the null handling in the insert methods and setters.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Barcode", 6, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCustom", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("modifiedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new ProxyState from the context stored under BaseRealm.l. Column info comes from
     * c(), and the values from e, f, b and d are passed to r, s, o and q. The early return keeps a
     * bound proxy from being rebound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (BarcodeColumnInfo) context.c();
        this.proxyState = new ProxyState<Note>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Like every getter here, it calls proxyState.f().e() before touching the row, then reads the
     * column chosen by its columnInfo index.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCode() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.codeIndex);
    }

    /**
     * Two paths, chosen by proxyState.i(). When i() is true, the write goes through the row's d()
     * table, with M for null and N for a value, and is dropped silently when proxyState.d() is
     * false. Otherwise proxyState.f().e() runs first and the row itself takes j for null or a for
     * a value. setType and realmSet$name follow the same shape with their own column.
     */
    @Override
    @SuppressWarnings("cast")
    public void setCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row writerRow = proxyState.g();
            if (value == null) {
                writerRow.d().M(columnInfo.codeIndex, writerRow.getIndex(), true);
                return;
            }
            writerRow.d().N(columnInfo.codeIndex, writerRow.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.codeIndex);
            return;
        }
        proxyState.g().a(columnInfo.codeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getType() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.typeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void setType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row writerRow = proxyState.g();
            if (value == null) {
                writerRow.d().M(columnInfo.typeIndex, writerRow.getIndex(), true);
                return;
            }
            writerRow.d().N(columnInfo.typeIndex, writerRow.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.typeIndex);
            return;
        }
        proxyState.g().a(columnInfo.typeIndex, value);
    }

    /**
     * isCustom is a required boolean, so it is read through t with no null check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean getIsCustom() {
        proxyState.f().e();
        return (boolean) proxyState.g().t(columnInfo.isCustomIndex);
    }

    /**
     * A primitive boolean cannot be null, so each path has a single write: H on the table or r on
     * the row.
     */
    @Override
    public void setIsCustom(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row writerRow = proxyState.g();
            writerRow.d().H(columnInfo.isCustomIndex, writerRow.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().r(columnInfo.isCustomIndex, value);
    }

    /**
     * The column is checked with i first and null is returned, so x is called only when a date is
     * stored.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date getModifiedDate() {
        proxyState.f().e();
        if (proxyState.g().i(columnInfo.modifiedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.g().x(columnInfo.modifiedDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void setModifiedDate(java.util.Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row writerRow = proxyState.g();
            if (value == null) {
                writerRow.d().M(columnInfo.modifiedDateIndex, writerRow.getIndex(), true);
                return;
            }
            writerRow.d().I(columnInfo.modifiedDateIndex, writerRow.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.modifiedDateIndex);
            return;
        }
        proxyState.g().p(columnInfo.modifiedDateIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row writerRow = proxyState.g();
            if (value == null) {
                writerRow.d().M(columnInfo.nameIndex, writerRow.getIndex(), true);
                return;
            }
            writerRow.d().N(columnInfo.nameIndex, writerRow.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.nameIndex);
            return;
        }
        proxyState.g().a(columnInfo.nameIndex, value);
    }

    /**
     * id is read through v and narrowed to int. Being a required column, it gets no null check.
     */
    @Override
    @SuppressWarnings("cast")
    public int getId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    /**
     * On the i() path the call returns with no effect. Otherwise it throws RealmException, so the
     * key stays as it was when copy or an insert method created the row.
     */
    @Override
    public void setId(int value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails. Otherwise it lists the fields in
     * schema order with null spelled out, for example "Barcode =
     * proxy[{id:3},{code:null},{type:qr},{isCustom:false},{modifiedDate:null},{name:Home}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Barcode = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCustom:");
        stringBuilder.append(getIsCustom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiedDate:");
        stringBuilder.append(getModifiedDate() != null ? getModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one column index per "Barcode" property, looked up by name; the getters, setters and
     * insert methods use these indices to choose columns.
     */
    static final class BarcodeColumnInfo extends ColumnInfo  {

        long idIndex;
        long codeIndex;
        long typeIndex;
        long isCustomIndex;
        long modifiedDateIndex;
        long nameIndex;

        BarcodeColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the six columns registered below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Barcode");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
            this.isCustomIndex = addColumnDetails("isCustom", objectSchemaInfo);
            this.modifiedDateIndex = addColumnDetails("modifiedDate", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
        }

        /**
         * Copies all six indices. A new column field must be added here as well as in the
         * constructor, or the destination keeps its previous value for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BarcodeColumnInfo src = (BarcodeColumnInfo) rawSrc;
            final BarcodeColumnInfo dst = (BarcodeColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.codeIndex = src.codeIndex;
            dst.typeIndex = src.typeIndex;
            dst.isCustomIndex = src.isCustomIndex;
            dst.modifiedDateIndex = src.modifiedDateIndex;
            dst.nameIndex = src.nameIndex;
        }
    }
}
