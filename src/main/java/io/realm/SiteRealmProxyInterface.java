/*
 * Exposes Site's fields through plain get and set methods, with key and name using the realmGet$
 * and realmSet$ form; id alone is read-only.
 */
package io.realm;

import app.model.Profile;
import app.model.Site;
import app.model.Store2;
import app.model.Tag;

/**
 * Accessors of Site's stored fields, which Site implements (the realm proxy interface of the model).
 */
public interface SiteRealmProxyInterface {
    int getId();
    String getCode();
    int getOrder();
    /**
     * A Site can point to a parent Site, so sites form a tree; the parent object and the Integer
     * parentId have separate setters.
     */
    Site getParent();
    void setCode(String str);
    Integer getParentId();
    void setParentId(Integer num);
    /**
     * count is a boxed Integer and may be null, unlike order and level.
     */
    Integer getCount();
    void setCount(Integer num);
    String getTitle();
    void setTitle(String str);
    Store2 getRegion();
    void setRegion(Store2 tagStore);
    Profile getOwner();
    void setOwner(Profile user);
    String getDescription();
    void setDescription(String str);
    void setOrder(int i);
    void setParent(Site parentTag);
    String getNote();
    void setNote(String str);
    int getLevel();
    void setLevel(int i);
    String getComment();
    void setComment(String str);
    String getTag();
    void setTag(String str);
    String getMemo();
    void setMemo(String str);
    String realmGet$key();
    void realmSet$key(String str);
    String realmGet$name();
    void realmSet$name(String str);
}
