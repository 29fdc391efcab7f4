/*
 * Stores visibility, caching, mute and sharing flags plus links to a Profile and a Site. Here a()
 * returns level, the value setLevel writes, so equals and hashCode treat settings with the same
 * level as the same setting, and calling setLevel changes an object's identity. Public names
 * differ from field names: getProfile and setProfile use category, and setPolicy writes location.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.SettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Setting extends RealmObject implements CompletionCallback, SettingRealmProxyInterface {

    private Profile category;
    /**
     * Doubles as the identity value returned by a().
     */
    private int level;
    private Site location;
    private boolean cached;
    private boolean visible;
    private boolean muted;
    private boolean shared;

    public Setting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Profile getProfile() {
        return realmGet$category();
    }

    public boolean isVisible() {
        return realmGet$visible();
    }

    public boolean isCached() {
        return realmGet$cached();
    }

    public boolean isMuted() {
        return realmGet$muted();
    }

    public boolean isShared() {
        return realmGet$shared();
    }

    public void setVisible(boolean visible) {
        realmSet$visible(visible);
    }

    public void setProfile(Profile profile) {
        realmSet$category(profile);
    }

    /**
     * Also changes a() and hashCode; for example, two settings both set to level 3 compare equal
     * whatever their flags are.
     */
    public void setLevel(int level) {
        realmSet$level(level);
    }

    public void setCached(boolean cached) {
        realmSet$cached(cached);
    }

    /**
     * Writes the location field; it can be read back only through realmGet$location.
     */
    public void setPolicy(Site policy) {
        realmSet$location(policy);
    }

    public void setMuted(boolean muted) {
        realmSet$muted(muted);
    }

    public void setShared(boolean shared) {
        realmSet$shared(shared);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Setting) {
            // Compares level through a(), so flags and links play no part in equality.
            return ((Setting)obj).a() == this.a();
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
    public void realmSet$category(Profile profile) {
        this.category = profile;
    }

    @Override
    public void realmSet$muted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void realmSet$cached(boolean cached) {
        this.cached = cached;
    }

    @Override
    public boolean realmGet$cached() {
        return cached;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public Profile realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$visible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void realmSet$shared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Returns level, so identity follows whatever setLevel last stored.
     */
    @Override
    public int a() {
        return level;
    }

    @Override
    public boolean realmGet$visible() {
        return visible;
    }

    @Override
    public boolean realmGet$shared() {
        return shared;
    }

    @Override
    public boolean realmGet$muted() {
        return muted;
    }

    @Override
    public Site realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(Site policy) {
        this.location = policy;
    }
}
