/*
 * Reads and writes token entries through KeychainHelper, each under one of three service keys. The
 * static loaders build an instance that holds that service's attribute map. The save methods store
 * the token under the account "TOKEN" and then reload the map, and getValueData reads the map's
 * "valueData" entry. clearToken removes only the "SubventoryToken" service.
 */
package app.util2;

import android.content.Context;

import java.util.Map;

public class TokenStore {

    /**
     * Set only by a loader or a save method; getValueData needs it set, so it fails on a bare new
     * TokenStore().
     */
    private Map<String, String> tokenData;

    public static TokenStore loadRefreshToken(Context activity){
        TokenStore store = new TokenStore();
        store.tokenData = KeychainHelper.getAttributesForService(activity, "NOME_REFRESH_TOKEN_KEY");
        return store;
    }

    public static TokenStore loadToken(Context activity){
        TokenStore store = new TokenStore();
        store.tokenData = KeychainHelper.getAttributesForService(activity, "NOME_TOKEN_KEY");
        return store;
    }

    public static void clearToken(Context activity){
        KeychainHelper.removeService(activity, "SubventoryToken");
    }

    public static TokenStore loadSubventoryToken(Context activity){
        TokenStore store = new TokenStore();
        store.tokenData = KeychainHelper.getAttributesForService(activity, "SubventoryToken");
        return store;
    }

    public void saveRefreshToken(Context activity, String token){
        KeychainHelper.saveAccount(activity, "TOKEN", token, "NOME_REFRESH_TOKEN_KEY");
        // Reloading after the write lets getValueData on this instance return the new token.
        this.tokenData = KeychainHelper.getAttributesForService(activity, "NOME_REFRESH_TOKEN_KEY");
    }

    public void saveToken(Context activity, String token){
        KeychainHelper.saveAccount(activity, "TOKEN", token, "NOME_TOKEN_KEY");
        this.tokenData = KeychainHelper.getAttributesForService(activity, "NOME_TOKEN_KEY");
    }

    public void saveSubventoryToken(Context activity, String token){
        KeychainHelper.saveAccount(activity, "TOKEN", token, "SubventoryToken");
        this.tokenData = KeychainHelper.getAttributesForService(activity, "SubventoryToken");
    }

    public String getValueData(){
        return this.tokenData.get("valueData");
    }
}
