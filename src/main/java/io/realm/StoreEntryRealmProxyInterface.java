/*
 * Pairs a getter and a setter for every field of StoreEntry it names, from text fields such as
 * code, note and tag to links to a Supplier badge and a Store2 store.
 */
package io.realm;

import app.model.Store2;
import app.model.Supplier;

/**
 * Accessors of StoreEntry's stored fields, which StoreEntry implements (the realm proxy interface of the model).
 */
public interface StoreEntryRealmProxyInterface {
    /**
     * active and hidden are primitive booleans, so neither can be null.
     */
    void realmSet$active(boolean active);
    String realmGet$description();
    void realmSet$description(String description);
    void realmSet$summary(String summary);
    String realmGet$summary();
    Supplier realmGet$badge();
    void realmSet$badge(Supplier badge);
    int a();
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$note();
    void realmSet$note(String note);
    Store2 realmGet$store();
    void realmSet$store(Store2 store);
    boolean realmGet$hidden();
    void realmSet$hidden(boolean hidden);
    String realmGet$tag();
    void realmSet$tag(String tag);
    boolean realmGet$active();
    String realmGet$key();
    String realmGet$name();
    void realmSet$key(String value);
    void realmSet$name(String value);
}
