/*
 * Declares an id getter, value accessors, and realmGet$/realmSet$ accessors for key and name.
 */
package io.realm;

public interface KeyedNamedRealmInterface {
    int getId();

    String getValue();

    String realmGet$key();

    String realmGet$name();

    void realmSet$key(String key);

    void realmSet$name(String name);

    void setValue(String value);
}
