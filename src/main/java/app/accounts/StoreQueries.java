/*
 * Read-only lookups of Document records stored as distribution centers.
 */
package app.accounts;

import app.database.RealmService;
import app.model.Document;
import io.realm.RealmList;

public class StoreQueries {

    public static RealmList<Document> getAllDistCenters() {
        // The results are copied into a new unmanaged RealmList and returned.
        RealmList<Document> distCenters = new RealmList<>();
        distCenters.addAll(RealmService.getInstance().findAll(Document.class));
        return distCenters;
    }

    public static Document findDistCenterByCodeAndName(String code, String store) {
        // The code argument takes the position that findFirstByInt uses for the field name, and
        // store takes the value position.
        return RealmService.getInstance().findFirstByString(code, store, Document.class);
    }

}
