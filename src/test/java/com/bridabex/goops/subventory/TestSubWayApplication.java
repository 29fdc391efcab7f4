package com.bridabex.goops.subventory;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * Robolectric creates the application again for every test but keeps one JVM, so state that a real
 * process starts without is left over from the test before: Picasso's singleton, which
 * SubWayApplication.onCreate sets once per process. Robolectric picks this class by its name (Test
 * and the manifest's application) and runs the real SubWayApplication after clearing that state.
 */
public class TestSubWayApplication extends SubWayApplication {
    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
