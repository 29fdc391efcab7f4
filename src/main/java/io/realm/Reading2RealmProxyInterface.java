/*
 * Declares Reading2's accessors as getters and setters that mostly do not pair up: only owner and
 * category can be both read and written through it.
 */
package io.realm;

import app.model.Product3;
import app.model.Site;

/**
 * Accessors of Reading2's stored fields, which Reading2 implements (the realm proxy interface of the model).
 */
public interface Reading2RealmProxyInterface {
    /**
     * weight and enabled are boxed and may return null; callers that unbox them must check first.
     */
    Double getWeight();
    String getLabel();
    int getId();
    int getCount();
    double getRatio();
    Product3 getOwner();
    void setOwner(Product3 item);
    Site getCategory();
    void setCategory(Site tag);
    void setScore(double d);
    void setPriority(int i);
    void setPrice(Double d);
    void setDescription(String str);
    void setRank(short s);
    int getOrder();
    void setQuantity(int i);
    void setHidden(boolean z);
    void setLocked(boolean z);
    void setLevel(int i);
    void setActive(Boolean enabled);
    boolean isVisible();
    int getVersion();
    boolean isDeleted();
    Boolean isEnabled();
    short getCode();
}
