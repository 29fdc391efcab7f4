/*
 * A persisted record of a product's physical and descriptive details, with Realm accessors behind
 * simple load/save wrappers. Its equality and hashing are based on the id column, the same way
 * Product3 uses its own id. accept lets an EventVisitor dispatch on this type.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.ProductDetailsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ProductDetails extends RealmObject
    implements CompletionCallback, ProductDetailsRealmProxyInterface {

  /**
   * Attaches the Realm context only when the instance is a Realm proxy. A plain new instance uses
   * the fields directly.
   */
  public ProductDetails() {
    if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
  }

  public String loadMaterial() {
    return realmGet$material();
  }

  public int loadCount() {
    return realmGet$count();
  }

  public String loadFinish() {
    return realmGet$finish();
  }

  public void saveRank(int r) {
    realmSet$id(r);
  }

  public void saveWeightKg(double k) {
    realmSet$weightKg(k);
  }

  public void saveHeightCm(double c) {
    realmSet$heightCm(c);
  }

  public void saveMaterial(String m) {
    realmSet$material(m);
  }

  public void saveSortIndex(int i) {
    realmSet$sortIndex(i);
  }

  public void saveDepth(double d) {
    realmSet$depth(d);
  }

  public void saveNote(String n) {
    realmSet$note(n);
  }

  public void saveCount(int c) {
    realmSet$count(c);
  }

  public void saveVolume(double v) {
    realmSet$volume(v);
  }

  public void saveFinish(String c) {
    realmSet$finish(c);
  }

  /**
   * Two details records with the same id are equal even if their other columns differ. A null
   * argument, or one of another type, goes to RealmObject's equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof ProductDetails)) return super.equals(o);
    return ((ProductDetails) o).realmGet$id() == realmGet$id();
  }

  @Override
  public void accept(EventVisitor v) {
    v.visit(this);
  }

  public String getName() {
    return realmGet$name();
  }

  /**
   * Returning the id keeps the hash code consistent with equals, so records that compare equal
   * share a hash.
   */
  @Override
  public int hashCode() {
    return realmGet$id();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  private int id;
  private int count;
  private String code;
  private double weightKg;
  private double heightCm;
  private String material;
  private String name;
  private String note;
  private double depth;
  private String finish;
  private double volume;
  /**
   * The sort index set by saveSortIndex is stored in this field and read back through
   * realmGet$sortIndex.
   */
  private int productId;

  @Override
  public void realmSet$note(String note) {
    this.note = note;
  }

  @Override
  public String realmGet$finish() {
    return finish;
  }

  @Override
  public double realmGet$depth() {
    return depth;
  }

  @Override
  public void realmSet$material(String material) {
    this.material = material;
  }

  @Override
  public String realmGet$code() {
    return code;
  }

  @Override
  public void realmSet$depth(double depth) {
    this.depth = depth;
  }

  @Override
  public void realmSet$heightCm(double heightCm) {
    this.heightCm = heightCm;
  }

  @Override
  public double realmGet$heightCm() {
    return heightCm;
  }

  @Override
  public double realmGet$volume() {
    return volume;
  }

  public void realmSet$id(int id) {
    this.id = id;
  }

  @Override
  public String realmGet$material() {
    return material;
  }

  @Override
  public void realmSet$code(String code) {
    this.code = code;
  }

  @Override
  public int realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$volume(double volume) {
    this.volume = volume;
  }

  @Override
  public void realmSet$finish(String finish) {
    this.finish = finish;
  }

  @Override
  public int realmGet$sortIndex() {
    return productId;
  }

  @Override
  public void realmSet$sortIndex(int sortIndex) {
    this.productId = sortIndex;
  }

  @Override
  public String realmGet$note() {
    return note;
  }

  @Override
  public void realmSet$count(int count) {
    this.count = count;
  }

  @Override
  public int realmGet$count() {
    return count;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$weightKg(double weightKg) {
    this.weightKg = weightKg;
  }

  @Override
  public double realmGet$weightKg() {
    return weightKg;
  }
}
