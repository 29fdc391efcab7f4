/*
 * Stores the app's settings in its default SharedPreferences behind a process-wide singleton, with
 * one typed getter and setter per key, and each getter falls back to a fixed default when its key
 * is absent. Most setters go through the private set helpers, which open an editor, put one value
 * and commit it. Some answers come from outside these preferences: the store number from
 * app.prepping.StoreManager, the instance id from OpsPrefs, fingerprint state from terminal
 * preferences and biometric checks, and the chat-name fallback from the current store. Sign-in
 * types are stored as enum ordinals.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.accounts.StoreManager;
import app.model.Store2;
import app.welrevio.SyncContext;
import app.prefs.OpsPrefs;

import com.bridabex.goops.subventory.SubWayApplication;

import java.util.Date;

import org.json.JSONObject;

public class AppPreferences {

    /**
     * Built on the first getInstance call and returned by every later call; the constructor stays
     * public, so a caller can also wrap another SharedPreferences instance directly.
     */
    private static AppPreferences instance;
    private SharedPreferences preferences = null;
    /**
     * Fallback for getLogLevel when "logLevel" has never been written.
     */
    private int logLevel = 0;
    /**
     * Fallback of 30 for getInvoiceRemoveDays when no value is stored.
     */
    private int invoiceRemoveDays = 30;
    private int defaultSeveral = Constants.Frequency.Several.getValue();
    private int maxRetryCount = 5;
    /**
     * Fallback for getLogWarnings: the int value of SyncContext.ImportOption.None.
     */
    private int logWarnings = SyncContext.ImportOption.None.getValue();

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The first call wraps the default shared preferences of the context it is given; later calls
     * ignore their context and return that same instance.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            instance = new AppPreferences(prefs);
        }

        return instance;
    }

    /**
     * The set helpers share one shape: commit() writes synchronously before it returns, and its
     * boolean result is discarded.
     */
    private void setBoolean(boolean value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private void setInt(Context context, int value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private void setLong(long value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private void setString(String value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Persisted by ordinal through setUserSignInType and setLastUserSignInType, so reordering or
     * inserting constants changes what the stored numbers mean.
     */
    public enum UserSignInType {
        SIUserSignInTypeNone,
        SIUserSignInTypeAccessCode,
        SIUserSignInTypePartnerId
    }

    /**
     * Returns an empty string, not null, for a key that was never written.
     */
    public String getString (String key){
        return preferences.getString(key,"");
    }

    public boolean isWaitForTouch() {
        return preferences.getBoolean("waitForTouch", false);
    }

    public Boolean getShowStoreConfigUpdateAlert() {
        return preferences.getBoolean("showStoreConfigUpdateAlert", false);
    }

    public boolean isIgnoreWISRForSubwayPOS() {
        return preferences.getBoolean("ignoreWISRForSubwayPOS", false);
    }

    public boolean isSimulateNoPOSConfiguration() {
        return preferences.getBoolean("simulateNoPOSConfiguration", false);
    }

    public boolean isIncludeDiagnosticColumnsForOrderCSV() {
        return preferences.getBoolean("includeDiagnosticColumnsForOrderCSV", false);
    }

    public int getInvoiceRemoveDays() {
        return preferences.getInt("invoiceRemoveDays", invoiceRemoveDays);
    }

    public boolean isSignedIn() {
        // True for every stored type except None, so resetUserSignInType is what makes this false.
        return getUserSignInType() != UserSignInType.SIUserSignInTypeNone;
    }

    /**
     * Parses the stored JSON text and returns a new empty JSONObject whenever
     * JsonHelper.parseObject gives null; edits to the returned object are kept only once it is
     * passed back to setKeychain.
     */
    public JSONObject getKeychain() {
        String keychainStr = preferences.getString("keychain", "");

        JSONObject keychain = JsonHelper.parseObject(keychainStr);
        if (keychain == null) {
            keychain = new JSONObject();
        }
        return keychain;
    }

    public int getLogLevel() {
        return preferences.getInt("logLevel", logLevel);
    }

    /**
     * Reads the store number from app.prepping.StoreManager using the application context. It does not
     * read the "storeNumber" key that setStoreNumber writes.
     */
    @Deprecated
    public String getStoreNumber() {
        Context context = SubWayApplication.getAppContext();
        return app.prepping.StoreManager.getStoreNumber(context);
    }

    /** The device can sign in with a fingerprint: it has the hardware and an enrolled finger. */
    public boolean isFingerprintAvailable() {
        return new app.util4.BiometricKeyManager(SubWayApplication.getAppContext()).canUseBiometrics();
    }

    /** Fingerprint sign-in has not been turned off on this terminal. */
    public boolean isFingerprintEnabled() {
        return !"DISABLE".equals(app.util4.TerminalPrefs.Companion.get2(SubWayApplication.getAppContext()).getFingerprintState());
    }

    public int getLogWarnings() {
        return preferences.getInt("logWarnings", logWarnings);
    }

    public Boolean getTroubleshootAtLaunch() {
        return preferences.getBoolean("troubleshootAtLaunch", false);
    }

    public boolean isResetPricingOnUpdate() {
        return preferences.getBoolean("resetPricingOnUpdate", false);
    }

    public String getUserEmail() {
        return preferences.getString("userEmail", "");
    }

    public void setAppVersion(Context context, String appVersion) {
        setString(appVersion, "appVersion");
    }

    public String getUserName() {
        return preferences.getString("userName", "");
    }

    public void setBaseConfiguration(Context context, String baseConfiguration) {
        setString(baseConfiguration, "BaseConfiguration");
    }

    public String getUserPhone() {
        return preferences.getString("userPhone", "");
    }

    public void setBaseConfigurationVersion(Context context, int value) {
        setInt(context, value, "BaseConfigurationVersion");
    }

    public UserSignInType getUserSignInType() {
        // A missing key gives ordinal 0 (None); values() is indexed by the stored number, so a
        // stored 2 yields SIUserSignInTypePartnerId and anything outside 0–2 throws
        // ArrayIndexOutOfBoundsException.
        int signInTypeValue = preferences.getInt("userSignInType", UserSignInType.SIUserSignInTypeNone.ordinal());
        return UserSignInType.values()[signInTypeValue];
    }

    public void setCachedCurrentStoreId(Context context, int storeId) {
        setInt(context, storeId, "cachedCurrentStoreId");
    }

    public void setCanModifyAccountSettings(Context context, boolean value) {
        setBoolean(value, "canModifyAccountSettings");
    }

    public void setCanModifyStoreSettings(Context context, boolean value) {
        setBoolean(value, "canModifyStoreSettings");
    }

    public void setCanUpdateAccountSettings(Context context, boolean value) {
        setBoolean(value, "canUpdateAccountSettings");
    }

    public void setCanUpdateStoreSettings(Context context, boolean value) {
        setBoolean(value, "canUpdateStoreSettings");
    }

    public void setChatPushDeviceToken(Context context, String chatPushDeviceToken) {
        setString(chatPushDeviceToken, "chatPushDeviceToken");
    }

    public void saveDatabaseStoreInfo(StoreManager.StoreKey databaseInfo) {
        // Each key is written by its own commit, so the number and the tenant are saved as two
        // separate writes.
        setString(databaseInfo.number, "StoreNumberForDatabase");
        setString(databaseInfo.tenant, "tenantKeyForDatabase");
    }

    public void setDemoMode(Boolean demoMode) {
        setBoolean(demoMode, "demoMode");
    }

    public void setDeveloperMode(Context context, boolean developerMode) {
        setBoolean(developerMode, "developerMode");
    }

    public void setMigration(boolean migration) {
        setBoolean(migration, "Migration");
    }

    public void setExcludeAreasValidated() {
        setBoolean(true, "excludeAreasValidated");
    }

    public void setFirstAidStatus(boolean status) {
        setBoolean(status, "FirstAidStatus");
    }

    public void setKeychain(JSONObject keychain) {
        // Saves the object's JSON text under "keychain", which getKeychain parses back; keychain
        // must not be null.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("keychain", keychain.toString());
        editor.commit();
    }

    public void setLastActiveTime(Context context, Date activeTime) {
        // A null time is stored as 0 rather than removing the key.
        if (activeTime == null) {
            setLong(0, "lastActiveTime");
        } else {
            setLong(activeTime.getTime(), "lastActiveTime");
        }
    }

    public String getAppInstanceId(Context context) {
        // The id is read from OpsPrefs first; if that is empty, the older "appInstanceId"
        // preference is used, and a fresh UUID is generated only when both are empty.
        String instanceIdFromNewPref = OpsPrefs.Companion
                .get2(context)
                .getString(OpsPrefs.Companion.getInstanceIdKey(), "");

        if (instanceIdFromNewPref.isEmpty()) {
            instanceIdFromNewPref = preferences.getString("appInstanceId", null);

            if (instanceIdFromNewPref == null || instanceIdFromNewPref.isEmpty()) {
                instanceIdFromNewPref = Utilities.getInstance().generateUuid();
            }
            // Whichever value was found or generated is written to OpsPrefs, so later calls return
            // it from the first lookup; the old key is left in place.
            OpsPrefs.Companion
                    .get2(context)
                    .putString(OpsPrefs.Companion.getInstanceIdKey(), instanceIdFromNewPref);
        }
        return instanceIdFromNewPref;
    }

    public void setLastUserSignInType(Context context, UserSignInType lastUserSignInType) {
        setInt(context, lastUserSignInType.ordinal(), "lastUserSignInType");
    }

    public long getAutoSignOutIdlePeriod() {

        // Defaults to seven days, 604,800,000 ms. A stored value below 60, such as 0 or 30, is
        // replaced by that same seven-day period, while 60 or more is returned unchanged.
        long timeoutPeriod = preferences.getLong("autoSignOutIdlePeriodLong", 7 * 24 * 60 * 60 * 1000L);
        return timeoutPeriod >= 60 ? timeoutPeriod : 7 * 24 * 60 * 60 * 1000;
    }

    public void setLogLevel(Context context, int level) {
        setInt(context, level, "logLevel");
    }

    public boolean isAutoSignOutWhenIdle() {
        return preferences.getBoolean("autoSignOutWhenIdle", false);
    }

    public void setLoginApi(Context context, boolean isLoginApi){
        setBoolean(isLoginApi,"isLoginApi");
    }

    public boolean isCanModifyAccountSettings() {
        return preferences.getBoolean("canModifyAccountSettings", false);
    }



    public void setMigrateProductDistCenterItem() {
        setBoolean(true, "MigrateProductDistCenterItem");
    }

    /** The signed-in user may change both the account's and the store's settings. */
    public boolean isFullAccessUser() {
        return isCanModifyAccountSettings() && isCanModifyStoreSettings();
    }

    public boolean isCanModifyStoreSettings() {
        return preferences.getBoolean("canModifyStoreSettings", false);
    }

    public void setMigrateAllStoreDistCenterSettings() {
        setBoolean(true, "migrateAllStoreDistCenterSettings");
    }

    public boolean isCanUpdateAccountSettings() {
        return preferences.getBoolean("canUpdateAccountSettings", false);
    }

    public void setPreviousStoreInfo(StoreManager.StoreKey PrevdatabaseInfo) {
        setString(PrevdatabaseInfo.number, "PreviousStoreNumberForDatabase");
        setString(PrevdatabaseInfo.tenant, "previousTenantKey");
    }

    public boolean isCanUpdateStoreSettings() {
        return preferences.getBoolean("canUpdateStoreSettings", false);
    }

    public void setPushDeviceToken(Context context, String pushDeviceToken) {
        setString(pushDeviceToken, "pushDeviceToken");
    }

    public String getChatUserName() {
        // The name is chosen in this order: a stored chat name; otherwise the current store's
        // subject and name joined by a space and trimmed; otherwise the device's Bluetooth name.
        // The fallback is computed on each call and never saved.
        String chatUserName = preferences.getString("chatUserName", "");

        if (chatUserName.isEmpty()) {
            Store2 currentStore = StoreManager.getCurrentStore(SubWayApplication.getAppContext());

            if (currentStore != null) {
                String bluetoothName = "";

                // Null parts become empty, so a store with only a name yields " Name", which trim
                // turns into "Name"; with both parts null the result is empty and the Bluetooth
                // name is used.
                bluetoothName = currentStore.fetchSubject() != null ? currentStore.fetchSubject() : bluetoothName;
                bluetoothName += " ";
                bluetoothName += currentStore.fetchName() != null ? currentStore.fetchName() : "";

                bluetoothName = bluetoothName.trim();

                if (!bluetoothName.isEmpty()) {
                    return bluetoothName;
                }
            }

            // The regex matches every character outside printable ASCII (space through tilde) and
            // turns it into "?", so "Café" becomes "Caf?".
            return Utilities.getInstance().getBluetoothName(false).replaceAll("[^ -~]", "?");
        }

        return chatUserName;
    }

    public void setQNetApiToken(String qNetApiToken) {
        setString(qNetApiToken, "QNetApiToken");
    }

    public String getCsvExportEmailAddress() {
        return preferences.getString("csvExportEmailAddress", "");
    }

    public void setQNetRestContactInfoEmail(Context context, String QNetRestContactInfoEmail) {
        setString(QNetRestContactInfoEmail, "QNetRestContactInfoEmail");
    }

    public boolean isDeveloperMode(Context context) {
        // In debuggable builds a missing key is first saved as true, so developer mode is on until
        // it is switched off.
        if (SubWayApplication.isDebuggable) {
            if (!preferences.contains("developerMode")) {
                setDeveloperMode(context, true);
            }
            return preferences.getBoolean("developerMode", true);
        } else {
            // In other builds a stored true is overwritten with false, so this method never
            // returns true there.
            boolean developerMode = preferences.getBoolean("developerMode", false);
            if (developerMode) {
                setDeveloperMode(context, false);
                developerMode = false;
            }
            return developerMode;
        }
    }

    public void setQNetRestContactInfoName(Context context, String QNetRestContactInfoName) {
        setString(QNetRestContactInfoName, "QNetRestContactInfoName");
    }

    public boolean isMigrateProductDistCenterItem() {
        return preferences.getBoolean("MigrateProductDistCenterItem", false);
    }

    public void setQNetRestContactInfoPhoneNo(Context context, String QNetRestContactInfoPhoneNo) {
        setString(QNetRestContactInfoPhoneNo, "QNetRestContactInfoPhoneNo");
    }

    public boolean isMigrateAllStoreDistCenterSettings() {
        return preferences.getBoolean("migrateAllStoreDistCenterSettings", false);
    }

    public void setRetardingSaved(Context context, boolean retardingSaved) {
        setBoolean(retardingSaved, "isRetardingSaved");
    }

    public boolean isMigration() {
        return preferences.getBoolean("Migration", false);
    }

    public void setShouldSkipSyncLocations(Boolean shouldSkipSyncLocations){
        setBoolean(shouldSkipSyncLocations,"shouldSkipSyncLocations");
    }

    public boolean isExcludeAreasValidated() {
        return preferences.getBoolean("excludeAreasValidated", false);
    }

    public void resetUserSignInType(Context context) {
        // Only the current sign-in type is reset to None; the value under "lastUserSignInType" is
        // kept.
        setUserSignInType(context, UserSignInType.SIUserSignInTypeNone);
    }

    public boolean isForceAutoConfigAlert() {
        return preferences.getBoolean("forceAutoConfigAlert", false);
    }

    @Deprecated
    public void setStoreNumber(String value) {
        setString(value, "storeNumber");
    }

    public boolean isForceDCFailure() {
        return preferences.getBoolean("forceDCFailure", false);
    }

    public void setTenantId(Context context, Integer tenantId) {
        // Null is stored as the sentinel -1, which getTenantId turns back into null.
        setInt(context, tenantId != null ? tenantId : -1, "tenantId");
    }

    public int getCachedCurrentStoreId() {
        // Returns -1 when no store id has been cached.
        return preferences.getInt("cachedCurrentStoreId", -1);
    }
    public void setTroubleshootAtLaunch(Boolean value) {
        setBoolean(value, "troubleshootAtLaunch");
    }

    public String getChatPushDeviceToken() {
        return preferences.getString("chatPushDeviceToken", "");
    }

    public void setUpdateConfigCompleted(Boolean value) {
        setBoolean(value, "isUpdateConfigCompleted");
    }

    public boolean isCloudMode() {
        return preferences.getBoolean("cloudMode", false);
    }

    public void setUserEmail(Context context, String userEmail){
        setString(userEmail,"userEmail");
    }

    public StoreManager.StoreKey getStoreInfoForDatabase() {
        // Either field is null when saveDatabaseStoreInfo has never stored it.
        StoreManager.StoreKey info = new StoreManager.StoreKey();
        info.number = preferences.getString("StoreNumberForDatabase", null);
        info.tenant = preferences.getString("tenantKeyForDatabase", null);
        return info;
    }

    public void setUserName(Context context, String userName){
        setString(userName,"userName");
    }

    public boolean isFirstAidStatus() {
        return preferences.getBoolean("FirstAidStatus", false);
    }

    public void setUserPhone(Context context, String userPhone){
        setString(userPhone,"userPhone");
    }

    public void setUserSignInType(Context context, UserSignInType signInType) {
        setInt(context, signInType.ordinal(), "userSignInType");
    }

    public void setChatUserName(String userName) {
        setString(userName, "chatUserName");
    }

    public StoreManager.StoreKey getPreviousStoreInfo() {
        // Either part is null when setPreviousStoreInfo has never stored it.
        String number = preferences.getString("PreviousStoreNumberForDatabase", null);
        String tenant = preferences.getString("previousTenantKey", null);

        return new StoreManager.StoreKey(number, tenant);
    }

    public boolean isShouldSkipSyncLocations() {
        return preferences.getBoolean("shouldSkipSyncLocations", false);
    }

    public String getPushDeviceToken() {
        return preferences.getString("pushDeviceToken", "");
    }

    public boolean isShowInventoryAlternateWarnings() {
        // Defaults to true, unlike most flags here, so these warnings show until they are switched
        // off.
        return preferences.getBoolean("showInventoryAlternateWarnings", true);
    }

    public Integer getTenantId() {
        int tenantId = preferences.getInt("tenantId", -1);
        // A stored -1 and a missing key both give null, so a real tenant id of -1 cannot be told
        // apart from no tenant.
        return tenantId != -1 ? tenantId : null;
    }

    public boolean isShowInventoryLocationWarnings() {
        return preferences.getBoolean("showInventoryLocationWarnings", true);
    }
}
