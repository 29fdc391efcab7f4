package app.database;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bridabex.goops.subventory.SubWayApplication;

import app.model.Account;
import app.model.Account2;
import app.model.Client;
import app.model.Document;
import app.model.Invoice;
import app.model.Store2;
import app.model.StoreEntry;
import app.model.Ticket;
import app.model.Token;
import app.model.Warehouse;
import app.model.UnitCategory;

import app.util2.Utilities;

import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import app.accounts.StoreManager;

/**
 * Every method works on the realm held for the calling thread, so returned objects and results
 * belong to that thread.
 */
public class RealmService {

    public static final RealmService instance = new RealmService();

    public static int maxRetries = 10;

    public RealmService() {
        Log.i("RealmService", "Static instance is being instantiated!");
    }

    public interface TransactionBlock {
        void execute(Realm realm);
    }

    public interface DoneCallback {
        void onComplete();
    }

    /**
     * Joins the caller's open transaction if there is one, otherwise wraps the creation in its own
     * transaction. Any exception from Realm, such as a duplicate key, propagates to the caller,
     * and getOrCreate depends on that.
     */
    public <T extends RealmObject> T createObject(Class<T> clazz, int primaryKey) {
        if (clazz == null) {throw new IllegalArgumentException("Clazz should not be null");}
        Realm realm = RealmService.currentRealm();
        RealmObject realmObject = null;
        if (realm.isInTransaction()) {
            realmObject = realm.createObject(clazz, primaryKey);
        } else {
            realm.beginTransaction();
            try {
                realmObject = realm.createObject(clazz, primaryKey);
            } catch (RuntimeException e) {
                // A refused key leaves no transaction open behind it.
                realm.cancelTransaction();
                throw e;
            }
            realm.commitTransaction();
        }
        return (T) realmObject;
    }

