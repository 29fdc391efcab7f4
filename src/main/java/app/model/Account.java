package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.RealmList;
import io.realm.f_2;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Identity for equals and hashCode is accountNumber, which also keys the session and link queries.
 */
public class Account extends RealmObject implements CompletionCallback, f_2
{
    /**
     * Boxed fields (Double, Boolean, Integer) may hold null. Primitive fields default to zero or
     * false.
     */
    private Double score;
    private boolean verified;
    private String email;
    private Boolean notifications;
    private String phone;
    private Integer minAge;
    private Integer maxAge;
    private String nickname;
    private String locale;
    private String region;
    private String timezone;
    private String country;
    private int loginCount;
    private int failCount;
    private int accountNumber;
    private long lastSync;
    private boolean active;
    private boolean pending;
    private boolean locked;
    private boolean deleted;
    private int priority;
    private String key;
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

    public Account() {
        // Injects the object context only for proxy subclasses; a plain new Account does nothing
        // here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Session2> querySessions() {
        // Matches sessions whose account link has an id equal to this account's number, so
        // changing the number changes which sessions are found.
        return RealmService.getInstance().findAllCopyByInt("account.id", a(), Session2.class);
    }

    public int getId() {
        // The id is the accountNumber field; this class has no separate id field.
        return a();
    }

    public Date getCreatedAt() {
        return w0();
    }

    public RealmList<Store2> queryLinks() {
        // Same filter as querySessions, applied to Store2 records.
        return RealmService.getInstance().findAllCopyByInt("account.id", a(), Store2.class);
    }

    // Notifications are treated as enabled when no value is stored.
    public boolean getNotifications() {
        return m9() != null ? m9().booleanValue() : true;
    }

    public boolean isReady() {
        // Goes through the accessor rather than the field, so an overriding subclass is honored.
        return S();
    }

    public void setLastSync(long lastSync) {
        A8(lastSync);
    }

    public void setActive(boolean active) {
        // Writes through the overridable setter, for the same reason the getters read through
        // accessors.
        Ja(active);
    }

    public boolean isActive() {
        return b7();
    }

    public void setAvatarUrl(String avatarUrl) {
        ca(avatarUrl);
    }

    public void setNotifications(boolean notifications) {
        // Always stores a non-null value, so after this call the getNotifications default of true
        // no longer applies.
        u4(notifications);
    }

    public void setPending(boolean pending) {
        H4(pending);
    }

    public void setArchived(boolean archived) {
        S0(archived);
    }

    public void setFlagged(boolean flagged) {
        M7(flagged);
    }

    public void setReviewed(boolean reviewed) {
        W7(reviewed);
    }

    public void setLevel(Integer level) {
        // Null is allowed and clears the level.
        w6(level);
    }

    public void setLocked(boolean locked) {
        M1(locked);
    }

    public void setDeleted(boolean deleted) {
        a4(deleted);
    }

