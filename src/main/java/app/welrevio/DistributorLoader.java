/*
 * Rebuilds a store's POS distributor rows from the sync context's POS configuration. When the
 * store uses no POS system, it instead passes the store's existing zone to prepareObject. load
 * picks the branch. The import path makes sure the store has a Zone and clears the Tag2 rows
 * linked to it. It then reads Subventory.Distributors and bulk-inserts one Tag2 per valid entry,
 * each pointing back at that zone.
 */
package app.welrevio;

import android.content.Context;
import android.text.TextUtils;

import app.accounts.StoreManager;
import app.database.RealmService;
import app.model.Store2;
import app.model.Tag2;
import app.model.Zone;
import app.state.AgentInfoProvider;
import app.util2.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DistributorLoader extends ConfigLoader {

	/**
	 * Resolved from syncContext.storeId in load; importDistributors reads it, so load must run
	 * first.
	 */
	private Store2 store;

	public DistributorLoader(Logger logger, ListCache importContext) {
		super.init(logger, importContext);
	}

	/**
	 * With clearCache true, an existing zone keeps its id but loses every Tag2 whose posInfo.id
	 * matches it.
	 */
	private Zone ensurePosInfo(Store2 store, boolean clearCache) {

		Zone info = store.fetchPricing();

		if (info != null) {

			if (clearCache) {
				deleteDistributorsOf(info);
			}

			return info;
		}

		// No zone yet: take the next Zone key, link zone and store both ways inside one
		// transaction, then read the zone back by that id.
		final int newId = RealmService.getInstance().nextPrimaryKey(Zone.class);

		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {

			@Override
			public void execute(Realm realm) {
				Zone zone = RealmService.getInstance().getOrCreate(Zone.class, newId);
				zone.setStore( store);
				store.updatePricing(zone);
			}
		});

		return RealmService.getInstance().findFirstByInt("id", newId, Zone.class);
	}

	private void removePosInfo(Store2 store) {

		Zone info = store.fetchPricing();

		if (info != null) {
			RealmService.getInstance().prepareObject(info);
		}
	}

	private void deleteDistributorsOf(Zone info) {
		RealmService.getInstance().deleteWhere("posInfo.id", info.getId(), Tag2.class);
	}

	private void importDistributors(Context context, SyncContext syncContext) {

		List<Tag2> newDistributors = new ArrayList<>();
		// Old distributors are deleted here, before the config checks, so a missing or invalid
		// configuration leaves the zone with no Tag2 rows.
		Zone info = ensurePosInfo(store, true);
		JSONObject posConfig = syncContext.posConfig;

		if (posConfig != null) {

			JSONObject posSection = posConfig.optJSONObject("Subventory");

			if (posSection != null) {

				JSONArray distributors = posSection.optJSONArray("Distributors");

				if (distributors != null) {

					int distributorId = RealmService.getInstance().nextPrimaryKey(Tag2.class);

					for (int x = 0; x < distributors.length(); x++) {
						JSONObject distributor = distributors.optJSONObject(x);
						int posDistributorId = distributor.optInt("DistributorId", -1);
						String posDistributorName = distributor.optString("Name");
						int posDistributorTypeId = distributor.optInt("DistributorTypeId", -1);

						// -1 marks an absent id or type id, and entries failing any of the three
						// checks are skipped without a log. Ids advance only on accepted entries:
						// with a next key of 10 and entries valid, invalid, valid, the rows get
						// ids 10 and 11.
						if (posDistributorId != -1 && !TextUtils.isEmpty(posDistributorName) && posDistributorTypeId != -1) {
							Tag2 d = new Tag2();
							d.setId( distributorId);
							d.setCount( posDistributorId);
							d.setZone( info);
							d.setName( posDistributorName);
							d.setOrder( posDistributorTypeId);
							newDistributors.add(d);
							distributorId += 1;
						}
					}

					RealmService.getInstance().insertAll(newDistributors);
				}
				else {
					logger.warn("No Distributors in POS ConfigurationModel");
				}
			}
			else {
				logger.error(String.format("Invalid POS ConfigurationModel (%s missing)", AgentInfoProvider.getInstance().posSystem.getName(context)));
			}
		}
		else {
			logger.error("POS ConfigurationModel missing for ChainPOS Store update");
		}
	}

	@Override
	protected void load(Context context, SyncContext syncContext) {

		store = StoreManager.getStoreById(syncContext.storeId);

		if (syncContext.usesPosSystem) {
			importDistributors(context, syncContext);
		}
		else {
			removePosInfo(store);
		}
	}
}
