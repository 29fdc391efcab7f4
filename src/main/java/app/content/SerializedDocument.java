/*
 * Wraps a decoded BreadFlavorSource together with the tree taken from its body, and gives access
 * to lookup, metadata and header data. Bytes go through ContentParser.parseBytes and then
 * BreadFlavorSource.from. Cast and argument errors from that conversion are rewrapped as
 * ContentException, so callers only have to catch IOException. Both constructors end in init,
 * which caches the tree. Equality and hash code depend only on the wrapped document.
 */
package app.content;

import encoding.Callback;

import java.io.IOException;
import java.io.Serializable;

import metadata.MetadataInfo;
import structures.BreadFlavorSource;
import structures.ChecklistViewModel;
import structures.ConfigurationRepository;
import structures.HeaderData;

public class SerializedDocument implements Serializable {
    /**
     * Both fields are transient, so default Java serialization writes neither of them, and a
     * deserialized instance has both set to null.
     */
    private transient BreadFlavorSource document;
    private transient ConfigurationRepository tree;

    public SerializedDocument(byte[] bs) throws IOException {
        // decode is static so that it can run inside the this(...) call, before the instance
        // exists.
        this(decode(bs));
    }

    private void init(BreadFlavorSource document) {
        this.document = document;
        // The tree is fetched once here, so each lookup does not have to navigate from the
        // document again.
        this.tree = this.document.getBody().getTree();
    }

    private static BreadFlavorSource decode(byte[] data) throws IOException {
        try {
            return BreadFlavorSource.from(ContentParser.parseBytes(data));
        } catch (ClassCastException e) {
            throw new ContentException("malformed data: " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new ContentException("malformed data: " + e.getMessage(), e);
        }
    }

    public ChecklistViewModel lookup(Callback locator) {
        // A null tree gives a null result instead of an exception, for example on a deserialized
        // instance.
        return this.tree != null ? this.tree.lookup(locator) : null;
    }

    public MetadataInfo getMetadata() {
        return MetadataInfo.of(this.document.getMeta());
    }

    public HeaderData getHeader() {
        return this.document.getHeaderData();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SerializedDocument)) {
            return false;
        } else {
            SerializedDocument that = (SerializedDocument)other;
            // Only the documents are compared, because tree is derived from the document.
            return this.document.equals(that.document);
        }
    }

    public BreadFlavorSource getDocument() {
        return this.document;
    }

    @Override
    public int hashCode() {
        return this.document.hashCode();
    }

    public SerializedDocument(BreadFlavorSource document) {
        this.init(document);
    }
}