    public void setSecret(String secret) {
        F8(secret);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Account) {
            // Accounts with equal numbers are equal whatever their other fields hold.
            return ((Account)obj).a() == this.a();
        }
        // Objects of other types fall back to the superclass comparison.
        return super.equals(obj);
    }

    public void setPriority(int priority) {
        r5(priority);
    }

    @Override
    public void accept(EventVisitor visitor) {
        // Routes to the visitor's account handler.
        visitor.visit(this);
    }

    public void setCreatedAt(Date createdAt) {
        // Null is accepted and stored.
        A(createdAt);
    }

    public String getKey() {
        // Reads through realmGet$key, so a subclass override of that accessor supplies the value.
        return realmGet$key();
    }

    @Override
    public int hashCode() {
        // Agrees with equals. Changing the number of an account held in a hash-based set, or used
        // as a map key, leaves it unreachable there.
        return a();
    }

    public void setTimezone(String timezone) {
        K(timezone);
    }

    public void setReady(boolean ready) {
        I(ready);
    }

    public void setFailCount(int failCount) {
        // No range check here: negative counts are stored as given.
        Ra(failCount);
    }

    public void setLoginCount(int loginCount) {
        // Stores the count as given; incrementing is left to the caller.
        H6(loginCount);
    }

    public void setBeta(boolean beta) {
        W9(beta);
    }

    public void setScore(Double score) {
        // Null is allowed here, unlike the primitive setters.
        Y7(score);
    }

    public void setTrusted(boolean trusted) {
        T1(trusted);
    }

    public void setConfirmed(boolean confirmed) {
        J1(confirmed);
    }

    public void setNotified(boolean notified) {
        s1(notified);
    }

    public void setBanned(boolean banned) {
        U1(banned);
    }

    public void setPremium(boolean premium) {
        T9(premium);
    }

    public void setSubscribed(boolean subscribed) {
        i2(subscribed);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setEmail(String email) {
        y7(email);
    }

    public void setVerified(boolean verified) {
        ya(verified);
    }

    @Override
    public void A(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public boolean A2() {
        return confirmed;
    }

    @Override
    public void A8(long lastSync) {
        this.lastSync = lastSync;
    }

    @Override
    public String E() {
        return timezone;
    }

    @Override
    public String F5() {
        return locale;
    }

    @Override
    public void F8(String secret) {
        this.secret = secret;
    }

    @Override
    public boolean Fa() {
        return notified;
    }

    @Override
    public void G5(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void H4(boolean pending) {
        this.pending = pending;
    }

    @Override
    public void H6(int loginCount) {
        this.loginCount = loginCount;
    }

    @Override
    public boolean Ha() {
        return deleted;
    }

    @Override
    public void I(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void I0(Integer maxAge) {
        this.maxAge = maxAge;
    }

    @Override
    public Double I6() {
        return score;
    }

    @Override
    public boolean Ia() {
        return pending;
    }

    @Override
    public void J1(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public boolean J3() {
        return premium;
    }

    @Override
    public void Ja(boolean active) {
        this.active = active;
    }

    @Override
    public void K(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public void M1(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void M7(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public String N8() {
        return phone;
    }

    @Override
    public void O9(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean P0() {
        return beta;
    }

    @Override
    public long P8() {
        return lastSync;
    }

    @Override
    public String Q() {
        return country;
    }

    @Override
    public void R4(String locale) {
        this.locale = locale;
    }

    @Override
    public void Ra(int failCount) {
        this.failCount = failCount;
    }

    @Override
    public boolean S() {
        return ready;
    }

    @Override
    public void S0(boolean archived) {
        this.archived = archived;
    }

    @Override
    public void T1(boolean trusted) {
        this.trusted = trusted;
    }

    @Override
    public int T4() {
        return failCount;
    }

    @Override
    public int T8() {
        return loginCount;
    }

    @Override
    public void T9(boolean premium) {
        this.premium = premium;
    }

    @Override
    public void U1(boolean banned) {
        this.banned = banned;
    }

    @Override
    public String V7() {
        return email;
    }

    @Override
    public void W7(boolean reviewed) {
        this.reviewed = reviewed;
    }

    @Override
    public void W9(boolean beta) {
        this.beta = beta;
    }

    @Override
    public void Y7(Double score) {
        this.score = score;
    }

    @Override
    public int a() {
        // This value drives equality, hashing and both query filters.
        return accountNumber;
    }

    @Override
    public boolean a1() {
        return hidden;
    }

    @Override
    public void a4(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String b1() {
        return avatarUrl;
    }

    @Override
    public String b4() {
        return nickname;
    }

    @Override
    public String b6() {
        return alias;
    }

    @Override
    public boolean b7() {
        return active;
    }

    @Override
    public void ca(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String db() {
        return secret;
    }

    @Override
    public Integer f5() {
        return minAge;
    }

    @Override
    public void fa(Integer rank) {
        this.rank = rank;
    }

    @Override
    public boolean g5() {
        return trusted;
    }

    @Override
    public int h4() {
        return priority;
    }

    @Override
    public void i2(boolean subscribed) {
        this.subscribed = subscribed;
    }

    @Override
    public boolean i5() {
        return verified;
    }

    @Override
    public Integer i7() {
        return level;
    }

    @Override
    public void k2(String alias) {
        this.alias = alias;
    }

    @Override
    public void kb(String phone) {
        this.phone = phone;
    }

    @Override
    public Integer l6() {
        return maxAge;
    }

    @Override
    public Boolean m9() {
        // Null means never set; getNotifications turns it into true.
        return notifications;
    }

    @Override
    public boolean p2() {
        return flagged;
    }

    @Override
    public void r5(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean r9() {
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
    public void s1(boolean notified) {
        this.notified = notified;
    }

    @Override
    public String s9() {
        return region;
    }

    @Override
    public boolean u1() {
        return subscribed;
    }

    @Override
    public void u2(String region) {
        this.region = region;
    }

    @Override
    public void u4(Boolean notifications) {
        this.notifications = notifications;
    }

    @Override
    public Integer ub() {
        return rank;
    }

    @Override
    public void v0(String country) {
        this.country = country;
    }

    @Override
    public boolean vb() {
        return reviewed;
    }

    @Override
    public Date w0() {
        return createdAt;
    }

    @Override
    public void w6(Integer level) {
        this.level = level;
    }

    @Override
    public boolean x7() {
        return locked;
    }

    @Override
    public boolean xb() {
        return banned;
    }

    @Override
    public void y5(Integer minAge) {
        this.minAge = minAge;
    }

    @Override
    public void y7(String email) {
        this.email = email;
    }

    @Override
    public void ya(boolean verified) {
        this.verified = verified;
    }
}
