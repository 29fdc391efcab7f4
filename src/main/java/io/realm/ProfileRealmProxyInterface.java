package io.realm;

/**
 * Accessors of Profile's stored fields, which Profile implements (the realm proxy interface of the model).
 */
public interface ProfileRealmProxyInterface {
    int realmGet$id();
    void realmSet$level(int level);
    boolean realmGet$active();
    void realmSet$active(boolean active);
    String realmGet$token();
    void realmSet$timestamp(long timestamp);
    void realmSet$token(String token);
    int realmGet$level();
    long realmGet$timestamp();
    String realmGet$summary();
    void realmSet$summary(String summary);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$key();
    void realmSet$key(String key);
}
