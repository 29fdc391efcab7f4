/*
 * Maps the Store2 model onto a stored class named "Store" with 57 properties. The field-name list,
 * the expected schema and StoreColumnInfo keep those properties in the same order, so each name
 * resolves to one column index. An instance stands for one stored row: realm$injectObjectContext
 * fills columnInfo and proxyState, and from then on each getter and setter reads or writes the row
 * through proxyState at those indices, so injection has to come before any accessor. The static
 * copy, copyOrUpdate and update methods bring an unmanaged Store2 in through the setters and hand
 * each non-null, uncached link to that type's own proxy, sharing one cache map. The static insert
 * and insertOrUpdate methods write columns straight into the native table and return row indices,
 * keyed on the int id from storeId(); insert skips null values while insertOrUpdate clears them.
 */
package io.realm;

import app.model.Account;
import app.model.Client;
import app.model.Document;
import app.model.Invoice;
import app.model.Store2;
import app.model.Token;
import app.model.Zone;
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
 * Subclassing Store2 lets a stored row be handed out wherever a Store2 is expected. The overriding
 * accessors read and write the row held by proxyState instead of anything Store2 itself keeps.
 * RealmObjectProxy exposes that proxyState to the static helpers here and in the linked proxies,
 * which use it to compare realm paths and threads and to read row indices.
 */
@SuppressWarnings("all")
public class StoreRealmProxy extends Store2 implements RealmObjectProxy {

    /**
     * Built once when the class initializes. Static initializers run in text order, so this runs
     * before the static block below; createExpectedObjectSchemaInfo does not read FIELD_NAMES, so
     * that order does no harm. getExpectedObjectSchema returns this one instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The 57 property names, listed in the same order as the schema builder calls in
     * createExpectedObjectSchemaInfo and the addColumnDetails calls in StoreColumnInfo.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // The initial capacity of 57 equals the number of add calls below, so the backing array is
        // never resized while the list is filled.
        List<String> fieldNames = new ArrayList<>(57);
        // id comes first and is the primary key property. storeId() reads it, and every lookup in
        // copyOrUpdate, insert and insertOrUpdate matches against it.
        fieldNames.add("id");
        fieldNames.add("authorized");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        fieldNames.add("number");
        fieldNames.add("keyStripped");
        fieldNames.add("configDate");
        fieldNames.add("posSoftware");
        fieldNames.add("distCenterName");
        fieldNames.add("market");
        fieldNames.add("timeZone");
        fieldNames.add("daNumber");
        fieldNames.add("accessCode");
        // The four names ending in ConfigToken are plain String properties. They are separate from
        // the masterConfig, posConfig, productConfig and uomConfig link properties further down
        // the list.
        fieldNames.add("productConfigToken");
        fieldNames.add("distCenterCode");
        fieldNames.add("distCenterConfigTokens");
        fieldNames.add("masterConfigToken");
        fieldNames.add("otherDistCenterCodes");
        fieldNames.add("posConfigToken");
        fieldNames.add("uomConfigToken");
        fieldNames.add("uomRegion");
        fieldNames.add("uomSystem");
        fieldNames.add("needsUpdate");
        fieldNames.add("altDCCode");
        fieldNames.add("altSubShopCode");
        fieldNames.add("needsUpdateOn");
        fieldNames.add("needsUpdateReason");
        fieldNames.add("includeProductFlags");
        fieldNames.add("canChangeSettings");
        fieldNames.add("devStore");
        // warningCount is the only nullable integer in the list. eventAlertMinutes,
        // restrictionsCode and regionId below are primitive ints and never hold null.
        fieldNames.add("warningCount");
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("email");
        fieldNames.add("phone");
        fieldNames.add("address1");
        fieldNames.add("address2");
        fieldNames.add("city");
        fieldNames.add("state");
        fieldNames.add("country");
        fieldNames.add("postalCode");
        fieldNames.add("qualityNetLicensed");
        fieldNames.add("scheduleCutoffEvents");
        fieldNames.add("eventAlertMinutes");
        fieldNames.add("restrictionsCode");
        fieldNames.add("regionId");
        fieldNames.add("regionName");
        // The nine names from settings to tenant are the link properties. tempEnabled, a nullable
        // Boolean, is the only plain property after them.
        fieldNames.add("settings");
        fieldNames.add("masterConfig");
        fieldNames.add("posConfig");
        fieldNames.add("productConfig");
        fieldNames.add("uomConfig");
        fieldNames.add("storeSettings");
        fieldNames.add("account");
        fieldNames.add("posInfo");
        fieldNames.add("tenant");
        fieldNames.add("tempEnabled");
        // Wrapped read-only so callers cannot add, remove or reorder names; any such call throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this object's table, taken from the injected context. The field is null
     * until realm$injectObjectContext runs, and every accessor reads an index from it.
     */
    private StoreColumnInfo columnInfo;
    /**
     * Per-object state for the row; proxyState.f() yields a BaseRealm, as the helpers below show.
     * It is set only by realm$injectObjectContext and handed out unchanged by realmGet$proxyState.
     */
    private ProxyState<Store2> proxyState;

    /**
     * Package-private, so only code in io.realm can construct a proxy. copyOrUpdate builds one
     * between its context.g and context.a calls.
     */
    StoreRealmProxy() {
        proxyState.p();
    }

    /**
     * Wires this proxy to its row the first time it is called. Later calls do nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means injection already happened. Returning here keeps the first
        // context even if a later call would see a different one.
        if (proxyState != null) {
            return;
        }

        // The context is read from BaseRealm.objectContext at call time. Nothing here checks that
        // the context belongs to this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast throws ClassCastException if the context carries column info for a different
        // model class.
        columnInfo = (StoreColumnInfo) context.c();
        // Assigning proxyState here is what makes later calls stop at the null check above. Its
        // four values are then copied from the context one by one.
        proxyState = new ProxyState<Store2>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Creates a new stored Store2 from an unmanaged source, or returns the copy already made for
     * that source in the same operation. The update flag is not used for Store2 itself; it is only
     * passed on to the copyOrUpdate calls for linked objects.
     */
    public static Store2 copy(Realm realm, Store2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cache hit means this same source was already copied earlier in the operation, for
        // instance as the link target of another object. The earlier copy is returned rather than
        // creating a second object with the same id.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Store2) cachedRealmObject;
        }

        // The primary key storeId() is supplied when realm.T0 creates the object, which is why no
        // setter call for id follows. The other two arguments are false and an empty list.
        Store2 realmObject = realm.T0(Store2.class, newObject.storeId(), false, Collections.<String>emptyList());
        // Recorded before any link is followed. If a linked object's proxy reaches this same
        // Store2 through the shared cache, it gets this copy instead of starting another copy of
        // it.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Two extra names for the same two objects: the source is read with getters and the copy
        // is written with setters.
        Store2 realmObjectSource = newObject;
        Store2 realmObjectCopy = realmObject;

        // Scalar properties are copied one setter at a time, in schema order. Null Strings, Dates
        // and boxed values are passed to the setters unchanged.
        realmObjectCopy.setAuthorized(realmObjectSource.isAuthorized());
        // Latitude and longitude are copied as raw doubles. Nothing here checks their range.
        realmObjectCopy.setLatitude(realmObjectSource.getLatitude());
        realmObjectCopy.setLongitude(realmObjectSource.getLongitude());
        realmObjectCopy.setNumber(realmObjectSource.getNumber());
        realmObjectCopy.setKeyStripped(realmObjectSource.getKeyStripped());
        // configDate hands the setter the same Date reference that the source returned.
        realmObjectCopy.setConfigDate(realmObjectSource.getConfigDate());
        realmObjectCopy.setPosSoftware(realmObjectSource.getPosSoftware());
        realmObjectCopy.setDistCenterName(realmObjectSource.getDistCenterName());
        realmObjectCopy.setMarket(realmObjectSource.getMarket());
        realmObjectCopy.setTimeZone(realmObjectSource.getTimeZone());
        realmObjectCopy.setDaNumber(realmObjectSource.getDaNumber());
        realmObjectCopy.setAccessCode(realmObjectSource.getAccessCode());
        realmObjectCopy.setProductConfigToken(realmObjectSource.getProductConfigToken());
        realmObjectCopy.setDistCenterCode(realmObjectSource.getDistCenterCode());
        realmObjectCopy.setDistCenterConfigTokens(realmObjectSource.getDistCenterConfigTokens());
        realmObjectCopy.setMasterConfigToken(realmObjectSource.getMasterConfigToken());
        realmObjectCopy.setOtherDistCenterCodes(realmObjectSource.getOtherDistCenterCodes());
        realmObjectCopy.setPosConfigToken(realmObjectSource.getPosConfigToken());
        realmObjectCopy.setUomConfigToken(realmObjectSource.getUomConfigToken());
        realmObjectCopy.setUomRegion(realmObjectSource.getUomRegion());
        realmObjectCopy.setUomSystem(realmObjectSource.getUomSystem());
        // needsUpdate is a primitive boolean and always has a value. Its companions needsUpdateOn
        // and needsUpdateReason below may be null.
        realmObjectCopy.setNeedsUpdate(realmObjectSource.isNeedsUpdate());
        realmObjectCopy.setAltDCCode(realmObjectSource.getAltDCCode());
        realmObjectCopy.setAltSubShopCode(realmObjectSource.getAltSubShopCode());
        realmObjectCopy.setNeedsUpdateOn(realmObjectSource.getNeedsUpdateOn());
        realmObjectCopy.setNeedsUpdateReason(realmObjectSource.getNeedsUpdateReason());
        realmObjectCopy.setIncludeProductFlags(realmObjectSource.getIncludeProductFlags());
        realmObjectCopy.setCanChangeSettings(realmObjectSource.isCanChangeSettings());
        realmObjectCopy.setDevStore(realmObjectSource.isDevStore());
        // warningCount is an Integer, so a null count is copied as null. The three int properties
        // later in the list cannot be null.
        realmObjectCopy.setWarningCount(realmObjectSource.getWarningCount());
        realmObjectCopy.setFirstName(realmObjectSource.getFirstName());
        realmObjectCopy.setLastName(realmObjectSource.getLastName());
        realmObjectCopy.setEmail(realmObjectSource.getEmail());
        realmObjectCopy.setPhone(realmObjectSource.getPhone());
        realmObjectCopy.setAddress1(realmObjectSource.getAddress1());
        realmObjectCopy.setAddress2(realmObjectSource.getAddress2());
        realmObjectCopy.setCity(realmObjectSource.getCity());
        realmObjectCopy.setState(realmObjectSource.getState());
        realmObjectCopy.setCountry(realmObjectSource.getCountry());
        realmObjectCopy.setPostalCode(realmObjectSource.getPostalCode());
        realmObjectCopy.setQualityNetLicensed(realmObjectSource.isQualityNetLicensed());
        // scheduleCutoffEvents is a Boolean that may be null, unlike the primitive flags such as
        // qualityNetLicensed on the line above.
        realmObjectCopy.setScheduleCutoffEvents(realmObjectSource.getScheduleCutoffEvents());
        realmObjectCopy.setEventAlertMinutes(realmObjectSource.getEventAlertMinutes());
        realmObjectCopy.setRestrictionsCode(realmObjectSource.getRestrictionsCode());
        realmObjectCopy.setRegionId(realmObjectSource.getRegionId());
        realmObjectCopy.setRegionName(realmObjectSource.getRegionName());

        // Each link makes the same three-way choice. A null link is set to null on the copy. A
        // source already in the cache reuses its copy. Anything else goes to the linked type's
        // proxy with the same update flag and cache.
        Token settingsObj = realmObjectSource.getSettings();
        if (settingsObj == null) {
            realmObjectCopy.setSettings(null);
        } else {
            Token cachesettings = (Token) cache.get(settingsObj);
            if (cachesettings != null) {
                realmObjectCopy.setSettings(cachesettings);
            } else {
                // Token sources are copied through SettingsRealmProxy, matching the schema class
                // name Settings that this link property targets.
                realmObjectCopy.setSettings(SettingsRealmProxy.copyOrUpdate(realm, settingsObj, update, cache));
            }
        }

        // masterConfig, posConfig, productConfig and uomConfig all hold Document values, and all
        // go through ConfigurationEntityRealmProxy, the proxy for schema class
        // ConfigurationEntity.
        Document masterConfigObj = realmObjectSource.getMasterConfig();
        if (masterConfigObj == null) {
            realmObjectCopy.setMasterConfig(null);
        } else {
            Document cachemasterConfig = (Document) cache.get(masterConfigObj);
            if (cachemasterConfig != null) {
                realmObjectCopy.setMasterConfig(cachemasterConfig);
            } else {
                // Suppose masterConfig and posConfig hold the same Document and the first
                // copyOrUpdate left it in the shared cache. Then posConfig finds it there, and
                // both links point to one copy.
                realmObjectCopy.setMasterConfig(ConfigurationEntityRealmProxy.copyOrUpdate(realm, masterConfigObj, update, cache));
            }
        }

        Document posConfigObj = realmObjectSource.getPosConfig();
        if (posConfigObj == null) {
            realmObjectCopy.setPosConfig(null);
        } else {
            Document cacheposConfig = (Document) cache.get(posConfigObj);
            if (cacheposConfig != null) {
                realmObjectCopy.setPosConfig(cacheposConfig);
            } else {
                // Same handling as masterConfig, for the Document in posConfig.
                realmObjectCopy.setPosConfig(ConfigurationEntityRealmProxy.copyOrUpdate(realm, posConfigObj, update, cache));
            }
        }

        Document productConfigObj = realmObjectSource.getProductConfig();
        if (productConfigObj == null) {
            realmObjectCopy.setProductConfig(null);
        } else {
            Document cacheproductConfig = (Document) cache.get(productConfigObj);
            if (cacheproductConfig != null) {
                realmObjectCopy.setProductConfig(cacheproductConfig);
            } else {
                // Same handling as masterConfig, for the Document in productConfig.
                realmObjectCopy.setProductConfig(ConfigurationEntityRealmProxy.copyOrUpdate(realm, productConfigObj, update, cache));
            }
        }

        Document uomConfigObj = realmObjectSource.getUomConfig();
        if (uomConfigObj == null) {
            realmObjectCopy.setUomConfig(null);
        } else {
            Document cacheuomConfig = (Document) cache.get(uomConfigObj);
            if (cacheuomConfig != null) {
                realmObjectCopy.setUomConfig(cacheuomConfig);
            } else {
                // Same handling as masterConfig, for the Document in uomConfig; it is the last of
                // the four Document links.
                realmObjectCopy.setUomConfig(ConfigurationEntityRealmProxy.copyOrUpdate(realm, uomConfigObj, update, cache));
            }
        }

        // storeSettings holds an Invoice on the Java side and targets schema class StoreSettings,
        // so it is delegated to StoreSettingsRealmProxy.
        Invoice storeSettingsObj = realmObjectSource.getStoreSettings();
        if (storeSettingsObj == null) {
            realmObjectCopy.setStoreSettings(null);
        } else {
            Invoice cachestoreSettings = (Invoice) cache.get(storeSettingsObj);
            if (cachestoreSettings != null) {
                realmObjectCopy.setStoreSettings(cachestoreSettings);
            } else {
                realmObjectCopy.setStoreSettings(StoreSettingsRealmProxy.copyOrUpdate(realm, storeSettingsObj, update, cache));
            }
        }

