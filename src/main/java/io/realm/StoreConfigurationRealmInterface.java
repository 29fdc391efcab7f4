/*
 * Accessor contract that the proxy casts objects to when copying or inserting: a read-only int id
 * and settable links to a Store2 and a Document.
 */
package io.realm;

import app.model.Document;
import app.model.Store2;

public interface StoreConfigurationRealmInterface {
   int getId();
   void setStore(Store2 store);
   Store2 getStore();
   void setConfiguration(Document configuration);
   Document getConfiguration();
}
