package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.h_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Settings compare and hash by level, so two settings at the same level are equal whatever their
 * profile or policy.
 */
public class Setting extends RealmObject implements CompletionCallback, h_2 {

    private Profile category;
    private int level;
    private Site location;
    private boolean cached;
    private boolean visible;
    private boolean muted;
    private boolean shared;

    public Setting() {
        // Only proxy subclasses inject an object context here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Profile getProfile() {
        return U();
    }

    public boolean isVisible() {
        return c5();
    }

    public boolean isCached() {
        return Ka();
    }

    public boolean isMuted() {
        return i1();
    }

    public boolean isShared() {
        return ha();
    }

    public void setVisible(boolean visible) {
        U5(visible);
    }

    public void setProfile(Profile profile) {
        E0(profile);
    }

    public void setLevel(int level) {
        // Delegates to setLevelValue, which assigns the field directly.
        setLevelValue(level);
    }

    public void setCached(boolean cached) {
        I5(cached);
    }

    public void setPolicy(Site policy) {
        q0(policy);
    }

    public void setMuted(boolean muted) {
        H9(muted);
    }

    public void setShared(boolean shared) {
        W1(shared);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Setting) {
            return ((Setting)obj).a() == this.a();
        }
        // Anything that is not a Setting falls back to the superclass comparison.
        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Agrees with equals. Changing the level of a setting held in a hash-based collection
        // leaves it unreachable there.
        return a();
    }

    @Override
    public void E0(Profile profile) {
        this.category = profile;
    }

    @Override
    public void H9(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void I5(boolean cached) {
        this.cached = cached;
    }

    @Override
    public boolean Ka() {
        return cached;
    }

    public void setLevelValue(int level) {
        this.level = level;
    }

    @Override
    public Profile U() {
        return category;
    }

    @Override
    public void U5(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void W1(boolean shared) {
        this.shared = shared;
    }

    @Override
    public int a() {
        // The level doubles as this object's identity for equals and hashCode.
        return level;
    }

    @Override
    public boolean c5() {
        return visible;
    }

    @Override
    public boolean ha() {
        return shared;
    }

    @Override
    public boolean i1() {
        return muted;
    }

    @Override
    public Site q() {
        return location;
    }

    @Override
    public void q0(Site policy) {
        this.location = policy;
    }
}
