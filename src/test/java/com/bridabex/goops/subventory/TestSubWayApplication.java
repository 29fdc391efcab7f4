package com.bridabex.goops.subventory;

import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.TimerTask;

import api.weather.WeatherApi;
import app.checklist.sync.ChecklistSyncManager;
import app.checklist.upload.UploadManager;
import app.checklist2.ChecklistModule;
import app.database.RealmManager;
import com.bridabex.checklist.persistence.database.ChecklistDatabase;
import com.bridabex.goops.database.AppDatabase;
import app.util2.AppPreferences;
import app.util2.KeychainHelper;
import backend.LocalBackend;
import retrofit2.Retrofit;
import scale.ScaleManager;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric creates the application again for every test but keeps one JVM, so state that a real
 * process starts without is left over from the test before: Picasso's singleton, which
 * SubWayApplication.onCreate sets once per process, AppPreferences' instance and KeychainHelper's
 * cache of the saved tokens (read from the preferences of an earlier test), the app's preferences
 * (app.preferences.AppPreferences, which keeps an earlier test's preferences file: it is pointed at this one), RealmManager's
 * realms held per thread (opened on the files of an earlier test), SettingsStore's repository,
 * taken once per process from the application's database, OfflineDataManager's flag of a sync
 * in progress and its pending retry (left by a test that ended mid-sync, they hold back every later sync), the checklist module with its
 * sync and upload managers and database, each held once per process (an earlier test's checklists were this test's
 * reports), the scale manager with the scales an earlier test connected, and firstRunDone, true in a new process until a screen's onCreate sets it to its screen size (MainActivity
 * reads it as it is built, before its own onCreate). Robolectric picks this class by
 * its name (Test and the manifest's application) and runs the real SubWayApplication after
 * clearing that state.
 *
 * The app's backend is the local stand-in (stubs/backend, LocalBackend): before the application
 * builds its clients, the saved environment points its servers at it as a debug build holds it
 * (the launcher accepts a non-production environment only in a debuggable build), and the weather
 * client, whose host is fixed, is pointed there too. When the test ends, the app database it opened is
 * forgotten, so that the next test's application opens its own; and again as the next
 * one starts, since work the earlier test left running (on the app's one background thread, or a
 * coroutine) may have opened it again on that test's files, with its rows (a printer it saved).
 * It is not closed, as a real process never closes it: closed under a Room transaction still running
 * (a left-over timer screen's refresh each second), Room ended that on a reopened database, so the
 * closed one's write lock stayed and every later transaction there waited on SQLITE_BUSY.
 */
public class TestSubWayApplication extends SubWayApplication {
    // On a device Retrofit hands its answers to the main thread; it does so when the VM names
    // itself Dalvik, read once as Retrofit first loads (before onCreate builds the clients).
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Override
    public void onCreate() {
        appContext = this; // what work still running from the earlier test opens from now on is this test's
        forgetDatabase();
        try {
            for (Field field : new Field[]{Picasso.class.getDeclaredField("singleton"), AppPreferences.class.getDeclaredField("instance"),
                    KeychainHelper.class.getDeclaredField("cache"), RealmManager.class.getDeclaredField("instance"),
                    ChecklistModule.class.getDeclaredField("instance"), ChecklistSyncManager.class.getDeclaredField("instance"),
                    UploadManager.class.getDeclaredField("instance"), ChecklistDatabase.class.getDeclaredField("INSTANCE"),
                    ScaleManager.class.getDeclaredField("instance")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
            Field prefs = app.preferences.AppPreferences.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(app.preferences.AppPreferences.Factory.get(this), PreferenceManager.getDefaultSharedPreferences(this));
            Field retry = app.prepping.OfflineDataManager.class.getDeclaredField("timerTask");
            retry.setAccessible(true);
            TimerTask pending = (TimerTask) retry.get(null);
            if (pending != null) pending.cancel();
            retry.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.prepping.OfflineDataManager.INSTANCE.setSyncing(false);
        firstRunDone = true;
        LocalBackend backend = LocalBackend.get();
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        JsonObject environment = new JsonObject();
        environment.addProperty("id", "CUSTOM");
        environment.addProperty("name", "Custom");
        environment.addProperty("zyBaseUrl", backend.url());
        environment.addProperty("useHttp1_1", true);
        getSharedPreferences("TerminalSharedPreferences", MODE_PRIVATE).edit()
                .putString("PREFS_SERVER_ENVIRONMENT", environment.toString())
                .putInt("PREFS_SERVER_ENVIRONMENT_IMPLEMENTATION_VERSION", 1).commit();
        WeatherApi.Companion.setRetrofit(new Retrofit.Builder().baseUrl(backend.url())
                .addConverterFactory(GsonConverterFactory.create()).build());
        super.onCreate();
        try {
            Field repository = app.util4.SettingsStore.class.getDeclaredField("repository");
            repository.setAccessible(true);
            repository.set(null, getPrintHistoryRepo());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        forgetDatabase();
    }

    /** Forgets the app database that AppDatabase holds for the process, if any. */
    private static void forgetDatabase() {
        try {
            Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
