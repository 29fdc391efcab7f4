/*
 * Upgrades a Realm database's stored schema one version at a time when the database is opened,
 * adding, renaming and removing fields and classes through the string-keyed DynamicRealm schema
 * API. migrate holds a chain of blocks, each guarded by oldVersion being equal to one version, and
 * each block but the last raises oldVersion by one. A database at version 20 therefore runs the
 * block for 20, then the block for 21, and so on through the block for 54, all in a single call.
 * Later blocks look classes up by name again and rely on the fields that earlier blocks left
 * behind, so the blocks must keep their order and their increments. Many blocks also set static
 * migration flags on the application class, two transforms rewrite row data, and equals and
 * hashCode make every instance compare equal.
 */
package app.database;

import com.bridabex.goops.subventory.SubWayApplication;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Realm schema migration. Each step upgrades the schema by one version, so an old
 * database passes through every later step in order.
 */
public class SchemaMigration implements RealmMigration {

    /**
     * Realm calls this when the file's stored schema version is below the configured one, with
     * oldVersion holding the stored version. Every block tests oldVersion for exact equality, so a
     * database at version 1 passes through all of them, while one at version 54 runs only the last
     * block. A value below 1 matches no block and leaves the schema as it is. Classes are looked
     * up by name inside each block, so every lookup sees the changes made by the blocks before it.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // One RealmSchema handle serves the whole call. It is the live schema, so classes that one
        // block creates or removes are visible to the next block through schema.get.
        RealmSchema schema = realm.getSchema();

        // Version 1 to 2 only drops backupDate from Inventory. removeField discards the column
        // together with the data it held for every existing Inventory row.
        if (oldVersion == 1) {
            RealmObjectSchema realmSchema = schema.get("Inventory");

            // The null check skips the removal when no Inventory class exists, and the rest of the
            // chain still runs.
            if (realmSchema != null) {
                realmSchema.removeField("backupDate");
            }

            // Raising oldVersion here is what lets the next if statement match in the same call.
            // Without it, a version 1 database would stop after this block.
            oldVersion++;
        }

        // Version 2 to 3 touches several classes and wires Order and Invoice to each other in both
        // directions.
        if (oldVersion == 2) {
            RealmObjectSchema orderRealmObjectSchema = schema.get("Order");
            if (orderRealmObjectSchema != null) {
                // FieldAttribute.REQUIRED on a boxed Boolean makes the column non-null, so Realm
                // fills it with false on every existing Order.
                orderRealmObjectSchema.addField("updateOrderQuantities", Boolean.class, FieldAttribute.REQUIRED);
            }
            if (orderRealmObjectSchema != null) {
                // Order gets a link to Invoice here, and Invoice gets a link back to Order further
                // down, so either object can reach the other.
                orderRealmObjectSchema.addRealmObjectField("invoice", schema.get("Invoice"));
            }

            RealmObjectSchema inventoryRealmObjectSchema = schema.get("Inventory");
            if (inventoryRealmObjectSchema != null) {
                // A boxed String is nullable, so existing Inventory rows get null for origin.
                inventoryRealmObjectSchema.addField("origin", String.class);
            }

            RealmObjectSchema orderDCSettingsRealmObjectSchema = schema.get("OrderDCSettings");
            // customerId and customerName are dropped from OrderDCSettings together with their
            // data. Fields with the same names appear on StoreDCEntity in the version 12 block,
            // but no values are carried across.
            orderDCSettingsRealmObjectSchema.removeField("customerId");
            orderDCSettingsRealmObjectSchema.removeField("customerName");

            RealmObjectSchema invoiceRealmObjectSchema = schema.get("Invoice");
            // type is a primitive int and therefore non-null, so each existing Invoice gets 0.
            // orderKey is a nullable String and starts at null.
            invoiceRealmObjectSchema.addField("type", int.class);
            invoiceRealmObjectSchema.addField("orderKey", String.class);
            invoiceRealmObjectSchema.addRealmObjectField("order", schema.get("Order"));

            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            // hasModifiedLocations is removed and then re-added as a required Boolean. The old
            // values are discarded, and every existing Product starts at false.
            productRealmObjectSchema.removeField("orderItem");
            productRealmObjectSchema.removeField("hasModifiedLocations");
            productRealmObjectSchema.addField("hasModifiedLocations", Boolean.class, FieldAttribute.REQUIRED);
            // minDeliveryShelfLife is a nullable Double, so existing products get null rather than
            // 0.
            productRealmObjectSchema.addField("minDeliveryShelfLife", Double.class);

            RealmObjectSchema accountRealmObjectSchema = schema.get("Account");
            // The REQUIRED Boolean starts at false for each existing Account. The Integer field
            // beside it is nullable and starts at null.
            accountRealmObjectSchema.addField("showHiddenProductLocations", Boolean.class, FieldAttribute.REQUIRED);
            accountRealmObjectSchema.addField("expiredProductWarningDays", Integer.class);

            RealmObjectSchema locationItemRealmObjectSchema = schema.get("LocationItem");
            // isHidden is non-null, so each existing LocationItem starts as false.
            locationItemRealmObjectSchema.addField("isHidden", Boolean.class, FieldAttribute.REQUIRED);

            oldVersion++;
        }

        // Version 3 to 4 adds a primitive boolean, which is non-null, so each Account starts with
        // setDefaultScannedQuantity set to false.
        if (oldVersion == 3) {
            RealmObjectSchema accountRealmObjectSchema = schema.get("Account");
            accountRealmObjectSchema.addField("setDefaultScannedQuantity", boolean.class);

            oldVersion++;
        }

        // Version 4 to 5 adds upload tracking fields to Inventory and drops its user field along
        // with that field's data. The new Boolean, String and Date columns are all nullable and
        // start at null.
        if (oldVersion == 4) {
            RealmObjectSchema inventoryRealmObjectSchema = schema.get("Inventory");
            inventoryRealmObjectSchema.addField("hasServerConflict", Boolean.class);
            inventoryRealmObjectSchema.addField("uploadDateString", String.class);
            inventoryRealmObjectSchema.addField("uploadDate", Date.class);
            inventoryRealmObjectSchema.removeField("user");

            oldVersion++;
        }

        // Version 5 to 6 spreads new fields over six classes. Boxed types start at null on
        // existing rows, and primitive types start at their zero value.
        if (oldVersion == 5) {
            RealmObjectSchema accountRealmObjectSchema = schema.get("Account");
            accountRealmObjectSchema.addField("inventoryReminderRepeat", String.class);
            accountRealmObjectSchema.addField("inventoryReminderInterval", Integer.class);

            RealmObjectSchema inventoryRealmObjectSchema = schema.get("Inventory");
            // typeRawValue is a primitive int, so every existing Inventory gets 0.
            inventoryRealmObjectSchema.addField("typeRawValue", int.class);
            inventoryRealmObjectSchema.addField("transferToStoreNumber", String.class);
            inventoryRealmObjectSchema.addField("recipientName", String.class);

            RealmObjectSchema orderHistoryItemRealmObjectSchema = schema.get("OrderHistoryItem");
            orderHistoryItemRealmObjectSchema.addField("inventoryType", Integer.class);

            RealmObjectSchema orderItemEntityRealmObjectSchema = schema.get("OrderItemEntity");
            orderItemEntityRealmObjectSchema.addField("wasteTransferQuantitySinceLastInventory", Double.class);

            RealmObjectSchema distCenterItemRealmObjectSchema = schema.get("DistCenterItem");
            distCenterItemRealmObjectSchema.addField("listPrice", Double.class);
            distCenterItemRealmObjectSchema.addField("discount", Double.class);

            // origUnitPrice, origExtendedTotal and hidden are non-null, so existing details start
            // at 0.0, 0.0 and false. The three discount fields are nullable and start at null.
            RealmObjectSchema invoiceDetailRealmObjectSchema = schema.get("InvoiceDetail");
            invoiceDetailRealmObjectSchema.addField("origUnitPrice", double.class); //Doubles are primitive
            invoiceDetailRealmObjectSchema.addField("origExtendedTotal", double.class); //Doubles are primitive
            invoiceDetailRealmObjectSchema.addField("hidden", boolean.class);
            invoiceDetailRealmObjectSchema.addField("discount", Double.class);
            invoiceDetailRealmObjectSchema.addField("discountTotal", Double.class);
            invoiceDetailRealmObjectSchema.addField("discountAdjustment", Double.class);

            oldVersion++;
        }

        // Version 6 to 7 creates the POSInfo and POSDistributor classes and links them to Store.
        if (oldVersion == 6) {
            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");

            // POSInfo is created with its link to Store before Store gains its posInfo link,
            // because addRealmObjectField takes the target class schema as an argument. Together
            // the two links let a Store and its POSInfo reach each other.
            RealmObjectSchema posInfoRealmObjectSchema = schema.create("POSInfo")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("store", storeRealmObjectSchema);
            storeRealmObjectSchema.addRealmObjectField("posInfo", posInfoRealmObjectSchema);

            RealmObjectSchema posDistributorRealmObjectSchema = schema.create("POSDistributor");
            // As a primary key, id is indexed and non-null. The new class has no rows, so no
            // existing object needs a default.
            posDistributorRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            posDistributorRealmObjectSchema.addField("distId", int.class, FieldAttribute.REQUIRED);
            posDistributorRealmObjectSchema.addField("name", String.class);
            posDistributorRealmObjectSchema.addField("typeId", int.class);
            // Each POSDistributor points at one POSInfo, whose schema was created in the statement
            // above.
            posDistributorRealmObjectSchema.addRealmObjectField("posInfo", posInfoRealmObjectSchema);

            RealmObjectSchema inventoryRealmObjectSchema = schema.get("Inventory");
            inventoryRealmObjectSchema.addField("transferToDistId", Integer.class);

            RealmObjectSchema orderDCSettingsRealmObjectSchema = schema.get("OrderDCSettings");
            // orderDeliveryDays is added as a nullable String here and again on OrderSettings just
            // below.
            orderDCSettingsRealmObjectSchema.addField("orderDeliveryDays", String.class);

            RealmObjectSchema orderSettingsRealmObjectSchema = schema.get("OrderSettings");
            orderSettingsRealmObjectSchema.addField("orderDeliveryDays", String.class);

            // Raises the application's migration flag through a static setter. Every call to it in
            // this method passes true.
            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }


        // Version 7 to 8 adds the Withdrawal, WithdrawalItem and WithdrawalNotice classes, linked
        // to Store, Product, ProductMeasure and to each other.
        if (oldVersion == 7) {
            RealmObjectSchema distCenterItemRealmObjectSchema = schema.get("DistCenterItem");
            distCenterItemRealmObjectSchema.addField("excludeAreas", String.class);

            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");

            RealmObjectSchema productMeasureRealmObjectSchema = schema.get("ProductMeasure");

            RealmObjectSchema productRealmObjectSchema = schema.get("Product");

            // WithdrawalNotice is created empty first so that Withdrawal can link to it straight
            // away. Its own fields and its link back to Withdrawal are added further down, after
            // Withdrawal exists.
            RealmObjectSchema withdrawalNoticeRealmObjectSchema = schema.create("WithdrawalNotice");

            RealmObjectSchema withdrawalRealmObjectSchema = schema.create("Withdrawal");
            withdrawalRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            withdrawalRealmObjectSchema.addField("creationDate", Date.class);
            withdrawalRealmObjectSchema.addField("key", String.class);
            withdrawalRealmObjectSchema.addField("modificationDate", Date.class);
            withdrawalRealmObjectSchema.addField("noticeKey", String.class);
            withdrawalRealmObjectSchema.addField("signatureImage", String.class);
            withdrawalRealmObjectSchema.addField("submissionDate", Date.class);
            withdrawalRealmObjectSchema.addField("submittedBy", String.class);
            withdrawalRealmObjectSchema.addRealmObjectField("notice", withdrawalNoticeRealmObjectSchema);
            withdrawalRealmObjectSchema.addRealmObjectField("store", storeRealmObjectSchema);

            // Each WithdrawalItem links to one ProductMeasure and one Withdrawal. Both target
            // schemas are already in hand at this point.
            RealmObjectSchema withdrawalItemRealmObjectSchema = schema.create("WithdrawalItem");
            withdrawalItemRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            withdrawalItemRealmObjectSchema.addField("barcodeImage", String.class);
            withdrawalItemRealmObjectSchema.addField("creationDate", Date.class);
            withdrawalItemRealmObjectSchema.addField("date", String.class);
            withdrawalItemRealmObjectSchema.addField("gtin", String.class);
            withdrawalItemRealmObjectSchema.addField("key", String.class);
            withdrawalItemRealmObjectSchema.addField("lotCode", String.class);
            withdrawalItemRealmObjectSchema.addField("measureType", String.class);
            withdrawalItemRealmObjectSchema.addField("productKey", String.class);
            withdrawalItemRealmObjectSchema.addField("quantity", Double.class);
            withdrawalItemRealmObjectSchema.addField("spcImage", String.class);
            withdrawalItemRealmObjectSchema.addField("spcNumber", String.class);
            withdrawalItemRealmObjectSchema.addField("status", String.class);
            withdrawalItemRealmObjectSchema.addField("measureName", String.class);
            withdrawalItemRealmObjectSchema.addRealmObjectField("productMeasure", productMeasureRealmObjectSchema);
            withdrawalItemRealmObjectSchema.addRealmObjectField("withdrawal", withdrawalRealmObjectSchema);

            // The fields of the class created empty above are filled in here. Doing this after
            // Withdrawal is created is what allows the withdrawal link to close the loop between
            // the two classes.
            withdrawalNoticeRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            withdrawalNoticeRealmObjectSchema.addField("creationDate", Date.class);
            withdrawalNoticeRealmObjectSchema.addField("dateList", String.class);
            withdrawalNoticeRealmObjectSchema.addField("dateTypeCode", String.class);
            withdrawalNoticeRealmObjectSchema.addField("dateTypeName", String.class);
            withdrawalNoticeRealmObjectSchema.addField("deadlineDate", Date.class);
            withdrawalNoticeRealmObjectSchema.addField("gtinList", String.class);
            withdrawalNoticeRealmObjectSchema.addField("instructionsLink", String.class);
            // active is a nullable Boolean, unlike the primitive flags used elsewhere, so a notice
            // can hold null for it.
            withdrawalNoticeRealmObjectSchema.addField("active", Boolean.class);
            withdrawalNoticeRealmObjectSchema.addField("key", String.class);
            withdrawalNoticeRealmObjectSchema.addField("lotCodeList", String.class);
            withdrawalNoticeRealmObjectSchema.addField("modificationDate", Date.class);
            withdrawalNoticeRealmObjectSchema.addField("name", String.class);
            withdrawalNoticeRealmObjectSchema.addField("spcNumber", String.class);
            withdrawalNoticeRealmObjectSchema.addField("withdrawalItemRules", String.class);
            withdrawalNoticeRealmObjectSchema.addField("withdrawnItemMessage", String.class);
            withdrawalNoticeRealmObjectSchema.addField("productKey", String.class);
            withdrawalNoticeRealmObjectSchema.addRealmObjectField("store", storeRealmObjectSchema);
            withdrawalNoticeRealmObjectSchema.addRealmObjectField("withdrawal", withdrawalRealmObjectSchema);
            withdrawalNoticeRealmObjectSchema.addRealmObjectField("product", productRealmObjectSchema);

            oldVersion++;
        }

        // Version 8 to 9 adds export and notification settings to Account, user exclusion areas to
        // Product, and the FutureDeliveryOrder class.
        if (oldVersion == 8) {
            RealmObjectSchema accountRealmObjectSchema = schema.get("Account");
            // notifyNullQuantityOnExport is a primitive boolean and starts as false. The six
            // export fields after it are nullable.
            accountRealmObjectSchema.addField("notifyNullQuantityOnExport", boolean.class);
            accountRealmObjectSchema.addField("quickBooksExportRepeat", String.class);
            accountRealmObjectSchema.addField("quickBooksExportRepeatDayOfWeek", Integer.class);
            accountRealmObjectSchema.addField("quickBooksExportRepeatDayOfMonth", Integer.class);
            accountRealmObjectSchema.addField("quickBooksExportStoreList", String.class);
            accountRealmObjectSchema.addField("quickBooksExportInventoryTypes", String.class);
            accountRealmObjectSchema.addField("quickBooksExportEmailList", String.class);

            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            productRealmObjectSchema.addField("userExcludeAreas", String.class);

            RealmObjectSchema orderRealmObjectSchema = schema.get("Order");

            // FutureDeliveryOrder holds two separate links to the same Order class, one named
            // futureDeliveryOrderFor and one named order.
            RealmObjectSchema futureDeliveryOrderRealmObjectSchema = schema.create("FutureDeliveryOrder");
            futureDeliveryOrderRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            futureDeliveryOrderRealmObjectSchema.addRealmObjectField("futureDeliveryOrderFor", orderRealmObjectSchema);
            futureDeliveryOrderRealmObjectSchema.addRealmObjectField("order", orderRealmObjectSchema);

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        // Version 9 to 10 changes no schema and only raises the migration flag. The block is still
        // needed so that oldVersion advances to 10.
        if (oldVersion == 9) {

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        // Version 10 to 11 adds a nullable Double step quantity to Account, and contact and
        // address fields to Store.
        if (oldVersion == 10) {

            RealmObjectSchema account = schema.get("Account");
            account.addField("scanStepQuantity", Double.class);

            RealmObjectSchema storeToUpdate = schema.get("Store");
            storeToUpdate.addField("firstName", String.class);
            storeToUpdate.addField("lastName", String.class);
            storeToUpdate.addField("email", String.class);
            storeToUpdate.addField("phone", String.class);
            storeToUpdate.addField("address1", String.class);
            storeToUpdate.addField("city", String.class);
            storeToUpdate.addField("state", String.class);
            storeToUpdate.addField("postalCode", String.class);
            // qualityNetLicensed is a primitive boolean, so each existing Store starts with false.
            // The address fields above it are nullable.
            storeToUpdate.addField("qualityNetLicensed", boolean.class);

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        // Version 11 to 12 renames scanStepQuantity, which the block before added, to
        // otherMeasureStepQuantity. Unlike a remove followed by an add, renameField keeps each
        // Account's stored value.
        if (oldVersion == 11) {

            RealmObjectSchema account = schema.get("Account");
            account.renameField("scanStepQuantity", "otherMeasureStepQuantity");
            oldVersion++;
        }


        // Version 12 to 13 moves distribution center contact fields onto DistCenter, adds cutoff
        // classes and scheduled events, and drops StoreDistCenterCutoffEntity.
        if (oldVersion == 12) {

            RealmObjectSchema storeDCEntity = schema.get("StoreDCEntity");
            storeDCEntity.addField("customerId", String.class);
            storeDCEntity.addField("customerName", String.class);

            // Two pairs of customer fields are added, a plain pair and a server pair, and all four
            // are nullable.
            storeDCEntity.addField("serverCustomerId", String.class);
            storeDCEntity.addField("serverCustomerName", String.class);

            RealmObjectSchema storeDistCenterSettingsEntity = schema.get("StoreDistCenterSettingsEntity");

            // emails and phoneNumbers leave StoreDistCenterSettingsEntity here and are added to
            // DistCenter below. Their values are discarded rather than copied, so DistCenter
            // starts with null in both.
            storeDistCenterSettingsEntity.removeField("emails");
            storeDistCenterSettingsEntity.removeField("phoneNumbers");

            RealmObjectSchema account = schema.get("Account");

            // Set up the new AccountDistCenter table
            RealmObjectSchema accountDistCenter = schema.create("AccountDistCenter");
            // Each AccountDistCenter links to one Account, whose schema was fetched before this
            // class was created.
            accountDistCenter.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            accountDistCenter.addField("key", String.class);
            accountDistCenter.addRealmObjectField("account", account);

            // Set up the new AccountDistCenterCutoff table
            RealmObjectSchema accountDistCenterCutoff = schema.create("AccountDistCenterCutoff");
            accountDistCenterCutoff.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            accountDistCenterCutoff.addField("dayOfWeek", String.class);
            accountDistCenterCutoff.addField("hhMM", String.class);
            // Cutoffs link to their AccountDistCenter, whose schema was created just above, so the
            // two classes must be created in this order.
            accountDistCenterCutoff.addRealmObjectField("distCenter", accountDistCenter);

            // StoreDistCenter is only looked up here to serve as the target of the link that
            // DistCenter gains below.
            RealmObjectSchema storeDistCenter = schema.get("StoreDistCenter");

            RealmObjectSchema distCenter = schema.get("DistCenter");
            distCenter.addField("emails", String.class);
            distCenter.addField("phoneNumbers", String.class);
            distCenter.addField("timeZone", String.class);
            distCenter.addRealmObjectField("storeDistCenter", storeDistCenter);

            // DistCenterCutoff has the same fields as AccountDistCenterCutoff but links to
            // DistCenter instead.
            RealmObjectSchema distCenterCutoff = schema.create("DistCenterCutoff");
            distCenterCutoff.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            distCenterCutoff.addField("dayOfWeek", String.class);
            distCenterCutoff.addField("hhMM", String.class);
            distCenterCutoff.addRealmObjectField("distCenter", distCenter);

            RealmObjectSchema store = schema.get("Store");
            // distCentersJSON is dropped together with its data. eventAlertMinutes is a primitive
            // int, so each Store starts at 0, while scheduleCutoffEvents is nullable.
            store.removeField("distCentersJSON");
            store.addField("scheduleCutoffEvents", Boolean.class);
            store.addField("eventAlertMinutes", int.class);

            // ScheduledEvent stores an event's day of week, hour, minute and duration in seconds,
            // linked to one Store. Its int and boolean columns are non-null.
            RealmObjectSchema scheduledEvent = schema.create("ScheduledEvent");
            scheduledEvent.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            scheduledEvent.addField("alarmMinutes", int.class);
            scheduledEvent.addField("calendarEventIdentifier", String.class);
            scheduledEvent.addField("dateCreated", Date.class);
            scheduledEvent.addField("dateModified", Date.class);
            scheduledEvent.addField("dayOfWeek", int.class);
            scheduledEvent.addField("durationSeconds", int.class);
            scheduledEvent.addField("hour", int.class);
            scheduledEvent.addField("isEndTime", boolean.class);
            scheduledEvent.addField("key", String.class);
            scheduledEvent.addField("location", String.class);
            scheduledEvent.addField("minute", int.class);
            scheduledEvent.addField("notes", String.class);
            scheduledEvent.addField("timeZone", String.class);
            scheduledEvent.addField("title", String.class);
            scheduledEvent.addField("type", String.class);
            scheduledEvent.addField("typeIdentifier", String.class);
            scheduledEvent.addField("url", String.class);
            scheduledEvent.addRealmObjectField("store", store);


            // StoreDistCenterCutoffEntity is removed outright, together with all of its rows.
            schema.remove("StoreDistCenterCutoffEntity");

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        // Version 13 to 14 adds two nullable thresholds to OrderSettings. The version 16 block
        // drops itemNotOrderedThreshold again.
        if (oldVersion == 13) {

            RealmObjectSchema settings = schema.get("OrderSettings");
            settings.addField("itemNotOrderedThreshold", Double.class);

            settings.addField("itemAbnormalQuantityThreshold", Double.class);

            oldVersion++;
        }

        // Version 14 to 15 gives Product a link to another Product. Passing the class's own schema
        // as the target makes it a self-reference, and like every object link it is nullable.
        if (oldVersion == 14) {

            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            productRealmObjectSchema.addRealmObjectField("comboProduct", productRealmObjectSchema);

            oldVersion++;
        }

        // Version 15 to 16 only raises the migration flag.
        if (oldVersion == 15) {

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        // Version 16 to 17 adds StoreSettings fields and removes
        // OrderSettings.itemNotOrderedThreshold along with its data. The
        // itemAbnormalQuantityThreshold field added to OrderSettings at version 13 stays, and a
        // field with the same name now also exists on StoreSettings.
        if (oldVersion == 16) {

            RealmObjectSchema storeSettingsRealmObjectSchema = schema.get("StoreSettings");
            storeSettingsRealmObjectSchema.addField("pastWeeks", Double.class);
            storeSettingsRealmObjectSchema.addField("itemAbnormalQuantityThreshold", Double.class);
            storeSettingsRealmObjectSchema.addField("acceptAllInvoiceQuantities", Boolean.class);

            RealmObjectSchema orderSettingsRealmObjectSchema = schema.get("OrderSettings");
            orderSettingsRealmObjectSchema.removeField("itemNotOrderedThreshold");

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        // Version 17 to 18 adds per-day order rows, an order budget and three scanned-barcode
        // classes.
        if (oldVersion == 17) {

            RealmObjectSchema orderSettings = schema.get("OrderSettings");
            RealmObjectSchema orderDCSettings = schema.get("OrderDCSettings");

            // Each OrderDayOfWeek row links to one OrderDCSettings. orderDay, deliveryDay and
            // budget are all nullable.
            RealmObjectSchema orderDayOfWeek = schema.create("OrderDayOfWeek");
            orderDayOfWeek.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            orderDayOfWeek.addField("orderDay", Integer.class);
            orderDayOfWeek.addField("deliveryDay", Integer.class);
            orderDayOfWeek.addField("budget", Double.class);

            orderDayOfWeek.addRealmObjectField("orderDCSettings", orderDCSettings);

            orderSettings.addField("orderBudget", Double.class);

            // ScannedBarcode is created before its detail and entry classes because both of them
            // link back to it.
            RealmObjectSchema scannedBarcode = schema.create("ScannedBarcode");
            scannedBarcode.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            scannedBarcode.addField("code", String.class);
            scannedBarcode.addField("date", Date.class);
            scannedBarcode.addField("inventoryType", Integer.class);
            scannedBarcode.addField("locationKey", String.class);
            scannedBarcode.addField("productKey", String.class);
            scannedBarcode.addField("purpose", String.class);
            scannedBarcode.addField("referenceId", String.class);
            scannedBarcode.addField("totalCaseQuantity", Double.class);
            scannedBarcode.addField("type", String.class);
            scannedBarcode.addRealmObjectField("store", schema.get("Store"));

            RealmObjectSchema scannedBarcodeDetail = schema.create("ScannedBarcodeDetail");
            scannedBarcodeDetail.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            scannedBarcodeDetail.addField("code", String.class);
            scannedBarcodeDetail.addField("value", String.class);
            scannedBarcodeDetail.addRealmObjectField("scannedBarcode", scannedBarcode);

            // Unlike totalCaseQuantity on ScannedBarcode, the entry's quantity below is non-null
            // and cannot hold null.
            RealmObjectSchema scannedBarcodeEntry = schema.create("ScannedBarcodeEntry");
            scannedBarcodeEntry.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            scannedBarcodeEntry.addField("measureType", String.class);
            scannedBarcodeEntry.addField("quantity", double.class); //primitive
            scannedBarcodeEntry.addRealmObjectField("scannedBarcode", scannedBarcode);

            oldVersion++;
        }

        // Version 18 to 19 extends ScannedBarcode, which was created one block earlier, and adds
        // productKey to InvoiceDetail. All of the new fields are nullable Strings.
        if (oldVersion == 18) {

            RealmObjectSchema scannedBarcode = schema.get("ScannedBarcode");
            scannedBarcode.addField("warnings", String.class);
            scannedBarcode.addField("dcCode", String.class);
            scannedBarcode.addField("dcProductId", String.class);
            scannedBarcode.addField("productDescription", String.class);

            RealmObjectSchema invoiceDetail = schema.get("InvoiceDetail");
            invoiceDetail.addField("productKey", String.class);

            oldVersion++;
        }

        // Version 19 to 20 only raises the migration flag.
        if (oldVersion == 19) {

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        // Version 20 to 21 adds the same pair of group-tracking fields to Account and
        // StoreSettings, plus four nullable dates to StoreSettings.
        if (oldVersion == 20) {

            RealmObjectSchema accountRealmObjectSchema = schema.get("Account");
            accountRealmObjectSchema.addField("locallyModifiedGroups", String.class);
            accountRealmObjectSchema.addField("serverModifiedGroups", String.class);

            RealmObjectSchema storeSettingsRealmObjectSchema = schema.get("StoreSettings");
            storeSettingsRealmObjectSchema.addField("locallyModifiedGroups", String.class);
            storeSettingsRealmObjectSchema.addField("serverModifiedGroups", String.class);
            storeSettingsRealmObjectSchema.addField("containerBottlesDate", Date.class);
            storeSettingsRealmObjectSchema.addField("inventoryItemsDate", Date.class);
            storeSettingsRealmObjectSchema.addField("suggestiveOrderingDate", Date.class);
            storeSettingsRealmObjectSchema.addField("otherSettingsDate", Date.class);

            oldVersion++;
        }

        // Version 21 to 22 adds assignedDeliveryDate to Order and sets three flags through
        // setMigrationFlags, all of them true.
        if (oldVersion == 21) {

            RealmObjectSchema orderRealmObjectSchema = schema.get("Order");
            orderRealmObjectSchema.addField("assignedDeliveryDate", Date.class);

            SubWayApplication.setMigrationFlags(true, true, true);

            // oldVersion += 1 has the same effect as the oldVersion++ used elsewhere.
            oldVersion += 1;
        }

        // Version 22 to 23 adds lowercaseName to Product and fills it from name for the rows
        // already stored.
        if (oldVersion == 22) {

            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            productRealmObjectSchema.addField("lowercaseName", String.class);

            // transform calls apply once for each Product object after the field exists, so the
            // new column is populated rather than left null.
            productRealmObjectSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // A null name stays null. Any other name is lowered, so "Veggie Patty" becomes
                    // "veggie patty". name is read twice, once for the check and once for the
                    // value.
                    String lowercaseName = obj.getString("name") == null ? null : obj.getString("name").toLowerCase();
                    obj.setString("lowercaseName", lowercaseName);
                }
            });

            oldVersion++;
        }

        // Version 23 to 24 adds two Account fields and, only when it is absent,
        // expiryUpperBoundDate on WithdrawalNotice.
        if (oldVersion == 23) {

            RealmObjectSchema accountRealmObjectSchema = schema.get("Account");

            RealmObjectSchema withdrawalNoticeRealmObjectSchema = schema.get("WithdrawalNotice");
            // addField rejects a field that already exists, so hasField guards the add for a
            // WithdrawalNotice class that already carries expiryUpperBoundDate.
            if (!withdrawalNoticeRealmObjectSchema.hasField("expiryUpperBoundDate")) {
                withdrawalNoticeRealmObjectSchema.addField("expiryUpperBoundDate", Date.class);
            }

            // receiveWithdrawalWithSMS is non-null and starts as false for existing accounts.
            accountRealmObjectSchema.addField("receiveWithdrawalWithSMS", boolean.class);
            accountRealmObjectSchema.addField("withdrawalPhoneNumber", String.class);

            oldVersion += 1;
        }

        // Version 24 to 25 gives Store a nullable warningCount and StoreSettings a non-null
        // useSpeechInventoryEntry that starts as false.
        if (oldVersion == 24) {

            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");
            storeRealmObjectSchema.addField("warningCount", Integer.class);

            RealmObjectSchema storeSettings = schema.get("StoreSettings");
            storeSettings.addField("useSpeechInventoryEntry", boolean.class);

            oldVersion += 1;
        }

        // Version 25 to 26 mostly deletes columns. Each class sits behind a null check, so a class
        // missing from the schema is skipped. Inside a guard, however, every named field must
        // exist, because removeField fails on a field the class lacks.
        if (oldVersion == 25) {

            // Drops the old *_id link columns and replaces some object links with plain id fields

            RealmObjectSchema store = schema.get("Store");
            if (store != null) {
                store.removeField("settings_id");
                store.removeField("masterConfig_id");
                store.removeField("posConfig_id");
                store.removeField("productConfig_id");
                store.removeField("uomConfig_id");
                store.removeField("currentInventory_id");
                store.removeField("orderSettings_id");
                store.removeField("storeSettings_id");
                store.removeField("account_id");
                store.removeField("backupData");
                store.removeField("configVersion");
                store.removeField("configUpdate");
                // restrictionsCode is non-null, so each Store starts at 0.
                store.addField("restrictionsCode", int.class); //primitive
            }

            RealmObjectSchema allowedMeasures = schema.get("AllowedMeasures");
            if (allowedMeasures != null) {
                allowedMeasures.removeField("location_id");
                allowedMeasures.removeField("category_id");
            }

            RealmObjectSchema barcode = schema.get("Barcode");
            if (barcode != null) {
                barcode.removeField("productMeasure_id");
                barcode.removeField("store_id");
                // Besides the id columns, Barcode also loses its productMeasure and store links
                // and its POS key fields.
                barcode.removeField("productMeasure");
                barcode.removeField("parentPOSKeyList");
                barcode.removeField("posKeyList");
                barcode.removeField("primaryPOSKey");
                barcode.removeField("store");
            }

            // BarcodeProductMeasure swaps its productMeasure and barcode links for plain int ids.
            // The new ids start at 0 and code starts at null, because nothing reads the old links
            // back into them.
            RealmObjectSchema barcodeProductMeasure = schema.get("BarcodeProductMeasure");
            if (barcodeProductMeasure != null) {
                barcodeProductMeasure.removeField("productMeasure_id");
                barcodeProductMeasure.removeField("barcode_id");
                barcodeProductMeasure.removeField("productMeasure");
                barcodeProductMeasure.removeField("barcode");
                barcodeProductMeasure.addField("productMeasureId", int.class); //primitive
                barcodeProductMeasure.addField("barcodeId", int.class); //primitive
                barcodeProductMeasure.addField("isCustom", boolean.class); //primitive
                barcodeProductMeasure.addField("code", String.class);
            }

            RealmObjectSchema category = schema.get("Category");
            if (category != null) {
                category.removeField("store_id");
                category.removeField("store");
            }

            RealmObjectSchema container = schema.get("Container");
            if (container != null) {
                container.removeField("store_id");
                container.removeField("store");
            }

            RealmObjectSchema distCenterItem = schema.get("DistCenterItem");
            if (distCenterItem != null) {
                distCenterItem.removeField("replacesItem_id");
                distCenterItem.removeField("replacedByItem_id");
                distCenterItem.removeField("distCenter_id");
                // allProducts, a list of Product, is added only when both DistCenterItem and
                // Product exist. The version 28 block removes it again.
                RealmObjectSchema products = schema.get("Product");
                if (products != null) {
                    distCenterItem.addRealmListField("allProducts", products);
                }
            }

            RealmObjectSchema dynamicMeasureInfo = schema.get("DynamicMeasureInfo");
            if (dynamicMeasureInfo != null) {
                dynamicMeasureInfo.removeField("productMeasure_id");
                dynamicMeasureInfo.removeField("customProductMeasure_id");
                dynamicMeasureInfo.removeField("customProductMeasure");
                // productMeasureId replaces the removed link and id columns as a non-null int
                // starting at 0.
                dynamicMeasureInfo.addField("productMeasureId", int.class); //primitive
            }

            RealmObjectSchema inventory = schema.get("Inventory");
            if (inventory != null) {
                inventory.removeField("store_id");
                inventory.removeField("invoice_id");
            }


            // InventoryItem loses only its id columns here. Its productMeasure link is removed in
            // the version 31 block.
            RealmObjectSchema inventoryItem = schema.get("InventoryItem");
            if (inventoryItem != null) {
                inventoryItem.removeField("productMeasure_id");
                inventoryItem.removeField("locationItem_id");
                inventoryItem.removeField("inventory_id");
            }

            RealmObjectSchema inventoryProductItem = schema.get("InventoryProductItem");
            if (inventoryProductItem != null) {
                inventoryProductItem.removeField("inventory_id");
                inventoryProductItem.removeField("product_id");
            }

            RealmObjectSchema invoice = schema.get("Invoice");
            if (invoice != null) {
                invoice.removeField("store_id");
                invoice.removeField("inventory_id");
            }

            RealmObjectSchema invoiceDetail = schema.get("InvoiceDetail");
            if (invoiceDetail != null) {
                invoiceDetail.removeField("invoice_id");
                invoiceDetail.removeField("inventoryProductItem_id");
            }

            RealmObjectSchema location = schema.get("Location");
            if (location != null) {
                location.removeField("store_id");
                location.removeField("virtualCategory_id");
            }

            RealmObjectSchema locationItem = schema.get("LocationItem");
            if (locationItem != null) {
                locationItem.removeField("location_id");
                locationItem.removeField("product_id");
            }

            RealmObjectSchema order = schema.get("Order");
            if (order != null) {
                order.removeField("store_id");
                order.removeField("settings_id");
                order.removeField("distCenter_id");
                order.removeField("dcSettings_id");
            }

            RealmObjectSchema orderDCSettings = schema.get("OrderDCSettings");
            if (orderDCSettings != null) {
                orderDCSettings.removeField("order_id");
                orderDCSettings.removeField("orderSettings_id");
            }

            RealmObjectSchema orderHistoryItem = schema.get("OrderHistoryItem");
            if (orderHistoryItem != null) {
                orderHistoryItem.removeField("orderItem_id");
                orderHistoryItem.removeField("orderItemForLastInventory_id");
            }

            RealmObjectSchema orderItemEntity = schema.get("OrderItemEntity");
            if (orderItemEntity != null) {
                orderItemEntity.removeField("order_id");
                orderItemEntity.removeField("product_id");
                orderItemEntity.removeField("lastInventoryHistoryItem_id");
            }

            RealmObjectSchema orderItemSplitInfo = schema.get("OrderItemSplitInfo");
            if (orderItemSplitInfo != null) {
                orderItemSplitInfo.removeField("orderItem_id");
            }

            RealmObjectSchema orderSetings = schema.get("OrderSettings");
            if (orderSetings != null) {
                orderSetings.removeField("store_id");
                orderSetings.removeField("order_id");
            }

            RealmObjectSchema plural = schema.get("Plural");
            if (plural != null) {
                plural.removeField("store_id");
                plural.removeField("store");
            }

            // Product gets allDistCenterItems only when the DistCenterItem schema fetched earlier
            // in this block is non-null, so the two classes hold lists pointing at each other. The
            // version 31 block removes this list.
            RealmObjectSchema product = schema.get("Product");
            if (product != null) {
                product.removeField("store_id");
                product.removeField("orderItem_id");
                product.removeField("category_id");
                product.removeField("vendorInfo_id");
                product.removeField("parent_id");
                product.removeField("alternate_id");
                product.removeField("distCenterItem_id");
                product.removeField("altInfo_id");
                if (distCenterItem != null) {
                    product.addRealmListField("allDistCenterItems", distCenterItem);
                }
            }

            RealmObjectSchema productAltInfo = schema.get("ProductAltInfo");
            if (productAltInfo != null) {
                productAltInfo.removeField("product_id");
            }

            RealmObjectSchema productMeasure = schema.get("ProductMeasure");
            if (productMeasure != null) {
                productMeasure.removeField("product_id");
                productMeasure.removeField("unitOfMeasure_id");
                productMeasure.removeField("displayUOM_id");
                productMeasure.removeField("customDynamicMeasureInfo_id");
                productMeasure.removeField("dynamicMeasureInfo_id");
                productMeasure.removeField("componentMeasure_id");
                // productId and componentMeasureId replace the removed id columns as non-null ints
                // starting at 0. The componentMeasure and product links themselves remain until
                // the version 31 block.
                productMeasure.addField("productId", int.class); //primitive
                productMeasure.addField("componentMeasureId", int.class); //primitive
            }

            RealmObjectSchema productVendorInfo = schema.get("ProductVendorInfo");
            if (productVendorInfo != null) {
                productVendorInfo.removeField("vendor_id");
                productVendorInfo.removeField("product_id");
            }

            RealmObjectSchema settings = schema.get("Settings");
            if (settings != null) {
                settings.removeField("currentStore_id");
            }

            RealmObjectSchema storeConfiguration = schema.get("StoreConfiguration");
            if (storeConfiguration != null) {
                storeConfiguration.removeField("store_id");
                storeConfiguration.removeField("configuration_id");
            }

            RealmObjectSchema storeDCEntity = schema.get("StoreDCEntity");
            if (storeDCEntity != null) {
                storeDCEntity.removeField("store_id");
            }

            RealmObjectSchema storeDistCenter = schema.get("StoreDistCenter");
            if (storeDistCenter != null) {
                storeDistCenter.removeField("store_id");
                storeDistCenter.removeField("distCenter_id");
            }

            RealmObjectSchema storeDistCenterSettings = schema.get("StoreDistCenterSettingsEntity");
            if (storeDistCenterSettings != null) {
                storeDistCenterSettings.removeField("storeDistCenter_id");
            }

            RealmObjectSchema storeSettings = schema.get("StoreSettings");
            if (storeSettings != null) {
                storeSettings.removeField("store_id");
            }

            RealmObjectSchema unitOfMeasure = schema.get("UnitOfMeasure");
            if (unitOfMeasure != null) {
                unitOfMeasure.removeField("conversion_id");
                unitOfMeasure.removeField("store_id");
                unitOfMeasure.removeField("store");
            }

            RealmObjectSchema conversion = schema.get("UOMConversion");
            if (conversion != null) {
                conversion.removeField("store_id");
                conversion.removeField("store");
            }

            RealmObjectSchema vendor = schema.get("Vendor");
            if (vendor != null) {
                vendor.removeField("store_id");
                // Vendor gains distributorID as a nullable String after losing store_id.
                vendor.addField("distributorID", String.class);
            }

            SubWayApplication.setMigrationFlag(true);

            oldVersion += 1;
        }

        // Versions 26 to 27 and 27 to 28 only raise the migration flag.
        if (oldVersion == 26) {

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        if (oldVersion == 27) {

            SubWayApplication.setMigrationFlag(true);

            oldVersion++;
        }

        // Version 28 to 29 adds the ProductDistCenterItem class, which holds a productId and a
        // distCenterItemId as plain ints. It also drops the allProducts list that the version 25
        // block added.
        if (oldVersion == 28) {

            RealmObjectSchema productDcItem = schema.create("ProductDistCenterItem");
            productDcItem.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            productDcItem.addField("productId", int.class);
            productDcItem.addField("distCenterItemId", int.class);

            RealmObjectSchema distCenterItemRealmObjectSchema = schema.get("DistCenterItem");
            if (distCenterItemRealmObjectSchema != null) {
                distCenterItemRealmObjectSchema.removeField("allProducts");
            }

            RealmObjectSchema withdrawalNoticeRealmObjectSchema = schema.get("WithdrawalNotice");
            if (withdrawalNoticeRealmObjectSchema != null) {
                withdrawalNoticeRealmObjectSchema.addField("readDate", Date.class);
            }

            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");
            if (storeRealmObjectSchema != null) {
                // devStore is non-null and starts as false.
                storeRealmObjectSchema.addField("devStore", boolean.class); //primitive
            }

            oldVersion += 1;
        }

        // Versions 29 to 30 and 30 to 31 only raise the migration flag.
        if (oldVersion == 29) {

            SubWayApplication.setMigrationFlag(true);

            oldVersion += 1;
        }

        if (oldVersion == 30) {

            SubWayApplication.setMigrationFlag(true);

            oldVersion += 1;
        }

        // Version 31 to 32 replaces many object links with int id fields. Each link is removed and
        // a non-null id starting at 0 is added, so existing rows lose the link target without
        // getting a copied id.
        if (oldVersion == 31) {

            RealmObjectSchema messageRealmObjectSchema = schema.get("Message");
            if (messageRealmObjectSchema != null) {
                messageRealmObjectSchema.addField("lastModified", String.class);
            }

            RealmObjectSchema productAltInfoRealmObjectSchema = schema.get("ProductAltInfo");
            if (productAltInfoRealmObjectSchema != null) {
                productAltInfoRealmObjectSchema.removeField("product");
                productAltInfoRealmObjectSchema.addField("productId", int.class);
            }

            RealmObjectSchema distCenterItemRealmObjectSchema = schema.get("DistCenterItem");
            if (distCenterItemRealmObjectSchema != null) {
                // The three id fields are added before the links they stand for are removed. Their
                // values start at 0 and are not read from those links.
                distCenterItemRealmObjectSchema.addField("distCenterId", int.class);
                distCenterItemRealmObjectSchema.addField("replacesItemId", int.class);
                distCenterItemRealmObjectSchema.addField("replacedByItemId", int.class);

                distCenterItemRealmObjectSchema.removeField("distCenter");
                distCenterItemRealmObjectSchema.removeField("replacesItem");
                distCenterItemRealmObjectSchema.removeField("replacedByItem");
                distCenterItemRealmObjectSchema.removeField("activeUntil");
            }

            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            if (productRealmObjectSchema != null) {
                productRealmObjectSchema.removeField("vendorInfo");
                // This removes allDistCenterItems, which the version 25 block added, along with
                // the vendorInfo and distCenterItem links.
                productRealmObjectSchema.removeField("allDistCenterItems");
                productRealmObjectSchema.removeField("distCenterItem");

                productRealmObjectSchema.addField("distCenterItemId", int.class);
                productRealmObjectSchema.addField("distCenterItemCodes", String.class);
                productRealmObjectSchema.addField("distCenterItemZyInvKey", String.class);
            }

            RealmObjectSchema productMeasureRealmObjectSchema = schema.get("ProductMeasure");
            if (productMeasureRealmObjectSchema != null) {
                productMeasureRealmObjectSchema.removeField("componentMeasure");
                productMeasureRealmObjectSchema.removeField("product");
            }

            RealmObjectSchema dynamicMeasureInfoRealmObjectSchema = schema.get("DynamicMeasureInfo");
            if (dynamicMeasureInfoRealmObjectSchema != null) {
                dynamicMeasureInfoRealmObjectSchema.removeField("productMeasure");
            }

            RealmObjectSchema vendorRealmObjectSchema = schema.get("Vendor");
            if (vendorRealmObjectSchema != null) {
                vendorRealmObjectSchema.removeField("flags");
                vendorRealmObjectSchema.removeField("posKey");
                vendorRealmObjectSchema.removeField("posNameKey");
            }

            RealmObjectSchema locationItemRealmObjectSchema = schema.get("LocationItem");
            if (locationItemRealmObjectSchema != null) {
                locationItemRealmObjectSchema.addField("productId", int.class);
                locationItemRealmObjectSchema.addField("categoryId", int.class);
                // productDisabled is a short, non-null and starting at 0, while productInactive is
                // a nullable Boolean.
                locationItemRealmObjectSchema.addField("productDisabled", short.class);
                locationItemRealmObjectSchema.addField("productInactive", Boolean.class);
                locationItemRealmObjectSchema.addField("productLowerCaseName", String.class);
            }

            // InventoryItem swaps its productMeasure and caseProductMeasure links for int ids that
            // start at 0.
            RealmObjectSchema inventoryItemRealmObjectSchema = schema.get("InventoryItem");
            if (inventoryItemRealmObjectSchema != null) {
                inventoryItemRealmObjectSchema.removeField("productMeasure");
                inventoryItemRealmObjectSchema.removeField("caseProductMeasure");
                inventoryItemRealmObjectSchema.addField("productMeasureId", int.class);
                inventoryItemRealmObjectSchema.addField("caseProductMeasureId", int.class);
            }

            RealmObjectSchema scannedBarcode = schema.get("ScannedBarcode");
            if (scannedBarcode != null) {
                scannedBarcode.addField("errorReason", String.class);
            }

            // ProductVendorInfo is removed together with all of its rows if it is present. The get
            // check keeps remove from running on a class that is already gone.
            if (schema.get("ProductVendorInfo") != null) {
                schema.remove("ProductVendorInfo");
            }

            SubWayApplication.setMigrationFlag(true);

            oldVersion += 1;
        }

        if (oldVersion == 32) {

            // Version 32 to 33 repeats the ProductVendorInfo removal. A database that came through
            // the version 31 block finds the class gone and skips it, so only the flag changes.
            if (schema.get("ProductVendorInfo") != null) {
                schema.remove("ProductVendorInfo");
            }

            SubWayApplication.setMigrationFlag(true);

            oldVersion += 1;
        }

        // Version 33 to 34 repeats the same guarded removal but does not raise the flag.
        if (oldVersion == 33) {

            if (schema.get("ProductVendorInfo") != null) {
                schema.remove("ProductVendorInfo");
            }

            oldVersion += 1;
        }

        // Version 34 to 35 adds a product link to LocationItem, beside the productId added at
        // version 31, when both classes exist and the link is not already there.
        if (oldVersion == 34) {

            RealmObjectSchema locationItemRealmObjectSchema = schema.get("LocationItem");
            RealmObjectSchema productRealmObjectSchema = schema.get("Product");

            if (locationItemRealmObjectSchema != null && productRealmObjectSchema != null
                    && !locationItemRealmObjectSchema.hasField("product")) {
                locationItemRealmObjectSchema.addRealmObjectField("product",
                        productRealmObjectSchema);
            }

            SubWayApplication.setMigrationFlag(true);

            oldVersion += 1;
        }

        // Version 35 to 36 adds two limits that are non-null doubles, so each existing
        // OrderSettings starts at 0.0.
        if (oldVersion == 35) {

            RealmObjectSchema orderSettingsRealmObjectSchema = schema.get("OrderSettings");
            if (orderSettingsRealmObjectSchema != null) {
                orderSettingsRealmObjectSchema.addField("caseQuantityLimit", double.class);
                orderSettingsRealmObjectSchema.addField("orderAmountLimit", double.class);
            }

            oldVersion += 1;
        }

        // Version 36 to 37 adds a nullable date to DistCenterItem. newItemDays and
        // modifiedItemDays are non-null and start at 0 on each Account.
        if (oldVersion == 36) {

            RealmObjectSchema distCenterItemRealmObjectSchema = schema.get("DistCenterItem");
            if (distCenterItemRealmObjectSchema != null) {
                distCenterItemRealmObjectSchema.addField("date", Date.class);
            }

            RealmObjectSchema accountRealmObjectSchema = schema.get("Account");
            if (accountRealmObjectSchema != null) {
                accountRealmObjectSchema.addField("newItemDays", int.class);
                accountRealmObjectSchema.addField("modifiedItemDays", int.class);
            }

            oldVersion += 1;
        }

        // Version 37 to 38 adds discount settings to StoreSettings. Only when StoreDCEntity exists
        // does it also create DistCenterContract and DiscountLevel.
        if (oldVersion == 37) {
            RealmObjectSchema storeSettingsRealmObjectSchema = schema.get("StoreSettings");
            if (storeSettingsRealmObjectSchema != null) {
                storeSettingsRealmObjectSchema.addField("showDiscountAlert", Boolean.class);
                storeSettingsRealmObjectSchema.addField("caseCountThreshold", Double.class);
            }

            RealmObjectSchema storeDCEntityRealmObjectSchema = schema.get("StoreDCEntity");
            if (storeDCEntityRealmObjectSchema != null) {
                storeDCEntityRealmObjectSchema.addField("contractNumber", String.class);

                RealmObjectSchema distCenterContractRealmObjectSchema = schema.create("DistCenterContract");
                distCenterContractRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
                distCenterContractRealmObjectSchema.addField("identifier", String.class);
                distCenterContractRealmObjectSchema.addRealmObjectField("storeDistCenter", storeDCEntityRealmObjectSchema);

                // The variable is named for a contract but holds the DiscountLevel class. Each
                // level links to one DistCenterContract through contract.
                RealmObjectSchema discountsContractRealmObjectSchema = schema.create("DiscountLevel");
                discountsContractRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
                discountsContractRealmObjectSchema.addField("isMaximum", boolean.class);
                discountsContractRealmObjectSchema.addField("minimumCaseCount", double.class);
                discountsContractRealmObjectSchema.addField("maximumCaseCount", double.class);
                discountsContractRealmObjectSchema.addField("priority", int.class);
                discountsContractRealmObjectSchema.addField("orderingFrequency", Double.class);
                discountsContractRealmObjectSchema.addField("discountPerCase", double.class);
                discountsContractRealmObjectSchema.addRealmObjectField("contract", distCenterContractRealmObjectSchema);

                // StoreDCEntity links to its contract through discountsContract, and the contract
                // links back through storeDistCenter.
                storeDCEntityRealmObjectSchema.addRealmObjectField("discountsContract", distCenterContractRealmObjectSchema);
            }

            oldVersion++;
        }

        // Version 38 to 39 adds regionId, which is non-null and starts at 0, and regionName, which
        // is nullable.
        if (oldVersion == 38) {
            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");
            if (storeRealmObjectSchema != null) {
                storeRealmObjectSchema.addField("regionId", int.class);
                storeRealmObjectSchema.addField("regionName", String.class);
            }

            oldVersion += 1;
        }

        // Version 39 to 40 adds three image names and three public URLs to WithdrawalItem, all
        // nullable.
        if (oldVersion == 39) {
            RealmObjectSchema withdrawalItemRealmObjectSchema = schema.get("WithdrawalItem");
            if (withdrawalItemRealmObjectSchema != null) {
                withdrawalItemRealmObjectSchema.addField("firstImage", String.class);
                withdrawalItemRealmObjectSchema.addField("secondImage", String.class);
                withdrawalItemRealmObjectSchema.addField("thirdImage", String.class);
                withdrawalItemRealmObjectSchema.addField("firstImagePublicUrl", String.class);
                withdrawalItemRealmObjectSchema.addField("secondImagePublicUrl", String.class);
                withdrawalItemRealmObjectSchema.addField("thirdImagePublicUrl", String.class);
            }

            oldVersion += 1;
        }
        
        // Version 40 to 41 links the new classes to Store, Product and Inventory only when each of
        // those classes exists. The new classes themselves are created unconditionally.
        if (oldVersion == 40) {
            //create template table and add it to inventory, add schedule table and add it to inventory and template table
            RealmObjectSchema inventoryRealmObjectSchema = schema.get("Inventory");
            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");
            RealmObjectSchema productRealmObjectSchema = schema.get("Product");

            RealmObjectSchema inventoryTemplateRealmObjectSchema = schema.create("InventoryTemplate");
            inventoryTemplateRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            inventoryTemplateRealmObjectSchema.addField("key", String.class);
            inventoryTemplateRealmObjectSchema.addField("name", String.class);
            inventoryTemplateRealmObjectSchema.addField("type", int.class);
            inventoryTemplateRealmObjectSchema.addField("viewOnHome", boolean.class);
            inventoryTemplateRealmObjectSchema.addField("position", int.class);
            inventoryTemplateRealmObjectSchema.addField("devOnly", boolean.class);
            inventoryTemplateRealmObjectSchema.addField("expirationDate", Date.class);
            inventoryTemplateRealmObjectSchema.addField("initialView", String.class);
            inventoryTemplateRealmObjectSchema.addField("summary", String.class);
            inventoryTemplateRealmObjectSchema.addField("uploadToPOS", boolean.class);
            inventoryTemplateRealmObjectSchema.addField("isDisabled", boolean.class);
            inventoryTemplateRealmObjectSchema.addField("isSystem", boolean.class);
            // The store link and the products list are each skipped when their target class is
            // missing.
            if(storeRealmObjectSchema != null) inventoryTemplateRealmObjectSchema.addRealmObjectField("store", storeRealmObjectSchema);
            if(productRealmObjectSchema != null) inventoryTemplateRealmObjectSchema.addRealmListField("products", productRealmObjectSchema);

            if(inventoryRealmObjectSchema != null) {
                inventoryRealmObjectSchema.addField("uploadReminderDate", Date.class);
                inventoryRealmObjectSchema.addField("cutoffDate", Date.class);
                inventoryRealmObjectSchema.addRealmObjectField("template", inventoryTemplateRealmObjectSchema);
            }

            RealmObjectSchema inventoryTimeScheduleRealmObjectSchema = schema.create("InventoryTimeSchedule");
            inventoryTimeScheduleRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            inventoryTimeScheduleRealmObjectSchema.addField("key", String.class);
            inventoryTimeScheduleRealmObjectSchema.addField("repetitionType", int.class);
            inventoryTimeScheduleRealmObjectSchema.addField("dailyRepetitionMask", int.class);
            inventoryTimeScheduleRealmObjectSchema.addField("daysOfWeek", String.class);
            inventoryTimeScheduleRealmObjectSchema.addField("notifyBeforeStart", boolean.class);
            inventoryTimeScheduleRealmObjectSchema.addField("notifyBeforeEnd", boolean.class);
            inventoryTimeScheduleRealmObjectSchema.addField("notifyMinutesBeforeEnd", Integer.class);
            inventoryTimeScheduleRealmObjectSchema.addField("cutOff", int.class);
            // InventoryTimeSchedule links to InventoryTemplate. Only after the schedule class
            // exists can InventoryTemplate link back through inventoryTimeSchedule.
            inventoryTimeScheduleRealmObjectSchema.addRealmObjectField("inventoryTemplate", inventoryTemplateRealmObjectSchema);

            inventoryTemplateRealmObjectSchema.addRealmObjectField("inventoryTimeSchedule", inventoryTimeScheduleRealmObjectSchema);

            // InventoryTimeInterval is created with only its key fields so that
            // InventoryTimeScheduleTime can link to it. The interval's own links to the time and
            // the schedule are added afterwards.
            RealmObjectSchema inventoryTimeIntervalRealmObjectSchema = schema.create("InventoryTimeInterval");
            inventoryTimeIntervalRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            inventoryTimeIntervalRealmObjectSchema.addField("key", String.class);

            RealmObjectSchema inventoryTimeScheduleTimeRealmObjectSchema = schema.create("InventoryTimeScheduleTime");
            inventoryTimeScheduleTimeRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            inventoryTimeScheduleTimeRealmObjectSchema.addField("key", String.class);
            inventoryTimeScheduleTimeRealmObjectSchema.addField("minute", Integer.class);
            inventoryTimeScheduleTimeRealmObjectSchema.addField("hour", Integer.class);
            inventoryTimeScheduleTimeRealmObjectSchema.addField("dayOfWeek", Integer.class);
            inventoryTimeScheduleTimeRealmObjectSchema.addField("day", Integer.class);
            inventoryTimeScheduleTimeRealmObjectSchema.addField("month", Integer.class);
            inventoryTimeScheduleTimeRealmObjectSchema.addField("second", Integer.class);
            inventoryTimeScheduleTimeRealmObjectSchema.addRealmObjectField("timeInterval", inventoryTimeIntervalRealmObjectSchema);

            inventoryTimeIntervalRealmObjectSchema.addRealmObjectField("deadlineTime", inventoryTimeScheduleTimeRealmObjectSchema);
            inventoryTimeIntervalRealmObjectSchema.addRealmObjectField("timeSchedule", inventoryTimeScheduleRealmObjectSchema);

            SubWayApplication.setMigrationFlag(true);


            oldVersion += 1;
        }
        
        // Version 41 to 42 adds listViewExpanded and version, which are non-null and start at
        // false and 0. The two Integer fields are nullable.
        if (oldVersion == 41) {
            //add fields to inventory template table
            RealmObjectSchema inventoryTemplateRealmObjectSchema = schema.get("InventoryTemplate");
            if(inventoryTemplateRealmObjectSchema != null){
                inventoryTemplateRealmObjectSchema.addField("listViewFiltering", Integer.class);
                inventoryTemplateRealmObjectSchema.addField("listViewSorting", Integer.class);
                inventoryTemplateRealmObjectSchema.addField("listViewExpanded", boolean.class);
                inventoryTemplateRealmObjectSchema.addField("version", int.class);
            }

            oldVersion += 1;
        }
        // Version 42 to 43 links Tenant from Store and OrderAnalyticsInformation from Order.
        if (oldVersion == 42) {
            // create Tenant and OrderAnalyticsInformation tables
            RealmObjectSchema tenantRealmObjectSchema = schema.create("Tenant");
            if(tenantRealmObjectSchema != null) {
                tenantRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
                tenantRealmObjectSchema.addField("key", String.class);
                tenantRealmObjectSchema.addField("name", String.class);
                tenantRealmObjectSchema.addField("imageName", String.class);
                RealmObjectSchema storeRealmObjectSchema = schema.get("Store");
                if(storeRealmObjectSchema != null){
                    storeRealmObjectSchema.addRealmObjectField("tenant", tenantRealmObjectSchema);
                }
            }
            // OrderAnalyticsInformation is created unconditionally and then linked from each Order
            // through orderAnalyticsInformation.
            RealmObjectSchema orderAnalyticsInformationRealmObjectSchema = schema.create("OrderAnalyticsInformation");
            orderAnalyticsInformationRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            orderAnalyticsInformationRealmObjectSchema.addField("key", String.class);
            orderAnalyticsInformationRealmObjectSchema.addField("discountMessageShown", boolean.class);
            orderAnalyticsInformationRealmObjectSchema.addField("discountAcquiredAfterMessageShown", boolean.class);
            orderAnalyticsInformationRealmObjectSchema.addField("minimumQuantityForDiscountMessage", double.class);

            RealmObjectSchema orderRealmObjectSchema = schema.get("Order");
            if(orderRealmObjectSchema != null){
                // The two discount amounts are non-null doubles that start at 0.0 on each existing
                // Order.
                orderRealmObjectSchema.addField("discountAmountPerCase", double.class);
                orderRealmObjectSchema.addField("totalDiscountAmount", double.class);
                orderRealmObjectSchema.addRealmObjectField("orderAnalyticsInformation", orderAnalyticsInformationRealmObjectSchema);
            }

            oldVersion += 1;
        }
        // Version 43 to 44 adds three nullable Boolean flags, one to Product and two to
        // OrderItemEntity.
        if (oldVersion == 43 ){
            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            if(productRealmObjectSchema != null){
                productRealmObjectSchema.addField("userCriticalForOrdering", Boolean.class);
            }
            RealmObjectSchema orderItemEntity = schema.get("OrderItemEntity");
            if(orderItemEntity != null){
                orderItemEntity.addField("productNoOrderSuggestion", Boolean.class);
                orderItemEntity.addField("productCriticalForOrdering", Boolean.class);
            }
            oldVersion += 1;
        }



        // Versions 44 to 45, 45 to 46 and 46 to 47 each add one nullable field, to Product,
        // Product and Store in turn.
        if (oldVersion == 44) {
            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            if (productRealmObjectSchema != null) {
                productRealmObjectSchema.addField("subopsPreppingDocument", String.class);
            }

            oldVersion += 1;
        }

        if (oldVersion == 45) {
            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            if (productRealmObjectSchema != null) {
                productRealmObjectSchema.addField("subOpsLabelPrintNameFR", String.class);
            }

            oldVersion += 1;
        }

        if (oldVersion == 46) {
            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");
            if (storeRealmObjectSchema != null) {
                storeRealmObjectSchema.addField("tempEnabled", Boolean.class);
            }

            oldVersion += 1;
        }

        // Version 47 to 48 changes no schema and only rewrites data.
        if (oldVersion == 47) {
            RealmObjectSchema storeSettingsRealmObjectSchema = schema.get("StoreSettings");
            if(storeSettingsRealmObjectSchema != null) {
                // transform visits each StoreSettings object and sets lastModifiedDate to null, so
                // after this block no stored settings row keeps a value in that field.
                storeSettingsRealmObjectSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("lastModifiedDate", null);
                    }
                });
            }

            oldVersion += 1;
        }

        // Version 48 to 49 creates GoTempType and gives Product a list of them.
        if (oldVersion == 48) {
            RealmObjectSchema goTempTypeRealmObjectSchema = schema.create("GoTempType");
            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");
            RealmObjectSchema productRealmObjectSchema = schema.get("Product");

            // The GoTempType fields, its primary key included, are added only when a Store class
            // exists.
            if (storeRealmObjectSchema != null) {
                goTempTypeRealmObjectSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
                // addField returns the class schema, so setRequired can be chained onto it to make
                // typeKey a non-null String. The new class has no rows that would need a default.
                goTempTypeRealmObjectSchema.addField("typeKey", String.class).setRequired("typeKey", true);
                goTempTypeRealmObjectSchema.addField("workflowKey", String.class).setRequired("workflowKey", true);
                goTempTypeRealmObjectSchema.addField("categoryKey", String.class);
                goTempTypeRealmObjectSchema.addField("group", String.class);
                goTempTypeRealmObjectSchema.addField("intervals", String.class);
                goTempTypeRealmObjectSchema.addField("isDefaultInGroup", boolean.class);
                goTempTypeRealmObjectSchema.addRealmObjectField("store", storeRealmObjectSchema);
            }

            if (productRealmObjectSchema != null) {
                // goTempTypes is a list, so each Product can hold many GoTempType entries. It is
                // added even when Store was absent and the fields above were skipped.
                productRealmObjectSchema.addRealmListField("goTempTypes", goTempTypeRealmObjectSchema);
            }


            oldVersion += 1;
        }

        // Version 49 to 50 adds one nullable label name to Product.
        if (oldVersion == 49) {
            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            if (productRealmObjectSchema != null) {
                productRealmObjectSchema.addField("subOpsLabelPrintNameES", String.class);
            }

            oldVersion += 1;
        }

        // Version 50 to 51 adds nullable fields to DistCenterItem, Product and Account, each under
        // its own null check.
        if (oldVersion == 50) {

            RealmObjectSchema distCenterItemRealmObjectSchema = schema.get("DistCenterItem");
            RealmObjectSchema productRealmObjectSchema = schema.get("Product");
            RealmObjectSchema accountRealmObjectSchema = schema.get("Account");

            if (distCenterItemRealmObjectSchema != null) {
                distCenterItemRealmObjectSchema.addField("copyId", String.class);
                distCenterItemRealmObjectSchema.addField("zyDescription", String.class);
            }

            if (productRealmObjectSchema != null) {
                productRealmObjectSchema.addField("internalDescription", String.class);
            }

            if(accountRealmObjectSchema != null){
                accountRealmObjectSchema.addField("displayAlternateProductName", Boolean.class);
            }

            oldVersion += 1;
        }

        // Versions 51 to 52, 52 to 53 and 53 to 54 each add one nullable String to Store:
        // keyStripped, country and address2.
        if (oldVersion == 51) {

            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");

            if (storeRealmObjectSchema != null) {
                storeRealmObjectSchema.addField("keyStripped", String.class);
            }

            oldVersion += 1;
        }

        if (oldVersion == 52) {

            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");

            if (storeRealmObjectSchema != null) {
                storeRealmObjectSchema.addField("country", String.class);
            }

            oldVersion += 1;
        }

        if (oldVersion == 53) {

            RealmObjectSchema storeRealmObjectSchema = schema.get("Store");

            if (storeRealmObjectSchema != null) {
                storeRealmObjectSchema.addField("address2", String.class);
            }

            oldVersion += 1;
        }

        // Version 54 to 55 is the last block. It has no increment because no later block reads
        // oldVersion.
        if (oldVersion == 54) {

            RealmObjectSchema productRealmObjectSchema = schema.get("Product");

            if (productRealmObjectSchema != null) {
                productRealmObjectSchema.addField("labelType", String.class);
            }
        }
    }

    /**
     * All instances compare equal, so two Realm configurations built with separate SchemaMigration
     * objects are not treated as different because of their migration.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof SchemaMigration;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hashCode consistent with equals: since every instance is equal, every
        // instance must share one hash value.
        return 35;
    }
}
