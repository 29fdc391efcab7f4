/*
 * Models a store as a Realm object: contact and address strings, coordinates, status flags, dates,
 * ranks, and links to Document, Client, Account, Invoice, Zone and Token objects. Each value sits
 * in a field behind a realmGet$/realmSet$ pair that the public fetch, update and check methods
 * wrap. Several wrappers use names other than their fields. fetchName and updateName use number,
 * checkLocked and updateLocked use authorized, fetchSchedule uses tenant, fetchContract uses
 * account, fetchPricing uses posInfo, and fetchCreatedAt uses configDate. The query methods ask
 * RealmService for related records, most of them filtered on "store.id" against storeId, which a()
 * returns and which also drives hashCode and equals.
 */
package app.model;

import android.text.TextUtils;

import com.bridabex.goops.database.entity.sync.LicensingInfo;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;

import io.realm.RealmObject;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Store2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import app.accounts.StoreManager;

import java.util.Date;
import java.util.List;

/**
 * Store model object.
 */
public class Store2 extends RealmObject implements CompletionCallback, Store2RealmProxyInterface {

    /**
     * Realm proxies need their object context before any accessor runs, so the injection comes
     * first. Then realmSet$position sets position to 0, so a store built here starts with position 0 rather than
     * null.
     */
    public Store2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$position(0);
    }

    /**
     * storeId is the identity: a() returns it, and equals, hashCode and the "store.id" queries all
     * use it. A freshly built Store2 holds 0 here until the field is filled.
     */
    private int storeId;
    /**
     * number is the field that fetchName returns and updateName writes, through realmGet$number
     * and realmSet$number.
     */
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
    /**
     * authorized is exposed as checkLocked and updateLocked, not under its own name.
     */
    private boolean authorized;
    private boolean closed;

    private String timezone;
    private String vatNumber;

    private String legalName;
    /**
     * posInfo is exposed as fetchPricing and updatePricing.
     */
    private Zone posInfo;
    private String website;
    private String notesText;
    private String currency;

    /**
     * configDate backs fetchCreatedAt and updateCreatedAt.
     */
    private Date configDate;
    private Date updatedAt;
    private boolean enabled;
    private boolean deleted;
    private String rules;
    private int count;

    /**
     * Only the constructor and realmSet$position write position, and only realmGet$position reads
     * it. No fetch or update wrapper exposes it.
     */
    private Integer position;
    private String hours;
    /**
     * approved is a boxed Boolean, so fetchApproved can return null as well as true or false. A
     * caller unboxing the result to boolean throws NullPointerException on null.
     */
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
    /**
     * sortOrder holds the flags of a StoreManager.NamedFlags. applySortOrder and wrapSortOrder
     * convert between the two through the private loadSortOrder and updateSortOrder.
     */
    private int sortOrder;

    private Document owner;
    private Document manager;
    private Document supervisor;
    private Document partner;
    /**
     * tenant is exposed as fetchSchedule and updateSchedule, and account as fetchContract and
     * updateContract.
     */
    private Client tenant;
    private Account account;
    private Invoice location;

    private int loadSortOrder() {
        return realmGet$sortOrder();
    }

    private void updateSortOrder(int order) {
        realmSet$sortOrder(order);
    }

    public void updateCurrency(String x) {
        realmSet$currency(x);
    }

    public String fetchStreet() {
        return realmGet$street();
    }

    public void updateVisible(boolean x) {
        realmSet$visible(x);
    }

    public RealmList<StoreEntry> queryEntries() {
        // Matches entries by their "store.id" path against storeId, so with storeId 7 the call
        // passes 7. The result comes back as a RealmList, unlike queryItems, which returns a
        // thread-realm query result.
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), StoreEntry.class);
    }

    public void updateRank(int rank) {
        realmSet$rank(rank);
    }

    public Zone fetchPricing() {
        return realmGet$posInfo();
    }

    public void updateCityName(String x) {
        realmSet$cityName(x);
    }

    public Boolean fetchApproved() {
        return realmGet$approved();
    }

    /**
     * Only order.flags is stored: a NamedFlags with value 3 is saved as 3, and wrapSortOrder later
     * returns a new NamedFlags(3). A null order throws NullPointerException here.
     */
    public void applySortOrder(StoreManager.NamedFlags order) {
        this.updateSortOrder(order.flags);
    }

    public Invoice fetchLocation() {
        return this.realmGet$location();
    }

    public String fetchLegalName() {
        return realmGet$legalName();
    }

    public void updateStreet(String x) {
        realmSet$street(x);
    }

    public Document fetchPartner() {
        return realmGet$partner();
    }

    public void updatePricing(Zone z) {
        realmSet$posInfo(z);
    }

    public String fetchSummary() {
        return realmGet$summary();
    }

    public void updateImageUrl(String x) {
        realmSet$imageUrl(x);
    }

    public RealmList<Printer> queryPrinters() {
        // No store filter: every Printer RealmService finds is returned regardless of this store's
        // id. The same holds for queryDrawers, queryArticles, queryGroups, queryLinkedRecords and
        // queryServices.
        return RealmService.getInstance().findAllCopy(Printer.class);
    }

    public void updateApproved(Boolean x) {
        realmSet$approved(x);
    }

    public String fetchTaxNumber() {
        return realmGet$taxNumber();
    }

    public void updateLocation(Invoice x) {
        realmSet$location(x);
    }

    public String fetchAddress() {
        return realmGet$address();
    }

    public void updateLegalName(String x) {
        realmSet$legalName(x);
    }

    /**
     * Reads authorized, the same flag that updateLocked writes. The method name and the field name
     * differ.
     */
    public boolean checkLocked() {
        return realmGet$authorized();
    }

    public void updatePartner(Document x) {
        realmSet$partner(x);
    }

    public Client fetchSchedule() {
        return realmGet$tenant();
    }

    public boolean checkClosed() {
        return realmGet$closed();
    }

    public void updateSummary(String x) {
        realmSet$summary(x);
    }

    public String fetchHours() {
        return realmGet$hours();
    }

    public String fetchFax() {
        return realmGet$fax();
    }

    // Only reported as enabled when the license includes models.
    public boolean checkEnabled() {
        // The license check runs first, so a store saved with enabled set to true still reports
        // false whenever the check fails. The stored flag itself is left unchanged.
        if (!LicensingInfo.Companion.hasBridaBexModels()) {
            return false;
        }
        return realmGet$enabled();
    }

    public void updateTaxNumber(String x) {
        realmSet$taxNumber(x);
    }

    public String fetchDisplayName() {
        return realmGet$displayName();
    }

    public boolean checkPermitted() {
        // Builds on fetchPermission, so a null or empty region is tested as whatever PosType
        // fromName("") yields.
        return fetchPermission().isNotSubShop();
    }

    public void updateAddress(String x) {
        realmSet$address(x);
    }

    public String fetchSubject() {
        return realmGet$subject();
    }

    public void updateSchedule(Client clientSchedule) {
        realmSet$tenant(clientSchedule);
    }

    public RealmList<Drawer> queryDrawers() {
        return RealmService.getInstance().findAllCopy(Drawer.class);
    }

    public void updateFax(String x) {
        realmSet$fax(x);
    }

    public String fetchShortName() {
        return realmGet$shortName();
    }

    public void updateCountry(String x) {
        realmSet$country(x);
    }

    /**
     * Reads configDate, the field that updateCreatedAt writes.
     */
    public Date fetchCreatedAt() {
        return realmGet$configDate();
    }

    public void updateDisplayName(String x) {
        this.realmSet$displayName(x);
    }

    public RealmList<Article> queryArticles() {
        return RealmService.getInstance().findAllCopy(Article.class);
    }

    public void updateSubject(String x) {
        realmSet$subject(x);
    }

    public String fetchPostcode() {
        return realmGet$postcode();
    }

    public void updateLocked(boolean x) {
        realmSet$authorized(x);
    }

    public String fetchRules() {
        return realmGet$rules();
    }

    public void updateClosed(boolean x) {
        realmSet$closed(x);
    }

    public void updateCount(int x) {
        realmSet$count(x);
    }

    public RealmResults<Account2> queryOwners() {
        // This is the only store-filtered query that calls findAllByInt, and it returns
        // RealmResults rather than a RealmList.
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
        realmSet$shortName(x);
    }

    public String fetchTimezone() {
        return realmGet$timezone();
    }

    public void updateCreatedAt(Date x) {
        realmSet$configDate(x);
    }

    public RealmList<Property2> queryProperties() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), Property2.class);
    }

    public void updatePostcode(String x) {
        realmSet$postcode(x);
    }

    public String fetchMobile() {
        return realmGet$mobile();
    }

    public void updateWebsite(String x) {
        realmSet$website(x);
    }

    public String fetchEmail() {
        return realmGet$email();
    }

    public void updateDeleted(boolean x) {
        realmSet$deleted(x);
    }

    public boolean checkDeleted() {
        return realmGet$deleted();
    }

    /**
     * Unlike the other queries, this one builds the query on RealmService.getThreadRealm() directly. It
     * filters "store.id" against this store's id and returns the results as a List.
     */
    public List<StoreEntry> queryItems() {
        // findAll runs synchronously on the calling thread's Realm, so the returned list is tied
        // to that thread.
        return RealmService.getThreadRealm().where(StoreEntry.class).equalTo("store.id", a()).findAll();
    }

    public void updateRules(String x) {
        realmSet$rules(x);
    }

    public int fetchStoreId() {
        // Same value as a(), which equals and hashCode compare.
        return a();
    }

    public void updateHours(String x) {
        realmSet$hours(x);
    }

    public String fetchCode() {
        return realmGet$code();
    }

    public void updateTimezone(String x) {
        realmSet$timezone(x);
    }

    @Override
    public boolean equals(Object other) {
        if ((other != null) && (other instanceof Store2)) {
            // Two stores with the same storeId are equal whatever their other fields hold. Two
            // stores both still at storeId 0 also compare equal.
            return ((Store2) other).a() == this.a();
        }
        // Anything that is not a Store2, null included, is left to RealmObject.equals.
        return super.equals(other);
    }

    public String fetchPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void updateMobile(String x) {
        realmSet$mobile(x);
    }

    @Override
    public void accept(EventVisitor visitor) {
        // Because this has the static type Store2 here, visit(this) resolves at compile time to
        // the visit overload that best fits Store2.
        visitor.visit(this);
    }

    public double fetchLatitude() {
        return realmGet$latitude();
    }

    public void updateEmail(String x) {
        realmSet$email(x);
    }

    @Override
    public int hashCode() {
        // Matches equals: stores equal by storeId get the same hash, so storeId 12 hashes to 12.
        return a();
    }

    public RealmList<Booking> queryBookings() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), Booking.class);
    }

    public void updateCode(String x) {
        realmSet$code(x);
    }

    public double fetchLongitude() {
        return realmGet$longitude();
    }

    public void updatePhoneNumber(String x) {
        realmSet$phoneNumber(x);
    }

    public Document fetchOwner() {
        return realmGet$owner();
    }

    public void updateLatitude(double x) {
        realmSet$latitude(x);
    }

    public String fetchSubtitle() {
        return realmGet$subtitle();
    }

    public void updateLongitude(double x) {
        realmSet$longitude(x);
    }

    public String fetchName() {
        // Reads number, not a field called name. updateName writes the same field.
        return realmGet$number();
    }

    public void updateVatNumber(String x) {
        realmSet$vatNumber(x);
    }

    public String fetchVatNumber() {
        return realmGet$vatNumber();
    }

    public void updateNotesText(String x) {
        realmSet$notesText(x);
    }

    public String fetchNotesText() {
        return realmGet$notesText();
    }

    public String fetchLogo() {
        return realmGet$logo();
    }

    public String fetchWebsite() {
        return realmGet$website();
    }

    public void updateOwner(Document x) {
        realmSet$owner(x);
    }

    public String fetchImageUrl() {
        return realmGet$imageUrl();
    }

    public void updateSubtitle(String x) {
        realmSet$subtitle(x);
    }

    public String fetchComment() {
        return realmGet$comment();
    }

    public void updateEnabled(boolean x) {
        realmSet$enabled(x);
    }

    public StoreManager.PosType fetchPermission() {
        // TextUtils.isEmpty is true for both null and "", so fromName never receives null. realmGet$region() is
        // read twice, once for the test and once for the value.
        String r = TextUtils.isEmpty(realmGet$region()) ? "" : realmGet$region();
        // checkPermitted calls this method, so the PosType fromName returns for the region string
        // decides checkPermitted through isNotSubShop.
        return StoreManager.PosType.fromName(r);
    }

    public void updateUpdatedAt(Date x) {
        realmSet$updatedAt(x);
    }

    public String fetchContactPhone() {
        return realmGet$contactPhone();
    }

    public void updateName(String x) {
        // Writes number through realmSet$number, the field that fetchName reads back.
        realmSet$number(x);
    }

    public RealmList<Service> queryServices() {
        return RealmService.getInstance().findAllCopy(Service.class);
    }

    public void updateLogo(String x) {
        realmSet$logo(x);
    }

    public Document fetchManager() {
        return realmGet$manager();
    }

    public void updateComment(String x) {
        realmSet$comment(x);
    }

    public Account fetchContract() {
        // Returns the account field under the name contract. updateContract writes the same field.
        return realmGet$account();
    }

    public void updateContactPhone(String x) {
        realmSet$contactPhone(x);
    }

    public String fetchRegion() {
        return realmGet$region();
    }

    public void updateManager(Document x) {
        realmSet$manager(x);
    }

    public String fetchFullAddress() {
        return realmGet$fullAddress();
    }

    public void updateEmailAddress(String x) {
        realmSet$emailAddress(x);
    }

    public String fetchEmailAddress() {
        return realmGet$emailAddress();
    }

    public Document fetchSupervisor() {
        return realmGet$supervisor();
    }

    public void updateContract(Account account) {
        realmSet$account(account);
    }

    public String fetchCurrency() {
        return realmGet$currency();
    }

    public void updateRegion(String x) {
        realmSet$region(x);
    }

    public RealmList<Product3> queryFeatures() {
        return RealmService.getInstance().findAllCopyByInt("store.id", a(), Product3.class);
    }

    public void updateFullAddress(String x) {
        realmSet$fullAddress(x);
    }

    public StoreManager.NamedFlags wrapSortOrder() {
        // Wraps the stored int in a new NamedFlags on every call, so two calls give two separate
        // objects holding the same flags. An unmanaged store never given a sort order yields new
        // NamedFlags(0).
        return new StoreManager.NamedFlags(loadSortOrder());
    }

    public void updateSupervisor(Document x) {
        realmSet$supervisor(x);
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public void realmSet$tenant(Client schedule) {
        // The parameter is named schedule, but it sets tenant, matching fetchSchedule and
        // updateSchedule.
        this.tenant = schedule;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public Document realmGet$partner() {
        return partner;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$hours(String hours) {
        this.hours = hours;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$licensed(Boolean licensed) {
        this.licensed = licensed;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public void realmSet$notesText(String notesText) {
        this.notesText = notesText;
    }

    @Override
    public Document realmGet$manager() {
        return manager;
    }

    @Override
    public String realmGet$notesText() {
        return notesText;
    }

    @Override
    public void realmSet$fax(String fax) {
        this.fax = fax;
    }

    @Override
    public Account realmGet$account() {
        return account;
    }

    @Override
    public void realmSet$position(Integer position) {
        // Takes a boxed Integer, so null is accepted here. The constructor passes 0.
        this.position = position;
    }

    @Override
    public void realmSet$supervisor(Document supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$taxRule(Token taxRule) {
        this.taxRule = taxRule;
    }

    @Override
    public String realmGet$emailAddress() {
        return emailAddress;
    }

    @Override
    public String realmGet$postcode() {
        return postcode;
    }

    @Override
    public Document realmGet$owner() {
        return owner;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Client realmGet$tenant() {
        return tenant;
    }

    @Override
    public void realmSet$closed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$authorized(boolean locked) {
        // The parameter is named locked, but it sets authorized, which realmGet$authorized and
        // checkLocked read.
        this.authorized = locked;
    }

    @Override
    public Boolean realmGet$approved() {
        return approved;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        // Within this class only updateSortOrder calls this method, reached from applySortOrder
        // with NamedFlags.flags.
        this.sortOrder = sortOrder;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public Document realmGet$supervisor() {
        return supervisor;
    }

    @Override
    public void realmSet$approved(Boolean approved) {
        this.approved = approved;
    }

    @Override
    public String realmGet$fax() {
        return fax;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public Token realmGet$taxRule() {
        // taxRule, like licensed, is reached only through its realmGet$/realmSet$ pair.
        return taxRule;
    }

    @Override
    public String realmGet$fullAddress() {
        return fullAddress;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public void realmSet$vatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    @Override
    public void realmSet$region(String region) {
        this.region = region;
    }

    @Override
    public Zone realmGet$posInfo() {
        return posInfo;
    }

    @Override
    public String realmGet$taxNumber() {
        return taxNumber;
    }

    @Override
    public int a() {
        // Returns storeId. hashCode, equals, fetchStoreId and the "store.id" queries all read the
        // id through this method.
        return storeId;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    @Override
    public String realmGet$contactPhone() {
        return contactPhone;
    }

    @Override
    public Integer realmGet$position() {
        // Boxed return: a caller unboxing it to int throws if position was set to null through
        // realmSet$position.
        return position;
    }

    @Override
    public boolean realmGet$visible() {
        return visible;
    }

    @Override
    public void realmSet$posInfo(Zone pricing) {
        // The parameter is named pricing. The field is posInfo, read by realmGet$posInfo and
        // fetchPricing.
        this.posInfo = pricing;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$emailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public void realmSet$contactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    @Override
    public Boolean realmGet$licensed() {
        // licensed is read and written only through realmGet$licensed and realmSet$licensed. No
        // wrapper in this class uses it.
        return licensed;
    }

    @Override
    public void realmSet$owner(Document owner) {
        this.owner = owner;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$account(Account contract) {
        // Sets account from a parameter named contract, matching fetchContract and updateContract.
        this.account = contract;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public Date realmGet$configDate() {
        return configDate;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$rules() {
        return rules;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$legalName(String legalName) {
        this.legalName = legalName;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public void realmSet$rules(String rules) {
        this.rules = rules;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        // updatedAt is written by updateUpdatedAt. realmGet$updatedAt is its only reader in this
        // class.
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$partner(Document partner) {
        this.partner = partner;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$manager(Document manager) {
        this.manager = manager;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public Invoice realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$fullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$visible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void realmSet$taxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    @Override
    public String realmGet$legalName() {
        return legalName;
    }

    @Override
    public boolean realmGet$authorized() {
        return authorized;
    }

    @Override
    public void realmSet$configDate(Date createdAt) {
        // The parameter is named createdAt. The field is configDate, matching fetchCreatedAt.
        this.configDate = createdAt;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public String realmGet$hours() {
        return hours;
    }

    @Override
    public String realmGet$vatNumber() {
        return vatNumber;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public boolean realmGet$closed() {
        return closed;
    }

    @Override
    public void realmSet$number(String name) {
        // The parameter is named name, but the field is number. This is the setter updateName
        // reaches and the field fetchName reads back.
        this.number = name;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public void realmSet$postcode(String postcode) {
        this.postcode = postcode;
    }

    @Override
    public void realmSet$location(Invoice location) {
        this.location = location;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public void realmSet$count(int count) {
        // count is written by updateCount, but no fetch wrapper reads it. realmGet$count is its
        // only getter.
        this.count = count;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }
}
