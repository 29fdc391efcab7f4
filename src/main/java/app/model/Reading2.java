/*
 * Holds a Realm-persisted reading that links to a Site category and a Product3 and carries numeric
 * and flag fields. Several setters write fields under different names, so check each body before
 * assuming which field a setter touches. The fetch and assign methods delegate to these accessors,
 * and assignCategory also copies the linked site's order. fetchProduct resolves a product by id
 * through RealmService rather than through the stored product link, and equals and hashCode rest
 * on id alone.
 */
package app.model;

import com.google.gson.annotations.Expose;
import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.Reading2RealmProxyInterface;

public class Reading2 extends RealmObject implements CompletionCallback, Reading2RealmProxyInterface {

    @Expose
    private int id;
    @Expose
    private double ratio;
    @Expose
    private boolean deleted;
    /**
     * Written by setQuantity and by assignCategory, which copies the linked Site's order here.
     */
    private int order;
    private Site location;
    /**
     * Written by setLocked and read by isVisible and fetchVisible.
     */
    private boolean visible;
    /**
     * Written by setLevel and returned by getVersion; fetchProduct uses it as the Product3 id to
     * query.
     */
    private int productId;
    /**
     * Written by setRank and read by getCode.
     */
    private short code;
    /**
     * Boxed, so isEnabled returns null until setActive stores a value.
     */
    private Boolean enabled;
    /**
     * Written by setPriority and read by getCount.
     */
    private int count;
    private String label;
    /**
     * Boxed weight, written by setPrice and null until set.
     */
    private Double weight;
    /**
     * Linked product, read by getOwner and written by setOwner; fetchProduct does not consult it.
     */
    private Product3 product;

    /**
     * Injects the Realm object context only when this instance is a generated proxy.
     */
    public Reading2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Double getWeight() {
        return weight;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public double getRatio() {
        return ratio;
    }

    @Override
    public Product3 getOwner() {
        return product;
    }

    @Override
    public void setOwner(Product3 item) {
        product = item;
    }

    @Override
    public Site getCategory() {
        return location;
    }

    @Override
    public void setCategory(Site tag) {
        location = tag;
    }

    public void setId(int i) {
        id = i;
    }

    /**
     * Stores into ratio, which getRatio and fetchRatio read back.
     */
    @Override
    public void setScore(double d) {
        ratio = d;
    }

    /**
     * Stores into count, read by getCount.
     */
    @Override
    public void setPriority(int i) {
        count = i;
    }

    @Override
    public void setPrice(Double d) {
        weight = d;
    }

    /**
     * Stores into label, read by getLabel.
     */
    @Override
    public void setDescription(String str) {
        label = str;
    }

    @Override
    public void setRank(short s) {
        code = s;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setQuantity(int i) {
        order = i;
    }

    /**
     * Stores into deleted, read by isDeleted.
     */
    @Override
    public void setHidden(boolean z) {
        deleted = z;
    }

    @Override
    public void setLocked(boolean z) {
        visible = z;
    }

    /**
     * Stores into productId, which fetchProduct uses as the Product3 id.
     */
    @Override
    public void setLevel(int i) {
        productId = i;
    }

    @Override
    public void setActive(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getVersion() {
        return productId;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    public short getCode() {
        return code;
    }

    public Double fetchWeight() {
        return getWeight();
    }

    public int fetchId() {
        return getId();
    }

    public Site fetchCategory() {
        return getCategory();
    }

    public double fetchRatio() {
        return getRatio();
    }

    public void assignPriority(int priorityValue) {
        setPriority(priorityValue);
    }

    public void assignPrice(Double priceValue) {
        setPrice(priceValue);
    }

    public void assignLocked(boolean lockedValue) {
        setLocked(lockedValue);
    }

    public void assignId(int idValue) {
        setId(idValue);
    }

    public void assignHidden(boolean hiddenValue) {
        setHidden(hiddenValue);
    }

    public Product3 fetchProduct() {
        // Looks up Product3 by an id equal to productId, not through the product field. For example,
        // after setLevel(7) it returns the Product3 whose id is 7.
        return RealmService.getInstance().findFirstByInt("id", getVersion(), Product3.class);
    }

    /**
     * A null tagValue clears the link but leaves order as it was; with a Site whose order is 3,
     * the link is set and getOrder() afterwards returns 3.
     */
    public void assignCategory(Site tagValue) {
        setCategory(tagValue);
        // keep a copy of the category's order alongside the link
        if (tagValue != null) {
            setQuantity(tagValue.fetchOrder());
        }
    }

    public boolean fetchVisible() {
        return isVisible();
    }

    public void assignScore(double scoreValue) {
        setScore(scoreValue);
    }

    public void assignRank(short rankValue) {
        setRank(rankValue);
    }

    public void assignLevel(int levelValue) {
        setLevel(levelValue);
    }

    public void assignActive(Boolean Value) {
        setActive(Value);
    }

    public void assignDescription(String descriptionValue) {
        setDescription(descriptionValue);
    }

    /**
     * Any two Reading2 objects with equal ids compare equal whatever their other fields; null and
     * other types go to the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Reading2)) {
            return super.equals(obj);
        }
        return ((Reading2) obj).getId() == getId();
    }

    @Override
    public void accept(EventVisitor eventVisitor) {
        eventVisitor.visit(this);
    }

    /**
     * Returns id directly so the hash agrees with the id-only equals.
     */
    @Override
    public int hashCode() {
        return getId();
    }
}
