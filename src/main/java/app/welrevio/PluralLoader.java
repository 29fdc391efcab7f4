/*
 * Stores each ZY_Plurals entry as a Setting2 row holding its key and pluralFormat.
 */
package app.welrevio;

import android.content.Context;

import app.database.RealmService;
import app.model.Setting2;
import app.util2.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluralLoader extends ConfigLoader {

	public PluralLoader(Logger logger, ListCache importContext) {
		super.init(logger, importContext);
	}

	@Override
	public void load(Context context, SyncContext syncContext) {

		JSONArray pluralsJson = syncContext.payload.optJSONArray("ZY_Plurals");

		if (pluralsJson != null) {
			int rowId = RealmService.getInstance().nextPrimaryKey(Setting2.class);

			// One Setting2 instance is reused and saved once per entry; ids run on from the next
			// primary key, so three entries starting at 5 get 5, 6, 7.
			Setting2 setting = new Setting2();

			for (int i = 0; i < pluralsJson.length(); i++) {
				JSONObject json = pluralsJson.optJSONObject(i);
				setting.setId( rowId + i);
				setting.setKey( json.optString("key"));
				setting.setSummary( json.optString("pluralFormat"));
				RealmService.getInstance().saveObject(setting);
			}
		}
	}
}
