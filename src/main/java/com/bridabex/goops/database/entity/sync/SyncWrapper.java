/*
 * Holds the store key and one array per synced table as a plain bean that Gson maps to and from
 * JSON, with a getter and a setter for each field. Each array field is tied to a fixed JSON key by
 * its annotation, and a key missing from the JSON leaves that field null. responseCode stays out
 * of the JSON and lives only in memory for whoever handles the reply. The wrapper copies nothing:
 * the lists it holds are the ones its setters were given.
 */
package com.bridabex.goops.database.entity.sync;

import com.bridabex.goops.database.entity.Timer;
import com.bridabex.goops.database.entity.TimerFile;
import com.bridabex.goops.database.entity.TimerTemplate;
import com.bridabex.goops.nome.models.NomeUser;
import com.bridabex.goops.nome.models.UsersRoles;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import settings2.PrinterSettingsSyncModel;
import settings2.PrinterSyncModel;

/**
 * The store's data as one sync exchanges it with the server: GetSyncData reads it from the sync
 * response for SaveSyncData to store, and PostSyncData fills it with the unsynced local rows. The
 * array names are the JSON keys of both directions. responseCode is the HTTP status it came with.
 */
public class SyncWrapper {

    /**
     * A single value rather than an array. It stays null when the JSON has no storeKey entry,
     * because the field has no initializer.
     */
    @SerializedName("storeKey")
    private String storeKey;

    /**
     * Gson skips transient fields, so this is neither written into a posted body nor filled from a
     * response. It holds only what setResponseCode stores, and it reads 0 until then.
     */
    private transient int responseCode;

    /**
     * Every array field starts null and stays null when its key is absent from the JSON, so a
     * caller must null-check each getter's result before iterating. The annotation fixes the JSON
     * key, so renaming the Java field leaves the wire format unchanged.
     */
    @SerializedName("storeArray")
    private ArrayList<Store> storeArray;
    @SerializedName("userRolesArray")
    private ArrayList<UsersRoles> userRolesArray;
    @SerializedName("inventoryFileArray")
    private ArrayList<InventoryFile> inventoryFileArray;
    @SerializedName("settingArray")
    private ArrayList<SettingsEntity> settingArray;
    @SerializedName("statusArray")
    private ArrayList<Status> statusArray;
    /**
     * These are employees as User records, each identified by its key. They are kept apart from
     * newUserArray, which carries NomeUser objects under a key of its own.
     */
    @SerializedName("userArray")
    private ArrayList<User> userArray;
    @SerializedName("stepArray")
    private ArrayList<Step> stepArray;
    @SerializedName("preppingScheduleArray")
    private ArrayList<PreppingThawingSchedule> preppingScheduleArray;
    @SerializedName("preppingItemArray")
    private ArrayList<PreppingThawingItem> preppingItemArray;
    @SerializedName("unscheduledPreppingArray")
    private ArrayList<UnscheduledPrepping> unscheduledPreppingArray;
    /**
     * Revisions of the prepping settings travel in their own array, separate from the prepping
     * schedules and items above.
     */
    @SerializedName("preppingSettingsRevisionArray")
    private ArrayList<PreppingSettingsRevision> preppingSettingsRevisionArray;
    @SerializedName("customLabelTemplateArray")
    private ArrayList<CustomLabelTemplate> customLabelTemplateArray;
    @SerializedName("customLabelListArray")
    private ArrayList<CustomLabelList> customLabelListArray;
    @SerializedName("customLabelPrintArray")
    private ArrayList<CustomLabelPrintReport> customLabelPrintArray;
    @SerializedName("productsArray")
    private ArrayList<ProductEntity> productsArray;
    @SerializedName("printingDatesArray")
    private ArrayList<PrintingDates> printingDatesArray;
    @SerializedName("storeHoursArray")
    private ArrayList<StoreHours> storeHoursArray;
    /**
     * Printers and printer settings use the sync models from the settings2 package, not entity
     * classes of this package.
     */
    @SerializedName("syncedPrintersArray")
    private ArrayList<PrinterSyncModel> syncedPrintersArray;
    @SerializedName("syncedPrinterSettingsArray")
    private ArrayList<PrinterSettingsSyncModel> syncedPrinterSettingsArray;
    @SerializedName("preppingCalculationInfoArray")
    private ArrayList<PreppingCalculationInfo> preppingCalculationInfoArray;
    @SerializedName("preppingProductsConfigurationArray")
    private ArrayList<PreppingProductsConfiguration> preppingProductsConfigurationArray;
    @SerializedName("timerArray")
    private ArrayList<Timer> timerArray;
    /**
     * The Date fields of TimerTemplate are transient, so a template reaches the JSON only through
     * createdDateString and updatedDateString. If a template is posted before
     * adjustDateStringsForSyncPost has run, it sends whatever strings it already holds. A template
     * received here gets its dates back by parsing those strings.
     */
    @SerializedName("timerTemplateArray")
    private ArrayList<TimerTemplate> timerTemplateArray;
    @SerializedName("timerFileArray")
    private ArrayList<TimerFile> timerFileArray;
    /**
     * NomeUser objects go under their own JSON key, separate from the User records of userArray.
     */
    @SerializedName("newUserArray")
    private ArrayList<NomeUser> newUserArray;

