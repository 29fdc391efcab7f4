/*
 * Holds a parsed settings object and its last-modified date, as returned by parseSettingsResponse.
 */
package app.accounts;

import java.util.Date;

import org.json.JSONObject;

public class SettingsResult {
    public JSONObject settingsJson;
    public Date lastModified;

    public SettingsResult(JSONObject json, Date modifiedDate) {
        settingsJson = json;
        lastModified = modifiedDate;
    }
}
