/*
 * Declares getter and setter pairs for one object's fields: text, timestamps, numbers, flags and a
 * Store2 owner, so callers can read and write them through this interface alone.
 */
package io.realm;

import app.model.Store2;
import java.util.Date;

/**
 * Accessors for the managed fields of a Realm model object.
 */
public interface RealmFieldAccessor {
    void setName(String fieldValue);
    String getName();

    Date getCreatedAt();
    void setCreatedAt(Date fieldValue);

    Date getUpdatedAt();
    void setUpdatedAt(Date fieldValue);

    Date getDeletedAt();
    void setDeletedAt(Date fieldValue);

    /**
     * Weight, price and rating are boxed Double, so each can also hold null.
     */
    Double getWeight();
    void setWeight(Double fieldValue);

    Double getPrice();
    void setPrice(Double fieldValue);

    Double getRating();
    void setRating(Double fieldValue);

    /**
     * Priority has no matching setter, so it can only be read through this interface.
     */
    int getPriority();

    boolean isEnabled();
    void setEnabled(boolean isEnabled);

    boolean isArchived();
    void setArchived(boolean isArchived);

    /**
     * Unlike the primitive flags above, active and visible are boxed Boolean, so null is a third
     * possible value.
     */
    Boolean getActive();
    void setActive(Boolean active);

    Boolean getVisible();
    void setVisible(Boolean visible);

    Date getLastSyncedAt();
    void setLastSyncedAt(Date lastSyncedAt);

    String getDescription();
    void setDescription(String description);

    Date getExpiresAt();
    void setExpiresAt(Date date);

    void setTitle(String title);
    String getTitle();

    void setLabel(String label);
    String getLabel();

    void setOwner(Store2 store);
    Store2 getOwner();
}