        // Account values go to AccountRealmProxy. A null account sets the link to null explicitly.
        Account accountObj = realmObjectSource.getAccount();
        if (accountObj == null) {
            realmObjectCopy.setAccount(null);
        } else {
            Account cacheaccount = (Account) cache.get(accountObj);
            if (cacheaccount != null) {
                realmObjectCopy.setAccount(cacheaccount);
            } else {
                realmObjectCopy.setAccount(AccountRealmProxy.copyOrUpdate(realm, accountObj, update, cache));
            }
        }

        // posInfo holds a Zone and targets schema class POSInfo, so POSInfoRealmProxy handles it.
        Zone posInfoObj = realmObjectSource.getPosInfo();
        if (posInfoObj == null) {
            realmObjectCopy.setPosInfo(null);
        } else {
            Zone cacheposInfo = (Zone) cache.get(posInfoObj);
            if (cacheposInfo != null) {
                realmObjectCopy.setPosInfo(cacheposInfo);
            } else {
                realmObjectCopy.setPosInfo(POSInfoRealmProxy.copyOrUpdate(realm, posInfoObj, update, cache));
            }
        }

        // tenant holds a Client and targets schema class Tenant, so TenantRealmProxy handles it.
        Client tenantObj = realmObjectSource.getTenant();
        if (tenantObj == null) {
            realmObjectCopy.setTenant(null);
        } else {
            Client cachetenant = (Client) cache.get(tenantObj);
            if (cachetenant != null) {
                realmObjectCopy.setTenant(cachetenant);
            } else {
                realmObjectCopy.setTenant(TenantRealmProxy.copyOrUpdate(realm, tenantObj, update, cache));
            }
        }

        // tempEnabled is copied after the links because it is the last property in schema order. A
        // null Boolean is passed on as null.
        realmObjectCopy.setTempEnabled(realmObjectSource.getTempEnabled());

