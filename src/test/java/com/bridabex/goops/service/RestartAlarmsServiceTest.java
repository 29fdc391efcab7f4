/*
 * Checks that a boot broadcast re-arms the end alarm of a timer that is still running. The test
 * makes store 1234 current, stores a template and a timer ending one hour from now, and sends
 * ACTION_BOOT_COMPLETED. A job must then be pending under id 1000. Robolectric does not run
 * scheduled jobs, so the test runs RestartAlarmsService's work itself and finds the alarm whose
 * saved intent carries the timer end action. That alarm must name the timer and fire at its stored
 * end time.
 */
package com.bridabex.goops.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.bridabex.goops.database.AppDatabase;
import com.bridabex.goops.database.entity.Timer;
import com.bridabex.goops.database.entity.TimerTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Date;

import app.accounts.StoreManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RestartAlarmsServiceTest {
    /**
     * JUnit makes a new instance for each test method, so this is always the application
     * Robolectric created for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aBootBroadcastReArmsTheEndAlarmOfARunningTimer() {
        // The template and timer below carry the same store number, 1234, as the store made
        // current here.
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"));
        TimerTemplate template = new TimerTemplate();
        template.setId("boot-t1");
        template.setStoreNumber("1234");
        template.setCreatedDate(new Date());
        template.setUpdatedDate(new Date());
        AppDatabase.getAppDatabase(app).timerTemplateDao().insert(template);
        Timer timer = new Timer();
        timer.setId("boot-timer");
        timer.setTemplateId("boot-t1");
        timer.setStoreNumber("1234");
        timer.setRunningStatus(0);
        timer.setStartDate(new Date());
        // 3,600,000 ms is one hour, so the end time lies safely in the future when the alarm is
        // re-armed.
        timer.setEndDate(new Date(System.currentTimeMillis() + 3_600_000));
        AppDatabase.getAppDatabase(app).timerDao().insert(timer);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling delivers the broadcast to its receivers before the job is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(1000));
        // A fresh Intent is enough here. The test only needs the service's work to run once, in
        // line.
        Robolectric.buildService(RestartAlarmsService.class).create().get().onHandleWork(new Intent());

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // findFirst().get() throws NoSuchElementException when no scheduled alarm has the end
        // action, which fails the test.
        ShadowAlarmManager.ScheduledAlarm end = alarms.getScheduledAlarms().stream()
                .filter(a -> "com.bridabex.goops.receivers.timer.TimerFireReceiver.end".equals(shadowOf(a.operation).getSavedIntent().getAction())).findFirst().get();
        assertEquals("boot-timer", shadowOf(end.operation).getSavedIntent().getData().getQueryParameter("timerId"));
        // The trigger time must equal the stored end date to the millisecond.
        assertEquals(timer.getEndDate().getTime(), end.triggerAtTime);
    }
}
