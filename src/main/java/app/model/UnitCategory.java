package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.f0_2;

/**
 * Equality and hash both come from id alone, so instances with the same id are interchangeable in
 * sets and maps.
 */
public class UnitCategory extends RealmObject
    implements CompletionCallback, f0_2 {

    private int id;
    private String name;
    private String description;
    private Warehouse distCenter;

    public void setName(String value) {
        Y(value);
    }

    public void setParent(Warehouse value) {
        N(value);
    }

    public void setDescription(String value) {
        r0(value);
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects that are not a UnitCategory fall back to the inherited equality.
        if (obj != null && obj instanceof UnitCategory) {
            return ((UnitCategory)obj).a() == a();
        }

        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String n() {
        return name;
    }

    @Override
    public void Y(String value) {
        name = value;
    }

    @Override
    public Warehouse v() {
        return distCenter;
    }

    @Override
    public void N(Warehouse value) {
        distCenter = value;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public String R() {
        return description;
    }

    @Override
    public void r0(String value) {
        description = value;
    }

    @Override
    public int hashCode() {
        return a();
    }
}