    public String getStoreKey() { return storeKey; }
    public void setStoreKey(String storeKey) { this.storeKey = storeKey; }

    /**
     * The caller sets this after the HTTP call returns. Because the field is transient, the value
     * is lost if the wrapper is serialized and read back.
     */
    public int getResponseCode() { return responseCode; }
    public void setResponseCode(int responseCode) { this.responseCode = responseCode; }

    /**
     * Getters hand out the stored list itself, not a copy, so adding to it changes what this
     * wrapper will serialize. Setters likewise keep the caller's list rather than copying it.
     */
    public ArrayList<Store> getStoreArray() { return storeArray; }
    public void setStoreArray(ArrayList<Store> storeArray) { this.storeArray = storeArray; }

    public ArrayList<UsersRoles> getUserRolesArray() { return userRolesArray; }
    public void setUserRolesArray(ArrayList<UsersRoles> userRolesArray) { this.userRolesArray = userRolesArray; }

    public ArrayList<InventoryFile> getInventoryFileArray() { return inventoryFileArray; }
    public void setInventoryFileArray(ArrayList<InventoryFile> inventoryFileArray) { this.inventoryFileArray = inventoryFileArray; }

    public ArrayList<SettingsEntity> getSettingArray() { return settingArray; }
    public void setSettingArray(ArrayList<SettingsEntity> settingArray) { this.settingArray = settingArray; }

    public ArrayList<Status> getStatusArray() { return statusArray; }
    public void setStatusArray(ArrayList<Status> statusArray) { this.statusArray = statusArray; }

    public ArrayList<User> getUserArray() { return userArray; }
    public void setUserArray(ArrayList<User> userArray) { this.userArray = userArray; }

    public ArrayList<Step> getStepArray() { return stepArray; }
    public void setStepArray(ArrayList<Step> stepArray) { this.stepArray = stepArray; }

    public ArrayList<PreppingThawingSchedule> getPreppingScheduleArray() { return preppingScheduleArray; }
    public void setPreppingScheduleArray(ArrayList<PreppingThawingSchedule> preppingScheduleArray) { this.preppingScheduleArray = preppingScheduleArray; }

    public ArrayList<PreppingThawingItem> getPreppingItemArray() { return preppingItemArray; }
    public void setPreppingItemArray(ArrayList<PreppingThawingItem> preppingItemArray) { this.preppingItemArray = preppingItemArray; }

    public ArrayList<UnscheduledPrepping> getUnscheduledPreppingArray() { return unscheduledPreppingArray; }
    public void setUnscheduledPreppingArray(ArrayList<UnscheduledPrepping> unscheduledPreppingArray) { this.unscheduledPreppingArray = unscheduledPreppingArray; }

