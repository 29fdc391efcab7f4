/*
 * Builds Profile records from ZY_Categories for the store found by sc.storeId, then saves them in
 * one batch. An entry is kept only when it has both a key and a name and its include/exclude store
 * lists admit that store's name.
 */
package app.welrevio;

import android.content.Context;
import android.text.TextUtils;

import app.database.RealmService;
import app.model.Profile;
import app.model.Store2;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryLoader extends ConfigLoader {

    public CategoryLoader(Logger logger, ListCache cfg) {
        super.init(logger, cfg);
    }

    @Override
    public void load(Context context, SyncContext sc) {

        JSONArray categoryJsonArray = sc.payload.optJSONArray("ZY_Categories");
        if (categoryJsonArray != null) {
            Store2 store = RealmService.getInstance().findFirstByInt("id", sc.storeId, Store2.class);
            List<Profile> categories = new ArrayList<>();
            // Ids run consecutively over kept entries only, because primaryKey advances just after
            // a category is added: with a next key of 50 and the second of three entries filtered
            // out, the ids are 50 and 51.
            int primaryKey = RealmService.getInstance().nextPrimaryKey(Profile.class);
            for (int c = 0; c < categoryJsonArray.length(); c++) {
                JSONObject categoryJson = categoryJsonArray.optJSONObject(c);
                String categoryKey = categoryJson.optString("key", null);
                String categoryName = categoryJson.optString("name", null);
                if (!TextUtils.isEmpty(categoryKey) && !TextUtils.isEmpty(categoryName)) {
                    // The lists are matched against the store's name, not its id.
                    if (!isStoreAllowed(store.fetchName(), categoryKey, categoryJson)) {
                        continue;
                    }
                    Profile category = new Profile();
                    category.setIdentifier(primaryKey);
                    category.setKey(categoryKey);
                    category.setToken(categoryJson.optString("wisr_cat", null));
                    category.setName(categoryName);
                    // The presence of isVirtual alone sets this flag, whatever its value.
                    category.setActive2(categoryJson.optString("isVirtual", null) != null);
                    category.setSummary(categoryJson.optString("imageName"));
                    // Fractional positions are truncated, so 2.7 becomes 2; a missing position
                    // gives 0.
                    category.setTimestamp((long) categoryJson.optDouble("position", 0));
                    category.setLevel(categoryJson.optInt("posKey"));
                    categories.add(category);
                    primaryKey++;
                }
            }
            RealmService.getInstance().saveAll(categories);
        }
    }
}
