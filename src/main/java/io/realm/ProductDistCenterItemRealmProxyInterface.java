/*
 * Accessors pairing a productId with a distCenterItemId; the id has no setter.
 */
package io.realm;

public interface ProductDistCenterItemRealmProxyInterface {
    int getId() ;

    int getProductId() ;

    void setProductId(int productId);

    int getDistCenterItemId() ;

    void setDistCenterItemId(int distCenterItemId);
}
