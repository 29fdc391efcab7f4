/*
 * Exposes Profile2's fields through plain get and set methods, with only key using the realmGet$
 * and realmSet$ form.
 */
package io.realm;

/**
 * Accessors of Profile2's stored fields, which Profile2 implements (the realm proxy interface of the model).
 */
public interface Profile2RealmProxyInterface {
    String getDescription();
    String getLabel();
    int getCount();
    String getSummary();
    String getRegion();
    /**
     * id has a getter but no setter, so it cannot be changed through this interface.
     */
    int getId();
    /**
     * parent and region are plain Strings here, not links to other objects.
     */
    String getParent();
    void setRegion(String storeId);
    void setParent(String tagStore);
    void setCount(int i);
    void setDescription(String str);
    void setLabel(String str);
    String getMemo();
    void setMemo(String str);
    void setSummary(String str);
    String getNote();
    void setNote(String str);
    void setRemarks(String str);
    void setComment(String str);
    void setTag(String str);
    String getTag();
    int getLevel();
    void setLevel(int i);
    String getRemarks();
    String getComment();
    void setPriority(int i);
    int getPriority();
    void setOwner(String username);
    String getOwner();
    void setOrder(int i);
    int getOrder();
    /**
     * Code that writes the key must call realmSet$key, since no setKey exists.
     */
    String realmGet$key();
    void realmSet$key(String str);
}
