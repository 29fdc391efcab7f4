/*
 * Exposes the cloud file checks to callers in the package, choosing the dev environment when the
 * preferences report cloud mode and live otherwise. Each method forwards to the repository and
 * rewrites its callback arguments. The record becomes a FileInfoView and the payload becomes a
 * JSON string, while the status flag and the error pass through unchanged.
 */
package app.backup;

import android.content.Context;

import app.util2.ApiException2;
import app.util2.AppPreferences;

import com.bridabex.goops.subventory.services.VarargHandler;

public final class CloudFileService {

    private CloudFileRepository repository;

    CloudFileService(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        CloudFileService.Environment2 environment = prefs.isCloudMode()
                ? CloudFileService.Environment2.dev
                : CloudFileService.Environment2.live;

        this.repository = new CloudFileRepository(context, environment);
    }

    private FileInfoView toFileInfoView(CategoryRealmProxy info) {
        return info == null ? null : new FileInfoView(info);
    }

    /**
     * Returns null for a missing payload or when serialization throws, so callers get either a
     * string or nothing.
     */
    private String readFileJson(FileDataPayload file) {
        if (file == null) return null;
        try {
            return file.toJsonString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls back with (upToDate, view, JSON text, error); the text is non-null only after a
     * changed file was loaded.
     */
    void syncCloudFile(final Context context, final String fileName, final String token, final VarargHandler handler) {
        repository.syncFileData(context, fileName, token, new VarargHandler() {
            @Override
            public void onResult(Object... args) {
                Boolean upToDate = (Boolean) args[0];
                CategoryRealmProxy fileInfo = (CategoryRealmProxy) args[1];
                FileDataPayload fileData = (FileDataPayload) args[2];
                ApiException2 error = (ApiException2) args[3];

                handler.onResult(upToDate, toFileInfoView(fileInfo), readFileJson(fileData), error);
            }
        });
    }

    /**
     * Calls back with (upToDate, view, error) without loading any content.
     */
    void checkFileUpToDate(final Context context, final String fileName, final String token, final VarargHandler handler) {
        repository.checkFileChanged(context, fileName, token, new VarargHandler() {
            @Override
            public void onResult(Object... args) {
                Boolean upToDate = (Boolean) args[0];
                CategoryRealmProxy fileInfo = (CategoryRealmProxy) args[1];
                ApiException2 error = (ApiException2) args[2];

                handler.onResult(upToDate, toFileInfoView(fileInfo), error);
            }
        });
    }

    /**
     * getValue gives each constant's lowercase text, "dev" or "live".
     */
    public enum Environment2 {
        dev("dev"),
        live("live");

        private String value;

        Environment2(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

}
