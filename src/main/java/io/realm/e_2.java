/*
 * Maps the Account model onto a row of the 40-column "Account" table: each overridden getter and
 * setter reads or writes one column of the Row held in proxy state P, using column keys that a_2
 * obtains by name. L8 must fill O and P from the context returned by BaseRealm.l.get() before any
 * accessor runs. wc, vc and Fc copy a plain Account into a realm through those setters. Bc and Cc
 * write its columns natively and skip nulls, while Dc and Ec write nulls as well. yc builds the
 * table schema once into Q, and toString prints every column in schema order.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.model.Account;

/**
 * Extends Account so a managed row can stand wherever an Account is expected. No override here
 * calls super, so every value read or written through these methods comes from or goes to the row
 * rather than Account's own state.
 */
public class e_2 extends Account
    implements RealmObjectProxy {

    /**
     * Holds the 40 column keys of the Account table as longs, one per property, in schema order
     * from c for id up to P for modifiedItemDays. Its O and P fields are the keys for newItemDays
     * and modifiedItemDays and have nothing to do with the outer class's fields of the same names.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Column key of id, the primary-key column; wc, Bc, Cc, Dc and Ec all look up or create
         * rows through this key.
         */
        long c;
        long d;
        long e;
        /**
         * Column key for displayBarcodeContinuousMode. In accessors it appears as O.f, which is
         * unrelated to the P.f() call that yields the realm.
         */
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        /**
         * Column key for expiredProductWarningDays, the first nullable Integer column; its getter
         * tests i() on the row before reading.
         */
        long x;
        long y;
        long z;
        long A;
        long B;
        /**
         * Column key for otherMeasureStepQuantity, the only DOUBLE column in the schema.
         */
        long C;
        long D;
        long E;
        long F;
        long G;
        long H;
        long I;
        long J;
        long K;
        long L;
        long M;
        long N;
        /**
         * Column key for newItemDays; inside e_2 it is read as O.O, where the outer O is the a_2
         * instance.
         */
        long O;
        /**
         * Column key for modifiedItemDays, read as O.P; it has no link to the outer proxy-state
         * field P.
         */
        long P;

        /**
         * Each key is the result of a(...) for one property name against the "Account" entry of
         * schemaInfo, and super(40) matches the 40 assignments below. A property renamed in yc
         * must be renamed here and in R as well, or its lookup passes a name the schema no longer
         * has.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(40);
            // The name must match the one Ac returns and yc passes to its builder, since all three
            // refer to the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Account");
            this.c = a("id", objectSchemaInfo);
            this.d = a("autoSignOutIdlePeriod", objectSchemaInfo);
            this.e = a("autoSignOutWhenIdle", objectSchemaInfo);
            this.f = a("displayBarcodeContinuousMode", objectSchemaInfo);
            this.g = a("ignoreWISRForSubwayPOS", objectSchemaInfo);
            this.h = a("includeDiagnosticColumnsForOrderCSV", objectSchemaInfo);
            this.i = a("invoiceRemoveDays", objectSchemaInfo);
            this.j = a("key", objectSchemaInfo);
            this.k = a("lastModifiedDate", objectSchemaInfo);
            this.l = a("resetPricingOnUpdate", objectSchemaInfo);
            this.m = a("showInventoryAlternateWarnings", objectSchemaInfo);
            this.n = a("showInventoryLocationWarnings", objectSchemaInfo);
            this.o = a("useMultiplication", objectSchemaInfo);
            this.p = a("modified", objectSchemaInfo);
            this.q = a("orderConfirmationEmailRecipients", objectSchemaInfo);
            this.r = a("notifyOnOrderConfirmation", objectSchemaInfo);
            this.s = a("emailInvoice", objectSchemaInfo);
            this.t = a("emailOrder", objectSchemaInfo);
            this.u = a("emailOrderConfirmation", objectSchemaInfo);
            this.v = a("confirmationEmails", objectSchemaInfo);
            this.w = a("showHiddenProductLocations", objectSchemaInfo);
            this.x = a("expiredProductWarningDays", objectSchemaInfo);
            this.y = a("setDefaultScannedQuantity", objectSchemaInfo);
            this.z = a("inventoryReminderRepeat", objectSchemaInfo);
            this.A = a("inventoryReminderInterval", objectSchemaInfo);
            this.B = a("notifyNullQuantityOnExport", objectSchemaInfo);
            this.C = a("otherMeasureStepQuantity", objectSchemaInfo);
            this.D = a("receiveWithdrawalWithSMS", objectSchemaInfo);
            this.E = a("withdrawalPhoneNumber", objectSchemaInfo);
            this.F = a("displayAlternateProductName", objectSchemaInfo);
            this.G = a("quickBooksExportRepeat", objectSchemaInfo);
            this.H = a("quickBooksExportRepeatDayOfWeek", objectSchemaInfo);
            this.I = a("quickBooksExportRepeatDayOfMonth", objectSchemaInfo);
            this.J = a("quickBooksExportStoreList", objectSchemaInfo);
            this.K = a("quickBooksExportInventoryTypes", objectSchemaInfo);
            this.L = a("quickBooksExportEmailList", objectSchemaInfo);
            this.M = a("locallyModifiedGroups", objectSchemaInfo);
            this.N = a("serverModifiedGroups", objectSchemaInfo);
            this.O = a("newItemDays", objectSchemaInfo);
            this.P = a("modifiedItemDays", objectSchemaInfo);
        }

        /**
         * Copies all 40 keys from src into dst field by field and leaves src untouched. Adding a
         * column means adding a line here as well as in the constructor, yc, R and toString, or
         * the copies lose that key.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
            dst.H = src.H;
            dst.I = src.I;
            dst.J = src.J;
            dst.K = src.K;
            dst.L = src.L;
            dst.M = src.M;
            dst.N = src.N;
            dst.O = src.O;
            dst.P = src.P;
        }
    }

    /**
     * Built once during class initialisation by yc; zc returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo Q = yc();
    /**
     * Column keys used by this instance's accessors, assigned only by L8 from the context. Any
     * getter or setter called before L8 has run dereferences null and throws NullPointerException.
     */
    private a_2 O;
    /**
     * Proxy state of this instance, null until L8 runs. L8 treats a non-null value as already
     * initialised, and e5 hands it to the static copy and insert methods, which call f() and g()
     * on it.
     */
    private ProxyState<Account> P;
    /**
     * Property names of the Account table in schema order, filled by the static block below.
     */
    private static final List<String> R;
    static {
        // Sized to 40 up front, the exact number of names added, so the backing array is never
        // regrown.
        List<String> fieldNames = new ArrayList<>(40);
        fieldNames.add("id");
        fieldNames.add("autoSignOutIdlePeriod");
        fieldNames.add("autoSignOutWhenIdle");
        fieldNames.add("displayBarcodeContinuousMode");
        fieldNames.add("ignoreWISRForSubwayPOS");
        fieldNames.add("includeDiagnosticColumnsForOrderCSV");
        fieldNames.add("invoiceRemoveDays");
        fieldNames.add("key");
        fieldNames.add("lastModifiedDate");
        fieldNames.add("resetPricingOnUpdate");
        fieldNames.add("showInventoryAlternateWarnings");
        fieldNames.add("showInventoryLocationWarnings");
        fieldNames.add("useMultiplication");
        fieldNames.add("modified");
        fieldNames.add("orderConfirmationEmailRecipients");
        fieldNames.add("notifyOnOrderConfirmation");
        fieldNames.add("emailInvoice");
        fieldNames.add("emailOrder");
        fieldNames.add("emailOrderConfirmation");
        fieldNames.add("confirmationEmails");
        fieldNames.add("showHiddenProductLocations");
        fieldNames.add("expiredProductWarningDays");
        fieldNames.add("setDefaultScannedQuantity");
        fieldNames.add("inventoryReminderRepeat");
        fieldNames.add("inventoryReminderInterval");
        fieldNames.add("notifyNullQuantityOnExport");
        fieldNames.add("otherMeasureStepQuantity");
        fieldNames.add("receiveWithdrawalWithSMS");
        fieldNames.add("withdrawalPhoneNumber");
        fieldNames.add("displayAlternateProductName");
        fieldNames.add("quickBooksExportRepeat");
        fieldNames.add("quickBooksExportRepeatDayOfWeek");
        fieldNames.add("quickBooksExportRepeatDayOfMonth");
        fieldNames.add("quickBooksExportStoreList");
        fieldNames.add("quickBooksExportInventoryTypes");
        fieldNames.add("quickBooksExportEmailList");
        fieldNames.add("locallyModifiedGroups");
        fieldNames.add("serverModifiedGroups");
        fieldNames.add("newItemDays");
        fieldNames.add("modifiedItemDays");
        // Only the unmodifiable view is kept, so add or remove on R throws
        // UnsupportedOperationException, and the writable list is a local that nothing else can
        // reach.
        R = Collections.unmodifiableList(fieldNames);
    }

    e_2() {
        P.p();
    }

    /**
     * Initialises the instance once. If P is already set the call returns, so later calls keep the
     * first realm and row. Otherwise it takes the column info and four proxy inputs from the
     * context that BaseRealm.l.get() returns.
     */
    @Override
    public void L8() {
        if (P != null) {
            return;
        }

        // wc gets its context from the same BaseRealm.l.get() and passes the realm and row to
        // objectContext.g before it creates an e_2, then calls a() on it in a finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cast assumes the context carries Account column info; any other ColumnInfo type
        // throws ClassCastException here.
        this.O = (a_2) context.c();
        // Once P is assigned, a later L8 call returns at the first check, so the four calls below
        // run at most once per instance.
        this.P = new ProxyState<Account>(this);
        P.r(context.e());
        P.s(context.f());
        P.o(context.b());
        P.q(context.d());
    }

    /**
     * Reads the id column as a long and narrows it to int, so a stored value outside the int range
     * wraps; for example 4294967297 comes back as 1. Nothing in this class writes the id column
     * after vc or a native insert method has created the row.
     */
    @Override
    public int getId() {
        // Every accessor first calls e() on the realm from P.f() before touching the row, and the
        // setters do so on their second branch; the getters below repeat this step.
        P.f().e();
        return (int) P.g().v(O.c);
    }

    /**
     * Returns the stored long unchanged; yc declares the column required, so there is no null
     * check here and no narrowing as in the int getters.
     */
    @Override
    public long getAutoSignOutIdlePeriod() {
        P.f().e();
        return P.g().v(O.d);
    }

    /**
     * Every setter in this class has this two-branch shape. When P.i() is true, the value goes to
     * row.d() with the row index and a trailing true, and if P.d() is false the call returns with
     * nothing passed on. Otherwise e() runs on the realm from P.f() and the value goes to the
     * Row's own method, g for integer columns. Both branches must name the same column key, or the
     * stored value depends on which branch runs.
     */
    @Override
    public void setAutoSignOutIdlePeriod(long value) {
        if (P.i()) {
            // With P.i() true and P.d() false the value is dropped without any exception, and the
            // void return gives the caller no sign of it.
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            // The row's index selects the target on the object from row.d(); the Row's own setters
            // are not called on this branch.
            row.d().L(O.d, row.getIndex(), value, true);
            return;
        }
        // Reached only when P.i() is false; this branch never consults P.d().
        P.f().e();
        P.g().g(O.d, value);
    }

    /**
     * The boolean comes from the Row's t(). Unlike getDisplayAlternateProductName there is no i()
     * test, because yc declares this column required.
     */
    @Override
    public boolean isAutoSignOutWhenIdle() {
        P.f().e();
        return P.g().t(O.e);
    }

    /**
     * Boolean form of the setter pattern: the value goes to H on the first branch and to the Row's
     * r on the second. With a primitive parameter there is no null case.
     */
    @Override
    public void setAutoSignOutWhenIdle(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.e, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.e, value);
    }

    /**
     * Reads O.f, the displayBarcodeContinuousMode key. The f here is an a_2 field, not the P.f()
     * method called just before.
     */
    @Override
    public boolean isDisplayBarcodeContinuousMode() {
        P.f().e();
        return P.g().t(O.f);
    }

    /**
     * Same boolean path as setAutoSignOutWhenIdle, aimed at key O.f. The value is passed on only
     * if P.i() is false, or P.i() and P.d() are both true.
     */
    @Override
    public void setDisplayBarcodeContinuousMode(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.f, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.f, value);
    }

    /**
     * Reads key O.g, the ignoreWISRForSubwayPOS column; the P.g() in the same expression is the
     * call that supplies the Row.
     */
    @Override
    public boolean isIgnoreWISRForSubwayPOS() {
        P.f().e();
        return P.g().t(O.g);
    }

    /**
     * Writes key O.g through H or r. On the second branch the two g's meet: P.g() supplies the Row
     * and O.g names its column.
     */
    @Override
    public void setIgnoreWISRForSubwayPOS(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.g, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.g, value);
    }

    /**
     * Plain boolean read of key O.h, the includeDiagnosticColumnsForOrderCSV column; a false
     * result is the stored value, not a default applied here.
     */
    @Override
    public boolean isIncludeDiagnosticColumnsForOrderCSV() {
        P.f().e();
        return P.g().t(O.h);
    }

    /**
     * Boolean setter pattern for key O.h; toString reports the same column under
     * includeDiagnosticColumnsForOrderCSV.
     */
    @Override
    public void setIncludeDiagnosticColumnsForOrderCSV(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.h, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.h, value);
    }

    /**
     * Narrows the stored long to int like getId. O.i here is the invoiceRemoveDays key, unrelated
     * to the P.i() test the setters make.
     */
    @Override
    public int getInvoiceRemoveDays() {
        P.f().e();
        return (int) P.g().v(O.i);
    }

    /**
     * Int form of the setter pattern: the value goes to L on the first branch and to the Row's g
     * on the second, the same two calls used for the long autoSignOutIdlePeriod. A negative value
     * such as -3 is passed on as is, since nothing here checks the range.
     */
    @Override
    public void setInvoiceRemoveDays(int value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().L(O.i, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().g(O.i, value);
    }

    /**
     * String read of key O.j. The string getters return B()'s result directly with no i() test,
     * unlike the Date and number getters, so a null comes straight from B().
     */
    @Override
    public String realmGet$key() {
        P.f().e();
        return P.g().B(O.j);
    }

    /**
     * Nullable string setter: a null value is routed to M on the first branch or to the Row's j on
     * the second, and any other value goes to N or a. An empty string takes the non-null path.
     */
    @Override
    public void realmSet$key(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            // Null is sent to M and the method returns, so N only ever receives a non-null string
            // on this branch.
            if (value == null) {
                row.d().M(O.j, row.getIndex(), true);
                return;
            }
            row.d().N(O.j, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.j);
        } else {
            P.g().a(O.j, value);
        }
    }

    /**
     * Returns null when the Row's i() on O.k is true and otherwise returns the Date from x(). This
     * guard is the pattern for every nullable non-string column, which yc declares without the
     * required flag.
     */
    @Override
    public Date getLastModifiedDate() {
        P.f().e();
        if (P.g().i(O.k)) {
            return null;
        }
        return P.g().x(O.k);
    }

    @Override
    public void setLastModifiedDate(Date value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.k, row.getIndex(), true);
                return;
            }
            row.d().I(O.k, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.k);
        } else {
            P.g().p(O.k, value);
        }
    }

    /**
     * Boolean read of key O.l for resetPricingOnUpdate. This l is an a_2 field, while the Double
     * getter uses the Row's method l().
     */
    @Override
    public boolean isResetPricingOnUpdate() {
        P.f().e();
        return P.g().t(O.l);
    }

    /**
     * Writes O.l by the boolean setter pattern; during an update Fc calls this with the source's
     * value, replacing the stored flag.
     */
    @Override
    public void setResetPricingOnUpdate(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.l, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.l, value);
    }

    /**
     * Reads key O.m; this lowercase m key is a different member from M, the call the nullable
     * setters use for null.
     */
    @Override
    public boolean isShowInventoryAlternateWarnings() {
        P.f().e();
        return P.g().t(O.m);
    }

    /**
     * Boolean write to O.m, passed to H on the first branch or to the Row's r on the second.
     */
    @Override
    public void setShowInventoryAlternateWarnings(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.m, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.m, value);
    }

    /**
     * Reads key O.n, the showInventoryLocationWarnings column, through the Row's t().
     */
    @Override
    public boolean isShowInventoryLocationWarnings() {
        P.f().e();
        return P.g().t(O.n);
    }

    /**
     * Boolean write to O.n; with a primitive parameter this setter has no path for null.
     */
    @Override
    public void setShowInventoryLocationWarnings(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.n, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.n, value);
    }

    /**
     * Reads key O.o: the first o is this proxy's a_2 field and the second is its useMultiplication
     * key.
     */
    @Override
    public boolean isUseMultiplication() {
        P.f().e();
        return P.g().t(O.o);
    }

    /**
     * Boolean write to O.o; on the second branch the Row's r receives the key and the value
     * directly.
     */
    @Override
    public void setUseMultiplication(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.o, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.o, value);
    }

    /**
     * Reads key O.p, the modified column. Nothing in this class sets it when other setters run, so
     * it reflects only explicit writes.
     */
    @Override
    public boolean isModified() {
        P.f().e();
        return P.g().t(O.p);
    }

    /**
     * Boolean write to O.p. No other setter in this class calls it, so the flag changes only when
     * something writes it directly or Fc copies it.
     */
    @Override
    public void setModified(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.p, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.p, value);
    }

    /**
     * Reads key O.q as a string; a null from B() is passed on, and toString prints it as null.
     */
    @Override
    public String getOrderConfirmationEmailRecipients() {
        P.f().e();
        return P.g().B(O.q);
    }

    /**
     * Nullable string setter for O.q with the same M/N and j/a routing as realmSet$key. The
     * recipients text is stored as one string, with no splitting or validation here.
     */
    @Override
    public void setOrderConfirmationEmailRecipients(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.q, row.getIndex(), true);
                return;
            }
            row.d().N(O.q, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.q);
        } else {
            P.g().a(O.q, value);
        }
    }

    /**
     * Reads key O.r. The letter r also names the Row's boolean write and a P method L8 calls, but
     * here it is only the a_2 key.
     */
    @Override
    public boolean isNotifyOnOrderConfirmation() {
        P.f().e();
        return P.g().t(O.r);
    }

    /**
     * Boolean write to O.r through H or the Row's r, so the second branch reads as r(O.r, value).
     */
    @Override
    public void setNotifyOnOrderConfirmation(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.r, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.r, value);
    }

    /**
     * Reads key O.s, the emailInvoice column, via t().
     */
    @Override
    public boolean isEmailInvoice() {
        P.f().e();
        return P.g().t(O.s);
    }

    /**
     * Boolean write to O.s; the P.s call in L8 takes a context value and is unrelated to this key.
     */
    @Override
    public void setEmailInvoice(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.s, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.s, value);
    }

    /**
     * Reads key O.t with the Row's t(), so the call reads t(O.t).
     */
    @Override
    public boolean isEmailOrder() {
        P.f().e();
        return P.g().t(O.t);
    }

    /**
     * Boolean write to O.t through H or r.
     */
    @Override
    public void setEmailOrder(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.t, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.t, value);
    }

    /**
     * Reads key O.u, the emailOrderConfirmation column.
     */
    @Override
    public boolean isEmailOrderConfirmation() {
        P.f().e();
        return P.g().t(O.u);
    }

    /**
     * Boolean write to O.u. This column and notifyOnOrderConfirmation are separate, and no setter
     * here keeps them in step.
     */
    @Override
    public void setEmailOrderConfirmation(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.u, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.u, value);
    }

    /**
     * String read of key O.v, returned as B() gives it.
     */
    @Override
    public String getConfirmationEmails() {
        P.f().e();
        return P.g().B(O.v);
    }

    /**
     * Nullable string setter for O.v, routing null to M or j and other values to N or a.
     */
    @Override
    public void setConfirmationEmails(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.v, row.getIndex(), true);
                return;
            }
            row.d().N(O.v, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.v);
        } else {
            P.g().a(O.v, value);
        }
    }

    /**
     * Reads key O.w through the Row's t().
     */
    @Override
    public boolean isShowHiddenProductLocations() {
        P.f().e();
        return P.g().t(O.w);
    }

    /**
     * Boolean write to O.w through H or r.
     */
    @Override
    public void setShowHiddenProductLocations(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.w, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.w, value);
    }

    /**
     * Nullable Integer getter: when i() on O.x is true it returns null, otherwise it narrows the
     * stored long to int and autoboxes it. So 45 comes back as Integer 45, and 2147483648 as
     * Integer -2147483648.
     */
    @Override
    public Integer getExpiredProductWarningDays() {
        P.f().e();
        if (P.g().i(O.x)) {
            return null;
        }
        return (int) P.g().v(O.x);
    }

    /**
     * Nullable Integer setter: null is routed to M or j, while any other value is unboxed with
     * intValue() and passed to L or g. Unboxing happens only after the null check, so a null never
     * reaches intValue().
     */
    @Override
    public void setExpiredProductWarningDays(Integer value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.x, row.getIndex(), true);
                return;
            }
            row.d().L(O.x, row.getIndex(), value.intValue(), true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.x);
        } else {
            P.g().g(O.x, value.intValue());
        }
    }

    /**
     * Reads key O.y for setDefaultScannedQuantity; the isSet prefix comes from the property name,
     * which itself starts with set.
     */
    @Override
    public boolean isSetDefaultScannedQuantity() {
        P.f().e();
        return P.g().t(O.y);
    }

    /**
     * Boolean write to O.y; the doubled "set" in the method name is again due to the property
     * name.
     */
    @Override
    public void setSetDefaultScannedQuantity(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.y, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.y, value);
    }

    /**
     * String read of O.z, as B() returns it.
     */
    @Override
    public String getInventoryReminderRepeat() {
        P.f().e();
        return P.g().B(O.z);
    }

    /**
     * Nullable string setter for O.z. The text is stored as given, and nothing here checks it
     * against a list of allowed schedules.
     */
    @Override
    public void setInventoryReminderRepeat(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.z, row.getIndex(), true);
                return;
            }
            row.d().N(O.z, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.z);
        } else {
            P.g().a(O.z, value);
        }
    }

    /**
     * Nullable Integer read of O.A, with the same i() guard and int narrowing as
     * getExpiredProductWarningDays.
     */
    @Override
    public Integer getInventoryReminderInterval() {
        P.f().e();
        if (P.g().i(O.A)) {
            return null;
        }
        return (int) P.g().v(O.A);
    }

    /**
     * Nullable Integer write to O.A. For example, 0 is passed on as the int 0, while null takes
     * the M or j branch, so the two stay distinct.
     */
    @Override
    public void setInventoryReminderInterval(Integer value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.A, row.getIndex(), true);
                return;
            }
            row.d().L(O.A, row.getIndex(), value.intValue(), true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.A);
        } else {
            P.g().g(O.A, value.intValue());
        }
    }

    /**
     * Boolean read of O.B. B is both this key and the Row's string-read method, and this getter
     * uses only the key.
     */
    @Override
    public boolean isNotifyNullQuantityOnExport() {
        P.f().e();
        return P.g().t(O.B);
    }

    /**
     * Boolean write to O.B through H or r.
     */
    @Override
    public void setNotifyNullQuantityOnExport(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.B, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.B, value);
    }

    /**
     * Nullable Double getter: returns null when i() on O.C is true, otherwise the value from the
     * Row's l(), the only double read in this class.
     */
    @Override
    public Double getOtherMeasureStepQuantity() {
        P.f().e();
        if (P.g().i(O.C)) {
            return null;
        }
        return P.g().l(O.C);
    }

    /**
     * Nullable Double setter: null is routed to M or j; otherwise the value goes to J on the first
     * branch and to the Row's D on the second. Special values such as NaN are passed on unchanged.
     */
    @Override
    public void setOtherMeasureStepQuantity(Double value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.C, row.getIndex(), true);
                return;
            }
            row.d().J(O.C, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.C);
        } else {
            P.g().D(O.C, value);
        }
    }

    /**
     * Boolean read of O.D through t().
     */
    @Override
    public boolean isReceiveWithdrawalWithSMS() {
        P.f().e();
        return P.g().t(O.D);
    }

    /**
     * Boolean write to O.D. The Row's D method, which takes doubles, is not involved, because this
     * column is boolean and goes to r.
     */
    @Override
    public void setReceiveWithdrawalWithSMS(boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().H(O.D, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().r(O.D, value);
    }

    /**
     * String read of O.E.
     */
    @Override
    public String getWithdrawalPhoneNumber() {
        P.f().e();
        return P.g().B(O.E);
    }

    /**
     * Nullable string write to O.E; the phone number is stored verbatim, with no formatting or
     * checking here.
     */
    @Override
    public void setWithdrawalPhoneNumber(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.E, row.getIndex(), true);
                return;
            }
            row.d().N(O.E, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.E);
        } else {
            P.g().a(O.E, value);
        }
    }

    /**
     * Three-state getter: returns null when i() on O.F is true, otherwise the stored boolean
     * autoboxed. This is the only nullable boolean column, so false and null mean different
     * things.
     */
    @Override
    public Boolean getDisplayAlternateProductName() {
        P.f().e();
        if (P.g().i(O.F)) {
            return null;
        }
        return P.g().t(O.F);
    }

    /**
     * Nullable Boolean setter: null is routed to M or j. True or false is unboxed for H or r only
     * after that check, so a null is never unboxed.
     */
    @Override
    public void setDisplayAlternateProductName(Boolean value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.F, row.getIndex(), true);
                return;
            }
            row.d().H(O.F, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.F);
        } else {
            P.g().r(O.F, value);
        }
    }

    /**
     * String read of O.G.
     */
    @Override
    public String getQuickBooksExportRepeat() {
        P.f().e();
        return P.g().B(O.G);
    }

    /**
     * Nullable string write to O.G, the first of the quickBooksExport columns; each is stored
     * independently.
     */
    @Override
    public void setQuickBooksExportRepeat(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.G, row.getIndex(), true);
                return;
            }
            row.d().N(O.G, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.G);
        } else {
            P.g().a(O.G, value);
        }
    }

    /**
     * Nullable Integer read of O.H. No weekday range is applied here, so whatever int was stored
     * comes back.
     */
    @Override
    public Integer getQuickBooksExportRepeatDayOfWeek() {
        P.f().e();
        if (P.g().i(O.H)) {
            return null;
        }
        return (int) P.g().v(O.H);
    }

    /**
     * Nullable Integer write to O.H; for example, 9 is passed on as 9, because nothing limits the
     * value to seven days.
     */
    @Override
    public void setQuickBooksExportRepeatDayOfWeek(Integer value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.H, row.getIndex(), true);
                return;
            }
            row.d().L(O.H, row.getIndex(), value.intValue(), true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.H);
        } else {
            P.g().g(O.H, value.intValue());
        }
    }

    /**
     * Nullable Integer read of O.I, with the same guard as the other Integer getters.
     */
    @Override
    public Integer getQuickBooksExportRepeatDayOfMonth() {
        P.f().e();
        if (P.g().i(O.I)) {
            return null;
        }
        return (int) P.g().v(O.I);
    }

    /**
     * Nullable Integer write to O.I; a value such as 31 or 40 is passed on unchanged, as no
     * calendar check is made.
     */
    @Override
    public void setQuickBooksExportRepeatDayOfMonth(Integer value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.I, row.getIndex(), true);
                return;
            }
            row.d().L(O.I, row.getIndex(), value.intValue(), true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.I);
        } else {
            P.g().g(O.I, value.intValue());
        }
    }

    /**
     * String read of O.J.
     */
    @Override
    public String getQuickBooksExportStoreList() {
        P.f().e();
        return P.g().B(O.J);
    }

    /**
     * Nullable string write to O.J. The list is kept as a single string, so callers do their own
     * joining and splitting.
     */
    @Override
    public void setQuickBooksExportStoreList(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.J, row.getIndex(), true);
                return;
            }
            row.d().N(O.J, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.J);
        } else {
            P.g().a(O.J, value);
        }
    }

    /**
     * String read of O.K.
     */
    @Override
    public String getQuickBooksExportInventoryTypes() {
        P.f().e();
        return P.g().B(O.K);
    }

    /**
     * Nullable string write to O.K with the usual M/N and j/a routing.
     */
    @Override
    public void setQuickBooksExportInventoryTypes(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.K, row.getIndex(), true);
                return;
            }
            row.d().N(O.K, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.K);
        } else {
            P.g().a(O.K, value);
        }
    }

    /**
     * Nullable string write to O.L. In this class the setter comes before its getter, but both
     * address key L, the quickBooksExportEmailList column.
     */
    @Override
    public void setQuickBooksExportEmailList(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.L, row.getIndex(), true);
                return;
            }
            row.d().N(O.L, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.L);
        } else {
            P.g().a(O.L, value);
        }
    }

    /**
     * String read of O.L.
     */
    @Override
    public String getQuickBooksExportEmailList() {
        P.f().e();
        return P.g().B(O.L);
    }

    /**
     * String read of O.M. The realmGet$ prefix is the name the model declares; the body matches
     * the other string getters.
     */
    @Override
    public String realmGet$locallyModifiedGroups() {
        P.f().e();
        return P.g().B(O.M);
    }

    /**
     * Nullable string write to O.M. Here row.d().M(O.M, ...) uses M twice: once as the null call
     * and once as the locallyModifiedGroups key.
     */
    @Override
    public void realmSet$locallyModifiedGroups(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.M, row.getIndex(), true);
                return;
            }
            row.d().N(O.M, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.M);
        } else {
            P.g().a(O.M, value);
        }
    }

    /**
     * String read of O.N.
     */
    @Override
    public String realmGet$serverModifiedGroups() {
        P.f().e();
        return P.g().B(O.N);
    }

    /**
     * Nullable string write to O.N. Likewise, row.d().N(O.N, ...) pairs the string call N with the
     * serverModifiedGroups key N.
     */
    @Override
    public void realmSet$serverModifiedGroups(String value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            if (value == null) {
                row.d().M(O.N, row.getIndex(), true);
                return;
            }
            row.d().N(O.N, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        if (value == null) {
            P.g().j(O.N);
        } else {
            P.g().a(O.N, value);
        }
    }

    /**
     * Reads O.O, the newItemDays key held in this instance's a_2 field O, and narrows it to int.
     */
    @Override
    public int getNewItemDays() {
        P.f().e();
        return (int) P.g().v(O.O);
    }

    /**
     * Int write to O.O through L or g; the column is required, and the primitive parameter leaves
     * no null case.
     */
    @Override
    public void setNewItemDays(int value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().L(O.O, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().g(O.O, value);
    }

    /**
     * Reads O.P, the modifiedItemDays key. That P belongs to a_2, while the P in P.f() is the
     * proxy state.
     */
    @Override
    public int getModifiedItemDays() {
        P.f().e();
        return (int) P.g().v(O.P);
    }

    /**
     * Int write to O.P; vc, Fc and all four native insert methods write this column last.
     */
    @Override
    public void setModifiedItemDays(int value) {
        if (P.i()) {
            if (!P.d()) {
                return;
            }
            Row row = P.g();
            row.d().L(O.P, row.getIndex(), value, true);
            return;
        }
        P.f().e();
        P.g().g(O.P, value);
    }

    /**
     * Returns P without initialising it, so before L8 runs the result is null. wc, Bc, Cc, Dc and
     * Ec call f() on this for any proxy they are given.
     */
    @Override
    public ProxyState<?> e5() {
        return P;
    }

    /**
     * Returns the schema cached in Q, so all callers share one instance.
     */
    public static OsObjectSchemaInfo zc() {
        return Q;
    }

    /**
     * Declares the 40 properties in the same order as a_2 and R. The first two flags of b are true
     * only for id. The last flag is true exactly for properties whose getters return primitives,
     * such as int invoiceRemoveDays, and false for String, Date and boxed ones, such as Integer
     * expiredProductWarningDays. That split matches the getters that test i() or may return null.
     */
    private static OsObjectSchemaInfo yc() {
        // The 40 equals the number of b calls below; the 0 is passed as given.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Account", 40, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("autoSignOutIdlePeriod", RealmFieldType.INTEGER, false, false, true);
        builder.b("autoSignOutWhenIdle", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("displayBarcodeContinuousMode", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("ignoreWISRForSubwayPOS", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("includeDiagnosticColumnsForOrderCSV", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("invoiceRemoveDays", RealmFieldType.INTEGER, false, false, true);
        builder.b("key", RealmFieldType.STRING, false, false, false);
        builder.b("lastModifiedDate", RealmFieldType.DATE, false, false, false);
        builder.b("resetPricingOnUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("showInventoryAlternateWarnings", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("showInventoryLocationWarnings", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("useMultiplication", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("modified", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("orderConfirmationEmailRecipients", RealmFieldType.STRING, false, false, false);
        builder.b("notifyOnOrderConfirmation", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("emailInvoice", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("emailOrder", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("emailOrderConfirmation", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("confirmationEmails", RealmFieldType.STRING, false, false, false);
        builder.b("showHiddenProductLocations", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("expiredProductWarningDays", RealmFieldType.INTEGER, false, false, false);
        builder.b("setDefaultScannedQuantity", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("inventoryReminderRepeat", RealmFieldType.STRING, false, false, false);
        builder.b("inventoryReminderInterval", RealmFieldType.INTEGER, false, false, false);
        builder.b("notifyNullQuantityOnExport", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("otherMeasureStepQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.b("receiveWithdrawalWithSMS", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("withdrawalPhoneNumber", RealmFieldType.STRING, false, false, false);
        builder.b("displayAlternateProductName", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("quickBooksExportRepeat", RealmFieldType.STRING, false, false, false);
        builder.b("quickBooksExportRepeatDayOfWeek", RealmFieldType.INTEGER, false, false, false);
        builder.b("quickBooksExportRepeatDayOfMonth", RealmFieldType.INTEGER, false, false, false);
        builder.b("quickBooksExportStoreList", RealmFieldType.STRING, false, false, false);
        builder.b("quickBooksExportInventoryTypes", RealmFieldType.STRING, false, false, false);
        builder.b("quickBooksExportEmailList", RealmFieldType.STRING, false, false, false);
        builder.b("locallyModifiedGroups", RealmFieldType.STRING, false, false, false);
        builder.b("serverModifiedGroups", RealmFieldType.STRING, false, false, false);
        builder.b("newItemDays", RealmFieldType.INTEGER, false, false, true);
        builder.b("modifiedItemDays", RealmFieldType.INTEGER, false, false, true);
        // c() on the builder yields the OsObjectSchemaInfo that Q keeps.
        return builder.c();
    }

    /**
     * Builds a fresh a_2 from schemaInfo and repeats all 40 name lookups on each call; nothing
     * here caches the result.
     */
    public static a_2 xc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns the same literal used by a_2 and yc, so the three stay aligned only if they are
     * edited together.
     */
    public static String Ac() {
        return "Account";
    }

    /**
     * Copies a standalone Account into realm, or updates the row with the same id, and returns the
     * managed result. A proxy whose realm has the same b and the same path is returned unchanged,
     * and a different b throws. With update true and a row holding the id, Fc copies onto a new
     * e_2 for that row; otherwise vc takes over.
     */
    public static Account wc(Realm realm, Account object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose state has no realm falls through and is copied like a plain object.
            if (proxy.e5().f() != null) {
                BaseRealm otherRealm = proxy.e5().f();
                // Managed objects may only be copied within the thread that owns them.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same b but another file path: execution continues and the object is copied into
                // this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Obtained before the cache check, but used only in the update branch when a matching row
        // exists.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cache maps each source object to the proxy already produced for it in this
        // operation, so copying the same source twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        }

        e_2 realmObject = null;
        // Starts from the caller's flag and is cleared when no row has this id, which sends the
        // call to vc instead of Fc.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u1(Account.class);
            long pkColumnKey = ((a_2) realm.e0().f(Account.class)).c;
            // For example, with update true and id 7 and no row holding 7, the result is -1, so
            // canUpdate turns false and vc handles the object.
            long rowIndex = table.h(pkColumnKey, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // objectContext.g receives the realm, the found row, the Account column info,
                    // false and an empty list before the proxy is constructed. The finally block
                    // calls a() whether or not construction succeeds.
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(Account.class), false, Collections.<String>emptyList());
                    realmObject = new e_2();
                    // Recorded before Fc copies the fields, mapping the source to the proxy
                    // created for the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Fc passes each source value to the existing row through setters, while vc starts from
        // T0.
        return (canUpdate) ? Fc(realm, realmObject, object, cache) : vc(realm, object, update, cache);
    }

    /**
     * Obtains a managed Account from realm.T0, passing the source's id, then copies every other
     * property through the proxy setters in schema order. A source already in the cache returns
     * the earlier result without calling T0.
     */
    public static Account vc(Realm realm, Account newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        }

        // The id goes only to T0; no setter afterwards touches the id column.
        Account realmObject = realm.T0(Account.class, newObject.getId(), false, Collections.<String>emptyList());
        // The cast assumes T0 returns a proxy. The entry is recorded before the copy, so it exists
        // as soon as T0 has returned.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Each call runs the two-branch setter logic, so a null from a nullable getter goes to the
        // setter's M or j call instead of being skipped as in Bc.
        realmObject.setAutoSignOutIdlePeriod(newObject.getAutoSignOutIdlePeriod());
        realmObject.setAutoSignOutWhenIdle(newObject.isAutoSignOutWhenIdle());
        realmObject.setDisplayBarcodeContinuousMode(newObject.isDisplayBarcodeContinuousMode());
        realmObject.setIgnoreWISRForSubwayPOS(newObject.isIgnoreWISRForSubwayPOS());
        realmObject.setIncludeDiagnosticColumnsForOrderCSV(newObject.isIncludeDiagnosticColumnsForOrderCSV());
        realmObject.setInvoiceRemoveDays(newObject.getInvoiceRemoveDays());
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.setLastModifiedDate(newObject.getLastModifiedDate());
        realmObject.setResetPricingOnUpdate(newObject.isResetPricingOnUpdate());
        realmObject.setShowInventoryAlternateWarnings(newObject.isShowInventoryAlternateWarnings());
        realmObject.setShowInventoryLocationWarnings(newObject.isShowInventoryLocationWarnings());
        realmObject.setUseMultiplication(newObject.isUseMultiplication());
        realmObject.setModified(newObject.isModified());
        realmObject.setOrderConfirmationEmailRecipients(newObject.getOrderConfirmationEmailRecipients());
        realmObject.setNotifyOnOrderConfirmation(newObject.isNotifyOnOrderConfirmation());
        realmObject.setEmailInvoice(newObject.isEmailInvoice());
        realmObject.setEmailOrder(newObject.isEmailOrder());
        realmObject.setEmailOrderConfirmation(newObject.isEmailOrderConfirmation());
        realmObject.setConfirmationEmails(newObject.getConfirmationEmails());
        realmObject.setShowHiddenProductLocations(newObject.isShowHiddenProductLocations());
        realmObject.setExpiredProductWarningDays(newObject.getExpiredProductWarningDays());
        realmObject.setSetDefaultScannedQuantity(newObject.isSetDefaultScannedQuantity());
        realmObject.setInventoryReminderRepeat(newObject.getInventoryReminderRepeat());
        realmObject.setInventoryReminderInterval(newObject.getInventoryReminderInterval());
        realmObject.setNotifyNullQuantityOnExport(newObject.isNotifyNullQuantityOnExport());
        realmObject.setOtherMeasureStepQuantity(newObject.getOtherMeasureStepQuantity());
        realmObject.setReceiveWithdrawalWithSMS(newObject.isReceiveWithdrawalWithSMS());
        realmObject.setWithdrawalPhoneNumber(newObject.getWithdrawalPhoneNumber());
        realmObject.setDisplayAlternateProductName(newObject.getDisplayAlternateProductName());
        realmObject.setQuickBooksExportRepeat(newObject.getQuickBooksExportRepeat());
        realmObject.setQuickBooksExportRepeatDayOfWeek(newObject.getQuickBooksExportRepeatDayOfWeek());
        realmObject.setQuickBooksExportRepeatDayOfMonth(newObject.getQuickBooksExportRepeatDayOfMonth());
        realmObject.setQuickBooksExportStoreList(newObject.getQuickBooksExportStoreList());
        realmObject.setQuickBooksExportInventoryTypes(newObject.getQuickBooksExportInventoryTypes());
        realmObject.setQuickBooksExportEmailList(newObject.getQuickBooksExportEmailList());
        realmObject.realmSet$locallyModifiedGroups(newObject.realmGet$locallyModifiedGroups());
        realmObject.realmSet$serverModifiedGroups(newObject.realmGet$serverModifiedGroups());
        realmObject.setNewItemDays(newObject.getNewItemDays());
        realmObject.setModifiedItemDays(newObject.getModifiedItemDays());
        return realmObject;
    }

    /**
     * Inserts one Account through direct native table calls and returns its row index. A proxy
     * already managed at this realm's path returns its current index with nothing written.
     * Otherwise the row is found or created by id, cached, and every non-key column written. A
     * null nullable value is skipped, so that column keeps whatever the row already held.
     */
    public static long Bc(Realm realm, Account object, Map<RealmModel, Long> cache) {
        // Objects already managed by this Realm keep their row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(Account.class);
        // The native pointer is read once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's current column info for Account, not from any proxy's
        // O field.
        a_2 columnInfo = (a_2) realm.e0().f(Account.class);
        long pkColumnKey = columnInfo.c;
        long rowIndex = -1L;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the id column, and -1 means no row holds this id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        }
        if (rowIndex == -1L) {
            // The new row is created with the id, so the id column is not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
        } else {
            // Reached when a row with this id already exists; the key is passed to Table.P before
            // any column is written, a step that Dc and Ec leave out.
            Table.P(primaryKeyValue);
        }
        // Cc and Ec skip any object already present in a map filled this way.
        cache.put(object, rowIndex);
        // Required columns are always written, and every native set in this method passes false as
        // its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.getAutoSignOutIdlePeriod(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.isAutoSignOutWhenIdle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.isDisplayBarcodeContinuousMode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.isIgnoreWISRForSubwayPOS(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isIncludeDiagnosticColumnsForOrderCSV(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.getInvoiceRemoveDays(), false);
        String realmGet$key = object.realmGet$key();
        // A null key is not written, so the column keeps what the row already held.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$key, false);
        }
        Date realmGet$lastModifiedDate = object.getLastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
            // Dates are stored as getTime() milliseconds since the epoch; for example, new
            // Date(1500) writes 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$lastModifiedDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.isResetPricingOnUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.isShowInventoryAlternateWarnings(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.isShowInventoryLocationWarnings(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.isUseMultiplication(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.isModified(), false);
        String realmGet$orderConfirmationEmailRecipients = object.getOrderConfirmationEmailRecipients();
        if (realmGet$orderConfirmationEmailRecipients != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$orderConfirmationEmailRecipients, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, object.isNotifyOnOrderConfirmation(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.isEmailInvoice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.isEmailOrder(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.isEmailOrderConfirmation(), false);
        String realmGet$confirmationEmails = object.getConfirmationEmails();
        if (realmGet$confirmationEmails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$confirmationEmails, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.isShowHiddenProductLocations(), false);
        // Held as Number so longValue() can widen the Integer for nativeSetLong; for example, 30
        // becomes 30L.
        Number realmGet$expiredProductWarningDays = object.getExpiredProductWarningDays();
        if (realmGet$expiredProductWarningDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, realmGet$expiredProductWarningDays.longValue(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.isSetDefaultScannedQuantity(), false);
        String realmGet$inventoryReminderRepeat = object.getInventoryReminderRepeat();
        if (realmGet$inventoryReminderRepeat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$inventoryReminderRepeat, false);
        }
        Number realmGet$inventoryReminderInterval = object.getInventoryReminderInterval();
        if (realmGet$inventoryReminderInterval != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, realmGet$inventoryReminderInterval.longValue(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.isNotifyNullQuantityOnExport(), false);
        Double realmGet$otherMeasureStepQuantity = object.getOtherMeasureStepQuantity();
        if (realmGet$otherMeasureStepQuantity != null) {
            // The Double is unboxed for nativeSetDouble; the null check above keeps that unboxing
            // from throwing NullPointerException.
            Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, realmGet$otherMeasureStepQuantity, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, object.isReceiveWithdrawalWithSMS(), false);
        String realmGet$withdrawalPhoneNumber = object.getWithdrawalPhoneNumber();
        if (realmGet$withdrawalPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$withdrawalPhoneNumber, false);
        }
        Boolean realmGet$displayAlternateProductName = object.getDisplayAlternateProductName();
        if (realmGet$displayAlternateProductName != null) {
            // Unboxed only after the null check, so a null Boolean leaves the column untouched
            // rather than writing false.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, realmGet$displayAlternateProductName, false);
        }
        String realmGet$quickBooksExportRepeat = object.getQuickBooksExportRepeat();
        if (realmGet$quickBooksExportRepeat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$quickBooksExportRepeat, false);
        }
        Number realmGet$quickBooksExportRepeatDayOfWeek = object.getQuickBooksExportRepeatDayOfWeek();
        if (realmGet$quickBooksExportRepeatDayOfWeek != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.H, rowIndex, realmGet$quickBooksExportRepeatDayOfWeek.longValue(), false);
        }
        Number realmGet$quickBooksExportRepeatDayOfMonth = object.getQuickBooksExportRepeatDayOfMonth();
        if (realmGet$quickBooksExportRepeatDayOfMonth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, realmGet$quickBooksExportRepeatDayOfMonth.longValue(), false);
        }
        String realmGet$quickBooksExportStoreList = object.getQuickBooksExportStoreList();
        if (realmGet$quickBooksExportStoreList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$quickBooksExportStoreList, false);
        }
        String realmGet$quickBooksExportInventoryTypes = object.getQuickBooksExportInventoryTypes();
        if (realmGet$quickBooksExportInventoryTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$quickBooksExportInventoryTypes, false);
        }
        String realmGet$quickBooksExportEmailList = object.getQuickBooksExportEmailList();
        if (realmGet$quickBooksExportEmailList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$quickBooksExportEmailList, false);
        }
        String realmGet$locallyModifiedGroups = object.realmGet$locallyModifiedGroups();
        if (realmGet$locallyModifiedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$locallyModifiedGroups, false);
        }
        String realmGet$serverModifiedGroups = object.realmGet$serverModifiedGroups();
        if (realmGet$serverModifiedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, realmGet$serverModifiedGroups, false);
        }
        // newItemDays and modifiedItemDays are primitive ints, written every time after widening
        // to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.getNewItemDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.P, rowIndex, object.getModifiedItemDays(), false);
        // The returned index is the same one just stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of Bc. Table, pointer and column keys are resolved once. Each object not yet in
     * the cache is either mapped to its current index, when already managed at this path, or found
     * or created by id and written column by column, skipping nulls. Results are left in the cache
     * rather than returned.
     */
    public static void Cc(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Account.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Account.class);
        long pkColumnKey = columnInfo.c;
        // Each element is cast to Account, so an element of another model type throws
        // ClassCastException.
        Account object = null;
        while (objects.hasNext()) {
            object = (Account) objects.next();
            // An object repeated in the iterator is written only once, because its first pass puts
            // it in the cache.
            if (!cache.containsKey(object)) {
                // A proxy from a realm at another path fails this test and is inserted here as a
                // row of this table.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    // Managed objects at the same path contribute only their index; their columns
                    // are not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
                } else {
                    // As in Bc, an existing id passes its key to Table.P before the columns are
                    // written.
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.getAutoSignOutIdlePeriod(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.isAutoSignOutWhenIdle(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.isDisplayBarcodeContinuousMode(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.isIgnoreWISRForSubwayPOS(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isIncludeDiagnosticColumnsForOrderCSV(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.getInvoiceRemoveDays(), false);
                String realmGet$key = object.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$key, false);
                }
                Date realmGet$lastModifiedDate = object.getLastModifiedDate();
                if (realmGet$lastModifiedDate != null) {
                    // Dates go in as epoch milliseconds, matching Bc.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$lastModifiedDate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.isResetPricingOnUpdate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.isShowInventoryAlternateWarnings(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.isShowInventoryLocationWarnings(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.isUseMultiplication(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.isModified(), false);
                String realmGet$orderConfirmationEmailRecipients = object.getOrderConfirmationEmailRecipients();
                if (realmGet$orderConfirmationEmailRecipients != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$orderConfirmationEmailRecipients, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, object.isNotifyOnOrderConfirmation(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.isEmailInvoice(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.isEmailOrder(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.isEmailOrderConfirmation(), false);
                String realmGet$confirmationEmails = object.getConfirmationEmails();
                if (realmGet$confirmationEmails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$confirmationEmails, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.isShowHiddenProductLocations(), false);
                Number realmGet$expiredProductWarningDays = object.getExpiredProductWarningDays();
                if (realmGet$expiredProductWarningDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, realmGet$expiredProductWarningDays.longValue(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.isSetDefaultScannedQuantity(), false);
                String realmGet$inventoryReminderRepeat = object.getInventoryReminderRepeat();
                if (realmGet$inventoryReminderRepeat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$inventoryReminderRepeat, false);
                }
                Number realmGet$inventoryReminderInterval = object.getInventoryReminderInterval();
                if (realmGet$inventoryReminderInterval != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, realmGet$inventoryReminderInterval.longValue(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.isNotifyNullQuantityOnExport(), false);
                Double realmGet$otherMeasureStepQuantity = object.getOtherMeasureStepQuantity();
                if (realmGet$otherMeasureStepQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, realmGet$otherMeasureStepQuantity, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, object.isReceiveWithdrawalWithSMS(), false);
                String realmGet$withdrawalPhoneNumber = object.getWithdrawalPhoneNumber();
                if (realmGet$withdrawalPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$withdrawalPhoneNumber, false);
                }
                Boolean realmGet$displayAlternateProductName = object.getDisplayAlternateProductName();
                if (realmGet$displayAlternateProductName != null) {
                    // As in Bc, a null Boolean skips the write instead of storing false.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, realmGet$displayAlternateProductName, false);
                }
                String realmGet$quickBooksExportRepeat = object.getQuickBooksExportRepeat();
                if (realmGet$quickBooksExportRepeat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$quickBooksExportRepeat, false);
                }
                Number realmGet$quickBooksExportRepeatDayOfWeek = object.getQuickBooksExportRepeatDayOfWeek();
                if (realmGet$quickBooksExportRepeatDayOfWeek != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.H, rowIndex, realmGet$quickBooksExportRepeatDayOfWeek.longValue(), false);
                }
                Number realmGet$quickBooksExportRepeatDayOfMonth = object.getQuickBooksExportRepeatDayOfMonth();
                if (realmGet$quickBooksExportRepeatDayOfMonth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, realmGet$quickBooksExportRepeatDayOfMonth.longValue(), false);
                }
                String realmGet$quickBooksExportStoreList = object.getQuickBooksExportStoreList();
                if (realmGet$quickBooksExportStoreList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$quickBooksExportStoreList, false);
                }
                String realmGet$quickBooksExportInventoryTypes = object.getQuickBooksExportInventoryTypes();
                if (realmGet$quickBooksExportInventoryTypes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$quickBooksExportInventoryTypes, false);
                }
                String realmGet$quickBooksExportEmailList = object.getQuickBooksExportEmailList();
                if (realmGet$quickBooksExportEmailList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$quickBooksExportEmailList, false);
                }
                String realmGet$locallyModifiedGroups = object.realmGet$locallyModifiedGroups();
                if (realmGet$locallyModifiedGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$locallyModifiedGroups, false);
                }
                String realmGet$serverModifiedGroups = object.realmGet$serverModifiedGroups();
                if (realmGet$serverModifiedGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, realmGet$serverModifiedGroups, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.getNewItemDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.P, rowIndex, object.getModifiedItemDays(), false);
            }
        }
    }

    /**
     * Insert-or-update form of Bc. The lookup by id is the same, but an existing row is reused
     * without the Table.P call, and every nullable column is written, with nativeSetNull when the
     * source value is null. Afterwards the row mirrors the source: a null withdrawalPhoneNumber
     * replaces a number stored earlier, whereas Bc would leave it.
     */
    public static long Dc(Realm realm, Account object, Map<RealmModel, Long> cache) {
        // A proxy already at this path returns its index, and none of its columns are rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(Account.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Account.class);
        long pkColumnKey = columnInfo.c;
        long rowIndex = -1L;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        }
        // An existing row with the same primary key is overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.getAutoSignOutIdlePeriod(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.isAutoSignOutWhenIdle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.isDisplayBarcodeContinuousMode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.isIgnoreWISRForSubwayPOS(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isIncludeDiagnosticColumnsForOrderCSV(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.getInvoiceRemoveDays(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$key, false);
        }
        else {
            // The explicit null keeps an earlier key on a reused row from surviving the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Date realmGet$lastModifiedDate = object.getLastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$lastModifiedDate.getTime(), false);
        }
        else {
            // A null Date becomes a null cell rather than epoch zero.
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.isResetPricingOnUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.isShowInventoryAlternateWarnings(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.isShowInventoryLocationWarnings(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.isUseMultiplication(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.isModified(), false);
        String realmGet$orderConfirmationEmailRecipients = object.getOrderConfirmationEmailRecipients();
        if (realmGet$orderConfirmationEmailRecipients != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$orderConfirmationEmailRecipients, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, object.isNotifyOnOrderConfirmation(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.isEmailInvoice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.isEmailOrder(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.isEmailOrderConfirmation(), false);
        String realmGet$confirmationEmails = object.getConfirmationEmails();
        if (realmGet$confirmationEmails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$confirmationEmails, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.isShowHiddenProductLocations(), false);
        Number realmGet$expiredProductWarningDays = object.getExpiredProductWarningDays();
        if (realmGet$expiredProductWarningDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, realmGet$expiredProductWarningDays.longValue(), false);
        }
        else {
            // Null and 0 stay distinct: null calls nativeSetNull, while 0 writes the long 0.
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.isSetDefaultScannedQuantity(), false);
        String realmGet$inventoryReminderRepeat = object.getInventoryReminderRepeat();
        if (realmGet$inventoryReminderRepeat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$inventoryReminderRepeat, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        Number realmGet$inventoryReminderInterval = object.getInventoryReminderInterval();
        if (realmGet$inventoryReminderInterval != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, realmGet$inventoryReminderInterval.longValue(), false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.isNotifyNullQuantityOnExport(), false);
        Double realmGet$otherMeasureStepQuantity = object.getOtherMeasureStepQuantity();
        if (realmGet$otherMeasureStepQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, realmGet$otherMeasureStepQuantity, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, object.isReceiveWithdrawalWithSMS(), false);
        String realmGet$withdrawalPhoneNumber = object.getWithdrawalPhoneNumber();
        if (realmGet$withdrawalPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$withdrawalPhoneNumber, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        Boolean realmGet$displayAlternateProductName = object.getDisplayAlternateProductName();
        if (realmGet$displayAlternateProductName != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, realmGet$displayAlternateProductName, false);
        }
        else {
            // A null Boolean becomes a null cell, not false, preserving the three states
            // getDisplayAlternateProductName can return.
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        String realmGet$quickBooksExportRepeat = object.getQuickBooksExportRepeat();
        if (realmGet$quickBooksExportRepeat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$quickBooksExportRepeat, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        Number realmGet$quickBooksExportRepeatDayOfWeek = object.getQuickBooksExportRepeatDayOfWeek();
        if (realmGet$quickBooksExportRepeatDayOfWeek != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.H, rowIndex, realmGet$quickBooksExportRepeatDayOfWeek.longValue(), false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        Number realmGet$quickBooksExportRepeatDayOfMonth = object.getQuickBooksExportRepeatDayOfMonth();
        if (realmGet$quickBooksExportRepeatDayOfMonth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, realmGet$quickBooksExportRepeatDayOfMonth.longValue(), false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String realmGet$quickBooksExportStoreList = object.getQuickBooksExportStoreList();
        if (realmGet$quickBooksExportStoreList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$quickBooksExportStoreList, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        String realmGet$quickBooksExportInventoryTypes = object.getQuickBooksExportInventoryTypes();
        if (realmGet$quickBooksExportInventoryTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$quickBooksExportInventoryTypes, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        String realmGet$quickBooksExportEmailList = object.getQuickBooksExportEmailList();
        if (realmGet$quickBooksExportEmailList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$quickBooksExportEmailList, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        String realmGet$locallyModifiedGroups = object.realmGet$locallyModifiedGroups();
        if (realmGet$locallyModifiedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$locallyModifiedGroups, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
        }
        String realmGet$serverModifiedGroups = object.realmGet$serverModifiedGroups();
        if (realmGet$serverModifiedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, realmGet$serverModifiedGroups, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.getNewItemDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.P, rowIndex, object.getModifiedItemDays(), false);
        // Returns the reused or newly created row index, which is also stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of Dc with the loop of Cc. Objects already in the cache are skipped, and same-path
     * proxies only record their index. The rest are found or created by id, then every column,
     * nulls included, is written over.
     */
    public static void Ec(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Account.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Account.class);
        long pkColumnKey = columnInfo.c;
        Account object = null;
        while (objects.hasNext()) {
            object = (Account) objects.next();
            if (!cache.containsKey(object)) {
                // Proxies from a realm at another path fall through and are written into this
                // table like plain objects.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
                }
                // Unlike Cc there is no Table.P call; a found row is simply written over.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.getAutoSignOutIdlePeriod(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.isAutoSignOutWhenIdle(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.isDisplayBarcodeContinuousMode(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.isIgnoreWISRForSubwayPOS(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isIncludeDiagnosticColumnsForOrderCSV(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.getInvoiceRemoveDays(), false);
                String realmGet$key = object.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$key, false);
                }
                else {
                    // Each nullable column receives an explicit null here, so a batch update drops
                    // values the sources no longer hold.
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Date realmGet$lastModifiedDate = object.getLastModifiedDate();
                if (realmGet$lastModifiedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$lastModifiedDate.getTime(), false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.isResetPricingOnUpdate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.isShowInventoryAlternateWarnings(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.isShowInventoryLocationWarnings(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.isUseMultiplication(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.isModified(), false);
                String realmGet$orderConfirmationEmailRecipients = object.getOrderConfirmationEmailRecipients();
                if (realmGet$orderConfirmationEmailRecipients != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$orderConfirmationEmailRecipients, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, object.isNotifyOnOrderConfirmation(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.isEmailInvoice(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.isEmailOrder(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.isEmailOrderConfirmation(), false);
                String realmGet$confirmationEmails = object.getConfirmationEmails();
                if (realmGet$confirmationEmails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$confirmationEmails, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.isShowHiddenProductLocations(), false);
                Number realmGet$expiredProductWarningDays = object.getExpiredProductWarningDays();
                if (realmGet$expiredProductWarningDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, realmGet$expiredProductWarningDays.longValue(), false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.isSetDefaultScannedQuantity(), false);
                String realmGet$inventoryReminderRepeat = object.getInventoryReminderRepeat();
                if (realmGet$inventoryReminderRepeat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$inventoryReminderRepeat, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
                }
                Number realmGet$inventoryReminderInterval = object.getInventoryReminderInterval();
                if (realmGet$inventoryReminderInterval != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, realmGet$inventoryReminderInterval.longValue(), false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.isNotifyNullQuantityOnExport(), false);
                Double realmGet$otherMeasureStepQuantity = object.getOtherMeasureStepQuantity();
                if (realmGet$otherMeasureStepQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, realmGet$otherMeasureStepQuantity, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, object.isReceiveWithdrawalWithSMS(), false);
                String realmGet$withdrawalPhoneNumber = object.getWithdrawalPhoneNumber();
                if (realmGet$withdrawalPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$withdrawalPhoneNumber, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
                }
                Boolean realmGet$displayAlternateProductName = object.getDisplayAlternateProductName();
                if (realmGet$displayAlternateProductName != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, realmGet$displayAlternateProductName, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
                }
                String realmGet$quickBooksExportRepeat = object.getQuickBooksExportRepeat();
                if (realmGet$quickBooksExportRepeat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$quickBooksExportRepeat, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
                }
                Number realmGet$quickBooksExportRepeatDayOfWeek = object.getQuickBooksExportRepeatDayOfWeek();
                if (realmGet$quickBooksExportRepeatDayOfWeek != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.H, rowIndex, realmGet$quickBooksExportRepeatDayOfWeek.longValue(), false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
                }
                Number realmGet$quickBooksExportRepeatDayOfMonth = object.getQuickBooksExportRepeatDayOfMonth();
                if (realmGet$quickBooksExportRepeatDayOfMonth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, realmGet$quickBooksExportRepeatDayOfMonth.longValue(), false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
                }
                String realmGet$quickBooksExportStoreList = object.getQuickBooksExportStoreList();
                if (realmGet$quickBooksExportStoreList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$quickBooksExportStoreList, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
                }
                String realmGet$quickBooksExportInventoryTypes = object.getQuickBooksExportInventoryTypes();
                if (realmGet$quickBooksExportInventoryTypes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$quickBooksExportInventoryTypes, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
                }
                String realmGet$quickBooksExportEmailList = object.getQuickBooksExportEmailList();
                if (realmGet$quickBooksExportEmailList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$quickBooksExportEmailList, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
                }
                String realmGet$locallyModifiedGroups = object.realmGet$locallyModifiedGroups();
                if (realmGet$locallyModifiedGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$locallyModifiedGroups, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
                }
                String realmGet$serverModifiedGroups = object.realmGet$serverModifiedGroups();
                if (realmGet$serverModifiedGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, realmGet$serverModifiedGroups, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.getNewItemDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.P, rowIndex, object.getModifiedItemDays(), false);
            }
        }
    }

    /**
     * Copies every property except id from newObject onto realmObject through realmObject's
     * setters, in schema order, and returns realmObject. Nulls take the setters' null branches
     * instead of being skipped as in Bc. When realmObject is an e_2 bound to a row, each call
     * reaches that row.
     */
    static Account Fc(Realm realm, Account realmObject, Account newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setAutoSignOutIdlePeriod(newObject.getAutoSignOutIdlePeriod());
        realmObject.setAutoSignOutWhenIdle(newObject.isAutoSignOutWhenIdle());
        realmObject.setDisplayBarcodeContinuousMode(newObject.isDisplayBarcodeContinuousMode());
        realmObject.setIgnoreWISRForSubwayPOS(newObject.isIgnoreWISRForSubwayPOS());
        realmObject.setIncludeDiagnosticColumnsForOrderCSV(newObject.isIncludeDiagnosticColumnsForOrderCSV());
        realmObject.setInvoiceRemoveDays(newObject.getInvoiceRemoveDays());
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.setLastModifiedDate(newObject.getLastModifiedDate());
        realmObject.setResetPricingOnUpdate(newObject.isResetPricingOnUpdate());
        realmObject.setShowInventoryAlternateWarnings(newObject.isShowInventoryAlternateWarnings());
        realmObject.setShowInventoryLocationWarnings(newObject.isShowInventoryLocationWarnings());
        realmObject.setUseMultiplication(newObject.isUseMultiplication());
        // modified is copied like any other column, so an update replaces the stored flag with the
        // source's.
        realmObject.setModified(newObject.isModified());
        realmObject.setOrderConfirmationEmailRecipients(newObject.getOrderConfirmationEmailRecipients());
        realmObject.setNotifyOnOrderConfirmation(newObject.isNotifyOnOrderConfirmation());
        realmObject.setEmailInvoice(newObject.isEmailInvoice());
        realmObject.setEmailOrder(newObject.isEmailOrder());
        realmObject.setEmailOrderConfirmation(newObject.isEmailOrderConfirmation());
        realmObject.setConfirmationEmails(newObject.getConfirmationEmails());
        realmObject.setShowHiddenProductLocations(newObject.isShowHiddenProductLocations());
        realmObject.setExpiredProductWarningDays(newObject.getExpiredProductWarningDays());
        realmObject.setSetDefaultScannedQuantity(newObject.isSetDefaultScannedQuantity());
        realmObject.setInventoryReminderRepeat(newObject.getInventoryReminderRepeat());
        realmObject.setInventoryReminderInterval(newObject.getInventoryReminderInterval());
        realmObject.setNotifyNullQuantityOnExport(newObject.isNotifyNullQuantityOnExport());
        realmObject.setOtherMeasureStepQuantity(newObject.getOtherMeasureStepQuantity());
        realmObject.setReceiveWithdrawalWithSMS(newObject.isReceiveWithdrawalWithSMS());
        realmObject.setWithdrawalPhoneNumber(newObject.getWithdrawalPhoneNumber());
        realmObject.setDisplayAlternateProductName(newObject.getDisplayAlternateProductName());
        realmObject.setQuickBooksExportRepeat(newObject.getQuickBooksExportRepeat());
        realmObject.setQuickBooksExportRepeatDayOfWeek(newObject.getQuickBooksExportRepeatDayOfWeek());
        realmObject.setQuickBooksExportRepeatDayOfMonth(newObject.getQuickBooksExportRepeatDayOfMonth());
        realmObject.setQuickBooksExportStoreList(newObject.getQuickBooksExportStoreList());
        realmObject.setQuickBooksExportInventoryTypes(newObject.getQuickBooksExportInventoryTypes());
        realmObject.setQuickBooksExportEmailList(newObject.getQuickBooksExportEmailList());
        realmObject.realmSet$locallyModifiedGroups(newObject.realmGet$locallyModifiedGroups());
        realmObject.realmSet$serverModifiedGroups(newObject.realmGet$serverModifiedGroups());
        realmObject.setNewItemDays(newObject.getNewItemDays());
        realmObject.setModifiedItemDays(newObject.getModifiedItemDays());
        return realmObject;
    }

    /**
     * Produces one string listing every property as {name:value}, separated by commas inside
     * "Account = proxy[...]"; an object with id 5 starts "Account =
     * proxy[{id:5},{autoSignOutIdlePeriod:". Nullable properties print the word null when absent,
     * and their getters run twice, once for the check and once for the value.
     */
    @Override
    public String toString() {
        // Checked first, so an invalid object gives the fixed text instead of reaching the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Account = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoSignOutIdlePeriod:");
        stringBuilder.append(getAutoSignOutIdlePeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoSignOutWhenIdle:");
        stringBuilder.append(isAutoSignOutWhenIdle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayBarcodeContinuousMode:");
        stringBuilder.append(isDisplayBarcodeContinuousMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ignoreWISRForSubwayPOS:");
        stringBuilder.append(isIgnoreWISRForSubwayPOS());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{includeDiagnosticColumnsForOrderCSV:");
        stringBuilder.append(isIncludeDiagnosticColumnsForOrderCSV());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceRemoveDays:");
        stringBuilder.append(getInvoiceRemoveDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedDate:");
        // A Date is appended through Date.toString(), which formats it in the JVM's default time
        // zone.
        stringBuilder.append(getLastModifiedDate() != null ? getLastModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resetPricingOnUpdate:");
        stringBuilder.append(isResetPricingOnUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showInventoryAlternateWarnings:");
        stringBuilder.append(isShowInventoryAlternateWarnings());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showInventoryLocationWarnings:");
        stringBuilder.append(isShowInventoryLocationWarnings());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useMultiplication:");
        stringBuilder.append(isUseMultiplication());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified:");
        stringBuilder.append(isModified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderConfirmationEmailRecipients:");
        stringBuilder.append(getOrderConfirmationEmailRecipients() != null ? getOrderConfirmationEmailRecipients() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyOnOrderConfirmation:");
        stringBuilder.append(isNotifyOnOrderConfirmation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailInvoice:");
        stringBuilder.append(isEmailInvoice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailOrder:");
        stringBuilder.append(isEmailOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailOrderConfirmation:");
        stringBuilder.append(isEmailOrderConfirmation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmationEmails:");
        stringBuilder.append(getConfirmationEmails() != null ? getConfirmationEmails() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showHiddenProductLocations:");
        stringBuilder.append(isShowHiddenProductLocations());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiredProductWarningDays:");
        stringBuilder.append(getExpiredProductWarningDays() != null ? getExpiredProductWarningDays() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setDefaultScannedQuantity:");
        stringBuilder.append(isSetDefaultScannedQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventoryReminderRepeat:");
        stringBuilder.append(getInventoryReminderRepeat() != null ? getInventoryReminderRepeat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventoryReminderInterval:");
        stringBuilder.append(getInventoryReminderInterval() != null ? getInventoryReminderInterval() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyNullQuantityOnExport:");
        stringBuilder.append(isNotifyNullQuantityOnExport());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherMeasureStepQuantity:");
        // A Double prints through Double.toString, so 0.5 appears as 0.5 and a whole value like 2
        // as 2.0.
        stringBuilder.append(getOtherMeasureStepQuantity() != null ? getOtherMeasureStepQuantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiveWithdrawalWithSMS:");
        stringBuilder.append(isReceiveWithdrawalWithSMS());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{withdrawalPhoneNumber:");
        stringBuilder.append(getWithdrawalPhoneNumber() != null ? getWithdrawalPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayAlternateProductName:");
        stringBuilder.append(getDisplayAlternateProductName() != null ? getDisplayAlternateProductName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickBooksExportRepeat:");
        stringBuilder.append(getQuickBooksExportRepeat() != null ? getQuickBooksExportRepeat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickBooksExportRepeatDayOfWeek:");
        stringBuilder.append(getQuickBooksExportRepeatDayOfWeek() != null ? getQuickBooksExportRepeatDayOfWeek() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickBooksExportRepeatDayOfMonth:");
        stringBuilder.append(getQuickBooksExportRepeatDayOfMonth() != null ? getQuickBooksExportRepeatDayOfMonth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickBooksExportStoreList:");
        stringBuilder.append(getQuickBooksExportStoreList() != null ? getQuickBooksExportStoreList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickBooksExportInventoryTypes:");
        stringBuilder.append(getQuickBooksExportInventoryTypes() != null ? getQuickBooksExportInventoryTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickBooksExportEmailList:");
        stringBuilder.append(getQuickBooksExportEmailList() != null ? getQuickBooksExportEmailList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locallyModifiedGroups:");
        stringBuilder.append(realmGet$locallyModifiedGroups() != null ? realmGet$locallyModifiedGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverModifiedGroups:");
        stringBuilder.append(realmGet$serverModifiedGroups() != null ? realmGet$serverModifiedGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newItemDays:");
        stringBuilder.append(getNewItemDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiedItemDays:");
        stringBuilder.append(getModifiedItemDays());
        stringBuilder.append("}");
        // Only the closing bracket follows the last property, so there is no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
