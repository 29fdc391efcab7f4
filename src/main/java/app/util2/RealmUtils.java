/*
 * Clears locally stored Realm data through RealmService. deleteAll and deleteForStore each work on
 * one model type. deleteAllRealmData runs deleteAll over a fixed list of fifteen types, then
 * removes the devices that have no info together with their tax rates. Last, it clears the store's
 * creation time inside a transaction.
 */
package app.util2;

import app.database.CompletionCallback;
import app.database.RealmService;
import app.model.Category2;
import app.model.Device;
import app.model.Note;
import app.model.Product;
import app.model.Product3;
import app.model.ProductDetails;
import app.model.ProductGroup2;
import app.model.ProductRange;
import app.model.Profile;
import app.model.Reading2;
import app.model.Setting;
import app.model.Setting2;
import app.model.Settings2;
import app.model.Site;
import app.model.Store2;
import app.model.TaxRate;
import app.model.UnitConversion;
import app.model.WorkflowConfig;

import io.realm.RealmObject;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class RealmUtils {

  /**
   * Fetches every object of the type and passes the results to b(), after the log line names the
   * type.
   */
  public static <T extends RealmObject> void deleteAll(java.lang.Class<T> type){
    AppLogger.logFormatted("Deleting all objects in: " + type.toString());
    RealmService.getInstance().findAll(type).b();
  }


  public static <T extends RealmObject> void deleteForStore(java.lang.Class<T> type, final Store2 store){
    AppLogger.logFormatted("Deleting all objects in: " + type.toString());
    List<T> items;
    // Types with a "store" field are limited to the given store
    if(RealmService.getThreadRealm().e0().d(type.getSimpleName()).m("store")) {
          // Filters on the linked store's id, so store must be non-null on this branch; the other
          // branch never reads it.
          items = RealmService.getInstance().findAllByInt("store.id", store.fetchStoreId(), type);
    }else{
      items = RealmService.getInstance().findAll(type);
    }
    for(T item : items){
      // Each item is cast to CompletionCallback, so the type must implement it or the cast throws
      // ClassCastException.
      RealmService.getInstance().prepareObject((CompletionCallback) item);
    }
  }


  public static void deleteAllRealmData(final Store2 store){
    deleteAll(Setting2.class);
    deleteAll(Category2.class);
    deleteAll(ProductGroup2.class);
    deleteAll(UnitConversion.class);
    deleteAll(ProductRange.class);
    deleteAll(Product3.class);
    deleteAll(Reading2.class);
    deleteAll(ProductDetails.class);
    deleteAll(Profile.class);
    deleteAll(Site.class);
    deleteAll(Setting.class);
    deleteAll(Product.class);
    deleteAll(Note.class);
    deleteAll(Settings2.class);
    deleteAll(WorkflowConfig.class);
    List<Device> posDevices = RealmService.getInstance().findAll(Device.class);
    ArrayList<Device> devicesWithNoInfo = new ArrayList<>();
    // Devices without info are removed together with their linked tax rates
    for(int i = 0 ; i<posDevices.size(); i++){
      Device d = posDevices.get(i);
      if(d.findInfo() == null){
        RealmService.getThreadRealm().J1(TaxRate.class).l("productMeasureId", d.getCode()).r().b();
        devicesWithNoInfo.add(d);
      }
    }
    // The collected devices go to a single deleteCollection call after the loop, once each one's
    // tax rates have been handled.
    RealmService.getInstance().deleteCollection(devicesWithNoInfo);
    RealmService.getInstance().runTransaction(new RealmService.TransactionBlock(){
      @Override
      public void execute(Realm realm) {
        // Runs inside runTransaction, so the change to the store's createdAt is made within a
        // write transaction.
        store.updateCreatedAt(null);
      }
    });
  }
}
