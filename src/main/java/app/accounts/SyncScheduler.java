/*
 * Sends queued support messages stored as Tag records. Each record holds the message JSON in its
 * title and an optional attachment path in its label. runPendingJobs takes the first record, sends
 * it through SupportMailer and calls deleteJob on it, then re-counts the records until none are
 * left or a retryable failure stops the run. A failure with code -1 sets an alarm for ten minutes
 * later, aimed at ServiceStarterReceiver, and sets syncAborted so the loop stops. scheduleAlarm
 * and cancelAlarm build the same PendingIntent, so a cancel matches the alarm that was set.
 */
package app.accounts;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.database.RealmService;
import app.model.Tag;
import app.util2.ApiException2;

import com.bridabex.goops.subventory.services.ServiceStarterReceiver;
import com.bridabex.goops.subventory.services.SupportMailer;
import com.bridabex.goops.subventory.services.TwoArgHandler;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncScheduler {

    /**
     * This flag is static; each call to runPendingJobs clears it, and a retryable failure sets it
     * so no further job is sent until the retry.
     */
    static boolean syncAborted = false;

    /**
     * Called only after countJobs has reported at least one record.
     */
    private Tag getOldestJob() {
        RealmResults<Tag> tagQuery = RealmService.getInstance().findAll(Tag.class);
        tagQuery.sort("id", Sort.ASCENDING);
        return tagQuery.first();
    }

    public static void runPendingJobs(final Context context) {

        syncAborted = false;
        final SyncScheduler scheduler = new SyncScheduler();
        SupportMailer mailer = new SupportMailer();
        long numJobsRemaining = scheduler.countJobs();
        while (numJobsRemaining > 0 && !syncAborted) {
            final Tag job = scheduler.getOldestJob();

            // Without a job there is nothing to retry, so any pending alarm is cancelled.
            if (job == null) {
                cancelAlarm(context);
                return;
            }

            SupportMailer.Message2 message = null;
            try {
                JSONObject object = new JSONObject(job.getTitle());
                message = mailer.fromJson(context, object);
                // An empty label means the message has no attachment.
                if (!TextUtils.isEmpty(job.getLabel())) {
                    File file = new File(job.getLabel());
                    message.file = file;
                }
                final SupportMailer.Message2 savedMessage = message;
                // The local reference is cleared once the message is handed off, so the JSON catch
                // block below does not delete a file that belongs to a message already sent.
                message = null;
                mailer.sendMessageAsync(context, savedMessage, new TwoArgHandler() {
                    @Override
                    public void handle(Object errno, Object error) {
                        if (error == null) {
                            scheduler.deleteJob(job.getCode());
                            if (savedMessage.file != null) savedMessage.file.delete();
                        }
                        else {
                            ApiException2 exception = (ApiException2) error;
                            // Code -1 is the only retryable failure. Any other error calls
                            // deleteJob on the job and deletes its attachment.
                            if (exception.code == -1) {
                                scheduleAlarm(context, 10 * 60 * 1000);  // Try again in 10 minutes
                                syncAborted = true;
                            }
                            else {
                                scheduler.deleteJob(job.getCode());
                                if (savedMessage.file != null) savedMessage.file.delete();
                            }
                        }
                    }
                });
            } catch (JSONException e) {
                // A title that is not valid JSON can never be sent, so deleteJob is called on the
                // job.
                scheduler.deleteJob(job.getCode());
                if (message != null && message.file != null) {
                    message.file.delete();
                }
            }

            if (syncAborted) break;
            numJobsRemaining = scheduler.countJobs();
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public static void scheduleAlarm(Context context, int milliSeconds) {
        // Any earlier alarm is cancelled first, so only one retry is pending at a time.
        cancelAlarm(context);

        Intent intent = new Intent(context, ServiceStarterReceiver.class);
        PendingIntent pIntent;
        // FLAG_IMMUTABLE exists from API 23; older versions get only FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        // The trigger time is the current time plus the given delay. For example, 600000 ms
        // schedules the alarm ten minutes from now.
        cal.add(Calendar.MILLISECOND, milliSeconds);
        // RTC_WAKEUP takes the trigger as the wall-clock time from Calendar.
        alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pIntent);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, ServiceStarterReceiver.class);
        PendingIntent sender;
        // The intent, request code 0 and flags match scheduleAlarm, so AlarmManager.cancel finds
        // the same PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            sender = PendingIntent.getBroadcast(context.getApplicationContext(),
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            sender = PendingIntent.getBroadcast(context.getApplicationContext(),
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    public long countJobs() {
        // Counts on the current thread's Realm, so the count reflects the records visible to the
        // calling thread.
        long numJobs = RealmService.getThreadRealm().where(Tag.class).count();
        return numJobs;
    }

    public void deleteJob(final long code) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                // The long code is narrowed to int for the id lookup, and the found Tag is passed
                // to prepareObject inside one transaction.
                Tag tag = RealmService.getInstance().findFirstByInt("id", (int) code, Tag.class);
                RealmService.getInstance().prepareObject(tag);
            }
        });
    }
}
