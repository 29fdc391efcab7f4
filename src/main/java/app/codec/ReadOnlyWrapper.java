/*
 * Wraps an existing element so it can be read but not changed. The constructor takes over the
 * element's entries, and every setter overridden here throws UnsupportedOperationException before
 * touching any state.
 */
package app.codec;

import app.document.DocumentHolder;

/**
 * Read-only view of an element: shares its content and rejects every modification.
 */
final class ReadOnlyWrapper extends DocumentElementImpl {

    /**
     * Only the entries field is taken from e; no other state of e is copied here.
     */
    ReadOnlyWrapper(DocumentElementImpl e) {
        this.entries = e.entries;
    }

    /**
     * Each override from here on rejects the change, so code holding this view must not call these
     * setters expecting them to succeed.
     */
    @Override
    public void setValue(DocumentWriteTarget t, DocumentElement e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setParent(DocumentElementImpl e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBinary(DocumentWriteTarget t, DocumentHolder b) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLong(DocumentWriteTarget t, long l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setText(DocumentWriteTarget t, String text) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setName(DocumentWriteTarget t, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTarget(DocumentElementImpl e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clearValue(DocumentWriteTarget t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setFlag(String name, boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setInt(DocumentWriteTarget t, int i) {
        throw new UnsupportedOperationException();
    }

}
