package app.callback3;

import app.util2.ServiceError;

/**
 * Receives the error of a task that could not be run to its end.
 */
public interface ResultCallback {
    void onResult(ServiceError error);
}