    public ArrayList<PreppingSettingsRevision> getPreppingSettingsRevisionArray() { return preppingSettingsRevisionArray; }
    public void setPreppingSettingsRevisionArray(ArrayList<PreppingSettingsRevision> preppingSettingsRevisionArray) { this.preppingSettingsRevisionArray = preppingSettingsRevisionArray; }

    public ArrayList<CustomLabelTemplate> getCustomLabelTemplateArray() { return customLabelTemplateArray; }
    public void setCustomLabelTemplateArray(ArrayList<CustomLabelTemplate> customLabelTemplateArray) { this.customLabelTemplateArray = customLabelTemplateArray; }

    public ArrayList<CustomLabelList> getCustomLabelListArray() { return customLabelListArray; }
    public void setCustomLabelListArray(ArrayList<CustomLabelList> customLabelListArray) { this.customLabelListArray = customLabelListArray; }

    public ArrayList<CustomLabelPrintReport> getCustomLabelPrintArray() { return customLabelPrintArray; }
    public void setCustomLabelPrintArray(ArrayList<CustomLabelPrintReport> customLabelPrintArray) { this.customLabelPrintArray = customLabelPrintArray; }

    public ArrayList<ProductEntity> getProductsArray() { return productsArray; }
    public void setProductsArray(ArrayList<ProductEntity> productsArray) { this.productsArray = productsArray; }

    public ArrayList<PrintingDates> getPrintingDatesArray() { return printingDatesArray; }
    public void setPrintingDatesArray(ArrayList<PrintingDates> printingDatesArray) { this.printingDatesArray = printingDatesArray; }

    public ArrayList<StoreHours> getStoreHoursArray() { return storeHoursArray; }
    public void setStoreHoursArray(ArrayList<StoreHours> storeHoursArray) { this.storeHoursArray = storeHoursArray; }

    public ArrayList<PrinterSyncModel> getSyncedPrintersArray() { return syncedPrintersArray; }
    public void setSyncedPrintersArray(ArrayList<PrinterSyncModel> syncedPrintersArray) { this.syncedPrintersArray = syncedPrintersArray; }

    public ArrayList<PrinterSettingsSyncModel> getSyncedPrinterSettingsArray() { return syncedPrinterSettingsArray; }
    public void setSyncedPrinterSettingsArray(ArrayList<PrinterSettingsSyncModel> syncedPrinterSettingsArray) { this.syncedPrinterSettingsArray = syncedPrinterSettingsArray; }

    public ArrayList<PreppingCalculationInfo> getPreppingCalculationInfoArray() { return preppingCalculationInfoArray; }
    public void setPreppingCalculationInfoArray(ArrayList<PreppingCalculationInfo> preppingCalculationInfoArray) { this.preppingCalculationInfoArray = preppingCalculationInfoArray; }

    public ArrayList<PreppingProductsConfiguration> getPreppingProductsConfigurationArray() { return preppingProductsConfigurationArray; }
    public void setPreppingProductsConfigurationArray(ArrayList<PreppingProductsConfiguration> preppingProductsConfigurationArray) { this.preppingProductsConfigurationArray = preppingProductsConfigurationArray; }

    public ArrayList<Timer> getTimerArray() { return timerArray; }
    public void setTimerArray(ArrayList<Timer> timerArray) { this.timerArray = timerArray; }

    public ArrayList<TimerTemplate> getTimerTemplateArray() { return timerTemplateArray; }
    public void setTimerTemplateArray(ArrayList<TimerTemplate> timerTemplateArray) { this.timerTemplateArray = timerTemplateArray; }

    public ArrayList<TimerFile> getTimerFileArray() { return timerFileArray; }
    public void setTimerFileArray(ArrayList<TimerFile> timerFileArray) { this.timerFileArray = timerFileArray; }

    public ArrayList<NomeUser> getNewUserArray() { return newUserArray; }
    /**
     * Passing null clears the array, so on serialization it behaves as if the key had never been
     * set.
     */
    public void setNewUserArray(ArrayList<NomeUser> newUserArray) { this.newUserArray = newUserArray; }
}
