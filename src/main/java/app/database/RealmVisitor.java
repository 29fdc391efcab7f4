/*
 * Implements EventVisitor by deleting the visited object through RealmService.deleteObject. For
 * some types it first removes rows of other model classes whose reference field matches a key read
 * from the visited object. Each deleteWhere call names the field path, the key value and the class
 * to clear. In every method that has such rows, they are removed before the object itself while
 * its key getters are still read from toDelete. Store2 clears the most classes. Site, Warehouse
 * and Product3 clear two each, and Account2, Profile, Session2, Account, Device and Zone clear one
 * each.
 */
package app.database;

import app.model.Account;
import app.model.Account2;
import app.model.Assignment;
import app.model.Category2;
import app.model.Contact;
import app.model.Device;
import app.model.Document;
import app.model.Invoice;
import app.model.Message2;
import app.model.Note;
import app.model.Product;
import app.model.Product2;
import app.model.Product3;
import app.model.ProductDetails;
import app.model.ProductGroup2;
import app.model.Profile;
import app.model.Profile2;
import app.model.Reading2;
import app.model.Setting;
import app.model.Setting2;
import app.model.Settings2;
import app.model.Session2;
import app.model.Site;
import app.model.Store2;
import app.model.StoreEntry;
import app.model.StoreLink;
import app.model.Tag;
import app.model.Tag2;
import app.model.TaxRate;
import app.model.Ticket;
import app.model.Token;
import app.model.UnitCategory;
import app.model.UnitConversion;
import app.model.Warehouse;
import app.model.Zone;

/**
 * Package-private, so only app.database classes can create it; each step fetches
 * RealmService.getInstance() again.
 */
class RealmVisitor implements EventVisitor {

    /**
     * Types with no related rows here, such as Document, are removed by a single deleteObject call
     * and nothing else is touched.
     */
    @Override
    public void visit(Document toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(ProductGroup2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Account2 toDelete) {
        // Assignment rows are matched on "storeDistCenter.id" with this Account2's getId, so
        // visiting an Account2 also drops its assignments.
        RealmService.getInstance().deleteWhere("storeDistCenter.id", toDelete.getId(), Assignment.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Reading2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Setting toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Tag2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Message2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    /**
     * The Site row itself is deleted only after both dependent classes have been cleared by its
     * getId.
     */
    @Override
    public void visit(Site toDelete) {
        // Setting and Reading2 rows are matched by location id, the site's own id.
        RealmService.getInstance().deleteWhere("location.id", toDelete.getId(), Setting.class);
        RealmService.getInstance().deleteWhere("location.id", toDelete.getId(), Reading2.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    /**
     * Product rows are also cleared in bulk by "store.id" when their Store2 is visited.
     */
    @Override
    public void visit(Product toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(TaxRate toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Profile2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Tag toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    /**
     * An Assignment visited directly is removed alone; visiting Account2 is what clears Assignment
     * rows in bulk.
     */
    @Override
    public void visit(Assignment toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Profile toDelete) {
        // Profile keys its Setting rows by getId2 on "category.id", while Site uses getId on
        // "location.id" for the same class.
        RealmService.getInstance().deleteWhere("category.id", toDelete.getId2(), Setting.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Invoice toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    /**
     * Category2 rows are also cleared in bulk when their Store2 is visited.
     */
    @Override
    public void visit(Category2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Note toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(UnitCategory toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Settings2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Store2 toDelete) {
        // Thirteen classes are cleared where "store.id" equals fetchStoreId. Twelve of them are
        // the same classes SyncTask.syncDevice clears through RealmUtils.deleteForStore, and the
        // thirteenth is Invoice. fetchStoreId is read again for each call, so toDelete must stay
        // readable until deleteObject.
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Zone.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Note.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Profile.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Category2.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Site.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Setting2.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Product3.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Account2.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Invoice.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Product.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), UnitConversion.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), ProductGroup2.class);
        RealmService.getInstance().deleteWhere("store.id", toDelete.fetchStoreId(), Message2.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(StoreEntry toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Device toDelete) {
        // TaxRate rows are matched on "productMeasureId" with the device's getCode value.
        RealmService.getInstance().deleteWhere("productMeasureId", toDelete.getCode(), TaxRate.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Warehouse toDelete) {
        // UnitCategory and Product2 rows share the "distCenter.id" match on getId2.
        RealmService.getInstance().deleteWhere("distCenter.id", toDelete.getId2(), UnitCategory.class);
        RealmService.getInstance().deleteWhere("distCenter.id", toDelete.getId2(), Product2.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Session2 toDelete) {
        // Contact rows match "distCenter.id" against getNumber rather than an id getter, unlike
        // Warehouse, which uses getId2 on the same path.
        RealmService.getInstance().deleteWhere("distCenter.id", toDelete.getNumber(), Contact.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(ProductDetails toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Account toDelete) {
        // Session2 rows whose "account.id" equals the value from a() are removed before the
        // Account itself.
        RealmService.getInstance().deleteWhere("account.id", toDelete.a(), Session2.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(StoreLink toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Product3 toDelete) {
        // Reading2 and ProductDetails are both matched on a plain "productId" field rather than a
        // link path, with loadId as the value.
        RealmService.getInstance().deleteWhere("productId", toDelete.loadId(), Reading2.class);
        RealmService.getInstance().deleteWhere("productId", toDelete.loadId(), ProductDetails.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Contact toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Zone toDelete) {
        // Tag2 rows match getId on "posInfo.id".
        RealmService.getInstance().deleteWhere("posInfo.id", toDelete.getId(), Tag2.class);
        RealmService.getInstance().deleteObject(toDelete);
    }

    /**
     * Product2 rows are also cleared in bulk through "distCenter.id" when a Warehouse is visited.
     */
    @Override
    public void visit(Product2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Ticket toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Setting2 toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(Token toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }

    @Override
    public void visit(UnitConversion toDelete) {
        RealmService.getInstance().deleteObject(toDelete);
    }
}
