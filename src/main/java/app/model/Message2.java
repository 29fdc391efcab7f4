package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q2_2;

import java.util.Date;

/**
 * Identity for equals and hashCode is number alone; content, dates and thread take no part.
 */
public class Message2 extends RealmObject implements CompletionCallback, q2_2 {

    private int number;
    private int size;
    private String text;
    /**
     * sentAt and readAt are nullable Date references.
     */
    private Date sentAt;
    private Date readAt;
    private int retries;
    private int width;
    private int height;
    private boolean encrypted;
    private String key;
    private String subject;
    /**
     * flags is stored as a plain int, and no bit meanings are checked here.
     */
    private int flags;
    private String body;
    private String sender;
    private String recipient;
    private String footer;
    private String tag;
    private String signature;
    private Store2 store;

    public Message2() {
        // Only a proxy subclass injects its object context; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Message2) {
            // Two messages with the same number are equal even when their text or thread differ.
            return ((Message2)obj).a() == this.a();
        }
        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        // Routes to the visitor's message handler.
        visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Agrees with equals. A message whose number changes while held in a hash-based collection
        // can no longer be found there.
        return a();
    }

    @Override
    public void B3(String signature) {
        this.signature = signature;
    }

    @Override
    public void C7(int size) {
        this.size = size;
    }

    @Override
    public void H8(String body) {
        this.body = body;
    }

    @Override
    public void I8(String subject) {
        this.subject = subject;
    }

    @Override
    public void J6(int flags) {
        this.flags = flags;
    }

    @Override
    public int L7() {
        return width;
    }

    @Override
    public void M0(int retries) {
        this.retries = retries;
    }

    @Override
    public int R0() {
        return height;
    }

    @Override
    public void R7(int height) {
        this.height = height;
    }

    @Override
    public void X5(Date readAt) {
        this.readAt = readAt;
    }

    @Override
    public String Y3() {
        return text;
    }

    @Override
    public int a() {
        return number;
    }

    @Override
    public void b(Store2 thread) {
        // Sets the thread link; null is stored as given.
        this.store = thread;
    }

    @Override
    public void b0(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public boolean b9() {
        return encrypted;
    }

    @Override
    public Store2 c() {
        return store;
    }

    /**
     * Here d and e read and write footer, not version as in Device.
     */
    @Override
    public String d() {
        return footer;
    }

    @Override
    public int d9() {
        return flags;
    }

    @Override
    public void da(String text) {
        this.text = text;
    }

    @Override
    public void e(String footer) {
        this.footer = footer;
    }

    @Override
    public String e6() {
        return signature;
    }

    @Override
    public int h8() {
        return size;
    }

    @Override
    public Date i4() {
        return sentAt;
    }

    @Override
    public Date ia() {
        return readAt;
    }

    @Override
    public String k3() {
        return tag;
    }

    @Override
    public void m2(Date sentAt) {
        this.sentAt = sentAt;
    }

    @Override
    public void m7(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public int n() {
        return retries;
    }

    @Override
    public void o4(int width) {
        this.width = width;
    }

    @Override
    public void p(String sender) {
        this.sender = sender;
    }

    @Override
    public String q() {
        return subject;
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
    public String t() {
        return sender;
    }

    @Override
    public void tb(String tag) {
        this.tag = tag;
    }

    @Override
    public String y2() {
        return body;
    }

    @Override
    public String z0() {
        return recipient;
    }
}
