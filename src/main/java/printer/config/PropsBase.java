/*
 * Keeps the document given at construction and returns it from getDocument; every subclass
 * accessor reads and writes this document.
 */
package printer.config;

import app.codec.DocumentElementImpl;
import app.document.DocumentHolder;

public abstract class PropsBase implements DocumentHolder {
    private final DocumentElementImpl props;

    protected PropsBase(DocumentElementImpl props) {
        this.props = props;
    }

    @Override
    public DocumentElementImpl getDocument() {
        return props;
    }
}
