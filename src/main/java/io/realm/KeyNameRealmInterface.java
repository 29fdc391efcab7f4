/*
 * Declares realmGet$/realmSet$ accessors for a key and a name string, plus an int id.
 */
package io.realm;

public interface KeyNameRealmInterface {

   String realmGet$key();
   void realmSet$key(String key);

   String realmGet$name();
   void realmSet$name(String name);

   int getId();
}
