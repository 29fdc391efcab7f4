// Stands in for io.realm.Realm (io.realm:realm-android-library runs on Android devices only).
// An instance is a thread's handle on the store of one realm file (RealmStore), counted per thread
// like Realm's; writes happen in transactions, which one thread at a time holds.
// Obfuscated member names that the app calls stand beside the real ones.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    interface Factory {
        Realm create(RealmStore store);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    final RealmStore store;
    /**
     * The opening thread is recorded, but no method here compares it with the caller, so an
     * instance works from any thread. Realm throws IllegalStateException when an instance is used
     * from a thread other than the one that opened it.
     */
    final Thread thread = Thread.currentThread();
    int references;
    private boolean inTransaction;

    Realm(RealmStore store) {
        this.store = store;
    }

    /** A second call with the same application changes nothing; a new application starts afresh. */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Each new application context replaces the default configuration here. Realm's init acts
        // only on its first call and ignores later ones, whatever their context.
        if (applicationContext != application) {
            applicationContext = application;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context context() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** setDefaultConfiguration, under the name the app calls. */
    public static void G1(RealmConfiguration configuration) {
        setDefaultConfiguration(configuration);
    }

    private static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /** getDefaultInstance, under the name the app calls. */
    public static Realm n1() {
        return getDefaultInstance();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmStore.get(configuration).acquire(Realm::new);
    }

    /** getInstance, under the name the app calls. */
    public static Realm t1(RealmConfiguration configuration) {
        return getInstance(configuration);
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        RealmStore store = RealmStore.peek(configuration);
        return store == null ? 0 : store.instanceCount();
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    /** deleteRealm, under the name the app calls. */
    public static boolean N(RealmConfiguration configuration) {
        return deleteRealm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return store.configuration;
    }

    public void close() {
        if (references == 0) {
            return;
        }
        if (references == 1 && inTransaction) {
            cancelTransaction();
        }
        store.release(this);
    }

    public boolean isClosed() {
        return references == 0;
    }

    public boolean isEmpty() {
        return store.isEmpty();
    }

    /** isEmpty, under the name the app calls. */
    public boolean h0() {
        return isEmpty();
    }

    /**
     * Realm's refresh, under the name the app calls: brings this instance up to what other threads
     * committed. Every instance here reads the one shared store, so it is always current.
     */
    public void m0() {
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    /** getSchema, under the name the app calls. */
    public RealmSchema e0() {
        return getSchema();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    /** where, under the name the app calls. */
    public <E extends RealmModel> RealmQuery<E> J1(Class<E> clazz) {
        return where(clazz);
    }

    // ---------------------------------------------------------------- transactions

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getConfiguration().getPath());
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            store.commit();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        try {
            store.rollback();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    /** executeTransaction, under the name the app calls. */
    public void U0(Transaction transaction) {
        executeTransaction(transaction);
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on a background thread with that thread's instance of this realm. The
     * callbacks run on the calling thread's Looper, or on the background thread when it has none.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration configuration = getConfiguration();
        Looper looper = Looper.myLooper();
        // This stub accepts callbacks from a thread without a Looper, unlike Realm, which throws
        // IllegalArgumentException when callbacks are given from such a thread.
        final Handler handler = looper == null ? null : new Handler(looper);
        ASYNC.execute(() -> {
            Throwable failure = null;
            Realm realm = Realm.getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                realm.close();
            }
            final Throwable error = failure;
            Runnable callback = () -> {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new io.realm.exceptions.RealmException("Async transaction failed", error);
                }
            };
            if (handler != null) {
                handler.post(callback);
            } else {
                callback.run();
            }
        });
    }

    // ---------------------------------------------------------------- objects

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return store.create(clazz, primaryKeyValue);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        checkObject(object);
        return store.copy(object, false, RealmStore.newCache());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkObject(object);
        return store.copy(object, true, RealmStore.newCache());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        copyAll(objects, true);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        checkInTransaction();
        if (objects == null) {
            return new ArrayList<>();
        }
        Map<Object, RealmObject> cache = RealmStore.newCache();
        List<E> copies = new ArrayList<>();
        for (E object : new ArrayList<>(toList(objects))) {
            checkObject(object);
            copies.add(store.copy(object, update, cache));
        }
        return copies;
    }

    private static <E> List<E> toList(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(object);
        }
        return list;
    }

    private static void checkObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException(object.getClass().getName() + " is not a RealmObject");
        }
    }

    public void deleteAll() {
        checkInTransaction();
        store.clearAll();
    }

    /** deleteAll, under the name the app calls. */
    public void H() {
        deleteAll();
    }

    public void writeCopyTo(File destination) {
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file already exists: " + destination);
        }
        store.writeCopy(destination);
    }
}
