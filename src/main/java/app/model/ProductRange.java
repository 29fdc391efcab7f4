/*
 * A persisted integer range with lower, upper and step columns, set through save wrappers.
 * Equality and hashing depend only on the lower bound.
 */
package app.model;

import io.realm.ProductRangeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ProductRange extends RealmObject
		implements ProductRangeRealmProxyInterface {
	
	/**
	 * Attaches the Realm context for proxy instances. A plain new instance keeps its values in the
	 * three int fields.
	 */
	public ProductRange() {
		if(this instanceof RealmObjectProxy) ((RealmObjectProxy)this).realm$injectObjectContext();
	}
	
	public void saveUpper(int u) {
		realmSet$upper(u);
	}
	
	public void saveLower(int l) {
		realmSet$lower(l);
	}
	
	public void saveStep(int s) {
		realmSet$step(s);
	}
	
	/**
	 * Ranges are compared by lower bound alone, so lower 10 with upper 20 equals lower 10 with
	 * upper 50. A null argument, or one of another type, goes to RealmObject's equals.
	 */
	@Override
	public boolean equals(Object e) {
		if(e == null || !(e instanceof ProductRange)) return super.equals(e);
		return ((ProductRange)e).realmGet$lower() == realmGet$lower();
	}
	
	/**
	 * Hashing on the lower bound matches equals, so ranges with the same lower bound fall into one
	 * hash bucket and count as one key.
	 */
	@Override
	public int hashCode() {
		return realmGet$lower();
	}
	
	private int lower;
	private int step;
	private int upper;
	
	@Override
	public int realmGet$upper() {
		return upper;
	}

	public void realmSet$lower(int lower) {
		this.lower = lower;
	}

	@Override
	public int realmGet$lower() {
		return lower;
	}

	@Override
	public int realmGet$step() {
		return step;
	}

	@Override
	public void realmSet$step(int step) {
		this.step = step;
	}

	@Override
	public void realmSet$upper(int upper) {
		this.upper = upper;
	}
	
}
