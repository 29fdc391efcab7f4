package app.util2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import app.media2.FileStorage;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.accounts.StoreManager;
import app.accounts.StoreSettingsSync;
import app.checklist.ChecklistHelper;
import app.checklist.FormatsKtKt;
import app.backup.SharedConfigManager;
import app.callback3.ConfigCache;
import app.events.AccountSettingsEvent;
import app.locale.LocaleManager;
import app.orders.OrderController;
import app.state.SyncState;
import app.util4.HtmlUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.goops.subventory.services.VarargHandler;
import com.bridabex.subops.R;
import resources.ResourceHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class Utilities {

  /**
   * Null and zero-length both count as empty; whitespace-only strings do not.
   */
  private boolean isEmpty(String param) {
    return param == null || param.length() == 0;
  }

  /**
   * The message is formatted only when the check fails, so passing args costs nothing on success.
   */
  public static void ensure(boolean condition, String message, Object... args) {
    if (!condition) {
      throw new AssertionError(String.format(message, args));
    }
  }

  /**
   * Returns true and shows the "update in progress" dialog whenever any pending update is queued;
   * with none queued it shows nothing.
   */
  private boolean showUpdateInProgress(Activity activity){
    if(ConfigCache.pendingUpdates.size() > 0){
      DialogHelper.INSTANCE.showMessage(activity, activity.getString(R.string.update_in_progress), String.format(activity.getString(R.string.synchronizing_data_server), activity.getString(R.string.app_name)));
      return true;
    }
    return false;
  }


  public static void hideKeyboard(Context ctx, View v){
    InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
  }

  /**
   * Hides the keyboard opened for whichever view has the focus; with no focused view there is no
   * keyboard to hide.
   */
  public static void hideKeyboard(Activity activity){
    if(activity == null || activity.getCurrentFocus() == null) return;
    hideKeyboard(activity, activity.getCurrentFocus());
  }

  public static void hideSoftKeyboard(Context ctx, View v){
    hideKeyboard(ctx, v);
  }

  /**
   * FileStorage's tablet rule (LARGE and XLARGE screen layouts), from any context, so the
   * application can decide it before an activity exists.
   */
  public static boolean isTablet(Context context){
    return FileStorage.Companion.isTablet(context);
  }

  /**
   * The terminal is the TransAct-made device, the same manufacturer test the temperature logs use.
   */
  public static boolean isTerminalDevice(){
    return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("transact");
  }

  /**
   * The English name of the stored log level, the name LogHelper.setLogLevelByName reads back; with
   * no level stored yet (0) the name of defaultResId is given.
   */
  public static String getLogLevelName(Context context, int defaultResId){
    int level = AppPreferences.getInstance(context).getLogLevel();
    int resId;
    switch(level){
      case 9999: resId = R.string.off; break;
      case Log.ERROR: resId = R.string.str_error; break;
      case Log.WARN: resId = R.string.warn; break;
      case Log.INFO: resId = R.string.info; break;
      case Log.DEBUG: resId = R.string.debug; break;
      case Log.VERBOSE: resId = R.string.verbose; break;
      default: resId = defaultResId;
    }
    return ResourceHelper.getStringInEnglish(context, resId);
  }

  /**
   * The signed-in session's token, or null when none is stored.
   */
  public static String getStoredSession(Context context){
    return TokenStore.loadSubventoryToken(context).getValueData();
  }

  /**
   * The user ids' UUID rules are the checklist module's: isUuid wants the dashed 8-4-4-4-12 hex
   * form, and formatUuid puts the dashes into an id stored without them.
   */
  public static boolean isUuid(String id){
    return FormatsKtKt.isUuid(id);
  }

  public static String formatUuid(String id){
    return FormatsKtKt.formatUuid(id);
  }

  /**
   * The hardware serial where the app may read it, else the device's ANDROID_ID.
   */
  public static String getDeviceSerial(Context context){
    String serial = null;
    try{
      serial = Build.getSerial();
    }catch(SecurityException e){
      Logger2.info("Serial number not readable, using ANDROID_ID");
    }
    if(serial == null || serial.isEmpty() || Build.UNKNOWN.equals(serial)){
      serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    return serial;
  }

  public static long currentTimestamp(){
    return System.currentTimeMillis();
  }

  /**
   * A count as the count field shows it and reads it back with toDouble: no grouping, a point for
   * decimals, whole counts without ".0", at most two decimals.
   */
  public static String formatCount(double count){
    return getInstance().formatNumberWithPrecision(count, 0, 2, Locale.US, false);
  }

  /**
   * A dotted IPv4 address: four parts of one to three digits, each 0 to 255.
   */
  public static boolean isValidIpAddress(String address){
    if(address == null) return false;
    String[] parts = address.split("\\.", -1);
    if(parts.length != 4) return false;
    for(String part : parts){
      if(!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) return false;
    }
    return true;
  }

  /**
   * Background work runs on the checklist's single background thread, so queued database writes
   * keep their order; completions run on the main thread.
   */
  public static void runInBackground(Function0<Unit> task){
    ChecklistHelper.runInBackground(task);
  }

  public static void runTask(Function0<Unit> task){
    runInBackground(task);
  }

  public static void subscribeAndRun(Function0<Unit> task){
    runInBackground(task);
  }

  public static void runAsync(Function0<Unit> task, Function0<Unit> onComplete){
    ChecklistHelper.INSTANCE.runInBackground(task, onComplete);
  }

  /**
   * The callback gets whether the task finished without an exception.
   */
  public static void runInBackgroundWithCallback(Function0<Unit> task, Function1<Boolean, Unit> callback){
    ChecklistHelper.INSTANCE.runWithCallback(task, callback);
  }

  /**
   * The completion gets whether the task finished without an exception, and that exception.
   */
  public static void runInBackground(final Function0<Unit> task, final Function2<Boolean, Exception, Unit> onComplete){
    ChecklistHelper.getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        Exception failure = null;
        try {
          task.invoke();
        } catch (Exception e) {
          Logger2.error("Background task failed", e);
          failure = e;
        }
        final Exception error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            onComplete.invoke(error == null, error);
          }
        });
      }
    });
  }

  /**
   * Like runInBackground, but the completion also gets what the task returned (null after an
   * exception).
   */
  public static <T> void doAsync(final Function0<T> taskToDo, final Function2<Boolean, T, Unit> continueWith){
    ChecklistHelper.getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        T value = null;
        boolean ok = true;
        try {
          value = taskToDo.invoke();
        } catch (Exception e) {
          Logger2.error("Background task failed", e);
          ok = false;
        }
        final T result = value;
        final boolean success = ok;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            continueWith.invoke(success, result);
          }
        });
      }
    });
  }

  public static void runAsyncForResult(Function0<Unit> task, Function2<Boolean, Exception, Unit> onComplete){
    runInBackground(task, onComplete);
  }

  public static float dpToPx(float dp, Context context){
    return getInstance().dpToPixels(dp, context);
  }

  public static float convertDpToPixel(int dp, Context context){
    return getInstance().dpToPixels(dp, context);
  }

  /**
   * A text size in sp as pixels, so it follows the user's font scale.
   */
  public static float scaledSize(float sp, Context context){
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
  }

  /**
   * Measures the view at the size it asks for, lays it out and draws it into a new bitmap; null
   * when it asks for no width or no height.
   */
  public static Bitmap captureViewBitmap(View view){
    int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(unspecified, unspecified);
    int width = view.getMeasuredWidth();
    int height = view.getMeasuredHeight();
    if(width <= 0 || height <= 0) return null;
    view.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /**
   * A rotated copy (clockwise for positive degrees); a null bitmap stays null.
   */
  public static Bitmap rotateBitmap(Bitmap bitmap, float degrees){
    if(bitmap == null) return null;
    Matrix matrix = new Matrix();
    matrix.postRotate(degrees);
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /** The GO label size chosen in the printer settings (UserDefaultManager's list: 1 is 2x2 in, 2 is 2x1, 3 is 2x0.8, 5 is 51x55 mm, 6 is 55x22 mm, 7 is 1.2x1.1 in). */
  private static int goLabelSizeId(){
    return app.prepping.UserDefaultManager.Companion.getPrinterGoLabelSize().getId();
  }

  public static boolean isLabel1x2Size(){ return goLabelSizeId() == 2; }

  public static boolean isLabel0_8x2Size(){ return goLabelSizeId() == 3; }

  public static boolean isLabel22x55Size(){ return goLabelSizeId() == 6; }

  public static boolean isLabel1x1Size(){ return goLabelSizeId() == 7; }

  /** The short label sizes, which leave out the employee row and the store line. */
  public static boolean isSpecialLabelSize(){
    return isLabel0_8x2Size() || isLabel22x55Size() || isLabel1x2Size();
  }

  /**
   * Hours from preparing to discarding an item: the "discard" step of its printing label for the
   * activity (as configured, else its own), else the item's shelf life.
   */
  public static Double calculateShelfLifeHours(com.bridabex.goops.database.entity.PreppingItemData item, String activity,
      com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration configuration){
    Double hours = item.getShelfLifeInHours();
    for(kotlin.Pair<String, Double> step : app.prepping.PreppingScheduler.INSTANCE.parsePrintingLabel(item, configuration).getDateValues()){
      if(step.getFirst().trim().equalsIgnoreCase("discard")) hours = step.getSecond();
    }
    return hours;
  }

  /**
   * Lays the view out at exactly the label's size (in printer dots) and draws it into a new bitmap;
   * null for an empty size.
   */
  public static Bitmap renderViewToBitmap(View view, int width, int height,
      com.bridabex.goops.printer.PrintableBox printableBox){
    if(width <= 0 || height <= 0) return null;
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /** Label templates downloaded so far and all there are to download, as the download progress shows them. */
  public static kotlin.Pair<Integer, Integer> countLabelTemplateDownloads(com.bridabex.goops.database.kiosk.dao.NomeLabelTemplateDao dao){
    int total = dao.getTotalNumberOfLabelsToDownload();
    return new kotlin.Pair<>(total - dao.getNumberOfLabelsNotDownloaded(), total);
  }

  /** A store without coordinates keeps them as NaN, which is written as is. */
  public static String toJson(Object value){
    return new com.google.gson.GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(value);
  }

  /**
   * A list of names stored by toJson, read back as a list the caller may change; an empty or
   * unreadable value gives an empty list.
   */
  public static ArrayList<String> parseStoreList(String json){
    ArrayList<String> list = null;
    try{
      list = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<String>>() {}.getType());
    }catch(JsonSyntaxException e){
      Logger2.error("Unreadable stored list: %s", json);
    }
    return list != null ? list : new ArrayList<String>();
  }

  public static Spanned fromHtml(String html){
    return HtmlUtils.toSpanned(html);
  }

  public static final Utilities instance = new Utilities();
  private Utilities(){
  }

  /**
   * One instance, created with the class and reused after that.
   */
  public static Utilities getInstance(){
    return instance;
  }

  /** Re-reads the cached settings, so a setting changed on this device is seen at once. */
  public static void refresh(){
    app.prepping.UserDefaultManager.Companion.refresh();
  }

  /**
   * Starts the app again at its launch screen in a fresh task, as a logout does (showLicenseMessage
   * goes to that screen the same way). With newProcess the process ends too, so the modules and
   * repositories that live once per process are built again from the new settings.
   */
  public static void restartApp(Activity activity, boolean showLicenseMessage, boolean newProcess){
    if(activity == null){
      return;
    }
    Intent intent = new Intent(activity, com.bridabex.goops.subventory.signinviews.LaunchViewActivity.class);
    intent.putExtra("SHOW_LICENSE_MESSAGE", showLicenseMessage);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
    activity.finish();
    if(newProcess){
      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }

  /**
   * A failed delete is logged and the loop goes on, so one bad path never stops the rest from
   * being tried.
   */
  public void deleteFiles(String[] files){
    for(String path : files){
      File fileToDelete = new File(path);
      boolean deleted = fileToDelete.delete();
      String msg;
      if(deleted){
        msg = "Removed file: %s";
        Logger2.info(msg, path);
      }else{
        msg = "Unable to remove file: %s";
        Logger2.error(msg, path);
      }
    }
  }

  /**
   * With omit_decimal the value is truncated, not rounded: 2.9 gives "2" and -2.9 gives "-2". Null
   * and NaN both give "".
   */
  public String formatDouble(Double x, boolean omit_decimal){
    if(x == null || Double.isNaN(x)) return "";
    if(omit_decimal){
      return String.valueOf(x.intValue());
    }else{
      return String.valueOf(x);
    }
  }

  public boolean isNotEmpty(String param){
    return !(isEmpty(param));
  }

  /**
   * Removes b's elements from a itself; the returned set is a new copy of the reduced a.
   */
  public <T> HashSet<T> subtract(HashSet<T> a, HashSet<T> b){
    a.removeAll(b);
    return new HashSet<>(a);
  }

  /**
   * Splits at the first occurrence of marker: ("a=b=c", "=") gives "b=c". Returns null for empty
   * input or when the marker is absent.
   */
  public String substringAfter(String str, String marker) {
    if (TextUtils.isEmpty(str) || TextUtils.isEmpty(marker)) return null;

    int pos = str.indexOf(marker, 0);

    if (pos == -1) return null;

    return str.substring(pos + marker.length());
  }
  public <T> HashSet<T> union(Collection<T> a, Collection<T> b){
    HashSet<T> m = new HashSet<>();
    m.addAll(a);
    m.addAll(b);
    return m;
  }

  /**
   * Gson reads every JSON number into an Object field as Double, so 5 comes back as 5.0.
   */
  public Map<String, Object> jsonToMap(JSONObject x){
    Gson gson = new Gson();
    Type type = new com.google.gson.reflect.TypeToken<Map<String, Object>>() {}.getType();
    Map<String, Object> myMap = gson.fromJson(x.toString(), type);
    return myMap;
  }

  /**
   * densityDpi is relative to the 160 dpi baseline: at 480 dpi the factor is 3.0, so 10 dp gives
   * 30 px.
   */
  public float dpToPixels(float displayPERDp, Context activity){
    float density = activity.getResources().getDisplayMetrics().densityDpi / 160f;
    return displayPERDp * density;
  }

  private static NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US", "POSIX"));

  public String getProductName(){
    return android.os.Build.PRODUCT;
  }
  public String getDeviceName() {
    return android.os.Build.MANUFACTURER + " | " + android.os.Build.MODEL;
  }
  /** The device's name as the request headers send it, led by its manufacturer when withManufacturer is set. */
  public String getDeviceName(boolean withManufacturer) {
    return app.checklist.ChecklistHelper.INSTANCE.getDeviceName(withManufacturer);
  }
  public String getAndroidVersion(){
    return android.os.Build.VERSION.RELEASE;
  }

  public void forceUpdateConfiguration(final Activity activity, androidx.fragment.app.FragmentManager manager,
             AccountSettingsEvent settings, final VarargHandler callback){
    AppLogger.logScreenEvent("Force update configuration...", "Utilities", "");
    // Pending updates only clear the refresh flag here; the configuration update below is still
    // started.
    if(showUpdateInProgress(activity)){
      StoreSettingsSync.pendingRefresh = false;
    }

    // The shared instance is set before the update starts and cleared in both callbacks, so it
    // lives only for one update.
    SharedConfigManager sharedConfigManager;
    sharedConfigManager = new SharedConfigManager(activity);
    SharedConfigManager.setSharedInstance(sharedConfigManager);
    // Marked incomplete until the success callback runs, so an error leaves the flag false.
    AppPreferences.getInstance(activity).setUpdateConfigCompleted(false);
    ProgressDialogManager.getInstance().show(manager, activity.getString(R.string.updating_configuration_));

    sharedConfigManager.updateConfigurationWithOptions(activity, StoreManager.getCurrentStore(activity), settings, 1, new Handler.Callback(){
      @Override
      public boolean handleMessage(Message message) {
        AppLogger.logScreenEvent("Updating configurations...", "Utilities", "");
        AppPreferences.getInstance(activity).setUpdateConfigCompleted(true);
        SharedConfigManager.setSharedInstance(null);
        SyncState.synced = false;
        StoreSettingsSync.pendingRefresh = false;
        if(callback != null){
          callback.onComplete();
        }
        return false;
      }
    }, new Handler.Callback(){
      @Override
      public boolean handleMessage(Message message) {
        AppLogger.logScreenEvent("Update configuration error", "Utilities", "");
        SharedConfigManager.setSharedInstance(null);
        SyncState.synced = false;
        StoreSettingsSync.pendingRefresh = false;
        // A non-null obj is cast to String, so the error sender must put a String there.
        final String errorMessage = (message.obj != null) ? (String)message.obj : "";
        // The dialog is posted with runOnUiThread, so it is shown on the UI thread whatever thread
        // calls this handler.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogHelper.INSTANCE.showDialog(activity, activity.getString(R.string.update_configuration_error), errorMessage, activity.getString(R.string.ok),
                null, new Handler.Callback() {
                  @Override
                  public boolean handleMessage(Message message) {
                    return false;
                  }
                },
                null);
          }
        });
        return false;
      }
    });
  }

  public String formatNumber(double amount){
    return formatNumberWithLocale(amount, LocaleManager.Companion.getLocale(null), true);
  }

  /**
   * Example with a US locale, 0 to 2 fraction digits and grouping on: 1234.5 gives "1,234.5" and
   * 3.14159 gives "3.14".
   */
  public String formatNumberWithPrecision(double n, int minPrecision, int maxPrecision, Locale locale, boolean usegroups){
    NumberFormat format = NumberFormat.getInstance(locale);
    format.setMinimumFractionDigits(minPrecision);
    format.setMaximumFractionDigits(maxPrecision);
    format.setGroupingUsed(usegroups);
    return format.format(n);
  }

  public String formatNumberWithLocale(double n, Locale locale, boolean usegroups) {
    return formatNumberWithPrecision(n, 0, 2, locale, usegroups);
  }

  /** Cut (not rounded) to the given decimal places, as plain text: 4.39 with 1 gives "4.3". */
  public static String formatFixedDown(double value, int precision) {
    return java.math.BigDecimal.valueOf(value).setScale(precision, java.math.RoundingMode.DOWN).toPlainString();
  }

  public static double roundDownDouble(double value, int precision) {
    return java.math.BigDecimal.valueOf(value).setScale(precision, java.math.RoundingMode.DOWN).doubleValue();
  }

  /** Whole number with the device locale's grouping: 1234 gives "1,234" in English. */
  public static String formatIntWithLocale(int value) {
    return NumberFormat.getIntegerInstance(Locale.getDefault()).format(value);
  }

  /**
   * Upper-cased, so it compares equal to other upper-case UUID strings.
   */
  public String generateUuid() {
    return UUID.randomUUID().toString().toUpperCase();
  }

    public String getDatabaseName(Context activity) {
        return activity.getString(R.string.app_name_database);
    }

  public String getJsonContentType(){
    return "application/json";
  }

  /**
   * Falls back to the device model when there is no adapter, the adapter name is null or empty, or
   * any exception occurs.
   */
  public String getBluetoothName(boolean needsLooperSetup){
    try {
      // Looper.prepare throws on a thread that already has a looper; the catch below then returns
      // the model.
      if(needsLooperSetup){
        Looper.prepare();
      }

      BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      if(bluetoothAdapter != null){
        String name = bluetoothAdapter.getName();
        if(name != null && !name.equals("")){
          return name;
        }
        return Build.MODEL;
      }else{
        return Build.MODEL;
      }
    }catch(Exception e){
      return Build.MODEL;
    }
  }

  /**
   * Null or unparsable input gives NaN instead of an exception, so callers must test with
   * Float.isNaN.
   */
  public float parseFloatOrNaN(String str){
    float a = Float.NaN;
    try{
      a = Float.parseFloat(str);
    }catch(Exception e){}
    return a;
  }

  /**
   * Returns "" when the package info cannot be read.
   */
  public String getVersionCode(Context activity){
    Object[] params = new Object[]{
      activity,
    };
    try{
      PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      return String.valueOf(packageInfo.versionCode);
    }catch(PackageManager.NameNotFoundException e){
      Logger2.error("Error calling Utilities.getVersionCode Method params: " + Arrays.toString(params), e);
    }catch(RuntimeException e){
      Logger2.error("Error calling Utilities.getVersionName Method params: " + Arrays.toString(params), e);
    }
    return "";
  }

  public String getVersionName(Context activity){
    Object[] params = new Object[]{
            activity,
    };
    try{
      PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      return packageInfo.versionName;
    }catch(PackageManager.NameNotFoundException e){
      Logger2.error("Error calling Utilities.getVersionName Method params: " + Arrays.toString(params), e);
    }catch(RuntimeException e){
      Logger2.error("Error calling Utilities.getVersionName Method params: " + Arrays.toString(params), e);
    }
    return "";
  }

  /**
   * Each element is stored as its toString, so nested objects become their JSON text. An element
   * that fails to read is skipped and the rest are kept.
   */
  public List<String> jsonArrayToList(JSONArray array) {
    List<String> list = new ArrayList<>();
    int count = array.length();
    for(int i=0; i<count; i++) {
      try {
        list.add(array.get(i).toString());
      } catch(JSONException e) {
        e.printStackTrace();
      }
    }
    return list;
  }

  /**
   * True only when sizes match and every element of a is found in b; order is ignored.
   */
  public <T> boolean haveSameElements(List<T> a, List<T> b){
    boolean res = true;
    if (a.size() == b.size()) {
      for (T aN : a) {
        if (!b.contains(aN)) {
          return false;
        }
      }
    }
    else{
      res = false;
    }
    return res;
  }

  /**
   * Keeps a's order, and an element repeated in a is kept as often as it occurs in a.
   */
  public List<String> intersect(List<String> a, List<String> b) {
    List<String> c = new ArrayList<>();

    for(String aN : a) {
      if (b.contains(aN)) {
        c.add(aN);
      }
    }

    return c;
  }

  public void openPlayStore(Context activity){
    // The market scheme opens the store app; when no activity handles it, the https page is opened
    // instead.
    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
  }

  public String getOsName(){
    return "Android";
  }

    /**
     * Orders are cleared before statistics.
     */
    public void clearData(Context activity) {
        OrderController.clearOrders(activity);
        OrderController.clearStatistics(activity);
    }

  /**
   * Kiosk mode is Android's lock-task mode (the settings screen stops it with stopLockTask): while
   * it is on, the system settings can't be opened, so permission prompts explain instead.
   */
  public static boolean isKioskMode(){
    Context context = SubWayApplication.getAppContext();
    if(context == null){
      return false;
    }
    android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return am != null && am.getLockTaskModeState() != android.app.ActivityManager.LOCK_TASK_MODE_NONE;
  }

  /**
   * The terminal build: fixed label font scale and kiosk-style permission prompts.
   */
  public static boolean isFlavorEnabled(){
    return isTerminalDevice();
  }

  /**
   * A debuggable build of the app (SubWayApplication reads the flag at start).
   */
  public static boolean isTestBuild(){
    return SubWayApplication.isDebuggable;
  }

  /**
   * The app runs on the 9418 handheld printer.
   */
  public static boolean isModel9418(){
    return Build.MODEL != null && Build.MODEL.contains("9418");
  }

  public String deviceModel(){
    return Build.MODEL;
  }

  public String deviceLocalizedModel(){
    return Build.MANUFACTURER + " " + Build.MODEL;
  }

  public String getAppName(Context context){
    return (context != null ? context : SubWayApplication.getAppContext()).getString(R.string.app_name);
  }

  public static String getAppName(){
    return getInstance().getAppName(null);
  }

  /**
   * The current store's label sizes that some label template uses; none without a current store.
   */
  public static List<com.bridabex.goops.database.kiosk.NomeLabelSizes> loadLabelSizes(Context context){
    String storeNumber = app.prepping.StoreManager.getStoreNumber(context);
    if (storeNumber == null) {
      return new ArrayList<>();
    }
    return com.bridabex.goops.database.AppDatabase.getAppDatabase(context).nomeLabelSizesDao().getLabelSizes(storeNumber);
  }

  /**
   * Two label sizes are the same when they print the same label: equal width, height, type and
   * RFID flag, whatever their names.
   */
  public static boolean isSameLabelSize(com.bridabex.goops.database.kiosk.NomeLabelSizes first, com.bridabex.goops.database.kiosk.NomeLabelSizes second){
    return java.util.Objects.equals(first.getWidth(), second.getWidth())
        && java.util.Objects.equals(first.getHeight(), second.getHeight())
        && java.util.Objects.equals(first.getLabelType(), second.getLabelType())
        && first.isRfid() == second.isRfid();
  }

  /**
   * A TB printer tray's status code as text and colour: 24 is the code trays report when ready,
   * anything else means not ready.
   */
  /**
   * A label size is shown with its name when another of the store's label sizes has the same
   * size, so the two can be told apart (see isSameLabelSize).
   */
  public static boolean shouldShowLabelName(Context context, com.bridabex.goops.database.kiosk.result.LabelSizeResult labelSize){
    if (context == null || labelSize == null) {
      return false;
    }
    int same = 0;
    for (com.bridabex.goops.database.kiosk.NomeLabelSizes size : loadLabelSizes(context)) {
      if (java.util.Objects.equals(size.getWidth(), labelSize.getWidth())
          && java.util.Objects.equals(size.getHeight(), labelSize.getHeight())
          && java.util.Objects.equals(size.getLabelType(), labelSize.getLabelType())
          && size.isRfid() == Boolean.TRUE.equals(labelSize.isRfid())) {
        same++;
      }
    }
    return same > 1;
  }

  public static kotlin.Pair<String, Integer> printerStatusLabel(Context context, int statusCode){
    return getTrayStatusText(context, statusCode == 24 ? app.format.LabelFormats.PrinterStatus2.READY : app.format.LabelFormats.PrinterStatus2.NOT_READY, true);
  }

  /**
   * The checklist kind changed (the portal's consumeAdvancedOpsChecklist): the local checklist
   * tables and their sync state are wiped in the background, so the next sync loads them anew.
   */
  public static void resetVeCache(){
    runInBackground(new app.util4.ClearAllDataAction2(SubWayApplication.getAppContext()));
  }

  /**
   * A Zebra printer's reported state as a tray status: ready, out of paper, head open, head too
   * hot or paused, else not ready. No status reads as unknownIsNotReady says (see getTrayStatusText).
   */
  public static app.format.LabelFormats.PrinterStatus2 toTrayStatus(com.bridabex.goops.entity.printer.ZPrinterStatus status, boolean unknownIsNotReady){
    if (status == null) {
      return unknownIsNotReady ? app.format.LabelFormats.PrinterStatus2.NOT_READY : app.format.LabelFormats.PrinterStatus2.READY;
    }
    if (status.isReadyToPrint()) return app.format.LabelFormats.PrinterStatus2.READY;
    if (status.isPaperOut()) return app.format.LabelFormats.PrinterStatus2.OUT_OF_PAPER;
    if (status.isHeadOpen()) return app.format.LabelFormats.PrinterStatus2.TRAY_IS_OPEN;
    if (status.headTooHot) return app.format.LabelFormats.PrinterStatus2.HEAD_TOO_HOT;
    if (status.paused) return app.format.LabelFormats.PrinterStatus2.PAUSED;
    return app.format.LabelFormats.PrinterStatus2.NOT_READY;
  }

  /**
   * A tray status as text and colour (green when ready, red otherwise). No status reads as not
   * ready when unknownIsNotReady is set (a print that must not go ahead), else as ready.
   */
  public static kotlin.Pair<String, Integer> getTrayStatusText(Context context, app.format.LabelFormats.PrinterStatus2 status, boolean unknownIsNotReady){
    if (status == null) {
      status = unknownIsNotReady ? app.format.LabelFormats.PrinterStatus2.NOT_READY : app.format.LabelFormats.PrinterStatus2.READY;
    }
    int text;
    switch (status) {
      case READY: text = R.string.ready; break;
      case NOT_INSTALLED: text = R.string.printer_status_not_installed; break;
      case OUT_OF_PAPER: text = R.string.printer_status_out_of_paper; break;
      case TRAY_IS_OPEN: text = R.string.printer_status_tray_open; break;
      case HEAD_TOO_HOT: text = R.string.printer_status_head_too_hot; break;
      case PAUSED: text = R.string.printer_status_paused; break;
      case PRINTER_STATUS_OFFLINE: text = R.string.printer_status_offline; break;
      default: text = R.string.printer_not_ready;
    }
    int color = androidx.core.content.ContextCompat.getColor(context, status == app.format.LabelFormats.PrinterStatus2.READY ? R.color.green : R.color.label_red);
    return new kotlin.Pair<>(context.getString(text), color);
  }

  /**
   * Copies the app's log files into its Downloads folder (FileStorage.downloadsDirPath), where
   * support can take them off the device. Returns how many files were copied; one that fails to
   * copy is logged and skipped.
   */
  public static int exportLogs(Context context){
    java.io.File target = new java.io.File(FileStorage.Companion.downloadsDirPath(context), "Logs");
    target.mkdirs();
    int copied = 0;
    for (java.io.File log : FileStorage.Companion.listLogFiles(context)) {
      if (!log.isFile()) continue;
      try (java.io.InputStream in = new java.io.FileInputStream(log);
           java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(target, log.getName()))) {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
        }
        copied++;
      } catch (java.io.IOException e) {
        Logger2.error("Could not export log " + log.getName(), e);
      }
    }
    return copied;
  }

  public static String getAppVersionCode(Context context){
    return getInstance().getVersionCode(context);
  }

  public static int getCachedStoreId(Context context){
    return AppPreferences.getInstance(context).getCachedCurrentStoreId();
  }

  /**
   * The sync state a new or changed row is stored with: the given state (0 = waiting for upload).
   */
  public static int getSyncStatus(Context context, int status){
    return status;
  }

  /**
   * The signed-in user's session length in seconds: the valid duration of the portal token, as
   * stored at the last token refresh (an hour until then).
   */
  public static int getSessionTimeoutSeconds(){
    return (int) app.preferences.AppPreferences.Factory.get(SubWayApplication.getAppContext()).getOperatorSessionLength();
  }

  /**
   * The claims of a JWT (its middle part), or null when the token is not one.
   */
  private static JSONObject jwtClaims(String token){
    if(token == null){
      return null;
    }
    String[] parts = token.split("\\.");
    if(parts.length < 2){
      return null;
    }
    try{
      byte[] json = android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
      return new JSONObject(new String(json, "UTF-8"));
    }catch(Exception e){
      return null;
    }
  }

  /**
   * False without a stored refresh token, or when its expiry has passed; a token that carries no
   * expiry is left for the server to judge.
   */
  public static boolean isNomeTokenValid(Context context){
    String token = TokenStore.loadRefreshToken(context).getValueData();
    if(token == null){
      return false;
    }
    JSONObject claims = jwtClaims(token);
    if(claims == null || !claims.has("exp")){
      return true;
    }
    return claims.optLong("exp") * 1000L > System.currentTimeMillis();
  }

  /**
   * Seconds from issue to expiry of the stored portal token, or null when it can't be read.
   */
  public static Long getTokenValidDuration(Context context){
    JSONObject claims = jwtClaims(TokenStore.loadToken(context).getValueData());
    if(claims == null || !claims.has("exp") || !claims.has("iat")){
      return null;
    }
    return claims.optLong("exp") - claims.optLong("iat");
  }

  /**
   * Writes the text to name.txt in the app's cache folder, for attaching to a mail; null when it
   * can't be written.
   */
  public static File writeTextFile(Context context, String name, String content){
    File file = new File(context.getCacheDir(), name + ".txt");
    try{
      java.io.FileWriter writer = new java.io.FileWriter(file);
      try{
        writer.write(content);
      }finally{
        writer.close();
      }
      return file;
    }catch(java.io.IOException e){
      Logger2.error("Unable to write %s", file.getPath());
      return null;
    }
  }

  /**
   * Start of a log file name: the app and this moment, e.g. "SubOps-20240131-142501-".
   */
  public static String getLogTag(){
    return getAppName().replace(" ", "") + "-" + new java.text.SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new java.util.Date()) + "-";
  }

  /**
   * Colours a tile and its caption from "#RRGGBB" texts; a colour that doesn't parse is left as it
   * was.
   */
  public static void applyButtonStyle(View layout, android.widget.TextView textView, Context context, String backgroundHex, String textHex){
    try{
      layout.setBackgroundColor(android.graphics.Color.parseColor(backgroundHex));
    }catch(IllegalArgumentException e){
      Logger2.error("Unreadable colour %s", backgroundHex);
    }
    try{
      textView.setTextColor(android.graphics.Color.parseColor(textHex));
    }catch(IllegalArgumentException e){
      Logger2.error("Unreadable colour %s", textHex);
    }
  }

  public static void applyTextStyle(android.widget.TextView textView, boolean bold, boolean italic, boolean underline){
    int style = (bold ? android.graphics.Typeface.BOLD : 0) | (italic ? android.graphics.Typeface.ITALIC : 0);
    textView.setTypeface(android.graphics.Typeface.create(textView.getTypeface(), style));
    if(underline){
      textView.setPaintFlags(textView.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
    }else{
      removeUnderline(textView);
    }
  }

  public static void removeUnderline(android.widget.TextView textView){
    textView.setPaintFlags(textView.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG);
  }

  /**
   * A count as the count fields show it: 2.0 gives "2", 2.5 gives "2.5"; null gives "".
   */
  public static String formatDecimal(Double value){
    return value == null ? "" : formatCount(value);
  }

  /** A date with its year, in the device's medium style. */
  public static java.text.SimpleDateFormat yearDateFormat(){
    return (java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);
  }

  /** A date in the device's short style. */
  public static java.text.SimpleDateFormat getDateFormat(){
    return (java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT);
  }

  public static java.util.Calendar getCalendar(){
    return java.util.Calendar.getInstance();
  }

  /** The English three-letter day: "Mon" … "Sun". */
  public static String getWeekdayShort(java.util.Date date){
    return new java.text.SimpleDateFormat("EEE", Locale.US).format(date);
  }

  public static String shortDayOfWeek(java.util.Date date){
    return new java.text.SimpleDateFormat("EEE", Locale.getDefault()).format(date);
  }

  public static String formatDayOfWeek(java.util.Date date, Locale locale){
    return new java.text.SimpleDateFormat("EEEE", locale).format(date);
  }

  /** The MD5 of the text's UTF-8 bytes as 32 lower-case hex digits. */
  public static String md5Hex(String text){
    return util.TextAndDatesKt.md5Hex(text);
  }

  /** The last path segment of a URL, without its query: ".../docs/a.pdf?x=1" gives "a.pdf". */
  public static String getFileNameFromUrl(String url){
    String name = Uri.parse(url).getLastPathSegment();
    return name != null ? name : url;
  }

  /**
   * Gives the shared helpers the application context when the app has not set it yet, for code that
   * can run first (alarm receivers, restored screens).
   */
  public static void initContext(Context context){
    if (SubWayApplication.appContext == null && context != null) {
      SubWayApplication.appContext = context.getApplicationContext();
    }
  }

  /** Puts the sync etags back to their defaults, so the next sync asks the server for everything again. */
  public static void resetEtags(Context context){
    app.preferences.AppPreferences.Factory.get(context).resetEtags();
  }

  /**
   * Asks the licensing server for the store's current licence configuration, so a renewed or lapsed
   * licence takes effect; nothing here changes the licence itself.
   */
  public static void checkLicenseRenewal(Context context){
    new app.prepping.LicensingConfigManager(context).loadConfiguration(null);
  }

  /** Starts a data sync in the background, without a progress dialog; its outcome shows in the sync events. */
  public static void startSync(Context context){
    app.prepping.OfflineDataManager.INSTANCE.runAutoSync(context, null, false, false, false, false, false, false, false,
        (success, result) -> kotlin.Unit.INSTANCE);
  }

  /** Fonts: how many are downloaded, and how many there are; none without a DAO. */
  public static kotlin.Pair<Integer, Integer> fontCounts(com.bridabex.goops.database.kiosk.dao.NomeFontsDao dao){
    if (dao == null) {
      return new kotlin.Pair<>(0, 0);
    }
    int total = dao.getAllNomeFonts().size();
    return new kotlin.Pair<>(total - dao.getAllFontsNotDownloaded().size(), total);
  }

  /** The value the media download lock holds while no download owns it. */
  public static long releasedLockValue(){
    return 0L;
  }

  /** Free bytes on the app's internal storage. */
  public static long getFreeSpace(){
    return new android.os.StatFs(android.os.Environment.getDataDirectory().getPath()).getAvailableBytes();
  }

  /**
   * A label template from its stored JSON; null for no or blank JSON.
   */
  public static com.bridabex.goops.entity.customlabel.LabelTemplateModel parseLabelTemplate(String json){
    if(json == null || json.trim().isEmpty()){
      return null;
    }
    return new Gson().fromJson(json, new app.util4.LabelTemplateModelTypeToken().getType());
  }

  /** The signed-in operator's role is Manager. */
  public static boolean isManagerUser(Context context){
    return "Manager".equalsIgnoreCase(app.preferences.AppPreferences.Factory.get(context).getOperatorRole());
  }

  /** A manager is signed in and the session has not run out. */
  public static boolean hasManagerSession(Context context){
    return isManagerUser(context) && !new permission.SessionTimeout(context, null).isExpired();
  }

  public static boolean isLoggedIn(Context context){
    return AppPreferences.getInstance(context).isSignedIn();
  }

  public static void navigateBack(Activity activity){
    if(activity != null){
      activity.onBackPressed();
    }
  }

  /** This app's package info, or null when it can't be read. */
  public static PackageInfo getPackageInfo(Context context){
    try{
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }catch(PackageManager.NameNotFoundException e){
      return null;
    }
  }

  public static String getLocalizedString(Context context, int resId){
    return context.getString(resId);
  }

  public static String getTranslatedString(Context context, int resId){
    return context.getString(resId);
  }

  /** Adds the image to the device's pictures; false when it could not be stored. */
  public static boolean saveBitmapToGallery(Context context, Bitmap bitmap){
    String url = android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
            "label_" + System.currentTimeMillis(), null);
    return url != null;
  }

  /**
   * Writes the image as name.png in the app's files folder; the file, or null when it can't be
   * written.
   */
  public static File saveBitmapToFile(Bitmap bitmap, Context context, String name){
    File file = new File(context.getFilesDir(), name + ".png");
    try{
      java.io.FileOutputStream out = new java.io.FileOutputStream(file);
      try{
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }finally{
        out.close();
      }
      return file;
    }catch(java.io.IOException e){
      Logger2.error("Unable to write %s", file.getPath());
      return null;
    }
  }

  /**
   * The image less the white rows and columns around it; the image itself when it is all white.
   */
  public static Bitmap cropWhiteBorders(Bitmap bitmap){
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int left = width, top = height, right = -1, bottom = -1;
    for(int y = 0; y < height; y++){
      for(int x = 0; x < width; x++){
        if(bitmap.getPixel(x, y) != android.graphics.Color.WHITE){
          if(x < left) left = x;
          if(x > right) right = x;
          if(y < top) top = y;
          if(y > bottom) bottom = y;
        }
      }
    }
    if(right < 0){
      return bitmap;
    }
    return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
  }

  /** Paints the background drawable on the canvas, or white when there is none. */
  public static void drawCanvasOrClear(Canvas canvas, android.graphics.drawable.Drawable background){
    if(background != null){
      background.draw(canvas);
    }else{
      canvas.drawColor(android.graphics.Color.WHITE);
    }
  }

  public static void execute(Function0<Unit> task){
    runInBackground(task);
  }

  public static void enqueue(Function0<Unit> task){
    runInBackground(task);
  }

  /** Runs the task when subscribed, then completes; an exception from it is the stream's error. */
  public static io.reactivex.Observable<Void> createTask(final Function0<Unit> task){
    return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
      @Override
      public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) {
        task.invoke();
        emitter.onComplete();
      }
    });
  }

  /**
   * Loads in the background and hands (true, result) to apply on the main thread, or
   * (false, null) when loading threw.
   */
  public static <T> void loadAndApply(final Function0<T> load, final Function2<Boolean, T, Unit> apply){
    ChecklistHelper.getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        T value = null;
        boolean loaded = true;
        try {
          value = load.invoke();
        } catch (Exception e) {
          Logger2.error("Background load failed", e);
          loaded = false;
        }
        final T result = value;
        final boolean ok = loaded;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            apply.invoke(ok, result);
          }
        });
      }
    });
  }

  /**
   * The Version header of the app settings request. The app holds no API version per tenant: every
   * tenant is asked for the settings API of this build, named by its version name.
   */
  public static String getApiVersionForTenant(String tenantKey) {
    return getInstance().getVersionName(SubWayApplication.getAppContext());
  }

  /**
   * When the portal turns PIN enforcement on, the terminal's own PIN setting takes that default
   * too, so that the user screens ask every user for a PIN.
   */
  public static void setDefaultPins(Context context) {
    app.util4.SettingsStore.Companion.putBoolean("SETTING_USER_ENFORCE_PIN", true);
  }

  /**
   * The app build (its version code) as the servers' appBuild header takes it; 0 when unreadable.
   */
  public static int getAppBuild(Context context){
    try{
      return Integer.parseInt(getInstance().getVersionCode(context));
    }catch(NumberFormatException e){
      return 0;
    }
  }

  /** The numeric id of the current tenant (as TenantGoOpsLoader keeps it); 0 when none is saved. */
  public static int tenantIdFor(Context context){
    com.bridabex.goops.entity.TenantGoOps tenant = app.prepping.TenantGoOpsLoader.INSTANCE.loadTenantGoOps(context);
    return tenant == null ? 0 : tenant.getId();
  }

  public static int getTenantIdNum(Context context){
    return tenantIdFor(context);
  }

  /** The brand the app is built for, by its app name; named in messages about brand-specific code. */
  public static String getBrandName(){
    return app.util4.BrandConfig.INSTANCE.getDefaultAppName();
  }

  public static boolean isBOHA(){
    return app.util4.BrandFlags.INSTANCE.isBohaEnabled();
  }

  public static boolean isLiteVersion(){
    return Boolean.TRUE.equals(app.preferences.AppPreferences.Factory.get(SubWayApplication.getAppContext()).isLiteVersion());
  }

  /**
   * A snackbar on the view with the message and an action that closes it; the callback (may be
   * null) hears of the tap and of the snackbar going away.
   */
  public static void showSnackbar(View view, String message, String actionText, int duration, final callbacks.PermissionCallback callback){
    final com.google.android.material.snackbar.Snackbar snackbar =
            com.google.android.material.snackbar.Snackbar.make(view, message != null ? message : "", duration);
    if(actionText != null){
      snackbar.setAction(actionText, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(callback != null){
            callback.onAction();
          }
          snackbar.dismiss();
        }
      });
    }
    if(callback != null){
      snackbar.addCallback(new com.google.android.material.snackbar.Snackbar.Callback() {
        @Override
        public void onDismissed(com.google.android.material.snackbar.Snackbar bar, int event) {
          callback.onDismiss();
        }
      });
    }
    snackbar.show();
  }

  /**
   * Ends the portal session: its access and refresh tokens are removed and the signed-in
   * operator's session expires.
   */
  public static void clearSessionData(Context context){
    KeychainHelper.removeService(context, "NOME_TOKEN_KEY");
    KeychainHelper.removeService(context, "NOME_REFRESH_TOKEN_KEY");
    new permission.SessionTimeout(context, null).expire();
  }

  /**
   * Signs the app out; isClear also empties the cached configuration, as signing out from the
   * screens does.
   */
  public static void signOut(Context context, boolean isClear){
    com.bridabex.goops.subventory.services.SignInService service = new com.bridabex.goops.subventory.services.SignInService();
    if(isClear){
      service.signOutFromViewController(context);
    }else{
      service.signOut(context);
    }
  }

  /**
   * Signs the user out after the portal refused the device or its session (errorCode is the
   * portal's code, e.g. 1208 for an expired refresh token). A forced logout also empties the
   * cached configuration. The next screen to resume (OpsBaseActivity.onResume) then goes back to
   * the launch screen; after a forced logout the sign-in shows the licence agreement again.
   */
  public static void logout(Context context, boolean forceLogout, boolean suppressForceNewPin, int errorCode){
    AppLogger.logScreenEvent("Logout", "Utilities", "force: " + forceLogout + ", keep PIN: " + suppressForceNewPin + ", error code: " + errorCode);
    signOut(context, forceLogout);
    app.util4.TerminalPrefs prefs = app.util4.TerminalPrefs.Companion.get2(context);
    prefs.setBoolean(app.util4.TerminalPrefs.Companion.logoutPrefKey(), true);
    prefs.setBoolean(app.util4.TerminalPrefs.Companion.licenseMessagePrefKey(), forceLogout);
  }

  public static void logout(Context context, boolean forceLogout){
    logout(context, forceLogout, false, 0);
  }

  public static void logoutUserWithOptions(Context context, boolean suppressForceNewPin){
    logout(context, true, suppressForceNewPin, 0);
  }

  /** The current tenant from its stored JSON; null for none or unreadable JSON. */
  public static com.bridabex.goops.entity.TenantGoOps parseTenantGoOps(String json){
    if(json == null || json.trim().isEmpty()){
      return null;
    }
    try{
      return new Gson().fromJson(json, com.bridabex.goops.entity.TenantGoOps.class);
    }catch(JsonSyntaxException e){
      Logger2.error("Unreadable tenant: %s", json);
      return null;
    }
  }

  /** The portal's printer settings from their JSON. */
  public static com.bridabex.goops.database.entity.sync.settings.PortalSettingsData parsePortalSettings(String json){
    return new Gson().fromJson(json, new app.util4.PortalSettingsDataTypeToken().getType());
  }

  /** A deep copy made through JSON, so editing it leaves the original as it was. */
  public static <T> T copyItem(T item, Class<T> type){
    Gson gson = new Gson();
    return gson.fromJson(gson.toJson(item), type);
  }

  /** The report style sheet with the app's report colours put in. */
  public static String applyReportColors(String styleCode){
    return com.bridabex.goops.subventory.services.HtmlReportBuilder.INSTANCE.applyColorPlaceholders(styleCode);
  }

  /**
   * The body of the mail that reports keys the sync could not match: which store and device, the
   * app version and the sync's etag, with the details in the attached file.
   */
  public static String buildSupportEmailBody(Context context, String eTag){
    return "Store: " + AppPreferences.getInstance(context).getStoreNumber()
            + "\nDevice: " + getDeviceSerial(context)
            + "\nApp: " + getAppName() + " " + getInstance().getVersionName(context) + " (" + getInstance().getVersionCode(context) + ")"
            + "\nEtag: " + eTag
            + "\n\nThe keys that failed are in the attached file.";
  }

  /**
   * Mails a foreign key failure report to the alerts address through the store's email service.
   * onResult hears Loading as the send starts, then Success or Failure.
   */
  public static void sendForeignKeyEmail(Context context, String subject, String errorMessage,
                                         Function1<? super app.util4.Result<String>, Unit> onResult){
    onResult.invoke(new app.util4.Result.Loading<String>());
    List<String> to = new ArrayList<>();
    to.add("alerts@vendor.example");
    new app.repository.EmailRepository(context, new app.api.ApiClientFactory(context, AppMode.DEFAULT).getApi())
            .sendEmail(to, subject, buildSupportEmailBody(context, errorMessage), new ArrayList<String>(),
                    new ArrayList<java.io.File>(), new app.util4.EmailSendCallback(subject, onResult));
  }

  /** Told whether a check let the work go ahead. */
  public interface CheckCallback {
    void onChecked(boolean success);
  }

  /**
   * Frees space for a log export first: in the background the oldest log goes when space is low
   * (SubWayApplication.runPrinterCheck); then, on the main thread, the callback hears whether that
   * ran without an error.
   */
  public static void runStorageCheck(Context context, final CheckCallback callback){
    runInBackground(new Function0<Unit>() {
      @Override
      public Unit invoke() {
        SubWayApplication.runPrinterCheck();
        return Unit.INSTANCE;
      }
    }, new Function2<Boolean, Exception, Unit>() {
      @Override
      public Unit invoke(Boolean success, Exception error) {
        callback.onChecked(success);
        return Unit.INSTANCE;
      }
    });
  }

  public static void runCheck(Context context, CheckCallback callback){
    runStorageCheck(context, callback);
  }

  /** True when location is on; otherwise the location settings are opened and false returned. */
  public static boolean ensureLocationEnabled(Activity activity){
    android.location.LocationManager manager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    boolean enabled = manager != null && (manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
            || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
    if(!enabled){
      activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
    return enabled;
  }

  /**
   * True when Bluetooth is on; otherwise the system is asked to turn it on (the answer comes to
   * onActivityResult with requestCode) and false returned.
   */
  public static boolean ensureBluetoothEnabled(Activity activity, int requestCode){
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if(adapter != null && adapter.isEnabled()){
      return true;
    }
    try{
      activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }catch(SecurityException e){
      Logger2.error("Bluetooth can't be turned on: %s", e.getMessage());
    }
    return false;
  }

  /** The logo at the foot of HTML reports: the brand logo, as the report screens build it. */
  public static String getLogoUrl(){
    Context context = SubWayApplication.getAppContext();
    if (app.util4.BrandFlags.isAccuopsEnabled()) {
      return "https://cdn.example/images/logo.png";
    }
    return com.bridabex.goops.subventory.services.SubventoryServiceFactory.create(context, AppMode.COMMON).getStoreKey(context, "ZYLogo_150w.png");
  }

  /**
   * Erases all of the app's data on this device (the portal's clearAppData setting), as the
   * system's "clear data" does; the system then stops the app.
   */
  public static void clearLocalSettings(Context context){
    android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am != null) {
      am.clearApplicationUserData();
    }
  }

  /** Opens the mail app with a message to the support address about this app. */
  public static void sendSupportEmail(Activity activity, String address){
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
    intent.putExtra(Intent.EXTRA_SUBJECT, getAppName() + " " + getInstance().getVersionName(activity));
    try{
      activity.startActivity(intent);
    }catch(ActivityNotFoundException e){
      Logger2.error("No mail app for %s", address);
    }
  }
}
