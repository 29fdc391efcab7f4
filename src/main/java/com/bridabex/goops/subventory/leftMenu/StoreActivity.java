/*
 * Shows the stores a signed-in user may pick from, or a store-number entry panel when the user is
 * not signed in or has no authorized stores, and switches the app to the chosen store. A row tap
 * goes through didSelectStore, either straight to applySelectedStore or through a data sync and
 * swapStore, which asks storeSyncer to change store and then applies it. applySelectedStore leads
 * to selectStore, which makes the store current, may load configuration, clears the checklist
 * database, and then syncs data or goes straight to onSyncComplete, which opens the main screen or
 * finishes. For partner sign-ins, syncAccessCodes refreshes accessCodeLookup on the resume that
 * follows creation or a return from the details screen, and the footer, rows and email export read
 * it. The flags sameStoreSelected, storeChanged and fromSignIn, set earlier in this path, decide
 * where onSyncComplete navigates.
 */
package com.bridabex.goops.subventory.leftMenu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bridabex.checklist.persistence.database.ChecklistDatabase;
import com.bridabex.goops.configuration.ConfigurationModel;
import com.bridabex.goops.database.AppDatabase;
import com.bridabex.goops.database.entity.sync.LicensingInfo;
import com.bridabex.goops.database.entity.sync.LicensingModuleWrapper;
import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.goops.subventory.main.BaseFragmentActivity;
import com.bridabex.goops.subventory.main.MainActivity;
import com.bridabex.goops.subventory.services.EmailSender;
import com.bridabex.goops.subventory.services.SignInService;
import com.bridabex.goops.subventory.services.HtmlReportBuilder;
import com.bridabex.goops.subventory.services.VarargHandler;
import com.bridabex.goops.subventory.signinviews.LaunchViewActivity;
import com.bridabex.goops.subventory.widget.HeaderRow;
import com.bridabex.goops.views.activities.SubOpsMainActivity;
import com.bridabex.subops.R;

import app.database.NamedThread;

import app.model.Store2;

import app.prepping.LicensingConfigManager;
import app.prepping.OfflineDataManager;
import app.prepping.PortalDataManager;
import app.prepping.SyncAlarmScheduler;
import app.prepping.KioskDataManager;
import app.prepping.ConfigurationRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.settings.UserSettings;

import app.util2.DialogHelper;
import app.util2.AppPreferences;
import app.util2.AppLogger;
import app.util2.ProgressDialogManager;
import app.util2.ServiceError;
import app.util2.MessageBuilder;
import app.util2.FileUtils;
import app.util2.Utilities;

import kotlin.Unit;

import app.accounts.StoreManager;

import app.util4.BrandFlags;
import app.util4.LocationPrefs;

import app.printer3.SyncErrorEvent;

import app.events.EventBus;

import app.prefs2.ChecklistPrefs;

import app.callback3.ConfigCache;

import app.checklist.ChecklistHelper;

public class StoreActivity extends BaseFragmentActivity {

    /**
     * Result hook for loadConfiguration. In the shown code the model argument is always null, and
     * a null errorMessage means the configuration was applied.
     */
    interface ConfigurationCallback {
        void onConfigurationLoaded(ConfigurationModel configurationModel, String errorMessage);
    }
    /**
     * Null unless onCreate built the list (signed in with at least one store), so refreshStoreList
     * and onConfigurationChanged check it before use.
     */
    private StoreAdapter adapter;
    private View storeTableView;
    private View footerView;
    /**
     * Shown instead of storeTableView when the user is not signed in or StoreManager returns no
     * authorized stores; the two views are always toggled together.
     */
    private View numberEntryPanel;
    private ListView storeListView;
    private Context appContext;
    /**
     * Full authorized list from StoreManager, re-read in several places. The adapter may hold the
     * deduplicated list built by refreshStoreList instead, but emailAccessCodes reads this field.
     */
    private List<Store2> stores;
    /**
     * Region labels used by getView to turn a store's region into the value shown in the row
     * details.
     */
    private List<StoreManager.PosOption> posTerminals;
    /**
     * Master code plus per-store codes. It starts from the "AccessCodeLookup" intent extra, is
     * replaced on each syncAccessCodes answer (null unless the sign-in type is partner id), and is
     * rebuilt after a successful master code reset.
     */
    private SignInService.AccessRightsResult accessCodeLookup;
    /**
     * Set once in onCreate from the sign-in type; it controls the footer, the export button and
     * whether rows show an access code.
     */
    private boolean isPartnerSignIn;
    /**
     * Read from the "fromSignIn" extra. It decides the sign-out button, whether applySelectedStore
     * clears stored store data, which checkmark rule getView uses, and whether onSyncComplete is
     * skipped for the same store.
     */
    private boolean fromSignIn;
    /**
     * Cache file written by emailAccessCodes; onResume deletes it and resets this to null once the
     * user comes back from the mail app.
     */
    private String accessCodesFile;
    /**
     * Set in didSelectStore when the tapped store is already current. selectStore then calls
     * onSyncComplete instead of syncing, and onSyncComplete opens the main screen because of it.
     */
    private boolean sameStoreSelected = false;
    /**
     * When true, the next onResume calls syncAccessCodes. onCreate and the row info button set it;
     * onResume clears it after checking.
     */
    private boolean refreshOnResume = false;

    /**
     * Does the server-side store change (swapStore) and the master location code reset; built in
     * the field initializer with this activity and the app database.
     */
    private final KioskDataManager storeSyncer =
            new KioskDataManager(this, AppDatabase.Companion.getAppDatabase(this));

    /**
     * Written by selectStore before the store becomes current and read later by onSyncComplete to
     * choose between opening the main screen and finishing.
     */
    private boolean storeChanged;

