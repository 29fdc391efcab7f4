package io.realm;

import app.model.Profile;
import app.model.Site;

/**
 * Accessors of Setting's stored fields, which Setting implements (the realm proxy interface of the model).
 */
public interface SettingRealmProxyInterface {
    void realmSet$category(Profile profile);
    void realmSet$muted(boolean muted);
    void realmSet$cached(boolean cached);
    boolean realmGet$cached();
    Profile realmGet$category();
    void realmSet$visible(boolean visible);
    void realmSet$shared(boolean shared);
    int a();
    boolean realmGet$visible();
    boolean realmGet$shared();
    boolean realmGet$muted();
    Site realmGet$location();
    void realmSet$location(Site policy);
    void realmSet$level(int level);
}
