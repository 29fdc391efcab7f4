/*
 * Reads and writes a device's profile, template and quantity entries in the document held by
 * PropsBase, keyed by DocumentWriteTarget constants. The getters return null when an entry is
 * absent, and the setters write straight into that same document.
 */
package printer.config;

import app.codec.DocumentElement;
import app.codec.DocumentElementImpl;
import app.codec.DocumentWriteTarget;
import app.codec.ElementArray;
import app.document.TypedDocumentHolder;

public class DeviceConfig extends PropsBase {
    public DeviceConfig(DocumentElementImpl document) {
        super(document);
    }

    /**
     * Returns the profile array whether it is stored directly or one level down. A value that is
     * not a DocumentElementImpl is returned as an ElementArray, and a DocumentElementImpl is
     * searched once more under PROFILE. A missing key, or an inner value that is not an array,
     * yields null.
     */
    public ElementArray getProfile() {
        DocumentElementImpl props = getDocument();
        DocumentWriteTarget target = DocumentWriteTarget.PROFILE;
        DocumentElement value = props.getElement(target);
        if (value != null) {
            if (!(value instanceof DocumentElementImpl)) {
                return (ElementArray) value;
            }
            // The profile may be wrapped in a nested element under the same key
            DocumentElement inner = ((DocumentElementImpl) value).getElement(target);
            if (inner instanceof ElementArray) {
                return (ElementArray) inner;
            }
        }
        return null;
    }

    public TypedDocumentHolder getTemplate() {
        DocumentElementImpl props = getDocument();
        DocumentWriteTarget target = DocumentWriteTarget.TEMPLATE;
        // When present, the entry is expected to be a DocumentElementImpl or the cast fails; it is
        // wrapped with DocumentElement as its type.
        DocumentElementImpl value = (DocumentElementImpl) props.getElement(target);
        if (value != null) {
            return new TypedDocumentHolder(value, DocumentElement.class);
        }
        return null;
    }

    public int getQuantity() {
        return getDocument().getInt(DocumentWriteTarget.QUANTITY);
    }

    public void setProfile(DocumentElement profile) {
        getDocument().setElement(DocumentWriteTarget.PROFILE, profile);
    }

    public void setTemplate(TypedDocumentHolder template) {
        getDocument().setTypedDocument(DocumentWriteTarget.TEMPLATE, template);
    }

    public void setQuantity(int quantity) {
        getDocument().setInt(DocumentWriteTarget.QUANTITY, quantity);
    }
}
