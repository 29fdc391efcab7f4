/*
 * Base for a markup parser that keeps a stack of open elements and feeds tokens from a tokeniser
 * into the abstract process method. parse calls initialise to create the document, reader,
 * tokeniser and stack, then runs the token loop until an EOF token. After that it closes the
 * reader and drops the per-parse state, keeping only the document. Start and end tag tokens are
 * shared objects that are reused between calls. A fresh token is built when the shared one is the
 * token currently being processed.
 */
package app.markup;

import java.io.Reader;
import java.util.ArrayList;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import validation.Validator;

public abstract class TreeBuilder {
    protected Category2 settings;
    protected Document document;
    protected ArrayList<Element> stack;
    protected String baseUri;
    protected DateTime currentToken;
    protected InventoryLocationStatusRepository treeBuilderState;
    DatePatterns reader;
    Resource tokeniser;
    /**
     * Shared instances reused by the tag helpers below, so they do not allocate a token for each
     * synthetic tag.
     */
    private DateTime.StartTag startTagToken = new DateTime.StartTag();
    private DateTime.EndTag endTagToken = new DateTime.EndTag();

    TreeBuilder() {
    }

    protected Element currentElement() {
        int size = this.stack.size();
        // The top of the stack is the last entry in the list; an empty stack gives null.
        return size > 0 ? this.stack.get(size - 1) : null;
    }

    protected void insertText(String data) {
        LabelHelper tracker = this.settings.getLabelHelper();
        // Text is recorded only while the settings' label helper is enabled, tagged with the
        // reader's current position.
        if (tracker.isEnabled()) {
            tracker.add(new TextEntry(this.reader.getPosition(), data));
        }
    }

    protected void initialise(Reader input, String baseUri, Category2 settings) {
        Validator.notNull(input, "String input must not be null");
        Validator.notNull(baseUri, "BaseURI must not be null");
        this.document = new Document(baseUri);
        this.document.O0(settings);
        this.settings = settings;
        this.treeBuilderState = settings.getInitialState();
        this.reader = new DatePatterns(input);
        this.currentToken = null;
        this.tokeniser = new Resource(this.reader, settings.getLabelHelper());
        // Starts with room for 32 open elements, and the list grows past that as needed.
        this.stack = new ArrayList<>(32);
        this.baseUri = baseUri;
    }

    Document parse(Reader input, String baseUri, Category2 settings) {
        this.initialise(input, baseUri, settings);
        this.runParser();
        // Clearing the reader, tokeniser and stack after the run releases per-parse state; only
        // the returned document stays referenced.
        this.reader.close();
        this.reader = null;
        this.tokeniser = null;
        this.stack = null;
        return this.document;
    }

    protected boolean processEndTag(String name) {
        // Resetting the shared end tag while it is the current token would overwrite the token in
        // progress, so a new EndTag is used in that case.
        return this.currentToken == this.endTagToken ? this.process((new DateTime.EndTag()).withName(name)) : this.process(this.endTagToken.reset().withName(name));
    }

    protected boolean processStartTag(String name) {
        // Uses the same reuse rule as processEndTag, applied to the shared start tag.
        return this.currentToken == this.startTagToken ? this.process((new DateTime.StartTag()).withName(name)) : this.process(this.startTagToken.reset().withName(name));
    }

    public boolean processStartTagWithAttributes(String name, Attributes attributes) {
        // The shared start tag cannot be reused while it is the token being processed.
        if (this.currentToken == this.startTagToken) {
            return this.process((new DateTime.StartTag()).withNameAndAttributes(name, attributes));
        }
        // Reset clears the previous name and attributes before the new ones are applied.
        this.startTagToken.reset();
        this.startTagToken.withNameAndAttributes(name, attributes);
        return this.process(this.startTagToken);
    }

    protected void runParser() {
        Resource tokeniser = this.tokeniser;
        DateTime.TokenType eof = DateTime.TokenType.EOF;

        DateTime token;
        do {
            token = tokeniser.read();
            this.process(token);
            // Each token is reset once process returns, so process must copy any token data it
            // needs to keep.
            token.reset();
        } while (token.type != eof);

    }

    protected abstract boolean process(DateTime token);

    abstract InventoryLocationStatusRepository newState();
}
