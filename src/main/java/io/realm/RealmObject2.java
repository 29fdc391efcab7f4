/*
 * Declares accessors for an int id, a string key and a Store2 owner.
 */
package io.realm;

import app.model.Store2;

public interface RealmObject2 {
    int getId();
    String realmGet$key();
    void realmSet$key(String key);
    Store2 getOwner();

    void setOwner(Store2 items);
}
