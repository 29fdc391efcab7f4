/*
 * Wraps a DocumentElementImpl, and equality and hashing follow the wrapped element, so two holders
 * of equal elements are equal. The no-argument constructor makes a fresh empty element.
 */
package app.document;

import app.codec.DocumentElementImpl;

public class DefaultDocumentHolder implements DocumentHolder
{
    private final DocumentElementImpl document;

    @Override
    public DocumentElementImpl getDocument() {
        return document;
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
            return true;

        if(other instanceof DefaultDocumentHolder)
            return document.equals(((DefaultDocumentHolder)other).document);

        return false;
    }

    @Override
    public int hashCode() {
        // A holder built with a null element throws here and in equals.
        return document.hashCode();
    }

    public DefaultDocumentHolder() {
        document = new DocumentElementImpl();
    }

    public DefaultDocumentHolder(DocumentElementImpl document) {
        this.document = document;
    }
}
