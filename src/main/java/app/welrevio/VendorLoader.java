/*
 * Builds ProductGroup2 vendor rows for the sync's store from ZY_Vendors, keeping the first entry
 * per key, and inserts them together.
 */
package app.welrevio;

import android.content.Context;
import android.text.TextUtils;

import app.accounts.WelreVioImporter;
import app.database.RealmService;
import app.model.ProductGroup2;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class VendorLoader extends ConfigLoader {

	VendorLoader(Logger logger, ListCache importContext) {
		super.init(logger, importContext);
	}

	@Override
	protected void load(Context context, SyncContext syncContext) {
		// Keys already taken, so a repeated key is skipped and the first entry wins.
		ArrayList<String> codes = new ArrayList<>();
		JSONArray vendors = syncContext.payload.optJSONArray("ZY_Vendors");

		if (vendors != null) {
			String defaultDistributor = WelreVioImporter.getDistCenterLabel(context);
			List<ProductGroup2> vendorList = new ArrayList<>();

			for (int x = 0; x < vendors.length(); x++) {
				JSONObject prop = vendors.optJSONObject(x);
				String key = prop.optString("key");
				if (!codes.contains(key)) {
					// A missing or empty distributorID falls back to the label from
					// getDistCenterLabel.
					String code = TextUtils.isEmpty(prop.optString("distributorID")) ? defaultDistributor : prop.optString("distributorID");
					String name = prop.optString("name", "");

					ProductGroup2 vendor = new ProductGroup2();
					// The id is the array index, so a skipped duplicate at index 1 leaves ids 0
					// and 2.
					vendor.setId( x);
					vendor.setCategory( syncContext.store);
					vendor.setKey( key);
					vendor.setDescription( code);
					vendor.setName(name);
					vendorList.add(vendor);
					codes.add(key);
				}
			}

			RealmService.getInstance().insertAll(vendorList);
		}
	}
}
