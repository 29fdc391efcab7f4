/*
 * Hands a Product2 to RealmService.prepareObject, the same call AccountManager uses for accounts
 * and sessions.
 */
package app.accounts;

import app.database.RealmService;
import app.model.Product2;

public class RealmDeleter {
    public static void deleteRecord(Product2 product) {
        RealmService.getInstance().prepareObject(product);
    }

}
