/*
 * Links one store to each contact id in a set: saveKeyEntries loops over the ids and saveKeyEntry
 * runs one Realm transaction per id, fetching or creating a StoreLink and setting its store and
 * the Document found by the id in its "key" field.
 */
package app.accounts;

import app.model.Document;
import app.model.Store2;
import app.model.StoreLink;

import app.database.RealmService;

import io.realm.Realm;

import java.util.Set;
import java.util.UUID;

public class KeyEntryWriter {
	private static void saveKeyEntry(final Store2 store, final String contactId) {
		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
			public void execute(Realm realm) {
				String serialValue = UUID.randomUUID().toString();
				// The record key is the int hash code of a freshly generated random UUID string.
				int serial = serialValue.hashCode();

				StoreLink keyStore = RealmService.getInstance().getOrCreate(StoreLink
						.class, serial);

				keyStore.updateStore(store);
				keyStore.updateContact(RealmService.getInstance().findFirstByString("key",
						contactId, Document.class));
			}
		});
		
	}
	
	public static void saveKeyEntries(Store2 store,
										Set<String> contactIds) {
		for (String contactId : contactIds) {
			saveKeyEntry(store, contactId);
		}
	}
}
