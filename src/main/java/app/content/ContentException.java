/*
 * An IOException that carries a detail message and returns the throwable kept in its own field
 * from getCause.
 */
package app.content;

import java.io.IOException;

public class ContentException extends IOException {
    private Throwable cause;

    public ContentException(String detailMessage, Throwable throwable) {
        super(detailMessage);
        this.cause = throwable;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
