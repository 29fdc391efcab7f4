package app.model;

import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.d0_2;

import java.util.List;

/**
 * There is no equals or hashCode override, so two Supplier instances are equal only when they are
 * the same object.
 */
public class Supplier extends RealmObject implements d0_2 {
    private int id;
    private String name;
    private StoreEntry category;

    /**
     * Readings whose contract.id matches this supplier's id, from the copying lookup.
     */
    public List<Reading> getContracts() {
        return RealmService.getInstance().findAllCopyByInt("contract.id", a(), Reading.class);
    }

    public int getId7() {
        return a();
    }

    public String getName() {
        return aa();
    }

    public void setName(String name) {
        x3(name);
    }

    public void setCategory(StoreEntry category) {
        T(category);
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public String aa() {
        return name;
    }

    @Override
    public void x3(String key) {
        name = key;
    }

    @Override
    public StoreEntry u() {
        return category;
    }

    @Override
    public void T(StoreEntry account) {
        category = account;
    }
}