    /**
     * Registered in onResume and unregistered in onPause through LocalBroadcastManager, so the
     * toast only appears while this screen is in the foreground.
     */
    private final BroadcastReceiver foreignKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter in onResume already limits the receiver to this action; the message text
            // comes from the "broadcastMessage" extra.
            if (intent.getAction().equals("com.bridabex.goops.FOREIGN_KEY_INTENT_FILTER")) {
                String message = intent.getStringExtra("broadcastMessage");
                Toast.makeText(StoreActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Success branch of resetMasterLocationCode.
     */
    private void showMasterLocationCodeSuccess() {
        showInfoDialog(
                getString(R.string.master_location_code_success_title),
                getString(R.string.master_location_code_success));
    }



    /**
     * Shared by the logo and the left button. From sign-in, or with no current store, there is
     * nothing to return to, so the user is signed out; otherwise handleBackPress closes the
     * screen. Example: fromSignIn false and no current store leads to signOut.
     */
    private void signOutOrDismissView() {
        Store2 currentStore = StoreManager.getCurrentStore(this);
        boolean b = (fromSignIn || currentStore == null);
        if (b) {
            AppLogger.logScreenEvent("Sign out or dismiss view", StoreActivity.class.getSimpleName(), "in signOutOrDismissView");
            signOut();
        } else {
            handleBackPress();
        }
    }

    /**
     * Signs out through SignInService with the application context, then openMainOrFinish(true)
     * starts the main activity and clears the task.
     */
    private void signOut() {
        AppLogger.logScreenEvent("Sign out action", StoreActivity.class.getSimpleName(), "in signOutAction");
        SignInService signInApi = new SignInService();
        AppLogger.logScreenEvent("Sign out action", StoreActivity.class.getSimpleName(), "in signOutAction");
        signInApi.signOut(appContext);
        openMainOrFinish(true);
    }

    /**
     * Builds the list the rows show, keeping the first store for each short name and every store
     * whose short name is null. Example: short names "12", "12", null, null keep the first "12"
     * and both null entries, three rows. this.stores keeps the full list.
     */
    private void refreshStoreList() {
        stores = StoreManager.getAuthorizedStores();

        List<Store2> storesTemp = new ArrayList<>();
        Set<String> values = new HashSet<>();
        for (int i = 0; i < stores.size(); i++) {
            Store2 storeX = stores.get(i);
            String storeStrippedNumber = storeX.fetchShortName();

            if (storeStrippedNumber == null) {
                storesTemp.add(storeX);
            } else {
                // The set holds the short names already taken, so a later store with the same
                // short name is dropped.
                if (!values.contains(storeStrippedNumber)) {
                    values.add(storeStrippedNumber);
                    storesTemp.add(storeX);
                }
            }
        }

        // The footer button text includes the master code, so after a code sync it is rebuilt.
        // createFooterView reassigns footerView, which lets the next call remove the new footer.
        if (isPartnerSignIn && !BrandFlags.isUserLoggedIn()) {
            // Rebuild the footer with the current master access code
            storeListView.removeFooterView(footerView);
            View newFooter = createFooterView();
            storeListView.addFooterView(newFooter);
        }

        // Without an adapter (entry-panel mode) nothing on screen changes.
        if (adapter != null) {
            adapter.setStores(storesTemp);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows a progress dialog, asks LicensingConfigManager for the configuration and dismisses the
     * dialog in every branch before calling back. The callback gets a null error only when a model
     * arrives and the repository's first value is true; a missing model, a false result and
     * onError all report the same error text.
     */
    private void loadConfiguration(final Context context, final ConfigurationCallback callback) {
        ProgressDialogManager.getInstance().show(getSupportFragmentManager(),
                getString(R.string.updating_configuration_));
        new LicensingConfigManager(context).loadConfiguration(new LicensingConfigManager.ConfigurationListener() {
            @Override
            public void onSuccess(ConfigurationModel configurationModel) {
                ProgressDialogManager.getInstance().dismiss();
                if (configurationModel != null) {
                    // The repository result is unboxed, so it must hold a non-null
                    // Boolean. False is reported with the same error text as a missing model.
                    boolean result = ConfigurationRepository.ConfigurationManager
                            .getConfiguration(context, configurationModel).getFirst();
                    if (result) {
                        callback.onConfigurationLoaded(null, null);
                    } else {
                        String error = "failed to get configurationFile";
                        callback.onConfigurationLoaded(null, error);
                    }
                } else {
                    String error = "failed to get configurationFile";
                    callback.onConfigurationLoaded(null, error);
                }
            }

            @Override
            public void onError(String message) {
                ProgressDialogManager.getInstance().dismiss();
                Log.e("error", "failed to get configurationFile");
                // The service message is logged nowhere; the callback always receives the fixed
                // text.
                callback.onConfigurationLoaded(null, "failed to get configurationFile");
            }
        });
    }

    /**
     * Shows progress and asks SignInService for the authorized stores and codes. refreshStoreList
     * runs once right away so the rows reflect the current stores, and again when the answer
     * arrives.
     */
    private void syncAccessCodes() {
        final SignInService signInApi = new SignInService();

        ProgressDialogManager.getInstance().show(getSupportFragmentManager(),
                getString(R.string.updating_));

        signInApi.listOfAuthorizedStores(appContext, new VarargHandler() {

            // args[0] holds the access rights and args[1] any error. An error finishes this screen
            // with RESULT_CANCELED and the error as an extra, which the cast to Serializable
            // requires it to be; refreshStoreList still runs afterwards.
            private void handleAccessRightsResult(Object[] args) {
                ProgressDialogManager.getInstance().dismiss();

                SignInService.AccessRightsResult accessRights = (SignInService.AccessRightsResult) args[0];
                Object error = args[1];
                if (error != null) {
                    Intent intent = new Intent();
                    intent.putExtra("error", (Serializable) error);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }  else {
                    // Codes are kept only for partner-id sign-ins; for other sign-in types the
                    // lookup becomes null and rows and footer show the n/a text.
                    accessCodeLookup = (AppPreferences.getInstance(appContext).getUserSignInType() == AppPreferences.UserSignInType.SIUserSignInTypePartnerId) ? accessRights : null;
                }
                refreshStoreList();
            }

            @Override
            public void onResult(final Object... args) {
                // The answer may arrive off the main thread, and the handler touches dialogs,
                // views and the activity result, so it is moved onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleAccessRightsResult(args);
                    }
                });
            }
        });

        refreshStoreList();
    }

    /**
     * Looks up the store's code by full name in storeAccessCodes and shows it as a number.
     * Example: 4821 gives "4821"; 0 or no lookup gives the n/a string.
     */
    private String getAccessCodeText(Store2 store) {
        String accessCode = getString(R.string.n_a);

        if (accessCodeLookup != null) {
            int code = (int) accessCodeLookup.storeAccessCodes.get(store.fetchName());
            if (code != 0) {
                accessCode = String.valueOf(code);
            }
        }

        return accessCode;
    }

    /**
     * Same rule for the master code: a missing lookup or a code of 0 gives the n/a string.
     */
    private String getMasterAccessCodeText() {
        String accessCode = getString(R.string.n_a);

        if (accessCodeLookup != null) {
            int code = accessCodeLookup.accessCode;
            if (code != 0) {
                accessCode = String.valueOf(code);
            }
        }

        return accessCode;
    }

    /**
     * Inflates the footer and keeps it in footerView so refreshStoreList can remove it later. The
     * button text depends on the logged-in flag; clicks go to onResetAccessCodeRequested, which
     * picks the matching reset path.
     */
    private View createFooterView() {
        footerView = LayoutInflater.from(appContext).inflate(R.layout.store_footer_layout, null);

        Button resetAccessCode = footerView.findViewById(R.id.resetMasterAccessCode);
        if (BrandFlags.isUserLoggedIn()) {
            resetAccessCode.setText(getString(R.string.reset_master_location_code));
        } else {
            // The format string's placeholder receives the master code text, so the button shows
            // the current code or n/a.
            String text = String.format(getString(R.string.reset_master_access_code_s_),
                    getMasterAccessCodeText());
            resetAccessCode.setText(text);
        }
        resetAccessCode.setOnClickListener(this::onResetAccessCodeClick);
        return footerView;
    }

    /**
     * Reuses the section layout as the list header but hides its header row, so only the rest of
     * that layout appears above the stores.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(appContext).inflate(R.layout.dev_inventory_list_section, null);

        HeaderRow row = headerView.findViewById(R.id.header_row);
        row.setVisibility(View.GONE);

        return headerView;
    }

    /**
     * With a current store the screen simply finishes; without one the user must pick a store, so
     * a message is shown and the screen stays.
     */
    private void handleBackPress() {
        Store2 currentStore = StoreManager.getCurrentStore(this);

        if (currentStore != null) {
            openMainOrFinish(false);
        } else {
            DialogHelper.instance.showMessage(this,
                    getString(R.string.no_location_selected),
                    getString(R.string.you_must_select_a_location_));
        }
    }

    /**
     * Marks sync as no longer required, schedules the next sync, then navigates. The main screen
     * opens when the user is not signed on, the store changed or the same store was picked;
     * otherwise the screen finishes. Example: signed on, another store picked, storeChanged is
     * true and the main screen opens.
     */
    private void onSyncComplete() {
        UserSettings.HOLDER.get2(appContext).setSyncRequired(false);
        SyncAlarmScheduler.instance.scheduleSync(false);
        openMainOrFinish(!UserSettings.HOLDER.get2(this).isSignedOn() || storeChanged || sameStoreSelected);
        // The event is posted only when an EventBus instance exists.
        if (EventBus.Companion.getInstance() != null) {
            EventBus.Companion.getInstance().post(new SyncErrorEvent());
        }
    }


    private void onResetAccessCodeClick(View view) {
        onResetAccessCodeRequested();
    }


    /**
     * Callback of the sync started in didSelectStore. success and errorDescription are not read,
     * so swapStore runs whatever the sync result; null is returned where a Kotlin Unit is
     * expected.
     */
    private Unit onStoreSyncDone(Store2 store, String storeNumber,
                                 Boolean success, String errorDescription) {
        AppLogger.logScreenEvent("Sync callback", "StoreActivity", "");

        if (EventBus.Companion.getInstance() != null) {
            EventBus.Companion.getInstance().post(new SyncErrorEvent());
        }
        swapStore(store, storeNumber);
        return null;
    }

    private void onLogoClick(View view) {
        AppLogger.logScreenEvent("Clicked on logo", StoreActivity.class.getSimpleName(), "in initActionBar");
        signOutOrDismissView();
    }

    private void onLeftButtonClick(View view) {
        AppLogger.logScreenEvent("Clicked on left button", StoreActivity.class.getSimpleName(), "in initActionBar");
        signOutOrDismissView();
    }

    private void onExportClick(View view) {
        emailAccessCodes();
    }

    private void onSendEmailClick(View view) {
        emailAccessCodes();
    }

    private void onSignOutClick(View view) {
        logout();
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Callback of syncData. The success flag is not read; licensing info is fetched and
     * onSyncComplete runs on both its success and error paths.
     */
    private Unit onSyncDataResult(Boolean success, String errorDescription) {
        final LicensingConfigManager licensingManager = new LicensingConfigManager(appContext);

        licensingManager.fetchLicensingInfo(new LicensingConfigManager.LicensingListener() {
            @Override
            public void onSuccess(LicensingModuleWrapper licensingModuleWrapper){
                onSyncComplete();
            }

            @Override
            public void onError(String error) {
                onSyncComplete();
            }
        });

        AppLogger.logScreenEvent("Sync callback", "StoreActivity", "");
        return null;
    }

    /**
     * Proceed handler of the confirmation dialog (a Message in, false returned). It runs the
     * request on a named background thread and needs accessCodeLookup non-null, which
     * onResetAccessCodeRequested checks before offering the dialog. The current master code is
     * sent as a string.
     */
    private boolean resetMasterAccessCode(Message message) {
        ProgressDialogManager.getInstance().show(getSupportFragmentManager(), getString(R.string.updating_));

        new NamedThread("Reset Master Access Code") {
            @Override
            public void execute() {

                SignInService signInApi = new SignInService();
                signInApi.fetchMasterAccessCode(appContext, String.valueOf(accessCodeLookup.accessCode), new VarargHandler() {

                    // OK handler of the success dialog; re-running syncAccessCodes reloads the
                    // codes so the footer and rows show the new values.
                    private boolean returnToAccessCodes(Message message) {
                        syncAccessCodes();
                        return false;
                    }

                    // args[0] is the new master code and args[1] any error. A ServiceError shows
                    // its description, any other error its toString. A new code with no error
                    // updates the lookup and shows a success dialog; with both null, only the
                    // progress dialog is dismissed.
                    private void handleResetResult(Object[] args) {
                        ProgressDialogManager.getInstance().dismiss();
                        Integer accessCode = (Integer) args[0];
                        Object error = args[1];
                        if (error != null) {
                            if (error instanceof ServiceError) {
                                ServiceError se = (ServiceError) error;
                                DialogHelper.instance.showMessage(StoreActivity.this,
                                        getString(R.string.reset_master_access_code_error),
                                        getString(R.string.unable_to_reset_the_master_access_code_) + se.description);
                            } else {
                                DialogHelper.instance.showMessage(StoreActivity.this,
                                        getString(R.string.reset_master_access_code_error),
                                        getString(R.string.unable_to_reset_the_master_access_code_) + error.toString());
                            }
                        } else {
                            if (accessCode != null) {
                                // The result object is rebuilt with the new master code and the
                                // existing per-store code map.
                                accessCodeLookup = new SignInService.AccessRightsResult(accessCode, accessCodeLookup.storeAccessCodes);
                                DialogHelper.instance.showWithButtons(StoreActivity.this,
                                        getString(R.string.reset_master_access_code),
                                        getString(R.string.the_master_access_code_has_been_reset_),
                                        null, getString(R.string.ok), this::returnToAccessCodes);
                            }
                        }
                    }

                    @Override
                    public void onResult(final Object... args) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleResetResult(args);
                            }
                        });
                    }
                });
            }
        }.start();
        return false;
    }

    /**
     * Positive button of showResetLocationDialog; the dialog index is not used.
     */
    private void onResetLocationConfirmed(DialogInterface dialog, int which) {
        resetMasterLocationCode();
    }

    /**
     * Updates the login flags, signs out only if AppPreferences still reports a signed-in user,
     * then clears the default shared preferences. The signed-in check runs before the clear. The
     * launch screen starts with NEW_TASK and CLEAR_TASK, so this task's activities are removed.
     */
    private void logout() {
        AppPreferences.getInstance(this).setLoginApi(this, true);
        AppPreferences.getInstance(this).setRetardingSaved(this, false);

        if (AppPreferences.getInstance(this).isSignedIn()) {
            AppLogger.logScreenEvent("User clicked logout", StoreActivity.class.getSimpleName(), "in logout");
            SignInService signInApi = new SignInService();
            signInApi.signOut(this);
        }

        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();

        Intent startupActivity = new Intent(this, LaunchViewActivity.class);
        startupActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startupActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startupActivity);

        AppLogger.logScreenEvent("Logging out", StoreActivity.class.getSimpleName(), "in logout function");
    }


    /**
     * Clears the last sync date before starting the sync, shows progress and sends the result to
     * onSyncDataResult.
     */
    private void syncData() {
        UserSettings.HOLDER.get2(this).setLastSyncDate(null);

        ProgressDialogManager.getInstance().show(getSupportFragmentManager(), getString(R.string.syncing_data));

        OfflineDataManager.INSTANCE.sync(appContext, null, false, false,
                true, false, this::onSyncDataResult);
    }

    /**
     * Used when the logged-in flag is set; the outcome is reported in an info dialog.
     */
    private void resetMasterLocationCode() {
        storeSyncer.resetMasterAccessCode(new PortalDataManager.SyncCallback() {
            @Override
            public void onSuccess() {
                showMasterLocationCodeSuccess();
            }
            @Override
            public void onError(Integer errorCode) {
                showMasterLocationCodeFailure();
            }
        });
    }

    /**
     * With the logged-in flag the location code dialog is shown. Otherwise the confirmation
     * appears only when accessCodeLookup is known; with a null lookup the click does nothing.
     */
    private void onResetAccessCodeRequested() {
        if (BrandFlags.isUserLoggedIn()) {
            showResetLocationDialog();
        } else {

            if (accessCodeLookup != null) {
                String title = getString(R.string.reset_master_access_code);
                String message = getString(R.string.this_will_reset_the_master_access_code_for_this_account_proceed_);
                String cancel = getString(R.string.cancel);
                String proceed = getString(R.string.proceed);
                DialogHelper.instance.showWithButtons(this, title,
                        message, cancel, proceed, this::resetMasterAccessCode);
            }
        }
    }

    /**
     * Proceed goes to onResetLocationConfirmed; cancel only closes the dialog.
     */
    private void showResetLocationDialog() {
        String title = getString(R.string.reset_master_location_code);
        String message = getString(R.string.reset_master_confirmation);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.proceed, this::onResetLocationConfirmed)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Compares the new store with the current one by full name; no current store also counts as a
     * change. On a change the ConfigCache is cleared before the store becomes current, so values
     * from the previous store are not reused.
     */
    private void selectStore(final FragmentActivity a, Store2 store) {
        Store2 currentStore = StoreManager.getCurrentStore(this);
        storeChanged = (currentStore == null || !currentStore.fetchName().equals(store.fetchName()));

        if (storeChanged) {
            ConfigCache configCache = ConfigCache.getInstance();
            configCache.clear();
        }

        StoreManager.becomeCurrentStore(a, store, new VarargHandler() {
            @Override
            public void onResult(Object... args) {
                // The flag is set on every answer, before args[0] is checked.
                AppPreferences.getInstance(appContext).setUpdateConfigCompleted(Boolean.TRUE);
                a.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onStoreSelected(args);
                    }

                    private void onStoreSelected(Object[] args) {
                        // args[0] must be a non-null Boolean. False ends the flow here, with no
                        // navigation.
                        if ((Boolean)args[0]) {
                            String qnetToken = null;
                            // The stored token is set to null for the new store.
                            AppPreferences.getInstance(appContext).setQNetApiToken(qnetToken);
                            if (LicensingInfo.Companion.hasBridaBexModels()) {
                                // When licensing reports models, configuration must load before
                                // syncing; a failure signs the user out.
                                loadConfiguration(appContext, new ConfigurationCallback() {
                                    @Override
                                    public void onConfigurationLoaded(ConfigurationModel configurationModel, String errorMessage) {
                                        if (errorMessage == null) {
                                            // Checklist tables are cleared on a background thread;
                                            // the sync or completion below starts without waiting
                                            // for it.
                                            ChecklistHelper.INSTANCE.runInBackground(() -> {
                                                ChecklistDatabase checklistDatabase = ChecklistDatabase.Companion.getInstance(appContext);
                                                checklistDatabase.clearAllTables();
                                                return null;
                                            });

                                            // In this branch the same store skips the sync even
                                            // from sign-in; in the branch without configuration
                                            // the skip also needs fromSignIn false.
                                            if (sameStoreSelected) {
                                                onSyncComplete();
                                            } else {
                                                syncData();
                                            }
                                        } else {
                                            AppLogger.logScreenEvent("Select store has error message", StoreActivity.class.getSimpleName(),
                                                    "in " + "selectStore error: " + errorMessage);
                                            signOut();
                                        }
                                    }
                                });
                            } else {
                                ChecklistHelper.INSTANCE.runInBackground(() -> {
                                    ChecklistDatabase checklistDatabase = ChecklistDatabase.Companion.getInstance(appContext);
                                    checklistDatabase.clearAllTables();
                                    return null;
                                });

                                if (sameStoreSelected && !fromSignIn) {
                                    onSyncComplete();
                                } else {
                                    syncData();
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * A single OK button (set as the negative button) that only closes the dialog.
     */
    private void showInfoDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    private void showMasterLocationCodeFailure() {
        showInfoDialog(
                getString(R.string.master_location_code_failure_title),
                getString(R.string.master_location_code_failure));
    }

    /**
     * Long toast; used by the error branch of swapStore.
     */
    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Asks storeSyncer to change to storeNumber. On success the store is marked swapped and
     * applied. On error the progress dialog is dismissed: 200 applies the store without marking it
     * swapped, the listed codes each show their own toast, and any other code leaves the user on
     * the list with no message.
     */
    public void swapStore(Store2 store, String storeNumber) {
        Log.e("swap", "called");
        final Store2 store2 = store;
        storeSyncer.changeStore(storeNumber,
                new PortalDataManager.SyncCallback() {
                    @Override
                    public void onSuccess() {
                        LocationPrefs.INSTANCE.markStoreSwapped(appContext);
                        applySelectedStore(store2);
                        Log.e("swap", "called success");
                    }
                    @Override
                    public void onError(Integer errorCode) {
                        ProgressDialogManager.getInstance().dismiss();
                        Log.e("swap", errorCode.toString());
                        switch (errorCode) {
                            case 200:
                                applySelectedStore(store2);
                                break;
                            case 8001:
                                showToast(appContext,
                                        appContext.getString(R.string.access_code_has_no_locations));
                                break;
                            case 400:
                                showToast(appContext,
                                        appContext.getString(R.string.unable_to_connect_internet));
                                break;
                            case 216:
                                showToast(appContext,
                                        appContext.getString(R.string.device_not_active));
                                break;
                            case 423:
                                showToast(appContext,
                                        appContext.getString(R.string.invalid_location_number)
                                );
                                break;
                            case 1029:
                                showToast(appContext,
                                        appContext.getString(R.string.invalid_access_code));
                                break;
                            case 1028:
                                showToast(appContext,
                                        appContext.getString(R.string.tenant_do_not_allow));
                                break;

                            default: {
                                // Other codes are ignored
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Records the store's name and short name in the application and selects it by key using the
     * object as passed. An unmanaged store is then replaced by the StoreManager copy with the same
     * id, and that copy goes to selectStore.
     */
    public void applySelectedStore(Store2 store) {
        SubWayApplication.setStoreInfo(store.fetchName(), store.fetchShortName());
        SubWayApplication.selectStore(this, new StoreManager.StoreKey(store));

        if (!store.isManaged()) {
            store = StoreManager.getStoreById(store.fetchStoreId());
        }

        // Outside the sign-in flow the previous store's saved data and checklist preferences are
        // cleared before switching.
        if (!fromSignIn) {
            UserSettings.HOLDER.get2(this).clearStoreData();
            ChecklistPrefs.Companion.getInstance(this).reset();
        }
        selectStore(this, store);
    }


    /**
     * true starts the main activity with CLEAR_TASK and NEW_TASK and the "SIGN_IN_SYNC" extra,
     * then refreshes the menu and resets the session; false only finishes this screen.
     */
    protected void openMainOrFinish(boolean success) {
        if (success) {
            // Open main activity
            Intent mainActivity = new Intent(this, SubOpsMainActivity.class);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.putExtra("SIGN_IN_SYNC", true);
            startActivity(mainActivity);

            MainActivity.refreshMenu();
            MainActivity.resetSession();
        } else {
            finish();
        }
    }

    /** Called when a store is selected */
    public void didSelectStore(View view) {
        // The row's ViewHolder is the view's tag, set in getView.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The position comes from the label tag set in getView. It indexes the adapter's list,
        // which is the list the rows show.
        Integer pos = (Integer) viewHolder.label.getTag();
        // The store is taken from the adapter, so re-reading this list does not change which store
        // is chosen.
        this.stores = StoreManager.getAuthorizedStores();
        if (pos != null) {
            final Store2 store = (Store2) adapter.getItem(pos);

            // Reads as !flag || (shortNameMatch && signedOn). Example: flag set, display number
            // "12", tap on "15" takes the sync-and-swap path; a tap on "12" while signed on
            // applies it directly.
            if (!BrandFlags.isUserLoggedIn() || store.fetchShortName().equals(
                    app.prepping.StoreManager.getDisplayNumber(appContext)
                    ) && UserSettings.HOLDER.get2(appContext).isSignedOn()) {
                // Is this store currently already selected?
                if (BrandFlags.isUserLoggedIn()) {
                    // With the logged-in flag the comparison uses the current store's short name.
                    sameStoreSelected = store.fetchShortName().equals(
                            StoreManager.getCurrentStore(appContext).fetchShortName()
                    );
                } else {
                    // Without the flag the comparison uses the application's stored name. A null
                    // name leaves sameStoreSelected unchanged, and from sign-in it is always
                    // false.
                    String current = SubWayApplication.getStoreName();
                    if (current != null) {
                        sameStoreSelected = current.equals(store.fetchShortName()) && !fromSignIn;
                    }
                }

                applySelectedStore(store);
            } else {
                // swapStore's error branch dismisses this dialog.
                ProgressDialogManager.getInstance().show(getSupportFragmentManager(),
                        getString(R.string.syncing_data));

                String storeName = store.fetchShortName();
                // The short name is preferred; a null or empty one falls back to the full name.
                // Example: short name "" and name "0012" send "0012".
                String arg = (storeName == null) || storeName.isEmpty()
                        ? store.fetchName()
                        : storeName;
                final String finalArg = arg;
                OfflineDataManager.INSTANCE.sync(appContext, null, false, false, true, false,
                        (success, errorMessage) ->
                                onStoreSyncDone(store, finalArg, success, errorMessage));
            }
        }
    }

    /**
     * Gives the adapter the full list from StoreManager, not the deduplicated one refreshStoreList
     * builds.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Refresh list
        this.stores = StoreManager.getAuthorizedStores();
        if (adapter != null) {
            adapter.setStores(this.stores);
        }
    }

    /**
     * Called when the activity is first created. This is where you should do all of your normal
     * static set up: create views, bind data to lists, and so on. This method is passed a Bundle
     * object containing the activity's previous state, if that state was captured.
     * Always followed by onStart().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_layout);

        // The application context is stored first because the view builders and adapter callbacks
        // below read it.
        appContext = getApplicationContext();

        // Do not show virtual keyboard by default
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        storeTableView = findViewById(R.id.storeTableView);
        numberEntryPanel = findViewById(R.id.storeNumberEntryPanel);

        ImageView buttonSendEmail = (ImageView)findViewById(R.id.btnSendEmail);

        // Tints the email icon with the primary color only when the brand flag asks for tinted
        // icons.
        if(BrandFlags.INSTANCE.useTintedIcons()){
            buttonSendEmail.setColorFilter(new PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN)
            );
        }

        // Hide email button for log ins
        if (BrandFlags.isUserLoggedIn()) {
            buttonSendEmail.setVisibility(View.GONE);
        }
        buttonSendEmail.setOnClickListener(this::onSendEmailClick);

        storeListView = (ListView) findViewById(R.id.storeTableListView);

        // This initial lookup is replaced when the first onResume runs syncAccessCodes.
        this.accessCodeLookup = (SignInService.AccessRightsResult) getIntent()
                .getSerializableExtra("AccessCodeLookup");

        // Store details
        EditText editStoreId = (EditText) findViewById(R.id.editStoreId);
        // Prefilled with the current store's name; in entry-panel mode this text is overwritten
        // below.
        editStoreId.setText(StoreManager.getCurrentStoreName(appContext));

        isPartnerSignIn = AppPreferences.getInstance(appContext).getUserSignInType() == AppPreferences.UserSignInType.SIUserSignInTypePartnerId;


        posTerminals = Arrays.asList(StoreManager.getPosOptions(appContext));
        this.stores = StoreManager.getAuthorizedStores();

        fromSignIn = getIntent().getBooleanExtra("fromSignIn", false);
        // Outside sign-in the button reads Cancel and finishes; in sign-in it signs out through
        // logout when the flag allows it, and is hidden otherwise.
        if (!fromSignIn) {
            TextView button = (TextView) findViewById(R.id.btnSignOut);
            button.setText(getString(R.string.cancel));
            findViewById(R.id.btnSignOut).setOnClickListener(this::onCancelClick);
        } else {
            if (BrandFlags.isSubopsEnabled()) {
                TextView button = (TextView) findViewById(R.id.btnSignOut);
                button.setText(getString(R.string.sign_out));
                findViewById(R.id.btnSignOut).setOnClickListener(this::onSignOutClick);
            } else {
                findViewById(R.id.btnSignOut).setVisibility(View.GONE);
            }
        }

        // List mode needs a signed-in user and at least one authorized store; addLogoView checks
        // the same condition.
        if (AppPreferences.getInstance(appContext).isSignedIn() && stores.size() > 0) {
            numberEntryPanel.setVisibility(View.GONE);
            storeTableView.setVisibility(View.VISIBLE);


            // Header and footer are added before setAdapter, the order older ListView versions
            // require.
            storeListView.addHeaderView(createHeaderView());

            if (isPartnerSignIn) {
                storeListView.addFooterView(createFooterView());
            }

            // The adapter starts with the full list; the deduplicated one replaces it when
            // syncAccessCodes runs on resume.
            adapter = new StoreAdapter(this, stores);
            storeListView.setAdapter(adapter);

        } else {
            numberEntryPanel.setVisibility(View.VISIBLE);
            storeTableView.setVisibility(View.GONE);

            // Entry panel: the field shows the current store's short name, else its full name,
            // else the stored number when there is no current store.
            Store2 currentStore = StoreManager.getCurrentStore(this);

            // Prefill active store information as placeholder
            if (currentStore != null) {
                String storeStrippedNumber = currentStore.fetchShortName();
                if ((storeStrippedNumber == null) || storeStrippedNumber.isEmpty()) {
                    storeStrippedNumber = currentStore.fetchName();
                }

                editStoreId.setText(storeStrippedNumber);
            } else {
                editStoreId.setText(app.prepping.StoreManager.getStoredNumber(appContext));
            }
        }

        RelativeLayout parentView = (RelativeLayout) findViewById(R.id.parentView);
        // Runs last because addLogoView reads stores, fromSignIn, isPartnerSignIn and the panel
        // views set above.
        this.addLogoView(appContext, parentView);

        // Force access code resync when this activity resumes
        refreshOnResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(foreignKeyReceiver);
    }


    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The export file from the last emailAccessCodes is deleted once the user returns.
        if (accessCodesFile != null) {
            Utilities.getInstance().deleteFiles(new String[]{accessCodesFile});
            accessCodesFile = null;
        }

        // The flag is cleared afterwards, so ordinary resumes do not query the codes again.
        if (refreshOnResume) {
            syncAccessCodes();
        }
        refreshOnResume = false;

        IntentFilter filter = new IntentFilter("com.bridabex.goops.FOREIGN_KEY_INTENT_FILTER");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(foreignKeyReceiver, filter);
    }


    /**
     * Sets up the logo bar and, when the store list is shown, its buttons.
     *
     * @param parentView The parent view to add the logo to
     */
    @Override
    public void addLogoView(final Context context, RelativeLayout parentView) {
        super.addLogoView(context, parentView);
        getLogoView().setLogoAction(this::onLogoClick);

        // Logo buttons appear only in list mode. The left button reads Sign Out or Cancel under
        // the same rule signOutOrDismissView uses for its choice.
        if (AppPreferences.getInstance(appContext).isSignedIn() && stores.size() > 0) {
            numberEntryPanel.setVisibility(View.GONE);
            storeTableView.setVisibility(View.VISIBLE);

            Store2 currentStore = StoreManager.getCurrentStore(this);

            String buttonTitle = (fromSignIn || (currentStore == null))
                    ? getString(R.string.sign_out)
                    : getString(R.string.cancel);
            getLogoView().showLeftButton(buttonTitle, this::onLeftButtonClick);

            // Export is offered to partner sign-ins, but the logged-in flag hides it again below.
            if (isPartnerSignIn) {
                getLogoView().showRightImageButton(R.drawable.icon_export, this::onExportClick);
            }

            if (BrandFlags.isUserLoggedIn()) {
                getLogoView().hideRightImageButton();
            }
        }
    }

    /**
     * Builds an HTML table with one row per store in this.stores (full, not deduplicated), showing
     * the short or full name and the access code text. The page is written to a cache file, kept
     * in accessCodesFile so onResume can delete it, and passed to EmailSender with the same text
     * as subject and title.
     */
    public void emailAccessCodes() {
        MessageBuilder buffer = new MessageBuilder();

        buffer.append(HtmlReportBuilder.INSTANCE.buildStyleBlock(this) + HtmlReportBuilder.INSTANCE.openTable());

        buffer.append(HtmlReportBuilder.INSTANCE.openHeader());

        // Table header
        buffer.append("<tr>");
        buffer.append(HtmlReportBuilder.INSTANCE.buildThCell(getString(R.string.location_)));
        buffer.append(HtmlReportBuilder.INSTANCE.buildThCell(getString(R.string.access_code)));
        buffer.append("</tr>");

        // Table rows
        for (Store2 store: this.stores) {
            buffer.append("<tr>");

            String storeStrippedNumber = store.fetchShortName();
            if ((storeStrippedNumber == null) || storeStrippedNumber.isEmpty()) {
                storeStrippedNumber = store.fetchName();
            }

            buffer.append(HtmlReportBuilder.INSTANCE.buildStyledTd(storeStrippedNumber, "text-align: center"));
            // The code comes from getAccessCodeText, so stores without a known code show the n/a
            // string.
            buffer.append(HtmlReportBuilder.INSTANCE.buildStyledTd(String.format("%s", getAccessCodeText(store)),
                    "text-align: center"));

            buffer.append("</tr>");
        }

        buffer.append(HtmlReportBuilder.INSTANCE.closeHtml());

        buffer.append(HtmlReportBuilder.INSTANCE.closeTable());

        accessCodesFile = FileUtils.writeCacheFile(getApplicationContext(), buffer.toString(), "access_codes.html");

        String subject = getString(R.string.your_s_access_codes, getString(R.string.app_name));

        EmailSender.Companion.sendEmail(this,
                subject,
                subject,
                getString(R.string.your_s_access_codes, getString(R.string.app_name)),
                true,
                null,
                accessCodesFile
        );
    }

    /**
     * Holds a row's views and is stored as the row view's tag; didSelectStore reads it back and
     * takes the position from the label's tag.
     */
    private static class ViewHolder {
        public TextView label;
        public TextView detailLabel;
        public ImageView checkmark;
        public ImageView imageView;
        public ImageView infoIcon;
        public RelativeLayout infoLayout;
    }

    /**
     * List adapter over Store2. setStores swaps the list without notifying, so callers call
     * notifyDataSetChanged themselves.
     */
    private class StoreAdapter extends BaseAdapter {
        private List<Store2> stores;
        private final LayoutInflater inflater;

        public StoreAdapter(Activity context, List<Store2> list) {
            this.stores = list;
            inflater = LayoutInflater.from(context);
        }


        public void setStores(List<Store2> list) {
            this.stores = list;
        }

        @Override
        public int getCount() {
            return stores.size();
        }

        @Override
        public Object getItem(int position) {
            return stores.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.store_list_item, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.label = (TextView) convertView.findViewById(R.id.textLabel);
                viewHolder.detailLabel = (TextView) convertView.findViewById(R.id.detailTextLabel);
                viewHolder.checkmark = (ImageView) convertView.findViewById(R.id.checkmark);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.layout_infoIcon);
                viewHolder.infoIcon = (ImageView) convertView.findViewById(R.id.infoIcon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // setMargins takes pixels, so the logged-in rows get 8 px above and below the label.
            int margin = (BrandFlags.isUserLoggedIn()) ? 8 : 0;

            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams)viewHolder.label.getLayoutParams();
            mlp.setMargins(0, margin, 0, margin);
            viewHolder.label.requestLayout();


            final Store2 store = stores.get(position);

            boolean isEnabled = store.checkEnabled();

            String locationText = getString(R.string.location) + " ";

            String text = store.fetchShortName();
            if ((text == null) || text.isEmpty()) {
                text = store.fetchName();
            }

            // Without the flag the label gets a lock or unlock emoji from checkEnabled; with it,
            // only the store number is bold. Example: for locationText "Location " (9 chars) and
            // "12", the span covers 9 to 11.
            if (!BrandFlags.isUserLoggedIn()) {
                text = locationText + text + " " +
                        ((isEnabled) ? " " + HtmlReportBuilder.INSTANCE.unlockEmoji() :
                                " " + HtmlReportBuilder.INSTANCE.lockEmoji());
                viewHolder.label.setText(text);
            } else {
                SpannableString sText = new SpannableString(locationText + text);
                sText.setSpan(new StyleSpan(Typeface.BOLD),
                        locationText.length(), locationText.length() + text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.label.setText(sText);
            }

            // The region is matched against the POS labels; without a match the raw region is
            // shown.
            StoreManager.PosOption posOption = StoreManager.PosOption.findByLabel(posTerminals, store.fetchRegion());

            String detailText = "";

            // Partner sign-ins get the access code first, then the POS text is appended.
            if (isPartnerSignIn) {
                detailText = String.format(getString(R.string.access_code_s_), getAccessCodeText(store));
            }

            detailText += String.format(getString(R.string.pos_s_dc_),
                    ((posOption != null) ? posOption.value : store.fetchRegion()));

            Store2 currentStore =
                    StoreManager.getCurrentStore(appContext);

            viewHolder.infoIcon.setColorFilter(ContextCompat.getColor(appContext, R.color.colorPrimary));

            // Opens the details screen with the full name, short name and code text, and sets
            // refreshOnResume so codes are synced again on return.
            viewHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String storeStrippedNumber = store.fetchShortName();
                    if ((storeStrippedNumber == null) || storeStrippedNumber.isEmpty()) {
                        storeStrippedNumber = store.fetchName();
                    }

                    Intent myIntent = new Intent(appContext, StoreDetailsActivity.class);
                    myIntent.putExtra("storeNumber", store.fetchName());
                    myIntent.putExtra("storeNumberStripped", storeStrippedNumber);
                    myIntent.putExtra("accessCode", getAccessCodeText(store));
                    refreshOnResume = true;
                    startActivity(myIntent);
                }
            });

            // Must be set on every bind, since didSelectStore reads the position from this tag and
            // views are reused.
            viewHolder.label.setTag(position);

            viewHolder.checkmark.setColorFilter(new PorterDuffColorFilter(
                    ContextCompat.getColor(appContext, R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN));

            String savedStoreNumber = null;

            // A store with errors (only without the flag) shows a checkmark only if it is current
            // by id, a warning icon, and a red n/a tag added as HTML.
            if (!BrandFlags.isUserLoggedIn() && StoreManager.hasErrors(store)) {
                boolean isCurrentStore = (currentStore != null) && (store.fetchStoreId() == currentStore.fetchStoreId());
                if (isCurrentStore) {
                    viewHolder.checkmark.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkmark.setVisibility(View.GONE);
                }

                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.imageView.setBackgroundResource(R.drawable.warning);
                detailText += String.format("<font color=\"#ff0000\">(%s)&nbsp;</font>",
                        getString(R.string.n_a));
            } else {
                if (BrandFlags.isUserLoggedIn()) {
                    viewHolder.detailLabel.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.INVISIBLE);

                    // From sign-in the checkmark follows the stored number instead of the current
                    // store.
                    if (fromSignIn) {
                        savedStoreNumber = app.prepping.StoreManager.getStoredNumber(appContext);
                    }
                    boolean isCurrentStore = (currentStore != null) &&
                            (store.fetchName() != null) && (currentStore.fetchName() != null) &&
                            (store.fetchStoreId() == currentStore.fetchStoreId());
                    // Reads as (current && !fromSignIn) || (saved matches short name);
                    // savedStoreNumber is non-null only from sign-in.
                    if ((isCurrentStore && !fromSignIn) || (savedStoreNumber != null) && savedStoreNumber.equals(store.fetchShortName())) {
                        viewHolder.checkmark.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.checkmark.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Other rows show details and clear the icon background left by a reused
                    // warning row.
                    viewHolder.detailLabel.setVisibility(View.VISIBLE);
                    viewHolder.imageView.setVisibility(View.GONE);
                    viewHolder.imageView.setBackgroundResource(0);
                }
            }

            // Add email address
            String email = store.fetchEmail();
            text = detailText + email;

            String notes = " (" + store.fetchNotesText() + ")";
            text += notes;
            // The detail text is parsed as HTML, so the red font tag above renders in color and
            // the email and notes follow it.
            Spanned span = Html.fromHtml(text);
            viewHolder.detailLabel.setText(span);

            return convertView;
        }
    }
}
