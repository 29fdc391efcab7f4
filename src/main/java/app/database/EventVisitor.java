/*
 * Declares one visit overload per model type, each taking the object to remove.
 * CompletionCallback.accept hands an object a visitor of this type. RealmVisitor implements every
 * overload by calling RealmService.deleteObject, and some overloads first clear related rows. Java
 * picks the overload at compile time from the argument's static type, so callers must pass the
 * concrete model class. Adding a model type means adding an overload here and an implementation in
 * RealmVisitor.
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
 * Every parameter is named toDelete, and RealmVisitor's matching method ends by removing that
 * argument through RealmService.
 */
public interface EventVisitor {

    void visit(Document toDelete);

    void visit(ProductGroup2 toDelete);

    void visit(Account2 toDelete);

    void visit(Reading2 toDelete);

    void visit(Setting toDelete);

    void visit(Tag2 toDelete);

    void visit(Message2 toDelete);

    void visit(Site toDelete);

    void visit(Product toDelete);

    void visit(TaxRate toDelete);

    void visit(Profile2 toDelete);

    void visit(Tag toDelete);

    void visit(Assignment toDelete);

    void visit(Profile toDelete);

    void visit(Invoice toDelete);

    void visit(Category2 toDelete);

    void visit(Note toDelete);

    void visit(UnitCategory toDelete);

    void visit(Settings2 toDelete);

    void visit(Store2 toDelete);

    void visit(StoreEntry toDelete);

    void visit(Device toDelete);

    void visit(Warehouse toDelete);

    void visit(Session2 toDelete);

    void visit(ProductDetails toDelete);

    void visit(Account toDelete);

    void visit(StoreLink toDelete);

    void visit(Product3 toDelete);

    void visit(Contact toDelete);

    void visit(Zone toDelete);

    void visit(Product2 toDelete);

    void visit(Ticket toDelete);

    void visit(Setting2 toDelete);

    void visit(Token toDelete);

    void visit(UnitConversion toDelete);
}
