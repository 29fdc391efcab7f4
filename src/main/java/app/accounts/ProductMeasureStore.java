/*
 * Static helpers that look up a TaxRate by its productMeasureId, or pass one to
 * RealmService.prepareObject.
 */
package app.accounts;

import app.database.RealmService;
import app.model.TaxRate;

public class ProductMeasureStore {

    public static void deleteProductMeasure(TaxRate measure) {
        RealmService.getInstance().prepareObject(measure);
    }

    public static TaxRate findProductMeasure(int id) {
        return RealmService.getInstance().findFirstByInt("productMeasureId", id, TaxRate.class);
    }
}
