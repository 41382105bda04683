package mk.ebar.management.data

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.concurrent.ConnectionExecutor
import app.concurrent.DatabaseConfiguration
import app.concurrent.SqlBatch
import app.db.util.Symbol
import java.util.Arrays

/**
 * The generated database class for the app's local store. createAllTables and onValidateSchema
 * describe the same schema twice: once as SQL text and once as expected Symbol values. A change to
 * a column, default, foreign key or index in one place needs the same change in the other.
 * Otherwise a database that was just created by createAllTables would itself fail validation.
 */
class AppDatabase_Impl : AppDatabase() {

    /*
     * Builds the open helper for the database: it creates all tables and checks
     * that the existing tables match the expected schema.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Wraps the configuration and the two schema hooks into the
        // SupportSQLiteOpenHelper.Callback that the helper at the end of this method is built
        // with.
        val _openCallback: SupportSQLiteOpenHelper.Callback = ConnectionExecutor(config, object : ConnectionExecutor.Callback() {

                // Creates the 56 tables, their indices and room_master_table. Every statement uses
                // IF NOT EXISTS, so running this against a file that already holds some of these
                // objects keeps them as they are and adds only the missing ones. An existing table
                // whose columns differ is not altered here; such a difference shows up in
                // onValidateSchema instead.
                public override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Statements run in the order given. Each CREATE INDEX has to come after the
                    // CREATE TABLE of its own table, because SQLite rejects an index on a table
                    // that does not exist yet. Foreign key targets need no such order: SQLite
                    // checks a REFERENCES clause when rows are written, not when the table is
                    // created. That is why tables further down can name Pos, InvoiceTitle,
                    // RestaurantMenu, Product, StockType, TaxType or UserIdProgram before those
                    // tables exist. The ON DELETE and ON UPDATE actions declared throughout take
                    // effect only on connections where SQLite foreign key enforcement is switched
                    // on. In Translation only en is NOT NULL without a default, so every insert
                    // must supply en. The other language columns fall back to '', type falls back
                    // to 1 and key falls back to the time expression.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `Translation` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL DEFAULT (CAST((julianday('now') - 2440587.5)*86400000000 AS INTEGER)), `type` INTEGER NOT NULL DEFAULT 1, `mk` TEXT NOT NULL DEFAULT '', `en` TEXT NOT NULL, `sq` TEXT NOT NULL DEFAULT '', `pl` TEXT NOT NULL DEFAULT '', `de` TEXT NOT NULL DEFAULT '', `el` TEXT NOT NULL DEFAULT '', `nl` TEXT NOT NULL DEFAULT '', `tr` TEXT NOT NULL DEFAULT '', `es` TEXT NOT NULL DEFAULT '', `fr` TEXT NOT NULL DEFAULT '', `hu` TEXT NOT NULL DEFAULT '', `ro` TEXT NOT NULL DEFAULT '', `ja` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
                            "CREATE TABLE IF NOT EXISTS `Country` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Country_name` ON `Country` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `City` (`id` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `name` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`countryId`) REFERENCES `Country`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // A Restaurant needs both a City and a Translation for its name, and both keys
                    // cascade on delete. Removing either parent row removes the restaurant. That
                    // deletion in turn removes everything tied to it through the restaurantId
                    // cascades declared further down, from Pos and Warehouse to menus, products
                    // and logs. phone, website, workingHours and legalInfo are the only nullable
                    // Restaurant columns.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_City_name` ON `City` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_City_countryId` ON `City` (`countryId`)",
                            "CREATE TABLE IF NOT EXISTS `Restaurant` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `address` TEXT NOT NULL, `imageLogo` TEXT NOT NULL, `imageLogoBg` TEXT NOT NULL, `phone` TEXT, `website` TEXT, `workingHours` TEXT, `city` INTEGER NOT NULL, `active` INTEGER NOT NULL, `subscription` TEXT NOT NULL, `locationLat` REAL NOT NULL, `locationLng` REAL NOT NULL, `locationRadius` REAL NOT NULL, `version` INTEGER NOT NULL, `currency` TEXT NOT NULL, `lang` TEXT NOT NULL, `legalInfo` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`city`) REFERENCES `City`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Restaurant_name` ON `Restaurant` (`name`)")
                    // Session rows belong to a User. ON DELETE CASCADE removes a user's sessions
                    // together with the user, and ON UPDATE CASCADE rewrites userId if the user's
                    // id changes. publicKey, localIP, tableId and tableTime may be null; every
                    // other Session column must be supplied on insert, since none of them has a
                    // default.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Restaurant_city` ON `Restaurant` (`city`)",
                            "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`))",
                            "CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `deviceUID` TEXT NOT NULL, `publicKey` BLOB, `uuid` TEXT NOT NULL, `publicIP` TEXT NOT NULL, `localIP` TEXT, `created` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `tableId` INTEGER, `tableTime` INTEGER, `appVersion` INTEGER NOT NULL, `devPlatform` TEXT NOT NULL, `platform` TEXT NOT NULL, `clientVersion` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Session_userId` ON `Session` (`userId`)")
                    // Profile uses userId as both primary key and foreign key, so each User has at
                    // most one Profile, and deleting the User deletes it. RestaurantEmployee is
                    // keyed on the pair restaurantId and employeeId, so the same user can be an
                    // employee of several restaurants but only once per restaurant. A second
                    // insert for the same pair hits the primary key. userIdProgramAccess defaults
                    // to 3 when an insert leaves it out.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `Profile` (`userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT, `phone` TEXT, `address` TEXT, `picture` TEXT, `password` TEXT, `fbAccessToken` TEXT, `fbId` INTEGER, `birthday` INTEGER, `isAdmin` INTEGER NOT NULL, `isEmailVerified` INTEGER NOT NULL, `isPhoneVerified` INTEGER NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE TABLE IF NOT EXISTS `RestaurantEmployee` (`restaurantId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `lang` TEXT NOT NULL, `code` TEXT, `pinCode` TEXT, `patternCode` TEXT, `nfcTag` TEXT, `userData` TEXT NOT NULL, `faceData` BLOB, `userIdProgramAccess` INTEGER NOT NULL DEFAULT 3, PRIMARY KEY(`restaurantId`, `employeeId`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantEmployee_restaurantId` ON `RestaurantEmployee` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantEmployee_employeeId` ON `RestaurantEmployee` (`employeeId`)")
                    // RestaurantCustomer is keyed on restaurantId then costumerId. Its only extra
                    // index lists the same two columns in the reverse order, which serves lookups
                    // that start from costumerId. UserPosSettlement names Pos, which is created
                    // further down; this works because the reference is only checked when rows are
                    // written. userId may be null there, so a settlement can exist without a user.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `RestaurantCustomer` (`restaurantId` INTEGER NOT NULL, `costumerId` INTEGER NOT NULL, `role` INTEGER NOT NULL, PRIMARY KEY(`restaurantId`, `costumerId`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`costumerId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantCustomer_costumerId_restaurantId` ON `RestaurantCustomer` (`costumerId`, `restaurantId`)",
                            "CREATE TABLE IF NOT EXISTS `UserPosSettlement` (`id` INTEGER NOT NULL, `userId` INTEGER, `posId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `time` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `comment` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_UserPosSettlement_posId` ON `UserPosSettlement` (`posId`)")
                    // RestaurantConfig stores numeric values and RestaurantConfigTxt stores text
                    // values per language, both keyed by a surrogate id. No unique constraint
                    // covers restaurantId with config, or with config and lang, so the schema
                    // accepts several rows for the same setting. Choosing between them is up to
                    // the code that reads the rows.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_UserPosSettlement_userId` ON `UserPosSettlement` (`userId`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantConfig` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `config` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantConfig_restaurantId` ON `RestaurantConfig` (`restaurantId`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantConfigTxt` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `config` TEXT NOT NULL, `lang` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // RestaurantBilling points at both Restaurant and City, with cascading deletes
                    // on each. Deleting the City removes the billing record even when the
                    // restaurant itself survives. _del defaults to 0.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantConfigTxt_restaurantId` ON `RestaurantConfigTxt` (`restaurantId`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantBilling` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `city` INTEGER NOT NULL, `name` TEXT NOT NULL, `regNumber` TEXT NOT NULL, `vat` TEXT NOT NULL, `bankName` TEXT NOT NULL, `bankAddress` TEXT NOT NULL, `bankAccount` TEXT NOT NULL, `swift` TEXT NOT NULL, `address` TEXT NOT NULL, `contactPhone` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `contactPerson` TEXT NOT NULL, `currency` TEXT NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`city`) REFERENCES `City`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantBilling_city` ON `RestaurantBilling` (`city`)",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantBilling_restaurantId` ON `RestaurantBilling` (`restaurantId`)")
                    // Commissioner links two Restaurant rows, one through restaurantId and one
                    // through commissionerId, with the pair as primary key. Deleting either
                    // restaurant removes the link. noEmployeeSettlement defaults to 0, and
                    // defOrderType may be null. Warehouse names its Translation through name, and
                    // deviceUUID and printerUrl may be null.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `Commissioner` (`restaurantId` INTEGER NOT NULL, `commissionerId` INTEGER NOT NULL, `discount` REAL NOT NULL, `defOrderType` INTEGER, `noEmployeeSettlement` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`restaurantId`, `commissionerId`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`commissionerId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Commissioner_restaurantId` ON `Commissioner` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Commissioner_commissionerId` ON `Commissioner` (`commissionerId`)",
                            "CREATE TABLE IF NOT EXISTS `Warehouse` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `deviceUUID` TEXT, `printerUrl` TEXT, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // Pos references InvoiceTitle, which is created much later in this method.
                    // defaultInvoiceTitleId is nullable and uses ON DELETE SET NULL, so deleting
                    // the invoice title clears the default instead of deleting the Pos.
                    // syncNetwork defaults to 2, userIdProgramAccess to 3 and _del to 0. All four
                    // order flags and the three order type columns must be given on insert.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Warehouse_restaurantId` ON `Warehouse` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Warehouse_deviceUUID` ON `Warehouse` (`deviceUUID`)",
                            "CREATE INDEX IF NOT EXISTS `index_Warehouse_name` ON `Warehouse` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `Pos` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `defaultInvoiceTitleId` INTEGER, `irOrderType` INTEGER NOT NULL, `taOrderType` INTEGER NOT NULL, `ctOrderType` INTEGER NOT NULL, `deviceUUID` TEXT, `printerUrl` TEXT, `active` INTEGER NOT NULL, `fiscalPrinterUrl` TEXT, `syncUrl` TEXT, `syncNetwork` INTEGER NOT NULL DEFAULT 2, `defOrderType` INTEGER NOT NULL, `webOrders` INTEGER NOT NULL, `tableOrders` INTEGER NOT NULL, `memOrders` INTEGER NOT NULL, `webMenu` INTEGER NOT NULL, `userIdProgramAccess` INTEGER NOT NULL DEFAULT 3, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`defaultInvoiceTitleId`) REFERENCES `InvoiceTitle`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
                    // Each Pos foreign key column gets its own index, and so does deviceUUID.
                    // Lookups by device therefore do not have to scan the table.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Pos_restaurantId` ON `Pos` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Pos_deviceUUID` ON `Pos` (`deviceUUID`)",
                            "CREATE INDEX IF NOT EXISTS `index_Pos_name` ON `Pos` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_Pos_defaultInvoiceTitleId` ON `Pos` (`defaultInvoiceTitleId`)")
                    // PosMenu is created before RestaurantMenu even though it references it. This
                    // works because the REFERENCES clause is not checked at CREATE time. Removing
                    // either the Pos or the menu removes the PosMenu row.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `PosMenu` (`id` INTEGER NOT NULL, `posId` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`menuId`) REFERENCES `RestaurantMenu`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_PosMenu_posId` ON `PosMenu` (`posId`)",
                            "CREATE INDEX IF NOT EXISTS `index_PosMenu_menuId` ON `PosMenu` (`menuId`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantMenu` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // The index on restaurantId and active serves queries filtering on
                    // restaurantId alone or on both columns. A query filtering on active alone
                    // cannot use it, because SQLite can only use a leading run of an index's
                    // columns. MenuCategory ties each category to a RestaurantMenu and to a
                    // Translation for its name.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantMenu_restaurantId_active` ON `RestaurantMenu` (`restaurantId`, `active`)",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantMenu_name` ON `RestaurantMenu` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `MenuCategory` (`id` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `icon` TEXT NOT NULL, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`menuId`) REFERENCES `RestaurantMenu`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_MenuCategory_menuId_active` ON `MenuCategory` (`menuId`, `active`)")
                    // MenuItem references Translation twice, once for name and once for
                    // descriptionId. Both keys cascade, so deleting either translation deletes the
                    // item. bulk defaults to 0 and _del to 0; every other column needs a value on
                    // insert.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_MenuCategory_name` ON `MenuCategory` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `MenuItem` (`id` INTEGER NOT NULL, `menuCategoryId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `descriptionId` INTEGER NOT NULL, `image` TEXT NOT NULL, `price` REAL NOT NULL, `code` INTEGER NOT NULL, `discount` REAL NOT NULL, `active` INTEGER NOT NULL, `webOrder` INTEGER NOT NULL, `printable` INTEGER NOT NULL, `offer` INTEGER NOT NULL, `video` TEXT NOT NULL, `bulk` REAL NOT NULL DEFAULT 0, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`menuCategoryId`) REFERENCES `MenuCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`descriptionId`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItem_menuCategoryId_active` ON `MenuItem` (`menuCategoryId`, `active`)",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItem_name` ON `MenuItem` (`name`)")
                    // MenuItemGroup.name is the one nullable reference to Translation in this
                    // schema that uses ON DELETE SET NULL. Deleting that translation leaves the
                    // group in place without a name, whereas every other name key here deletes its
                    // row.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_MenuItem_descriptionId` ON `MenuItem` (`descriptionId`)",
                            "CREATE TABLE IF NOT EXISTS `MenuItemGroup` (`id` INTEGER NOT NULL, `menuItemId` INTEGER NOT NULL, `name` INTEGER, `displayIndex` INTEGER NOT NULL, `minQuantity` REAL NOT NULL, `maxQuantity` REAL NOT NULL, `image` TEXT, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`menuItemId`) REFERENCES `MenuItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItemGroup_menuItemId` ON `MenuItemGroup` (`menuItemId`)",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItemGroup_name` ON `MenuItemGroup` (`name`)")
                    // MenuItemGroupItem references Product, which is created later in the file.
                    // ProductionCategory's three tax type keys use ON DELETE RESTRICT, so a
                    // TaxType still named by any ProductionCategory cannot be deleted until those
                    // rows point elsewhere. type defaults to 0.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `MenuItemGroupItem` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `mainProduct` INTEGER NOT NULL, `quantity` REAL NOT NULL, `image` TEXT, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `MenuItemGroup`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItemGroupItem_productId` ON `MenuItemGroupItem` (`productId`)",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItemGroupItem_groupId` ON `MenuItemGroupItem` (`groupId`)",
                            "CREATE TABLE IF NOT EXISTS `ProductionCategory` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `irTaxTypeId` INTEGER NOT NULL, `taTaxTypeId` INTEGER NOT NULL, `ctTaxTypeId` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`irTaxTypeId`) REFERENCES `TaxType`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT , FOREIGN KEY(`taTaxTypeId`) REFERENCES `TaxType`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT , FOREIGN KEY(`ctTaxTypeId`) REFERENCES `TaxType`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT )")
                    // The three tax type columns share one composite index in the order ir, ta,
                    // ct. Lookups starting from irTaxTypeId use it, but a lookup by taTaxTypeId or
                    // ctTaxTypeId alone does not. ProductionDepartment cascades from Translation,
                    // Restaurant, ProductionCategory and Warehouse, so deleting any one of those
                    // four parents removes the department.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ProductionCategory_restaurantId` ON `ProductionCategory` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionCategory_name` ON `ProductionCategory` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionCategory_irTaxTypeId_taTaxTypeId_ctTaxTypeId` ON `ProductionCategory` (`irTaxTypeId`, `taTaxTypeId`, `ctTaxTypeId`)",
                            "CREATE TABLE IF NOT EXISTS `ProductionDepartment` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `productionCategoryId` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `deviceUUID` TEXT, `printerUrl` TEXT, `preparing` INTEGER NOT NULL, `production` INTEGER NOT NULL, `delivery` INTEGER NOT NULL, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`productionCategoryId`) REFERENCES `ProductionCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // Each ProductionDepartment foreign key column has its own single-column
                    // index.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ProductionDepartment_name` ON `ProductionDepartment` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionDepartment_restaurantId` ON `ProductionDepartment` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionDepartment_productionCategoryId` ON `ProductionDepartment` (`productionCategoryId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionDepartment_warehouseId` ON `ProductionDepartment` (`warehouseId`)")
                    // PosProduction is a pure link table keyed on posId and
                    // productionDepartmentId, so a pair can appear only once. Product stores name
                    // as TEXT rather than as a Translation id, unlike most named tables here.
                    // invoiceTitleId uses ON DELETE SET NULL, so deleting an InvoiceTitle keeps
                    // the product.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `PosProduction` (`posId` INTEGER NOT NULL, `productionDepartmentId` INTEGER NOT NULL, PRIMARY KEY(`posId`, `productionDepartmentId`), FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`productionDepartmentId`) REFERENCES `ProductionDepartment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_PosProduction_posId` ON `PosProduction` (`posId`)",
                            "CREATE INDEX IF NOT EXISTS `index_PosProduction_productionDepartmentId` ON `PosProduction` (`productionDepartmentId`)",
                            "CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `productionCategoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` INTEGER NOT NULL, `price` REAL NOT NULL, `image` TEXT NOT NULL, `prepTime` INTEGER NOT NULL, `discountable` INTEGER NOT NULL, `isAddition` INTEGER NOT NULL, `isDomestic` INTEGER NOT NULL, `taxTypeId` INTEGER, `invoiceTitleId` INTEGER, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`productionCategoryId`) REFERENCES `ProductionCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`invoiceTitleId`) REFERENCES `InvoiceTitle`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
                    // ProductItem is keyed on productId and stockTypeId, which allows one row per
                    // product and stock type. It references StockType, which is created in the
                    // next batch. minQuantity, maxQuantity and quantityStep may be null, while
                    // quantity may not.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Product_restaurantId` ON `Product` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Product_productionCategoryId` ON `Product` (`productionCategoryId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Product_invoiceTitleId` ON `Product` (`invoiceTitleId`)",
                            "CREATE TABLE IF NOT EXISTS `ProductItem` (`productId` INTEGER NOT NULL, `stockTypeId` INTEGER NOT NULL, `quantity` REAL NOT NULL, `minQuantity` REAL, `maxQuantity` REAL, `quantityStep` REAL, PRIMARY KEY(`productId`, `stockTypeId`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockTypeId`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // StockType's taxTypeId cascades on delete, which differs from the RESTRICT
                    // used by ProductionCategory. Deleting a TaxType that no ProductionCategory
                    // uses also deletes the StockType rows pointing at it. Those deletions then
                    // cascade to ProductItem, OrderItemStockItem, ReceivingStockItem, Inventory
                    // and StockTransfer.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ProductItem_productId` ON `ProductItem` (`productId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductItem_stockTypeId` ON `ProductItem` (`stockTypeId`)",
                            "CREATE TABLE IF NOT EXISTS `StockType` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `taxTypeId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `uom` INTEGER NOT NULL, `sellPrice` REAL NOT NULL, `allergen` INTEGER NOT NULL, `ingredient` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`taxTypeId`) REFERENCES `TaxType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_StockType_restaurantId` ON `StockType` (`restaurantId`)")
                    // group is a reserved word in SQL. The backticks around it and around every
                    // other identifier keep such names parseable, and removing them would break
                    // this statement. RestaurantTable.userId is nullable and is not declared as a
                    // foreign key. displayIndex, noEmployeeSettlement and _del each default to 0.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_StockType_taxTypeId` ON `StockType` (`taxTypeId`)",
                            "CREATE INDEX IF NOT EXISTS `index_StockType_name` ON `StockType` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantTable` (`id` INTEGER NOT NULL, `posId` INTEGER NOT NULL, `group` TEXT NOT NULL, `floor` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `virtual` INTEGER NOT NULL, `active` INTEGER NOT NULL, `userId` INTEGER, `displayIndex` INTEGER NOT NULL DEFAULT 0, `noEmployeeSettlement` INTEGER NOT NULL DEFAULT 0, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantTable_posId` ON `RestaurantTable` (`posId`)")
                    // Receipt cascades from RestaurantTable through tableId and from User through
                    // employeeId and customerId, but commissionerId uses ON DELETE SET NULL.
                    // Deleting the commissioning Restaurant therefore keeps the receipt and only
                    // clears the link. reference is declared with an explicit DEFAULT NULL, which
                    // the validation must repeat as text.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `Receipt` (`id` INTEGER NOT NULL, `employeeId` INTEGER, `customerId` INTEGER, `commissionerId` INTEGER, `tableId` INTEGER NOT NULL, `orderType` INTEGER NOT NULL, `origin` INTEGER NOT NULL, `receiptNum` INTEGER NOT NULL, `sealNum` INTEGER, `discount` REAL NOT NULL, `invoiceType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `fiscalPrintStatus` INTEGER NOT NULL, `markerPrintStatus` INTEGER NOT NULL, `fiscalDocNum` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `sealPrice` REAL NOT NULL, `closed` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `comment` TEXT NOT NULL, `customersCount` INTEGER NOT NULL, `closedBy` INTEGER NOT NULL, `canceledBy` INTEGER NOT NULL, `reference` INTEGER DEFAULT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`customerId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`commissionerId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`tableId`) REFERENCES `RestaurantTable`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_status` ON `Receipt` (`status`)",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_created` ON `Receipt` (`created`)",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_tableId` ON `Receipt` (`tableId`)")
                    // Order is a reserved word, so the table name must stay quoted in every
                    // statement that names it. Its employeeId and userId keys use ON DELETE
                    // RESTRICT, so a User still referenced by any Order row cannot be deleted.
                    // menuItemId uses SET NULL, so removing a MenuItem keeps past orders.
                    // printable defaults to 0.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_employeeId` ON `Receipt` (`employeeId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_customerId` ON `Receipt` (`customerId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_commissionerId` ON `Receipt` (`commissionerId`)",
                            "CREATE TABLE IF NOT EXISTS `Order` (`id` INTEGER NOT NULL, `userId` INTEGER, `employeeId` INTEGER, `receiptId` INTEGER NOT NULL, `sealNum` INTEGER, `menuItemId` INTEGER, `orderNum` INTEGER NOT NULL, `quantity` REAL NOT NULL, `comment` TEXT NOT NULL, `status` INTEGER NOT NULL, `markerPrintStatus` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `provider` INTEGER NOT NULL, `reference` INTEGER DEFAULT NULL, `displayText` TEXT, `printable` INTEGER NOT NULL DEFAULT 0, `canceledBy` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`receiptId`) REFERENCES `Receipt`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`menuItemId`) REFERENCES `MenuItem`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT , FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT )")
                    // Order gets separate indices on receiptId, created, employeeId and userId
                    // here, and on menuItemId and status in the next batch.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Order_receiptId` ON `Order` (`receiptId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Order_created` ON `Order` (`created`)",
                            "CREATE INDEX IF NOT EXISTS `index_Order_employeeId` ON `Order` (`employeeId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Order_userId` ON `Order` (`userId`)")
                    // OrderItem refers to itself through refOrderItemId with ON DELETE CASCADE.
                    // Deleting an item therefore also deletes every item that points to it, and
                    // then any items pointing to those in turn. groupItemId uses SET NULL, so
                    // deleting the MenuItemGroupItem keeps the order item.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Order_menuItemId` ON `Order` (`menuItemId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Order_status` ON `Order` (`status`)",
                            "CREATE TABLE IF NOT EXISTS `OrderItem` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `productionDepartmentId` INTEGER NOT NULL, `refOrderItemId` INTEGER, `groupItemId` INTEGER, `price` REAL NOT NULL, `productName` TEXT NOT NULL, `discount` REAL NOT NULL, `quantity` REAL NOT NULL, `isDomestic` INTEGER NOT NULL, `taxRate` REAL NOT NULL, `taxGroup` TEXT NOT NULL, `ticketPrintStatus` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`productionDepartmentId`) REFERENCES `ProductionDepartment`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`refOrderItemId`) REFERENCES `OrderItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`groupItemId`) REFERENCES `MenuItemGroupItem`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_productId` ON `OrderItem` (`productId`)")
                    // ticketPrintStatus is indexed on its own, alongside the foreign key columns.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_orderId` ON `OrderItem` (`orderId`)",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_warehouseId` ON `OrderItem` (`warehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_refOrderItemId` ON `OrderItem` (`refOrderItemId`)",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_ticketPrintStatus` ON `OrderItem` (`ticketPrintStatus`)")
                    // OrderItemStockItem belongs to one OrderItem and one StockType, and deleting
                    // either parent removes it. No column here has a default, so quantity,
                    // adjQuantity and created must all be supplied.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_productionDepartmentId` ON `OrderItem` (`productionDepartmentId`)",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_groupItemId` ON `OrderItem` (`groupItemId`)",
                            "CREATE TABLE IF NOT EXISTS `OrderItemStockItem` (`id` INTEGER NOT NULL, `orderItemId` INTEGER NOT NULL, `stockTypeId` INTEGER NOT NULL, `quantity` REAL NOT NULL, `adjQuantity` REAL NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orderItemId`) REFERENCES `OrderItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockTypeId`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItemStockItem_orderItemId` ON `OrderItemStockItem` (`orderItemId`)")
                    // TaxType depends on Country through a cascading key. Deleting a Country
                    // deletes its TaxType rows unless one of them is still named by a
                    // ProductionCategory, whose RESTRICT keys block that deletion. name is stored
                    // as TEXT and indexed.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_OrderItemStockItem_stockTypeId` ON `OrderItemStockItem` (`stockTypeId`)",
                            "CREATE TABLE IF NOT EXISTS `TaxType` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `code` TEXT NOT NULL, `rate` REAL NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`countryId`) REFERENCES `Country`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_TaxType_countryId` ON `TaxType` (`countryId`)",
                            "CREATE INDEX IF NOT EXISTS `index_TaxType_name` ON `TaxType` (`name`)")
                    // InvoiceTitle.title uses ON DELETE RESTRICT against Translation. A
                    // translation in use as an invoice title cannot be deleted, even though the
                    // other name references to Translation cascade. ReceivingStock references
                    // Restaurant twice, through companyId and through senderId, and deleting
                    // either restaurant removes the record.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `InvoiceTitle` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `title` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`title`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT )",
                            "CREATE INDEX IF NOT EXISTS `index_InvoiceTitle_restaurantId` ON `InvoiceTitle` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_InvoiceTitle_title` ON `InvoiceTitle` (`title`)",
                            "CREATE TABLE IF NOT EXISTS `ReceivingStock` (`id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `sendingNumber` TEXT NOT NULL, `invoiceNumber` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`companyId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`senderId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // ReceivingStockItem is removed together with its ReceivingStock, its
                    // Warehouse or its StockType. Here the stock type column is called stockType,
                    // not stockTypeId.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStock_companyId` ON `ReceivingStock` (`companyId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStock_senderId` ON `ReceivingStock` (`senderId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStock_employeeId` ON `ReceivingStock` (`employeeId`)",
                            "CREATE TABLE IF NOT EXISTS `ReceivingStockItem` (`id` INTEGER NOT NULL, `receivingStockId` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `stockType` INTEGER NOT NULL, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `tax` REAL NOT NULL, `sellPrice` REAL NOT NULL, `discount` REAL NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`receivingStockId`) REFERENCES `ReceivingStock`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockType`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // Inventory stores quantity as INTEGER, while most other quantity columns here
                    // are REAL. Each Inventory row cascades from both its Warehouse and its
                    // StockType.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStockItem_receivingStockId` ON `ReceivingStockItem` (`receivingStockId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStockItem_warehouseId` ON `ReceivingStockItem` (`warehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStockItem_stockType` ON `ReceivingStockItem` (`stockType`)",
                            "CREATE TABLE IF NOT EXISTS `Inventory` (`id` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `stockType` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockType`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // StockTransferDocument depends only on Restaurant. file and seen are its only
                    // nullable columns.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Inventory_warehouseId` ON `Inventory` (`warehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Inventory_stockType` ON `Inventory` (`stockType`)",
                            "CREATE TABLE IF NOT EXISTS `StockTransferDocument` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `year` INTEGER NOT NULL, `number` TEXT NOT NULL, `date` INTEGER NOT NULL, `file` TEXT, `createdById` INTEGER NOT NULL, `updatedById` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `seen` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_StockTransferDocument_restaurantId` ON `StockTransferDocument` (`restaurantId`)")
                    // StockTransfer references Warehouse twice, once for the receiving side and
                    // once for the sending side. Deleting either warehouse removes the transfer
                    // row.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `StockTransfer` (`id` INTEGER NOT NULL, `receivingWarehouseId` INTEGER NOT NULL, `sendingWarehouseId` INTEGER NOT NULL, `documentId` INTEGER NOT NULL, `stockType` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`receivingWarehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`sendingWarehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockType`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`documentId`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_StockTransfer_receivingWarehouseId` ON `StockTransfer` (`receivingWarehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_StockTransfer_sendingWarehouseId` ON `StockTransfer` (`sendingWarehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_StockTransfer_documentId` ON `StockTransfer` (`documentId`)")
                    // Device is keyed on a TEXT id rather than an INTEGER, and is the only table
                    // here besides Translation with no foreign keys or created index. AppMessage
                    // cascades from Restaurant. sourceId, targetId and seen may be null.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_StockTransfer_stockType` ON `StockTransfer` (`stockType`)",
                            "CREATE TABLE IF NOT EXISTS `Device` (`id` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                            "CREATE TABLE IF NOT EXISTS `AppMessage` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `message` TEXT NOT NULL, `sourceId` INTEGER, `targetId` INTEGER, `time` INTEGER NOT NULL, `seen` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_AppMessage_restaurantId` ON `AppMessage` (`restaurantId`)")
                    // UserAppMessage and DeviceAppMessage are keyed on eventId plus the recipient,
                    // so a message can be marked once per user or device. Neither table gets a
                    // separate index. Shift cascades from Restaurant, and depId is the only
                    // nullable column besides the defaulted _del.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `UserAppMessage` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `seen` INTEGER, PRIMARY KEY(`eventId`, `userId`), FOREIGN KEY(`eventId`) REFERENCES `AppMessage`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE TABLE IF NOT EXISTS `DeviceAppMessage` (`eventId` INTEGER NOT NULL, `deviceUID` INTEGER NOT NULL, `seen` INTEGER, PRIMARY KEY(`eventId`, `deviceUID`), FOREIGN KEY(`eventId`) REFERENCES `AppMessage`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`deviceUID`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE TABLE IF NOT EXISTS `Shift` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `localDate` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `depType` TEXT NOT NULL, `depId` INTEGER, `notes` TEXT NOT NULL, `createdBy` INTEGER NOT NULL, `updatedBy` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Shift_restaurantId` ON `Shift` (`restaurantId`)")
                    // ShiftEmployee has a surrogate id, so the same employee can appear on one
                    // shift more than once. EmployeeLog.posId is nullable, but if set, deleting
                    // that Pos deletes the log row.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `ShiftEmployee` (`id` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `checkedIn` INTEGER, `lastLogin` INTEGER, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`shiftId`) REFERENCES `Shift`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_ShiftEmployee_shiftId` ON `ShiftEmployee` (`shiftId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ShiftEmployee_employeeId` ON `ShiftEmployee` (`employeeId`)",
                            "CREATE TABLE IF NOT EXISTS `EmployeeLog` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `posId` INTEGER, `employeeId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `admin` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // PosEvent rows are removed together with their Pos.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_EmployeeLog_restaurantId` ON `EmployeeLog` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_EmployeeLog_posId` ON `EmployeeLog` (`posId`)",
                            "CREATE INDEX IF NOT EXISTS `index_EmployeeLog_employeeId` ON `EmployeeLog` (`employeeId`)",
                            "CREATE TABLE IF NOT EXISTS `PosEvent` (`id` INTEGER NOT NULL, `posId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `device` TEXT NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // InventoryCounter uses SET NULL toward Warehouse and ProductionDepartment but
                    // CASCADE toward Pos and Translation. Removing a warehouse or department keeps
                    // the counter, while removing its Pos or name deletes it. Its only index leads
                    // with warehouseId, so lookups that start from posId or stockTypeId cannot use
                    // it.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_PosEvent_posId` ON `PosEvent` (`posId`)",
                            "CREATE TABLE IF NOT EXISTS `InventoryCounter` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `warehouseId` INTEGER, `productionDepartmentId` INTEGER, `posId` INTEGER, `stockTypeId` INTEGER NOT NULL, `quantity` REAL NOT NULL, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`productionDepartmentId`) REFERENCES `ProductionDepartment`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_InventoryCounter_warehouseId_posId_productionDepartmentId_stockTypeId` ON `InventoryCounter` (`warehouseId`, `posId`, `productionDepartmentId`, `stockTypeId`)",
                            "CREATE TABLE IF NOT EXISTS `InventoryCounterItem` (`id` INTEGER NOT NULL, `inventoryCounterId` INTEGER NOT NULL, `employeeId` INTEGER, `time` INTEGER NOT NULL, `state` REAL NOT NULL, `quantity` REAL NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`inventoryCounterId`) REFERENCES `InventoryCounter`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
                    // Identification references UserIdProgram, which is created in the next batch.
                    // verifier is a NOT NULL BLOB with no default, so every insert must supply it.
                    // rfid and sector default to 0. IdentificationLog stores deviceUUID as a BLOB,
                    // unlike the TEXT deviceUUID columns elsewhere.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_InventoryCounterItem_inventoryCounterId` ON `InventoryCounterItem` (`inventoryCounterId`)",
                            "CREATE TABLE IF NOT EXISTS `Identification` (`id` INTEGER NOT NULL, `userIdProgramId` INTEGER NOT NULL, `rfid` INTEGER NOT NULL DEFAULT 0, `sector` INTEGER NOT NULL DEFAULT 0, `verifier` BLOB NOT NULL, `amount` INTEGER NOT NULL, `active` INTEGER NOT NULL DEFAULT true, PRIMARY KEY(`id`), FOREIGN KEY(`userIdProgramId`) REFERENCES `UserIdProgram`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Identification_userIdProgramId` ON `Identification` (`userIdProgramId`)",
                            "CREATE TABLE IF NOT EXISTS `IdentificationLog` (`id` INTEGER NOT NULL, `identificationId` INTEGER NOT NULL, `deviceUUID` BLOB NOT NULL, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `action` INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`identificationId`) REFERENCES `Identification`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // UserIdProgram's endTime default and enabled default are written into the SQL
                    // here and must appear with the same text in the validation below.
                    // createdById, updatedById and seen declare DEFAULT NULL explicitly.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_IdentificationLog_identificationId` ON `IdentificationLog` (`identificationId`)",
                            "CREATE TABLE IF NOT EXISTS `UserIdProgram` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `slug` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `startTime` INTEGER NOT NULL DEFAULT 0, `endTime` INTEGER NOT NULL DEFAULT 4102441200000, `enabled` INTEGER NOT NULL DEFAULT false, `config` TEXT NOT NULL DEFAULT '', `createdById` INTEGER DEFAULT NULL, `updatedById` INTEGER DEFAULT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `seen` INTEGER DEFAULT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_UserIdProgram_name` ON `UserIdProgram` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_UserIdProgram_restaurantId` ON `UserIdProgram` (`restaurantId`)")
                    // IdentificationUser uses identificationId as its whole primary key, so each
                    // Identification has at most one row here. Deleting the Identification, the
                    // User or the commissioning Restaurant removes it.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `IdentificationUser` (`identificationId` INTEGER NOT NULL, `userId` INTEGER, `commissionerId` INTEGER, `config` TEXT, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`identificationId`), FOREIGN KEY(`identificationId`) REFERENCES `Identification`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`commissionerId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_IdentificationUser_identificationId` ON `IdentificationUser` (`identificationId`)",
                            "CREATE INDEX IF NOT EXISTS `index_IdentificationUser_commissionerId` ON `IdentificationUser` (`commissionerId`)",
                            "CREATE INDEX IF NOT EXISTS `index_IdentificationUser_userId` ON `IdentificationUser` (`userId`)")
                    // ReceiptPayment cascades from Receipt and User. identificationId uses SET
                    // NULL, so deleting an Identification keeps the payment record.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `ReceiptPayment` (`id` INTEGER NOT NULL, `receiptId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `identificationId` INTEGER, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `applied` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `comment` TEXT NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`receiptId`) REFERENCES `Receipt`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`identificationId`) REFERENCES `Identification`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptPayment_receiptId` ON `ReceiptPayment` (`receiptId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptPayment_employeeId` ON `ReceiptPayment` (`employeeId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptPayment_identificationId` ON `ReceiptPayment` (`identificationId`)")
                    // ReceiptLog is the last entity table. room_master_table is created in the
                    // same batch and is not quoted with backticks, unlike every entity table.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `ReceiptLog` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `admin` INTEGER NOT NULL, `time` INTEGER NOT NULL, `event` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `oldValue` TEXT NOT NULL, `newValue` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptLog_restaurantId` ON `ReceiptLog` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptLog_event` ON `ReceiptLog` (`event`)",
                            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // Writes the identity hash into the single row with id 42. OR REPLACE makes a
                    // second run overwrite that row instead of failing on the primary key, so
                    // room_master_table never holds more than one row from this statement. The
                    // hash is kept as an opaque literal; it changes together with the schema text
                    // above and is not derived from anything in this file.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84fa792aba5ba3aeb60446180f61032f')")
                }

                // Checks each of the 56 tables in the same order as createAllTables. For each one
                // it builds the expected shape from literals, reads the live shape with
                // Symbol.read and compares the two. The first table that differs ends the check
                // with a failed result, so one call never reports more than one mismatch. Tables
                // after that one stay unchecked until the first difference is gone.
                // room_master_table is not compared here.
                public override fun onValidateSchema(db: SupportSQLiteDatabase): ConnectionExecutor.ValidationResult {
                    // The map capacity equals the number of columns put below and only sets the
                    // map's starting size. Adding a column needs just another put plus the
                    // matching SQL change.
                    val _columnsTranslation: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(16)
                    // Each Mapping mirrors one column of the CREATE statement. The third argument
                    // is true exactly where the SQL says NOT NULL. The fourth is the column's
                    // place in the PRIMARY KEY: 1 for a single key column, 1 and 2 for the two
                    // columns of a composite key, 0 for a column outside the key. The fifth is the
                    // DEFAULT clause copied as text, or null where the SQL has no DEFAULT.
                    _columnsTranslation.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    // The default must be the exact text of the DEFAULT clause, outer parentheses
                    // included, because it is compared with what SQLite reports for the existing
                    // column. The expression subtracts 2440587.5 from julianday('now') and
                    // multiplies the day difference by 86400000000, which is 86400 seconds times
                    // 1000000, so the result is in microseconds. A julianday of 2440588.5 gives 1
                    // × 86400000000 = 86400000000. CAST to INTEGER drops the fraction. Because the
                    // default is evaluated per insert, two rows inserted in the same microsecond
                    // get the same key; the schema has no UNIQUE rule on key to stop that.
                    _columnsTranslation.put("key", Symbol.Mapping("key", "TEXT", true, 0, "(CAST((julianday('now') - 2440587.5)*86400000000 AS INTEGER))", 1))
                    _columnsTranslation.put("type", Symbol.Mapping("type", "INTEGER", true, 0, "1", 1))
                    _columnsTranslation.put("mk", Symbol.Mapping("mk", "TEXT", true, 0, "''", 1))
                    // en is the only language column without a default. Its fifth argument is
                    // null, while the others carry "''", the two quote characters of the SQL
                    // empty-string default.
                    _columnsTranslation.put("en", Symbol.Mapping("en", "TEXT", true, 0, null, 1))
                    _columnsTranslation.put("sq", Symbol.Mapping("sq", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("pl", Symbol.Mapping("pl", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("de", Symbol.Mapping("de", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("el", Symbol.Mapping("el", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("nl", Symbol.Mapping("nl", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("tr", Symbol.Mapping("tr", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("es", Symbol.Mapping("es", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("fr", Symbol.Mapping("fr", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("hu", Symbol.Mapping("hu", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("ro", Symbol.Mapping("ro", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("ja", Symbol.Mapping("ja", "TEXT", true, 0, "''", 1))
                    // A capacity of 0 goes with a table that has no foreign keys; the empty set is
                    // still passed, because Symbol takes a set in every position.
                    val _foreignKeysTranslation: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(0)
                    val _indicesTranslation: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(0)
                    val _infoTranslation: Symbol = Symbol("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation)
                    // Reads the live definition of Translation from the open database, so the
                    // comparison reflects what is actually on disk rather than what
                    // createAllTables was meant to produce.
                    val _existingTranslation: Symbol = Symbol.read(db, "Translation")
                    // A mismatch in any one column, default text, foreign key action or index name
                    // fails the whole check. The maps and sets are hash based, so the order of the
                    // put and add calls above has no bearing on the comparison. Only their
                    // contents count.
                    if (!_infoTranslation.equals(_existingTranslation)) {
                        // The message names the table, then the model class in parentheses, then
                        // both descriptions. Expected and Found print one after the other, so the
                        // differing detail can be found by reading the two lines against each
                        // other.
                        return ConnectionExecutor.ValidationResult("Translation(mk.ebar.management.data.model.Translation).\n"
                                + " Expected:\n" + _infoTranslation + "\n" + " Found:\n" + _existingTranslation, false)
                    }
                    // Country has one foreign key, name to Translation, and one index on that same
                    // column. Deleting the translation deletes the country. Through City,
                    // Restaurant and TaxType, that removal reaches most of the database.
                    val _columnsCountry: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(3)
                    _columnsCountry.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsCountry.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsCountry.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysCountry: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    // Item lists the referenced table, then the ON DELETE action, then the ON
                    // UPDATE action, then the local and the referenced columns. Both actions are
                    // CASCADE here, so the two middle arguments hide the order. Pos and the other
                    // SET NULL and RESTRICT keys further down show that the ON DELETE action comes
                    // first. Swapping the two strings there would no longer match the SQL.
                    _foreignKeysCountry.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesCountry: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    // Index takes the index name, a uniqueness flag, the indexed columns and one
                    // sort order per column. Every index in this schema is non-unique and
                    // ascending, so each column list is paired with an "ASC" list of the same
                    // length. The name must equal the one in CREATE INDEX, because the index is
                    // found again in the live database by that name.
                    _indicesCountry.add(Symbol.Index("index_Country_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoCountry: Symbol = Symbol("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry)
                    val _existingCountry: Symbol = Symbol.read(db, "Country")
                    if (!_infoCountry.equals(_existingCountry)) {
                        return ConnectionExecutor.ValidationResult("Country(mk.ebar.management.data.model.Country).\n"
                                + " Expected:\n" + _infoCountry + "\n" + " Found:\n" + _existingCountry, false)
                    }
                    // City is the second table that every Restaurant and RestaurantBilling row
                    // hangs from. Its countryId and name keys both cascade on delete and update.
                    val _columnsCity: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(3)
                    _columnsCity.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsCity.put("countryId", Symbol.Mapping("countryId", "INTEGER", true, 0, null, 1))
                    _columnsCity.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    val _foreignKeysCity: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysCity.add(Symbol.Item("Country", "CASCADE", "CASCADE", Arrays.asList("countryId"),
                            Arrays.asList("id")))
                    _foreignKeysCity.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesCity: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesCity.add(Symbol.Index("index_City_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesCity.add(Symbol.Index("index_City_countryId", false, Arrays.asList("countryId"),
                            Arrays.asList("ASC")))
                    val _infoCity: Symbol = Symbol("City", _columnsCity, _foreignKeysCity, _indicesCity)
                    val _existingCity: Symbol = Symbol.read(db, "City")
                    if (!_infoCity.equals(_existingCity)) {
                        return ConnectionExecutor.ValidationResult("City(mk.ebar.management.data.model.City).\n"
                                + " Expected:\n" + _infoCity + "\n" + " Found:\n" + _existingCity, false)
                    }
                    // Restaurant has 18 columns in the SQL and 18 puts here. legalInfo, phone,
                    // website and workingHours are the nullable ones, matching the four columns
                    // without NOT NULL in the CREATE statement.
                    val _columnsRestaurant: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(18)
                    _columnsRestaurant.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurant.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsRestaurant.put("address", Symbol.Mapping("address", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("imageLogo", Symbol.Mapping("imageLogo", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("imageLogoBg", Symbol.Mapping("imageLogoBg", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("phone", Symbol.Mapping("phone", "TEXT", false, 0, null, 1))
                    _columnsRestaurant.put("website", Symbol.Mapping("website", "TEXT", false, 0, null, 1))
                    _columnsRestaurant.put("workingHours", Symbol.Mapping("workingHours", "TEXT", false, 0, null, 1))
                    _columnsRestaurant.put("city", Symbol.Mapping("city", "INTEGER", true, 0, null, 1))
                    _columnsRestaurant.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsRestaurant.put("subscription", Symbol.Mapping("subscription", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("locationLat", Symbol.Mapping("locationLat", "REAL", true, 0, null, 1))
                    _columnsRestaurant.put("locationLng", Symbol.Mapping("locationLng", "REAL", true, 0, null, 1))
                    _columnsRestaurant.put("locationRadius", Symbol.Mapping("locationRadius", "REAL", true, 0, null, 1))
                    _columnsRestaurant.put("version", Symbol.Mapping("version", "INTEGER", true, 0, null, 1))
                    _columnsRestaurant.put("currency", Symbol.Mapping("currency", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("lang", Symbol.Mapping("lang", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("legalInfo", Symbol.Mapping("legalInfo", "TEXT", false, 0, null, 1))
                    val _foreignKeysRestaurant: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysRestaurant.add(Symbol.Item("City", "CASCADE", "CASCADE", Arrays.asList("city"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurant.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesRestaurant: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesRestaurant.add(Symbol.Index("index_Restaurant_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesRestaurant.add(Symbol.Index("index_Restaurant_city", false, Arrays.asList("city"),
                            Arrays.asList("ASC")))
                    val _infoRestaurant: Symbol = Symbol("Restaurant", _columnsRestaurant, _foreignKeysRestaurant, _indicesRestaurant)
                    val _existingRestaurant: Symbol = Symbol.read(db, "Restaurant")
                    if (!_infoRestaurant.equals(_existingRestaurant)) {
                        return ConnectionExecutor.ValidationResult("Restaurant(mk.ebar.management.data.model.Restaurant).\n"
                                + " Expected:\n" + _infoRestaurant + "\n" + " Found:\n" + _existingRestaurant, false)
                    }
                    // User holds only id and lang. Most tables reach it through userId, employeeId
                    // or costumerId, and all those references cascade except Order's RESTRICT keys
                    // and InventoryCounterItem's SET NULL key.
                    val _columnsUser: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(2)
                    _columnsUser.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsUser.put("lang", Symbol.Mapping("lang", "TEXT", true, 0, null, 1))
                    val _foreignKeysUser: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(0)
                    val _indicesUser: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(0)
                    val _infoUser: Symbol = Symbol("User", _columnsUser, _foreignKeysUser, _indicesUser)
                    val _existingUser: Symbol = Symbol.read(db, "User")
                    if (!_infoUser.equals(_existingUser)) {
                        return ConnectionExecutor.ValidationResult("User(mk.ebar.management.data.model.User).\n"
                                + " Expected:\n" + _infoUser + "\n" + " Found:\n" + _existingUser, false)
                    }
                    // Session's fifteen columns must match the SQL one for one. The four nullable
                    // columns are marked with false in the third argument.
                    val _columnsSession: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(15)
                    _columnsSession.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsSession.put("userId", Symbol.Mapping("userId", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("deviceUID", Symbol.Mapping("deviceUID", "TEXT", true, 0, null, 1))
                    _columnsSession.put("publicKey", Symbol.Mapping("publicKey", "BLOB", false, 0, null, 1))
                    _columnsSession.put("uuid", Symbol.Mapping("uuid", "TEXT", true, 0, null, 1))
                    _columnsSession.put("publicIP", Symbol.Mapping("publicIP", "TEXT", true, 0, null, 1))
                    _columnsSession.put("localIP", Symbol.Mapping("localIP", "TEXT", false, 0, null, 1))
                    _columnsSession.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("lastUsed", Symbol.Mapping("lastUsed", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("tableId", Symbol.Mapping("tableId", "INTEGER", false, 0, null, 1))
                    _columnsSession.put("tableTime", Symbol.Mapping("tableTime", "INTEGER", false, 0, null, 1))
                    _columnsSession.put("appVersion", Symbol.Mapping("appVersion", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("devPlatform", Symbol.Mapping("devPlatform", "TEXT", true, 0, null, 1))
                    _columnsSession.put("platform", Symbol.Mapping("platform", "TEXT", true, 0, null, 1))
                    _columnsSession.put("clientVersion", Symbol.Mapping("clientVersion", "TEXT", true, 0, null, 1))
                    val _foreignKeysSession: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysSession.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    val _indicesSession: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesSession.add(Symbol.Index("index_Session_userId", false, Arrays.asList("userId"),
                            Arrays.asList("ASC")))
                    val _infoSession: Symbol = Symbol("Session", _columnsSession, _foreignKeysSession, _indicesSession)
                    val _existingSession: Symbol = Symbol.read(db, "Session")
                    if (!_infoSession.equals(_existingSession)) {
                        return ConnectionExecutor.ValidationResult("Session(mk.ebar.management.data.model.Session).\n"
                                + " Expected:\n" + _infoSession + "\n" + " Found:\n" + _existingSession, false)
                    }
                    // Profile's primary key is userId at position 1, with no separate index,
                    // because the primary key itself covers lookups by user.
                    val _columnsProfile: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(13)
                    _columnsProfile.put("userId", Symbol.Mapping("userId", "INTEGER", true, 1, null, 1))
                    _columnsProfile.put("name", Symbol.Mapping("name", "TEXT", true, 0, null, 1))
                    _columnsProfile.put("email", Symbol.Mapping("email", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("phone", Symbol.Mapping("phone", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("address", Symbol.Mapping("address", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("picture", Symbol.Mapping("picture", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("password", Symbol.Mapping("password", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("fbAccessToken", Symbol.Mapping("fbAccessToken", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("fbId", Symbol.Mapping("fbId", "INTEGER", false, 0, null, 1))
                    _columnsProfile.put("birthday", Symbol.Mapping("birthday", "INTEGER", false, 0, null, 1))
                    _columnsProfile.put("isAdmin", Symbol.Mapping("isAdmin", "INTEGER", true, 0, null, 1))
                    _columnsProfile.put("isEmailVerified", Symbol.Mapping("isEmailVerified", "INTEGER", true, 0, null, 1))
                    _columnsProfile.put("isPhoneVerified", Symbol.Mapping("isPhoneVerified", "INTEGER", true, 0, null, 1))
                    val _foreignKeysProfile: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysProfile.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    val _indicesProfile: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(0)
                    val _infoProfile: Symbol = Symbol("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
                    val _existingProfile: Symbol = Symbol.read(db, "Profile")
                    if (!_infoProfile.equals(_existingProfile)) {
                        return ConnectionExecutor.ValidationResult("Profile(mk.ebar.management.data.model.Profile).\n"
                                + " Expected:\n" + _infoProfile + "\n" + " Found:\n" + _existingProfile, false)
                    }
                    // The two primary key columns carry positions 1 and 2 in the order of PRIMARY
                    // KEY(restaurantId, employeeId). Swapping the positions would not match the
                    // live table.
                    val _columnsRestaurantEmployee: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(11)
                    _columnsRestaurantEmployee.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantEmployee.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", true, 2, null, 1))
                    _columnsRestaurantEmployee.put("role", Symbol.Mapping("role", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantEmployee.put("lang", Symbol.Mapping("lang", "TEXT", true, 0, null, 1))
                    _columnsRestaurantEmployee.put("code", Symbol.Mapping("code", "TEXT", false, 0, null, 1))
                    _columnsRestaurantEmployee.put("pinCode", Symbol.Mapping("pinCode", "TEXT", false, 0, null, 1))
                    _columnsRestaurantEmployee.put("patternCode", Symbol.Mapping("patternCode", "TEXT", false, 0, null, 1))
                    _columnsRestaurantEmployee.put("nfcTag", Symbol.Mapping("nfcTag", "TEXT", false, 0, null, 1))
                    _columnsRestaurantEmployee.put("userData", Symbol.Mapping("userData", "TEXT", true, 0, null, 1))
                    _columnsRestaurantEmployee.put("faceData", Symbol.Mapping("faceData", "BLOB", false, 0, null, 1))
                    // The default "3" is the literal text of DEFAULT 3 in the SQL, and it is
                    // compared as text.
                    _columnsRestaurantEmployee.put("userIdProgramAccess", Symbol.Mapping("userIdProgramAccess", "INTEGER", true, 0, "3", 1))
                    val _foreignKeysRestaurantEmployee: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysRestaurantEmployee.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurantEmployee.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantEmployee: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesRestaurantEmployee.add(Symbol.Index("index_RestaurantEmployee_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    _indicesRestaurantEmployee.add(Symbol.Index("index_RestaurantEmployee_employeeId", false,
                            Arrays.asList("employeeId"), Arrays.asList("ASC")))
                    val _infoRestaurantEmployee: Symbol = Symbol("RestaurantEmployee", _columnsRestaurantEmployee, _foreignKeysRestaurantEmployee,
                            _indicesRestaurantEmployee)
                    val _existingRestaurantEmployee: Symbol = Symbol.read(db, "RestaurantEmployee")
                    if (!_infoRestaurantEmployee.equals(_existingRestaurantEmployee)) {
                        return ConnectionExecutor.ValidationResult("RestaurantEmployee(mk.ebar.management.data.model.RestaurantEmployee).\n"
                                + " Expected:\n" + _infoRestaurantEmployee + "\n" + " Found:\n" + _existingRestaurantEmployee, false)
                    }
                    // The primary key positions follow PRIMARY KEY(restaurantId, costumerId),
                    // while the index below lists costumerId first. The two orders are independent
                    // and each must match its own SQL clause.
                    val _columnsRestaurantCustomer: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(3)
                    _columnsRestaurantCustomer.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantCustomer.put("costumerId", Symbol.Mapping("costumerId", "INTEGER", true, 2, null, 1))
                    _columnsRestaurantCustomer.put("role", Symbol.Mapping("role", "INTEGER", true, 0, null, 1))
                    val _foreignKeysRestaurantCustomer: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysRestaurantCustomer.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurantCustomer.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("costumerId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantCustomer: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesRestaurantCustomer.add(Symbol.Index("index_RestaurantCustomer_costumerId_restaurantId", false,
                            Arrays.asList("costumerId", "restaurantId"), Arrays.asList("ASC", "ASC")))
                    val _infoRestaurantCustomer: Symbol = Symbol("RestaurantCustomer", _columnsRestaurantCustomer,
                            _foreignKeysRestaurantCustomer, _indicesRestaurantCustomer)
                    val _existingRestaurantCustomer: Symbol = Symbol.read(db, "RestaurantCustomer")
                    if (!_infoRestaurantCustomer.equals(_existingRestaurantCustomer)) {
                        return ConnectionExecutor.ValidationResult("RestaurantCustomer(mk.ebar.management.data.model.RestaurantCustomer).\n"
                                + " Expected:\n" + _infoRestaurantCustomer + "\n" + " Found:\n" + _existingRestaurantCustomer,
                                false)
                    }
                    // userId is nullable here, and its foreign key still uses CASCADE. Rows with a
                    // null userId are unaffected by user deletions, because a null column takes
                    // part in no foreign key check.
                    val _columnsUserPosSettlement: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(9)
                    _columnsUserPosSettlement.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsUserPosSettlement.put("userId", Symbol.Mapping("userId", "INTEGER", false, 0, null, 1))
                    _columnsUserPosSettlement.put("posId", Symbol.Mapping("posId", "INTEGER", true, 0, null, 1))
                    _columnsUserPosSettlement.put("type", Symbol.Mapping("type", "INTEGER", true, 0, null, 1))
                    _columnsUserPosSettlement.put("amount", Symbol.Mapping("amount", "REAL", true, 0, null, 1))
                    _columnsUserPosSettlement.put("time", Symbol.Mapping("time", "INTEGER", true, 0, null, 1))
                    _columnsUserPosSettlement.put("creatorId", Symbol.Mapping("creatorId", "INTEGER", true, 0, null, 1))
                    _columnsUserPosSettlement.put("comment", Symbol.Mapping("comment", "TEXT", false, 0, null, 1))
                    _columnsUserPosSettlement.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    val _foreignKeysUserPosSettlement: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysUserPosSettlement.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    _foreignKeysUserPosSettlement.add(Symbol.Item("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    val _indicesUserPosSettlement: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesUserPosSettlement.add(Symbol.Index("index_UserPosSettlement_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    _indicesUserPosSettlement.add(Symbol.Index("index_UserPosSettlement_userId", false, Arrays.asList("userId"),
                            Arrays.asList("ASC")))
                    val _infoUserPosSettlement: Symbol = Symbol("UserPosSettlement", _columnsUserPosSettlement, _foreignKeysUserPosSettlement,
                            _indicesUserPosSettlement)
                    val _existingUserPosSettlement: Symbol = Symbol.read(db, "UserPosSettlement")
                    if (!_infoUserPosSettlement.equals(_existingUserPosSettlement)) {
                        return ConnectionExecutor.ValidationResult("UserPosSettlement(mk.ebar.management.data.model.UserPosSettlement).\n"
                                + " Expected:\n" + _infoUserPosSettlement + "\n" + " Found:\n" + _existingUserPosSettlement,
                                false)
                    }
                    // RestaurantConfig.value is REAL, while RestaurantConfigTxt.value is TEXT.
                    // Type names are compared as written, so changing one affinity in the SQL
                    // needs the same change here.
                    val _columnsRestaurantConfig: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(4)
                    _columnsRestaurantConfig.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantConfig.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantConfig.put("config", Symbol.Mapping("config", "TEXT", true, 0, null, 1))
                    _columnsRestaurantConfig.put("value", Symbol.Mapping("value", "REAL", true, 0, null, 1))
                    val _foreignKeysRestaurantConfig: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysRestaurantConfig.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantConfig: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesRestaurantConfig.add(Symbol.Index("index_RestaurantConfig_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    val _infoRestaurantConfig: Symbol = Symbol("RestaurantConfig", _columnsRestaurantConfig, _foreignKeysRestaurantConfig,
                            _indicesRestaurantConfig)
                    val _existingRestaurantConfig: Symbol = Symbol.read(db, "RestaurantConfig")
                    if (!_infoRestaurantConfig.equals(_existingRestaurantConfig)) {
                        return ConnectionExecutor.ValidationResult("RestaurantConfig(mk.ebar.management.data.model.RestaurantConfig).\n"
                                + " Expected:\n" + _infoRestaurantConfig + "\n" + " Found:\n" + _existingRestaurantConfig,
                                false)
                    }
                    val _columnsRestaurantConfigTxt: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(5)
                    _columnsRestaurantConfigTxt.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantConfigTxt.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantConfigTxt.put("config", Symbol.Mapping("config", "TEXT", true, 0, null, 1))
                    _columnsRestaurantConfigTxt.put("lang", Symbol.Mapping("lang", "TEXT", true, 0, null, 1))
                    _columnsRestaurantConfigTxt.put("value", Symbol.Mapping("value", "TEXT", true, 0, null, 1))
                    val _foreignKeysRestaurantConfigTxt: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysRestaurantConfigTxt.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantConfigTxt: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesRestaurantConfigTxt.add(Symbol.Index("index_RestaurantConfigTxt_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    val _infoRestaurantConfigTxt: Symbol = Symbol("RestaurantConfigTxt", _columnsRestaurantConfigTxt,
                            _foreignKeysRestaurantConfigTxt, _indicesRestaurantConfigTxt)
                    val _existingRestaurantConfigTxt: Symbol = Symbol.read(db, "RestaurantConfigTxt")
                    if (!_infoRestaurantConfigTxt.equals(_existingRestaurantConfigTxt)) {
                        return ConnectionExecutor.ValidationResult("RestaurantConfigTxt(mk.ebar.management.data.model.RestaurantConfigTxt).\n"
                                + " Expected:\n" + _infoRestaurantConfigTxt + "\n" + " Found:\n" + _existingRestaurantConfigTxt,
                                false)
                    }
                    // RestaurantBilling keeps every text field NOT NULL, so an incomplete billing
                    // record has to be stored with empty strings rather than nulls.
                    val _columnsRestaurantBilling: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(16)
                    _columnsRestaurantBilling.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantBilling.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantBilling.put("city", Symbol.Mapping("city", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantBilling.put("name", Symbol.Mapping("name", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("regNumber", Symbol.Mapping("regNumber", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("vat", Symbol.Mapping("vat", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("bankName", Symbol.Mapping("bankName", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("bankAddress", Symbol.Mapping("bankAddress", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("bankAccount", Symbol.Mapping("bankAccount", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("swift", Symbol.Mapping("swift", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("address", Symbol.Mapping("address", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("contactPhone", Symbol.Mapping("contactPhone", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("contactEmail", Symbol.Mapping("contactEmail", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("contactPerson", Symbol.Mapping("contactPerson", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("currency", Symbol.Mapping("currency", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysRestaurantBilling: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysRestaurantBilling.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurantBilling.add(Symbol.Item("City", "CASCADE", "CASCADE", Arrays.asList("city"),
                            Arrays.asList("id")))
                    val _indicesRestaurantBilling: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesRestaurantBilling.add(Symbol.Index("index_RestaurantBilling_city", false, Arrays.asList("city"),
                            Arrays.asList("ASC")))
                    _indicesRestaurantBilling.add(Symbol.Index("index_RestaurantBilling_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    val _infoRestaurantBilling: Symbol = Symbol("RestaurantBilling", _columnsRestaurantBilling, _foreignKeysRestaurantBilling,
                            _indicesRestaurantBilling)
                    val _existingRestaurantBilling: Symbol = Symbol.read(db, "RestaurantBilling")
                    if (!_infoRestaurantBilling.equals(_existingRestaurantBilling)) {
                        return ConnectionExecutor.ValidationResult("RestaurantBilling(mk.ebar.management.data.model.RestaurantBilling).\n"
                                + " Expected:\n" + _infoRestaurantBilling + "\n" + " Found:\n" + _existingRestaurantBilling,
                                false)
                    }
                    // Both foreign keys reference Restaurant with identical actions and differ
                    // only in the local column. They stay two separate entries in the set and both
                    // must be present for the comparison to pass.
                    val _columnsCommissioner: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(5)
                    _columnsCommissioner.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 1, null, 1))
                    _columnsCommissioner.put("commissionerId", Symbol.Mapping("commissionerId", "INTEGER", true, 2, null, 1))
                    _columnsCommissioner.put("discount", Symbol.Mapping("discount", "REAL", true, 0, null, 1))
                    _columnsCommissioner.put("defOrderType", Symbol.Mapping("defOrderType", "INTEGER", false, 0, null, 1))
                    _columnsCommissioner.put("noEmployeeSettlement", Symbol.Mapping("noEmployeeSettlement", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysCommissioner: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysCommissioner.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysCommissioner.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("commissionerId"),
                            Arrays.asList("id")))
                    val _indicesCommissioner: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesCommissioner.add(Symbol.Index("index_Commissioner_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesCommissioner.add(Symbol.Index("index_Commissioner_commissionerId", false, Arrays.asList("commissionerId"),
                            Arrays.asList("ASC")))
                    val _infoCommissioner: Symbol = Symbol("Commissioner", _columnsCommissioner, _foreignKeysCommissioner,
                            _indicesCommissioner)
                    val _existingCommissioner: Symbol = Symbol.read(db, "Commissioner")
                    if (!_infoCommissioner.equals(_existingCommissioner)) {
                        return ConnectionExecutor.ValidationResult("Commissioner(mk.ebar.management.data.model.Commissioner).\n"
                                + " Expected:\n" + _infoCommissioner + "\n" + " Found:\n" + _existingCommissioner, false)
                    }
                    // Warehouse has three single-column indices; deviceUUID is indexed even though
                    // it may be null.
                    val _columnsWarehouse: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(7)
                    _columnsWarehouse.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsWarehouse.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsWarehouse.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsWarehouse.put("deviceUUID", Symbol.Mapping("deviceUUID", "TEXT", false, 0, null, 1))
                    _columnsWarehouse.put("printerUrl", Symbol.Mapping("printerUrl", "TEXT", false, 0, null, 1))
                    _columnsWarehouse.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsWarehouse.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysWarehouse: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysWarehouse.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysWarehouse.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesWarehouse: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesWarehouse.add(Symbol.Index("index_Warehouse_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesWarehouse.add(Symbol.Index("index_Warehouse_deviceUUID", false, Arrays.asList("deviceUUID"),
                            Arrays.asList("ASC")))
                    _indicesWarehouse.add(Symbol.Index("index_Warehouse_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoWarehouse: Symbol = Symbol("Warehouse", _columnsWarehouse, _foreignKeysWarehouse, _indicesWarehouse)
                    val _existingWarehouse: Symbol = Symbol.read(db, "Warehouse")
                    if (!_infoWarehouse.equals(_existingWarehouse)) {
                        return ConnectionExecutor.ValidationResult("Warehouse(mk.ebar.management.data.model.Warehouse).\n"
                                + " Expected:\n" + _infoWarehouse + "\n" + " Found:\n" + _existingWarehouse, false)
                    }
                    // Pos has 20 columns, the most of any table after Receipt. The defaults "2",
                    // "3" and "0" must stay identical to the DEFAULT clauses in the SQL.
                    val _columnsPos: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(20)
                    _columnsPos.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsPos.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("defaultInvoiceTitleId", Symbol.Mapping("defaultInvoiceTitleId", "INTEGER", false, 0, null, 1))
                    _columnsPos.put("irOrderType", Symbol.Mapping("irOrderType", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("taOrderType", Symbol.Mapping("taOrderType", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("ctOrderType", Symbol.Mapping("ctOrderType", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("deviceUUID", Symbol.Mapping("deviceUUID", "TEXT", false, 0, null, 1))
                    _columnsPos.put("printerUrl", Symbol.Mapping("printerUrl", "TEXT", false, 0, null, 1))
                    _columnsPos.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("fiscalPrinterUrl", Symbol.Mapping("fiscalPrinterUrl", "TEXT", false, 0, null, 1))
                    _columnsPos.put("syncUrl", Symbol.Mapping("syncUrl", "TEXT", false, 0, null, 1))
                    _columnsPos.put("syncNetwork", Symbol.Mapping("syncNetwork", "INTEGER", true, 0, "2", 1))
                    _columnsPos.put("defOrderType", Symbol.Mapping("defOrderType", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("webOrders", Symbol.Mapping("webOrders", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("tableOrders", Symbol.Mapping("tableOrders", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("memOrders", Symbol.Mapping("memOrders", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("webMenu", Symbol.Mapping("webMenu", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("userIdProgramAccess", Symbol.Mapping("userIdProgramAccess", "INTEGER", true, 0, "3", 1))
                    _columnsPos.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysPos: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysPos.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysPos.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    // SET NULL is the ON DELETE action, and CASCADE is the ON UPDATE action,
                    // matching ON UPDATE CASCADE ON DELETE SET NULL in the SQL. This works only
                    // because defaultInvoiceTitleId is nullable.
                    _foreignKeysPos.add(Symbol.Item("InvoiceTitle", "SET NULL", "CASCADE", Arrays.asList("defaultInvoiceTitleId"),
                            Arrays.asList("id")))
                    val _indicesPos: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(4)
                    _indicesPos.add(Symbol.Index("index_Pos_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesPos.add(Symbol.Index("index_Pos_deviceUUID", false, Arrays.asList("deviceUUID"),
                            Arrays.asList("ASC")))
                    _indicesPos.add(Symbol.Index("index_Pos_name", false, Arrays.asList("name"), Arrays.asList("ASC")))
                    _indicesPos.add(Symbol.Index("index_Pos_defaultInvoiceTitleId", false, Arrays.asList("defaultInvoiceTitleId"),
                            Arrays.asList("ASC")))
                    val _infoPos: Symbol = Symbol("Pos", _columnsPos, _foreignKeysPos, _indicesPos)
                    val _existingPos: Symbol = Symbol.read(db, "Pos")
                    if (!_infoPos.equals(_existingPos)) {
                        return ConnectionExecutor.ValidationResult("Pos(mk.ebar.management.data.model.Pos).\n"
                                + " Expected:\n" + _infoPos + "\n" + " Found:\n" + _existingPos, false)
                    }
                    // PosMenu is keyed by its own id, so the same menu can be linked to the same
                    // Pos more than once. The schema does not prevent it.
                    val _columnsPosMenu: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(5)
                    _columnsPosMenu.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsPosMenu.put("posId", Symbol.Mapping("posId", "INTEGER", true, 0, null, 1))
                    _columnsPosMenu.put("menuId", Symbol.Mapping("menuId", "INTEGER", true, 0, null, 1))
                    _columnsPosMenu.put("displayIndex", Symbol.Mapping("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsPosMenu.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysPosMenu: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysPosMenu.add(Symbol.Item("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    _foreignKeysPosMenu.add(Symbol.Item("RestaurantMenu", "CASCADE", "CASCADE", Arrays.asList("menuId"),
                            Arrays.asList("id")))
                    val _indicesPosMenu: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesPosMenu.add(Symbol.Index("index_PosMenu_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    _indicesPosMenu.add(Symbol.Index("index_PosMenu_menuId", false, Arrays.asList("menuId"),
                            Arrays.asList("ASC")))
                    val _infoPosMenu: Symbol = Symbol("PosMenu", _columnsPosMenu, _foreignKeysPosMenu, _indicesPosMenu)
                    val _existingPosMenu: Symbol = Symbol.read(db, "PosMenu")
                    if (!_infoPosMenu.equals(_existingPosMenu)) {
                        return ConnectionExecutor.ValidationResult("PosMenu(mk.ebar.management.data.model.PosMenu).\n"
                                + " Expected:\n" + _infoPosMenu + "\n" + " Found:\n" + _existingPosMenu, false)
                    }
                    // The first index covers restaurantId and active, in that order, with one
                    // "ASC" per column.
                    val _columnsRestaurantMenu: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(6)
                    _columnsRestaurantMenu.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantMenu.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantMenu.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantMenu.put("displayIndex", Symbol.Mapping("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantMenu.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantMenu.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysRestaurantMenu: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysRestaurantMenu.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurantMenu.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesRestaurantMenu: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesRestaurantMenu.add(Symbol.Index("index_RestaurantMenu_restaurantId_active", false,
                            Arrays.asList("restaurantId", "active"), Arrays.asList("ASC", "ASC")))
                    _indicesRestaurantMenu.add(Symbol.Index("index_RestaurantMenu_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoRestaurantMenu: Symbol = Symbol("RestaurantMenu", _columnsRestaurantMenu, _foreignKeysRestaurantMenu,
                            _indicesRestaurantMenu)
                    val _existingRestaurantMenu: Symbol = Symbol.read(db, "RestaurantMenu")
                    if (!_infoRestaurantMenu.equals(_existingRestaurantMenu)) {
                        return ConnectionExecutor.ValidationResult("RestaurantMenu(mk.ebar.management.data.model.RestaurantMenu).\n"
                                + " Expected:\n" + _infoRestaurantMenu + "\n" + " Found:\n" + _existingRestaurantMenu, false)
                    }
                    // MenuCategory repeats the menu-plus-active index pattern of RestaurantMenu,
                    // leading with menuId.
                    val _columnsMenuCategory: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(7)
                    _columnsMenuCategory.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsMenuCategory.put("menuId", Symbol.Mapping("menuId", "INTEGER", true, 0, null, 1))
                    _columnsMenuCategory.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsMenuCategory.put("displayIndex", Symbol.Mapping("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsMenuCategory.put("icon", Symbol.Mapping("icon", "TEXT", true, 0, null, 1))
                    _columnsMenuCategory.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsMenuCategory.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysMenuCategory: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysMenuCategory.add(Symbol.Item("RestaurantMenu", "CASCADE", "CASCADE", Arrays.asList("menuId"),
                            Arrays.asList("id")))
                    _foreignKeysMenuCategory.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesMenuCategory: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesMenuCategory.add(Symbol.Index("index_MenuCategory_menuId_active", false, Arrays.asList("menuId", "active"),
                            Arrays.asList("ASC", "ASC")))
                    _indicesMenuCategory.add(Symbol.Index("index_MenuCategory_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoMenuCategory: Symbol = Symbol("MenuCategory", _columnsMenuCategory, _foreignKeysMenuCategory,
                            _indicesMenuCategory)
                    val _existingMenuCategory: Symbol = Symbol.read(db, "MenuCategory")
                    if (!_infoMenuCategory.equals(_existingMenuCategory)) {
                        return ConnectionExecutor.ValidationResult("MenuCategory(mk.ebar.management.data.model.MenuCategory).\n"
                                + " Expected:\n" + _infoMenuCategory + "\n" + " Found:\n" + _existingMenuCategory, false)
                    }
                    // MenuItem has 16 columns; bulk is REAL with default "0", and _del is INTEGER
                    // with default "0". The default text is compared without regard to type.
                    val _columnsMenuItem: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(16)
                    _columnsMenuItem.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsMenuItem.put("menuCategoryId", Symbol.Mapping("menuCategoryId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("displayIndex", Symbol.Mapping("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("descriptionId", Symbol.Mapping("descriptionId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("image", Symbol.Mapping("image", "TEXT", true, 0, null, 1))
                    _columnsMenuItem.put("price", Symbol.Mapping("price", "REAL", true, 0, null, 1))
                    _columnsMenuItem.put("code", Symbol.Mapping("code", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("discount", Symbol.Mapping("discount", "REAL", true, 0, null, 1))
                    _columnsMenuItem.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("webOrder", Symbol.Mapping("webOrder", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("printable", Symbol.Mapping("printable", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("offer", Symbol.Mapping("offer", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("video", Symbol.Mapping("video", "TEXT", true, 0, null, 1))
                    _columnsMenuItem.put("bulk", Symbol.Mapping("bulk", "REAL", true, 0, "0", 1))
                    _columnsMenuItem.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysMenuItem: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysMenuItem.add(Symbol.Item("MenuCategory", "CASCADE", "CASCADE", Arrays.asList("menuCategoryId"),
                            Arrays.asList("id")))
                    // Two foreign keys to Translation, one for name and one for descriptionId, are
                    // both expected. Losing either one in the live table fails validation.
                    _foreignKeysMenuItem.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    _foreignKeysMenuItem.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("descriptionId"),
                            Arrays.asList("id")))
                    val _indicesMenuItem: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesMenuItem.add(Symbol.Index("index_MenuItem_menuCategoryId_active", false,
                            Arrays.asList("menuCategoryId", "active"), Arrays.asList("ASC", "ASC")))
                    _indicesMenuItem.add(Symbol.Index("index_MenuItem_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesMenuItem.add(Symbol.Index("index_MenuItem_descriptionId", false, Arrays.asList("descriptionId"),
                            Arrays.asList("ASC")))
                    val _infoMenuItem: Symbol = Symbol("MenuItem", _columnsMenuItem, _foreignKeysMenuItem, _indicesMenuItem)
                    val _existingMenuItem: Symbol = Symbol.read(db, "MenuItem")
                    if (!_infoMenuItem.equals(_existingMenuItem)) {
                        return ConnectionExecutor.ValidationResult("MenuItem(mk.ebar.management.data.model.MenuItem).\n"
                                + " Expected:\n" + _infoMenuItem + "\n" + " Found:\n" + _existingMenuItem, false)
                    }
                    // name is the only nullable column among the Translation references of named
                    // tables here. Its false in the third argument pairs with the SET NULL action
                    // below.
                    val _columnsMenuItemGroup: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(8)
                    _columnsMenuItemGroup.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsMenuItemGroup.put("menuItemId", Symbol.Mapping("menuItemId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroup.put("name", Symbol.Mapping("name", "INTEGER", false, 0, null, 1))
                    _columnsMenuItemGroup.put("displayIndex", Symbol.Mapping("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroup.put("minQuantity", Symbol.Mapping("minQuantity", "REAL", true, 0, null, 1))
                    _columnsMenuItemGroup.put("maxQuantity", Symbol.Mapping("maxQuantity", "REAL", true, 0, null, 1))
                    _columnsMenuItemGroup.put("image", Symbol.Mapping("image", "TEXT", false, 0, null, 1))
                    _columnsMenuItemGroup.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysMenuItemGroup: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysMenuItemGroup.add(Symbol.Item("MenuItem", "CASCADE", "CASCADE", Arrays.asList("menuItemId"),
                            Arrays.asList("id")))
                    _foreignKeysMenuItemGroup.add(Symbol.Item("Translation", "SET NULL", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesMenuItemGroup: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesMenuItemGroup.add(Symbol.Index("index_MenuItemGroup_menuItemId", false, Arrays.asList("menuItemId"),
                            Arrays.asList("ASC")))
                    _indicesMenuItemGroup.add(Symbol.Index("index_MenuItemGroup_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoMenuItemGroup: Symbol = Symbol("MenuItemGroup", _columnsMenuItemGroup, _foreignKeysMenuItemGroup,
                            _indicesMenuItemGroup)
                    val _existingMenuItemGroup: Symbol = Symbol.read(db, "MenuItemGroup")
                    if (!_infoMenuItemGroup.equals(_existingMenuItemGroup)) {
                        return ConnectionExecutor.ValidationResult("MenuItemGroup(mk.ebar.management.data.model.MenuItemGroup).\n"
                                + " Expected:\n" + _infoMenuItemGroup + "\n" + " Found:\n" + _existingMenuItemGroup, false)
                    }
                    // quantity is REAL, so a group item can hold fractional amounts.
                    val _columnsMenuItemGroupItem: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(8)
                    _columnsMenuItemGroupItem.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsMenuItemGroupItem.put("productId", Symbol.Mapping("productId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("groupId", Symbol.Mapping("groupId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("displayIndex", Symbol.Mapping("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("mainProduct", Symbol.Mapping("mainProduct", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("quantity", Symbol.Mapping("quantity", "REAL", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("image", Symbol.Mapping("image", "TEXT", false, 0, null, 1))
                    _columnsMenuItemGroupItem.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysMenuItemGroupItem: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysMenuItemGroupItem.add(Symbol.Item("Product", "CASCADE", "CASCADE", Arrays.asList("productId"),
                            Arrays.asList("id")))
                    _foreignKeysMenuItemGroupItem.add(Symbol.Item("MenuItemGroup", "CASCADE", "CASCADE", Arrays.asList("groupId"),
                            Arrays.asList("id")))
                    val _indicesMenuItemGroupItem: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesMenuItemGroupItem.add(Symbol.Index("index_MenuItemGroupItem_productId", false,
                            Arrays.asList("productId"), Arrays.asList("ASC")))
                    _indicesMenuItemGroupItem.add(Symbol.Index("index_MenuItemGroupItem_groupId", false, Arrays.asList("groupId"),
                            Arrays.asList("ASC")))
                    val _infoMenuItemGroupItem: Symbol = Symbol("MenuItemGroupItem", _columnsMenuItemGroupItem,
                            _foreignKeysMenuItemGroupItem, _indicesMenuItemGroupItem)
                    val _existingMenuItemGroupItem: Symbol = Symbol.read(db, "MenuItemGroupItem")
                    if (!_infoMenuItemGroupItem.equals(_existingMenuItemGroupItem)) {
                        return ConnectionExecutor.ValidationResult("MenuItemGroupItem(mk.ebar.management.data.model.MenuItemGroupItem).\n"
                                + " Expected:\n" + _infoMenuItemGroupItem + "\n" + " Found:\n" + _existingMenuItemGroupItem,
                                false)
                    }
                    // The three tax type keys use RESTRICT for ON DELETE and CASCADE for ON
                    // UPDATE. Changing a TaxType id rewrites these columns, but deleting the
                    // TaxType is refused.
                    val _columnsProductionCategory: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(7)
                    _columnsProductionCategory.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsProductionCategory.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("irTaxTypeId", Symbol.Mapping("irTaxTypeId", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("taTaxTypeId", Symbol.Mapping("taTaxTypeId", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("ctTaxTypeId", Symbol.Mapping("ctTaxTypeId", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("type", Symbol.Mapping("type", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysProductionCategory: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(5)
                    _foreignKeysProductionCategory.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysProductionCategory.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    _foreignKeysProductionCategory.add(Symbol.Item("TaxType", "RESTRICT", "CASCADE", Arrays.asList("irTaxTypeId"),
                            Arrays.asList("id")))
                    _foreignKeysProductionCategory.add(Symbol.Item("TaxType", "RESTRICT", "CASCADE", Arrays.asList("taTaxTypeId"),
                            Arrays.asList("id")))
                    _foreignKeysProductionCategory.add(Symbol.Item("TaxType", "RESTRICT", "CASCADE", Arrays.asList("ctTaxTypeId"),
                            Arrays.asList("id")))
                    val _indicesProductionCategory: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesProductionCategory.add(Symbol.Index("index_ProductionCategory_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    _indicesProductionCategory.add(Symbol.Index("index_ProductionCategory_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    // The composite index lists its three columns in the order of the SQL, and the
                    // "ASC" list has the same length of three.
                    _indicesProductionCategory.add(Symbol.Index("index_ProductionCategory_irTaxTypeId_taTaxTypeId_ctTaxTypeId",
                            false, Arrays.asList("irTaxTypeId", "taTaxTypeId", "ctTaxTypeId"), Arrays.asList("ASC", "ASC",
                            "ASC")))
                    val _infoProductionCategory: Symbol = Symbol("ProductionCategory", _columnsProductionCategory,
                            _foreignKeysProductionCategory, _indicesProductionCategory)
                    val _existingProductionCategory: Symbol = Symbol.read(db, "ProductionCategory")
                    if (!_infoProductionCategory.equals(_existingProductionCategory)) {
                        return ConnectionExecutor.ValidationResult("ProductionCategory(mk.ebar.management.data.model.ProductionCategory).\n"
                                + " Expected:\n" + _infoProductionCategory + "\n" + " Found:\n" + _existingProductionCategory,
                                false)
                    }
                    // ProductionDepartment has four cascading parents, and all four single-column
                    // indices must be present.
                    val _columnsProductionDepartment: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(12)
                    _columnsProductionDepartment.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsProductionDepartment.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("productionCategoryId", Symbol.Mapping("productionCategoryId", "INTEGER", true,
                            0, null, 1))
                    _columnsProductionDepartment.put("warehouseId", Symbol.Mapping("warehouseId", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("deviceUUID", Symbol.Mapping("deviceUUID", "TEXT", false, 0, null, 1))
                    _columnsProductionDepartment.put("printerUrl", Symbol.Mapping("printerUrl", "TEXT", false, 0, null, 1))
                    _columnsProductionDepartment.put("preparing", Symbol.Mapping("preparing", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("production", Symbol.Mapping("production", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("delivery", Symbol.Mapping("delivery", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysProductionDepartment: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(4)
                    _foreignKeysProductionDepartment.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    _foreignKeysProductionDepartment.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysProductionDepartment.add(Symbol.Item("ProductionCategory", "CASCADE", "CASCADE",
                            Arrays.asList("productionCategoryId"), Arrays.asList("id")))
                    _foreignKeysProductionDepartment.add(Symbol.Item("Warehouse", "CASCADE", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    val _indicesProductionDepartment: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(4)
                    _indicesProductionDepartment.add(Symbol.Index("index_ProductionDepartment_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesProductionDepartment.add(Symbol.Index("index_ProductionDepartment_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    _indicesProductionDepartment.add(Symbol.Index("index_ProductionDepartment_productionCategoryId", false,
                            Arrays.asList("productionCategoryId"), Arrays.asList("ASC")))
                    _indicesProductionDepartment.add(Symbol.Index("index_ProductionDepartment_warehouseId", false,
                            Arrays.asList("warehouseId"), Arrays.asList("ASC")))
                    val _infoProductionDepartment: Symbol = Symbol("ProductionDepartment", _columnsProductionDepartment,
                            _foreignKeysProductionDepartment, _indicesProductionDepartment)
                    val _existingProductionDepartment: Symbol = Symbol.read(db, "ProductionDepartment")
                    if (!_infoProductionDepartment.equals(_existingProductionDepartment)) {
                        return ConnectionExecutor.ValidationResult("ProductionDepartment(mk.ebar.management.data.model.ProductionDepartment).\n"
                                + " Expected:\n" + _infoProductionDepartment + "\n" + " Found:\n" + _existingProductionDepartment,
                                false)
                    }
                    // PosProduction has only its two key columns, at positions 1 and 2, with no
                    // other data.
                    val _columnsPosProduction: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(2)
                    _columnsPosProduction.put("posId", Symbol.Mapping("posId", "INTEGER", true, 1, null, 1))
                    _columnsPosProduction.put("productionDepartmentId", Symbol.Mapping("productionDepartmentId", "INTEGER", true,
                            2, null, 1))
                    val _foreignKeysPosProduction: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysPosProduction.add(Symbol.Item("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    _foreignKeysPosProduction.add(Symbol.Item("ProductionDepartment", "CASCADE", "CASCADE",
                            Arrays.asList("productionDepartmentId"), Arrays.asList("id")))
                    val _indicesPosProduction: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesPosProduction.add(Symbol.Index("index_PosProduction_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    _indicesPosProduction.add(Symbol.Index("index_PosProduction_productionDepartmentId", false,
                            Arrays.asList("productionDepartmentId"), Arrays.asList("ASC")))
                    val _infoPosProduction: Symbol = Symbol("PosProduction", _columnsPosProduction, _foreignKeysPosProduction,
                            _indicesPosProduction)
                    val _existingPosProduction: Symbol = Symbol.read(db, "PosProduction")
                    if (!_infoPosProduction.equals(_existingPosProduction)) {
                        return ConnectionExecutor.ValidationResult("PosProduction(mk.ebar.management.data.model.PosProduction).\n"
                                + " Expected:\n" + _infoPosProduction + "\n" + " Found:\n" + _existingPosProduction, false)
                    }
                    // Product.name is TEXT and Product.taxTypeId is a plain nullable INTEGER. Only
                    // restaurantId, productionCategoryId and invoiceTitleId appear as foreign keys
                    // here.
                    val _columnsProduct: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(15)
                    _columnsProduct.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsProduct.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("productionCategoryId", Symbol.Mapping("productionCategoryId", "INTEGER", true, 0, null,
                            1))
                    _columnsProduct.put("name", Symbol.Mapping("name", "TEXT", true, 0, null, 1))
                    _columnsProduct.put("code", Symbol.Mapping("code", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("price", Symbol.Mapping("price", "REAL", true, 0, null, 1))
                    _columnsProduct.put("image", Symbol.Mapping("image", "TEXT", true, 0, null, 1))
                    _columnsProduct.put("prepTime", Symbol.Mapping("prepTime", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("discountable", Symbol.Mapping("discountable", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("isAddition", Symbol.Mapping("isAddition", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("isDomestic", Symbol.Mapping("isDomestic", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("taxTypeId", Symbol.Mapping("taxTypeId", "INTEGER", false, 0, null, 1))
                    _columnsProduct.put("invoiceTitleId", Symbol.Mapping("invoiceTitleId", "INTEGER", false, 0, null, 1))
                    _columnsProduct.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysProduct: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysProduct.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysProduct.add(Symbol.Item("ProductionCategory", "CASCADE", "CASCADE",
                            Arrays.asList("productionCategoryId"), Arrays.asList("id")))
                    _foreignKeysProduct.add(Symbol.Item("InvoiceTitle", "SET NULL", "CASCADE", Arrays.asList("invoiceTitleId"),
                            Arrays.asList("id")))
                    val _indicesProduct: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesProduct.add(Symbol.Index("index_Product_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesProduct.add(Symbol.Index("index_Product_productionCategoryId", false,
                            Arrays.asList("productionCategoryId"), Arrays.asList("ASC")))
                    _indicesProduct.add(Symbol.Index("index_Product_invoiceTitleId", false, Arrays.asList("invoiceTitleId"),
                            Arrays.asList("ASC")))
                    val _infoProduct: Symbol = Symbol("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct)
                    val _existingProduct: Symbol = Symbol.read(db, "Product")
                    if (!_infoProduct.equals(_existingProduct)) {
                        return ConnectionExecutor.ValidationResult("Product(mk.ebar.management.data.model.Product).\n"
                                + " Expected:\n" + _infoProduct + "\n" + " Found:\n" + _existingProduct, false)
                    }
                    // ProductItem's key runs productId then stockTypeId, and each of those columns
                    // also has its own index.
                    val _columnsProductItem: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(6)
                    _columnsProductItem.put("productId", Symbol.Mapping("productId", "INTEGER", true, 1, null, 1))
                    _columnsProductItem.put("stockTypeId", Symbol.Mapping("stockTypeId", "INTEGER", true, 2, null, 1))
                    _columnsProductItem.put("quantity", Symbol.Mapping("quantity", "REAL", true, 0, null, 1))
                    _columnsProductItem.put("minQuantity", Symbol.Mapping("minQuantity", "REAL", false, 0, null, 1))
                    _columnsProductItem.put("maxQuantity", Symbol.Mapping("maxQuantity", "REAL", false, 0, null, 1))
                    _columnsProductItem.put("quantityStep", Symbol.Mapping("quantityStep", "REAL", false, 0, null, 1))
                    val _foreignKeysProductItem: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysProductItem.add(Symbol.Item("Product", "CASCADE", "CASCADE", Arrays.asList("productId"),
                            Arrays.asList("id")))
                    _foreignKeysProductItem.add(Symbol.Item("StockType", "CASCADE", "CASCADE", Arrays.asList("stockTypeId"),
                            Arrays.asList("id")))
                    val _indicesProductItem: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesProductItem.add(Symbol.Index("index_ProductItem_productId", false, Arrays.asList("productId"),
                            Arrays.asList("ASC")))
                    _indicesProductItem.add(Symbol.Index("index_ProductItem_stockTypeId", false, Arrays.asList("stockTypeId"),
                            Arrays.asList("ASC")))
                    val _infoProductItem: Symbol = Symbol("ProductItem", _columnsProductItem, _foreignKeysProductItem,
                            _indicesProductItem)
                    val _existingProductItem: Symbol = Symbol.read(db, "ProductItem")
                    if (!_infoProductItem.equals(_existingProductItem)) {
                        return ConnectionExecutor.ValidationResult("ProductItem(mk.ebar.management.data.model.ProductItem).\n"
                                + " Expected:\n" + _infoProductItem + "\n" + " Found:\n" + _existingProductItem, false)
                    }
                    // StockType.name is an INTEGER reference to Translation, unlike Product.name
                    // which is TEXT.
                    val _columnsStockType: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(9)
                    _columnsStockType.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsStockType.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("taxTypeId", Symbol.Mapping("taxTypeId", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("uom", Symbol.Mapping("uom", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("sellPrice", Symbol.Mapping("sellPrice", "REAL", true, 0, null, 1))
                    _columnsStockType.put("allergen", Symbol.Mapping("allergen", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("ingredient", Symbol.Mapping("ingredient", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysStockType: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysStockType.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysStockType.add(Symbol.Item("TaxType", "CASCADE", "CASCADE", Arrays.asList("taxTypeId"),
                            Arrays.asList("id")))
                    _foreignKeysStockType.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesStockType: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesStockType.add(Symbol.Index("index_StockType_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesStockType.add(Symbol.Index("index_StockType_taxTypeId", false, Arrays.asList("taxTypeId"),
                            Arrays.asList("ASC")))
                    _indicesStockType.add(Symbol.Index("index_StockType_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoStockType: Symbol = Symbol("StockType", _columnsStockType, _foreignKeysStockType, _indicesStockType)
                    val _existingStockType: Symbol = Symbol.read(db, "StockType")
                    if (!_infoStockType.equals(_existingStockType)) {
                        return ConnectionExecutor.ValidationResult("StockType(mk.ebar.management.data.model.StockType).\n"
                                + " Expected:\n" + _infoStockType + "\n" + " Found:\n" + _existingStockType, false)
                    }
                    // group is written without backticks here because it is only a map key and a
                    // string, not SQL text.
                    val _columnsRestaurantTable: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(12)
                    _columnsRestaurantTable.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantTable.put("posId", Symbol.Mapping("posId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantTable.put("group", Symbol.Mapping("group", "TEXT", true, 0, null, 1))
                    _columnsRestaurantTable.put("floor", Symbol.Mapping("floor", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantTable.put("name", Symbol.Mapping("name", "TEXT", true, 0, null, 1))
                    _columnsRestaurantTable.put("code", Symbol.Mapping("code", "TEXT", true, 0, null, 1))
                    _columnsRestaurantTable.put("virtual", Symbol.Mapping("virtual", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantTable.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantTable.put("userId", Symbol.Mapping("userId", "INTEGER", false, 0, null, 1))
                    _columnsRestaurantTable.put("displayIndex", Symbol.Mapping("displayIndex", "INTEGER", true, 0, "0", 1))
                    _columnsRestaurantTable.put("noEmployeeSettlement", Symbol.Mapping("noEmployeeSettlement", "INTEGER", true,
                            0, "0", 1))
                    _columnsRestaurantTable.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysRestaurantTable: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysRestaurantTable.add(Symbol.Item("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantTable: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesRestaurantTable.add(Symbol.Index("index_RestaurantTable_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    val _infoRestaurantTable: Symbol = Symbol("RestaurantTable", _columnsRestaurantTable, _foreignKeysRestaurantTable,
                            _indicesRestaurantTable)
                    val _existingRestaurantTable: Symbol = Symbol.read(db, "RestaurantTable")
                    if (!_infoRestaurantTable.equals(_existingRestaurantTable)) {
                        return ConnectionExecutor.ValidationResult("RestaurantTable(mk.ebar.management.data.model.RestaurantTable).\n"
                                + " Expected:\n" + _infoRestaurantTable + "\n" + " Found:\n" + _existingRestaurantTable, false)
                    }
                    // Receipt has 26 columns. Each of the four nullable INTEGER columns,
                    // employeeId, customerId, commissionerId and sealNum, is marked false, and
                    // reference is nullable with a default of "NULL".
                    val _columnsReceipt: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(26)
                    _columnsReceipt.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsReceipt.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", false, 0, null, 1))
                    _columnsReceipt.put("customerId", Symbol.Mapping("customerId", "INTEGER", false, 0, null, 1))
                    _columnsReceipt.put("commissionerId", Symbol.Mapping("commissionerId", "INTEGER", false, 0, null, 1))
                    _columnsReceipt.put("tableId", Symbol.Mapping("tableId", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("orderType", Symbol.Mapping("orderType", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("origin", Symbol.Mapping("origin", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("receiptNum", Symbol.Mapping("receiptNum", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("sealNum", Symbol.Mapping("sealNum", "INTEGER", false, 0, null, 1))
                    _columnsReceipt.put("discount", Symbol.Mapping("discount", "REAL", true, 0, null, 1))
                    _columnsReceipt.put("invoiceType", Symbol.Mapping("invoiceType", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("status", Symbol.Mapping("status", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("fiscalPrintStatus", Symbol.Mapping("fiscalPrintStatus", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("markerPrintStatus", Symbol.Mapping("markerPrintStatus", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("fiscalDocNum", Symbol.Mapping("fiscalDocNum", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("totalPrice", Symbol.Mapping("totalPrice", "REAL", true, 0, null, 1))
                    _columnsReceipt.put("sealPrice", Symbol.Mapping("sealPrice", "REAL", true, 0, null, 1))
                    _columnsReceipt.put("closed", Symbol.Mapping("closed", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("comment", Symbol.Mapping("comment", "TEXT", true, 0, null, 1))
                    _columnsReceipt.put("customersCount", Symbol.Mapping("customersCount", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("closedBy", Symbol.Mapping("closedBy", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("canceledBy", Symbol.Mapping("canceledBy", "INTEGER", true, 0, null, 1))
                    // "NULL" as a string is not the same as a null default. The CREATE statement
                    // spells out DEFAULT NULL for reference, so the expected text is the word
                    // NULL. A column with no DEFAULT clause at all, like sealNum, carries a real
                    // null here. Dropping the words DEFAULT NULL from the SQL without changing
                    // this to null, or the other way round, makes Receipt fail validation even
                    // though inserts would behave the same.
                    _columnsReceipt.put("reference", Symbol.Mapping("reference", "INTEGER", false, 0, "NULL", 1))
                    _columnsReceipt.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysReceipt: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(4)
                    _foreignKeysReceipt.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    _foreignKeysReceipt.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("customerId"),
                            Arrays.asList("id")))
                    // SET NULL here means deleting the commissioning Restaurant leaves the receipt
                    // with a null commissionerId.
                    _foreignKeysReceipt.add(Symbol.Item("Restaurant", "SET NULL", "CASCADE", Arrays.asList("commissionerId"),
                            Arrays.asList("id")))
                    _foreignKeysReceipt.add(Symbol.Item("RestaurantTable", "CASCADE", "CASCADE", Arrays.asList("tableId"),
                            Arrays.asList("id")))
                    val _indicesReceipt: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(6)
                    _indicesReceipt.add(Symbol.Index("index_Receipt_status", false, Arrays.asList("status"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(Symbol.Index("index_Receipt_created", false, Arrays.asList("created"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(Symbol.Index("index_Receipt_tableId", false, Arrays.asList("tableId"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(Symbol.Index("index_Receipt_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(Symbol.Index("index_Receipt_customerId", false, Arrays.asList("customerId"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(Symbol.Index("index_Receipt_commissionerId", false, Arrays.asList("commissionerId"),
                            Arrays.asList("ASC")))
                    val _infoReceipt: Symbol = Symbol("Receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt)
                    val _existingReceipt: Symbol = Symbol.read(db, "Receipt")
                    if (!_infoReceipt.equals(_existingReceipt)) {
                        return ConnectionExecutor.ValidationResult("Receipt(mk.ebar.management.data.model.Receipt).\n"
                                + " Expected:\n" + _infoReceipt + "\n" + " Found:\n" + _existingReceipt, false)
                    }
                    // The table name "Order" is passed as plain text here; the backticks are only
                    // needed inside SQL.
                    val _columnsOrder: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(18)
                    _columnsOrder.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsOrder.put("userId", Symbol.Mapping("userId", "INTEGER", false, 0, null, 1))
                    _columnsOrder.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", false, 0, null, 1))
                    _columnsOrder.put("receiptId", Symbol.Mapping("receiptId", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("sealNum", Symbol.Mapping("sealNum", "INTEGER", false, 0, null, 1))
                    _columnsOrder.put("menuItemId", Symbol.Mapping("menuItemId", "INTEGER", false, 0, null, 1))
                    _columnsOrder.put("orderNum", Symbol.Mapping("orderNum", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("quantity", Symbol.Mapping("quantity", "REAL", true, 0, null, 1))
                    _columnsOrder.put("comment", Symbol.Mapping("comment", "TEXT", true, 0, null, 1))
                    _columnsOrder.put("status", Symbol.Mapping("status", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("markerPrintStatus", Symbol.Mapping("markerPrintStatus", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("provider", Symbol.Mapping("provider", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("reference", Symbol.Mapping("reference", "INTEGER", false, 0, "NULL", 1))
                    _columnsOrder.put("displayText", Symbol.Mapping("displayText", "TEXT", false, 0, null, 1))
                    _columnsOrder.put("printable", Symbol.Mapping("printable", "INTEGER", true, 0, "0", 1))
                    _columnsOrder.put("canceledBy", Symbol.Mapping("canceledBy", "INTEGER", true, 0, null, 1))
                    val _foreignKeysOrder: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(4)
                    _foreignKeysOrder.add(Symbol.Item("Receipt", "CASCADE", "CASCADE", Arrays.asList("receiptId"),
                            Arrays.asList("id")))
                    _foreignKeysOrder.add(Symbol.Item("MenuItem", "SET NULL", "CASCADE", Arrays.asList("menuItemId"),
                            Arrays.asList("id")))
                    // RESTRICT on both User references means that deleting a user who appears on
                    // any Order is refused while those rows exist.
                    _foreignKeysOrder.add(Symbol.Item("User", "RESTRICT", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    _foreignKeysOrder.add(Symbol.Item("User", "RESTRICT", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    val _indicesOrder: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(6)
                    _indicesOrder.add(Symbol.Index("index_Order_receiptId", false, Arrays.asList("receiptId"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(Symbol.Index("index_Order_created", false, Arrays.asList("created"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(Symbol.Index("index_Order_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(Symbol.Index("index_Order_userId", false, Arrays.asList("userId"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(Symbol.Index("index_Order_menuItemId", false, Arrays.asList("menuItemId"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(Symbol.Index("index_Order_status", false, Arrays.asList("status"),
                            Arrays.asList("ASC")))
                    val _infoOrder: Symbol = Symbol("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder)
                    val _existingOrder: Symbol = Symbol.read(db, "Order")
                    if (!_infoOrder.equals(_existingOrder)) {
                        return ConnectionExecutor.ValidationResult("Order(mk.ebar.management.data.model.Order).\n"
                                + " Expected:\n" + _infoOrder + "\n" + " Found:\n" + _existingOrder, false)
                    }
                    // OrderItem keeps its own copies of price, productName, taxRate and taxGroup.
                    // Later changes to Product or TaxType therefore do not alter stored items.
                    val _columnsOrderItem: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(18)
                    _columnsOrderItem.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsOrderItem.put("productId", Symbol.Mapping("productId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("orderId", Symbol.Mapping("orderId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("warehouseId", Symbol.Mapping("warehouseId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("productionDepartmentId", Symbol.Mapping("productionDepartmentId", "INTEGER", true, 0,
                            null, 1))
                    _columnsOrderItem.put("refOrderItemId", Symbol.Mapping("refOrderItemId", "INTEGER", false, 0, null, 1))
                    _columnsOrderItem.put("groupItemId", Symbol.Mapping("groupItemId", "INTEGER", false, 0, null, 1))
                    _columnsOrderItem.put("price", Symbol.Mapping("price", "REAL", true, 0, null, 1))
                    _columnsOrderItem.put("productName", Symbol.Mapping("productName", "TEXT", true, 0, null, 1))
                    _columnsOrderItem.put("discount", Symbol.Mapping("discount", "REAL", true, 0, null, 1))
                    _columnsOrderItem.put("quantity", Symbol.Mapping("quantity", "REAL", true, 0, null, 1))
                    _columnsOrderItem.put("isDomestic", Symbol.Mapping("isDomestic", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("taxRate", Symbol.Mapping("taxRate", "REAL", true, 0, null, 1))
                    _columnsOrderItem.put("taxGroup", Symbol.Mapping("taxGroup", "TEXT", true, 0, null, 1))
                    _columnsOrderItem.put("ticketPrintStatus", Symbol.Mapping("ticketPrintStatus", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysOrderItem: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(6)
                    _foreignKeysOrderItem.add(Symbol.Item("Product", "CASCADE", "CASCADE", Arrays.asList("productId"),
                            Arrays.asList("id")))
                    _foreignKeysOrderItem.add(Symbol.Item("Order", "CASCADE", "CASCADE", Arrays.asList("orderId"),
                            Arrays.asList("id")))
                    _foreignKeysOrderItem.add(Symbol.Item("Warehouse", "CASCADE", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysOrderItem.add(Symbol.Item("ProductionDepartment", "SET NULL", "CASCADE",
                            Arrays.asList("productionDepartmentId"), Arrays.asList("id")))
                    // A foreign key from OrderItem back to OrderItem is compared like any other.
                    // The referenced table name is simply the table's own name.
                    _foreignKeysOrderItem.add(Symbol.Item("OrderItem", "CASCADE", "CASCADE", Arrays.asList("refOrderItemId"),
                            Arrays.asList("id")))
                    _foreignKeysOrderItem.add(Symbol.Item("MenuItemGroupItem", "SET NULL", "CASCADE", Arrays.asList("groupItemId"),
                            Arrays.asList("id")))
                    val _indicesOrderItem: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(7)
                    _indicesOrderItem.add(Symbol.Index("index_OrderItem_productId", false, Arrays.asList("productId"),
                            Arrays.asList("ASC")))
                    _indicesOrderItem.add(Symbol.Index("index_OrderItem_orderId", false, Arrays.asList("orderId"),
                            Arrays.asList("ASC")))
                    _indicesOrderItem.add(Symbol.Index("index_OrderItem_warehouseId", false, Arrays.asList("warehouseId"),
                            Arrays.asList("ASC")))
                    _indicesOrderItem.add(Symbol.Index("index_OrderItem_refOrderItemId", false, Arrays.asList("refOrderItemId"),
                            Arrays.asList("ASC")))
                    _indicesOrderItem.add(Symbol.Index("index_OrderItem_ticketPrintStatus", false,
                            Arrays.asList("ticketPrintStatus"), Arrays.asList("ASC")))
                    _indicesOrderItem.add(Symbol.Index("index_OrderItem_productionDepartmentId", false,
                            Arrays.asList("productionDepartmentId"), Arrays.asList("ASC")))
                    _indicesOrderItem.add(Symbol.Index("index_OrderItem_groupItemId", false, Arrays.asList("groupItemId"),
                            Arrays.asList("ASC")))
                    val _infoOrderItem: Symbol = Symbol("OrderItem", _columnsOrderItem, _foreignKeysOrderItem, _indicesOrderItem)
                    val _existingOrderItem: Symbol = Symbol.read(db, "OrderItem")
                    if (!_infoOrderItem.equals(_existingOrderItem)) {
                        return ConnectionExecutor.ValidationResult("OrderItem(mk.ebar.management.data.model.OrderItem).\n"
                                + " Expected:\n" + _infoOrderItem + "\n" + " Found:\n" + _existingOrderItem, false)
                    }
                    // OrderItemStockItem has no defaults. All six columns are NOT NULL.
                    val _columnsOrderItemStockItem: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(6)
                    _columnsOrderItemStockItem.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsOrderItemStockItem.put("orderItemId", Symbol.Mapping("orderItemId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItemStockItem.put("stockTypeId", Symbol.Mapping("stockTypeId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItemStockItem.put("quantity", Symbol.Mapping("quantity", "REAL", true, 0, null, 1))
                    _columnsOrderItemStockItem.put("adjQuantity", Symbol.Mapping("adjQuantity", "REAL", true, 0, null, 1))
                    _columnsOrderItemStockItem.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    val _foreignKeysOrderItemStockItem: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysOrderItemStockItem.add(Symbol.Item("OrderItem", "CASCADE", "CASCADE",
                            Arrays.asList("orderItemId"), Arrays.asList("id")))
                    _foreignKeysOrderItemStockItem.add(Symbol.Item("StockType", "CASCADE", "CASCADE",
                            Arrays.asList("stockTypeId"), Arrays.asList("id")))
                    val _indicesOrderItemStockItem: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesOrderItemStockItem.add(Symbol.Index("index_OrderItemStockItem_orderItemId", false,
                            Arrays.asList("orderItemId"), Arrays.asList("ASC")))
                    _indicesOrderItemStockItem.add(Symbol.Index("index_OrderItemStockItem_stockTypeId", false,
                            Arrays.asList("stockTypeId"), Arrays.asList("ASC")))
                    val _infoOrderItemStockItem: Symbol = Symbol("OrderItemStockItem", _columnsOrderItemStockItem,
                            _foreignKeysOrderItemStockItem, _indicesOrderItemStockItem)
                    val _existingOrderItemStockItem: Symbol = Symbol.read(db, "OrderItemStockItem")
                    if (!_infoOrderItemStockItem.equals(_existingOrderItemStockItem)) {
                        return ConnectionExecutor.ValidationResult("OrderItemStockItem(mk.ebar.management.data.model.OrderItemStockItem).\n"
                                + " Expected:\n" + _infoOrderItemStockItem + "\n" + " Found:\n" + _existingOrderItemStockItem,
                                false)
                    }
                    // TaxType.rate is REAL, so a rate with a fractional part is stored as written.
                    val _columnsTaxType: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(6)
                    _columnsTaxType.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsTaxType.put("name", Symbol.Mapping("name", "TEXT", true, 0, null, 1))
                    _columnsTaxType.put("countryId", Symbol.Mapping("countryId", "INTEGER", true, 0, null, 1))
                    _columnsTaxType.put("code", Symbol.Mapping("code", "TEXT", true, 0, null, 1))
                    _columnsTaxType.put("rate", Symbol.Mapping("rate", "REAL", true, 0, null, 1))
                    _columnsTaxType.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    val _foreignKeysTaxType: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysTaxType.add(Symbol.Item("Country", "CASCADE", "CASCADE", Arrays.asList("countryId"),
                            Arrays.asList("id")))
                    val _indicesTaxType: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesTaxType.add(Symbol.Index("index_TaxType_countryId", false, Arrays.asList("countryId"),
                            Arrays.asList("ASC")))
                    _indicesTaxType.add(Symbol.Index("index_TaxType_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoTaxType: Symbol = Symbol("TaxType", _columnsTaxType, _foreignKeysTaxType, _indicesTaxType)
                    val _existingTaxType: Symbol = Symbol.read(db, "TaxType")
                    if (!_infoTaxType.equals(_existingTaxType)) {
                        return ConnectionExecutor.ValidationResult("TaxType(mk.ebar.management.data.model.TaxType).\n"
                                + " Expected:\n" + _infoTaxType + "\n" + " Found:\n" + _existingTaxType, false)
                    }
                    val _columnsInvoiceTitle: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(4)
                    _columnsInvoiceTitle.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsInvoiceTitle.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsInvoiceTitle.put("title", Symbol.Mapping("title", "INTEGER", true, 0, null, 1))
                    _columnsInvoiceTitle.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysInvoiceTitle: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysInvoiceTitle.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    // RESTRICT appears here only for Translation; every other name reference to
                    // Translation in this schema cascades or sets null.
                    _foreignKeysInvoiceTitle.add(Symbol.Item("Translation", "RESTRICT", "CASCADE", Arrays.asList("title"),
                            Arrays.asList("id")))
                    val _indicesInvoiceTitle: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesInvoiceTitle.add(Symbol.Index("index_InvoiceTitle_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesInvoiceTitle.add(Symbol.Index("index_InvoiceTitle_title", false, Arrays.asList("title"),
                            Arrays.asList("ASC")))
                    val _infoInvoiceTitle: Symbol = Symbol("InvoiceTitle", _columnsInvoiceTitle, _foreignKeysInvoiceTitle,
                            _indicesInvoiceTitle)
                    val _existingInvoiceTitle: Symbol = Symbol.read(db, "InvoiceTitle")
                    if (!_infoInvoiceTitle.equals(_existingInvoiceTitle)) {
                        return ConnectionExecutor.ValidationResult("InvoiceTitle(mk.ebar.management.data.model.InvoiceTitle).\n"
                                + " Expected:\n" + _infoInvoiceTitle + "\n" + " Found:\n" + _existingInvoiceTitle, false)
                    }
                    // ReceivingStock's two Restaurant keys, companyId and senderId, each need
                    // their own entry and index.
                    val _columnsReceivingStock: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(8)
                    _columnsReceivingStock.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsReceivingStock.put("companyId", Symbol.Mapping("companyId", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStock.put("senderId", Symbol.Mapping("senderId", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStock.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStock.put("sendingNumber", Symbol.Mapping("sendingNumber", "TEXT", true, 0, null, 1))
                    _columnsReceivingStock.put("invoiceNumber", Symbol.Mapping("invoiceNumber", "TEXT", true, 0, null, 1))
                    _columnsReceivingStock.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStock.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysReceivingStock: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysReceivingStock.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("companyId"),
                            Arrays.asList("id")))
                    _foreignKeysReceivingStock.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("senderId"),
                            Arrays.asList("id")))
                    _foreignKeysReceivingStock.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesReceivingStock: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesReceivingStock.add(Symbol.Index("index_ReceivingStock_companyId", false, Arrays.asList("companyId"),
                            Arrays.asList("ASC")))
                    _indicesReceivingStock.add(Symbol.Index("index_ReceivingStock_senderId", false, Arrays.asList("senderId"),
                            Arrays.asList("ASC")))
                    _indicesReceivingStock.add(Symbol.Index("index_ReceivingStock_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    val _infoReceivingStock: Symbol = Symbol("ReceivingStock", _columnsReceivingStock, _foreignKeysReceivingStock,
                            _indicesReceivingStock)
                    val _existingReceivingStock: Symbol = Symbol.read(db, "ReceivingStock")
                    if (!_infoReceivingStock.equals(_existingReceivingStock)) {
                        return ConnectionExecutor.ValidationResult("ReceivingStock(mk.ebar.management.data.model.ReceivingStock).\n"
                                + " Expected:\n" + _infoReceivingStock + "\n" + " Found:\n" + _existingReceivingStock, false)
                    }
                    // ReceivingStockItem's stock column is named stockType, and the index name
                    // repeats that spelling.
                    val _columnsReceivingStockItem: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(11)
                    _columnsReceivingStockItem.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsReceivingStockItem.put("receivingStockId", Symbol.Mapping("receivingStockId", "INTEGER", true, 0, null,
                            1))
                    _columnsReceivingStockItem.put("warehouseId", Symbol.Mapping("warehouseId", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStockItem.put("stockType", Symbol.Mapping("stockType", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStockItem.put("quantity", Symbol.Mapping("quantity", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("price", Symbol.Mapping("price", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("tax", Symbol.Mapping("tax", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("sellPrice", Symbol.Mapping("sellPrice", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("discount", Symbol.Mapping("discount", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStockItem.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysReceivingStockItem: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysReceivingStockItem.add(Symbol.Item("ReceivingStock", "CASCADE", "CASCADE",
                            Arrays.asList("receivingStockId"), Arrays.asList("id")))
                    _foreignKeysReceivingStockItem.add(Symbol.Item("Warehouse", "CASCADE", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysReceivingStockItem.add(Symbol.Item("StockType", "CASCADE", "CASCADE", Arrays.asList("stockType"),
                            Arrays.asList("id")))
                    val _indicesReceivingStockItem: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesReceivingStockItem.add(Symbol.Index("index_ReceivingStockItem_receivingStockId", false,
                            Arrays.asList("receivingStockId"), Arrays.asList("ASC")))
                    _indicesReceivingStockItem.add(Symbol.Index("index_ReceivingStockItem_warehouseId", false,
                            Arrays.asList("warehouseId"), Arrays.asList("ASC")))
                    _indicesReceivingStockItem.add(Symbol.Index("index_ReceivingStockItem_stockType", false,
                            Arrays.asList("stockType"), Arrays.asList("ASC")))
                    val _infoReceivingStockItem: Symbol = Symbol("ReceivingStockItem", _columnsReceivingStockItem,
                            _foreignKeysReceivingStockItem, _indicesReceivingStockItem)
                    val _existingReceivingStockItem: Symbol = Symbol.read(db, "ReceivingStockItem")
                    if (!_infoReceivingStockItem.equals(_existingReceivingStockItem)) {
                        return ConnectionExecutor.ValidationResult("ReceivingStockItem(mk.ebar.management.data.model.ReceivingStockItem).\n"
                                + " Expected:\n" + _infoReceivingStockItem + "\n" + " Found:\n" + _existingReceivingStockItem,
                                false)
                    }
                    // quantity is INTEGER here. Writing a fractional quantity stores it with REAL
                    // affinity in SQLite, but the declared type compared here stays INTEGER.
                    val _columnsInventory: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(6)
                    _columnsInventory.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsInventory.put("warehouseId", Symbol.Mapping("warehouseId", "INTEGER", true, 0, null, 1))
                    _columnsInventory.put("stockType", Symbol.Mapping("stockType", "INTEGER", true, 0, null, 1))
                    _columnsInventory.put("quantity", Symbol.Mapping("quantity", "INTEGER", true, 0, null, 1))
                    _columnsInventory.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsInventory.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysInventory: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysInventory.add(Symbol.Item("Warehouse", "CASCADE", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysInventory.add(Symbol.Item("StockType", "CASCADE", "CASCADE", Arrays.asList("stockType"),
                            Arrays.asList("id")))
                    val _indicesInventory: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesInventory.add(Symbol.Index("index_Inventory_warehouseId", false, Arrays.asList("warehouseId"),
                            Arrays.asList("ASC")))
                    _indicesInventory.add(Symbol.Index("index_Inventory_stockType", false, Arrays.asList("stockType"),
                            Arrays.asList("ASC")))
                    val _infoInventory: Symbol = Symbol("Inventory", _columnsInventory, _foreignKeysInventory, _indicesInventory)
                    val _existingInventory: Symbol = Symbol.read(db, "Inventory")
                    if (!_infoInventory.equals(_existingInventory)) {
                        return ConnectionExecutor.ValidationResult("Inventory(mk.ebar.management.data.model.Inventory).\n"
                                + " Expected:\n" + _infoInventory + "\n" + " Found:\n" + _existingInventory, false)
                    }
                    // year is a separate INTEGER column next to the date column. Nothing in the
                    // schema ties the two together.
                    val _columnsStockTransferDocument: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(11)
                    _columnsStockTransferDocument.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsStockTransferDocument.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("year", Symbol.Mapping("year", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("number", Symbol.Mapping("number", "TEXT", true, 0, null, 1))
                    _columnsStockTransferDocument.put("date", Symbol.Mapping("date", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("file", Symbol.Mapping("file", "TEXT", false, 0, null, 1))
                    _columnsStockTransferDocument.put("createdById", Symbol.Mapping("createdById", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("updatedById", Symbol.Mapping("updatedById", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("seen", Symbol.Mapping("seen", "INTEGER", false, 0, null, 1))
                    val _foreignKeysStockTransferDocument: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysStockTransferDocument.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesStockTransferDocument: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesStockTransferDocument.add(Symbol.Index("index_StockTransferDocument_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    val _infoStockTransferDocument: Symbol = Symbol("StockTransferDocument", _columnsStockTransferDocument,
                            _foreignKeysStockTransferDocument, _indicesStockTransferDocument)
                    val _existingStockTransferDocument: Symbol = Symbol.read(db, "StockTransferDocument")
                    if (!_infoStockTransferDocument.equals(_existingStockTransferDocument)) {
                        return ConnectionExecutor.ValidationResult("StockTransferDocument(mk.ebar.management.data.model.StockTransferDocument).\n"
                                + " Expected:\n" + _infoStockTransferDocument + "\n" + " Found:\n" + _existingStockTransferDocument,
                                false)
                    }
                    // receivingWarehouseId and sendingWarehouseId both reference Warehouse and
                    // both cascade on delete.
                    val _columnsStockTransfer: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(9)
                    _columnsStockTransfer.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsStockTransfer.put("receivingWarehouseId", Symbol.Mapping("receivingWarehouseId", "INTEGER", true, 0,
                            null, 1))
                    _columnsStockTransfer.put("sendingWarehouseId", Symbol.Mapping("sendingWarehouseId", "INTEGER", true, 0, null,
                            1))
                    _columnsStockTransfer.put("documentId", Symbol.Mapping("documentId", "INTEGER", true, 0, null, 1))
                    _columnsStockTransfer.put("stockType", Symbol.Mapping("stockType", "INTEGER", true, 0, null, 1))
                    _columnsStockTransfer.put("quantity", Symbol.Mapping("quantity", "INTEGER", true, 0, null, 1))
                    _columnsStockTransfer.put("price", Symbol.Mapping("price", "REAL", true, 0, null, 1))
                    _columnsStockTransfer.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsStockTransfer.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysStockTransfer: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(4)
                    _foreignKeysStockTransfer.add(Symbol.Item("Warehouse", "CASCADE", "CASCADE", Arrays.asList("receivingWarehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysStockTransfer.add(Symbol.Item("Warehouse", "CASCADE", "CASCADE", Arrays.asList("sendingWarehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysStockTransfer.add(Symbol.Item("StockType", "CASCADE", "CASCADE", Arrays.asList("stockType"),
                            Arrays.asList("id")))
                    _foreignKeysStockTransfer.add(Symbol.Item("StockType", "CASCADE", "CASCADE", Arrays.asList("documentId"),
                            Arrays.asList("id")))
                    val _indicesStockTransfer: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(4)
                    _indicesStockTransfer.add(Symbol.Index("index_StockTransfer_receivingWarehouseId", false,
                            Arrays.asList("receivingWarehouseId"), Arrays.asList("ASC")))
                    _indicesStockTransfer.add(Symbol.Index("index_StockTransfer_sendingWarehouseId", false,
                            Arrays.asList("sendingWarehouseId"), Arrays.asList("ASC")))
                    _indicesStockTransfer.add(Symbol.Index("index_StockTransfer_documentId", false, Arrays.asList("documentId"),
                            Arrays.asList("ASC")))
                    _indicesStockTransfer.add(Symbol.Index("index_StockTransfer_stockType", false, Arrays.asList("stockType"),
                            Arrays.asList("ASC")))
                    val _infoStockTransfer: Symbol = Symbol("StockTransfer", _columnsStockTransfer, _foreignKeysStockTransfer,
                            _indicesStockTransfer)
                    val _existingStockTransfer: Symbol = Symbol.read(db, "StockTransfer")
                    if (!_infoStockTransfer.equals(_existingStockTransfer)) {
                        return ConnectionExecutor.ValidationResult("StockTransfer(mk.ebar.management.data.model.StockTransfer).\n"
                                + " Expected:\n" + _infoStockTransfer + "\n" + " Found:\n" + _existingStockTransfer, false)
                    }
                    // Device.id is a TEXT primary key, so it is listed with type "TEXT" and
                    // position 1.
                    val _columnsDevice: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(2)
                    _columnsDevice.put("id", Symbol.Mapping("id", "TEXT", true, 1, null, 1))
                    _columnsDevice.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    val _foreignKeysDevice: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(0)
                    val _indicesDevice: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(0)
                    val _infoDevice: Symbol = Symbol("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice)
                    val _existingDevice: Symbol = Symbol.read(db, "Device")
                    if (!_infoDevice.equals(_existingDevice)) {
                        return ConnectionExecutor.ValidationResult("Device(mk.ebar.management.data.model.Device).\n"
                                + " Expected:\n" + _infoDevice + "\n" + " Found:\n" + _existingDevice, false)
                    }
                    // AppMessage has one foreign key and one index, both on restaurantId.
                    val _columnsAppMessage: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(8)
                    _columnsAppMessage.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsAppMessage.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsAppMessage.put("type", Symbol.Mapping("type", "INTEGER", true, 0, null, 1))
                    _columnsAppMessage.put("message", Symbol.Mapping("message", "TEXT", true, 0, null, 1))
                    _columnsAppMessage.put("sourceId", Symbol.Mapping("sourceId", "INTEGER", false, 0, null, 1))
                    _columnsAppMessage.put("targetId", Symbol.Mapping("targetId", "INTEGER", false, 0, null, 1))
                    _columnsAppMessage.put("time", Symbol.Mapping("time", "INTEGER", true, 0, null, 1))
                    _columnsAppMessage.put("seen", Symbol.Mapping("seen", "INTEGER", false, 0, null, 1))
                    val _foreignKeysAppMessage: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysAppMessage.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesAppMessage: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesAppMessage.add(Symbol.Index("index_AppMessage_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    val _infoAppMessage: Symbol = Symbol("AppMessage", _columnsAppMessage, _foreignKeysAppMessage, _indicesAppMessage)
                    val _existingAppMessage: Symbol = Symbol.read(db, "AppMessage")
                    if (!_infoAppMessage.equals(_existingAppMessage)) {
                        return ConnectionExecutor.ValidationResult("AppMessage(mk.ebar.management.data.model.AppMessage).\n"
                                + " Expected:\n" + _infoAppMessage + "\n" + " Found:\n" + _existingAppMessage, false)
                    }
                    // UserAppMessage has an empty index set, because no CREATE INDEX statement
                    // exists for it. Its key columns eventId and userId sit at positions 1 and 2.
                    val _columnsUserAppMessage: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(3)
                    _columnsUserAppMessage.put("eventId", Symbol.Mapping("eventId", "INTEGER", true, 1, null, 1))
                    _columnsUserAppMessage.put("userId", Symbol.Mapping("userId", "INTEGER", true, 2, null, 1))
                    _columnsUserAppMessage.put("seen", Symbol.Mapping("seen", "INTEGER", false, 0, null, 1))
                    val _foreignKeysUserAppMessage: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysUserAppMessage.add(Symbol.Item("AppMessage", "CASCADE", "CASCADE", Arrays.asList("eventId"),
                            Arrays.asList("id")))
                    _foreignKeysUserAppMessage.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    val _indicesUserAppMessage: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(0)
                    val _infoUserAppMessage: Symbol = Symbol("UserAppMessage", _columnsUserAppMessage, _foreignKeysUserAppMessage,
                            _indicesUserAppMessage)
                    val _existingUserAppMessage: Symbol = Symbol.read(db, "UserAppMessage")
                    if (!_infoUserAppMessage.equals(_existingUserAppMessage)) {
                        return ConnectionExecutor.ValidationResult("UserAppMessage(mk.ebar.management.data.model.UserAppMessage).\n"
                                + " Expected:\n" + _infoUserAppMessage + "\n" + " Found:\n" + _existingUserAppMessage, false)
                    }
                    // DeviceAppMessage also has no index; its key is eventId then deviceUID.
                    val _columnsDeviceAppMessage: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(3)
                    _columnsDeviceAppMessage.put("eventId", Symbol.Mapping("eventId", "INTEGER", true, 1, null, 1))
                    _columnsDeviceAppMessage.put("deviceUID", Symbol.Mapping("deviceUID", "INTEGER", true, 2, null, 1))
                    _columnsDeviceAppMessage.put("seen", Symbol.Mapping("seen", "INTEGER", false, 0, null, 1))
                    val _foreignKeysDeviceAppMessage: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysDeviceAppMessage.add(Symbol.Item("AppMessage", "CASCADE", "CASCADE", Arrays.asList("eventId"),
                            Arrays.asList("id")))
                    _foreignKeysDeviceAppMessage.add(Symbol.Item("Device", "CASCADE", "CASCADE", Arrays.asList("deviceUID"),
                            Arrays.asList("id")))
                    val _indicesDeviceAppMessage: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(0)
                    val _infoDeviceAppMessage: Symbol = Symbol("DeviceAppMessage", _columnsDeviceAppMessage,
                            _foreignKeysDeviceAppMessage, _indicesDeviceAppMessage)
                    val _existingDeviceAppMessage: Symbol = Symbol.read(db, "DeviceAppMessage")
                    if (!_infoDeviceAppMessage.equals(_existingDeviceAppMessage)) {
                        return ConnectionExecutor.ValidationResult("DeviceAppMessage(mk.ebar.management.data.model.DeviceAppMessage).\n"
                                + " Expected:\n" + _infoDeviceAppMessage + "\n" + " Found:\n" + _existingDeviceAppMessage, false)
                    }
                    // Shift has thirteen columns; depId is its only nullable one apart from none,
                    // and _del is the only one with a default.
                    val _columnsShift: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(13)
                    _columnsShift.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsShift.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("localDate", Symbol.Mapping("localDate", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("startTime", Symbol.Mapping("startTime", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("endTime", Symbol.Mapping("endTime", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("depType", Symbol.Mapping("depType", "TEXT", true, 0, null, 1))
                    _columnsShift.put("depId", Symbol.Mapping("depId", "INTEGER", false, 0, null, 1))
                    _columnsShift.put("notes", Symbol.Mapping("notes", "TEXT", true, 0, null, 1))
                    _columnsShift.put("createdBy", Symbol.Mapping("createdBy", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("updatedBy", Symbol.Mapping("updatedBy", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysShift: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysShift.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesShift: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesShift.add(Symbol.Index("index_Shift_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    val _infoShift: Symbol = Symbol("Shift", _columnsShift, _foreignKeysShift, _indicesShift)
                    val _existingShift: Symbol = Symbol.read(db, "Shift")
                    if (!_infoShift.equals(_existingShift)) {
                        return ConnectionExecutor.ValidationResult("Shift(mk.ebar.management.data.model.Shift).\n"
                                + " Expected:\n" + _infoShift + "\n" + " Found:\n" + _existingShift, false)
                    }
                    // ShiftEmployee.checkedIn and lastLogin are nullable, so an assignment can
                    // exist before any check-in or login.
                    val _columnsShiftEmployee: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(7)
                    _columnsShiftEmployee.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsShiftEmployee.put("shiftId", Symbol.Mapping("shiftId", "INTEGER", true, 0, null, 1))
                    _columnsShiftEmployee.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsShiftEmployee.put("role", Symbol.Mapping("role", "INTEGER", true, 0, null, 1))
                    _columnsShiftEmployee.put("checkedIn", Symbol.Mapping("checkedIn", "INTEGER", false, 0, null, 1))
                    _columnsShiftEmployee.put("lastLogin", Symbol.Mapping("lastLogin", "INTEGER", false, 0, null, 1))
                    _columnsShiftEmployee.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysShiftEmployee: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysShiftEmployee.add(Symbol.Item("Shift", "CASCADE", "CASCADE", Arrays.asList("shiftId"),
                            Arrays.asList("id")))
                    _foreignKeysShiftEmployee.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesShiftEmployee: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesShiftEmployee.add(Symbol.Index("index_ShiftEmployee_shiftId", false, Arrays.asList("shiftId"),
                            Arrays.asList("ASC")))
                    _indicesShiftEmployee.add(Symbol.Index("index_ShiftEmployee_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    val _infoShiftEmployee: Symbol = Symbol("ShiftEmployee", _columnsShiftEmployee, _foreignKeysShiftEmployee,
                            _indicesShiftEmployee)
                    val _existingShiftEmployee: Symbol = Symbol.read(db, "ShiftEmployee")
                    if (!_infoShiftEmployee.equals(_existingShiftEmployee)) {
                        return ConnectionExecutor.ValidationResult("ShiftEmployee(mk.ebar.management.data.model.ShiftEmployee).\n"
                                + " Expected:\n" + _infoShiftEmployee + "\n" + " Found:\n" + _existingShiftEmployee, false)
                    }
                    // EmployeeLog.posId is nullable, and its foreign key still cascades when set.
                    val _columnsEmployeeLog: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(7)
                    _columnsEmployeeLog.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsEmployeeLog.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsEmployeeLog.put("posId", Symbol.Mapping("posId", "INTEGER", false, 0, null, 1))
                    _columnsEmployeeLog.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsEmployeeLog.put("role", Symbol.Mapping("role", "INTEGER", true, 0, null, 1))
                    _columnsEmployeeLog.put("admin", Symbol.Mapping("admin", "INTEGER", true, 0, null, 1))
                    _columnsEmployeeLog.put("time", Symbol.Mapping("time", "INTEGER", true, 0, null, 1))
                    val _foreignKeysEmployeeLog: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysEmployeeLog.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysEmployeeLog.add(Symbol.Item("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    _foreignKeysEmployeeLog.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesEmployeeLog: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesEmployeeLog.add(Symbol.Index("index_EmployeeLog_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesEmployeeLog.add(Symbol.Index("index_EmployeeLog_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    _indicesEmployeeLog.add(Symbol.Index("index_EmployeeLog_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    val _infoEmployeeLog: Symbol = Symbol("EmployeeLog", _columnsEmployeeLog, _foreignKeysEmployeeLog,
                            _indicesEmployeeLog)
                    val _existingEmployeeLog: Symbol = Symbol.read(db, "EmployeeLog")
                    if (!_infoEmployeeLog.equals(_existingEmployeeLog)) {
                        return ConnectionExecutor.ValidationResult("EmployeeLog(mk.ebar.management.data.model.EmployeeLog).\n"
                                + " Expected:\n" + _infoEmployeeLog + "\n" + " Found:\n" + _existingEmployeeLog, false)
                    }
                    // PosEvent has no defaults, so device, name and content must each be given on
                    // insert.
                    val _columnsPosEvent: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(6)
                    _columnsPosEvent.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsPosEvent.put("posId", Symbol.Mapping("posId", "INTEGER", true, 0, null, 1))
                    _columnsPosEvent.put("time", Symbol.Mapping("time", "INTEGER", true, 0, null, 1))
                    _columnsPosEvent.put("device", Symbol.Mapping("device", "TEXT", true, 0, null, 1))
                    _columnsPosEvent.put("name", Symbol.Mapping("name", "TEXT", true, 0, null, 1))
                    _columnsPosEvent.put("content", Symbol.Mapping("content", "TEXT", true, 0, null, 1))
                    val _foreignKeysPosEvent: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysPosEvent.add(Symbol.Item("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    val _indicesPosEvent: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesPosEvent.add(Symbol.Index("index_PosEvent_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    val _infoPosEvent: Symbol = Symbol("PosEvent", _columnsPosEvent, _foreignKeysPosEvent, _indicesPosEvent)
                    val _existingPosEvent: Symbol = Symbol.read(db, "PosEvent")
                    if (!_infoPosEvent.equals(_existingPosEvent)) {
                        return ConnectionExecutor.ValidationResult("PosEvent(mk.ebar.management.data.model.PosEvent).\n"
                                + " Expected:\n" + _infoPosEvent + "\n" + " Found:\n" + _existingPosEvent, false)
                    }
                    // warehouseId, productionDepartmentId and posId are all nullable, while
                    // stockTypeId is required. stockTypeId is not declared as a foreign key.
                    val _columnsInventoryCounter: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(10)
                    _columnsInventoryCounter.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsInventoryCounter.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounter.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounter.put("warehouseId", Symbol.Mapping("warehouseId", "INTEGER", false, 0, null, 1))
                    _columnsInventoryCounter.put("productionDepartmentId", Symbol.Mapping("productionDepartmentId", "INTEGER",
                            false, 0, null, 1))
                    _columnsInventoryCounter.put("posId", Symbol.Mapping("posId", "INTEGER", false, 0, null, 1))
                    _columnsInventoryCounter.put("stockTypeId", Symbol.Mapping("stockTypeId", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounter.put("quantity", Symbol.Mapping("quantity", "REAL", true, 0, null, 1))
                    _columnsInventoryCounter.put("active", Symbol.Mapping("active", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounter.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysInventoryCounter: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(4)
                    _foreignKeysInventoryCounter.add(Symbol.Item("Warehouse", "SET NULL", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysInventoryCounter.add(Symbol.Item("ProductionDepartment", "SET NULL", "CASCADE",
                            Arrays.asList("productionDepartmentId"), Arrays.asList("id")))
                    _foreignKeysInventoryCounter.add(Symbol.Item("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    _foreignKeysInventoryCounter.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesInventoryCounter: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    // The index name lists all four columns and must match the SQL name exactly,
                    // including its order: warehouseId, posId, productionDepartmentId,
                    // stockTypeId.
                    _indicesInventoryCounter.add(Symbol.Index("index_InventoryCounter_warehouseId_posId_productionDepartmentId_stockTypeId",
                            false, Arrays.asList("warehouseId", "posId", "productionDepartmentId", "stockTypeId"),
                            Arrays.asList("ASC", "ASC", "ASC", "ASC")))
                    val _infoInventoryCounter: Symbol = Symbol("InventoryCounter", _columnsInventoryCounter,
                            _foreignKeysInventoryCounter, _indicesInventoryCounter)
                    val _existingInventoryCounter: Symbol = Symbol.read(db, "InventoryCounter")
                    if (!_infoInventoryCounter.equals(_existingInventoryCounter)) {
                        return ConnectionExecutor.ValidationResult("InventoryCounter(mk.ebar.management.data.model.InventoryCounter).\n"
                                + " Expected:\n" + _infoInventoryCounter + "\n" + " Found:\n" + _existingInventoryCounter, false)
                    }
                    // employeeId is nullable and uses SET NULL, so counted entries survive the
                    // deletion of the employee who made them.
                    val _columnsInventoryCounterItem: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(7)
                    _columnsInventoryCounterItem.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsInventoryCounterItem.put("inventoryCounterId", Symbol.Mapping("inventoryCounterId", "INTEGER", true,
                            0, null, 1))
                    _columnsInventoryCounterItem.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", false, 0, null, 1))
                    _columnsInventoryCounterItem.put("time", Symbol.Mapping("time", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounterItem.put("state", Symbol.Mapping("state", "REAL", true, 0, null, 1))
                    _columnsInventoryCounterItem.put("quantity", Symbol.Mapping("quantity", "REAL", true, 0, null, 1))
                    _columnsInventoryCounterItem.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysInventoryCounterItem: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysInventoryCounterItem.add(Symbol.Item("InventoryCounter", "CASCADE", "CASCADE",
                            Arrays.asList("inventoryCounterId"), Arrays.asList("id")))
                    _foreignKeysInventoryCounterItem.add(Symbol.Item("User", "SET NULL", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesInventoryCounterItem: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesInventoryCounterItem.add(Symbol.Index("index_InventoryCounterItem_inventoryCounterId", false,
                            Arrays.asList("inventoryCounterId"), Arrays.asList("ASC")))
                    val _infoInventoryCounterItem: Symbol = Symbol("InventoryCounterItem", _columnsInventoryCounterItem,
                            _foreignKeysInventoryCounterItem, _indicesInventoryCounterItem)
                    val _existingInventoryCounterItem: Symbol = Symbol.read(db, "InventoryCounterItem")
                    if (!_infoInventoryCounterItem.equals(_existingInventoryCounterItem)) {
                        return ConnectionExecutor.ValidationResult("InventoryCounterItem(mk.ebar.management.data.model.InventoryCounterItem).\n"
                                + " Expected:\n" + _infoInventoryCounterItem + "\n" + " Found:\n" + _existingInventoryCounterItem,
                                false)
                    }
                    // rfid and sector default to "0", and verifier is a NOT NULL BLOB without a
                    // default.
                    val _columnsIdentification: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(7)
                    _columnsIdentification.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsIdentification.put("userIdProgramId", Symbol.Mapping("userIdProgramId", "INTEGER", true, 0, null, 1))
                    _columnsIdentification.put("rfid", Symbol.Mapping("rfid", "INTEGER", true, 0, "0", 1))
                    _columnsIdentification.put("sector", Symbol.Mapping("sector", "INTEGER", true, 0, "0", 1))
                    _columnsIdentification.put("verifier", Symbol.Mapping("verifier", "BLOB", true, 0, null, 1))
                    _columnsIdentification.put("amount", Symbol.Mapping("amount", "INTEGER", true, 0, null, 1))
                    // The default is the word true exactly as written in the SQL, not the number
                    // 1. The comparison is on the default text, so the SQL and this string have to
                    // stay in step.
                    _columnsIdentification.put("active", Symbol.Mapping("active", "INTEGER", true, 0, "true", 1))
                    val _foreignKeysIdentification: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysIdentification.add(Symbol.Item("UserIdProgram", "CASCADE", "CASCADE",
                            Arrays.asList("userIdProgramId"), Arrays.asList("id")))
                    val _indicesIdentification: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesIdentification.add(Symbol.Index("index_Identification_userIdProgramId", false,
                            Arrays.asList("userIdProgramId"), Arrays.asList("ASC")))
                    val _infoIdentification: Symbol = Symbol("Identification", _columnsIdentification, _foreignKeysIdentification,
                            _indicesIdentification)
                    val _existingIdentification: Symbol = Symbol.read(db, "Identification")
                    if (!_infoIdentification.equals(_existingIdentification)) {
                        return ConnectionExecutor.ValidationResult("Identification(mk.ebar.management.data.model.identification.Identification).\n"
                                + " Expected:\n" + _infoIdentification + "\n" + " Found:\n" + _existingIdentification, false)
                    }
                    // deviceUUID is typed BLOB here, matching the CREATE statement, and must stay
                    // that way for the check to pass.
                    val _columnsIdentificationLog: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(7)
                    _columnsIdentificationLog.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsIdentificationLog.put("identificationId", Symbol.Mapping("identificationId", "INTEGER", true, 0,
                            null, 1))
                    _columnsIdentificationLog.put("deviceUUID", Symbol.Mapping("deviceUUID", "BLOB", true, 0, null, 1))
                    _columnsIdentificationLog.put("time", Symbol.Mapping("time", "INTEGER", true, 0, null, 1))
                    _columnsIdentificationLog.put("userId", Symbol.Mapping("userId", "INTEGER", true, 0, null, 1))
                    _columnsIdentificationLog.put("action", Symbol.Mapping("action", "INTEGER", true, 0, null, 1))
                    _columnsIdentificationLog.put("details", Symbol.Mapping("details", "TEXT", false, 0, null, 1))
                    val _foreignKeysIdentificationLog: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysIdentificationLog.add(Symbol.Item("Identification", "CASCADE", "CASCADE",
                            Arrays.asList("identificationId"), Arrays.asList("id")))
                    val _indicesIdentificationLog: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(1)
                    _indicesIdentificationLog.add(Symbol.Index("index_IdentificationLog_identificationId", false,
                            Arrays.asList("identificationId"), Arrays.asList("ASC")))
                    val _infoIdentificationLog: Symbol = Symbol("IdentificationLog", _columnsIdentificationLog,
                            _foreignKeysIdentificationLog, _indicesIdentificationLog)
                    val _existingIdentificationLog: Symbol = Symbol.read(db, "IdentificationLog")
                    if (!_infoIdentificationLog.equals(_existingIdentificationLog)) {
                        return ConnectionExecutor.ValidationResult("IdentificationLog(mk.ebar.management.data.model.identification.IdentificationLog).\n"
                                + " Expected:\n" + _infoIdentificationLog + "\n" + " Found:\n" + _existingIdentificationLog,
                                false)
                    }
                    // UserIdProgram has 15 columns, with defaults on type, startTime, endTime,
                    // enabled, config and the three nullable audit columns.
                    val _columnsUserIdProgram: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(15)
                    _columnsUserIdProgram.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsUserIdProgram.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsUserIdProgram.put("name", Symbol.Mapping("name", "INTEGER", true, 0, null, 1))
                    _columnsUserIdProgram.put("slug", Symbol.Mapping("slug", "TEXT", false, 0, null, 1))
                    _columnsUserIdProgram.put("type", Symbol.Mapping("type", "INTEGER", true, 0, "0", 1))
                    _columnsUserIdProgram.put("startTime", Symbol.Mapping("startTime", "INTEGER", true, 0, "0", 1))
                    // The endTime default is compared as text. These digits must stay identical to
                    // the DEFAULT clause in the CREATE statement.
                    _columnsUserIdProgram.put("endTime", Symbol.Mapping("endTime", "INTEGER", true, 0, "4102441200000", 1))
                    // As with active in Identification, the default is the word false as written
                    // in the SQL.
                    _columnsUserIdProgram.put("enabled", Symbol.Mapping("enabled", "INTEGER", true, 0, "false", 1))
                    _columnsUserIdProgram.put("config", Symbol.Mapping("config", "TEXT", true, 0, "''", 1))
                    _columnsUserIdProgram.put("createdById", Symbol.Mapping("createdById", "INTEGER", false, 0, "NULL", 1))
                    _columnsUserIdProgram.put("updatedById", Symbol.Mapping("updatedById", "INTEGER", false, 0, "NULL", 1))
                    _columnsUserIdProgram.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsUserIdProgram.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    _columnsUserIdProgram.put("seen", Symbol.Mapping("seen", "INTEGER", false, 0, "NULL", 1))
                    _columnsUserIdProgram.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysUserIdProgram: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(2)
                    _foreignKeysUserIdProgram.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysUserIdProgram.add(Symbol.Item("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesUserIdProgram: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesUserIdProgram.add(Symbol.Index("index_UserIdProgram_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesUserIdProgram.add(Symbol.Index("index_UserIdProgram_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    val _infoUserIdProgram: Symbol = Symbol("UserIdProgram", _columnsUserIdProgram, _foreignKeysUserIdProgram,
                            _indicesUserIdProgram)
                    val _existingUserIdProgram: Symbol = Symbol.read(db, "UserIdProgram")
                    if (!_infoUserIdProgram.equals(_existingUserIdProgram)) {
                        return ConnectionExecutor.ValidationResult("UserIdProgram(mk.ebar.management.data.model.identification.UserIdProgram).\n"
                                + " Expected:\n" + _infoUserIdProgram + "\n" + " Found:\n" + _existingUserIdProgram, false)
                    }
                    // identificationId is the whole primary key at position 1 and also has its own
                    // index.
                    val _columnsIdentificationUser: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(5)
                    _columnsIdentificationUser.put("identificationId", Symbol.Mapping("identificationId", "INTEGER", true, 1,
                            null, 1))
                    _columnsIdentificationUser.put("userId", Symbol.Mapping("userId", "INTEGER", false, 0, null, 1))
                    _columnsIdentificationUser.put("commissionerId", Symbol.Mapping("commissionerId", "INTEGER", false, 0, null,
                            1))
                    _columnsIdentificationUser.put("config", Symbol.Mapping("config", "TEXT", false, 0, null, 1))
                    _columnsIdentificationUser.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysIdentificationUser: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysIdentificationUser.add(Symbol.Item("Identification", "CASCADE", "CASCADE",
                            Arrays.asList("identificationId"), Arrays.asList("id")))
                    _foreignKeysIdentificationUser.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    _foreignKeysIdentificationUser.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("commissionerId"),
                            Arrays.asList("id")))
                    val _indicesIdentificationUser: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesIdentificationUser.add(Symbol.Index("index_IdentificationUser_identificationId", false,
                            Arrays.asList("identificationId"), Arrays.asList("ASC")))
                    _indicesIdentificationUser.add(Symbol.Index("index_IdentificationUser_commissionerId", false,
                            Arrays.asList("commissionerId"), Arrays.asList("ASC")))
                    _indicesIdentificationUser.add(Symbol.Index("index_IdentificationUser_userId", false, Arrays.asList("userId"),
                            Arrays.asList("ASC")))
                    val _infoIdentificationUser: Symbol = Symbol("IdentificationUser", _columnsIdentificationUser,
                            _foreignKeysIdentificationUser, _indicesIdentificationUser)
                    val _existingIdentificationUser: Symbol = Symbol.read(db, "IdentificationUser")
                    if (!_infoIdentificationUser.equals(_existingIdentificationUser)) {
                        return ConnectionExecutor.ValidationResult("IdentificationUser(mk.ebar.management.data.model.identification.IdentificationUser).\n"
                                + " Expected:\n" + _infoIdentificationUser + "\n" + " Found:\n" + _existingIdentificationUser,
                                false)
                    }
                    // identificationId is nullable with SET NULL. Every other ReceiptPayment
                    // reference cascades.
                    val _columnsReceiptPayment: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(11)
                    _columnsReceiptPayment.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsReceiptPayment.put("receiptId", Symbol.Mapping("receiptId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("identificationId", Symbol.Mapping("identificationId", "INTEGER", false, 0, null,
                            1))
                    _columnsReceiptPayment.put("type", Symbol.Mapping("type", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("amount", Symbol.Mapping("amount", "REAL", true, 0, null, 1))
                    _columnsReceiptPayment.put("applied", Symbol.Mapping("applied", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("created", Symbol.Mapping("created", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("updated", Symbol.Mapping("updated", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("comment", Symbol.Mapping("comment", "TEXT", true, 0, null, 1))
                    _columnsReceiptPayment.put("_del", Symbol.Mapping("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysReceiptPayment: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(3)
                    _foreignKeysReceiptPayment.add(Symbol.Item("Receipt", "CASCADE", "CASCADE", Arrays.asList("receiptId"),
                            Arrays.asList("id")))
                    _foreignKeysReceiptPayment.add(Symbol.Item("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    _foreignKeysReceiptPayment.add(Symbol.Item("Identification", "SET NULL", "CASCADE",
                            Arrays.asList("identificationId"), Arrays.asList("id")))
                    val _indicesReceiptPayment: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(3)
                    _indicesReceiptPayment.add(Symbol.Index("index_ReceiptPayment_receiptId", false, Arrays.asList("receiptId"),
                            Arrays.asList("ASC")))
                    _indicesReceiptPayment.add(Symbol.Index("index_ReceiptPayment_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    _indicesReceiptPayment.add(Symbol.Index("index_ReceiptPayment_identificationId", false,
                            Arrays.asList("identificationId"), Arrays.asList("ASC")))
                    val _infoReceiptPayment: Symbol = Symbol("ReceiptPayment", _columnsReceiptPayment, _foreignKeysReceiptPayment,
                            _indicesReceiptPayment)
                    val _existingReceiptPayment: Symbol = Symbol.read(db, "ReceiptPayment")
                    if (!_infoReceiptPayment.equals(_existingReceiptPayment)) {
                        return ConnectionExecutor.ValidationResult("ReceiptPayment(mk.ebar.management.data.model.ReceiptPayment).\n"
                                + " Expected:\n" + _infoReceiptPayment + "\n" + " Found:\n" + _existingReceiptPayment, false)
                    }
                    // ReceiptLog has only a Restaurant foreign key; employeeId and sourceId are
                    // plain required INTEGER columns.
                    val _columnsReceiptLog: MutableMap<String, Symbol.Mapping> = HashMap<String, Symbol.Mapping>(10)
                    _columnsReceiptLog.put("id", Symbol.Mapping("id", "INTEGER", true, 1, null, 1))
                    _columnsReceiptLog.put("restaurantId", Symbol.Mapping("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("employeeId", Symbol.Mapping("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("role", Symbol.Mapping("role", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("admin", Symbol.Mapping("admin", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("time", Symbol.Mapping("time", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("event", Symbol.Mapping("event", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("sourceId", Symbol.Mapping("sourceId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("oldValue", Symbol.Mapping("oldValue", "TEXT", true, 0, null, 1))
                    _columnsReceiptLog.put("newValue", Symbol.Mapping("newValue", "TEXT", true, 0, null, 1))
                    val _foreignKeysReceiptLog: MutableSet<Symbol.Item> = HashSet<Symbol.Item>(1)
                    _foreignKeysReceiptLog.add(Symbol.Item("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesReceiptLog: MutableSet<Symbol.Index> = HashSet<Symbol.Index>(2)
                    _indicesReceiptLog.add(Symbol.Index("index_ReceiptLog_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    // event is indexed on its own, alongside restaurantId.
                    _indicesReceiptLog.add(Symbol.Index("index_ReceiptLog_event", false, Arrays.asList("event"),
                            Arrays.asList("ASC")))
                    val _infoReceiptLog: Symbol = Symbol("ReceiptLog", _columnsReceiptLog, _foreignKeysReceiptLog, _indicesReceiptLog)
                    val _existingReceiptLog: Symbol = Symbol.read(db, "ReceiptLog")
                    if (!_infoReceiptLog.equals(_existingReceiptLog)) {
                        return ConnectionExecutor.ValidationResult("ReceiptLog(mk.ebar.management.data.model.ReceiptLog).\n"
                                + " Expected:\n" + _infoReceiptLog + "\n" + " Found:\n" + _existingReceiptLog, false)
                    }
                    // Reached only when all 56 tables matched. A null message goes with success,
                    // and a non-null message only ever goes with the false results above.
                    return ConnectionExecutor.ValidationResult(null, true)
                }
            })
        // The file name fixes which database file is opened. A different name opens or creates a
        // separate file, and rows stored under the old name are not carried across.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, "ebar-user.db", _openCallback)
        // The helper comes from the factory in the configuration rather than being constructed
        // here, so the factory decides how the SQLite file is actually opened.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

}
