/*
 * Reads, writes and keys locally stored configuration records kept as Document objects.
 * saveConfiguration stores the configuration JSON text in the document's title field and its
 * character count in version, and loadConfigDictionary parses that title back into a JSONObject.
 * Records are located by their key through StoreQueries, and the key builders produce those keys
 * from repository, store or country data. clearStoreData removes a store's contact details and its
 * StoreLink rows.
 */
package app.backup;

import android.content.Context;

import app.accounts.ExcludeAreaHelper;
import app.accounts.StoreQueries;
import app.database.RealmService;
import app.model.Document;
import app.model.Store2;
import app.model.StoreLink;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.JsonHelper;
import app.util2.Logger;
import app.util2.Logger2;
import app.util2.MessageBuilder;
import app.util2.Utilities;

import java.util.Date;

import org.json.JSONObject;

public class ConfigurationHelper
{
    public static JSONObject loadConfigDictionary(Document configurationModel, Logger logger)
    {
        // Stays null when the model is null, has no data, or its data does not parse, so callers
        // must handle a null result.
        JSONObject jsonObject = null;

        if(configurationModel != null)
        {
            Utilities.ensure(configurationModel.getKey() != null, "ConfigurationModel should have a key and to be loaded correctly");
            Logger2.error("loading dictionary for local configurationModel: key=%s", configurationModel.getKey());

            if(configurationModel.getTitle() != null)
            {
                jsonObject = JsonHelper.parseObject(configurationModel.getTitle());
                if (jsonObject == null)
                {
                    if (logger != null)
                        logger.logError("%s", "JsonObject is null");
                }
            }
            else
            {
                if(logger != null)
                    logger.info("ConfigurationModel data missing! key: %s", configurationModel.getKey());
            }
        }
        return jsonObject;
    }

    public static String buildKey(String owner, String repository)
    {
        // Joins the two parts with an underscore, e.g. "x" and "y" give "x_y".
        return String.format("%s_%s", owner, repository);
    }

    public static String buildSubwayPosKey(Store2 store2)
    {
        // The store's name followed by a fixed suffix.
        return String.format("%s_SubwayPOS", store2.fetchName());
    }

    public static String subShopMasterKey() { return "SubShopMaster"; }
    public static String subwayPosMasterKey() { return "SubwayPOSMaster"; }

    public static String keyFor(RepoSpec file)
    {
        return buildKey(file.owner, file.repository);
    }

    public static Document findByKey(String key)
    {
        var identifier = "key";
        // Uses the same "key" lookup as saveConfiguration, so a key written there is found here.
        return StoreQueries.findDistCenterByCodeAndName(identifier, key);
    }

    public static void clearStoreData(Store2 store2)
    {
        // All fields are cleared and the links deleted within one runTransaction call.
        RealmService.getInstance().runTransaction(realm -> {
            store2.updateManager(null);
            store2.updateFullAddress(null);
            store2.updateTaxNumber(null);
            store2.updateOwner(null);
            store2.updateMobile(null);
            store2.updatePartner(null);
            store2.updateVatNumber(null);
            store2.updateSupervisor(null);
            store2.updateEmailAddress(null);
            var field = "store.id";
            var value = store2.fetchStoreId();
            var type = StoreLink.class;
            // Removes every StoreLink whose store.id equals this store's id.
            RealmService.getInstance().deleteWhere(field, value, type);
        });
    }

    public static String buildSsUomKey(Store2 store)
    {
        var items = new MessageBuilder();
        items.append("SS_UOM");
        items.append("_");
        items.append(ExcludeAreaHelper.getCountryCode(store));

        // The rules part is added only when non-empty, e.g. country "GB" with rules "R1" gives
        // "SS_UOM_GB_R1", and with no rules "SS_UOM_GB".
        if(store.fetchRules() != null && store.fetchRules().length() > 0)
        {
            items.append("_");
            items.append(store.fetchRules());
        }
        return items.toString();
    }

    public static Document saveConfiguration(Context context, String key, String title, String remark, String subtitle, String configString, String updateToken, ApiException2[] error)
    {
        Utilities.ensure(key != null, "A configurationModel key is required when updating a local configurationModel");
        Utilities.ensure(configString != null, "ConfigurationModel data is required when updating a local configurationModel");
        Utilities.ensure(updateToken != null, "An updateToken is required when updating a local configurationModel");

        // Counts characters of the string, and the same count is saved as the record's version.
        final int length = configString.length();
        AppLogger.logFormatted("  configData.length: %d bytes", length);
        RealmService.getThreadRealm().m0();
        // The existing record is looked up before the transaction so the id can be chosen: an
        // existing record keeps its id, a new one gets the next primary key.
        final Document existing = StoreQueries.findDistCenterByCodeAndName("key", key);
        final int id = (existing == null ? RealmService.getInstance().nextPrimaryKey(Document.class) : existing.getId());
        RealmService.getInstance().runTransaction(realm -> {
            Document configurationModel;
            if(existing == null)
            {
                configurationModel = RealmService.getInstance().getOrCreate(Document.class, id);
                // The key is set only on creation; an existing record keeps its key.
                configurationModel.setKey(key);
            }
            else
                configurationModel = existing;

            configurationModel.setName(title);
            configurationModel.setRemark(remark);
            configurationModel.setCode(updateToken);
            configurationModel.setTitle(configString);
            configurationModel.setVersion(length);
            // The creation date is reset to now on every save, including updates of an existing
            // record.
            configurationModel.setCreatedAt(new Date());
            configurationModel.setSubtitle(subtitle);
        });
        // The saved record is read back by id after the transaction and returned.
        var record = RealmService.getInstance().findFirstByInt("id", id, Document.class);
        return record;
    }

    public static Document updateConfiguration(Context context, String key, String title, String remark, String subtitle, JSONObject pos, String updateToken, ApiException2[] error)
    {
        AppLogger.logFormatted("updating configurationModel: key=%s, updateToken=%s", key, updateToken);
        // pos must be non-null since it is serialized with toString before delegating.
        return saveConfiguration(context, key, title, remark, subtitle, pos.toString(), updateToken, error);
    }

}
