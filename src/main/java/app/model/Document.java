/*
 * Holds one document row: id, code, creation date, key, name, title, a long version, subtitle and
 * remark. Each public setter forwards to its realmSet$ counterpart, so on a managed proxy the
 * write reaches the stored row, while a plain instance keeps the value in its own field. Public
 * getters exist only for title, id, key and code; the other values are read through the realmGet$
 * methods. equals and hashCode use the id alone, and accept hands the object to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.DocumentRealmProxyInterface;

import java.util.Date;

public class Document extends RealmObject implements CompletionCallback, DocumentRealmProxyInterface {

    private int id;

    private String code;

    private Date createdAt;

    private String key;

    private String name;

    private String title;

    /**
     * No code here increments version; it changes only when a caller passes a new value to
     * setVersion or realmSet$version.
     */
    private long version;

    private String subtitle;

    private String remark;

    public Document() {
        // Only a Realm-managed proxy subclass gets its object context injected; a plain new
        // Document skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String data) {
        this.title = data;
    }

    @Override
    public long realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$version(long dataLength) {
        this.version = dataLength;
    }

    public void setVersion(long version) {
        realmSet$version(version);
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public void realmSet$createdAt(Date lastLoaded) {
        this.createdAt = lastLoaded;
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    @Override
    public String realmGet$subtitle() {
        return this.subtitle;
    }

    @Override
    public void realmSet$subtitle(String loadedFrom) {
        this.subtitle = loadedFrom;
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    @Override
    public String realmGet$remark() {
        return this.remark;
    }

    @Override
    public void realmSet$remark(String type) {
        this.remark = type;
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getId() {
        return realmGet$id();
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Document)) {
            return super.equals(other);
        }

        Document otherDocument = (Document) other;
        // Two documents are equal whenever their ids match, even if their title, version or other
        // values differ.
        return otherDocument.realmGet$id() == this.realmGet$id();
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashing by id matches equals, so a hash set holds at most one document per id.
        return this.realmGet$id();
    }

    @Override
    public int realmGet$id() {

        return this.id;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCode() {
        return realmGet$code();
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$code() {
        return code;
    }
}
