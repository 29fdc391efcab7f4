/*
 * Fetches a named cloud file's metadata and content through a service API and decides whether a
 * caller's cached copy is current. checkFileChanged runs queryFileMetadata, which lists files,
 * keeps the entries that parse completely and picks the one whose key matches the name; it then
 * compares that entry's token with the caller's token. syncFileData builds on that check and calls
 * loadFileData only when metadata was found and the token differs. Every result travels back
 * through callbacks, and the environment chosen at construction goes with each API call.
 */
package app.backup;

import android.content.Context;
import android.text.TextUtils;

import com.bridabex.goops.subventory.services.ServiceResponse;
import com.bridabex.goops.subventory.services.SubventoryServiceFactory;
import com.bridabex.goops.subventory.services.SupportApi;
import com.bridabex.goops.subventory.services.TwoArgHandler;
import com.bridabex.goops.subventory.services.VarargHandler;

import java.util.ArrayList;
import java.util.Date;

import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.AppMode;
import app.util2.DateHelper;
import app.util2.ServiceError;

import org.json.JSONArray;
import org.json.JSONObject;

class CloudFileRepository {

    /**
     * Sent with every API request, so all queries and loads from one instance target the same
     * environment.
     */
    private CloudFileService.Environment2 environment;

    CloudFileRepository(Context context, CloudFileService.Environment2 environment) {
        this.environment = environment;
    }

    /**
     * Builds a record only when all seven fields are present and both timestamps parse. optString
     * with a null fallback gives null for an absent key, so one missing field makes the whole
     * entry null rather than partly filled.
     */
    private CategoryRealmProxy parseFileInfo(JSONObject jsonInfo) {
        String id = jsonInfo.optString("key", null);
        String namme = jsonInfo.optString("name", null);
        String filename = jsonInfo.optString("fileName", null);
        String token = jsonInfo.optString("token", null);
        String type = jsonInfo.optString("type", null);
        Date created = DateHelper.parseDateTime(jsonInfo.optString("createdAt", null));
        Date updated = DateHelper.parseDateTime(jsonInfo.optString("updatedAt", null));
        if (id == null || namme == null || filename == null
                || token == null || type == null || created == null || updated == null)
            return null;

        return new CategoryRealmProxy(id, namme, type, token, filename, created, updated);
    }

