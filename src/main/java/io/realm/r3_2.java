package io.realm;

import app.model.Store2;

/**
 * The id has a getter and no setter. The owner is a Store2.
 */
public interface r3_2 {
   int getId();
    String getTitle();

    void setTitle(String title);

     String realmGet$key();
     void realmSet$key(String value);

     String realmGet$name();
     void realmSet$name(String value);

    Store2 getOwner();

    void setOwner(Store2 owner);

}