    /**
     * On the main thread, closes the realm held for this thread and deletes the realm file
     * when no other instance of it is open anymore.
     */
    public static void registerMainThread() {
        // Only the main thread's held realm is handled; on any other thread this method does
        // nothing.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            // The configuration is read before the realm is closed. getThreadRealm opens a realm
            // first if this thread holds none.
            RealmConfiguration config = RealmService.getThreadRealm().getConfiguration();
            RealmManager.getInstance().closeRealm(Thread.currentThread().getId());
            // The file is deleted only when no instance of this configuration is open on any
            // thread.
            if (Realm.getGlobalInstanceCount(config) == 0) {
                Realm.deleteRealm(config);
            }
        }
    }

    public static void switchUserRealm(final Context context, final DoneCallback callback) {
        final StoreManager.StoreKey user = SubWayApplication.getSavedStore(context);
        final StoreManager.StoreKey oldUser = SubWayApplication.getCurrentStore(context);

        // The same store as the current one completes at once without touching any realm.
        if (user.equals(oldUser)) {
            callback.onComplete();
            return;
        }

        // oldRealm has to stay open until the async transaction finishes; it is closed in
        // onSuccess.
        final Realm oldRealm = Realm.getInstance(buildConfig(context, oldUser));

        // The transaction body runs on a Realm background thread, and the realm passed in is that
        // thread's instance of the current store's realm. newRealm is opened on that same thread,
        // so its results can be read here. A saved store with no number is the default realm, where
        // a sign-in keeps the stores before the first one is chosen (as RealmManager opens it).
        oldRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Realm newRealm = TextUtils.isEmpty(user.number) ? Realm.getDefaultInstance() : Realm.getInstance(RealmService.buildConfig(context, user));

                RealmResults<Ticket> tickets = newRealm.where(Ticket.class).findAll();
                RealmResults<Document> documents = newRealm.where(Document.class).findAll();
                RealmResults<Account> accounts = newRealm.where(Account.class).findAll();
                RealmResults<Store2> stores = StoreManager.queryAllStores(newRealm);
                RealmResults<Token> tokens = newRealm.where(Token.class).findAll();
                RealmResults<Invoice> invoices = newRealm.where(Invoice.class).findAll();
                RealmResults<Warehouse> warehouses = newRealm.where(Warehouse.class).findAll();
                RealmResults<Account2> accounts2 = newRealm.where(Account2.class).findAll();
                RealmResults<StoreEntry> storeEntries = newRealm.where(StoreEntry.class).findAll();
                RealmResults<UnitCategory> unitCategories = newRealm.where(UnitCategory.class).findAll();

                // The store is looked up by number only; the chain is not compared.
                Store2 previousStore = stores.where().equalTo("number", user.number).findFirst();

                if (previousStore != null) {
                    newRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                        }
                    });
                }

                // All ten copies happen inside the one async write transaction, so they commit
                // together or not at all. Stores bring their linked accounts and tenants along, and
                // a store realm chosen before keeps its rows, so existing keys are updated.
                realm.copyToRealmOrUpdate(accounts);
                realm.copyToRealmOrUpdate(invoices);
                realm.copyToRealmOrUpdate(stores);
                realm.copyToRealmOrUpdate(tokens);
                realm.copyToRealmOrUpdate(warehouses);
                realm.copyToRealmOrUpdate(accounts2);
                realm.copyToRealmOrUpdate(storeEntries);
                realm.copyToRealmOrUpdate(unitCategories);
                realm.copyToRealmOrUpdate(tickets);
                realm.copyToRealmOrUpdate(documents);

                // newRealm was opened on the background thread and has to be closed there, before
                // execute returns.
                newRealm.close();

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                oldRealm.close();
                // The main thread's held realm is dropped as well, so that thread does not go on
                // using the realm it held before the switch.
                RealmManager.getInstance().closeRealm(Looper.getMainLooper().getThread().getId());
                callback.onComplete();
            }
        });
    }

    /**
     * Writes a snapshot named "<database>_<suffix>.realm" in the files dir. An existing file is
     * deleted first because writeCopyTo refuses to overwrite.
     */
    static void writeRealmCopy(Context context, Realm realm, String suffix) {
        String databaseName = Utilities.getInstance().getDatabaseName(context) + "_" + suffix + ".realm";
        File realmCopy = new File(context.getFilesDir(), databaseName);
        if (realmCopy.exists()) {
            realmCopy.delete();
        }
        realm.writeCopyTo(realmCopy);
    }

    /**
     * Copies tickets, documents and clients from the default realm into the current store's realm
     * in a single transaction. The results belong to defaultRealm, so they are used before it is
     * closed.
     */
    public static void copyTablesToUserRealm(Context context) {
        Realm defaultRealm = Realm.getDefaultInstance();
        Realm userRealm = Realm.getInstance(buildConfig(context, SubWayApplication.getCurrentStore(context)));

        RealmResults<Ticket> accountsQuery = defaultRealm.where(Ticket.class).findAll();
        RealmResults<Document> documentsQuery = defaultRealm.where(Document.class).findAll();
        RealmResults<Client> clientsQuery = defaultRealm.where(Client.class).findAll();

        userRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(accountsQuery);
                realm.copyToRealm(documentsQuery);
                realm.copyToRealm(clientsQuery);
            }
        });
        defaultRealm.close();
        userRealm.close();
    }

    /**
     * Writes one "export_<userKey>.realm" file per store into the external cache, ordered by
     * queryStoresByConfigDate. If one store fails, the loop stops and only the files written so
     * far are returned.
     */
    public static ArrayList<File> exportAllRealms(Context context) {
        Realm realm = RealmService.getThreadRealm();
        ArrayList<File> realmList = new ArrayList<>();
        Realm tempRealm = null;

        try {
            for (Store2 store : StoreManager.queryStoresByConfigDate(realm)) {
                File tempFile = new File(context.getExternalCacheDir(), "export_" + RealmService.getUserKey(new StoreManager.StoreKey(store)) + ".realm");
                // Removed first because writeCopyTo refuses an existing file; a false return when
                // there is none is ignored.
                tempFile.delete();
                tempRealm = Realm.getInstance(buildConfig(context, new StoreManager.StoreKey(store)));
                tempRealm.writeCopyTo(tempFile);
                tempRealm.close();
                realmList.add(tempFile);
            }
        } catch (Exception e) {
            if (tempRealm != null && !tempRealm.isClosed()) {
                tempRealm.close();
            }
        }

        return realmList;
    }

    /**
     * The one instance, created with the class.
     */
    public static RealmService getInstance() {
        return instance;
    }

    /**
     * Returns the realm held for the calling thread. It opens one when none is held and replaces
     * one that has been closed.
     */
    public static Realm getThreadRealm() {
        long currentThreadId = Thread.currentThread().getId();
        Realm mainRealm = RealmManager.getInstance().getRealm(currentThreadId);
        if (mainRealm == null) {
            mainRealm = RealmManager.getInstance().openRealm(currentThreadId);
        } else if (mainRealm.isClosed()) {
            RealmManager.getInstance().closeRealm(currentThreadId);
            mainRealm = RealmManager.getInstance().openRealm(currentThreadId);
        }
        return mainRealm;
    }

    /**
     * Example: database name "db", chain "7" and number "42" give "db_7_42.realm". Schema version
     * 55 has to be raised together with SchemaMigration whenever a model changes.
     */
    public static RealmConfiguration buildConfig(Context context, StoreManager.StoreKey user) {
        String realmFileName = Utilities.getInstance().getDatabaseName(context) +
                "_" + getUserKey(user) + ".realm";

        return new RealmConfiguration.Builder()
                .name(realmFileName)
                .schemaVersion(55L)
                .migration(new SchemaMigration())
                .build();
    }

    /**
     * A null chain leaves out the prefix: chain "A" with number "12" gives "A_12", and no chain
     * gives "12".
     */
    public static String getUserKey(StoreManager.StoreKey user) {
        String chain = user.tenant != null ? (user.tenant + "_") : "";
        return chain + user.number;
    }

    private static Realm currentRealm() {
        return RealmService.getThreadRealm();
    }

    /**
     * Inside an open transaction the block runs inline and commits with the caller's transaction.
     * Otherwise it gets its own transaction, which executeTransaction cancels if the block throws.
     */
    public void runTransaction(final TransactionBlock block) {
        if (block == null) {throw new IllegalArgumentException("Transaction batch instance should not be null");}
        Realm realm = RealmService.currentRealm();
        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    block.execute(realm);
                }
            });
        }
    }

    /**
     * The block runs on a Realm background thread with that thread's realm, so objects from the
     * caller's thread cannot be used inside it. Async transactions need a Looper thread, and no
     * success or error callback is passed.
     */
    public void runTransactionAsync(final TransactionBlock block) {
        if (block == null) {throw new IllegalArgumentException("Transaction batch instance should not be null");}
        Realm realm = RealmService.currentRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                block.execute(realm);
            }
        });
    }

    /**
     * Tries the requested key first. On any failure it retries up to maxRetries times with keys
     * taken from the hash of a random UUID, which may be negative. It returns null when every
     * attempt fails, and the returned object may not carry the requested key.
     */
    public <T extends RealmObject> T getOrCreate(Class<T> clazz, int primaryKey) {
        if (clazz == null) {throw new IllegalArgumentException("Clazz should not be null");}
        int iteration = 0;
        Boolean done = false;
        RealmObject realmObject = null;

        try {
            realmObject = this.createObject(clazz, primaryKey);
        } catch (Exception e) {
            while (!done && iteration < maxRetries) {
                // Retry with a random primary key
                int pKey = UUID.randomUUID().toString().hashCode();
                try {
                    realmObject = this.createObject(clazz, pKey);
                    done = true;
                } catch (Exception ex) {
                    done = false;
                    iteration++;
                }
            }
        }
        return (T) realmObject;
    }

    /**
     * Deletes the object passed as argument through a RealmVisitor, if
     * the current thread is within a transaction then the object will be directly deleted
     * otherwise it runs inside a new transaction
     * @param obj the object to prepare
     */
    public <T extends CompletionCallback> void prepareObject(final T obj) {
        if (obj == null) {throw new IllegalArgumentException("Object instance should not be null");}
        Realm realm = RealmService.currentRealm();
        if (realm.isInTransaction()) {
            obj.accept(new RealmVisitor());
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    obj.accept(new RealmVisitor());
                }
            });
        }
    }

    /**
     * Deletes every object in the collection from the database
     */
    public <T extends RealmObject> void deleteCollection(final Collection<T> items) {
        if  (items == null) {throw new IllegalArgumentException("Provided list should not be null");}
        // An empty collection returns without opening or touching the realm.
        if (items.size() == 0) {
            return;
        }
        Realm realm = RealmService.currentRealm();
        if (realm.isInTransaction()) {
            if (items instanceof RealmList) {
                ((RealmList) items).deleteAllFromRealm();
            } else {
                // The items may be a live collection that shrinks as objects are deleted. Copying
                // them first keeps the indices stable.
                ArrayList<T> _items = new ArrayList<>(items);
                for (int i = 0; i < _items.size(); i++) {
                    T realmObject = _items.get(i);
                    // Null entries are skipped, not treated as errors.
                    if (realmObject != null) {
                        realmObject.deleteFromRealm();
                    }
                }
            }
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (items instanceof RealmList) {
                        ((RealmList) items).deleteAllFromRealm();
                    } else {
                        ArrayList<T> _items = new ArrayList<>(items);
                        for (int i = 0; i < _items.size(); i++) {
                            T realmObject = _items.get(i);
                            if (realmObject != null) {
                                realmObject.deleteFromRealm();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Finds the object by the provided fieldName and
     * it's value and deletes the populated RealmResults from the database
     */
    public <T extends RealmObject> void deleteWhere(String fieldName, Integer fieldValue, Class<T> clazz) {
        if (clazz == null || fieldName == null || fieldValue == null) {throw new IllegalArgumentException("Clazz instance, predicate or predicate value should not be null");}
        // The results are queried on the thread's realm before the transaction, then deleted
        // inside it.
        final RealmResults<T> results = this.findAllByInt(fieldName, fieldValue, clazz);
        Realm realm = RealmService.currentRealm();
        if (realm.isInTransaction()) {
            results.deleteAllFromRealm();
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Deletes an object from the database
     * @param obj the object to be deleted
     */
    public <T extends RealmObject> void deleteObject(final T obj) {
        if (obj == null) {throw new IllegalArgumentException("Object instance should not be null");}
        Realm realm = RealmService.currentRealm();
        if (realm.isInTransaction()) {
            obj.deleteFromRealm();
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    obj.deleteFromRealm();
                }
            });
        }
    }

    /**
     * Finds an object by it's given primary id
     * @param predicate name of the primary id field used to identify the object
     * @param value value of the field used to identify the object
     * @return returns null if no object is found
     */
    public <T extends RealmObject> T findFirstByInt(String predicate, Integer value, Class<T> clazz) {
        if (predicate == null || value == null || clazz == null) {throw new IllegalArgumentException("Predicate key, predicate or clazz value should not be null");}
        return RealmService.currentRealm().where(clazz).equalTo(predicate, value).findFirst();
    }

    /**
     * Finds an object by it's given primary id
     * @param predicate name of the primary id field used to identify the object
     * @param value value of the field used to identify the object
     * @return returns null if no object is found
     */
    public <T extends RealmObject> T findFirstByString(String predicate, String value, Class<T> clazz) {
        if (predicate == null || value == null || clazz == null) {throw new IllegalArgumentException("Predicate, predicate value or clazz value should not be null");}
        return RealmService.currentRealm().where(clazz).equalTo(predicate, value).findFirst();
    }

    /**
     * Finds all the objects from the table
     * @param clazz the RealmObject class
     * @return a result list of the specified type (clazz)
     */
    public <T extends RealmObject> RealmResults<T> findAll(Class<T> clazz) {
        if (clazz == null) {throw new IllegalArgumentException("clazz instance should not be null");}
        return RealmService.currentRealm().where(clazz).findAll();
    }

    /**
     * Finds all the objects from the table by the provided parent fieldName and value
     * @param fieldName the name of the fieldName
     * @param pValue the fieldName value
     * @param clazz the RealmObject class
     * @return a result list of the specified type (clazz)
     */
    public <T extends RealmObject> RealmResults<T> findAllByInt(String fieldName, Integer pValue, Class<T> clazz) {
        if (fieldName == null || pValue == null || clazz == null) {throw new IllegalArgumentException("Predicate Key, predicate value or clazz value should not be null");}
        return RealmService.currentRealm().where(clazz).equalTo(fieldName, pValue).findAll();
    }

    public <T extends RealmObject> RealmResults<T> findAllByString(String fieldName, String pValue, Class<T> clazz) {
        if (fieldName == null || pValue == null || clazz == null) {throw new IllegalArgumentException("Predicate Key, predicate value or clazz value should not be null");}
        return RealmService.currentRealm().where(clazz).equalTo(fieldName, pValue).findAll();
    }

    /**
     * Finds all the objects from the table
     * @param clazz the RealmObject class
     * @return a new list holding the results of the specified type (clazz)
     */
    public <T extends RealmObject> RealmList<T> findAllCopy(Class<T> clazz) {
        if (clazz == null) {throw new IllegalArgumentException("Predicate Key, predicate value or clazz value should not be null");}
        RealmResults<T> results = RealmService.currentRealm().where(clazz).findAll();
        RealmList<T> rList = new RealmList<>();
        if (results == null) { return rList; }
        rList.addAll(results);
        return rList;
    }

    /**
     * Finds all the objects from the table by the provided parent fieldName and value
     * but returns them in a new list that does not follow later changes of the query
     * @param fieldName the name of the fieldName
     * @param pValue the fieldName value
     * @param clazz the RealmObject class
     * @return a new list holding the results of the specified type (clazz)
     */
    public <T extends RealmObject> RealmList<T> findAllCopyByInt(String fieldName, Integer pValue, Class<T> clazz) {
        if (fieldName == null || pValue == null || clazz == null) {throw new IllegalArgumentException("Predicate Key, predicate value or clazz value should not be null");}
        RealmResults<T> results = RealmService.currentRealm().where(clazz).equalTo(fieldName, pValue).findAll();
        RealmList<T> rList = new RealmList<>();
        if (results == null) { return rList; }
        rList.addAll(results);
        return rList;
    }

    /**
     * Calculates the next primary key for a model as the highest "id" plus one,
     * or 1 when there is none or the query fails.
     */
    public <T extends RealmObject> int nextPrimaryKey(Class<T> clazz) {
        Realm realm = RealmService.currentRealm();
        int nextId = 1;
        try {
            // Example: a max id of 41 gives 42, and an empty table gives 1. Two calls made before
            // an insert return the same value.
            Number maxId = realm.where(clazz).max("id");
            if (maxId != null) {
                nextId = maxId.intValue() + 1;
            }
        } catch (Exception e) { }
        return nextId;
    }


    /**
     * Saves the object, if the current thread is not within a transaction
     * it runs inside a new transaction.
     * @param obj the object to be saved
     */
    public <T extends RealmObject> void saveObject(final T obj) {
        if (obj == null) {throw new IllegalArgumentException("list instance should not be null");}
        Realm realm = RealmService.currentRealm();
        if (realm.isInTransaction()) {
            // obj needs a primary key; an existing row with the same key is overwritten.
            realm.copyToRealmOrUpdate(obj);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(obj);
                }
            });
        }
    }

    /**
     * insertOrUpdate leaves the passed items unmanaged and returns nothing. An empty collection
     * returns at once.
     */
    public <T extends RealmObject> void saveAll(final Collection<T> items) {
        if (items == null) {throw new IllegalArgumentException("list instance should not be null");}
        if (items.size() == 0) {
            return;
        }
        Realm realm = RealmService.currentRealm();
        if (realm.isInTransaction()) {
            realm.insertOrUpdate(items);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(items);
                }
            });
        }
    }

    /**
     * copyToRealm fails on a primary key that already exists, which cancels a transaction this
     * method opened itself.
     */
    public <T extends RealmObject> void insertAll(final Collection<T> items) {
        if (items == null) {throw new IllegalArgumentException("list instance should not be null");}
        if (items.size() == 0) {
            return;
        }
        Realm realm = RealmService.currentRealm();
        if (realm.isInTransaction()) {
            realm.copyToRealm(items);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(items);
                }
            });
        }
    }

}
