/*
 * Pairs a Product3 with the JSON object it was read from.
 */
package app.welrevio;

import app.model.Product3;

import org.json.JSONObject;

public class ParsedItem {

	public Product3 item;
	public JSONObject json;

	public ParsedItem(Product3 item, JSONObject json) {
		this.item = item;
		this.json = json;
	}
}
