/*
 * Persists one account record as a Realm object. Each field is read and written through a
 * realmGet$/realmSet$ pair, and the public getters and setters route through those pairs instead
 * of touching fields directly, so a managed proxy subclass can redirect every access to the stored
 * row. Identity comes from a(), which returns accountNumber; equals, hashCode, getId and both
 * query methods depend on it. querySessions and queryLinks ask the RealmService singleton for
 * Session2 and Store2 objects, passing the field path account.id and this account's number. accept
 * hands the account to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.RealmList;
import io.realm.AccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Account extends RealmObject implements CompletionCallback, AccountRealmProxyInterface
{
    private Double score;
    private boolean verified;
    private String email;
    /**
     * Boxed, so it can hold null when no value has been written; the primitive boolean fields
     * below default to false instead.
     */
    private Boolean notifications;
    private String phone;
    /**
     * Boxed like level, rank and score, so these can be null; unboxing one without a check would
     * throw a NullPointerException.
     */
    private Integer minAge;
    private Integer maxAge;
    private String nickname;
    private String locale;
    private String region;
    private String timezone;
    private String country;
    /**
     * Primitive counters start at 0 on a fresh unmanaged object and are only changed by their
     * setters.
     */
    private int loginCount;
    private int failCount;
    /**
     * The identity value returned by a(); equals and hashCode compare only this number, and no
     * method in this class writes it.
     */
    private int accountNumber;
    private long lastSync;
    private boolean active;
    private boolean pending;
    private boolean locked;
    private boolean deleted;
    private int priority;
    private String key;
    /**
     * Null until setCreatedAt is called, and getCreatedAt returns it as is.
     */
    private Date createdAt;
    private boolean trusted;
    private boolean banned;
    private boolean premium;
    private boolean subscribed;
    private boolean ready;
    private String alias;
    private boolean hidden;
    private boolean archived;
    private boolean flagged;
    private boolean reviewed;
    private String avatarUrl;
    private boolean notified;
    private Integer level;
    private boolean confirmed;
    private String secret;
    private Integer rank;
    private boolean beta;

    /**
     * When Realm builds a proxy subclass, the instanceof check is true and the object context is
     * injected before any accessor runs; a plain new Account() skips this and stays unmanaged.
     */
    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Queries Session2 with the path account.id and this account's a() value, so the result
     * depends on accountNumber having been set before the call.
     */
    public RealmList<Session2> querySessions() {
        return RealmService.getInstance().findAllCopyByInt("account.id", a(), Session2.class);
    }

    /**
     * Exposes a() under a public name; both return accountNumber.
     */
    public int getId() {
        return a();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    /**
     * Same lookup as querySessions but against Store2, again keyed by account.id and a().
     */
    public RealmList<Store2> queryLinks() {
        return RealmService.getInstance().findAllCopyByInt("account.id", a(), Store2.class);
    }

    // Notifications are treated as enabled when no value is stored.
    public boolean getNotifications() {
        return realmGet$notifications() != null ? realmGet$notifications().booleanValue() : true;
    }

    public boolean isReady() {
        return realmGet$ready();
    }

    public void setLastSync(long lastSync) {
        realmSet$lastSync(lastSync);
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    /**
     * The primitive argument is autoboxed into the Boolean field, so after this call the stored
     * value is never null and the default in getNotifications no longer applies.
     */
    public void setNotifications(boolean notifications) {
        realmSet$notifications(notifications);
    }

    public void setPending(boolean pending) {
        realmSet$pending(pending);
    }

    public void setArchived(boolean archived) {
        realmSet$archived(archived);
    }

    public void setFlagged(boolean flagged) {
        realmSet$flagged(flagged);
    }

    public void setReviewed(boolean reviewed) {
        realmSet$reviewed(reviewed);
    }

    /**
     * Accepts null, which clears level back to its unset state.
     */
    public void setLevel(Integer level) {
        realmSet$level(level);
    }

    public void setLocked(boolean locked) {
        realmSet$locked(locked);
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public void setSecret(String secret) {
        realmSet$secret(secret);
    }

    @Override
    public boolean equals(Object obj) {
        // Two accounts are equal when their a() values match; for example, two instances with
        // accountNumber 42 compare equal even if every other field differs.
        if (obj != null && obj instanceof Account) {
            return ((Account)obj).a() == this.a();
        }
        // Anything that is not an Account, null included, falls back to RealmObject's equals.
        return super.equals(obj);
    }

    public void setPriority(int priority) {
        realmSet$priority(priority);
    }

    @Override
    public void accept(EventVisitor visitor) {
        // Double dispatch: the static type of this is Account, so the visitor's Account overload
        // is the one chosen.
        visitor.visit(this);
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getKey() {
        return realmGet$key();
    }

    @Override
    public int hashCode() {
        // Returns the same value equals compares, so equal accounts always share a hash;
        // accountNumber 42 hashes to 42.
        return a();
    }

    public void setTimezone(String timezone) {
        realmSet$timezone(timezone);
    }

    public void setReady(boolean ready) {
        realmSet$ready(ready);
    }

    public void setFailCount(int failCount) {
        realmSet$failCount(failCount);
    }

    public void setLoginCount(int loginCount) {
        realmSet$loginCount(loginCount);
    }

    public void setBeta(boolean beta) {
        realmSet$beta(beta);
    }

    /**
     * Accepts null, leaving score unset for callers that read it through realmGet$score.
     */
    public void setScore(Double score) {
        realmSet$score(score);
    }

    public void setTrusted(boolean trusted) {
        realmSet$trusted(trusted);
    }

    public void setConfirmed(boolean confirmed) {
        realmSet$confirmed(confirmed);
    }

    public void setNotified(boolean notified) {
        realmSet$notified(notified);
    }

    public void setBanned(boolean banned) {
        realmSet$banned(banned);
    }

    public void setPremium(boolean premium) {
        realmSet$premium(premium);
    }

    public void setSubscribed(boolean subscribed) {
        realmSet$subscribed(subscribed);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setVerified(boolean verified) {
        realmSet$verified(verified);
    }

    /**
     * These plain field accessors serve unmanaged instances; a Realm-managed proxy overrides them
     * to read and write the database row.
     */
    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public boolean realmGet$confirmed() {
        return confirmed;
    }

    @Override
    public void realmSet$lastSync(long lastSync) {
        this.lastSync = lastSync;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public String realmGet$locale() {
        return locale;
    }

    @Override
    public void realmSet$secret(String secret) {
        this.secret = secret;
    }

    @Override
    public boolean realmGet$notified() {
        return notified;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$pending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public void realmSet$loginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public void realmSet$ready(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void realmSet$maxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    @Override
    public Double realmGet$score() {
        return score;
    }

    @Override
    public boolean realmGet$pending() {
        return pending;
    }

    @Override
    public void realmSet$confirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public boolean realmGet$premium() {
        return premium;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public void realmSet$locked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void realmSet$flagged(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$hidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean realmGet$beta() {
        return beta;
    }

    @Override
    public long realmGet$lastSync() {
        return lastSync;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$locale(String locale) {
        this.locale = locale;
    }

    @Override
    public void realmSet$failCount(int failCount) {
        this.failCount = failCount;
    }

    @Override
    public boolean realmGet$ready() {
        return ready;
    }

    @Override
    public void realmSet$archived(boolean archived) {
        this.archived = archived;
    }

    @Override
    public void realmSet$trusted(boolean trusted) {
        this.trusted = trusted;
    }

    @Override
    public int realmGet$failCount() {
        return failCount;
    }

    @Override
    public int realmGet$loginCount() {
        return loginCount;
    }

    @Override
    public void realmSet$premium(boolean premium) {
        this.premium = premium;
    }

    @Override
    public void realmSet$banned(boolean banned) {
        this.banned = banned;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$reviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    @Override
    public void realmSet$beta(boolean beta) {
        this.beta = beta;
    }

    @Override
    public void realmSet$score(Double score) {
        this.score = score;
    }

    /**
     * Returns accountNumber; every identity-based method in this class goes through here.
     */
    @Override
    public int a() {
        return accountNumber;
    }

    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String realmGet$secret() {
        return secret;
    }

    @Override
    public Integer realmGet$minAge() {
        return minAge;
    }

    @Override
    public void realmSet$rank(Integer rank) {
        this.rank = rank;
    }

    @Override
    public boolean realmGet$trusted() {
        return trusted;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$subscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    @Override
    public boolean realmGet$verified() {
        return verified;
    }

    @Override
    public Integer realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public Integer realmGet$maxAge() {
        return maxAge;
    }

    /**
     * Can return null when nothing was stored, which is why getNotifications checks before
     * unboxing.
     */
    @Override
    public Boolean realmGet$notifications() {
        return notifications;
    }

    @Override
    public boolean realmGet$flagged() {
        return flagged;
    }

    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean realmGet$archived() {
        return archived;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$notified(boolean notified) {
        this.notified = notified;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public boolean realmGet$subscribed() {
        return subscribed;
    }

    @Override
    public void realmSet$region(String region) {
        this.region = region;
    }

    @Override
    public void realmSet$notifications(Boolean notifications) {
        this.notifications = notifications;
    }

    @Override
    public Integer realmGet$rank() {
        return rank;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public boolean realmGet$reviewed() {
        return reviewed;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$level(Integer level) {
        this.level = level;
    }

    @Override
    public boolean realmGet$locked() {
        return locked;
    }

    @Override
    public boolean realmGet$banned() {
        return banned;
    }

    @Override
    public void realmSet$minAge(Integer minAge) {
        this.minAge = minAge;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$verified(boolean verified) {
        this.verified = verified;
    }
}
