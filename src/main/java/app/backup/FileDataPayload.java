/*
 * Pairs a file's parsed record with its "file" JSON object; toJsonString serializes that object to
 * text.
 */
package app.backup;

import org.json.JSONObject;

class FileDataPayload {
    CategoryRealmProxy info;
    JSONObject json;

    FileDataPayload(CategoryRealmProxy fileInfo, JSONObject data) {
        this.info = fileInfo;
        this.json = data;
    }

    public String toJsonString() throws Exception {
        return this.json.toString();
    }
}
