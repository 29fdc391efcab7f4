package com.bridabex.goops.subventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.bridabex.goops.subventory.main.MainActivity;
import com.bridabex.subops.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    @Test
    public void launcherShowsVersionAndCopyrightThenOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity launch = Robolectric.buildActivity(StartApp.launcherActivity(app)).setup().get();

        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        String label = ((TextView) launch.findViewById(R.id.versionInfoLabel)).getText().toString();
        assertTrue(label, label.startsWith("v" + versionName));
        // The year is read when the test runs, just as the label's year is, so the two match.
        assertTrue(label, label.endsWith(app.getString(R.string.copyright_message, Calendar.getInstance().get(Calendar.YEAR))));

        // This advances the main looper's clock by one second. The launcher's start of
        // MainActivity must fall within that time.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
