/*
 * Checks that a support mail queued as a Realm Tag, whose title holds the mail's JSON, is posted
 * by the notification service once the sync alarm fires, and that it then leaves the queue.
 * Scheduling the alarm, firing it through Robolectric's alarm shadow and idling the main looper
 * lets the receiver schedule job 1100. The service's handler is then called directly to drain the
 * queue.
 */
package com.bridabex.goops.subventory.services;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.accounts.SyncScheduler;
import app.database.RealmService;
import app.model.Tag;
import backend.LocalBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SVNotificationIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aQueuedSupportMailIsSentOnTheNextAlarmAndLeavesTheQueue() throws InterruptedException {
        Tag job = new Tag();
        job.realmSet$title("{\"key\":\"k1\",\"type\":\"support\",\"to\":\"support\",\"from\":\"Store 1234\",\"date\":\"2026-01-05T10:00:00+0000\",\"subject\":\"Sync failed\",\"message\":\"m\",\"referenceId\":\"x\"}");
        RealmService.getInstance().saveObject(job);
        SyncScheduler.scheduleAlarm(app, 5);

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Only the alarm whose PendingIntent targets ServiceStarterReceiver is fired. If the
        // scheduler registered none, get() throws and fails the test.
        alarms.fireAlarm(alarms.getScheduledAlarms().stream().filter(a -> shadowOf(a.operation).getSavedIntent().getComponent()
                .getClassName().equals(ServiceStarterReceiver.class.getName())).findFirst().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(1100));
        Robolectric.buildService(SVNotificationIntentService.class).create().get().onHandleIntent(new Intent());

        // A job count of zero shows the queued mail was taken off the queue after sending.
        assertEquals(0, new SyncScheduler().countJobs());
        boolean sent = false;
        LocalBackend.Request mail;
        // Every recorded POST whose path ends in /Notification is read in turn, from index 1,
        // until await returns null. sent becomes true if any body carries both the queued subject
        // and sender, so other notification posts in the log cannot fail the check.
        for (int i = 1; (mail = LocalBackend.get().await("POST", ".*/Notification", i, 0, null)) != null; i++) {
            sent |= mail.body.contains("\"subject\":\"Sync failed\"") && mail.body.contains("\"from\":\"Store 1234\"");
        }
        assertTrue(sent);
    }
}
