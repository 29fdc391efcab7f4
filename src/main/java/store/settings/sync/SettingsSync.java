/*
 * Holds the input and results of a store settings sync and its two steps. fetchSettings asks the
 * support API for a store's account and store settings between two dates and delivers account
 * settings, store settings and error to a handler. applySettings writes store JSON onto the
 * store's location and saves the raw JSON with a note. The input fields describe the query, and
 * Fetch fills the public result fields when the reply arrives.
 */
package store.settings.sync;

import android.content.Context;

import app.accounts.AccountManager;
import app.accounts.SettingsResult;
import app.accounts.StoreSettingsSync;
import app.callback3.CallbackTask;
import app.database.RealmService;
import app.events.AccountSettingsEvent;
import app.model.Account;
import app.model.Invoice;
import app.model.Store2;
import app.util2.AppMode;
import app.util2.ServiceError;

import com.bridabex.goops.subventory.services.SubventoryServiceFactory;
import com.bridabex.goops.subventory.services.SupportApi;
import com.bridabex.goops.subventory.services.TwoArgHandler;
import com.bridabex.goops.subventory.services.VarargHandler;

import io.realm.Realm;

import java.util.Date;

import org.json.JSONObject;

public class SettingsSync extends CallbackTask {
    // Input parameters
    String storeId;
    Date startDate;
    Date endDate;
    AccountSettingsEvent enabledFeatures;

    // results
    public SettingsResult accountSettings;
    public SettingsResult storeSettings;
    public ServiceError error;

    /**
     * Derives the query from the store: its name as id, the account's createdAt as start date, the
     * location's created date as end date, and a fixed feature set. Without a location, the end
     * date is null.
     */
    SettingsSync(Context context, Store2 store) {
        super(context);
        this.storeId = store.fetchName();
        Account account = AccountManager.getAccountForStore(store);
        this.startDate = account.getCreatedAt();
        Invoice location = store.fetchLocation();
        this.endDate = location != null ? location.getCreatedDate() : null;
        this.enabledFeatures = new AccountSettingsEvent(5);
    }

    public SettingsSync(Context context, String storeId, Date startDate,
                        Date endDate, AccountSettingsEvent enabledFeatures) {
        super(context);
        this.storeId = storeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.enabledFeatures = enabledFeatures;
    }

    void applySettings(final Context context, final JSONObject json, Store2 store, String text, final AccountSettingsEvent enabledFeatures) {
        RealmService srv = RealmService.getInstance();
        srv.runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                // Location fields change only when feature 3 is enabled and the store has a
                // location; the raw JSON is saved below in either case.
                if (enabledFeatures.getFeatures().contains(3)) {
                    Invoice location = store.fetchLocation();
                    if (location != null) {
                        // Parse the location-based settings stored on the server
                        Double itemAbnormalQuantityThreshold = json.optDouble("itemAbnormalQuantityThreshold");
                        if (!itemAbnormalQuantityThreshold.isNaN()) {
                            location.setTax(itemAbnormalQuantityThreshold);
                        }
                        Double pastWeeks = json.optDouble("pastWeeks");
                        if (!pastWeeks.isNaN()) {
                            location.setAmount(pastWeeks);
                        }

                        if (json.has("acceptAllInvoiceQuantities")) {
                            location.setPaid(json.optBoolean("acceptAllInvoiceQuantities"));
                        }
                        // acceptAllInvoiceQuantities is guarded by has, but these two rely on
                        // optBoolean's default of false, so a payload lacking either key clears
                        // that flag.
                        location.setArchived2(json.optBoolean("useSpeechInventoryEntry"));
                        location.setFlagged(json.optBoolean("showDiscountAlert"));
                        double caseCountThreshold = json.optDouble("caseCountThreshold", Double.NaN);
                        if (!Double.isNaN(caseCountThreshold)) {
                            location.setDiscountRate(caseCountThreshold);
                        }
                    }
                }
                StoreSettingsSync.saveStoreInfo(context, store, json.toString(), text);
            }
        });
    }

    void fetchSettings(final Context context, final Store2 store, Date startDate, Date endDate, AccountSettingsEvent enabledFeatures, final VarargHandler handler) {
        final SupportApi supportApi = SubventoryServiceFactory.create(context, AppMode.GOVENTORY);
        // The dates are passed end first, then start, together with the literal scope "both".
        supportApi.queryOrderStatus(context, store.fetchName(), endDate, startDate, "both", new TwoArgHandler() {
            @Override
            public void handle(Object result, Object failure) {

                if (failure != null) {
                    // The failure is expected to be a String. Text containing "errorCode: 401"
                    // maps to ServiceError 401, and any other failure maps to -2000.
                    String error = (String) failure;

                    if (error.contains("errorCode: 401")) {
                        handler.handle(null, null, new ServiceError(401, error));
                    } else {
                        handler.handle(null, null, new ServiceError(-2000, error));
                    }
                } else {
                    ServiceError error = new ServiceError();
                    // The same ServiceError instance goes into buildResultPayload and, when the
                    // payload comes back null, is forwarded to the handler.
                    JSONObject payload = supportApi.buildResultPayload(context, result, 0, error);

                    if (payload != null) {
                        // Each result is read from its own pair of keys: the settings object and
                        // its last-modified field.
                        SettingsResult accountSettings = StoreSettingsSync.parseSettingsResponse(payload, "accountSettings", "lastModifiedAccountSettings");
                        SettingsResult storeSettings = StoreSettingsSync.parseSettingsResponse(payload, "storeSettings", "lastModifiedStoreSettings");

                        handler.handle(accountSettings, storeSettings, null);

                    } else {
                        handler.handle(null, null, error);
                    }
                }
            }
        });
    }
}
