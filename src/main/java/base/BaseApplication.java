package base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/**
 * The application's base class. WorkManager starts on demand with the configuration given here,
 * the first time the app asks for it (the manifest declares no WorkManager initializer).
 */
public abstract class BaseApplication extends Application implements Configuration.Provider {

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
