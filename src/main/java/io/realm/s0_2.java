/*
 * Declares accessors for a model's name, sku, label, barcode, category, enabled flag and Store2
 * owner, each with getter and setter, plus a getter-only integer id.
 */
package io.realm;

import app.model.Store2;

public interface s0_2 {

    void setName(String name);

    String getSku();

    void setSku(String sku);

    String getLabel();

    int getId();

    void setLabel(String label);

    void setBarcode(String barcode);

    String getBarcode() ;

    Store2 getOwner();

    void setOwner(Store2 owner);

    void setCategory(String category);

    String getCategory();

    String getName();

    boolean isEnabled();

    void setEnabled(boolean enabled);

}
