/*
 * Maps the Document model onto the stored "ConfigurationEntity" table. Instances are proxies whose
 * getters and setters read and write a Row through a ProxyState, and static helpers copy or insert
 * unmanaged Document objects. The nested column info resolves the nine column indices by property
 * name. L8 binds a proxy to the current BaseRealm.RealmObjectContext and has to run before any
 * accessor. copyOrUpdate returns an object already managed at the same path, overwrites the row
 * with the same id through copyFields, or creates one through copy; the insert methods write
 * straight to the native table by row index, with insert skipping null fields and insertOrUpdate
 * writing explicit nulls.
 */
package io.realm;

import app.model.Document;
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

public class CartItem extends Document
        implements RealmObjectProxy {

    /**
     * Built once during class initialization. This runs before the static block below fills
     * FIELD_NAMES, which works because createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // The nine persisted property names, in the same order as the schema builder and the
        // column info. The list is wrapped unmodifiable so callers cannot change it.
        List field_names = new ArrayList(9);
        field_names.add("id");
        field_names.add("key");
        field_names.add("updateToken");
        field_names.add("data");
        field_names.add("dataLength");
        field_names.add("lastLoaded");
        field_names.add("loadedFrom");
        field_names.add("name");
        field_names.add("type");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Both fields stay null until L8 runs. Every accessor dereferences them, so L8 must be called
     * before any getter or setter.
     */
    private ConfigurationEntityColumnInfo columnInfo;
    private ProxyState<Document> proxyState;

    /**
     * Holds one column index for each of the nine ConfigurationEntity properties. Accessors and
     * the insert methods address columns by these indices rather than by name.
     */
    static final class ConfigurationEntityColumnInfo extends ColumnInfo {
        long idIndex;
        long keyIndex;
        long updateTokenIndex;
        long dataIndex;
        long dataLengthIndex;
        long lastLoadedIndex;
        long loadedFromIndex;
        long nameIndex;
        long typeIndex;

        /**
         * Resolves all nine indices from the object schema named "ConfigurationEntity". The count
         * passed to super matches the nine index fields and the nine properties declared in
         * createExpectedObjectSchemaInfo.
         */
        ConfigurationEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ConfigurationEntity");
            this.idIndex = this.a("id", objectSchemaInfo);
            this.keyIndex = this.a("key", objectSchemaInfo);
            this.updateTokenIndex = this.a("updateToken", objectSchemaInfo);
            this.dataIndex = this.a("data", objectSchemaInfo);
            this.dataLengthIndex = this.a("dataLength", objectSchemaInfo);
            this.lastLoadedIndex = this.a("lastLoaded", objectSchemaInfo);
            this.loadedFromIndex = this.a("loadedFrom", objectSchemaInfo);
            this.nameIndex = this.a("name", objectSchemaInfo);
            this.typeIndex = this.a("type", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both arguments must be
         * ConfigurationEntityColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final ConfigurationEntityColumnInfo srcInfo = (ConfigurationEntityColumnInfo)src;
            final ConfigurationEntityColumnInfo dstInfo = (ConfigurationEntityColumnInfo)dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.updateTokenIndex = srcInfo.updateTokenIndex;
            dstInfo.dataIndex = srcInfo.dataIndex;
            dstInfo.dataLengthIndex = srcInfo.dataLengthIndex;
            dstInfo.lastLoadedIndex = srcInfo.lastLoadedIndex;
            dstInfo.loadedFromIndex = srcInfo.loadedFromIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
        }
    }

    CartItem() {
        this.proxyState.p();
    }

    /**
     * Every getter here takes the same two steps: a call on the proxy state's BaseRealm, then a
     * typed read from the proxy state's Row at the column index held in columnInfo.
     */
    @Override
    public String getData() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.dataIndex);
    }

    /**
     * dataLength is a primitive long, so the setter and every insert path write it without a null
     * check, unlike the string and date fields.
     */
    @Override
    public long getDataLength() {
        this.proxyState.f().e();
        return this.proxyState.g().v(this.columnInfo.dataLengthIndex);
    }

    /**
     * The column is read as a long and narrowed to int. Every insert path here writes the id from
     * an int, so the cast returns the stored value unchanged.
     */
    @Override
    public int getId() {
        this.proxyState.f().e();
        return (int)this.proxyState.g().v(this.columnInfo.idIndex);
    }

    @Override
    public String getLoadedFrom() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.loadedFromIndex);
    }

    @Override
    public String getUpdateToken() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.updateTokenIndex);
    }

    @Override
    public String getType() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.typeIndex);
    }

    /**
     * All setters share this two-branch write. When i() is false, the value goes straight to the
     * Row after the realm call. When i() is true, it is written only if d() is also true, through
     * the row's table at row.getIndex(); otherwise it is dropped. In both branches a null value
     * takes its own call.
     */
    @Override
    public void setType(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.d().M(this.columnInfo.typeIndex, row.getIndex(), true);
                } else {
                    row.d().N(this.columnInfo.typeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().j(this.columnInfo.typeIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.typeIndex, value);
            }
        }
    }

    @Override
    public void setLoadedFrom(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.d().M(this.columnInfo.loadedFromIndex, row.getIndex(), true);
                } else {
                    row.d().N(this.columnInfo.loadedFromIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().j(this.columnInfo.loadedFromIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.loadedFromIndex, value);
            }
        }
    }

    @Override
    public void L8() {
        BaseRealm.RealmObjectContext context;
        if (this.proxyState != null) {
            return;
        }
        context = BaseRealm.l.get();
        this.columnInfo = (ConfigurationEntityColumnInfo)context.c();
        this.proxyState = new ProxyState(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    /**
     * A primitive value has no null branch. Otherwise this uses the same i()/d() split as setType.
     */
    @Override
    public void setDataLength(long value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                row.d().L(this.columnInfo.dataLengthIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.f().e();
            this.proxyState.g().g(this.columnInfo.dataLengthIndex, value);
        }
    }

    /**
     * Exposes the proxy state. copyOrUpdate and the insert methods read it from other objects to
     * find their realm and their row.
     */
    @Override
    public ProxyState<?> e5() {
        return this.proxyState;
    }

    /**
     * lastLoaded is a DATE column with its last schema flag false, like the strings. Unlike the
     * string getters, this one tests the column first and returns null instead of reading a Date.
     */
    @Override
    public Date getLastLoaded() {
        this.proxyState.f().e();
        if (this.proxyState.g().i(this.columnInfo.lastLoadedIndex)) {
            return null;
        }
        return this.proxyState.g().x(this.columnInfo.lastLoadedIndex);
    }

    /**
     * Setting data leaves dataLength unchanged, because the two are separate columns written by
     * separate setters.
     */
    @Override
    public void setData(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.d().M(this.columnInfo.dataIndex, row.getIndex(), true);
                } else {
                    row.d().N(this.columnInfo.dataIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().j(this.columnInfo.dataIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.dataIndex, value);
            }
        }
    }

    @Override
    public void setUpdateToken(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.d().M(this.columnInfo.updateTokenIndex, row.getIndex(), true);
                } else {
                    row.d().N(this.columnInfo.updateTokenIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().j(this.columnInfo.updateTokenIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.updateTokenIndex, value);
            }
        }
    }

    /**
     * Non-null dates are passed here as Date objects. The insert methods instead write getTime()
     * milliseconds straight to the native table.
     */
    @Override
    public void setLastLoaded(Date value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.d().M(this.columnInfo.lastLoadedIndex, row.getIndex(), true);
                } else {
                    row.d().I(this.columnInfo.lastLoadedIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().j(this.columnInfo.lastLoadedIndex);
            } else {
                this.proxyState.g().p(this.columnInfo.lastLoadedIndex, value);
            }
        }
    }

    /**
     * Key and name use the realmGet$/realmSet$ names, while the other fields use get/set. Both
     * forms read and write in the same way.
     */
    @Override
    public String realmGet$key() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.keyIndex);
    }

    @Override
    public String realmGet$name() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.nameIndex);
    }

    @Override
    public void realmSet$key(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.d().M(this.columnInfo.keyIndex, row.getIndex(), true);
                } else {
                    row.d().N(this.columnInfo.keyIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().j(this.columnInfo.keyIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.keyIndex, value);
            }
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.d().M(this.columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.d().N(this.columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().j(this.columnInfo.nameIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Obtains the managed object for newObject's id through realm.T0, then copies the eight other
     * fields; id is only given to T0 and never set afterwards. The result is cached under
     * newObject before the field copies. A cached entry for newObject is returned as it is, so
     * within one cache the same source object yields one managed object.
     */
    public static Document copy(Realm realm, Document newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Document)cachedRealmObject;
        }
        Document realmObject = realm.T0(Document.class, newObject.getId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy)realmObject);
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.setUpdateToken(newObject.getUpdateToken());
        realmObject.setData(newObject.getData());
        realmObject.setDataLength(newObject.getDataLength());
        realmObject.setLastLoaded(newObject.getLastLoaded());
        realmObject.setLoadedFrom(newObject.getLoadedFrom());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    /**
     * Returns a managed object for object in one of three ways. It returns object itself if it is
     * already managed at this realm's path, or the cached result for it, or a new copy. With
     * update true and a row already holding object's id, that row is wrapped and overwritten
     * through copyFields instead.
     */
    public static Document copyOrUpdate(Realm realm, Document object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies whose state holds a non-null realm go through these checks. Unmanaged
            // objects skip both of them.
            if (proxy.e5().f() != null) {
                BaseRealm otherRealm = proxy.e5().f();
                // The b comparison runs before the path check, so an object failing it is neither
                // returned nor copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is taken before the cache lookup, but it is only used when an existing row
        // is wrapped below.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Document)cachedRealmObject;
        }
        CartItem realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.u1(Document.class);
            // Searches the id column for object's id, where -1 means no row has it. Example: with
            // update true and no row for id 7 the search gives -1, canUpdate is false, and copy
            // creates the row. If a row with id 7 exists, canUpdate is true and copyFields
            // overwrites it.
            long rowIndex = table.h(((ConfigurationEntityColumnInfo)realm.e0().f(Document.class)).idIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // wrap the existing row in a proxy so its fields can be overwritten
                try {
                    // The context gets the realm, the table's entry for rowIndex, the column info
                    // and an empty list before the CartItem is constructed. The new proxy is then
                    // cached at once under object.
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(Document.class), false, Collections.emptyList());
                    realmObject = new CartItem();
                    cache.put(object, realmObject);
                } finally {
                    // Placed in finally so the context's a() call runs even when construction
                    // throws.
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // canUpdate is true only when update was true and a row was found. Only in that case is
        // realmObject non-null.
        return canUpdate ? copyFields(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Writes the object's fields straight into the native table by row index and returns that
     * index. An object already managed at this realm's path is not written; its own row index is
     * returned.
     */
    public static long insert(Realm realm, Document _document, Map<RealmModel, Long> cache) {
        if (_document instanceof RealmObjectProxy
                && ((RealmObjectProxy)_document).e5().f() != null
                && ((RealmObjectProxy)_document).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)_document).e5().g().getIndex();
        }
        Table table = realm.u1(Document.class);
        long nativeTablePointer = table.getNativePtr();
        ConfigurationEntityColumnInfo configurationEntityColumnInfo = (ConfigurationEntityColumnInfo)realm.e0().f(Document.class);
        long primaryKeyColumnIndex = configurationEntityColumnInfo.idIndex;
        Object primaryKeyValue = _document.getId();
        // Looks up the id in the primary key column. With no match a row is created with that id,
        // so no setter below writes the id column.
        long rowIndex = primaryKeyValue != null
                ? Table.nativeFindFirstInt(nativeTablePointer, primaryKeyColumnIndex, _document.getId())
                : -1;
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, _document.getId());
        } else {
            Table.P(primaryKeyValue);
        }
        // The cache records the row before the fields are written. From here on, primaryKeyValue
        // only holds each field value in turn.
        cache.put(_document, rowIndex);
        primaryKeyValue = _document.realmGet$key();
        // Null strings and dates are skipped, so an existing row keeps its old value for that
        // field. insertOrUpdate writes nulls instead.
        if (primaryKeyValue != null) {
            Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.keyIndex, rowIndex, (String)primaryKeyValue, false);
        }
        if ((primaryKeyValue = _document.getUpdateToken()) != null) {
            Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.updateTokenIndex, rowIndex, (String)primaryKeyValue, false);
        }
        if ((primaryKeyValue = _document.getData()) != null) {
            Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.dataIndex, rowIndex, (String)primaryKeyValue, false);
        }
        Table.nativeSetLong(nativeTablePointer, configurationEntityColumnInfo.dataLengthIndex, rowIndex, _document.getDataLength(), false);
        primaryKeyValue = _document.getLastLoaded();
        if (primaryKeyValue != null) {
            // The date is stored as its getTime() milliseconds.
            Table.nativeSetTimestamp(nativeTablePointer, configurationEntityColumnInfo.lastLoadedIndex, rowIndex, ((Date)primaryKeyValue).getTime(), false);
        }
        if ((primaryKeyValue = _document.getLoadedFrom()) != null) {
            Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.loadedFromIndex, rowIndex, (String)primaryKeyValue, false);
        }
        if ((primaryKeyValue = _document.realmGet$name()) != null) {
            Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.nameIndex, rowIndex, (String)primaryKeyValue, false);
        }
        primaryKeyValue = _document.getType();
        if (primaryKeyValue != null) {
            Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.typeIndex, rowIndex, (String)primaryKeyValue, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same per-object writes as insert to each item of the iterator. The table, native
     * pointer and column info are fetched once, before the loop.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Document.class);
        long nativeTablePointer = table.getNativePtr();
        ConfigurationEntityColumnInfo configurationEntityColumnInfo = (ConfigurationEntityColumnInfo)realm.e0().f(Document.class);
        long primaryKeyColumnIndex = configurationEntityColumnInfo.idIndex;
        while (iterator.hasNext()) {
            // Each element is cast to Document, so any other RealmModel in the iterator throws
            // ClassCastException.
            ScreenState screenState = (Document) iterator.next();
            // Objects already in the cache are skipped. A source object repeated in the iterator,
            // or already written earlier with this cache, is therefore written once.
            if (cache.containsKey(screenState)) continue;
            // A managed object at this realm's path only has its existing row index recorded, and
            // none of its fields are written.
            if (screenState instanceof RealmObjectProxy
                    && ((RealmObjectProxy)screenState).e5().f() != null
                    && ((RealmObjectProxy)screenState).e5().f().getPath().equals(realm.getPath())) {
                ((Map) cache).put(screenState, ((RealmObjectProxy)screenState).e5().g().getIndex());
                continue;
            }
            Integer primaryKeyValue = screenState.getId();
            long rowIndex = primaryKeyValue != null
                    ? Table.nativeFindFirstInt(nativeTablePointer, primaryKeyColumnIndex, screenState.getId())
                    : -1;
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, screenState.getId());
            } else {
                Table.P(primaryKeyValue);
            }
            ((Map) cache).put(screenState, rowIndex);
            String realmGet$key = screenState.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.keyIndex, rowIndex, realmGet$key, false);
            }
            if ((realmGet$key = screenState.getUpdateToken()) != null) {
                Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.updateTokenIndex, rowIndex, realmGet$key, false);
            }
            if ((realmGet$key = screenState.getData()) != null) {
                Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.dataIndex, rowIndex, realmGet$key, false);
            }
            Table.nativeSetLong(nativeTablePointer, configurationEntityColumnInfo.dataLengthIndex, rowIndex, screenState.getDataLength(), false);
            Date lastLoaded = screenState.getLastLoaded();
            if (lastLoaded != null) {
                Table.nativeSetTimestamp(nativeTablePointer, configurationEntityColumnInfo.lastLoadedIndex, rowIndex, lastLoaded.getTime(), false);
            }
            if ((realmGet$key = screenState.getLoadedFrom()) != null) {
                Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.loadedFromIndex, rowIndex, realmGet$key, false);
            }
            if ((realmGet$key = screenState.realmGet$name()) != null) {
                Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.nameIndex, rowIndex, realmGet$key, false);
            }
            // With a null type nothing more is written for this object, and the loop moves on to
            // the next one.
            if ((realmGet$key = screenState.getType()) == null) continue;
            Table.nativeSetString(nativeTablePointer, configurationEntityColumnInfo.typeIndex, rowIndex, realmGet$key, false);
        }
    }

    /**
     * Works like insert, except that every nullable field is written either with its value or with
     * an explicit null, so the row matches the object whether it was found by id or newly created.
     * Example: for an existing row with name "a" and an object whose name is null, this leaves
     * name null, while insert would keep "a".
     */
    public static long insertOrUpdate(Realm realm, Document siteDocumentDTO, Map<RealmModel, Long> cache) {
        if (siteDocumentDTO instanceof RealmObjectProxy
                && ((RealmObjectProxy)siteDocumentDTO).e5().f() != null
                && ((RealmObjectProxy)siteDocumentDTO).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)siteDocumentDTO).e5().g().getIndex();
        }
        Table table = realm.u1(Document.class);
        long nativeTablePointer = table.getNativePtr();
        ConfigurationEntityColumnInfo columnInfo = (ConfigurationEntityColumnInfo)realm.e0().f(Document.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        // The boxed id is never null, so the id column is searched for every object. A result of
        // -1 leads to a new row with that id.
        long rowIndex = Integer.valueOf(siteDocumentDTO.getId()) != null
                ? Table.nativeFindFirstInt(nativeTablePointer, primaryKeyColumnIndex, siteDocumentDTO.getId())
                : -1;
        long targetRowIndex = rowIndex == -1L
                ? OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, Integer.valueOf(siteDocumentDTO.getId()))
                : rowIndex;
        cache.put(siteDocumentDTO, targetRowIndex);
        String realmGet$key = siteDocumentDTO.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(nativeTablePointer, columnInfo.keyIndex, targetRowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(nativeTablePointer, columnInfo.keyIndex, targetRowIndex, false);
        }
        if ((realmGet$key = siteDocumentDTO.getUpdateToken()) != null) {
            Table.nativeSetString(nativeTablePointer, columnInfo.updateTokenIndex, targetRowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(nativeTablePointer, columnInfo.updateTokenIndex, targetRowIndex, false);
        }
        if ((realmGet$key = siteDocumentDTO.getData()) != null) {
            Table.nativeSetString(nativeTablePointer, columnInfo.dataIndex, targetRowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(nativeTablePointer, columnInfo.dataIndex, targetRowIndex, false);
        }
        Table.nativeSetLong(nativeTablePointer, columnInfo.dataLengthIndex, targetRowIndex, siteDocumentDTO.getDataLength(), false);
        // loadedDate is reused below for the string fields, which is why it is typed Object and
        // cast to String.
        Object loadedDate = siteDocumentDTO.getLastLoaded();
        if (loadedDate != null) {
            Table.nativeSetTimestamp(nativeTablePointer, columnInfo.lastLoadedIndex, targetRowIndex, ((Date)loadedDate).getTime(), false);
        } else {
            Table.nativeSetNull(nativeTablePointer, columnInfo.lastLoadedIndex, targetRowIndex, false);
        }
        if ((loadedDate = siteDocumentDTO.getLoadedFrom()) != null) {
            Table.nativeSetString(nativeTablePointer, columnInfo.loadedFromIndex, targetRowIndex, (String)loadedDate, false);
        } else {
            Table.nativeSetNull(nativeTablePointer, columnInfo.loadedFromIndex, targetRowIndex, false);
        }
        if ((loadedDate = siteDocumentDTO.realmGet$name()) != null) {
            Table.nativeSetString(nativeTablePointer, columnInfo.nameIndex, targetRowIndex, (String)loadedDate, false);
        } else {
            Table.nativeSetNull(nativeTablePointer, columnInfo.nameIndex, targetRowIndex, false);
        }
        if ((loadedDate = siteDocumentDTO.getType()) != null) {
            Table.nativeSetString(nativeTablePointer, columnInfo.typeIndex, targetRowIndex, (String)loadedDate, false);
        } else {
            Table.nativeSetNull(nativeTablePointer, columnInfo.typeIndex, targetRowIndex, false);
        }
        return targetRowIndex;
    }

    /**
     * The list form of insertOrUpdate. It skips cached objects and handles objects from the same
     * realm in the same way as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Document.class);
        long nativeTablePointer = table.getNativePtr();
        ConfigurationEntityColumnInfo columnInfo = (ConfigurationEntityColumnInfo)realm.e0().f(Document.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        while (iterator.hasNext()) {
            ScreenState screenState = (Document) iterator.next();
            if (cache.containsKey(screenState)) continue;
            if (screenState instanceof RealmObjectProxy
                    && ((RealmObjectProxy)screenState).e5().f() != null
                    && ((RealmObjectProxy)screenState).e5().f().getPath().equals(realm.getPath())) {
                ((Map) cache).put(screenState, ((RealmObjectProxy)screenState).e5().g().getIndex());
                continue;
            }
            long rowIndex = Integer.valueOf(screenState.getId()) != null
                    ? Table.nativeFindFirstInt(nativeTablePointer, primaryKeyColumnIndex, screenState.getId())
                    : -1;
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, screenState.getId());
            }
            ((Map) cache).put(screenState, rowIndex);
            String realmGet$key = screenState.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(nativeTablePointer, columnInfo.keyIndex, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(nativeTablePointer, columnInfo.keyIndex, rowIndex, false);
            }
            if ((realmGet$key = screenState.getUpdateToken()) != null) {
                Table.nativeSetString(nativeTablePointer, columnInfo.updateTokenIndex, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(nativeTablePointer, columnInfo.updateTokenIndex, rowIndex, false);
            }
            if ((realmGet$key = screenState.getData()) != null) {
                Table.nativeSetString(nativeTablePointer, columnInfo.dataIndex, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(nativeTablePointer, columnInfo.dataIndex, rowIndex, false);
            }
            Table.nativeSetLong(nativeTablePointer, columnInfo.dataLengthIndex, rowIndex, screenState.getDataLength(), false);
            Date lastLoaded = screenState.getLastLoaded();
            if (lastLoaded != null) {
                Table.nativeSetTimestamp(nativeTablePointer, columnInfo.lastLoadedIndex, rowIndex, lastLoaded.getTime(), false);
            } else {
                Table.nativeSetNull(nativeTablePointer, columnInfo.lastLoadedIndex, rowIndex, false);
            }
            if ((realmGet$key = screenState.getLoadedFrom()) != null) {
                Table.nativeSetString(nativeTablePointer, columnInfo.loadedFromIndex, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(nativeTablePointer, columnInfo.loadedFromIndex, rowIndex, false);
            }
            if ((realmGet$key = screenState.realmGet$name()) != null) {
                Table.nativeSetString(nativeTablePointer, columnInfo.nameIndex, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(nativeTablePointer, columnInfo.nameIndex, rowIndex, false);
            }
            if ((realmGet$key = screenState.getType()) != null) {
                Table.nativeSetString(nativeTablePointer, columnInfo.typeIndex, rowIndex, realmGet$key, false);
                // The continue skips the null write that follows for type.
                continue;
            }
            Table.nativeSetNull(nativeTablePointer, columnInfo.typeIndex, rowIndex, false);
        }
    }

    /**
     * Overwrites the eight non-id fields of realmObject from newObject through its setters, in
     * schema order. id is left as it is, because realmObject was found by that id.
     */
    static Document copyFields(Realm realm, Document realmObject, Document newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.setUpdateToken(newObject.getUpdateToken());
        realmObject.setData(newObject.getData());
        realmObject.setDataLength(newObject.getDataLength());
        realmObject.setLastLoaded(newObject.getLastLoaded());
        realmObject.setLoadedFrom(newObject.getLoadedFrom());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    public static ConfigurationEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfigurationEntityColumnInfo(schemaInfo);
    }

    /**
     * Declares the nine properties in the same order as FIELD_NAMES and the column info, and the
     * second builder argument matches that count. id is the only property with all three flags
     * true, and it is the column the insert methods use as primary key. Of the rest, only
     * dataLength has its last flag true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ConfigurationEntity", 9, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("key", RealmFieldType.STRING, false, false, false);
        builder.b("updateToken", RealmFieldType.STRING, false, false, false);
        builder.b("data", RealmFieldType.STRING, false, false, false);
        builder.b("dataLength", RealmFieldType.INTEGER, false, false, true);
        builder.b("lastLoaded", RealmFieldType.DATE, false, false, false);
        builder.b("loadedFrom", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("type", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    /**
     * Returns the instance built once when the class loads, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * The stored table name differs from the class name. The column info and the schema builder
     * use the same string.
     */
    public static String getTableName() {
        return "ConfigurationEntity";
    }

    /**
     * For an object that fails RealmObject.isValid, this returns "Invalid object" without reading
     * any column. Otherwise it lists each field as {name:value} in schema order, writing "null"
     * for null strings and dates. Example: id 3, key "k", dataLength 0 and all else null give
     * ConfigurationEntity =
     * proxy[{id:3},{key:k},{updateToken:null},{data:null},{dataLength:0},{lastLoaded:null},{loadedFrom:null},{name:null},{type:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return new StringBuilder().append("ConfigurationEntity = proxy[").append("{id:").append(this.getId()).append("}").append(",").append("{key:").append(this.realmGet$key() != null ? this.realmGet$key() : "null").append("}").append(",").append("{updateToken:").append(this.getUpdateToken() != null ? this.getUpdateToken() : "null").append("}").append(",").append("{data:").append(this.getData() != null ? this.getData() : "null").append("}").append(",").append("{dataLength:").append(this.getDataLength()).append("}").append(",").append("{lastLoaded:").append(this.getLastLoaded() != null ? this.getLastLoaded() : "null").append("}").append(",").append("{loadedFrom:").append(this.getLoadedFrom() != null ? this.getLoadedFrom() : "null").append("}").append(",").append("{name:").append(this.realmGet$name() != null ? this.realmGet$name() : "null").append("}").append(",").append("{type:").append(this.getType() != null ? this.getType() : "null").append("}").append("]").toString();
    }
}
