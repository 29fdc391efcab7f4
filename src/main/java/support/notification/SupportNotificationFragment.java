/*
 * Runs a support-request screen that collects contact details and a message, bundles logs, crash
 * reports and optionally databases into one zip, and mails it through SupportMailer. Pressing send
 * validates the name and subject, saves contact details to AppPreferences, builds a message in
 * collectAndSend and passes it to Utilities.runCheck, whose callback starts LogExportTask. The
 * task fills the archive in the external cache directory off the main thread and then calls
 * submitReport, whose result handler reports the outcome and deletes the cache directory. The view
 * fields are set in onCreateView, and the activity field is valid only between onAttach and
 * onDetach.
 */
package support.notification;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.accounts.StoreManager;
import app.backup.LogFileManager;
import app.crash.CrashReporter;
import app.database.RealmManager;
import app.model.Store2;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.AppPreferences;
import app.util2.DialogHelper;
import app.util2.FileZipper;
import app.util2.JsonHelper;
import app.util2.ProgressDialogManager;
import app.util4.DateTextExtensionsKt;
import app.util2.Utilities;
import menu.MainMenuFragment;

import com.bridabex.goops.database.AppDatabase;
import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.goops.subventory.services.SupportMailer;
import com.bridabex.goops.subventory.services.TwoArgHandler;
import com.bridabex.inventory.persistence.database.InventoryDatabase;
import com.bridabex.subops.R;