        // Returns the object produced by realm.T0, not the source.
        return realmObject;
    }

    /**
     * Entry point for bringing a Store2 into a realm. Objects already in this realm come back as
     * they are, and objects from another thread are rejected. The rest are updated in place when
     * update is true and a row with the same id exists; otherwise they are copied as new.
     */
    public static Store2 copyOrUpdate(Realm realm, Store2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies can already belong to a realm. A plain Store2 goes straight to the cache
        // and key lookup.
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            // A proxy whose proxyState.f() is null has no BaseRealm, so it is treated like an
            // unmanaged object.
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // Thread ids are compared before paths. An object from another thread therefore
                // fails with IllegalArgumentException even when both realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, so it is
                // returned without copying. A same-thread object from a different path falls
                // through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        // The context is fetched before the cache check, although only the update branch below
        // uses it.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A hit returns the object already produced for this source in the current operation. This
        // avoids repeated work when several objects link to the same source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Store2) cachedRealmObject;
        }

        Store2 realmObject = null;
        // canUpdate starts as the caller's update flag. It drops to false when no row has this id,
        // which turns the request into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            // Looks up the table for Store2 and, from the realm's column info for Store2 cast to
            // StoreColumnInfo, the index of the id column.
            Table table = realm.u1(Store2.class);
            long pkColumnIndex = ((StoreColumnInfo) realm.e0().f(Store2.class)).idIndex;
            // table.h is given the id column and storeId(). Its result is compared with
            // Table.NO_MATCH below.
            long rowIndex = table.h(pkColumnIndex, newObject.storeId());
            // No row has this id, so the request falls back to copy and a new object is created.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row and Store2's column info are passed to context.g before the
                    // new StoreRealmProxy is constructed. The finally block calls context.a
                    // whether construction succeeds or throws.
                    context.g(realm, table.u(rowIndex), realm.e0().f(Store2.class), false, Collections.<String> emptyList());
                    realmObject = new StoreRealmProxy();
                    // Cached before update runs, so a link that leads back to this source reuses
                    // this object.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        // Example: update is true and id 42 is already stored, so update runs on that row. If id
        // 42 is absent, or update is false, copy runs instead, and it still passes the flag on to
        // linked objects.
        return (canUpdate) ? update(realm, realmObject, newObject, cache) : copy(realm, newObject, update, cache);
    }

    /**
     * Writes one Store2 straight into the native table and returns its row index without creating
     * a proxy. Null scalar values and null links are skipped, so those columns are not written at
     * all.
     */
    public static long insert(Realm realm, Store2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored in a realm at the same path returns its current row index.
            // Unlike copyOrUpdate, no thread comparison is made here.
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getIndex();
            }
        }
        // The table, its native pointer and the column info are looked up on every call. The
        // iterator overload looks them up once, outside its loop.
        Table table = realm.u1(Store2.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.e0().f(Store2.class);
        long pkColumnIndex = columnInfo.idIndex;
        // storeId() returns an int, so boxing it gives the Integer tested below.
        Integer primaryKeyValue = object.storeId();
        long rowIndex;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the id column for storeId(). A result of -1 means no row
            // matched.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.storeId());
        } else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            // No match, so a new row is created with storeId() as its key. All later writes target
            // that row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.storeId());
        } else {
            // A row with this id already exists. The key is passed to Table.P, and if that
            // returns, the existing row's columns are written below.
            Table.P(primaryKeyValue);
        }
        // Cached before links are written, so a linked object that leads back to this Store2
        // resolves to this row instead of being inserted again.
        cache.put(object, rowIndex);
        // Primitive columns such as authorized are written on every call because they have no null
        // state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.authorizedIndex, rowIndex, object.isAuthorized(), false);
        // Latitude and longitude go in as doubles with no range check.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, object.getLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, object.getLongitude(), false);
        // Nullable String columns are written only when a value is present. On an existing row, a
        // null number leaves the old stored value in place.
        String numberValue = object.getNumber();
        if (numberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, numberValue, false);
        }
        String keyStrippedValue = object.getKeyStripped();
        if (keyStrippedValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyStrippedIndex, rowIndex, keyStrippedValue, false);
        }
        // Dates are stored as epoch milliseconds from getTime(). A null configDate is skipped.
        Date configDateValue = object.getConfigDate();
        if (configDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.configDateIndex, rowIndex, configDateValue.getTime(), false);
        }
        String posSoftwareValue = object.getPosSoftware();
        if (posSoftwareValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posSoftwareIndex, rowIndex, posSoftwareValue, false);
        }
        String distCenterNameValue = object.getDistCenterName();
        if (distCenterNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, distCenterNameValue, false);
        }
        String marketValue = object.getMarket();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, marketValue, false);
        }
        String timeZoneValue = object.getTimeZone();
        if (timeZoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, timeZoneValue, false);
        }
        String daNumberValue = object.getDaNumber();
        if (daNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.daNumberIndex, rowIndex, daNumberValue, false);
        }
        String accessCodeValue = object.getAccessCode();
        if (accessCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessCodeIndex, rowIndex, accessCodeValue, false);
        }
        String productConfigTokenValue = object.getProductConfigToken();
        if (productConfigTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productConfigTokenIndex, rowIndex, productConfigTokenValue, false);
        }
        String distCenterCodeValue = object.getDistCenterCode();
        if (distCenterCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distCenterCodeIndex, rowIndex, distCenterCodeValue, false);
        }
        // distCenterConfigTokens is a single String column, not a list, and is stored exactly as
        // given.
        String distCenterConfigTokensValue = object.getDistCenterConfigTokens();
        if (distCenterConfigTokensValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distCenterConfigTokensIndex, rowIndex, distCenterConfigTokensValue, false);
        }
        String masterConfigTokenValue = object.getMasterConfigToken();
        if (masterConfigTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.masterConfigTokenIndex, rowIndex, masterConfigTokenValue, false);
        }
        String otherDistCenterCodesValue = object.getOtherDistCenterCodes();
        if (otherDistCenterCodesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherDistCenterCodesIndex, rowIndex, otherDistCenterCodesValue, false);
        }
        String posConfigTokenValue = object.getPosConfigToken();
        if (posConfigTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posConfigTokenIndex, rowIndex, posConfigTokenValue, false);
        }
        String uomConfigTokenValue = object.getUomConfigToken();
        if (uomConfigTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomConfigTokenIndex, rowIndex, uomConfigTokenValue, false);
        }
        String uomRegionValue = object.getUomRegion();
        if (uomRegionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomRegionIndex, rowIndex, uomRegionValue, false);
        }
        String uomSystemValue = object.getUomSystem();
        if (uomSystemValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomSystemIndex, rowIndex, uomSystemValue, false);
        }
        // needsUpdate is a primitive boolean and is always written. The related needsUpdateOn and
        // needsUpdateReason below are skipped when null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needsUpdateIndex, rowIndex, object.isNeedsUpdate(), false);
        String altDCCodeValue = object.getAltDCCode();
        if (altDCCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.altDCCodeIndex, rowIndex, altDCCodeValue, false);
        }
        String altSubShopCodeValue = object.getAltSubShopCode();
        if (altSubShopCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.altSubShopCodeIndex, rowIndex, altSubShopCodeValue, false);
        }
        // needsUpdateOn follows the same millisecond conversion as configDate and is skipped when
        // null.
        Date needsUpdateOnValue = object.getNeedsUpdateOn();
        if (needsUpdateOnValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.needsUpdateOnIndex, rowIndex, needsUpdateOnValue.getTime(), false);
        }
        String needsUpdateReasonValue = object.getNeedsUpdateReason();
        if (needsUpdateReasonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.needsUpdateReasonIndex, rowIndex, needsUpdateReasonValue, false);
        }
        String includeProductFlagsValue = object.getIncludeProductFlags();
        if (includeProductFlagsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.includeProductFlagsIndex, rowIndex, includeProductFlagsValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canChangeSettingsIndex, rowIndex, object.isCanChangeSettings(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.devStoreIndex, rowIndex, object.isDevStore(), false);
        // warningCount is an Integer, read here as a Number and widened with longValue(), so a
        // count of 7 is written as 7L. A null count is skipped.
        Number warningCountValue = object.getWarningCount();
        if (warningCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warningCountIndex, rowIndex, warningCountValue.longValue(), false);
        }
        String firstNameValue = object.getFirstName();
        if (firstNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, firstNameValue, false);
        }
        String lastNameValue = object.getLastName();
        if (lastNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, lastNameValue, false);
        }
        String emailValue = object.getEmail();
        if (emailValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, emailValue, false);
        }
        String phoneValue = object.getPhone();
        if (phoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phoneValue, false);
        }
        String address1Value = object.getAddress1();
        if (address1Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address1Index, rowIndex, address1Value, false);
        }
        String address2Value = object.getAddress2();
        if (address2Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, address2Value, false);
        }
        String cityValue = object.getCity();
        if (cityValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, cityValue, false);
        }
        String stateValue = object.getState();
        if (stateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, stateValue, false);
        }
        String countryValue = object.getCountry();
        if (countryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, countryValue, false);
        }
        String postalCodeValue = object.getPostalCode();
        if (postalCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, postalCodeValue, false);
        }
        // qualityNetLicensed is primitive and always written. The following scheduleCutoffEvents
        // is a Boolean and is written only when it is not null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.qualityNetLicensedIndex, rowIndex, object.isQualityNetLicensed(), false);
        Boolean scheduleCutoffEventsValue = object.getScheduleCutoffEvents();
        if (scheduleCutoffEventsValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.scheduleCutoffEventsIndex, rowIndex, scheduleCutoffEventsValue, false);
        }
        // The three int properties are widened to long for nativeSetLong, so -1 is stored as -1L.
        // They are never skipped.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventAlertMinutesIndex, rowIndex, object.getEventAlertMinutes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.restrictionsCodeIndex, rowIndex, object.getRestrictionsCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.regionIdIndex, rowIndex, object.getRegionId(), false);
        String regionNameValue = object.getRegionName();
        if (regionNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionNameIndex, rowIndex, regionNameValue, false);
        }

        // Links store row indices. A linked object already in the cache reuses its index;
        // otherwise it is first inserted through its own proxy. The resulting index is written
        // into the link column, and a null link is not written.
        Token settingsObj = object.getSettings();
        if (settingsObj != null) {
            Long cachesettings = cache.get(settingsObj);
            if (cachesettings == null) {
                // The same cache map is passed down, so rows recorded by the nested insert are
                // visible to later lookups in this method and in the caller.
                cachesettings = SettingsRealmProxy.insert(realm, settingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.settingsIndex, rowIndex, cachesettings, false);
        }

        Document masterConfigObj = object.getMasterConfig();
        if (masterConfigObj != null) {
            Long cachemasterConfig = cache.get(masterConfigObj);
            if (cachemasterConfig == null) {
                // Each of the four Document links checks the cache first. Two links to one
                // Document therefore write the same row index once the first insert has recorded
                // it.
                cachemasterConfig = ConfigurationEntityRealmProxy.insert(realm, masterConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.masterConfigIndex, rowIndex, cachemasterConfig, false);
        }

        Document posConfigObj = object.getPosConfig();
        if (posConfigObj != null) {
            Long cacheposConfig = cache.get(posConfigObj);
            if (cacheposConfig == null) {
                cacheposConfig = ConfigurationEntityRealmProxy.insert(realm, posConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.posConfigIndex, rowIndex, cacheposConfig, false);
        }

        Document productConfigObj = object.getProductConfig();
        if (productConfigObj != null) {
            Long cacheproductConfig = cache.get(productConfigObj);
            if (cacheproductConfig == null) {
                cacheproductConfig = ConfigurationEntityRealmProxy.insert(realm, productConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productConfigIndex, rowIndex, cacheproductConfig, false);
        }

        Document uomConfigObj = object.getUomConfig();
        if (uomConfigObj != null) {
            Long cacheuomConfig = cache.get(uomConfigObj);
            if (cacheuomConfig == null) {
                cacheuomConfig = ConfigurationEntityRealmProxy.insert(realm, uomConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uomConfigIndex, rowIndex, cacheuomConfig, false);
        }

        // storeSettings, account, posInfo and tenant follow the same pattern, each using its own
        // proxy's insert method.
        Invoice storeSettingsObj = object.getStoreSettings();
        if (storeSettingsObj != null) {
            Long cachestoreSettings = cache.get(storeSettingsObj);
            if (cachestoreSettings == null) {
                cachestoreSettings = StoreSettingsRealmProxy.insert(realm, storeSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeSettingsIndex, rowIndex, cachestoreSettings, false);
        }

        Account accountObj = object.getAccount();
        if (accountObj != null) {
            Long cacheaccount = cache.get(accountObj);
            if (cacheaccount == null) {
                cacheaccount = AccountRealmProxy.insert(realm, accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheaccount, false);
        }

        Zone posInfoObj = object.getPosInfo();
        if (posInfoObj != null) {
            Long cacheposInfo = cache.get(posInfoObj);
            if (cacheposInfo == null) {
                cacheposInfo = POSInfoRealmProxy.insert(realm, posInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex, cacheposInfo, false);
        }

        Client tenantObj = object.getTenant();
        if (tenantObj != null) {
            Long cachetenant = cache.get(tenantObj);
            if (cachetenant == null) {
                cachetenant = TenantRealmProxy.insert(realm, tenantObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tenantIndex, rowIndex, cachetenant, false);
        }

        // tempEnabled is handled after the links, matching schema order, and is skipped when null.
        Boolean tempEnabledValue = object.getTempEnabled();
        if (tempEnabledValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tempEnabledIndex, rowIndex, tempEnabledValue, false);
        }
        // Returns the row now holding this Store2; this file itself writes such returned indices
        // into link columns when it inserts linked objects.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It walks the iterator once and writes each Store2 as the single-object
     * insert does, but looks up the table and column info only once and writes links through
     * table.K. Nothing is returned; row indices are left in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Store2.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.e0().f(Store2.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Objects are processed in iterator order. An empty iterator writes nothing.
        while (objects.hasNext()) {
            // Each element is cast to Store2, so a different model type in the iterator throws
            // ClassCastException here.
            StoreRealmProxyInterface object = (Store2) objects.next();
            // Skips objects already written, whether earlier in this loop, as a link of an earlier
            // object, or by the caller before this call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Objects already stored at the same realm path are recorded with their current
                // row index and are not written again.
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.realmGet$proxyState().g().getIndex());
                    continue;
                }
            }
            Integer primaryKeyValue = object.storeId();
            long rowIndex;
            // Same find-or-create on the id as the single insert: -1 means no row has this id.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.storeId());
            } else {
                rowIndex = -1L;
            }
            if (rowIndex == -1L) {
                // A new row keyed by storeId() is created. When a row was found instead, the else
                // branch passes the key to Table.P, as the single insert does.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.storeId());
            } else {
                Table.P(primaryKeyValue);
            }
            ((Map) cache).put(object, rowIndex);
            // The column writes below mirror the single insert: primitives always, nullable values
            // only when present.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.authorizedIndex, rowIndex, object.isAuthorized(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, object.getLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, object.getLongitude(), false);
            String numberValue = object.getNumber();
            if (numberValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, numberValue, false);
            }
            String keyStrippedValue = object.getKeyStripped();
            if (keyStrippedValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyStrippedIndex, rowIndex, keyStrippedValue, false);
            }
            Date configDateValue = object.getConfigDate();
            if (configDateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.configDateIndex, rowIndex, configDateValue.getTime(), false);
            }
            String posSoftwareValue = object.getPosSoftware();
            if (posSoftwareValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.posSoftwareIndex, rowIndex, posSoftwareValue, false);
            }
            String distCenterNameValue = object.getDistCenterName();
            if (distCenterNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, distCenterNameValue, false);
            }
            String marketValue = object.getMarket();
            if (marketValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, marketValue, false);
            }
            String timeZoneValue = object.getTimeZone();
            if (timeZoneValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, timeZoneValue, false);
            }
            String daNumberValue = object.getDaNumber();
            if (daNumberValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.daNumberIndex, rowIndex, daNumberValue, false);
            }
            String accessCodeValue = object.getAccessCode();
            if (accessCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accessCodeIndex, rowIndex, accessCodeValue, false);
            }
            String productConfigTokenValue = object.getProductConfigToken();
            if (productConfigTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productConfigTokenIndex, rowIndex, productConfigTokenValue, false);
            }
            String distCenterCodeValue = object.getDistCenterCode();
            if (distCenterCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distCenterCodeIndex, rowIndex, distCenterCodeValue, false);
            }
            String distCenterConfigTokensValue = object.getDistCenterConfigTokens();
            if (distCenterConfigTokensValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distCenterConfigTokensIndex, rowIndex, distCenterConfigTokensValue, false);
            }
            String masterConfigTokenValue = object.getMasterConfigToken();
            if (masterConfigTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.masterConfigTokenIndex, rowIndex, masterConfigTokenValue, false);
            }
            String otherDistCenterCodesValue = object.getOtherDistCenterCodes();
            if (otherDistCenterCodesValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.otherDistCenterCodesIndex, rowIndex, otherDistCenterCodesValue, false);
            }
            String posConfigTokenValue = object.getPosConfigToken();
            if (posConfigTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.posConfigTokenIndex, rowIndex, posConfigTokenValue, false);
            }
            String uomConfigTokenValue = object.getUomConfigToken();
            if (uomConfigTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uomConfigTokenIndex, rowIndex, uomConfigTokenValue, false);
            }
            String uomRegionValue = object.getUomRegion();
            if (uomRegionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uomRegionIndex, rowIndex, uomRegionValue, false);
            }
            String uomSystemValue = object.getUomSystem();
            if (uomSystemValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uomSystemIndex, rowIndex, uomSystemValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needsUpdateIndex, rowIndex, object.isNeedsUpdate(), false);
            String altDCCodeValue = object.getAltDCCode();
            if (altDCCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.altDCCodeIndex, rowIndex, altDCCodeValue, false);
            }
            String altSubShopCodeValue = object.getAltSubShopCode();
            if (altSubShopCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.altSubShopCodeIndex, rowIndex, altSubShopCodeValue, false);
            }
            Date needsUpdateOnValue = object.getNeedsUpdateOn();
            if (needsUpdateOnValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.needsUpdateOnIndex, rowIndex, needsUpdateOnValue.getTime(), false);
            }
            String needsUpdateReasonValue = object.getNeedsUpdateReason();
            if (needsUpdateReasonValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.needsUpdateReasonIndex, rowIndex, needsUpdateReasonValue, false);
            }
            String includeProductFlagsValue = object.getIncludeProductFlags();
            if (includeProductFlagsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.includeProductFlagsIndex, rowIndex, includeProductFlagsValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canChangeSettingsIndex, rowIndex, object.isCanChangeSettings(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.devStoreIndex, rowIndex, object.isDevStore(), false);
            // warningCount is widened with longValue() here too, and a null count is skipped.
            Number warningCountValue = object.getWarningCount();
            if (warningCountValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.warningCountIndex, rowIndex, warningCountValue.longValue(), false);
            }
            String firstNameValue = object.getFirstName();
            if (firstNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, firstNameValue, false);
            }
            String lastNameValue = object.getLastName();
            if (lastNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, lastNameValue, false);
            }
            String emailValue = object.getEmail();
            if (emailValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, emailValue, false);
            }
            String phoneValue = object.getPhone();
            if (phoneValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phoneValue, false);
            }
            String address1Value = object.getAddress1();
            if (address1Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.address1Index, rowIndex, address1Value, false);
            }
            String address2Value = object.getAddress2();
            if (address2Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, address2Value, false);
            }
            String cityValue = object.getCity();
            if (cityValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, cityValue, false);
            }
            String stateValue = object.getState();
            if (stateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, stateValue, false);
            }
            String countryValue = object.getCountry();
            if (countryValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, countryValue, false);
            }
            String postalCodeValue = object.getPostalCode();
            if (postalCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, postalCodeValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.qualityNetLicensedIndex, rowIndex, object.isQualityNetLicensed(), false);
            Boolean scheduleCutoffEventsValue = object.getScheduleCutoffEvents();
            if (scheduleCutoffEventsValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.scheduleCutoffEventsIndex, rowIndex, scheduleCutoffEventsValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.eventAlertMinutesIndex, rowIndex, object.getEventAlertMinutes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.restrictionsCodeIndex, rowIndex, object.getRestrictionsCode(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.regionIdIndex, rowIndex, object.getRegionId(), false);
            String regionNameValue = object.getRegionName();
            if (regionNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regionNameIndex, rowIndex, regionNameValue, false);
            }

            Token settingsObj = object.getSettings();
            if (settingsObj != null) {
                Long cachesettings = cache.get(settingsObj);
                if (cachesettings == null) {
                    cachesettings = SettingsRealmProxy.insert(realm, settingsObj, cache);
                }
                // Links are written through table.K with the column, this row, the target row and
                // false. The single insert uses Table.nativeSetLink with the native pointer
                // instead.
                table.K(columnInfo.settingsIndex, rowIndex, cachesettings, false);
            }

            Document masterConfigObj = object.getMasterConfig();
            if (masterConfigObj != null) {
                Long cachemasterConfig = cache.get(masterConfigObj);
                if (cachemasterConfig == null) {
                    cachemasterConfig = ConfigurationEntityRealmProxy.insert(realm, masterConfigObj, cache);
                }
                // Same cache-or-insert step for masterConfig. Its row index comes from
                // ConfigurationEntityRealmProxy.insert when it is not yet cached.
                table.K(columnInfo.masterConfigIndex, rowIndex, cachemasterConfig, false);
            }

            Document posConfigObj = object.getPosConfig();
            if (posConfigObj != null) {
                Long cacheposConfig = cache.get(posConfigObj);
                if (cacheposConfig == null) {
                    cacheposConfig = ConfigurationEntityRealmProxy.insert(realm, posConfigObj, cache);
                }
                table.K(columnInfo.posConfigIndex, rowIndex, cacheposConfig, false);
            }

            Document productConfigObj = object.getProductConfig();
            if (productConfigObj != null) {
                Long cacheproductConfig = cache.get(productConfigObj);
                if (cacheproductConfig == null) {
                    cacheproductConfig = ConfigurationEntityRealmProxy.insert(realm, productConfigObj, cache);
                }
                table.K(columnInfo.productConfigIndex, rowIndex, cacheproductConfig, false);
            }

            Document uomConfigObj = object.getUomConfig();
            if (uomConfigObj != null) {
                Long cacheuomConfig = cache.get(uomConfigObj);
                if (cacheuomConfig == null) {
                    cacheuomConfig = ConfigurationEntityRealmProxy.insert(realm, uomConfigObj, cache);
                }
                table.K(columnInfo.uomConfigIndex, rowIndex, cacheuomConfig, false);
            }

            Invoice storeSettingsObj = object.getStoreSettings();
            if (storeSettingsObj != null) {
                Long cachestoreSettings = cache.get(storeSettingsObj);
                if (cachestoreSettings == null) {
                    cachestoreSettings = StoreSettingsRealmProxy.insert(realm, storeSettingsObj, cache);
                }
                table.K(columnInfo.storeSettingsIndex, rowIndex, cachestoreSettings, false);
            }

            Account accountObj = object.getAccount();
            if (accountObj != null) {
                Long cacheaccount = cache.get(accountObj);
                if (cacheaccount == null) {
                    cacheaccount = AccountRealmProxy.insert(realm, accountObj, cache);
                }
                table.K(columnInfo.accountIndex, rowIndex, cacheaccount, false);
            }

            Zone posInfoObj = object.getPosInfo();
            if (posInfoObj != null) {
                Long cacheposInfo = cache.get(posInfoObj);
                if (cacheposInfo == null) {
                    cacheposInfo = POSInfoRealmProxy.insert(realm, posInfoObj, cache);
                }
                table.K(columnInfo.posInfoIndex, rowIndex, cacheposInfo, false);
            }

            Client tenantObj = object.getTenant();
            if (tenantObj != null) {
                Long cachetenant = cache.get(tenantObj);
                if (cachetenant == null) {
                    cachetenant = TenantRealmProxy.insert(realm, tenantObj, cache);
                }
                table.K(columnInfo.tenantIndex, rowIndex, cachetenant, false);
            }

            // tempEnabled is the last write for each object; the loop then moves to the next
            // element.
            Boolean tempEnabledValue = object.getTempEnabled();
            if (tempEnabledValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.tempEnabledIndex, rowIndex, tempEnabledValue, false);
            }
        }
    }

    /**
     * Upserts one Store2 into the native table. It finds the row by id or creates it, then writes
     * every column, clearing any value or link that is null on the object. An existing row is
     * reused directly and ends up holding exactly the object's values.
     */
    public static long insertOrUpdate(Realm realm, Store2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored at the same path returns its row index, and nothing is
            // written.
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.u1(Store2.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.e0().f(Store2.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        // Looks up the row whose id equals storeId(); a result of -1 means no match.
        if (Integer.valueOf(object.storeId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.storeId());
        } else {
            rowIndex = -1L;
        }
        // No row with this id, so one is created with the boxed id as its key. An existing row is
        // reused with no further call, which is what lets this method overwrite a stored Store2.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.storeId()));
        }
        // Cached before the writes, so links leading back here resolve to this row.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.authorizedIndex, rowIndex, object.isAuthorized(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, object.getLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, object.getLongitude(), false);
        // Every nullable column gets an explicit write: the value when present, nativeSetNull
        // otherwise. Example: a stored row has number set and the object's getNumber() is null.
        // The row ends with number cleared, where insert would have kept the old value.
        String numberValue = object.getNumber();
        if (numberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, numberValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberIndex, rowIndex, false);
        }
        String keyStrippedValue = object.getKeyStripped();
        if (keyStrippedValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyStrippedIndex, rowIndex, keyStrippedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyStrippedIndex, rowIndex, false);
        }
        // A null configDate clears the stored timestamp. Otherwise the getTime() milliseconds are
        // written.
        Date configDateValue = object.getConfigDate();
        if (configDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.configDateIndex, rowIndex, configDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.configDateIndex, rowIndex, false);
        }
        String posSoftwareValue = object.getPosSoftware();
        if (posSoftwareValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posSoftwareIndex, rowIndex, posSoftwareValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.posSoftwareIndex, rowIndex, false);
        }
        String distCenterNameValue = object.getDistCenterName();
        if (distCenterNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, distCenterNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, false);
        }
        String marketValue = object.getMarket();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, marketValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketIndex, rowIndex, false);
        }
        String timeZoneValue = object.getTimeZone();
        if (timeZoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, timeZoneValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, false);
        }
        String daNumberValue = object.getDaNumber();
        if (daNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.daNumberIndex, rowIndex, daNumberValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.daNumberIndex, rowIndex, false);
        }
        String accessCodeValue = object.getAccessCode();
        if (accessCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessCodeIndex, rowIndex, accessCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessCodeIndex, rowIndex, false);
        }
        String productConfigTokenValue = object.getProductConfigToken();
        if (productConfigTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productConfigTokenIndex, rowIndex, productConfigTokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productConfigTokenIndex, rowIndex, false);
        }
        String distCenterCodeValue = object.getDistCenterCode();
        if (distCenterCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distCenterCodeIndex, rowIndex, distCenterCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distCenterCodeIndex, rowIndex, false);
        }
        String distCenterConfigTokensValue = object.getDistCenterConfigTokens();
        if (distCenterConfigTokensValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distCenterConfigTokensIndex, rowIndex, distCenterConfigTokensValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distCenterConfigTokensIndex, rowIndex, false);
        }
        String masterConfigTokenValue = object.getMasterConfigToken();
        if (masterConfigTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.masterConfigTokenIndex, rowIndex, masterConfigTokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.masterConfigTokenIndex, rowIndex, false);
        }
        String otherDistCenterCodesValue = object.getOtherDistCenterCodes();
        if (otherDistCenterCodesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherDistCenterCodesIndex, rowIndex, otherDistCenterCodesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.otherDistCenterCodesIndex, rowIndex, false);
        }
        String posConfigTokenValue = object.getPosConfigToken();
        if (posConfigTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posConfigTokenIndex, rowIndex, posConfigTokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.posConfigTokenIndex, rowIndex, false);
        }
        String uomConfigTokenValue = object.getUomConfigToken();
        if (uomConfigTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomConfigTokenIndex, rowIndex, uomConfigTokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uomConfigTokenIndex, rowIndex, false);
        }
        String uomRegionValue = object.getUomRegion();
        if (uomRegionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomRegionIndex, rowIndex, uomRegionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uomRegionIndex, rowIndex, false);
        }
        String uomSystemValue = object.getUomSystem();
        if (uomSystemValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomSystemIndex, rowIndex, uomSystemValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uomSystemIndex, rowIndex, false);
        }
        // Primitive booleans such as needsUpdate have no null branch. They are written on every
        // call.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needsUpdateIndex, rowIndex, object.isNeedsUpdate(), false);
        String altDCCodeValue = object.getAltDCCode();
        if (altDCCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.altDCCodeIndex, rowIndex, altDCCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.altDCCodeIndex, rowIndex, false);
        }
        String altSubShopCodeValue = object.getAltSubShopCode();
        if (altSubShopCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.altSubShopCodeIndex, rowIndex, altSubShopCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.altSubShopCodeIndex, rowIndex, false);
        }
        Date needsUpdateOnValue = object.getNeedsUpdateOn();
        if (needsUpdateOnValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.needsUpdateOnIndex, rowIndex, needsUpdateOnValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.needsUpdateOnIndex, rowIndex, false);
        }
        String needsUpdateReasonValue = object.getNeedsUpdateReason();
        if (needsUpdateReasonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.needsUpdateReasonIndex, rowIndex, needsUpdateReasonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.needsUpdateReasonIndex, rowIndex, false);
        }
        String includeProductFlagsValue = object.getIncludeProductFlags();
        if (includeProductFlagsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.includeProductFlagsIndex, rowIndex, includeProductFlagsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.includeProductFlagsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canChangeSettingsIndex, rowIndex, object.isCanChangeSettings(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.devStoreIndex, rowIndex, object.isDevStore(), false);
        // A null warningCount clears the column. Otherwise the Integer is widened with
        // longValue().
        Number warningCountValue = object.getWarningCount();
        if (warningCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warningCountIndex, rowIndex, warningCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warningCountIndex, rowIndex, false);
        }
        String firstNameValue = object.getFirstName();
        if (firstNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, firstNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }
        String lastNameValue = object.getLastName();
        if (lastNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, lastNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }
        String emailValue = object.getEmail();
        if (emailValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, emailValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String phoneValue = object.getPhone();
        if (phoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phoneValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }
        String address1Value = object.getAddress1();
        if (address1Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address1Index, rowIndex, address1Value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address1Index, rowIndex, false);
        }
        String address2Value = object.getAddress2();
        if (address2Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, address2Value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address2Index, rowIndex, false);
        }
        String cityValue = object.getCity();
        if (cityValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, cityValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String stateValue = object.getState();
        if (stateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, stateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
        }
        String countryValue = object.getCountry();
        if (countryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, countryValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
        }
        String postalCodeValue = object.getPostalCode();
        if (postalCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, postalCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.qualityNetLicensedIndex, rowIndex, object.isQualityNetLicensed(), false);
        // A null scheduleCutoffEvents is stored as null, which is distinct from false.
        Boolean scheduleCutoffEventsValue = object.getScheduleCutoffEvents();
        if (scheduleCutoffEventsValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.scheduleCutoffEventsIndex, rowIndex, scheduleCutoffEventsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleCutoffEventsIndex, rowIndex, false);
        }
        // The three int properties are written unconditionally, widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventAlertMinutesIndex, rowIndex, object.getEventAlertMinutes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.restrictionsCodeIndex, rowIndex, object.getRestrictionsCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.regionIdIndex, rowIndex, object.getRegionId(), false);
        String regionNameValue = object.getRegionName();
        if (regionNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionNameIndex, rowIndex, regionNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionNameIndex, rowIndex, false);
        }

        // Links follow the same rule as scalars. A present link is written from the cache or from
        // the linked proxy's insertOrUpdate. A null link is removed with nativeNullifyLink, so the
        // row stops pointing anywhere for that property.
        Token settingsObj = object.getSettings();
        if (settingsObj != null) {
            Long cachesettings = cache.get(settingsObj);
            if (cachesettings == null) {
                // Nested objects go through their proxy's insertOrUpdate, not insert, so the
                // upsert call is used one level down as well.
                cachesettings = SettingsRealmProxy.insertOrUpdate(realm, settingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.settingsIndex, rowIndex, cachesettings, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.settingsIndex, rowIndex);
        }

        Document masterConfigObj = object.getMasterConfig();
        if (masterConfigObj != null) {
            Long cachemasterConfig = cache.get(masterConfigObj);
            if (cachemasterConfig == null) {
                cachemasterConfig = ConfigurationEntityRealmProxy.insertOrUpdate(realm, masterConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.masterConfigIndex, rowIndex, cachemasterConfig, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.masterConfigIndex, rowIndex);
        }

        Document posConfigObj = object.getPosConfig();
        if (posConfigObj != null) {
            Long cacheposConfig = cache.get(posConfigObj);
            if (cacheposConfig == null) {
                cacheposConfig = ConfigurationEntityRealmProxy.insertOrUpdate(realm, posConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.posConfigIndex, rowIndex, cacheposConfig, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.posConfigIndex, rowIndex);
        }

        Document productConfigObj = object.getProductConfig();
        if (productConfigObj != null) {
            Long cacheproductConfig = cache.get(productConfigObj);
            if (cacheproductConfig == null) {
                cacheproductConfig = ConfigurationEntityRealmProxy.insertOrUpdate(realm, productConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productConfigIndex, rowIndex, cacheproductConfig, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.productConfigIndex, rowIndex);
        }

        Document uomConfigObj = object.getUomConfig();
        if (uomConfigObj != null) {
            Long cacheuomConfig = cache.get(uomConfigObj);
            if (cacheuomConfig == null) {
                cacheuomConfig = ConfigurationEntityRealmProxy.insertOrUpdate(realm, uomConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uomConfigIndex, rowIndex, cacheuomConfig, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.uomConfigIndex, rowIndex);
        }

        Invoice storeSettingsObj = object.getStoreSettings();
        if (storeSettingsObj != null) {
            Long cachestoreSettings = cache.get(storeSettingsObj);
            if (cachestoreSettings == null) {
                cachestoreSettings = StoreSettingsRealmProxy.insertOrUpdate(realm, storeSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeSettingsIndex, rowIndex, cachestoreSettings, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeSettingsIndex, rowIndex);
        }

        Account accountObj = object.getAccount();
        if (accountObj != null) {
            Long cacheaccount = cache.get(accountObj);
            if (cacheaccount == null) {
                cacheaccount = AccountRealmProxy.insertOrUpdate(realm, accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheaccount, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountIndex, rowIndex);
        }

        Zone posInfoObj = object.getPosInfo();
        if (posInfoObj != null) {
            Long cacheposInfo = cache.get(posInfoObj);
            if (cacheposInfo == null) {
                cacheposInfo = POSInfoRealmProxy.insertOrUpdate(realm, posInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex, cacheposInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex);
        }

        Client tenantObj = object.getTenant();
        if (tenantObj != null) {
            Long cachetenant = cache.get(tenantObj);
            if (cachetenant == null) {
                cachetenant = TenantRealmProxy.insertOrUpdate(realm, tenantObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tenantIndex, rowIndex, cachetenant, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tenantIndex, rowIndex);
        }

        // A null tempEnabled clears the column, so a stored true or false does not survive.
        Boolean tempEnabledValue = object.getTempEnabled();
        if (tempEnabledValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tempEnabledIndex, rowIndex, tempEnabledValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tempEnabledIndex, rowIndex, false);
        }
        // Returns the row index of the upserted object.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It makes the same per-object writes, fetches the table and
     * column info once, and leaves row indices in the cache instead of returning them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Store2.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.e0().f(Store2.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            StoreRealmProxyInterface object = (Store2) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // An object already stored at the same path is only recorded with its row index.
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.realmGet$proxyState().g().getIndex());
                    continue;
                }
            }
            long rowIndex;
            // Find by id: a miss creates a keyed row, and a hit reuses the row as it is.
            if (Integer.valueOf(object.storeId()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.storeId());
            } else {
                rowIndex = -1L;
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.storeId());
            }
            ((Map) cache).put(object, rowIndex);
            // From here each column is written as in the single upsert: present values are stored
            // and null ones cleared.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.authorizedIndex, rowIndex, object.isAuthorized(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, object.getLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, object.getLongitude(), false);
            String numberValue = object.getNumber();
            if (numberValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, numberValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numberIndex, rowIndex, false);
            }
            String keyStrippedValue = object.getKeyStripped();
            if (keyStrippedValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyStrippedIndex, rowIndex, keyStrippedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyStrippedIndex, rowIndex, false);
            }
            Date configDateValue = object.getConfigDate();
            if (configDateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.configDateIndex, rowIndex, configDateValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.configDateIndex, rowIndex, false);
            }
            String posSoftwareValue = object.getPosSoftware();
            if (posSoftwareValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.posSoftwareIndex, rowIndex, posSoftwareValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.posSoftwareIndex, rowIndex, false);
            }
            String distCenterNameValue = object.getDistCenterName();
            if (distCenterNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, distCenterNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, false);
            }
            String marketValue = object.getMarket();
            if (marketValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, marketValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.marketIndex, rowIndex, false);
            }
            String timeZoneValue = object.getTimeZone();
            if (timeZoneValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, timeZoneValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, false);
            }
            String daNumberValue = object.getDaNumber();
            if (daNumberValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.daNumberIndex, rowIndex, daNumberValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.daNumberIndex, rowIndex, false);
            }
            String accessCodeValue = object.getAccessCode();
            if (accessCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accessCodeIndex, rowIndex, accessCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accessCodeIndex, rowIndex, false);
            }
            String productConfigTokenValue = object.getProductConfigToken();
            if (productConfigTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productConfigTokenIndex, rowIndex, productConfigTokenValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productConfigTokenIndex, rowIndex, false);
            }
            String distCenterCodeValue = object.getDistCenterCode();
            if (distCenterCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distCenterCodeIndex, rowIndex, distCenterCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.distCenterCodeIndex, rowIndex, false);
            }
            String distCenterConfigTokensValue = object.getDistCenterConfigTokens();
            if (distCenterConfigTokensValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distCenterConfigTokensIndex, rowIndex, distCenterConfigTokensValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.distCenterConfigTokensIndex, rowIndex, false);
            }
            String masterConfigTokenValue = object.getMasterConfigToken();
            if (masterConfigTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.masterConfigTokenIndex, rowIndex, masterConfigTokenValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.masterConfigTokenIndex, rowIndex, false);
            }
            String otherDistCenterCodesValue = object.getOtherDistCenterCodes();
            if (otherDistCenterCodesValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.otherDistCenterCodesIndex, rowIndex, otherDistCenterCodesValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.otherDistCenterCodesIndex, rowIndex, false);
            }
            String posConfigTokenValue = object.getPosConfigToken();
            if (posConfigTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.posConfigTokenIndex, rowIndex, posConfigTokenValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.posConfigTokenIndex, rowIndex, false);
            }
            String uomConfigTokenValue = object.getUomConfigToken();
            if (uomConfigTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uomConfigTokenIndex, rowIndex, uomConfigTokenValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uomConfigTokenIndex, rowIndex, false);
            }
            String uomRegionValue = object.getUomRegion();
            if (uomRegionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uomRegionIndex, rowIndex, uomRegionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uomRegionIndex, rowIndex, false);
            }
            String uomSystemValue = object.getUomSystem();
            if (uomSystemValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uomSystemIndex, rowIndex, uomSystemValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uomSystemIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needsUpdateIndex, rowIndex, object.isNeedsUpdate(), false);
            String altDCCodeValue = object.getAltDCCode();
            if (altDCCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.altDCCodeIndex, rowIndex, altDCCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.altDCCodeIndex, rowIndex, false);
            }
            String altSubShopCodeValue = object.getAltSubShopCode();
            if (altSubShopCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.altSubShopCodeIndex, rowIndex, altSubShopCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.altSubShopCodeIndex, rowIndex, false);
            }
            Date needsUpdateOnValue = object.getNeedsUpdateOn();
            if (needsUpdateOnValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.needsUpdateOnIndex, rowIndex, needsUpdateOnValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.needsUpdateOnIndex, rowIndex, false);
            }
            String needsUpdateReasonValue = object.getNeedsUpdateReason();
            if (needsUpdateReasonValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.needsUpdateReasonIndex, rowIndex, needsUpdateReasonValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.needsUpdateReasonIndex, rowIndex, false);
            }
            String includeProductFlagsValue = object.getIncludeProductFlags();
            if (includeProductFlagsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.includeProductFlagsIndex, rowIndex, includeProductFlagsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.includeProductFlagsIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canChangeSettingsIndex, rowIndex, object.isCanChangeSettings(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.devStoreIndex, rowIndex, object.isDevStore(), false);
            // warningCount: a present Integer is widened with longValue(), and a null one clears
            // the column.
            Number warningCountValue = object.getWarningCount();
            if (warningCountValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.warningCountIndex, rowIndex, warningCountValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.warningCountIndex, rowIndex, false);
            }
            String firstNameValue = object.getFirstName();
            if (firstNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, firstNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
            }
            String lastNameValue = object.getLastName();
            if (lastNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, lastNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
            }
            String emailValue = object.getEmail();
            if (emailValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, emailValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
            }
            String phoneValue = object.getPhone();
            if (phoneValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phoneValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
            }
            String address1Value = object.getAddress1();
            if (address1Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.address1Index, rowIndex, address1Value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.address1Index, rowIndex, false);
            }
            String address2Value = object.getAddress2();
            if (address2Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, address2Value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.address2Index, rowIndex, false);
            }
            String cityValue = object.getCity();
            if (cityValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, cityValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
            }
            String stateValue = object.getState();
            if (stateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, stateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
            }
            String countryValue = object.getCountry();
            if (countryValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, countryValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
            }
            String postalCodeValue = object.getPostalCode();
            if (postalCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, postalCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.qualityNetLicensedIndex, rowIndex, object.isQualityNetLicensed(), false);
            Boolean scheduleCutoffEventsValue = object.getScheduleCutoffEvents();
            if (scheduleCutoffEventsValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.scheduleCutoffEventsIndex, rowIndex, scheduleCutoffEventsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scheduleCutoffEventsIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.eventAlertMinutesIndex, rowIndex, object.getEventAlertMinutes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.restrictionsCodeIndex, rowIndex, object.getRestrictionsCode(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.regionIdIndex, rowIndex, object.getRegionId(), false);
            String regionNameValue = object.getRegionName();
            if (regionNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regionNameIndex, rowIndex, regionNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.regionNameIndex, rowIndex, false);
            }

            Token settingsObj = object.getSettings();
            if (settingsObj != null) {
                Long cachesettings = cache.get(settingsObj);
                if (cachesettings == null) {
                    cachesettings = SettingsRealmProxy.insertOrUpdate(realm, settingsObj, cache);
                }
                // This loop writes links with Table.nativeSetLink and clears null ones with
                // nativeNullifyLink. The bulk insert uses table.K instead.
                Table.nativeSetLink(tableNativePtr, columnInfo.settingsIndex, rowIndex, cachesettings, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.settingsIndex, rowIndex);
            }

            Document masterConfigObj = object.getMasterConfig();
            if (masterConfigObj != null) {
                Long cachemasterConfig = cache.get(masterConfigObj);
                if (cachemasterConfig == null) {
                    cachemasterConfig = ConfigurationEntityRealmProxy.insertOrUpdate(realm, masterConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.masterConfigIndex, rowIndex, cachemasterConfig, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.masterConfigIndex, rowIndex);
            }

            Document posConfigObj = object.getPosConfig();
            if (posConfigObj != null) {
                Long cacheposConfig = cache.get(posConfigObj);
                if (cacheposConfig == null) {
                    cacheposConfig = ConfigurationEntityRealmProxy.insertOrUpdate(realm, posConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.posConfigIndex, rowIndex, cacheposConfig, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.posConfigIndex, rowIndex);
            }

            Document productConfigObj = object.getProductConfig();
            if (productConfigObj != null) {
                Long cacheproductConfig = cache.get(productConfigObj);
                if (cacheproductConfig == null) {
                    cacheproductConfig = ConfigurationEntityRealmProxy.insertOrUpdate(realm, productConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.productConfigIndex, rowIndex, cacheproductConfig, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.productConfigIndex, rowIndex);
            }

            Document uomConfigObj = object.getUomConfig();
            if (uomConfigObj != null) {
                Long cacheuomConfig = cache.get(uomConfigObj);
                if (cacheuomConfig == null) {
                    cacheuomConfig = ConfigurationEntityRealmProxy.insertOrUpdate(realm, uomConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.uomConfigIndex, rowIndex, cacheuomConfig, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.uomConfigIndex, rowIndex);
            }

            Invoice storeSettingsObj = object.getStoreSettings();
            if (storeSettingsObj != null) {
                Long cachestoreSettings = cache.get(storeSettingsObj);
                if (cachestoreSettings == null) {
                    cachestoreSettings = StoreSettingsRealmProxy.insertOrUpdate(realm, storeSettingsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.storeSettingsIndex, rowIndex, cachestoreSettings, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.storeSettingsIndex, rowIndex);
            }

            Account accountObj = object.getAccount();
            if (accountObj != null) {
                Long cacheaccount = cache.get(accountObj);
                if (cacheaccount == null) {
                    cacheaccount = AccountRealmProxy.insertOrUpdate(realm, accountObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheaccount, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.accountIndex, rowIndex);
            }

            Zone posInfoObj = object.getPosInfo();
            if (posInfoObj != null) {
                Long cacheposInfo = cache.get(posInfoObj);
                if (cacheposInfo == null) {
                    cacheposInfo = POSInfoRealmProxy.insertOrUpdate(realm, posInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex, cacheposInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex);
            }

            Client tenantObj = object.getTenant();
            if (tenantObj != null) {
                Long cachetenant = cache.get(tenantObj);
                if (cachetenant == null) {
                    cachetenant = TenantRealmProxy.insertOrUpdate(realm, tenantObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.tenantIndex, rowIndex, cachetenant, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.tenantIndex, rowIndex);
            }

            // tempEnabled is the final write for each object; null clears it.
            Boolean tempEnabledValue = object.getTempEnabled();
            if (tempEnabledValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.tempEnabledIndex, rowIndex, tempEnabledValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tempEnabledIndex, rowIndex, false);
            }
        }
    }

    /**
     * Overwrites the stored realmObject with every property of newObject through its setters and
     * returns realmObject. id is not copied, because the row was found by that id.
     */
    static Store2 update(Realm realm, Store2 realmObject, Store2 newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Properties are set in schema order. Any exception from a setter stops the method, and
        // the properties after it are not written.
        realmObject.setAuthorized(newObject.isAuthorized());
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        // Unlike insert, null values are not skipped here. They are handed to the setter like any
        // other value.
        realmObject.setNumber(newObject.getNumber());
        realmObject.setKeyStripped(newObject.getKeyStripped());
        realmObject.setConfigDate(newObject.getConfigDate());
        realmObject.setPosSoftware(newObject.getPosSoftware());
        realmObject.setDistCenterName(newObject.getDistCenterName());
        realmObject.setMarket(newObject.getMarket());
        realmObject.setTimeZone(newObject.getTimeZone());
        realmObject.setDaNumber(newObject.getDaNumber());
        realmObject.setAccessCode(newObject.getAccessCode());
        realmObject.setProductConfigToken(newObject.getProductConfigToken());
        realmObject.setDistCenterCode(newObject.getDistCenterCode());
        realmObject.setDistCenterConfigTokens(newObject.getDistCenterConfigTokens());
        realmObject.setMasterConfigToken(newObject.getMasterConfigToken());
        realmObject.setOtherDistCenterCodes(newObject.getOtherDistCenterCodes());
        realmObject.setPosConfigToken(newObject.getPosConfigToken());
        realmObject.setUomConfigToken(newObject.getUomConfigToken());
        realmObject.setUomRegion(newObject.getUomRegion());
        realmObject.setUomSystem(newObject.getUomSystem());
        realmObject.setNeedsUpdate(newObject.isNeedsUpdate());
        realmObject.setAltDCCode(newObject.getAltDCCode());
        realmObject.setAltSubShopCode(newObject.getAltSubShopCode());
        realmObject.setNeedsUpdateOn(newObject.getNeedsUpdateOn());
        realmObject.setNeedsUpdateReason(newObject.getNeedsUpdateReason());
        realmObject.setIncludeProductFlags(newObject.getIncludeProductFlags());
        realmObject.setCanChangeSettings(newObject.isCanChangeSettings());
        realmObject.setDevStore(newObject.isDevStore());
        realmObject.setWarningCount(newObject.getWarningCount());
        realmObject.setFirstName(newObject.getFirstName());
        realmObject.setLastName(newObject.getLastName());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setAddress1(newObject.getAddress1());
        realmObject.setAddress2(newObject.getAddress2());
        realmObject.setCity(newObject.getCity());
        realmObject.setState(newObject.getState());
        realmObject.setCountry(newObject.getCountry());
        realmObject.setPostalCode(newObject.getPostalCode());
        realmObject.setQualityNetLicensed(newObject.isQualityNetLicensed());
        // The nullable Boolean scheduleCutoffEvents and the nullable Integer warningCount above
        // are passed as they are, null included.
        realmObject.setScheduleCutoffEvents(newObject.getScheduleCutoffEvents());
        realmObject.setEventAlertMinutes(newObject.getEventAlertMinutes());
        realmObject.setRestrictionsCode(newObject.getRestrictionsCode());
        realmObject.setRegionId(newObject.getRegionId());
        realmObject.setRegionName(newObject.getRegionName());

        // Links use the same cache-or-delegate choice as copy. The linked proxies always receive
        // true for update, however this method was reached.
        Token settingsObj = newObject.getSettings();
        if (settingsObj == null) {
            realmObject.setSettings(null);
        } else {
            Token cachesettings = (Token) cache.get(settingsObj);
            if (cachesettings != null) {
                realmObject.setSettings(cachesettings);
            } else {
                realmObject.setSettings(SettingsRealmProxy.copyOrUpdate(realm, settingsObj, true, cache));
            }
        }

        Document masterConfigObj = newObject.getMasterConfig();
        if (masterConfigObj == null) {
            realmObject.setMasterConfig(null);
        } else {
            Document cachemasterConfig = (Document) cache.get(masterConfigObj);
            if (cachemasterConfig != null) {
                realmObject.setMasterConfig(cachemasterConfig);
            } else {
                // All four Document links call ConfigurationEntityRealmProxy.copyOrUpdate with
                // true and the shared cache.
                realmObject.setMasterConfig(ConfigurationEntityRealmProxy.copyOrUpdate(realm, masterConfigObj, true, cache));
            }
        }

        Document posConfigObj = newObject.getPosConfig();
        if (posConfigObj == null) {
            realmObject.setPosConfig(null);
        } else {
            Document cacheposConfig = (Document) cache.get(posConfigObj);
            if (cacheposConfig != null) {
                realmObject.setPosConfig(cacheposConfig);
            } else {
                realmObject.setPosConfig(ConfigurationEntityRealmProxy.copyOrUpdate(realm, posConfigObj, true, cache));
            }
        }

        Document productConfigObj = newObject.getProductConfig();
        if (productConfigObj == null) {
            realmObject.setProductConfig(null);
        } else {
            Document cacheproductConfig = (Document) cache.get(productConfigObj);
            if (cacheproductConfig != null) {
                realmObject.setProductConfig(cacheproductConfig);
            } else {
                realmObject.setProductConfig(ConfigurationEntityRealmProxy.copyOrUpdate(realm, productConfigObj, true, cache));
            }
        }

        Document uomConfigObj = newObject.getUomConfig();
        if (uomConfigObj == null) {
            realmObject.setUomConfig(null);
        } else {
            Document cacheuomConfig = (Document) cache.get(uomConfigObj);
            if (cacheuomConfig != null) {
                realmObject.setUomConfig(cacheuomConfig);
            } else {
                realmObject.setUomConfig(ConfigurationEntityRealmProxy.copyOrUpdate(realm, uomConfigObj, true, cache));
            }
        }

        Invoice storeSettingsObj = newObject.getStoreSettings();
        if (storeSettingsObj == null) {
            realmObject.setStoreSettings(null);
        } else {
            Invoice cachestoreSettings = (Invoice) cache.get(storeSettingsObj);
            if (cachestoreSettings != null) {
                realmObject.setStoreSettings(cachestoreSettings);
            } else {
                realmObject.setStoreSettings(StoreSettingsRealmProxy.copyOrUpdate(realm, storeSettingsObj, true, cache));
            }
        }

        Account accountObj = newObject.getAccount();
        if (accountObj == null) {
            realmObject.setAccount(null);
        } else {
            Account cacheaccount = (Account) cache.get(accountObj);
            if (cacheaccount != null) {
                realmObject.setAccount(cacheaccount);
            } else {
                realmObject.setAccount(AccountRealmProxy.copyOrUpdate(realm, accountObj, true, cache));
            }
        }

        Zone posInfoObj = newObject.getPosInfo();
        if (posInfoObj == null) {
            realmObject.setPosInfo(null);
        } else {
            Zone cacheposInfo = (Zone) cache.get(posInfoObj);
            if (cacheposInfo != null) {
                realmObject.setPosInfo(cacheposInfo);
            } else {
                realmObject.setPosInfo(POSInfoRealmProxy.copyOrUpdate(realm, posInfoObj, true, cache));
            }
        }

        Client tenantObj = newObject.getTenant();
        if (tenantObj == null) {
            realmObject.setTenant(null);
        } else {
            Client cachetenant = (Client) cache.get(tenantObj);
            if (cachetenant != null) {
                realmObject.setTenant(cachetenant);
            } else {
                realmObject.setTenant(TenantRealmProxy.copyOrUpdate(realm, tenantObj, true, cache));
            }
        }

        // tempEnabled is set last, after the links, with null passed through.
        realmObject.setTempEnabled(newObject.getTempEnabled());
        // Returns the same realmObject that was passed in.
        return realmObject;
    }

    /**
     * Reads the primary key of this row.
     */
    @Override
    @SuppressWarnings("cast")
    public int storeId() {
        // Every getter first calls proxyState.f().e() and only then reads from the row in
        // proxyState.g() at the index kept in columnInfo.
        proxyState.f().e();
        // The id column is read as a long through v() and narrowed to int. Ids written by this
        // class come from int values, so they fit.
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    /**
     * A primitive boolean read with t(). There is no null check because this class never clears
     * the column.
     */
    @Override
    public boolean isAuthorized() {
        proxyState.f().e();
        return (boolean) proxyState.g().t(columnInfo.authorizedIndex);
    }

    /**
     * Setters take one of two paths depending on proxyState.i(). When it is true, the write goes
     * through the table from proxyState.g().d() with the row index and a trailing true, but only
     * if proxyState.d() is true. Otherwise proxyState.f().e() is called and the write goes to the
     * row itself.
     */
    @Override
    public void setAuthorized(boolean value) {
        if (proxyState.i()) {
            // With proxyState.i() true and proxyState.d() false, the value is dropped and the
            // method returns without an exception.
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().H(columnInfo.authorizedIndex, proxyState.g().getIndex(), value, true);
        } else {
            // In the row path, r is used for booleans, D for doubles, g for integers, a for
            // Strings, p for Dates and j when the value is null.
            proxyState.f().e();
            proxyState.g().r(columnInfo.authorizedIndex, value);
        }
    }

    @Override
    public double getLatitude() {
        // latitude returns the stored double through l(). The column has no null state.
        proxyState.f().e();
        return (double) proxyState.g().l(columnInfo.latitudeIndex);
    }

    /**
     * No range check is made, so any double passes straight through to the column.
     */
    @Override
    public void setLatitude(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().J(columnInfo.latitudeIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().D(columnInfo.latitudeIndex, value);
        }
    }

    @Override
    public double getLongitude() {
        proxyState.f().e();
        return (double) proxyState.g().l(columnInfo.longitudeIndex);
    }

    /**
     * Same two paths as setLatitude, writing the longitude column.
     */
    @Override
    public void setLongitude(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().J(columnInfo.longitudeIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().D(columnInfo.longitudeIndex, value);
        }
    }

    /**
     * String getters return B()'s result cast to String with no separate null test, unlike the
     * Date and boxed getters.
     */
    @Override
    public String getNumber() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.numberIndex);
    }

    /**
     * String setters test for null before writing, in both paths, and choose M or N in the first
     * and j or a in the second.
     */
    @Override
    public void setNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.numberIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.numberIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.numberIndex);
            } else {
                proxyState.g().a(columnInfo.numberIndex, value);
            }
        }
    }

    /**
     * keyStripped is returned exactly as stored. No trimming or formatting happens in this getter
     * or its setter.
     */
    @Override
    public String getKeyStripped() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.keyStrippedIndex);
    }

    @Override
    public void setKeyStripped(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.keyStrippedIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.keyStrippedIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.keyStrippedIndex);
            } else {
                proxyState.g().a(columnInfo.keyStrippedIndex, value);
            }
        }
    }

    /**
     * Date getters test g().i for the column first and return null when it is true. Only otherwise
     * is x() read.
     */
    @Override
    public Date getConfigDate() {
        proxyState.f().e();
        if (proxyState.g().i(columnInfo.configDateIndex)) {
            return null;
        }
        return proxyState.g().x(columnInfo.configDateIndex);
    }

    @Override
    public void setConfigDate(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.configDateIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().I(columnInfo.configDateIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.configDateIndex);
            } else {
                proxyState.g().p(columnInfo.configDateIndex, value);
            }
        }
    }

    @Override
    public String getPosSoftware() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.posSoftwareIndex);
    }

    /**
     * Same null branching as setNumber, writing the posSoftware column.
     */
    @Override
    public void setPosSoftware(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.posSoftwareIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.posSoftwareIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.posSoftwareIndex);
            } else {
                proxyState.g().a(columnInfo.posSoftwareIndex, value);
            }
        }
    }

    @Override
    public String getDistCenterName() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.distCenterNameIndex);
    }

    @Override
    public void setDistCenterName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.distCenterNameIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.distCenterNameIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.distCenterNameIndex);
            } else {
                proxyState.g().a(columnInfo.distCenterNameIndex, value);
            }
        }
    }

    /**
     * market is a plain nullable String column.
     */
    @Override
    public String getMarket() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.marketIndex);
    }

    @Override
    public void setMarket(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.marketIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.marketIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.marketIndex);
            } else {
                proxyState.g().a(columnInfo.marketIndex, value);
            }
        }
    }

    /**
     * timeZone is kept as a free String. No zone identifier is parsed or checked here or in the
     * setter.
     */
    @Override
    public String getTimeZone() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.timeZoneIndex);
    }

    @Override
    public void setTimeZone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.timeZoneIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.timeZoneIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.timeZoneIndex);
            } else {
                proxyState.g().a(columnInfo.timeZoneIndex, value);
            }
        }
    }

    /**
     * getDaNumber reads a String column despite the word Number in its name, and returns null when
     * the column is null.
     */
    @Override
    public String getDaNumber() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.daNumberIndex);
    }

    @Override
    public void setDaNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.daNumberIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.daNumberIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.daNumberIndex);
            } else {
                proxyState.g().a(columnInfo.daNumberIndex, value);
            }
        }
    }

    /**
     * accessCode is a plain String column with no transformation on read or write.
     */
    @Override
    public String getAccessCode() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.accessCodeIndex);
    }

    @Override
    public void setAccessCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.accessCodeIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.accessCodeIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.accessCodeIndex);
            } else {
                proxyState.g().a(columnInfo.accessCodeIndex, value);
            }
        }
    }

    /**
     * This token String is separate from the productConfig link. Setting one does not touch the
     * other.
     */
    @Override
    public String getProductConfigToken() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.productConfigTokenIndex);
    }

    @Override
    public void setProductConfigToken(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.productConfigTokenIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.productConfigTokenIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.productConfigTokenIndex);
            } else {
                proxyState.g().a(columnInfo.productConfigTokenIndex, value);
            }
        }
    }

    @Override
    public String getDistCenterCode() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.distCenterCodeIndex);
    }

    /**
     * distCenterCode is written as given; null takes the M or j branch.
     */
    @Override
    public void setDistCenterCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.distCenterCodeIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.distCenterCodeIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.distCenterCodeIndex);
            } else {
                proxyState.g().a(columnInfo.distCenterCodeIndex, value);
            }
        }
    }

    /**
     * The whole String is returned as stored. It is not split into separate tokens.
     */
    @Override
    public String getDistCenterConfigTokens() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.distCenterConfigTokensIndex);
    }

    @Override
    public void setDistCenterConfigTokens(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.distCenterConfigTokensIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.distCenterConfigTokensIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.distCenterConfigTokensIndex);
            } else {
                proxyState.g().a(columnInfo.distCenterConfigTokensIndex, value);
            }
        }
    }

    /**
     * masterConfigToken is independent of the masterConfig link column.
     */
    @Override
    public String getMasterConfigToken() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.masterConfigTokenIndex);
    }

    @Override
    public void setMasterConfigToken(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.masterConfigTokenIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.masterConfigTokenIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.masterConfigTokenIndex);
            } else {
                proxyState.g().a(columnInfo.masterConfigTokenIndex, value);
            }
        }
    }

    /**
     * One String holding whatever the caller stored. It is not turned into a list.
     */
    @Override
    public String getOtherDistCenterCodes() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.otherDistCenterCodesIndex);
    }

    @Override
    public void setOtherDistCenterCodes(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.otherDistCenterCodesIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.otherDistCenterCodesIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.otherDistCenterCodesIndex);
            } else {
                proxyState.g().a(columnInfo.otherDistCenterCodesIndex, value);
            }
        }
    }

    /**
     * posConfigToken is independent of the posConfig link column.
     */
    @Override
    public String getPosConfigToken() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.posConfigTokenIndex);
    }

    @Override
    public void setPosConfigToken(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.posConfigTokenIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.posConfigTokenIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.posConfigTokenIndex);
            } else {
                proxyState.g().a(columnInfo.posConfigTokenIndex, value);
            }
        }
    }

    /**
     * uomConfigToken is independent of the uomConfig link column.
     */
    @Override
    public String getUomConfigToken() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.uomConfigTokenIndex);
    }

    @Override
    public void setUomConfigToken(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.uomConfigTokenIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.uomConfigTokenIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.uomConfigTokenIndex);
            } else {
                proxyState.g().a(columnInfo.uomConfigTokenIndex, value);
            }
        }
    }

    /**
     * uomRegion and uomSystem below are two separate nullable String columns.
     */
    @Override
    public String getUomRegion() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.uomRegionIndex);
    }

    @Override
    public void setUomRegion(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.uomRegionIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.uomRegionIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.uomRegionIndex);
            } else {
                proxyState.g().a(columnInfo.uomRegionIndex, value);
            }
        }
    }

    @Override
    public String getUomSystem() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.uomSystemIndex);
    }

    @Override
    public void setUomSystem(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.uomSystemIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.uomSystemIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.uomSystemIndex);
            } else {
                proxyState.g().a(columnInfo.uomSystemIndex, value);
            }
        }
    }

    /**
     * needsUpdate always reads as true or false; the column is never null here.
     */
    @Override
    public boolean isNeedsUpdate() {
        proxyState.f().e();
        return (boolean) proxyState.g().t(columnInfo.needsUpdateIndex);
    }

    /**
     * Writing needsUpdate does not touch needsUpdateOn or needsUpdateReason. Each is its own
     * column.
     */
    @Override
    public void setNeedsUpdate(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().H(columnInfo.needsUpdateIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.needsUpdateIndex, value);
        }
    }

    /**
     * altDCCode is a plain nullable String column.
     */
    @Override
    public String getAltDCCode() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.altDCCodeIndex);
    }

    @Override
    public void setAltDCCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.altDCCodeIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.altDCCodeIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.altDCCodeIndex);
            } else {
                proxyState.g().a(columnInfo.altDCCodeIndex, value);
            }
        }
    }

    /**
     * altSubShopCode is a plain nullable String column.
     */
    @Override
    public String getAltSubShopCode() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.altSubShopCodeIndex);
    }

    @Override
    public void setAltSubShopCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.altSubShopCodeIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.altSubShopCodeIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.altSubShopCodeIndex);
            } else {
                proxyState.g().a(columnInfo.altSubShopCodeIndex, value);
            }
        }
    }

    /**
     * needsUpdateOn can be null independently of needsUpdate. The getter returns null whenever the
     * date column is null, even if needsUpdate is true.
     */
    @Override
    public Date getNeedsUpdateOn() {
        proxyState.f().e();
        if (proxyState.g().i(columnInfo.needsUpdateOnIndex)) {
            return null;
        }
        return proxyState.g().x(columnInfo.needsUpdateOnIndex);
    }

    @Override
    public void setNeedsUpdateOn(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.needsUpdateOnIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().I(columnInfo.needsUpdateOnIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.needsUpdateOnIndex);
            } else {
                proxyState.g().p(columnInfo.needsUpdateOnIndex, value);
            }
        }
    }

    @Override
    public String getNeedsUpdateReason() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.needsUpdateReasonIndex);
    }

    /**
     * needsUpdateReason is stored as given, including null.
     */
    @Override
    public void setNeedsUpdateReason(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.needsUpdateReasonIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.needsUpdateReasonIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.needsUpdateReasonIndex);
            } else {
                proxyState.g().a(columnInfo.needsUpdateReasonIndex, value);
            }
        }
    }

    /**
     * includeProductFlags is held as one String. This class does not parse it.
     */
    @Override
    public String getIncludeProductFlags() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.includeProductFlagsIndex);
    }

    @Override
    public void setIncludeProductFlags(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.includeProductFlagsIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.includeProductFlagsIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.includeProductFlagsIndex);
            } else {
                proxyState.g().a(columnInfo.includeProductFlagsIndex, value);
            }
        }
    }

    /**
     * canChangeSettings is a primitive flag with no null state.
     */
    @Override
    public boolean isCanChangeSettings() {
        proxyState.f().e();
        return (boolean) proxyState.g().t(columnInfo.canChangeSettingsIndex);
    }

    @Override
    public void setCanChangeSettings(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().H(columnInfo.canChangeSettingsIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.canChangeSettingsIndex, value);
        }
    }

    /**
     * devStore is a primitive flag with no null state.
     */
    @Override
    public boolean isDevStore() {
        proxyState.f().e();
        return (boolean) proxyState.g().t(columnInfo.devStoreIndex);
    }

    @Override
    public void setDevStore(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().H(columnInfo.devStoreIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.devStoreIndex, value);
        }
    }

    /**
     * A nullable integer. g().i decides whether null is returned; otherwise v() is narrowed to
     * int, so a stored 12 comes back as Integer 12.
     */
    @Override
    public Integer getWarningCount() {
        proxyState.f().e();
        if (proxyState.g().i(columnInfo.warningCountIndex)) {
            return null;
        }
        return (int) proxyState.g().v(columnInfo.warningCountIndex);
    }

    /**
     * A non-null Integer is unboxed for L in the table path or g in the row path. Null goes to M
     * or j.
     */
    @Override
    public void setWarningCount(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.warningCountIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().L(columnInfo.warningCountIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.warningCountIndex);
            } else {
                proxyState.g().g(columnInfo.warningCountIndex, value);
            }
        }
    }

    /**
     * The ten properties from firstName to postalCode are plain nullable String columns with the
     * same getter and setter shape. No format check is made on any of them, email and phone
     * included.
     */
    @Override
    public String getFirstName() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.firstNameIndex);
    }

    @Override
    public void setFirstName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.firstNameIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.firstNameIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.firstNameIndex);
            } else {
                proxyState.g().a(columnInfo.firstNameIndex, value);
            }
        }
    }

    @Override
    public String getLastName() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.lastNameIndex);
    }

    @Override
    public void setLastName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.lastNameIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.lastNameIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.lastNameIndex);
            } else {
                proxyState.g().a(columnInfo.lastNameIndex, value);
            }
        }
    }

    @Override
    public String getEmail() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.emailIndex);
    }

    /**
     * setEmail stores the String as given. Nothing here checks that it looks like an address.
     */
    @Override
    public void setEmail(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.emailIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.emailIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.emailIndex);
            } else {
                proxyState.g().a(columnInfo.emailIndex, value);
            }
        }
    }

    @Override
    public String getPhone() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.phoneIndex);
    }

    @Override
    public void setPhone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.phoneIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.phoneIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.phoneIndex);
            } else {
                proxyState.g().a(columnInfo.phoneIndex, value);
            }
        }
    }

    @Override
    public String getAddress1() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.address1Index);
    }

    @Override
    public void setAddress1(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.address1Index, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.address1Index, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.address1Index);
            } else {
                proxyState.g().a(columnInfo.address1Index, value);
            }
        }
    }

    @Override
    public String getAddress2() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.address2Index);
    }

    @Override
    public void setAddress2(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.address2Index, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.address2Index, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.address2Index);
            } else {
                proxyState.g().a(columnInfo.address2Index, value);
            }
        }
    }

    @Override
    public String getCity() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.cityIndex);
    }

    @Override
    public void setCity(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.cityIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.cityIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.cityIndex);
            } else {
                proxyState.g().a(columnInfo.cityIndex, value);
            }
        }
    }

    /**
     * Returns the stored String property named state. It has nothing to do with proxyState.
     */
    @Override
    public String getState() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.stateIndex);
    }

    @Override
    public void setState(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.stateIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.stateIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.stateIndex);
            } else {
                proxyState.g().a(columnInfo.stateIndex, value);
            }
        }
    }

    @Override
    public String getCountry() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.countryIndex);
    }

    @Override
    public void setCountry(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.countryIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.countryIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.countryIndex);
            } else {
                proxyState.g().a(columnInfo.countryIndex, value);
            }
        }
    }

    /**
     * postalCode is kept as a String, so leading zeros are preserved.
     */
    @Override
    public String getPostalCode() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.postalCodeIndex);
    }

    @Override
    public void setPostalCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.postalCodeIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.postalCodeIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.postalCodeIndex);
            } else {
                proxyState.g().a(columnInfo.postalCodeIndex, value);
            }
        }
    }

    /**
     * qualityNetLicensed is a primitive flag with no null state.
     */
    @Override
    public boolean isQualityNetLicensed() {
        proxyState.f().e();
        return (boolean) proxyState.g().t(columnInfo.qualityNetLicensedIndex);
    }

    @Override
    public void setQualityNetLicensed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().H(columnInfo.qualityNetLicensedIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.qualityNetLicensedIndex, value);
        }
    }

    /**
     * Returns null, true or false: null when g().i is true for the column, otherwise the t()
     * result boxed.
     */
    @Override
    public Boolean getScheduleCutoffEvents() {
        proxyState.f().e();
        if (proxyState.g().i(columnInfo.scheduleCutoffEventsIndex)) {
            return null;
        }
        return (boolean) proxyState.g().t(columnInfo.scheduleCutoffEventsIndex);
    }

    /**
     * A null Boolean takes the M or j branch. A non-null one is unboxed and written with H or r,
     * like the primitive flags.
     */
    @Override
    public void setScheduleCutoffEvents(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.scheduleCutoffEventsIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().H(columnInfo.scheduleCutoffEventsIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.scheduleCutoffEventsIndex);
            } else {
                proxyState.g().r(columnInfo.scheduleCutoffEventsIndex, value);
            }
        }
    }

    /**
     * A primitive int read from v() and narrowed. There is no null check because this class never
     * clears the column.
     */
    @Override
    public int getEventAlertMinutes() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.eventAlertMinutesIndex);
    }

    /**
     * Any int is accepted, including zero and negatives, and is written as it is.
     */
    @Override
    public void setEventAlertMinutes(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().L(columnInfo.eventAlertMinutesIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.eventAlertMinutesIndex, value);
        }
    }

    /**
     * restrictionsCode is a primitive int column, read and written like eventAlertMinutes.
     */
    @Override
    public int getRestrictionsCode() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.restrictionsCodeIndex);
    }

    @Override
    public void setRestrictionsCode(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().L(columnInfo.restrictionsCodeIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.restrictionsCodeIndex, value);
        }
    }

    /**
     * regionId is a primitive int column. regionName below is a separate nullable String, and the
     * two are not kept in step here.
     */
    @Override
    public int getRegionId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.regionIdIndex);
    }

    @Override
    public void setRegionId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            proxyState.g().d().L(columnInfo.regionIdIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.regionIdIndex, value);
        }
    }

    @Override
    public String getRegionName() {
        proxyState.f().e();
        return (java.lang.String) proxyState.g().B(columnInfo.regionNameIndex);
    }

    @Override
    public void setRegionName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.regionNameIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().N(columnInfo.regionNameIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.regionNameIndex);
            } else {
                proxyState.g().a(columnInfo.regionNameIndex, value);
            }
        }
    }

    /**
     * Link getters return null when g().A is true for the column. Otherwise f().T builds a Token
     * for the row index from m(), with false and an empty list.
     */
    @Override
    public Token getSettings() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.settingsIndex)) {
            return null;
        }
        return proxyState.f().T(Token.class, proxyState.g().m(columnInfo.settingsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setters add steps to the first setter path. A property name found in proxyState.e()
     * stops the write, and an unmanaged value is first passed through Realm.J0. The link is then
     * cleared with z, or set to the value's row index after proxyState.c(value).
     */
    @Override
    public void setSettings(Token value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            // The check uses the schema property name, here settings. A renamed property needs
            // this string changed as well.
            if (proxyState.e().contains("settings")) {
                return;
            }
            // RealmObject.isManaged decides whether the value goes through J0 first; a managed
            // value is linked directly. The cast to Realm throws ClassCastException if
            // proxyState.f() is some other BaseRealm subclass.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            // Null clears the link with z and returns before c is called.
            if (value == null) {
                row.z(columnInfo.settingsIndex);
                return;
            }
            // c receives the value before its row index is read and written as the link target.
            proxyState.c(value);
            // The target row index comes from the value's own proxyState. The value must therefore
            // be a RealmObjectProxy here, or the cast throws ClassCastException.
            row.d().K(columnInfo.settingsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            // The second path has no name check and no J0 step; the value is used as given.
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.settingsIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.settingsIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Returns the linked configuration as a Document built by f().T, or null when g().A is true
     * for masterConfig.
     */
    @Override
    public Document getMasterConfig() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.masterConfigIndex)) {
            return null;
        }
        return proxyState.f().T(Document.class, proxyState.g().m(columnInfo.masterConfigIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter steps as setSettings, for the masterConfig column.
     */
    @Override
    public void setMasterConfig(Document value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            // The name masterConfig matches the entry in FIELD_NAMES and the schema.
            if (proxyState.e().contains("masterConfig")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.masterConfigIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.masterConfigIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.masterConfigIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.masterConfigIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Returns the posConfig link as a Document, or null.
     */
    @Override
    public Document getPosConfig() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.posConfigIndex)) {
            return null;
        }
        return proxyState.f().T(Document.class, proxyState.g().m(columnInfo.posConfigIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter steps as setSettings, for the posConfig column.
     */
    @Override
    public void setPosConfig(Document value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("posConfig")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.posConfigIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.posConfigIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.posConfigIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.posConfigIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Returns the productConfig link as a Document, or null.
     */
    @Override
    public Document getProductConfig() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.productConfigIndex)) {
            return null;
        }
        return proxyState.f().T(Document.class, proxyState.g().m(columnInfo.productConfigIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter steps as setSettings, for the productConfig column.
     */
    @Override
    public void setProductConfig(Document value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("productConfig")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.productConfigIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.productConfigIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.productConfigIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.productConfigIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Returns the uomConfig link as a Document, or null; it is the last of the four Document
     * links.
     */
    @Override
    public Document getUomConfig() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.uomConfigIndex)) {
            return null;
        }
        return proxyState.f().T(Document.class, proxyState.g().m(columnInfo.uomConfigIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter steps as setSettings, for the uomConfig column.
     */
    @Override
    public void setUomConfig(Document value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("uomConfig")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.uomConfigIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.uomConfigIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.uomConfigIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.uomConfigIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Returns the storeSettings link typed as Invoice, built by f().T, or null.
     */
    @Override
    public Invoice getStoreSettings() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.storeSettingsIndex)) {
            return null;
        }
        return proxyState.f().T(Invoice.class, proxyState.g().m(columnInfo.storeSettingsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter steps as setSettings. The value is typed Invoice, and the checked name is
     * storeSettings.
     */
    @Override
    public void setStoreSettings(Invoice value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("storeSettings")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.storeSettingsIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.storeSettingsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.storeSettingsIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.storeSettingsIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Returns the account link as an Account, or null.
     */
    @Override
    public Account getAccount() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.accountIndex)) {
            return null;
        }
        return proxyState.f().T(Account.class, proxyState.g().m(columnInfo.accountIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter steps as setSettings, for the account column.
     */
    @Override
    public void setAccount(Account value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("account")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.accountIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.accountIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.accountIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.accountIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Returns the posInfo link typed as Zone, or null.
     */
    @Override
    public Zone getPosInfo() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.posInfoIndex)) {
            return null;
        }
        return proxyState.f().T(Zone.class, proxyState.g().m(columnInfo.posInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter steps as setSettings. The value is typed Zone, and the checked name is
     * posInfo.
     */
    @Override
    public void setPosInfo(Zone value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("posInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.posInfoIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.posInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.posInfoIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.posInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Returns the tenant link typed as Client, or null.
     */
    @Override
    public Client getTenant() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.tenantIndex)) {
            return null;
        }
        return proxyState.f().T(Client.class, proxyState.g().m(columnInfo.tenantIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter steps as setSettings. The value is typed Client, and the checked name is
     * tenant.
     */
    @Override
    public void setTenant(Client value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("tenant")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.tenantIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.tenantIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.tenantIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.tenantIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * A nullable Boolean read like scheduleCutoffEvents: null when g().i is true, otherwise t()
     * boxed.
     */
    @Override
    public Boolean getTempEnabled() {
        proxyState.f().e();
        if (proxyState.g().i(columnInfo.tempEnabledIndex)) {
            return null;
        }
        return (boolean) proxyState.g().t(columnInfo.tempEnabledIndex);
    }

    /**
     * A null value takes the M or j branch; a present one is unboxed for H or r.
     */
    @Override
    public void setTempEnabled(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (value == null) {
                proxyState.g().d().M(columnInfo.tempEnabledIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().d().H(columnInfo.tempEnabledIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.tempEnabledIndex);
            } else {
                proxyState.g().r(columnInfo.tempEnabledIndex, value);
            }
        }
    }

    /**
     * Exposes proxyState to the static helpers, which read the BaseRealm from f() and the row
     * index from g().
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds a one-line dump of every property in schema order, or returns Invalid object when
     * RealmObject.isValid reports false. Every value is read through the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The text starts with Store = proxy[ and ends with ]. Each entry is {name:value}, and
        // entries are separated by commas, for example Store =
        // proxy[{id:3},{authorized:true},...,{tempEnabled:null}].
        StringBuilder stringBuilder = new StringBuilder("Store = proxy[");
        stringBuilder.append("{id:").append(storeId()).append("}").append(",");
        stringBuilder.append("{authorized:").append(isAuthorized()).append("}").append(",");
        stringBuilder.append("{latitude:").append(getLatitude()).append("}").append(",");
        stringBuilder.append("{longitude:").append(getLongitude()).append("}").append(",");
        // A missing String prints the word null. getNumber is called twice, once for the test and
        // once for the output.
        stringBuilder.append("{number:").append(getNumber() != null ? getNumber() : "null").append("}").append(",");
        stringBuilder.append("{keyStripped:").append(getKeyStripped() != null ? getKeyStripped() : "null").append("}").append(",");
        // Date, Integer and Boolean values are cast to Object so that the conditional combines
        // them with the String null and is appended as an Object.
        stringBuilder.append("{configDate:").append(getConfigDate() != null ? (Object) getConfigDate() : "null").append("}").append(",");
        stringBuilder.append("{posSoftware:").append(getPosSoftware() != null ? getPosSoftware() : "null").append("}").append(",");
        stringBuilder.append("{distCenterName:").append(getDistCenterName() != null ? getDistCenterName() : "null").append("}").append(",");
        stringBuilder.append("{market:").append(getMarket() != null ? getMarket() : "null").append("}").append(",");
        stringBuilder.append("{timeZone:").append(getTimeZone() != null ? getTimeZone() : "null").append("}").append(",");
        stringBuilder.append("{daNumber:").append(getDaNumber() != null ? getDaNumber() : "null").append("}").append(",");
        stringBuilder.append("{accessCode:").append(getAccessCode() != null ? getAccessCode() : "null").append("}").append(",");
        stringBuilder.append("{productConfigToken:").append(getProductConfigToken() != null ? getProductConfigToken() : "null").append("}").append(",");
        stringBuilder.append("{distCenterCode:").append(getDistCenterCode() != null ? getDistCenterCode() : "null").append("}").append(",");
        stringBuilder.append("{distCenterConfigTokens:").append(getDistCenterConfigTokens() != null ? getDistCenterConfigTokens() : "null").append("}").append(",");
        stringBuilder.append("{masterConfigToken:").append(getMasterConfigToken() != null ? getMasterConfigToken() : "null").append("}").append(",");
        stringBuilder.append("{otherDistCenterCodes:").append(getOtherDistCenterCodes() != null ? getOtherDistCenterCodes() : "null").append("}").append(",");
        stringBuilder.append("{posConfigToken:").append(getPosConfigToken() != null ? getPosConfigToken() : "null").append("}").append(",");
        stringBuilder.append("{uomConfigToken:").append(getUomConfigToken() != null ? getUomConfigToken() : "null").append("}").append(",");
        stringBuilder.append("{uomRegion:").append(getUomRegion() != null ? getUomRegion() : "null").append("}").append(",");
        stringBuilder.append("{uomSystem:").append(getUomSystem() != null ? getUomSystem() : "null").append("}").append(",");
        stringBuilder.append("{needsUpdate:").append(isNeedsUpdate()).append("}").append(",");
        stringBuilder.append("{altDCCode:").append(getAltDCCode() != null ? getAltDCCode() : "null").append("}").append(",");
        stringBuilder.append("{altSubShopCode:").append(getAltSubShopCode() != null ? getAltSubShopCode() : "null").append("}").append(",");
        stringBuilder.append("{needsUpdateOn:").append(getNeedsUpdateOn() != null ? (Object) getNeedsUpdateOn() : "null").append("}").append(",");
        stringBuilder.append("{needsUpdateReason:").append(getNeedsUpdateReason() != null ? getNeedsUpdateReason() : "null").append("}").append(",");
        stringBuilder.append("{includeProductFlags:").append(getIncludeProductFlags() != null ? getIncludeProductFlags() : "null").append("}").append(",");
        stringBuilder.append("{canChangeSettings:").append(isCanChangeSettings()).append("}").append(",");
        stringBuilder.append("{devStore:").append(isDevStore()).append("}").append(",");
        stringBuilder.append("{warningCount:").append(getWarningCount() != null ? (Object) getWarningCount() : "null").append("}").append(",");
        stringBuilder.append("{firstName:").append(getFirstName() != null ? getFirstName() : "null").append("}").append(",");
        stringBuilder.append("{lastName:").append(getLastName() != null ? getLastName() : "null").append("}").append(",");
        stringBuilder.append("{email:").append(getEmail() != null ? getEmail() : "null").append("}").append(",");
        stringBuilder.append("{phone:").append(getPhone() != null ? getPhone() : "null").append("}").append(",");
        stringBuilder.append("{address1:").append(getAddress1() != null ? getAddress1() : "null").append("}").append(",");
        stringBuilder.append("{address2:").append(getAddress2() != null ? getAddress2() : "null").append("}").append(",");
        stringBuilder.append("{city:").append(getCity() != null ? getCity() : "null").append("}").append(",");
        stringBuilder.append("{state:").append(getState() != null ? getState() : "null").append("}").append(",");
        stringBuilder.append("{country:").append(getCountry() != null ? getCountry() : "null").append("}").append(",");
        stringBuilder.append("{postalCode:").append(getPostalCode() != null ? getPostalCode() : "null").append("}").append(",");
        stringBuilder.append("{qualityNetLicensed:").append(isQualityNetLicensed()).append("}").append(",");
        stringBuilder.append("{scheduleCutoffEvents:").append(getScheduleCutoffEvents() != null ? (Object) getScheduleCutoffEvents() : "null").append("}").append(",");
        stringBuilder.append("{eventAlertMinutes:").append(getEventAlertMinutes()).append("}").append(",");
        stringBuilder.append("{restrictionsCode:").append(getRestrictionsCode()).append("}").append(",");
        stringBuilder.append("{regionId:").append(getRegionId()).append("}").append(",");
        stringBuilder.append("{regionName:").append(getRegionName() != null ? getRegionName() : "null").append("}").append(",");
        // Links print only the schema class name of the target, such as Settings, never its
        // content. Linked objects are therefore not walked, and a cycle cannot recurse.
        stringBuilder.append("{settings:").append(getSettings() != null ? "Settings" : "null").append("}").append(",");
        stringBuilder.append("{masterConfig:").append(getMasterConfig() != null ? "ConfigurationEntity" : "null").append("}").append(",");
        stringBuilder.append("{posConfig:").append(getPosConfig() != null ? "ConfigurationEntity" : "null").append("}").append(",");
        stringBuilder.append("{productConfig:").append(getProductConfig() != null ? "ConfigurationEntity" : "null").append("}").append(",");
        stringBuilder.append("{uomConfig:").append(getUomConfig() != null ? "ConfigurationEntity" : "null").append("}").append(",");
        stringBuilder.append("{storeSettings:").append(getStoreSettings() != null ? "StoreSettings" : "null").append("}").append(",");
        stringBuilder.append("{account:").append(getAccount() != null ? "Account" : "null").append("}").append(",");
        stringBuilder.append("{posInfo:").append(getPosInfo() != null ? "POSInfo" : "null").append("}").append(",");
        stringBuilder.append("{tenant:").append(getTenant() != null ? "Tenant" : "null").append("}").append(",");
        // The last entry has no trailing comma before the closing bracket.
        stringBuilder.append("{tempEnabled:").append(getTempEnabled() != null ? (Object) getTempEnabled() : "null").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Declares the stored layout of Store: 57 properties in FIELD_NAMES order. The first 47 and
     * the last are given to builder.b with a type and three flags, and the nine links go to
     * builder.a with their target class names.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Store, not Store2, is the stored class name. 57 equals the number of declared
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Store", 57, 0);
        // id is the only property whose first two flags are true. The third flag is true for every
        // property whose accessors use a primitive int, boolean or double, and false for String,
        // Date, Integer and Boolean ones.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("authorized", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.b("longitude", RealmFieldType.DOUBLE, false, false, true);
        // String properties all carry false, false, false.
        builder.b("number", RealmFieldType.STRING, false, false, false);
        builder.b("keyStripped", RealmFieldType.STRING, false, false, false);
        builder.b("configDate", RealmFieldType.DATE, false, false, false);
        builder.b("posSoftware", RealmFieldType.STRING, false, false, false);
        builder.b("distCenterName", RealmFieldType.STRING, false, false, false);
        builder.b("market", RealmFieldType.STRING, false, false, false);
        builder.b("timeZone", RealmFieldType.STRING, false, false, false);
        builder.b("daNumber", RealmFieldType.STRING, false, false, false);
        builder.b("accessCode", RealmFieldType.STRING, false, false, false);
        builder.b("productConfigToken", RealmFieldType.STRING, false, false, false);
        builder.b("distCenterCode", RealmFieldType.STRING, false, false, false);
        builder.b("distCenterConfigTokens", RealmFieldType.STRING, false, false, false);
        builder.b("masterConfigToken", RealmFieldType.STRING, false, false, false);
        builder.b("otherDistCenterCodes", RealmFieldType.STRING, false, false, false);
        builder.b("posConfigToken", RealmFieldType.STRING, false, false, false);
        builder.b("uomConfigToken", RealmFieldType.STRING, false, false, false);
        builder.b("uomRegion", RealmFieldType.STRING, false, false, false);
        builder.b("uomSystem", RealmFieldType.STRING, false, false, false);
        // needsUpdate is declared like authorized: BOOLEAN with true as its last flag, matching
        // its primitive accessors.
        builder.b("needsUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("altDCCode", RealmFieldType.STRING, false, false, false);
        builder.b("altSubShopCode", RealmFieldType.STRING, false, false, false);
        builder.b("needsUpdateOn", RealmFieldType.DATE, false, false, false);
        builder.b("needsUpdateReason", RealmFieldType.STRING, false, false, false);
        builder.b("includeProductFlags", RealmFieldType.STRING, false, false, false);
        builder.b("canChangeSettings", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("devStore", RealmFieldType.BOOLEAN, false, false, true);
        // warningCount is INTEGER like regionId but carries false as its last flag, matching its
        // Integer accessors.
        builder.b("warningCount", RealmFieldType.INTEGER, false, false, false);
        builder.b("firstName", RealmFieldType.STRING, false, false, false);
        builder.b("lastName", RealmFieldType.STRING, false, false, false);
        builder.b("email", RealmFieldType.STRING, false, false, false);
        builder.b("phone", RealmFieldType.STRING, false, false, false);
        builder.b("address1", RealmFieldType.STRING, false, false, false);
        builder.b("address2", RealmFieldType.STRING, false, false, false);
        builder.b("city", RealmFieldType.STRING, false, false, false);
        builder.b("state", RealmFieldType.STRING, false, false, false);
        builder.b("country", RealmFieldType.STRING, false, false, false);
        builder.b("postalCode", RealmFieldType.STRING, false, false, false);
        builder.b("qualityNetLicensed", RealmFieldType.BOOLEAN, false, false, true);
        // scheduleCutoffEvents and tempEnabled are BOOLEAN with false as the last flag, matching
        // their Boolean accessors; the primitive flags carry true.
        builder.b("scheduleCutoffEvents", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("eventAlertMinutes", RealmFieldType.INTEGER, false, false, true);
        builder.b("restrictionsCode", RealmFieldType.INTEGER, false, false, true);
        builder.b("regionId", RealmFieldType.INTEGER, false, false, true);
        builder.b("regionName", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class: Settings, then ConfigurationEntity four times,
        // then StoreSettings, Account, POSInfo and Tenant. toString prints these same names.
        builder.a("settings", RealmFieldType.OBJECT, "Settings");
        builder.a("masterConfig", RealmFieldType.OBJECT, "ConfigurationEntity");
        builder.a("posConfig", RealmFieldType.OBJECT, "ConfigurationEntity");
        builder.a("productConfig", RealmFieldType.OBJECT, "ConfigurationEntity");
        builder.a("uomConfig", RealmFieldType.OBJECT, "ConfigurationEntity");
        builder.a("storeSettings", RealmFieldType.OBJECT, "StoreSettings");
        builder.a("account", RealmFieldType.OBJECT, "Account");
        builder.a("posInfo", RealmFieldType.OBJECT, "POSInfo");
        builder.a("tenant", RealmFieldType.OBJECT, "Tenant");
        // tempEnabled is declared after the links, which keeps the schema order equal to
        // FIELD_NAMES.
        builder.b("tempEnabled", RealmFieldType.BOOLEAN, false, false, false);
        return builder.c();
    }

    /**
     * Returns the instance built once at class initialization, so every caller gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new StoreColumnInfo from the given schema on each call.
     */
    public static StoreColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreColumnInfo(schemaInfo);
    }

    /**
     * Returns the stored class name Store, as used by the builder and the StoreColumnInfo lookup,
     * not the Java class name Store2.
     */
    public static String getSimpleClassName() {
        return "Store";
    }

    /**
     * Holds one long column index per property, resolved by name from a schema, so accessors can
     * address columns without looking names up.
     */
    static final class StoreColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. copyOrUpdate, insert and insertOrUpdate search it for
         * storeId().
         */
        long idIndex;
        long authorizedIndex;
        long latitudeIndex;
        long longitudeIndex;
        long numberIndex;
        long keyStrippedIndex;
        long configDateIndex;
        long posSoftwareIndex;
        long distCenterNameIndex;
        long marketIndex;
        long timeZoneIndex;
        long daNumberIndex;
        long accessCodeIndex;
        long productConfigTokenIndex;
        long distCenterCodeIndex;
        long distCenterConfigTokensIndex;
        long masterConfigTokenIndex;
        long otherDistCenterCodesIndex;
        long posConfigTokenIndex;
        long uomConfigTokenIndex;
        long uomRegionIndex;
        long uomSystemIndex;
        long needsUpdateIndex;
        long altDCCodeIndex;
        long altSubShopCodeIndex;
        long needsUpdateOnIndex;
        long needsUpdateReasonIndex;
        long includeProductFlagsIndex;
        long canChangeSettingsIndex;
        long devStoreIndex;
        long warningCountIndex;
        long firstNameIndex;
        long lastNameIndex;
        long emailIndex;
        long phoneIndex;
        long address1Index;
        long address2Index;
        long cityIndex;
        long stateIndex;
        long countryIndex;
        long postalCodeIndex;
        long qualityNetLicensedIndex;
        long scheduleCutoffEventsIndex;
        long eventAlertMinutesIndex;
        long restrictionsCodeIndex;
        long regionIdIndex;
        long regionNameIndex;
        /**
         * Link column indices. Getters read target row indices from these columns, and the insert
         * methods write row indices into them.
         */
        long settingsIndex;
        long masterConfigIndex;
        long posConfigIndex;
        long productConfigIndex;
        long uomConfigIndex;
        long storeSettingsIndex;
        long accountIndex;
        long posInfoIndex;
        long tenantIndex;
        long tempEnabledIndex;

        /**
         * Resolves each of the 57 names against the Store entry of schemaInfo through
         * addColumnDetails, in FIELD_NAMES order.
         */
        StoreColumnInfo(OsSchemaInfo schemaInfo) {
            // 57 is passed to the ColumnInfo base, equal to the number of addColumnDetails calls
            // below.
            super(57);
            // schemaInfo.b is asked for the entry named Store, the same name getSimpleClassName
            // returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Store");
            // Each call uses the schema property name, which differs from the field name only by
            // the Index suffix.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.authorizedIndex = addColumnDetails("authorized", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", objectSchemaInfo);
            this.numberIndex = addColumnDetails("number", objectSchemaInfo);
            this.keyStrippedIndex = addColumnDetails("keyStripped", objectSchemaInfo);
            this.configDateIndex = addColumnDetails("configDate", objectSchemaInfo);
            this.posSoftwareIndex = addColumnDetails("posSoftware", objectSchemaInfo);
            this.distCenterNameIndex = addColumnDetails("distCenterName", objectSchemaInfo);
            this.marketIndex = addColumnDetails("market", objectSchemaInfo);
            this.timeZoneIndex = addColumnDetails("timeZone", objectSchemaInfo);
            this.daNumberIndex = addColumnDetails("daNumber", objectSchemaInfo);
            this.accessCodeIndex = addColumnDetails("accessCode", objectSchemaInfo);
            this.productConfigTokenIndex = addColumnDetails("productConfigToken", objectSchemaInfo);
            this.distCenterCodeIndex = addColumnDetails("distCenterCode", objectSchemaInfo);
            this.distCenterConfigTokensIndex = addColumnDetails("distCenterConfigTokens", objectSchemaInfo);
            this.masterConfigTokenIndex = addColumnDetails("masterConfigToken", objectSchemaInfo);
            this.otherDistCenterCodesIndex = addColumnDetails("otherDistCenterCodes", objectSchemaInfo);
            this.posConfigTokenIndex = addColumnDetails("posConfigToken", objectSchemaInfo);
            this.uomConfigTokenIndex = addColumnDetails("uomConfigToken", objectSchemaInfo);
            this.uomRegionIndex = addColumnDetails("uomRegion", objectSchemaInfo);
            this.uomSystemIndex = addColumnDetails("uomSystem", objectSchemaInfo);
            this.needsUpdateIndex = addColumnDetails("needsUpdate", objectSchemaInfo);
            this.altDCCodeIndex = addColumnDetails("altDCCode", objectSchemaInfo);
            this.altSubShopCodeIndex = addColumnDetails("altSubShopCode", objectSchemaInfo);
            this.needsUpdateOnIndex = addColumnDetails("needsUpdateOn", objectSchemaInfo);
            this.needsUpdateReasonIndex = addColumnDetails("needsUpdateReason", objectSchemaInfo);
            this.includeProductFlagsIndex = addColumnDetails("includeProductFlags", objectSchemaInfo);
            this.canChangeSettingsIndex = addColumnDetails("canChangeSettings", objectSchemaInfo);
            this.devStoreIndex = addColumnDetails("devStore", objectSchemaInfo);
            this.warningCountIndex = addColumnDetails("warningCount", objectSchemaInfo);
            this.firstNameIndex = addColumnDetails("firstName", objectSchemaInfo);
            this.lastNameIndex = addColumnDetails("lastName", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("phone", objectSchemaInfo);
            this.address1Index = addColumnDetails("address1", objectSchemaInfo);
            this.address2Index = addColumnDetails("address2", objectSchemaInfo);
            this.cityIndex = addColumnDetails("city", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", objectSchemaInfo);
            this.postalCodeIndex = addColumnDetails("postalCode", objectSchemaInfo);
            this.qualityNetLicensedIndex = addColumnDetails("qualityNetLicensed", objectSchemaInfo);
            this.scheduleCutoffEventsIndex = addColumnDetails("scheduleCutoffEvents", objectSchemaInfo);
            this.eventAlertMinutesIndex = addColumnDetails("eventAlertMinutes", objectSchemaInfo);
            this.restrictionsCodeIndex = addColumnDetails("restrictionsCode", objectSchemaInfo);
            this.regionIdIndex = addColumnDetails("regionId", objectSchemaInfo);
            this.regionNameIndex = addColumnDetails("regionName", objectSchemaInfo);
            // settings through tenant are the link columns used by the link getters, setters and
            // insert methods.
            this.settingsIndex = addColumnDetails("settings", objectSchemaInfo);
            this.masterConfigIndex = addColumnDetails("masterConfig", objectSchemaInfo);
            this.posConfigIndex = addColumnDetails("posConfig", objectSchemaInfo);
            this.productConfigIndex = addColumnDetails("productConfig", objectSchemaInfo);
            this.uomConfigIndex = addColumnDetails("uomConfig", objectSchemaInfo);
            this.storeSettingsIndex = addColumnDetails("storeSettings", objectSchemaInfo);
            this.accountIndex = addColumnDetails("account", objectSchemaInfo);
            this.posInfoIndex = addColumnDetails("posInfo", objectSchemaInfo);
            this.tenantIndex = addColumnDetails("tenant", objectSchemaInfo);
            // tempEnabled is resolved last, matching its place in the schema.
            this.tempEnabledIndex = addColumnDetails("tempEnabled", objectSchemaInfo);
        }

        /**
         * Copies every index from one StoreColumnInfo into another. Both arguments are cast, so
         * column info of another model throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StoreColumnInfo src = (StoreColumnInfo) rawSrc;
            final StoreColumnInfo dst = (StoreColumnInfo) rawDst;
            // All 57 fields are copied in declaration order. A field added to the class needs a
            // line here too, or the destination keeps its old value for it.
            dst.idIndex = src.idIndex;
            dst.authorizedIndex = src.authorizedIndex;
            dst.latitudeIndex = src.latitudeIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.numberIndex = src.numberIndex;
            dst.keyStrippedIndex = src.keyStrippedIndex;
            dst.configDateIndex = src.configDateIndex;
            dst.posSoftwareIndex = src.posSoftwareIndex;
            dst.distCenterNameIndex = src.distCenterNameIndex;
            dst.marketIndex = src.marketIndex;
            dst.timeZoneIndex = src.timeZoneIndex;
            dst.daNumberIndex = src.daNumberIndex;
            dst.accessCodeIndex = src.accessCodeIndex;
            dst.productConfigTokenIndex = src.productConfigTokenIndex;
            dst.distCenterCodeIndex = src.distCenterCodeIndex;
            dst.distCenterConfigTokensIndex = src.distCenterConfigTokensIndex;
            dst.masterConfigTokenIndex = src.masterConfigTokenIndex;
            dst.otherDistCenterCodesIndex = src.otherDistCenterCodesIndex;
            dst.posConfigTokenIndex = src.posConfigTokenIndex;
            dst.uomConfigTokenIndex = src.uomConfigTokenIndex;
            dst.uomRegionIndex = src.uomRegionIndex;
            dst.uomSystemIndex = src.uomSystemIndex;
            dst.needsUpdateIndex = src.needsUpdateIndex;
            dst.altDCCodeIndex = src.altDCCodeIndex;
            dst.altSubShopCodeIndex = src.altSubShopCodeIndex;
            dst.needsUpdateOnIndex = src.needsUpdateOnIndex;
            dst.needsUpdateReasonIndex = src.needsUpdateReasonIndex;
            dst.includeProductFlagsIndex = src.includeProductFlagsIndex;
            dst.canChangeSettingsIndex = src.canChangeSettingsIndex;
            dst.devStoreIndex = src.devStoreIndex;
            dst.warningCountIndex = src.warningCountIndex;
            dst.firstNameIndex = src.firstNameIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.emailIndex = src.emailIndex;
            dst.phoneIndex = src.phoneIndex;
            dst.address1Index = src.address1Index;
            dst.address2Index = src.address2Index;
            dst.cityIndex = src.cityIndex;
            dst.stateIndex = src.stateIndex;
            dst.countryIndex = src.countryIndex;
            dst.postalCodeIndex = src.postalCodeIndex;
            dst.qualityNetLicensedIndex = src.qualityNetLicensedIndex;
            dst.scheduleCutoffEventsIndex = src.scheduleCutoffEventsIndex;
            dst.eventAlertMinutesIndex = src.eventAlertMinutesIndex;
            dst.restrictionsCodeIndex = src.restrictionsCodeIndex;
            dst.regionIdIndex = src.regionIdIndex;
            dst.regionNameIndex = src.regionNameIndex;
            dst.settingsIndex = src.settingsIndex;
            dst.masterConfigIndex = src.masterConfigIndex;
            dst.posConfigIndex = src.posConfigIndex;
            dst.productConfigIndex = src.productConfigIndex;
            dst.uomConfigIndex = src.uomConfigIndex;
            dst.storeSettingsIndex = src.storeSettingsIndex;
            dst.accountIndex = src.accountIndex;
            dst.posInfoIndex = src.posInfoIndex;
            dst.tenantIndex = src.tenantIndex;
            dst.tempEnabledIndex = src.tempEnabledIndex;
        }
    }
}