    /**
     * Skips array slots that are not objects and entries that parseFileInfo rejects, so the list
     * can be shorter than the array; it is empty rather than null when nothing qualifies.
     */
    private ArrayList<CategoryRealmProxy> parseFileInfos(JSONArray jsonArray) {
        ArrayList<CategoryRealmProxy> results = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonInfo = jsonArray.optJSONObject(i);
            if (jsonInfo == null) continue;

            CategoryRealmProxy info = parseFileInfo(jsonInfo);
            if (info != null) {
                results.add(info);
            }
        }
        return results;
    }

    private FileListResult fetchFileList(Context context, SupportApi api, Object response, ApiException2 error) {
        try {
            ServiceResponse sr = api.parseResponse(context, response, error);
            JSONObject jsonBody = sr.body;
            JSONArray jsonArray = jsonBody.optJSONArray("files");
            if (jsonArray != null) {
                return new FileListResult(jsonArray, null);
            }
            return new FileListResult(null, new ServiceError(-1000, "Invalid file query JSON format. Unable to load"));
        } catch (Exception e) {
            // If parsing throws, the transport error passed in is returned. When that error is
            // null, both fields end up null, which queryFileMetadata reports as an invalid
            // response.
            return new FileListResult(null, error);
        }
    }

    /**
     * Accepts two body shapes: the record fields and the "file" object nested under "data", or
     * both at the top level of the body.
     */
    private FileDataResult fetchFileData(Context context, SupportApi api, Object response, ApiException2 error) {
        try {
            ServiceResponse sr = api.parseResponse(context, response, error);
            JSONObject jsonBody = sr.body;
            JSONObject dataBox = jsonBody.optJSONObject("data");
            // When "data" exists but is incomplete, the top level is not tried; control falls
            // through to the status check below.
            if (dataBox != null) {
                CategoryRealmProxy fileInfo = parseFileInfo(dataBox);
                JSONObject dataJson = dataBox.optJSONObject("file");
                if (fileInfo != null && dataJson != null) {
                    FileDataPayload payload = new FileDataPayload(fileInfo, dataJson);
                    return new FileDataResult(payload, null);
                }
            } else {
                CategoryRealmProxy fileInfo = parseFileInfo(sr.body);
                JSONObject dataJson = sr.body.optJSONObject("file");
                if (fileInfo != null && dataJson != null) {
                    FileDataPayload payload = new FileDataPayload(fileInfo, dataJson);
                    return new FileDataResult(payload, null);
                }
            }
            // A status of 4 on an otherwise unusable body becomes the not-found error instead of
            // the generic format error.
            if (sr.status == 4) {
                return new FileDataResult(null, new ServiceError(-1005, "Cloud File not found"));
            }

            return new FileDataResult(null, new ServiceError(-1000, "Invalid file data JSON format. Unable to load"));
        } catch (Exception e) {
            // As in fetchFileList, a parse exception returns the passed-in error, which may be
            // null; loadFileData then reports an invalid load response.
            return new FileDataResult(null, error);
        }
    }

    private void queryFileMetadata(final Context context, final String fileName, final TwoArgHandler handler) {
        AppLogger.logFormatted("Query SV File Metadata: " + fileName);

        final SupportApi api = SubventoryServiceFactory.create(context, AppMode.COMMON);
        api.queryOrders(context, fileName, null, null, null, this.environment, new TwoArgHandler() {
            @Override
            public void onResult(Object responseObject, Object errorObject) {
                // The raw callback error is wrapped so that fetchFileList can hand it back if
                // parsing fails.
                ApiException2 apiException = errorObject != null ? new ApiException2(-1, errorObject.toString()) : null;
                FileListResult result = fetchFileList(context, api, responseObject, apiException);
                if (result.error != null) {
                    handler.onResult(null, result.error);
                    return;
                }
                if (result.files != null) {
                    CategoryRealmProxy info = null;
                    ArrayList<CategoryRealmProxy> files = parseFileInfos(result.files);
                    for (CategoryRealmProxy i : files) {
                        // Matching ignores case and the first match wins, so the name
                        // "Backup.json" matches the key "backup.json".
                        if (i.key.equalsIgnoreCase(fileName)) {
                            info = i;
                            break;
                        }
                    }
                    if (info != null) {
                        handler.onResult(info, null);
                    } else {
                        // No matching entry is reported as neither a record nor an error, which
                        // checkFileChanged turns into (false, null, null).
                        handler.onResult(null, null);
                    }
                    return;
                }
                handler.onResult(null, new ServiceError(-1000, "Invalid file query response"));
            }
        });
    }

    private void loadFileData(Context context, final String fileName, final TwoArgHandler handler) {
        AppLogger.logFormatted("Loading SV File Data: " + fileName);

        final SupportApi api = SubventoryServiceFactory.create(context, AppMode.GOVENTORY);
        api.sendEmail(context, fileName, this.environment, new TwoArgHandler() {
            @Override
            public void onResult(Object response, Object e) {
                ApiException2 error = e != null ? new ApiException2(-1, e.toString()) : null;
                FileDataResult result = fetchFileData(context, api, response, error);
                if (result.error != null) {
                    handler.onResult(null, result.error);
                    return;
                }
                if (result.file != null) {
                    handler.onResult(result.file, null);
                } else {
                    handler.onResult(null, new ServiceError(-1000, "Invalid load file response"));
                }
            }
        });
    }

    /**
     * Reports (upToDate, record, payload, error) to the handler. The payload is null unless
     * metadata was found and its token differs from the given one; in that case the file content
     * is loaded before answering.
     */
    void syncFileData(final Context context, final String fileName, final String token, final VarargHandler handler) {
        checkFileChanged(context, fileName, token, new VarargHandler() {
            @Override
            public void onResult(Object... args) {
                final Boolean upToDate = (Boolean) args[0];
                final CategoryRealmProxy fileInfo = (CategoryRealmProxy) args[1];
                final ApiException2 error = (ApiException2) args[2];

                // upToDate is never null here, since checkFileChanged passes only boolean results.
                // When no record was found, the query error is forwarded with a null payload.
                if (fileInfo == null || upToDate) {
                    handler.onResult(upToDate, fileInfo, null, error);
                } else {
                    loadFileData(context, fileName, new TwoArgHandler() {
                        @Override
                        public void onResult(Object result, Object errorObject) {
                            FileDataPayload data = result != null ? (FileDataPayload) result : null;
                            // Load errors from this step go in the fourth slot, alongside the
                            // record from the metadata query.
                            handler.onResult(upToDate, fileInfo, data, errorObject);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reports (upToDate, record, error). The flag is true only when the server record has a
     * non-empty token equal to the given token ignoring case, for example "AB12" against "ab12";
     * an empty server token or a missing record yields false.
     */
    void checkFileChanged(Context context, String fileName, final String token, final VarargHandler handler) {
        queryFileMetadata(context, fileName, new TwoArgHandler() {
            @Override
            public void onResult(Object item, Object error) {
                CategoryRealmProxy fileInfo = item != null ? (CategoryRealmProxy) item : null;
                if (fileInfo != null) {
                    if (!TextUtils.isEmpty(fileInfo.token)) {
                        handler.onResult(token.equalsIgnoreCase(fileInfo.token), fileInfo, error);
                    } else {
                        handler.onResult(false, fileInfo, error);
                    }
                } else {
                    handler.onResult(false, null, error);
                }
            }
        });
    }
}
