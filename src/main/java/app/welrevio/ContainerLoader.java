/*
 * Saves one Category2 record for each ZY_Containers entry that has a non-empty key and name;
 * entries missing either are skipped.
 */
package app.welrevio;

import android.content.Context;
import android.text.TextUtils;

import app.database.RealmService;
import app.model.Category2;
import app.util2.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContainerLoader extends ConfigLoader {

    public ContainerLoader(Logger logger, ListCache cfg) {
        super.init(logger, cfg);
    }


    @Override
    public void load(Context context, SyncContext sc) {

        JSONArray containersJsonArray = sc.payload.optJSONArray("ZY_Containers");
        if (containersJsonArray != null) {
            // Ids are primaryKey plus the array index, so skipped entries leave gaps: a next key
            // of 10 with entry 1 skipped gives 10 and 12.
            int primaryKey = RealmService.getInstance().nextPrimaryKey(Category2.class);
            Category2 container = new Category2 ();
            for (int c = 0; c < containersJsonArray.length(); c++) {
                JSONObject containerJson = containersJsonArray.optJSONObject(c);
                String containerKey = containerJson.optString("key");
                String containerName = containerJson.optString("name");
                if (!TextUtils.isEmpty(containerKey) && !TextUtils.isEmpty(containerName)) {
                    container.setId(primaryKey + c);
                    container.setKey(containerKey);
                    container.setName(containerName);
                    // Each accepted entry is saved as soon as it is filled in, not in one batch.
                    RealmService.getInstance().saveObject(container);
                }
            }
        }
    }
}
