/*
 * Exposes title, label and code through getters but offers no public setters; the realmSet$
 * methods for title and label are the only writers in this class, and identity is code via a(),
 * which getCode, equals and hashCode share.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.TagRealmProxyInterface;

public class Tag extends RealmObject implements CompletionCallback, TagRealmProxyInterface {
    /**
     * Identity value returned by a(); no method in this class writes it.
     */
    private int code;
    private String title;
    private String label;

    public Tag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLabel() {
        return realmGet$label();
    }

    public int getCode() {
        return a();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Tag) {
            // Equal when code matches; for example, tags with code 4 are equal even if their
            // titles differ.
            return ((Tag)obj).a() == this.a();
        }
        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return a();
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public int a() {
        return code;
    }

    @Override
    public String realmGet$label() {
        return label;
    }
}
