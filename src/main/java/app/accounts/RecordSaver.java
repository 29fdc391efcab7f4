/*
 * Passes a Reading2 to RealmService.prepareObject through a single static method.
 */
package app.accounts;

import app.database.RealmService;
import app.model.Reading2;

public class RecordSaver {

    public static void deleteRecord(Reading2 product) {
        RealmService.getInstance().prepareObject(product);
    }
}
