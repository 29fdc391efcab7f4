/*
 * Turns each ZY_ContextHelp entry into a Ticket holding its key, prompt, type and link, then saves
 * them all in one batch. A missing array is logged as an error and nothing is saved.
 */
package app.welrevio;

import android.content.Context;

import app.database.RealmService;
import app.model.Ticket;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextHelpLoader extends ConfigLoader {

    public ContextHelpLoader(Logger logger, ListCache cache) {
        init(logger, cache);
    }


    @Override
    public void load(Context context,  SyncContext payload) {
        JSONArray contextHelpJsonArray = payload.payload.optJSONArray("ZY_ContextHelp");
        List<Ticket> items = new ArrayList<>();

        if (contextHelpJsonArray != null) {
            try {
                // No entry is skipped, so the ids run consecutively from the next primary key.
                int primaryKey = RealmService.getInstance().nextPrimaryKey(Ticket.class);
                for (int i = 0; i < contextHelpJsonArray.length(); i++) {
                    // getJSONObject throws JSONException for an entry that is not an object. The
                    // catch ends the loop, but the tickets built before it are still saved below.
                    JSONObject ch = contextHelpJsonArray.getJSONObject(i);
                    Ticket model = new Ticket ();
                    model.setId(primaryKey + i);
                    model.setKey(ch.optString("key", ""));
                    model.setDescription(ch.optString("prompt", ""));
                    model.setComment(ch.optString("type", ""));
                    // An absent field becomes an empty string here as well, since optString
                    // without a fallback returns one.
                    model.setLabel(ch.optString("link"));
                    items.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RealmService.getInstance().saveAll(items);
        } else {
            logger.error("Unable to load any Context Help!");
        }
    }





}
