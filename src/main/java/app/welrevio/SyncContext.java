/*
 * Carries one store sync's inputs to the loaders: the store and its id, JSON payloads, the POS
 * flag, a tenant check and preference flags read at construction.
 */
package app.welrevio;

import android.content.Context;

import app.model.Store2;
import app.prepping.TenantGoOpsLoader;
import app.util4.TenantChecksKt;
import app.util2.AppPreferences;

import org.json.JSONObject;

public class SyncContext {

	/**
	 * Values are distinct powers of two so options combine as bit flags, for example Images plus
	 * InactiveItems gives 9.
	 */
	public enum ImportOption
	{
		None(0),
		Images(1),
		ExtraSpaces(2),
		ConversionFactors(4),
		InactiveItems(8),
		DeletedItems(16);

		private int value;

		private ImportOption(int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return value;
		}
	}

	// Input
	public int storeId;
	/**
	 * Not set by the constructor, so these stay null until assigned.
	 */
	JSONObject payload;
	JSONObject posConfig;

	int settingsFlags;
	JSONObject settingsPayload;
	JSONObject lookupPayload;
	JSONObject mappingPayload;
	boolean usesPosSystem = false;
	boolean isSubExAccount = false;
	Store2 store = null;

	public SyncContext(Context context, Store2 store, boolean usesPosSystem) {
		this.store = store;
		storeId = store.fetchStoreId();
		this.usesPosSystem = usesPosSystem;
		// The PartnerPOS import is for Subway tenants only.
		isSubExAccount = TenantChecksKt.isSubway(TenantGoOpsLoader.instance.loadTenantGoOps(context));
		settingsFlags = AppPreferences.getInstance(context).getLogWarnings();
	}
}
