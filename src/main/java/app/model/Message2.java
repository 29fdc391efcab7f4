/*
 * Holds a message record: text fields, send and read dates, size and dimensions, retry and flag
 * counters, an encrypted flag, and a link to a Store2. The class exposes no public getters or
 * setters of its own, so all field access goes through the realmGet$ and realmSet$ methods of
 * Message2RealmProxyInterface, which a managed proxy can redirect to storage. Identity is number,
 * returned by a() and used by equals and hashCode.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.Message2RealmProxyInterface;

import java.util.Date;

public class Message2 extends RealmObject implements CompletionCallback, Message2RealmProxyInterface {

    /**
     * Identity value returned by a(); no method in this class writes it.
     */
    private int number;
    private int size;
    private String text;
    /**
     * Both dates stay null until their setters run.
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
     * A plain int written and read as a whole through its accessor pair; nothing here interprets
     * its bits.
     */
    private int flags;
    private String body;
    private String sender;
    private String recipient;
    private String footer;
    private String tag;
    private String signature;
    /**
     * Link to the Store2 this message belongs to, set through realmSet$store.
     */
    private Store2 store;

    public Message2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Message2) {
            // Equal when number matches; for example, two messages with number 9 are equal even if
            // their texts differ.
            return ((Message2)obj).a() == this.a();
        }
        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Returns number, so it agrees with equals.
        return a();
    }

    @Override
    public void realmSet$signature(String signature) {
        this.signature = signature;
    }

    @Override
    public void realmSet$size(int size) {
        this.size = size;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$flags(int flags) {
        this.flags = flags;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$retries(int retries) {
        this.retries = retries;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$readAt(Date readAt) {
        this.readAt = readAt;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    /**
     * Returns number, the only identity used by this class.
     */
    @Override
    public int a() {
        return number;
    }

    @Override
    public void realmSet$store(Store2 thread) {
        this.store = thread;
    }

    @Override
    public void realmSet$recipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public boolean realmGet$encrypted() {
        return encrypted;
    }

    @Override
    public Store2 realmGet$store() {
        return store;
    }

    @Override
    public String realmGet$footer() {
        return footer;
    }

    @Override
    public int realmGet$flags() {
        return flags;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$footer(String footer) {
        this.footer = footer;
    }

    @Override
    public String realmGet$signature() {
        return signature;
    }

    @Override
    public int realmGet$size() {
        return size;
    }

    @Override
    public Date realmGet$sentAt() {
        return sentAt;
    }

    @Override
    public Date realmGet$readAt() {
        return readAt;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$sentAt(Date sentAt) {
        this.sentAt = sentAt;
    }

    @Override
    public void realmSet$encrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public int realmGet$retries() {
        return retries;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    @Override
    public void realmSet$sender(String sender) {
        this.sender = sender;
    }

    @Override
    public String realmGet$subject() {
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
    public String realmGet$sender() {
        return sender;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$recipient() {
        return recipient;
    }
}
