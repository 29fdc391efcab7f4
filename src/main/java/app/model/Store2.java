package app.model;

import android.text.TextUtils;

import com.bridabex.goops.database.entity.sync.LicensingInfo;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;

import io.realm.RealmObject;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.e3_2;
import io.realm.internal.RealmObjectProxy;

import app.accounts.StoreManager;

import java.util.Date;
import java.util.List;

/**
 * Store model object.
 */
public class Store2 extends RealmObject implements CompletionCallback, e3_2 {

    /**
     * Realm proxies need their object context before any accessor runs, so the injection comes
     * first. Then G3 sets position to 0, so a store built here starts with position 0 rather than
     * null.
     */
    public Store2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        G3(0);
    }

    /**
     * Fields are read and written only by the one-line accessors at the end of the class. The
     * public fetch/update wrappers call those accessors rather than the fields, which keeps any
     * RealmObjectProxy override of them in the path.
     */
    private int storeId;
    private String number;
    private String code;
    private String email;
    private String phoneNumber;
    private String mobile;
    private String contactPhone;
    private String fax;

    private String country;
    private String shortName;
    private String street;
    private String postcode;
    private String fullAddress;
    private String cityName;

    private double latitude;
    private double longitude;
    private String logo;
    private String imageUrl;
    private boolean visible;
    private boolean authorized;
    private boolean closed;

    private String timezone;
    private String vatNumber;

    private String legalName;
    private Zone posInfo;
    private String website;
    private String notesText;
    private String currency;

    private Date configDate;
    private Date updatedAt;
    private boolean enabled;
    private boolean deleted;
    private String rules;
    private int count;

    /**
     * position, approved and licensed are boxed, so they can hold null. The constructor gives
     * position 0. The primitive fields start at 0 or false.
     */
    private Integer position;
    private String hours;
    private Boolean approved;
    private String subtitle;
    private String comment;
    private String emailAddress;
    private String region;
    private Boolean licensed;
    private String summary;
    private String taxNumber;
    private Token taxRule;
    private String address;
    private String displayName;
    private String subject;
    private int rank;
    private int sortOrder;

    private Document owner;
    private Document manager;
    private Document supervisor;
    private Document partner;
    private Client tenant;
    private Account account;
    private Invoice location;

    /**
     * Sort order is kept as a plain int. applySortOrder and wrapSortOrder convert it to and from
     * StoreManager.NamedFlags.
     */
    private int loadSortOrder() {
        return a7();
    }

    private void updateSortOrder(int order) {
        Q5(order);
    }

    public void updateCurrency(String x) {
        za(x);
    }

    public String fetchStreet() {
        return D5();
    }

    public void updateVisible(boolean x) {
        s2(x);
    }

    /**
     * Returns only entries whose store relation carries this store's id. queryStoreLinks,
     * queryProperties, queryBookings and queryFeatures use the same "store.id" filter, so the path
     * must match the store field on those classes.
     */
    public RealmList<StoreEntry> queryEntries() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), StoreEntry.class);
    }

    public void updateRank(int rank) {
        w2(rank);
    }

    public Zone fetchPricing() {
        return Z4();
    }

    public void updateCityName(String x) {
        K1(x);
    }

    public Boolean fetchApproved() {
        return Q3();
    }

    /**
     * Only order.flags is stored: a NamedFlags with value 3 is saved as 3, and wrapSortOrder later
     * returns a new NamedFlags(3). A null order throws NullPointerException here.
     */
    public void applySortOrder(StoreManager.NamedFlags order) {
        this.updateSortOrder(order.flags);
    }

    public Invoice fetchLocation() {
        return this.qb();
    }

    public String fetchLegalName() {
        return t();
    }

    public void updateStreet(String x) {
        z5(x);
    }

    public Document fetchPartner() {
        return B6();
    }

    public void updatePricing(Zone z) {
        e2(z);
    }

    public String fetchSummary() {
        return p7();
    }

    public void updateImageUrl(String x) {
        S2(x);
    }

    /**
     * No store filter is passed, so every Printer is returned, not just those linked to this
     * store.
     */
    public RealmList<Printer> queryPrinters() {
        return RealmService.getInstance().findAllCopy(Printer.class);
    }

    public void updateApproved(Boolean x) {
        U4(x);
    }

    public String fetchTaxNumber() {
        return Za();
    }

    public void updateLocation(Invoice x) {
        x9(x);
    }

    public String fetchAddress() {
        return o9();
    }

    public void updateLegalName(String x) {
        p(x);
    }

    public boolean checkLocked() {
        return t2();
    }

    public void updatePartner(Document x) {
        pa(x);
    }

    public Client fetchSchedule() {
        return M();
    }

    public boolean checkClosed() {
        return w7();
    }

    public void updateSummary(String x) {
        b2(x);
    }

    public String fetchHours() {
        return u3();
    }

    public String fetchFax() {
        return V2();
    }

    // Only reported as enabled when the license includes models.
    public boolean checkEnabled() {
        // The license check runs before the stored flag is read. A store saved with enabled true
        // still reports false until the license includes models, and updateEnabled cannot change
        // that.
        if (!LicensingInfo.Companion.hasBridaBexModels()) {
            return false;
        }
        return jb();
    }

    public void updateTaxNumber(String x) {
        s7(x);
    }

    public String fetchDisplayName() {
        return J9();
    }

    /**
     * The answer depends only on the region field, mapped through fetchPermission. A null or empty
     * region reaches fromName as "".
     */
    public boolean checkPermitted() {
        return fetchPermission().isNotSubShop();
    }

    public void updateAddress(String x) {
        N4(x);
    }

    public String fetchSubject() {
        return R3();
    }

    public void updateSchedule(Client clientSchedule) {
        B0(clientSchedule);
    }

    /**
     * Unfiltered, like queryPrinters: every Drawer is returned.
     */
    public RealmList<Drawer> queryDrawers() {
        return RealmService.getInstance().findAllCopy(Drawer.class);
    }

    public void updateFax(String x) {
        Ea(x);
    }

    public String fetchShortName() {
        return a8();
    }

    public void updateCountry(String x) {
        k7(x);
    }

    public Date fetchCreatedAt() {
        return l1();
    }

    public void updateDisplayName(String x) {
        this.m6(x);
    }

    /**
     * Unfiltered: every Article is returned.
     */
    public RealmList<Article> queryArticles() {
        return RealmService.getInstance().findAllCopy(Article.class);
    }

    public void updateSubject(String x) {
        rb(x);
    }

    public String fetchPostcode() {
        return L9();
    }

    public void updateLocked(boolean x) {
        Na(x);
    }

    public String fetchRules() {
        return m1();
    }

    public void updateClosed(boolean x) {
        M8(x);
    }

    public void updateCount(int x) {
        yb(x);
    }

    public RealmResults<Account2> queryOwners() {
        return RealmService.getInstance().findAllByInt("store.id", a(), Account2.class);
    }

    public RealmList<StoreLink> queryStoreLinks() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), StoreLink.class);
    }

    /** The store's sites (the evidence locations the location loader writes for it). */
    public RealmList<Site> queryRecords() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), Site.class);
    }

    /** The workflow types the type loader wrote for this store. */
    public RealmList<WorkflowConfig> queryAttachments() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), WorkflowConfig.class);
    }

    /**
     * The categories of the loaded configuration. They carry no store: the configuration in the
     * database is the one of the store being loaded.
     */
    public RealmList<Profile> queryGroups() {
        return RealmService.getInstance().findAllCopy(Profile.class);
    }

    /** The unit conversions of the loaded configuration; like the categories, they carry no store. */
    public RealmList<Product> queryLinkedRecords() {
        return RealmService.getInstance().findAllCopy(Product.class);
    }

    public void updateShortName(String x) {
        k9(x);
    }

    public String fetchTimezone() {
        return B();
    }

    public void updateCreatedAt(Date x) {
        t6(x);
    }

    public RealmList<Property2> queryProperties() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), Property2.class);
    }

    public void updatePostcode(String x) {
        x5(x);
    }

    public String fetchMobile() {
        return v3();
    }

    public void updateWebsite(String x) {
        b8(x);
    }

    public String fetchEmail() {
        return R5();
    }

    public void updateDeleted(boolean x) {
        Aa(x);
    }

    public boolean checkDeleted() {
        return A5();
    }

    /**
     * Unlike the other queries, this one builds the query on RealmService.getThreadRealm() directly. It
     * filters "store.id" against this store's id and returns the results as a List.
     */
    public List<StoreEntry> queryItems() {
        return RealmService.getThreadRealm().where(StoreEntry.class).equalTo("store.id", a()).findAll();
    }

    public void updateRules(String x) {
        p8(x);
    }

    public int fetchStoreId() {
        return a();
    }

    public void updateHours(String x) {
        C5(x);
    }

    public String fetchCode() {
        return qa();
    }

    public void updateTimezone(String x) {
        A0(x);
    }

    /**
     * Two Store2 objects are equal when their storeId values match, whatever their other fields
     * hold. Anything that is not a Store2 falls back to RealmObject's equals.
     */
    @Override
    public boolean equals(Object other) {
        if ((other != null) && (other instanceof Store2)) {
            return ((Store2) other).a() == this.a();
        }
        return super.equals(other);
    }

    public String fetchPhoneNumber() {
        return lb();
    }

    public void updateMobile(String x) {
        w5(x);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    public double fetchLatitude() {
        return G7();
    }

    public void updateEmail(String x) {
        va(x);
    }

    /**
     * The hash is the storeId itself, so it agrees with equals: equal ids give equal hashes.
     */
    @Override
    public int hashCode() {
        return a();
    }

    public RealmList<Booking> queryBookings() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), Booking.class);
    }

    public void updateCode(String x) {
        X0(x);
    }

    public double fetchLongitude() {
        return Ga();
    }

    public void updatePhoneNumber(String x) {
        C8(x);
    }

    public Document fetchOwner() {
        return La();
    }

    public void updateLatitude(double x) {
        Ib(x);
    }

    public String fetchSubtitle() {
        return B1();
    }

    public void updateLongitude(double x) {
        Va(x);
    }

    public String fetchName() {
        return eb();
    }

    public void updateVatNumber(String x) {
        X7(x);
    }

    public String fetchVatNumber() {
        return u8();
    }

    public void updateNotesText(String x) {
        E7(x);
    }

    public String fetchNotesText() {
        return E9();
    }

    public String fetchLogo() {
        return X3();
    }

    public String fetchWebsite() {
        return x4();
    }

    public String fetchHours() {
        return u3();
    }

    public void updateOwner(Document x) {
        h7(x);
    }

    public String fetchImageUrl() {
        return i8();
    }

    public void updateSubtitle(String x) {
        S7(x);
    }

    public String fetchComment() {
        return C4();
    }

    public void updateEnabled(boolean x) {
        Lb(x);
    }

    public StoreManager.PosType fetchPermission() {
        // TextUtils.isEmpty is true for both null and "", so fromName never receives null. Qa() is
        // read twice, once for the test and once for the value.
        String r = TextUtils.isEmpty(Qa()) ? "" : Qa();
        return StoreManager.PosType.fromName(r);
    }

    public void updateUpdatedAt(Date x) {
        p9(x);
    }

    public String fetchContactPhone() {
        return c6();
    }

    public void updateName(String x) {
        x2(x);
    }

    /**
     * Unfiltered: every Service is returned.
     */
    public RealmList<Service> queryServices() {
        return RealmService.getInstance().findAllCopy(Service.class);
    }

    public void updateLogo(String x) {
        q6(x);
    }

    public Document fetchManager() {
        return E8();
    }

    public void updateComment(String x) {
        ta(x);
    }

    public Account fetchContract() {
        return G();
    }

    public void updateContactPhone(String x) {
        f4(x);
    }

    /**
     * This is the same region value that fetchPermission maps to a PosType, returned here as-is
     * and possibly null.
     */
    public String fetchRegion() {
        return Qa();
    }

    public void updateManager(Document x) {
        q8(x);
    }

    public String fetchFullAddress() {
        return W8();
    }

    public void updateEmailAddress(String x) {
        f2(x);
    }

    public String fetchEmailAddress() {
        return L4();
    }

    public Document fetchSupervisor() {
        return T5();
    }

    public void updateContract(Account account) {
        j0(account);
    }

    public String fetchCurrency() {
        return K7();
    }

    public void updateRegion(String x) {
        Y6(x);
    }

    public RealmList<Product3> queryFeatures() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), Product3.class);
    }

    public void updateFullAddress(String x) {
        r8(x);
    }

    /**
     * Builds a new NamedFlags from the stored int on every call. A store that was never given a
     * sort order yields value 0.
     */
    public StoreManager.NamedFlags wrapSortOrder() {
        return new StoreManager.NamedFlags(loadSortOrder());
    }

    public void updateSupervisor(Document x) {
        G6(x);
    }

    @Override
    public void A0(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public boolean A5() {
        return deleted;
    }

    @Override
    public void Aa(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String B() {
        return timezone;
    }

    @Override
    public void B0(Client schedule) {
        this.tenant = schedule;
    }

    @Override
    public String B1() {
        return subtitle;
    }

    @Override
    public Document B6() {
        return partner;
    }

    @Override
    public String C4() {
        return comment;
    }

    @Override
    public void C5(String hours) {
        this.hours = hours;
    }

    @Override
    public void C8(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void Cb(Boolean licensed) {
        this.licensed = licensed;
    }

    @Override
    public String D5() {
        return street;
    }

    @Override
    public void E7(String notesText) {
        this.notesText = notesText;
    }

    @Override
    public Document E8() {
        return manager;
    }

    @Override
    public String E9() {
        return notesText;
    }

    @Override
    public void Ea(String fax) {
        this.fax = fax;
    }

    @Override
    public Account G() {
        return account;
    }

    @Override
    public void G3(Integer position) {
        this.position = position;
    }

    @Override
    public void G6(Document supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public double G7() {
        return latitude;
    }

    @Override
    public double Ga() {
        return longitude;
    }

    @Override
    public void Ib(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public String J9() {
        return displayName;
    }

    @Override
    public void K1(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String K7() {
        return currency;
    }

    @Override
    public void L1(Token taxRule) {
        this.taxRule = taxRule;
    }

    @Override
    public String L4() {
        return emailAddress;
    }

    @Override
    public String L9() {
        return postcode;
    }

    @Override
    public Document La() {
        return owner;
    }

    @Override
    public void Lb(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Client M() {
        return tenant;
    }

    @Override
    public void M8(boolean closed) {
        this.closed = closed;
    }

    @Override
    public void N4(String address) {
        this.address = address;
    }

    @Override
    public void Na(boolean locked) {
        this.authorized = locked;
    }

    @Override
    public Boolean Q3() {
        return approved;
    }

    @Override
    public void Q5(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String Qa() {
        return region;
    }

    @Override
    public String R3() {
        return subject;
    }

    @Override
    public String R5() {
        return email;
    }

    @Override
    public void S2(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void S7(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public Document T5() {
        return supervisor;
    }

    @Override
    public void U4(Boolean approved) {
        this.approved = approved;
    }

    @Override
    public String V2() {
        return fax;
    }

    @Override
    public void Va(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public Token W3() {
        return taxRule;
    }

    @Override
    public String W8() {
        return fullAddress;
    }

    @Override
    public void X0(String code) {
        this.code = code;
    }

    @Override
    public String X3() {
        return logo;
    }

    @Override
    public void X7(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    @Override
    public void Y6(String region) {
        this.region = region;
    }

    @Override
    public Zone Z4() {
        return posInfo;
    }

    @Override
    public String Za() {
        return taxNumber;
    }

    /**
     * storeId is the identity behind equals, hashCode and every "store.id" query above.
     */
    @Override
    public int a() {
        return storeId;
    }

    @Override
    public int a7() {
        return sortOrder;
    }

    @Override
    public String a8() {
        return shortName;
    }

    @Override
    public void b2(String summary) {
        this.summary = summary;
    }

    @Override
    public void b8(String website) {
        this.website = website;
    }

    @Override
    public String c6() {
        return contactPhone;
    }

    @Override
    public Integer c8() {
        return position;
    }

    @Override
    public boolean d4() {
        return visible;
    }

    @Override
    public void e2(Zone pricing) {
        this.posInfo = pricing;
    }

    @Override
    public String eb() {
        return number;
    }

    @Override
    public void f2(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public void f4(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    @Override
    public Boolean h6() {
        return licensed;
    }

    @Override
    public void h7(Document owner) {
        this.owner = owner;
    }

    @Override
    public String i8() {
        return imageUrl;
    }

    @Override
    public void j0(Account contract) {
        this.account = contract;
    }

    @Override
    public int ja() {
        return count;
    }

    @Override
    public boolean jb() {
        return enabled;
    }

    @Override
    public void k7(String country) {
        this.country = country;
    }

    @Override
    public void k9(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public Date l1() {
        return configDate;
    }

    @Override
    public String lb() {
        return phoneNumber;
    }

    @Override
    public String m1() {
        return rules;
    }

    @Override
    public void m6(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String o3() {
        return country;
    }

    @Override
    public String o9() {
        return address;
    }

    @Override
    public void p(String legalName) {
        this.legalName = legalName;
    }

    @Override
    public int p6() {
        return rank;
    }

    @Override
    public String p7() {
        return summary;
    }

    @Override
    public void p8(String rules) {
        this.rules = rules;
    }

    @Override
    public void p9(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void pa(Document partner) {
        this.partner = partner;
    }

    @Override
    public void q6(String logo) {
        this.logo = logo;
    }

    @Override
    public void q8(Document manager) {
        this.manager = manager;
    }

    @Override
    public String qa() {
        return code;
    }

    @Override
    public Invoice qb() {
        return location;
    }

    @Override
    public void r8(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    @Override
    public void rb(String subject) {
        this.subject = subject;
    }

    @Override
    public void s2(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void s7(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    @Override
    public String t() {
        return legalName;
    }

    @Override
    public boolean t2() {
        return authorized;
    }

    @Override
    public void t6(Date createdAt) {
        this.configDate = createdAt;
    }

    @Override
    public void ta(String comment) {
        this.comment = comment;
    }

    @Override
    public String u3() {
        return hours;
    }

    @Override
    public String u8() {
        return vatNumber;
    }

    @Override
    public Date ua() {
        return updatedAt;
    }

    @Override
    public String v3() {
        return mobile;
    }

    @Override
    public void va(String email) {
        this.email = email;
    }

    @Override
    public void w2(int rank) {
        this.rank = rank;
    }

    @Override
    public void w5(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public boolean w7() {
        return closed;
    }

    @Override
    public void x2(String name) {
        this.number = name;
    }

    @Override
    public String x4() {
        return website;
    }

    @Override
    public void x5(String postcode) {
        this.postcode = postcode;
    }

    @Override
    public void x9(Invoice location) {
        this.location = location;
    }

    @Override
    public String y1() {
        return cityName;
    }

    @Override
    public void yb(int count) {
        this.count = count;
    }

    @Override
    public void z5(String street) {
        this.street = street;
    }

    @Override
    public void za(String currency) {
        this.currency = currency;
    }
}
