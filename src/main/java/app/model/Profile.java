/*
 * Holds one profile row: id, code, summary, a long timestamp, name, key, token, a numeric level
 * and an active flag. Every field carries Gson's @Expose, so a Gson instance built to honour that
 * annotation reads and writes all of them. Setters reach the fields through realmSet$ methods,
 * except setId, which goes through setIdentifier and writes the id directly. equals and hashCode
 * use only the id, and accept hands the object to an EventVisitor.
 */
package app.model;

import com.google.gson.annotations.Expose;
import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ProfileRealmProxyInterface;

public class Profile extends RealmObject implements CompletionCallback, ProfileRealmProxyInterface {

    @Expose
    private int id;

    @Expose
    private String code;

    @Expose
    private String summary;

    @Expose
    private long timestamp;

    @Expose
    private String name;

    @Expose
    private String key;

    @Expose
    private String token;

    @Expose
    private int level;

    @Expose
    private boolean active;

    public Profile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes the field directly instead of through a realmSet$ method, unlike the other setters in
     * this class.
     */
    public void setIdentifier(int id) {

        this.id = id;
    }

    @Override
    public int realmGet$id() {

        return this.id;
    }

    @Override
    public void realmSet$level(int level) {

        this.level = level;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    @Override
    public boolean realmGet$active() {

        return active;
    }

    @Override
    public void realmSet$active(boolean active) {

        this.active = active;
    }

    @Override
    public String realmGet$token() {

        return token;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {

        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$token(String token) {

        this.token = token;
    }

    public boolean isActive2() {
        return realmGet$active();
    }

    public void setActive2(boolean active) {
        realmSet$active(active);
    }

    public int getId2() {
        return realmGet$id();
    }

    public void setId(int id) {
        setIdentifier(id);
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public void setSummary(String summary) {
        realmSet$summary(summary);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    @Override
    public int realmGet$level() {

        return this.level;
    }

    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public int hashCode() {
        return this.realmGet$id();
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Profile)) {
            return super.equals(other);
        }

        Profile otherProfile = (Profile) other;
        // Only ids are compared; two profiles with the same id but different tokens or levels are
        // equal.
        return otherProfile.realmGet$id() == this.realmGet$id();
    }

    @Override
    public String realmGet$summary() {

        return this.summary;
    }

    @Override
    public void realmSet$summary(String summary) {

        this.summary = summary;
    }

    @Override
    public String realmGet$code() {

        return this.code;
    }

    @Override
    public void realmSet$code(String code) {

        this.code = code;
    }

    @Override
    public void accept(EventVisitor visitor) {
       // Java picks the visit overload from this call's static type, Profile.
       visitor.visit(this);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
}
