/*
 * Either the raw "files" array or an error; both may be null.
 */
package app.backup;

import org.json.JSONArray;

class FileListResult {
    public org.json.JSONArray files;
    public Object error;

    FileListResult(JSONArray files, Object error) {
        this.files = files;
        this.error = error;
    }
}
