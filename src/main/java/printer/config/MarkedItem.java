package printer.config;

import app.codec.DocumentElementImpl;
import app.document.DocumentHolder;

/**
 * Lightweight model wrapper for item that have a 'Marked' flag
 * i.e. that can be either selected or unselected
 */
public class MarkedItem implements DocumentHolder {
    private final DocumentElementImpl props;

    public MarkedItem(DocumentElementImpl props) {
        this.props = props;
    }

    /**
     * Wraps the shared document, so marking or unmarking writes straight into it. A missing
     * "Marked" key reads as unmarked.
     */
    @Override
    public DocumentElementImpl getDocument() {
        return props;
    }

    public boolean isMarked() {
        // Defaults to false when the key is absent.
        return props.getBoolean("Marked", false);
    }

    public void setMarked(boolean marked) {
        props.putBoolean("Marked", marked);
    }
}
