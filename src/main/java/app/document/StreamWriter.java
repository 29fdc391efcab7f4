/*
 * Writes the contents of an input stream into a new stream object created from a builder's
 * document. The result is exposed both as the holder's document and as getOutput.
 */
package app.document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.builder.DocumentBuilder;
import app.codec.Document;
import app.codec.DocumentElement;
import app.codec.DocumentWriteTarget;
import app.io.StreamUtils;

public class StreamWriter implements DocumentHolder {
    private final Document document;

    /**
     * The cast selects the private overload, which takes the root as a plain DocumentElement.
     */
    public StreamWriter(final DocumentBuilder scope, final InputStream contents, final DocumentWriteTarget root) throws IOException {
        this(scope, contents, (DocumentElement)root);
    }

    @Override
    public Document getDocument() {
        return document;
    }

    public Document getOutput() {
        return document;
    }

    /**
     * The finally block closes the output stream and then the caller's input stream, even when the
     * copy fails. If createStream throws, documentOut is still null and only the input is closed.
     */
    private StreamWriter(final DocumentBuilder scope, final InputStream contents, final DocumentElement root) throws IOException {
        OutputStream documentOut = null;
        try {
            document = scope.getDocument().createStream();
            documentOut = document.createOutputStream(root);
            StreamUtils.copy(contents, documentOut);
        }finally{
            if(null != documentOut){
                documentOut.close();
            }
            if(null != contents){
                contents.close();
            }
        }
    }
}
