package app.database;

/**
 * Takes an EventVisitor, whose visit overloads cover each model type.
 */
public interface CompletionCallback {
	/**
	 * Accepts a visitor that handles each model type.
	 * @param visitor
	 */
	void accept(EventVisitor visitor);
}