import kotlin.Unit;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupportNotificationFragment extends MainMenuFragment{

    public String tag = "SupportNotificationFragment";
    /**
     * Host activity, set in onAttach and nulled in onDetach; dialogs, keyboard handling, the
     * background task and the send callback all read it, so they need the fragment to be attached.
     */
    androidx.fragment.app.FragmentActivity activity;
    EditText fromField;
    EditText phoneField;
    EditText emailField;
    EditText subjectField;
    EditText messageField;
    TextView cancelButton;
    TextView sendButton;
    TextView titleView;
    /**
     * Read by LogExportTask on its background thread to decide whether the two database files go
     * into the archive.
     */
    SwitchCompat includeDatabaseSwitch;
    /**
     * Subdirectory of the external cache directory where all archives are built; deleteCacheFile
     * removes it after each send attempt.
     */
    private String cacheDirName = "supportNotificationCache";
    private LinearLayout parentLayout;

    public static SupportNotificationFragment newInstance() {
        SupportNotificationFragment fragment = new SupportNotificationFragment();
        return fragment;
    }

    /**
     * Deletes the whole archive directory, including every zip built for the last report. It uses
     * the application context instead of the activity field, and it swallows an IOException, so a
     * failed cleanup is silent and the next export simply reuses the leftover directory.
     */
    private void deleteCacheFile(){
        File dir = new File(SubWayApplication.getAppContext().getExternalCacheDir(), cacheDirName);
        if(dir.exists()) {
            try {
                org.apache.commons.io.FileUtils.deleteDirectory(dir);
            } catch (IOException e) {}//Unable to delete
        }
    }

    /**
     * Needs an attached activity for the system service; the view only supplies the window token.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Written as a Kotlin-style callback that returns Unit (null here) so it fits the runCheck
     * lambda; the Boolean argument is not read, and the export starts for either value.
     */
    private Unit startLogExport(SupportMailer.Message2 email, Boolean aBoolean) {
        new LogExportTask(email).execute(new Void[0]);
        return null;
    }

    /**
     * Falls back to "NoStoreNumber" when there is no current store or its name is null, so the
     * result can always be used in a file name.
     */
    private String getStoreNumber(){
        Store2 s = StoreManager.getCurrentStore(getContext());
        String storeNumber = s !=null ? s.fetchName() : null;
        return storeNumber == null ? "NoStoreNumber" : storeNumber;
    }

    /**
     * Builds the support archive in three steps. onPreExecute shows a progress dialog,
     * doInBackground fills the zip and attaches it to the request, and onPostExecute dismisses the
     * dialog and submits the report. As an inner class, it reads the fragment's activity and
     * switch fields.
     */
    class LogExportTask extends AsyncTask<Void,Void,Void>{

        SupportMailer service;
        SupportMailer.Message2 request;

        public LogExportTask(SupportMailer.Message2 email){
            this.request = email;
            this.service = new SupportMailer();
        }

        /**
         * The annotation silences the lint thread check, which reading the switch view inside this
         * background method would otherwise trigger.
         */
        @SuppressLint("WrongThread")
        @Override
        protected Void doInBackground(Void... voids) {

            // The current time serves as an id, so the same value opens the Realm here and closes
            // it in the finally block.
            long processId = System.currentTimeMillis();
            try {
                RealmManager.getInstance().openRealm(processId);
                net.lingala.zip4j.ZipFile zipFile = null;
                net.lingala.zip4j.model.ZipParameters parameters = null;
                try {

                    // mkdir creates only this last level, so the external cache directory itself
                    // must already exist.
                    File dir = new File(activity.getExternalCacheDir(), cacheDirName);
                    if (!dir.exists())
                        dir.mkdir();

                    // The name joins a prefix built from "subops", the store number and a
                    // formatted current timestamp; for store 1234 it takes the form
                    // <prefix>Android_1234_<timestamp>.zip.
                    String zipFileName = String.format(DateTextExtensionsKt.capitalizeFirst("subops")+"Android_%s_%s.zip", getStoreNumber(), LogFileManager.formatTimestamp(new Date()));
                    // Constructing a zip4j ZipFile writes nothing; the archive appears on disk
                    // only when addFiles runs.
                    zipFile = new net.lingala.zip4j.ZipFile(dir.getAbsolutePath() + "/" + zipFileName);

                    parameters = new net.lingala.zip4j.model.ZipParameters();
                    parameters.setCompressionMethod(net.lingala.zip4j.model.enums.CompressionMethod.DEFLATE);
                    parameters.setCompressionLevel(net.lingala.zip4j.model.enums.CompressionLevel.NORMAL);

                    // The request points at the archive before it is filled, so if adding files
                    // fails it still names this path.
                    request.file = zipFile.getFile();
                    request.fileName = zipFileName;

                    ArrayList<File> filesToZip = new ArrayList<>();

                    // A database is included only when its path is known and the file exists.
                    // Calling getWritableDatabase opens the database, if needed, just to learn its
                    // path.
                    if(includeDatabaseSwitch.isChecked()){
                        String dbFileLocation = AppDatabase.Companion.getAppDatabase(SubWayApplication.getAppContext()).getOpenHelper().getWritableDatabase().getPath();
                        if (dbFileLocation != null) {
                            File dbFile = new File(dbFileLocation);
                            if (dbFile.exists())
                                filesToZip.add(dbFile);
                        }
                        //Inventory database
                        String inventoryDbFileLocation = InventoryDatabase.Companion.getDatabase(SubWayApplication.getAppContext()).getOpenHelper().getWritableDatabase().getPath();
                        if (inventoryDbFileLocation != null) {
                            File dbFile = new File(inventoryDbFileLocation);
                            if (dbFile.exists())
                                filesToZip.add(dbFile);
                        }
                    }

                    // Log files go into their own inner zip inside dir, which is then nested in
                    // the outer archive; null means there were no logs to add.
                    String zipFileLocation = createLogZip(dir);

                    if (zipFileLocation != null) {
                        filesToZip.add(new File(zipFileLocation));
                    }

                    // Crash reports are archived the same way, and a null location leaves them
                    // out.
                    String crashZipLocation = CrashReporter.INSTANCE.createCrashArchive(dir);

                    if (crashZipLocation != null) {
                        filesToZip.add(new File(crashZipLocation));
                    }

                    // If net.lingala.zip4j.exception.ZipException is thrown, it is caught below and onPostExecute still submits the
                    // request.
                    zipFile.addFiles(filesToZip, parameters);

                } catch (net.lingala.zip4j.exception.ZipException e) {

                }
            } finally {
                // Runs even if an unchecked exception escapes, so the Realm opened above is closed
                // with the same id.
                RealmManager.getInstance().closeRealm(processId);
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; the dialog stays up until
            // onPostExecute dismisses it.
            ProgressDialogManager.getInstance().show(getFragmentManager(), getString(R.string.compressing_files_));
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ProgressDialogManager.getInstance().dismiss();

            // Submits whatever the request holds, whether or not the archive was fully built;
            // submitReport shows its own progress dialog.
            submitReport(service,request);
        }
    }

    /**
     * Zips the log paths listed by SupportMailer through FileZipper into
     * LogFiles_<store>_<timestamp>.zip inside dir and returns its absolute path. With no log
     * entries it returns null and creates no file.
     */
    private String createLogZip(File dir){

        SupportMailer mailer = new SupportMailer();

        List<String> fileEntries = mailer.listLogs(activity);

        if (fileEntries.size() == 0) {
            return null;
        }else{
            String zipFileName = String.format("LogFiles_%s_%s.zip", getStoreNumber(), LogFileManager.formatTimestamp(new Date()));
            File zipFile = new File(dir, zipFileName);
            // Sized to the list, so toArray fills this array instead of allocating a new one.
            String[] filesToZip = new String[fileEntries.size()];

            new FileZipper(fileEntries.toArray(filesToZip), zipFile.getAbsolutePath()).zip();

            return zipFile.getAbsolutePath();
        }
    }

    public void setupButtons(final Context context, LinearLayout keyboard){
        // Cancel leaves at once when subject and message are both empty, and otherwise asks for
        // confirmation before leaving.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Subject and message are checked untrimmed here, so text made only of spaces
                // counts as content and brings up the confirmation dialog.
                if ((TextUtils.isEmpty(subjectField.getText().toString())) && (TextUtils.isEmpty(messageField.getText().toString()))) {
                    activity.onBackPressed();
                } else {
                    DialogHelper.INSTANCE.showDialog(activity, getString(R.string.delete_support_notification), getString(R.string.are_you_sure_you_wish_to_delete_the_support_notification_), getString(R.string.cancel), getString(R.string.delete_action), null, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Leaving happens only inside this callback, through the activity's
                            // back handling.
                            activity.onBackPressed();
                            return false;
                        }
                    });
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeyboard(fromField);

                // Checks run in order, name first and then subject. The name, and the email if
                // given, are saved to preferences as soon as the name is present, even when the
                // subject check then fails and nothing is sent.
                if (TextUtils.isEmpty(fromField.getText().toString().trim())) {
                    DialogHelper.INSTANCE.showMessage(activity, "", getString(R.string.please_provide_a_contact_name_));
                    fromField.requestFocus();
                } else {
                    AppPreferences pref = AppPreferences.getInstance(getContext());
                    pref.setUserName(activity, fromField.getText().toString().trim());

                    if (!TextUtils.isEmpty(emailField.getText().toString().trim())) {
                        AppPreferences preferences = AppPreferences.getInstance(getContext());
                        preferences.setUserEmail(activity, emailField.getText().toString().trim());
                    }

                    if (TextUtils.isEmpty(subjectField.getText().toString().trim())) {
                        DialogHelper.INSTANCE.showMessage(activity, "",  getContext().getString(R.string.please_provide_a_subject_));
                        subjectField.requestFocus();
                    } else {
                        // The phone number is saved only after both checks pass, unlike the name
                        // and the email.
                        if (!TextUtils.isEmpty(phoneField.getText().toString().trim())) {
                            AppPreferences perf = AppPreferences.getInstance(getContext());
                            perf.setUserPhone(activity,  phoneField.getText().toString().trim());
                        }

                        collectAndSend();
                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog and sends the request. The handler treats a null second argument as
     * a delivered request and casts a non-null one to ApiException2.
     */
    void submitReport(SupportMailer service, SupportMailer.Message2 request) {

        ProgressDialogManager.getInstance().show(getFragmentManager(), getString(R.string.sending_support_notification_));

        service.sendMessage(activity, request, new TwoArgHandler() {
            @Override
            public void onResult(Object response, Object missingArgument) {
                ProgressDialogManager.getInstance().dismiss();
                if (missingArgument == null) {//Success
                    // Even after delivery, the report counts as sent only when the JSON status is
                    // 0, and a missing status defaults to -1, which is an error. For example,
                    // {"status":2,"statusMessage":"x"} logs "Error: x 2" and shows the failure
                    // dialog.
                    JSONObject reportResponse = JsonHelper.parseObject((String) response);
                    int status = reportResponse.optInt("status", -1);
                    String statusMessage = reportResponse.optString("statusMessage");

                    if (status == 0) {
                        Toast.makeText(getContext(), getString(R.string.logs_sent_successfully), Toast.LENGTH_LONG).show();
                        // Dismissal comes first in this handler, so the progress dialog is already
                        // gone before the screen is popped.
                        activity.onBackPressed();//Go back when notification is sent
                    } else {
                        // The user sees only the localized message; the status details go to the
                        // screen-event log.
                        String errorMessage = getString(R.string.the_support_notification_could_not_be_sent_please_try_again_later_error_s_d_);
                        String errorString = "Error: " + statusMessage + " " + status;
                        AppLogger.logScreenEvent("Error While Sending Logs", SupportNotificationFragment.class.getSimpleName(), errorMessage + " " + errorString);
                        DialogHelper.INSTANCE.showMessage(activity, getString(R.string.report_not_submitted), errorMessage);
                    }
                } else {//Error
                    // A non-null second argument is taken to be an ApiException2; any other type
                    // makes this cast throw.
                    ApiException2 e = (ApiException2) missingArgument;
                    String errorMessage = getString(R.string.the_support_notification_could_not_be_sent_please_try_again_later_error_s_d_);
                    String errorString = "Error: " + e.description + " " + e.code;
                    AppLogger.logScreenEvent("Error While Sending Logs", SupportNotificationFragment.class.getSimpleName(), errorMessage + " " + errorString);
                    DialogHelper.INSTANCE.showMessage(activity, getString(R.string.support_notification_error), errorMessage);
                }

                // Runs after every outcome, so the archive is gone before a retry; pressing send
                // again rebuilds it from scratch.
                deleteCacheFile();

            }
        });
    }

    /**
     * Reads the trimmed fields, builds the support message and passes it to Utilities.runCheck,
     * whose callback starts the log export with that message.
     */
    void collectAndSend() {
        String fromName = fromField.getText().toString().trim();
        String fromNumber = phoneField.getText().toString().trim();
        String fromEmail = emailField.getText().toString().trim();
        String subject = subjectField.getText().toString().trim();
        String message = messageField.getText().toString().trim();
        // An empty message, or one made only of spaces, is sent as "(none)".
        message = message.length() == 0 ?"(none)":message;
        SupportMailer.Message2 email = new SupportMailer().createSupportMessage(activity,fromName,fromNumber,fromEmail,subject, message);

        // The lambda captures email, so the archive is attached to the message built here.
        Utilities.runCheck(SubWayApplication.getAppContext(), (success) -> startLogExport(email, success));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity; any other host makes attaching
        // throw ClassCastException.
        this.activity = (androidx.fragment.app.FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so a running LogExportTask and its
        // result handler still refer to it; onAttach then supplies the new activity.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout parameters from the container are applied to the
        // root view.
        View view = inflater.inflate(R.layout.support_notification_fragment, null);
        fromField = (EditText) view.findViewById(R.id.textFrom);
        phoneField = (EditText) view.findViewById(R.id.textPhone);
        emailField = (EditText) view.findViewById(R.id.textEmail);
        subjectField = (EditText) view.findViewById(R.id.textSubject);
        messageField = (EditText) view.findViewById(R.id.textMessage);
        titleView = (TextView) view.findViewById(R.id.textViewTitle);
        includeDatabaseSwitch = (SwitchCompat) view.findViewById(R.id.includeDatabaseSwitch);
        // After the first run the title is a fixed label. Before it, the title shows the store
        // number from app.prepping.StoreManager and is hidden when that value is null or empty.
        if (SubWayApplication.firstRunDone) {
            titleView.setText(getString(R.string.send_logs_to_support));
        } else {
            String storeNumber = app.prepping.StoreManager.INSTANCE.getStoreNumber(getContext());
            titleView.setText(storeNumber);

            if (storeNumber == null || storeNumber.isEmpty()) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }
        String deviceName = null;
        try {
            // The device name from global settings becomes the default contact name, and the saved
            // user name is used only if this lookup throws. A null result without an exception
            // leaves the field empty.
            deviceName = android.provider.Settings.Global.getString(getActivity().getContentResolver(), Settings.Global.DEVICE_NAME);
        } catch (Exception e) {
            deviceName = AppPreferences.getInstance(getContext()).getUserName();
        }

        fromField.setText(deviceName);

        phoneField.setText(AppPreferences.getInstance(getContext()).getUserPhone());
        emailField.setText(AppPreferences.getInstance(getContext()).getUserEmail());
        // The buttons must be found before setupButtons runs, because it sets listeners on these
        // fields.
        cancelButton = (TextView) view.findViewById(R.id.cancelButton);
        sendButton = (TextView) view.findViewById(R.id.sendLogsButton);
        parentLayout = (LinearLayout) view.findViewById(R.id.parentView);
        setupButtons(activity, parentLayout);
        // Touches on the background layout hide the keyboard and are consumed by returning true.
        parentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utilities.hideKeyboard(getActivity());
                return true;
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulled so the detached host is not kept; anything that reads activity after this point
        // gets null.
        activity = null;
    }
}
