package app.orders;

import android.content.Context;

import app.database.RealmService;
import app.util2.Logger2;

import io.realm.Realm;

/**
 * Clears what the user asked to start over from: the current store's stored orders and records,
 * then the counters kept about them.
 */
public class OrderController {

    private static final String STATISTICS = "orderStatistics";

    /** Deletes every record of the current store's realm in one transaction. */
    public static void clearOrders(Context context) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        Logger2.info("Stored orders cleared");
    }

    /** Drops the counters kept about the orders. */
    public static void clearStatistics(Context context) {
        context.getSharedPreferences(STATISTICS, Context.MODE_PRIVATE).edit().clear().apply();
        Logger2.info("Order statistics cleared");
    }
}
