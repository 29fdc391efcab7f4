/*
 * Holds a Realm-persisted profile record of plain string and int fields, each read and written
 * through a direct getter and setter with no validation or conversion. Identity rests on id alone:
 * equals and hashCode both use it, so instances with the same id count as one entry in hash-based
 * collections. accept hands the instance to an EventVisitor so callers can dispatch on the
 * concrete model type. The key field is reached only through realmGet$key and realmSet$key.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.Profile2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Profile2 extends RealmObject implements CompletionCallback, Profile2RealmProxyInterface {

    /**
     * Primary identity, read by both equals and hashCode; it is 0 on a freshly constructed
     * instance.
     */
    private int id;
    private String summary;
    private String label;
    private String note;
    private String comment;
    private String tag;
    private String region;
    private int level;
    private int count;
    /**
     * Has no plain getter or setter here; realmGet$key and realmSet$key are its only accessors.
     */
    private String key;
    private String description;
    private String owner;
    private String parent;
    private String memo;
    private String remarks;
    private int priority;
    private int order;

    /**
     * When Realm creates a generated proxy subclass, the instanceof check is true and the proxy's
     * object context is injected; a plain new Profile2() skips this step.
     */
    public Profile2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getParent() {
        return parent;
    }

    /**
     * Stores the argument into region unchanged, including null; the parameter name does not limit
     * what may be passed.
     */
    @Override
    public void setRegion(String storeId) {
        region = storeId;
    }

    @Override
    public void setParent(String tagStore) {
        parent = tagStore;
    }

    @Override
    public void setCount(int i) {
        this.count = i;
    }

    @Override
    public void setDescription(String str) {
        description = str;
    }

    @Override
    public void setLabel(String str) {
        label = str;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public void setMemo(String str) {
        memo = str;
    }

    @Override
    public void setSummary(String str) {
        this.summary = str;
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
    public void setRemarks(String str) {
        remarks = str;
    }

    @Override
    public void setComment(String str) {
        comment = str;
    }

    @Override
    public void setTag(String str) {
        this.tag = str;
    }

    @Override
    public String getTag() {
        return tag;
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
    public String getRemarks() {
        return remarks;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public void setPriority(int i) {
        priority = i;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setOwner(String username) {
        owner = username;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public void setOrder(int i) {
        order = i;
    }

    @Override
    public int getOrder() {
        return order;
    }

    /**
     * Null or non-Profile2 arguments fall back to the superclass equals; otherwise only ids are
     * compared, so two fresh instances, both with id 0, are equal even if every other field
     * differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Profile2)) {
            return super.equals(obj);
        }
        return ((Profile2) obj).getId() == getId();
    }

    /**
     * Double dispatch: the visitor's visit method chosen for the static type Profile2 runs with
     * this instance.
     */
    @Override
    public void accept(EventVisitor eventVisitor) {
        eventVisitor.visit(this);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String str) {
        key = str;
    }

    /**
     * Returns the id itself, so id 42 hashes to 42, which keeps hashCode consistent with the
     * id-only equals.
     */
    @Override
    public int hashCode() {
        return getId();
    }
}
