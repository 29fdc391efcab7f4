package io.realm;

import java.util.Date;

/**
 * Accessors of Document's stored fields, which Document implements (the realm proxy interface of the model).
 */
public interface DocumentRealmProxyInterface {
    String realmGet$title();
    void realmSet$title(String data);
    long realmGet$version();
    void realmSet$version(long dataLength);
    Date realmGet$createdAt();
    void realmSet$createdAt(Date lastLoaded);
    String realmGet$subtitle();
    void realmSet$subtitle(String loadedFrom);
    String realmGet$remark();
    void realmSet$remark(String type);
    String realmGet$key();
    String realmGet$name();
    int realmGet$id();
    void realmSet$key(String key);
    void realmSet$name(String name);
    void realmSet$code(String code);
    String realmGet$code();
}
