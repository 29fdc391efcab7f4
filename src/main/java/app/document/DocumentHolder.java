/*
 * Common accessor for types that carry a DocumentElement; implementations narrow the return type.
 */
package app.document;

import app.codec.DocumentElement;

public interface DocumentHolder {
    DocumentElement getDocument();

}
