/*
 * Keeps a supplier's id, name and StoreEntry category as a Realm object. getContracts queries
 * RealmService for the Reading records linked to this id. Nothing in this class writes the id, so
 * a supplier built in code keeps the int default 0.
 */
package app.model;

import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.SupplierRealmProxyInterface;

import java.util.List;

public class Supplier extends RealmObject implements SupplierRealmProxyInterface {
    private int id;
    private String name;
    private StoreEntry category;

    /**
     * Filters on the nested path "contract.id", so only Readings whose contract link carries this
     * supplier's id are returned. With id 0, it matches Readings linked to id 0.
     */
    public List<Reading> getContracts() {
        return RealmService.getInstance().findAllCopyByInt("contract.id", realmGet$id(), Reading.class);
    }

    public int getId7() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setCategory(StoreEntry category) {
        realmSet$category(category);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String key) {
        name = key;
    }

    @Override
    public StoreEntry realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(StoreEntry account) {
        category = account;
    }
}
