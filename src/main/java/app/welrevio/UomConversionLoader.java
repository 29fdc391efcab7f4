/*
 * Turns ZY_UOMConversions entries into Product rows holding a key, a unit type, a factor, an alias
 * and a home unit name, then saves them in one call.
 */
package app.welrevio;

import android.content.Context;
import android.text.TextUtils;

import app.database.RealmService;
import app.model.Product;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UomConversionLoader extends ConfigLoader {

	public UomConversionLoader(Logger logger, ListCache importContext) {
		super.init(logger, importContext);
	}

	@Override
	public void load(Context context, SyncContext syncContext) {

		JSONArray conversions = syncContext.payload.optJSONArray("ZY_UOMConversions");

		if (conversions != null) {
			int rowId = RealmService.getInstance().nextPrimaryKey(Product.class);
			List<Product> conversionFactors = new ArrayList<>();

			for (int x = 0; x < conversions.length(); x++) {

				JSONObject c = conversions.optJSONObject(x);
				String key = c.optString("key");
				String uom = c.optString("type");
				String homeUom = c.optString("name");

				// Entries need a non-empty key, type and name. Ids come from the array index, so
				// skipped entries leave gaps: with a next key of 20, valid entries at indexes 0
				// and 2 get ids 20 and 22.
				if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(uom) && !TextUtils.isEmpty(homeUom)) {
					Product conversion = new Product();
					conversion.setId(rowId + x);
					conversion.setKey(key);
					conversion.setCategory( uom);
					conversion.setPrice( toDouble(c.optString("factor")));
					conversion.setCode( c.optString("alias"));
					conversion.setName(homeUom);
					conversionFactors.add(conversion);
				}
			}

			RealmService.getInstance().saveAll(conversionFactors);
		}
	}
}
