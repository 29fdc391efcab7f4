/*
 * Pairs a DocumentElementImpl with a DocumentHolder subclass given at construction; getDocument
 * returns the element.
 */
package app.document;

import app.codec.DocumentElementImpl;

public class TypedDocumentHolder implements DocumentHolder
{
    private final DocumentElementImpl document;
    private Class<?extends DocumentHolder> type;

    public TypedDocumentHolder(DocumentElementImpl document, Class<?extends DocumentHolder> type) {
        this.document = document;
        this.type = type;
    }

    @Override
    public DocumentElementImpl getDocument() {
        return document;
    }
}
