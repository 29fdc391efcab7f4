/*
 * Declares setters and getters for an item's visibility and hidden flags, version, level, ratio,
 * weight, label, quantity, short rank, a Site category and a Product3 owner, plus a read-only int
 * id. The boxed Boolean and Double accessors can carry null.
 */
package io.realm;

import app.model.Product3;
import app.model.Site;

public interface ItemRealmInterface2 {

   int getId();

   void setVisible(boolean visible);
   boolean isVisible();

   void setActive(Boolean active);
   Boolean isEnabled();

   void setHidden(boolean hidden);
   boolean isDeleted();

   void setVersion(int version);
   int getVersion();

   void setLevel(int level);
   int getLevel();

   void setRatio(double ratio);
   double getRatio();

   void setWeight(Double weight);
   Double getWeight();

   void setLabel(String label);
   String getLabel();

   void setQuantity(int quantity);
   int getQuantity();

   void setCategory(Site category);
   Site getCategory();

   void setRank(short rank);
   short getRank();

   void setOwner(Product3 meta);
   Product3 getOwner();


}
