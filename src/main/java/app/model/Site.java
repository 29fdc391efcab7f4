/*
 * Holds a Realm-persisted site that links to a Store2, a Profile owner and optionally a parent
 * Site, along with identifiers, ordering and text fields. Fields marked @Expose are the ones Gson
 * includes when configured to skip unannotated fields; parent, level, the text notes and the
 * location fields are unmarked. key and name pass through realmGet$key, realmSet$key and their
 * name counterparts. findLocations asks RealmService for Setting records whose location.id equals
 * this site's id, and equals and hashCode depend on id only.
 */
package app.model;

import com.google.gson.annotations.Expose;
import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;
import io.realm.SiteRealmProxyInterface;

public class Site extends RealmObject implements CompletionCallback, SiteRealmProxyInterface {

    @Expose
    private int id;
    @Expose
    private String title;
    @Expose
    private String key;
    @Expose
    private String name;
    private int level;
    @Expose
    private int order;
    @Expose
    private String code;
    @Expose
    private Integer parentId;
    @Expose
    private Integer count;
    @Expose
    private String description;
    /**
     * Exposed to Gson under this name but reached through getRegion and setRegion.
     */
    @Expose
    private Store2 store;
    /**
     * Owner link, read by getOwner and written by setOwner or assignOwner.
     */
    @Expose
    private Profile owner;
    /**
     * Parent link kept apart from parentId; setParent and setParentId each change only their own
     * field.
     */
    private Site parent;
    private String note;
    private String memo;
    private String tag;
    private String comment;
    private boolean usesParent;
    /**
     * Boxed, so it is null when no value is stored.
     */
    private Integer locationId;
    private Integer subExLocationId;

    /**
     * Injects the Realm object context only when this instance is a generated proxy.
     */
    public Site() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public Site getParent() {
        return parent;
    }

    @Override
    public void setCode(String str) {
        code = str;
    }

    @Override
    public Integer getParentId() {
        return parentId;
    }

    @Override
    public void setParentId(Integer num) {
        parentId = num;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public void setCount(Integer num) {
        count = num;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String str) {
        title = str;
    }

    @Override
    public Store2 getRegion() {
        return store;
    }

    @Override
    public void setRegion(Store2 tagStore) {
        store = tagStore;
    }

    @Override
    public Profile getOwner() {
        return owner;
    }

    @Override
    public void setOwner(Profile user) {
        owner = user;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String str) {
        description = str;
    }

    @Override
    public void setOrder(int i) {
        order = i;
    }

    @Override
    public void setParent(Site parentTag) {
        parent = parentTag;
    }

    public void setId(int i) {
        id = i;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public void setNote(String str) {
        note = str;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int i) {
        level = i;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public void setComment(String str) {
        comment = str;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String str) {
        tag = str;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public void setMemo(String str) {
        memo = str;
    }

    /**
     * Matches on the nested path location.id, so the query depends on Setting holding a location
     * link with an int id; the lookup goes through RealmService's findAllCopyByInt.
     */
    public RealmList<Setting> findLocations() {
        return RealmService.getInstance().findAllCopyByInt("location.id", getId(), Setting.class);
    }

    /**
     * Stock checks look at the parent site instead of this one when set.
     */
    public boolean usesParent() {
        return usesParent;
    }

    public Integer getLocationId() {
        return locationId;
    }

    /**
     * Takes precedence over getLocationId in ExcludeAreaHelper.isStockedAt.
     */
    public Integer getSubExLocationId() {
        return subExLocationId;
    }

    public Integer fetchCount() {
        return getCount();
    }

    public int fetchId() {
        return getId();
    }

    /**
     * The assign and fetch methods pass straight to the matching accessor without checks.
     */
    public void assignCount(Integer countValue) {
        setCount(countValue);
    }

    public void assignCode(String codeValue) {
        setCode(codeValue);
    }

    public void assignId(int idValue) {
        setId(idValue);
    }

    public void assignTitle(String titleValue) {
        setTitle(titleValue);
    }

    public void assignParentId(Integer parentIdValue) {
        setParentId(parentIdValue);
    }

    /**
     * Case-sensitive prefix test on key: "custom-1" gives true, "Custom-1" false, and a null key
     * throws NullPointerException at the startsWith call.
     */
    public boolean isCustom() {
        return realmGet$key().startsWith("custom");
    }

    public void assignOrder(int orderValue) {
        setOrder(orderValue);
    }

    /**
     * Compares ids only, so a site and a copy with edited fields are still equal; null or non-Site
     * arguments go to the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Site)) {
            return super.equals(obj);
        }
        return ((Site) obj).getId() == getId();
    }

    public Site fetchParent() {
        return getParent();
    }

    /**
     * Dispatches to the visitor's visit method for Site.
     */
    @Override
    public void accept(EventVisitor eventVisitor) {
        eventVisitor.visit(this);
    }

    public Integer fetchParentId() {
        return getParentId();
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Uses id as the hash, matching equals.
     */
    @Override
    public int hashCode() {
        return getId();
    }

    public int fetchOrder() {
        return getOrder();
    }

    public int fetchLevel() {
        return getLevel();
    }

    public void setKey(String keyValue) {
        realmSet$key(keyValue);
    }

    public void setName(String nameValue) {
        realmSet$name(nameValue);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String str) {
        key = str;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String str) {
        name = str;
    }

    public void assignOwner(Profile user) {
        setOwner(user);
    }

    public void assignRegion(Store2 tagStore) {
        setRegion(tagStore);
    }
}
