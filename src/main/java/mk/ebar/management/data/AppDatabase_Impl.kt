/*
 * Implements the app's Room database. It hands out one lazily built DAO per accessor, registers
 * the 56 tables with an invalidation tracker, empties every table on request, and supplies the
 * open-helper callbacks that create, drop, open and check the schema. Opening runs through
 * createOpenHelper. The RoomOpenHelper delegate builds the tables with createAllTables and stamps
 * the identity row. onOpen then turns foreign keys on, and onValidateSchema compares the live file
 * with the expected TableInfo values. The same table list appears in the tracker, clearAllTables,
 * dropAllTables, createAllTables and the validator, so adding or renaming a table means editing
 * all five.
 */
package mk.ebar.management.data

import androidx.room.InvalidationTracker
import mk.ebar.management.data.model.AppMessageDao_Impl
import mk.ebar.management.data.model.CityDao_Impl
import mk.ebar.management.data.model.CommissionerDao_Impl
import mk.ebar.management.data.model.CountryDao_Impl
import mk.ebar.management.data.model.EmployeeLogDao_Impl
import mk.ebar.management.data.model.InventoryCounterDao_Impl
import mk.ebar.management.data.model.InventoryDao
import mk.ebar.management.data.model.InventoryDao_Impl
import mk.ebar.management.data.model.InventoryCounterItemDao_Impl
import mk.ebar.management.data.model.MenuCategoryDao_Impl
import mk.ebar.management.data.model.MenuItemDao
import mk.ebar.management.data.model.MenuItemDao_Impl
import mk.ebar.management.data.model.MenuItemGroupDao
import mk.ebar.management.data.model.MenuItemGroupDao_Impl
import mk.ebar.management.data.model.MenuItemGroupItemDao
import mk.ebar.management.data.model.MenuItemGroupItemDao_Impl
import mk.ebar.management.data.model.OrderDao
import mk.ebar.management.data.model.OrderDao_Impl
import mk.ebar.management.data.model.OrderItemDao
import mk.ebar.management.data.model.OrderItemDao_Impl
import mk.ebar.management.data.model.OrderItemStockItemDao
import mk.ebar.management.data.model.OrderItemStockItemDao_Impl
import mk.ebar.management.data.model.PosDao
import mk.ebar.management.data.model.PosDao_Impl
import mk.ebar.management.data.model.PosEventDao
import mk.ebar.management.data.model.PosEventDao_Impl
import mk.ebar.management.data.model.PosMenuDao
import mk.ebar.management.data.model.PosMenuDao_Impl
import mk.ebar.management.data.model.PosProductionDao
import mk.ebar.management.data.model.PosProductionDao_Impl
import mk.ebar.management.data.model.ProductDao
import mk.ebar.management.data.model.ProductDao_Impl
import mk.ebar.management.data.model.ProductItemDao
import mk.ebar.management.data.model.ProductItemDao_Impl
import mk.ebar.management.data.model.ProductionCategoryDao
import mk.ebar.management.data.model.ProductionCategoryDao_Impl
import mk.ebar.management.data.model.ProductionDepartmentDao
import mk.ebar.management.data.model.ProductionDepartmentDao_Impl
import mk.ebar.management.data.model.ProfileDao
import mk.ebar.management.data.model.ProfileDao_Impl
import mk.ebar.management.data.model.ReceiptDao
import mk.ebar.management.data.model.ReceiptDao_Impl
import mk.ebar.management.data.model.ReceiptLogDao
import mk.ebar.management.data.model.ReceiptLogDao_Impl
import mk.ebar.management.data.model.ReceiptPaymentDao
import mk.ebar.management.data.model.ReceiptPaymentDao_Impl
import mk.ebar.management.data.model.ReceivedStockItemDao
import mk.ebar.management.data.model.ReceivedStockItemDao_Impl
import mk.ebar.management.data.model.ReceivingStockDao
import mk.ebar.management.data.model.ReceivingStockDao_Impl
import mk.ebar.management.data.model.RestaurantBillingDao
import mk.ebar.management.data.model.RestaurantBillingDao_Impl
import mk.ebar.management.data.model.RestaurantConfigDao
import mk.ebar.management.data.model.RestaurantConfigDao_Impl
import mk.ebar.management.data.model.RestaurantConfigTxtDao
import mk.ebar.management.data.model.RestaurantConfigTxtDao_Impl
import mk.ebar.management.data.model.RestaurantCustomerDao
import mk.ebar.management.data.model.RestaurantCustomerDao_Impl
import mk.ebar.management.data.model.RestaurantDao
import mk.ebar.management.data.model.RestaurantDao_Impl
import mk.ebar.management.data.model.RestaurantEmployeeDao
import mk.ebar.management.data.model.RestaurantEmployeeDao_Impl
import mk.ebar.management.data.model.RestaurantMenuDao
import mk.ebar.management.data.model.RestaurantMenuDao_Impl
import mk.ebar.management.data.model.RestaurantTableDao
import mk.ebar.management.data.model.RestaurantTableDao_Impl
import mk.ebar.management.data.model.SessionDao
import mk.ebar.management.data.model.SessionDao_Impl
import mk.ebar.management.data.model.StockTypeDao
import mk.ebar.management.data.model.StockTypeDao_Impl
import mk.ebar.management.data.model.TaxTypeDao
import mk.ebar.management.data.model.TaxTypeDao_Impl
import mk.ebar.management.data.model.TranslationDao
import mk.ebar.management.data.model.TranslationDao_Impl
import mk.ebar.management.data.model.UserDao_Impl
import mk.ebar.management.data.model.UserPosSettlementDao_Impl
import mk.ebar.management.data.model.WarehouseDao_Impl
import mk.ebar.management.data.model.identification.IdentificationDao_Impl
import mk.ebar.management.data.model.identification.IdentificationLogDao_Impl
import mk.ebar.management.data.model.identification.IdentificationUserDao_Impl
import mk.ebar.management.data.model.identification.UserIdProgramDao_Impl
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import app.concurrent.SqlBatch
import androidx.room.util.TableInfo
import java.util.Arrays
import androidx.room.RoomDatabase
import mk.ebar.management.data.model.InventoryCounterDao
import mk.ebar.management.data.model.InventoryCounterItemDao
import mk.ebar.management.data.model.MenuCategoryDao
import mk.ebar.management.data.model.UserDao
import mk.ebar.management.data.model.identification.UserIdProgramDao
import mk.ebar.management.data.model.UserPosSettlementDao
import mk.ebar.management.data.model.WarehouseDao
import mk.ebar.management.data.model.AppMessageDao
import mk.ebar.management.data.model.CityDao
import mk.ebar.management.data.model.CommissionerDao
import mk.ebar.management.data.model.CountryDao
import mk.ebar.management.data.model.EmployeeLogDao
import mk.ebar.management.data.model.identification.IdentificationDao
import mk.ebar.management.data.model.identification.IdentificationLogDao
import mk.ebar.management.data.model.identification.IdentificationUserDao
import androidx.room.util.dropFtsSyncTriggers

/**
 * The generated database class for the app's local store. createAllTables and onValidateSchema
 * describe the same schema twice: once as SQL text and once as expected TableInfo values. A change to
 * a column, default, foreign key or index in one place needs the same change in the other.
 * Otherwise a database that was just created by createAllTables would itself fail validation.
 */
// DAO instances are created on first use, guarded by this database's monitor.
class AppDatabase_Impl : AppDatabase() {
    /**
     * lazy(this) makes the database instance itself the lock. The first thread to read .value runs
     * the block inside a synchronized section, and every later read gets the same object. Each DAO
     * receives this database, so its queries and transactions go through the same open helper and
     * invalidation tracker. Nothing is built until the matching getter is first called, so code
     * that only reads taxes never pays for constructing the other 47 DAOs held in these fields.
     */
    private val _taxTypeDao: Lazy<TaxTypeDao_Impl> = lazy(this) {
        TaxTypeDao_Impl( this )
    }

    private val _restaurantMenuDao: Lazy<RestaurantMenuDao_Impl> = lazy(this) {
        RestaurantMenuDao_Impl( this )
    }

    private val _warehouseDao: Lazy<WarehouseDao_Impl> = lazy(this) {
        WarehouseDao_Impl( this )
    }

    private val _restaurantTableDao: Lazy<RestaurantTableDao_Impl> = lazy(this) {
        RestaurantTableDao_Impl( this )
    }

    private val _restaurantEmployeeDao: Lazy<RestaurantEmployeeDao_Impl> = lazy(this) {
        RestaurantEmployeeDao_Impl( this )
    }

    /**
     * A DAO stored here lives as long as this database object. A caller that caches the result of
     * orderDao() holds the very instance that every later call returns, so DAOs carry no per-call
     * state. Because the lock is the database's own monitor, any other code that synchronizes on
     * this database waits while a first-time DAO constructor runs. Once the DAO has been built,
     * reads of the Lazy do not contend.
     */
    private val _orderDao: Lazy<OrderDao_Impl> = lazy(this) {
        OrderDao_Impl( this )
    }

    private val _orderItemDao: Lazy<OrderItemDao_Impl> = lazy(this) {
        OrderItemDao_Impl( this )
    }

    private val _orderItemStockItemDao: Lazy<OrderItemStockItemDao_Impl> = lazy(this) {
        OrderItemStockItemDao_Impl( this )
    }

    private val _menuItemDao: Lazy<MenuItemDao_Impl> = lazy(this) {
        MenuItemDao_Impl( this )
    }

    private val _menuItemGroupDao: Lazy<MenuItemGroupDao_Impl> = lazy(this) {
        MenuItemGroupDao_Impl( this )
    }

    private val _menuItemGroupItemDao: Lazy<MenuItemGroupItemDao_Impl> = lazy(this) {
        MenuItemGroupItemDao_Impl( this )
    }

    private val _productItemDao: Lazy<ProductItemDao_Impl> = lazy(this) {
        ProductItemDao_Impl( this )
    }

    private val _stockTypeDao: Lazy<StockTypeDao_Impl> = lazy(this) {
        StockTypeDao_Impl( this )
    }

    private val _productionCategoryDao: Lazy<ProductionCategoryDao_Impl> = lazy(this) {
        ProductionCategoryDao_Impl( this )
    }

    private val _productionDepartmentDao: Lazy<ProductionDepartmentDao_Impl> = lazy(this) {
        ProductionDepartmentDao_Impl( this )
    }

    private val _posProductionDao: Lazy<PosProductionDao_Impl> = lazy(this) {
        PosProductionDao_Impl( this )
    }

    private val _productDao: Lazy<ProductDao_Impl> = lazy(this) {
        ProductDao_Impl( this )
    }

    private val _receiptDao: Lazy<ReceiptDao_Impl> = lazy(this) {
        ReceiptDao_Impl( this )
    }

    private val _menuCategoryDao: Lazy<MenuCategoryDao_Impl> = lazy(this) {
        MenuCategoryDao_Impl( this )
    }

    private val _inventoryDao: Lazy<InventoryDao_Impl> = lazy(this) {
        InventoryDao_Impl( this )
    }

    private val _receivingStockDao: Lazy<ReceivingStockDao_Impl> = lazy(this) {
        ReceivingStockDao_Impl( this )
    }

    private val _receivedStockItemDao: Lazy<ReceivedStockItemDao_Impl> = lazy(this) {
        ReceivedStockItemDao_Impl( this )
    }

    private val _employeeLogDao: Lazy<EmployeeLogDao_Impl> = lazy(this) {
        EmployeeLogDao_Impl( this )
    }

    private val _appMessageDao: Lazy<AppMessageDao_Impl> = lazy(this) {
        AppMessageDao_Impl( this )
    }

    private val _posEventDao: Lazy<PosEventDao_Impl> = lazy(this) {
        PosEventDao_Impl( this )
    }

    private val _inventoryCounterDao: Lazy<InventoryCounterDao_Impl> = lazy(this) {
        InventoryCounterDao_Impl( this )
    }

    private val _inventoryCounterItemDao: Lazy<InventoryCounterItemDao_Impl> = lazy(this) {
        InventoryCounterItemDao_Impl( this )
    }

    /**
     * The identification DAOs come from the model.identification subpackage but follow the same
     * pattern: each is built on first access, gets this database and shares the same monitor.
     * Their tables, Identification, IdentificationLog, UserIdProgram and IdentificationUser,
     * appear in every table list of this class like the others.
     */
    private val _identificationDao: Lazy<IdentificationDao_Impl> = lazy(this) {
        IdentificationDao_Impl( this )
    }

    private val _userIdProgramDao: Lazy<UserIdProgramDao_Impl> = lazy(this) {
        UserIdProgramDao_Impl( this )
    }

    private val _identificationUserDao: Lazy<IdentificationUserDao_Impl> = lazy(this) {
        IdentificationUserDao_Impl( this )
    }

    private val _identificationLogDao: Lazy<IdentificationLogDao_Impl> = lazy(this) {
        IdentificationLogDao_Impl( this )
    }

    private val _receiptPaymentDao: Lazy<ReceiptPaymentDao_Impl> = lazy(this) {
        ReceiptPaymentDao_Impl( this )
    }

    private val _receiptLogDao: Lazy<ReceiptLogDao_Impl> = lazy(this) {
        ReceiptLogDao_Impl( this )
    }

    private val _translationDao: Lazy<TranslationDao_Impl> = lazy(this) {
        TranslationDao_Impl( this )
    }

    private val _userDao: Lazy<UserDao_Impl> = lazy(this) {
        UserDao_Impl( this )
    }

    private val _profileDao: Lazy<ProfileDao_Impl> = lazy(this) {
        ProfileDao_Impl( this )
    }

    private val _sessionDao: Lazy<SessionDao_Impl> = lazy(this) {
        SessionDao_Impl( this )
    }

    private val _cityDao: Lazy<CityDao_Impl> = lazy(this) {
        CityDao_Impl( this )
    }

    private val _countryDao: Lazy<CountryDao_Impl> = lazy(this) {
        CountryDao_Impl( this )
    }

    private val _restaurantCustomerDao: Lazy<RestaurantCustomerDao_Impl> = lazy(this) {
        RestaurantCustomerDao_Impl( this )
    }

    private val _userPosSettlementDao: Lazy<UserPosSettlementDao_Impl> = lazy(this) {
        UserPosSettlementDao_Impl( this )
    }

    private val _restaurantDao: Lazy<RestaurantDao_Impl> = lazy(this) {
        RestaurantDao_Impl( this )
    }

    private val _restaurantConfigDao: Lazy<RestaurantConfigDao_Impl> = lazy(this) {
        RestaurantConfigDao_Impl( this )
    }

    private val _restaurantConfigTxtDao: Lazy<RestaurantConfigTxtDao_Impl> = lazy(this) {
        RestaurantConfigTxtDao_Impl( this )
    }

    private val _restaurantBillingDao: Lazy<RestaurantBillingDao_Impl> = lazy(this) {
        RestaurantBillingDao_Impl( this )
    }

    private val _commissionerDao: Lazy<CommissionerDao_Impl> = lazy(this) {
        CommissionerDao_Impl( this )
    }

    private val _posDao: Lazy<PosDao_Impl> = lazy(this) {
        PosDao_Impl( this )
    }

    /**
     * This is the last of the 48 Lazy fields. Each getter below reads exactly one of them, so a
     * new DAO needs both a field here and an override there; a field without a getter would never
     * be initialised.
     */
    private val _posMenuDao: Lazy<PosMenuDao_Impl> = lazy(this) {
        PosMenuDao_Impl( this )
    }

    /**
     * Each getter reads the matching Lazy and returns it under the interface type declared on
     * AppDatabase, so callers never see the _Impl class. The getters are listed in a different
     * order from the fields and are split around createInvalidationTracker. That order has no
     * effect, because each getter is tied to its field by name alone. The first call from any
     * thread constructs the DAO and later calls return the same object.
     */
    override fun menuItemDao(): MenuItemDao = _menuItemDao.value

    override fun menuItemGroupDao(): MenuItemGroupDao = _menuItemGroupDao.value

    override fun menuItemGroupItemDao(): MenuItemGroupItemDao = _menuItemGroupItemDao.value

    override fun orderDao(): OrderDao = _orderDao.value

    override fun orderItemDao(): OrderItemDao = _orderItemDao.value

    override fun orderItemStockItemDao(): OrderItemStockItemDao = _orderItemStockItemDao.value

    override fun posDao(): PosDao = _posDao.value

    override fun posEventDao(): PosEventDao = _posEventDao.value

    override fun posMenuDao(): PosMenuDao = _posMenuDao.value

    override fun posProductionDao(): PosProductionDao = _posProductionDao.value

    override fun productDao(): ProductDao = _productDao.value

    override fun productItemDao(): ProductItemDao = _productItemDao.value

    override fun productionCategoryDao(): ProductionCategoryDao = _productionCategoryDao.value

    override fun productionDepartmentDao(): ProductionDepartmentDao = _productionDepartmentDao.value

    override fun profileDao(): ProfileDao = _profileDao.value

    override fun receiptDao(): ReceiptDao = _receiptDao.value

    override fun receiptLogDao(): ReceiptLogDao = _receiptLogDao.value

    override fun receiptPaymentDao(): ReceiptPaymentDao = _receiptPaymentDao.value

    override fun inventoryDao(): InventoryDao = _inventoryDao.value

    override fun receivingStockDao(): ReceivingStockDao = _receivingStockDao.value

    override fun receivedStockItemDao(): ReceivedStockItemDao = _receivedStockItemDao.value

    override fun restaurantBillingDao(): RestaurantBillingDao = _restaurantBillingDao.value

    override fun restaurantConfigDao(): RestaurantConfigDao = _restaurantConfigDao.value

    override fun restaurantConfigTxtDao(): RestaurantConfigTxtDao = _restaurantConfigTxtDao.value

    override fun restaurantCustomerDao(): RestaurantCustomerDao = _restaurantCustomerDao.value

    override fun restaurantDao(): RestaurantDao = _restaurantDao.value

    override fun restaurantEmployeeDao(): RestaurantEmployeeDao = _restaurantEmployeeDao.value

    override fun restaurantMenuDao(): RestaurantMenuDao = _restaurantMenuDao.value

    override fun restaurantTableDao(): RestaurantTableDao = _restaurantTableDao.value

    override fun sessionDao(): SessionDao = _sessionDao.value

    override fun stockTypeDao(): StockTypeDao = _stockTypeDao.value

    override fun taxTypeDao(): TaxTypeDao = _taxTypeDao.value

    /**
     * RoomDatabase calls this once while the database object is being set up. The tracker it
     * returns later watches writes to the named tables and tells observers, such as Flow or
     * LiveData queries, which tables changed. A table left out of this list can still be written,
     * but observers of that table would never be told about the change. The list therefore has to
     * grow with every CREATE TABLE.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // The map links FTS tables to the content tables they shadow, so that a write to one also
        // counts for the other. This schema declares no FTS tables, so the map stays empty with an
        // initial capacity of 0.
        val shadowTablesMap = HashMap<String, String>(0)
        // Views would be listed here with the base tables they read, so that a write to a base
        // table also invalidates observers of the view. The schema defines no views, so the map is
        // empty.
        val viewTables = HashMap<String, Set<String>>(0)
        // The 56 names follow the CREATE TABLE order of createAllTables. Observers subscribe by
        // these names, so each string has to name a real table. Tables with no DAO in this class,
        // such as Shift, Device and StockTransfer, are still listed, so writes made to them by raw
        // SQL or other code are still reported.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "Translation", "Country", "City", "Restaurant", "User", "Session", "Profile", "RestaurantEmployee", "RestaurantCustomer", "UserPosSettlement", "RestaurantConfig", "RestaurantConfigTxt", "RestaurantBilling", "Commissioner", "Warehouse", "Pos", "PosMenu", "RestaurantMenu", "MenuCategory", "MenuItem", "MenuItemGroup", "MenuItemGroupItem", "ProductionCategory", "ProductionDepartment", "PosProduction", "Product", "ProductItem", "StockType", "RestaurantTable", "Receipt", "Order", "OrderItem", "OrderItemStockItem", "TaxType", "InvoiceTitle", "ReceivingStock", "ReceivingStockItem", "Inventory", "StockTransferDocument", "StockTransfer", "Device", "AppMessage", "UserAppMessage", "DeviceAppMessage", "Shift", "ShiftEmployee", "EmployeeLog", "PosEvent", "InventoryCounter", "InventoryCounterItem", "Identification", "IdentificationLog", "UserIdProgram", "IdentificationUser", "ReceiptPayment", "ReceiptLog")
    }

    /**
     * translationDao serves the Translation table that most name columns point at through integer
     * ids. With foreign keys on, which onOpen ensures, deleting a Translation row cascades to any
     * Country, City, Restaurant, Warehouse, Pos, menu, category, StockType, InventoryCounter or
     * UserIdProgram row whose name refers to it. A MenuItemGroup name is cleared to null instead,
     * and an InvoiceTitle still using the row as its title blocks the delete through RESTRICT.
     */
    override fun translationDao(): TranslationDao = _translationDao.value

    override fun inventoryCounterDao(): InventoryCounterDao = _inventoryCounterDao.value

    override fun inventoryCounterItemDao(): InventoryCounterItemDao = _inventoryCounterItemDao.value

    override fun menuCategoryDao(): MenuCategoryDao = _menuCategoryDao.value

    /**
     * Rows in User are referenced by Session, Profile, RestaurantEmployee, Receipt, ShiftEmployee
     * and many other tables through cascading keys. Order.employeeId and Order.userId use ON
     * DELETE RESTRICT instead, and InventoryCounterItem.employeeId uses SET NULL. A user delete
     * through this DAO is therefore subject to three different rules depending on which table
     * names the user.
     */
    override fun userDao(): UserDao = _userDao.value

    override fun userIdProgramDao(): UserIdProgramDao = _userIdProgramDao.value

    override fun userPosSettlementDao(): UserPosSettlementDao = _userPosSettlementDao.value

    override fun warehouseDao(): WarehouseDao = _warehouseDao.value

    override fun appMessageDao(): AppMessageDao = _appMessageDao.value

    override fun cityDao(): CityDao = _cityDao.value

    /**
     * Commissioner rows join two Restaurant rows, both through cascading keys. Deleting either the
     * restaurant or the commissioner restaurant removes the pairing row, but leaves the other
     * restaurant untouched.
     */
    override fun commissionerDao(): CommissionerDao = _commissionerDao.value

    override fun countryDao(): CountryDao = _countryDao.value

    override fun employeeLogDao(): EmployeeLogDao = _employeeLogDao.value

    override fun identificationDao(): IdentificationDao = _identificationDao.value

    override fun identificationLogDao(): IdentificationLogDao = _identificationLogDao.value

    override fun identificationUserDao(): IdentificationUserDao = _identificationUserDao.value

    /**
     * Empties every table in one transaction, then compacts the file. The 56 DELETE statements use
     * the same names and order as the tracker list above. The Order table needs its backticks here
     * because ORDER is an SQL keyword. Deleting rows fires the invalidation tracker's triggers, so
     * observers of the cleared tables are told about the change once the outermost transaction
     * ends.
     */
    public override fun clearAllTables() {
        // assertNotMainThread throws when this runs on the main thread, unless the builder allowed
        // main-thread queries. The deletes, the checkpoint and the VACUUM below can take a long
        // time on a large file and would block the UI.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The transaction is begun through the RoomDatabase rather than on _db directly. That
            // way Room's bookkeeping runs: the invalidation tracker syncs its triggers before the
            // transaction and schedules a refresh when it ends.
            super.beginTransaction()
            // defer_foreign_keys = TRUE postpones foreign key violation checks until commit, and
            // SQLite switches it back off when the transaction ends. Cascading actions still run
            // at once. Deleting Translation first already removes the Country, City, Restaurant
            // and other rows whose cascading name keys point at it, so several of the later
            // DELETEs find fewer rows, or none.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `Translation`")
            _db.execSQL("DELETE FROM `Country`")
            _db.execSQL("DELETE FROM `City`")
            _db.execSQL("DELETE FROM `Restaurant`")
            _db.execSQL("DELETE FROM `User`")
            _db.execSQL("DELETE FROM `Session`")
            _db.execSQL("DELETE FROM `Profile`")
            _db.execSQL("DELETE FROM `RestaurantEmployee`")
            _db.execSQL("DELETE FROM `RestaurantCustomer`")
            _db.execSQL("DELETE FROM `UserPosSettlement`")
            _db.execSQL("DELETE FROM `RestaurantConfig`")
            _db.execSQL("DELETE FROM `RestaurantConfigTxt`")
            _db.execSQL("DELETE FROM `RestaurantBilling`")
            _db.execSQL("DELETE FROM `Commissioner`")
            _db.execSQL("DELETE FROM `Warehouse`")
            _db.execSQL("DELETE FROM `Pos`")
            _db.execSQL("DELETE FROM `PosMenu`")
            _db.execSQL("DELETE FROM `RestaurantMenu`")
            _db.execSQL("DELETE FROM `MenuCategory`")
            _db.execSQL("DELETE FROM `MenuItem`")
            _db.execSQL("DELETE FROM `MenuItemGroup`")
            _db.execSQL("DELETE FROM `MenuItemGroupItem`")
            _db.execSQL("DELETE FROM `ProductionCategory`")
            _db.execSQL("DELETE FROM `ProductionDepartment`")
            _db.execSQL("DELETE FROM `PosProduction`")
            _db.execSQL("DELETE FROM `Product`")
            _db.execSQL("DELETE FROM `ProductItem`")
            _db.execSQL("DELETE FROM `StockType`")
            _db.execSQL("DELETE FROM `RestaurantTable`")
            // Receipt is cleared before Order even though Order rows point at a Receipt.
            // Order.receiptId cascades on delete, so emptying Receipt already removes every Order
            // row whose receiptId names an existing receipt. The same cascade reaches OrderItem
            // and OrderItemStockItem through their order keys, and ReceiptPayment through
            // receiptId.
            _db.execSQL("DELETE FROM `Receipt`")
            _db.execSQL("DELETE FROM `Order`")
            _db.execSQL("DELETE FROM `OrderItem`")
            _db.execSQL("DELETE FROM `OrderItemStockItem`")
            _db.execSQL("DELETE FROM `TaxType`")
            _db.execSQL("DELETE FROM `InvoiceTitle`")
            _db.execSQL("DELETE FROM `ReceivingStock`")
            _db.execSQL("DELETE FROM `ReceivingStockItem`")
            _db.execSQL("DELETE FROM `Inventory`")
            _db.execSQL("DELETE FROM `StockTransferDocument`")
            _db.execSQL("DELETE FROM `StockTransfer`")
            _db.execSQL("DELETE FROM `Device`")
            _db.execSQL("DELETE FROM `AppMessage`")
            _db.execSQL("DELETE FROM `UserAppMessage`")
            _db.execSQL("DELETE FROM `DeviceAppMessage`")
            _db.execSQL("DELETE FROM `Shift`")
            _db.execSQL("DELETE FROM `ShiftEmployee`")
            _db.execSQL("DELETE FROM `EmployeeLog`")
            _db.execSQL("DELETE FROM `PosEvent`")
            _db.execSQL("DELETE FROM `InventoryCounter`")
            _db.execSQL("DELETE FROM `InventoryCounterItem`")
            _db.execSQL("DELETE FROM `Identification`")
            _db.execSQL("DELETE FROM `IdentificationLog`")
            _db.execSQL("DELETE FROM `UserIdProgram`")
            _db.execSQL("DELETE FROM `IdentificationUser`")
            _db.execSQL("DELETE FROM `ReceiptPayment`")
            _db.execSQL("DELETE FROM `ReceiptLog`")
            // setTransactionSuccessful is reached only when all 56 DELETEs succeed. If any one of
            // them throws, the finally block still ends the transaction and the partial deletes
            // are rolled back, so the tables are either all cleared or left as they were.
            super.setTransactionSuccessful()
        } finally {
            // endTransaction commits, or rolls back when the transaction was not marked
            // successful. When this was the outermost transaction, Room then lets the invalidation
            // tracker notify observers of the cleared tables.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. If clearAllTables was called while an outer
            // transaction was open, endTransaction above only leaves the nested level and
            // inTransaction() is still true. The compaction is then skipped, and the deletes wait
            // for the outer commit.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file so that the pages freed by the deletes go back to the
                // file system instead of staying inside the database as free space. On a large
                // store this takes time and needs temporary disk space of about the database's
                // size.
                _db.execSQL("VACUUM")
            }
        }
    }

    /*
     * Builds the open helper for the database: it creates all tables and checks
     * that the existing tables match the expected schema.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The RoomOpenHelper wraps the anonymous Delegate below, together with the configuration
        // and the two hash strings passed after the delegate. The 161 is handed to the Delegate as
        // its version. The helper calls the delegate's methods as the file is created, upgraded
        // and opened. On the destructive upgrade path it calls dropAllTables and then
        // createAllTables; after migrations it calls onValidateSchema.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(161) {

                // Runs only on the destructive path. Room calls it when a version change has no
                // migration and the builder allowed falling back to a wipe, and follows it with
                // createAllTables. All 56 tables are removed in the same order used everywhere
                // else in this class, so every row in the file is lost.
                public override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // IF EXISTS lets the drop succeed on a file from an older schema in which some
                    // of these tables were never created. Without it, the first missing table
                    // would throw and stop the wipe halfway, leaving a file with only some tables
                    // removed.
                    db.execSQL("DROP TABLE IF EXISTS `Translation`")
                    db.execSQL("DROP TABLE IF EXISTS `Country`")
                    db.execSQL("DROP TABLE IF EXISTS `City`")
                    db.execSQL("DROP TABLE IF EXISTS `Restaurant`")
                    db.execSQL("DROP TABLE IF EXISTS `User`")
                    db.execSQL("DROP TABLE IF EXISTS `Session`")
                    db.execSQL("DROP TABLE IF EXISTS `Profile`")
                    db.execSQL("DROP TABLE IF EXISTS `RestaurantEmployee`")
                    db.execSQL("DROP TABLE IF EXISTS `RestaurantCustomer`")
                    db.execSQL("DROP TABLE IF EXISTS `UserPosSettlement`")
                    db.execSQL("DROP TABLE IF EXISTS `RestaurantConfig`")
                    db.execSQL("DROP TABLE IF EXISTS `RestaurantConfigTxt`")
                    db.execSQL("DROP TABLE IF EXISTS `RestaurantBilling`")
                    db.execSQL("DROP TABLE IF EXISTS `Commissioner`")
                    db.execSQL("DROP TABLE IF EXISTS `Warehouse`")
                    db.execSQL("DROP TABLE IF EXISTS `Pos`")
                    db.execSQL("DROP TABLE IF EXISTS `PosMenu`")
                    db.execSQL("DROP TABLE IF EXISTS `RestaurantMenu`")
                    db.execSQL("DROP TABLE IF EXISTS `MenuCategory`")
                    db.execSQL("DROP TABLE IF EXISTS `MenuItem`")
                    db.execSQL("DROP TABLE IF EXISTS `MenuItemGroup`")
                    db.execSQL("DROP TABLE IF EXISTS `MenuItemGroupItem`")
                    db.execSQL("DROP TABLE IF EXISTS `ProductionCategory`")
                    db.execSQL("DROP TABLE IF EXISTS `ProductionDepartment`")
                    db.execSQL("DROP TABLE IF EXISTS `PosProduction`")
                    db.execSQL("DROP TABLE IF EXISTS `Product`")
                    db.execSQL("DROP TABLE IF EXISTS `ProductItem`")
                    db.execSQL("DROP TABLE IF EXISTS `StockType`")
                    db.execSQL("DROP TABLE IF EXISTS `RestaurantTable`")
                    db.execSQL("DROP TABLE IF EXISTS `Receipt`")
                    db.execSQL("DROP TABLE IF EXISTS `Order`")
                    db.execSQL("DROP TABLE IF EXISTS `OrderItem`")
                    db.execSQL("DROP TABLE IF EXISTS `OrderItemStockItem`")
                    db.execSQL("DROP TABLE IF EXISTS `TaxType`")
                    db.execSQL("DROP TABLE IF EXISTS `InvoiceTitle`")
                    db.execSQL("DROP TABLE IF EXISTS `ReceivingStock`")
                    db.execSQL("DROP TABLE IF EXISTS `ReceivingStockItem`")
                    db.execSQL("DROP TABLE IF EXISTS `Inventory`")
                    db.execSQL("DROP TABLE IF EXISTS `StockTransferDocument`")
                    db.execSQL("DROP TABLE IF EXISTS `StockTransfer`")
                    db.execSQL("DROP TABLE IF EXISTS `Device`")
                    db.execSQL("DROP TABLE IF EXISTS `AppMessage`")
                    db.execSQL("DROP TABLE IF EXISTS `UserAppMessage`")
                    db.execSQL("DROP TABLE IF EXISTS `DeviceAppMessage`")
                    db.execSQL("DROP TABLE IF EXISTS `Shift`")
                    db.execSQL("DROP TABLE IF EXISTS `ShiftEmployee`")
                    db.execSQL("DROP TABLE IF EXISTS `EmployeeLog`")
                    db.execSQL("DROP TABLE IF EXISTS `PosEvent`")
                    db.execSQL("DROP TABLE IF EXISTS `InventoryCounter`")
                    db.execSQL("DROP TABLE IF EXISTS `InventoryCounterItem`")
                    db.execSQL("DROP TABLE IF EXISTS `Identification`")
                    db.execSQL("DROP TABLE IF EXISTS `IdentificationLog`")
                    db.execSQL("DROP TABLE IF EXISTS `UserIdProgram`")
                    db.execSQL("DROP TABLE IF EXISTS `IdentificationUser`")
                    db.execSQL("DROP TABLE IF EXISTS `ReceiptPayment`")
                    db.execSQL("DROP TABLE IF EXISTS `ReceiptLog`")
                    // mCallbacks holds the RoomDatabase.Callback objects added on the builder, and
                    // it is null when none were added, hence the check. Each callback receives
                    // onDestructiveMigration after every table is gone and on the same connection.
                    // This happens before createAllTables rebuilds the schema, so a callback must
                    // not expect any table to exist yet.
                    val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onDestructiveMigration(db)
                        }
                    }
                }

                // Forwards the new-database event to each builder callback. Room has already run
                // createAllTables for the fresh file at this point, so a callback that inserts
                // seed rows finds every table and the identity row in place. A file that already
                // existed at open does not reach this method.
                public override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onCreate(db)
                        }
                    }
                }

                // Runs each time the helper opens the database, after any creation or migration
                // work has finished. The order of the steps in the body matters.
                public override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is the field RoomDatabase uses for its own state, for example to
                    // report whether it is open. It is set first, before anything else uses this
                    // connection through Room.
                    mDatabase = db
                    db.execSQL("PRAGMA foreign_keys = ON")
                    // Sets up the invalidation tracker's state on this connection. It comes after
                    // mDatabase is assigned and before the callbacks, so a callback that writes
                    // already has its changes recorded for observers.
                    internalInitInvalidationTracker(db)
                    // Builder callbacks see a connection that already enforces foreign keys and
                    // reports changes. As above, mCallbacks may be null when no callback was
                    // registered.
                    val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onOpen(db)
                        }
                    }
                }

                // Before any migration runs, dropFtsSyncTriggers removes triggers whose names
                // carry Room's FTS sync prefix, so that a migration which alters or recreates
                // tables does not collide with them. This schema registers no FTS tables, so a
                // file made by this schema holds none of those triggers.
                public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                // Empty because this schema needs no step once migrations finish. Room still calls
                // it, so an empty body is how the delegate does nothing at that point.
                public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // Builds the whole schema on a new file, and again after dropAllTables. IF NOT
                // EXISTS on every CREATE lets it run over a file where some tables already exist
                // without throwing. An existing table with a different shape is left as it is, and
                // only onValidateSchema would notice. The statements go to SqlBatch.executeAll in
                // 43 calls of four statements each, 172 in all, the last ending with
                // room_master_table.
                public override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Translation holds one text per language column plus a key. The key default,
                    // CAST((julianday('now') - 2440587.5)*86400000000 AS INTEGER), turns the
                    // current time into microseconds since the Unix epoch. Subtracting 2440587.5,
                    // the Julian day SQLite gives that epoch, leaves days; 86400000000 is 86400
                    // seconds times 1,000,000. Half a day after the epoch gives 0.5 × 86400000000
                    // = 43200000000. Because the column is TEXT, SQLite stores that integer as
                    // digit text. Only en has no default and must be supplied.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `Translation` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL DEFAULT (CAST((julianday('now') - 2440587.5)*86400000000 AS INTEGER)), `type` INTEGER NOT NULL DEFAULT 1, `mk` TEXT NOT NULL DEFAULT '', `en` TEXT NOT NULL, `sq` TEXT NOT NULL DEFAULT '', `pl` TEXT NOT NULL DEFAULT '', `de` TEXT NOT NULL DEFAULT '', `el` TEXT NOT NULL DEFAULT '', `nl` TEXT NOT NULL DEFAULT '', `tr` TEXT NOT NULL DEFAULT '', `es` TEXT NOT NULL DEFAULT '', `fr` TEXT NOT NULL DEFAULT '', `hu` TEXT NOT NULL DEFAULT '', `ro` TEXT NOT NULL DEFAULT '', `ja` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
                            "CREATE TABLE IF NOT EXISTS `Country` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Country_name` ON `Country` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `City` (`id` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `name` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`countryId`) REFERENCES `Country`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // Each CREATE INDEX comes after the CREATE TABLE it indexes. Here City's two
                    // indexes follow City from the previous call, and Restaurant's name index
                    // follows Restaurant in this call. SQLite rejects an index on a table that
                    // does not exist yet, so any regrouping of these calls must keep that order.
                    // Restaurant.name is an INTEGER pointing at Translation.id, not text, and city
                    // points at City.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_City_name` ON `City` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_City_countryId` ON `City` (`countryId`)",
                            "CREATE TABLE IF NOT EXISTS `Restaurant` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `address` TEXT NOT NULL, `imageLogo` TEXT NOT NULL, `imageLogoBg` TEXT NOT NULL, `phone` TEXT, `website` TEXT, `workingHours` TEXT, `city` INTEGER NOT NULL, `active` INTEGER NOT NULL, `subscription` TEXT NOT NULL, `locationLat` REAL NOT NULL, `locationLng` REAL NOT NULL, `locationRadius` REAL NOT NULL, `version` INTEGER NOT NULL, `currency` TEXT NOT NULL, `lang` TEXT NOT NULL, `legalInfo` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`city`) REFERENCES `City`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Restaurant_name` ON `Restaurant` (`name`)")
                    // User holds only an id and a language code; Session, Profile and many later
                    // tables hang off it. Session.publicKey is a nullable BLOB while deviceUID is
                    // required TEXT. Deleting a User cascades through userId to every Session row
                    // of that user, and the index on Session.userId keeps that cascade from
                    // scanning the whole table.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Restaurant_city` ON `Restaurant` (`city`)",
                            "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`))",
                            "CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `deviceUID` TEXT NOT NULL, `publicKey` BLOB, `uuid` TEXT NOT NULL, `publicIP` TEXT NOT NULL, `localIP` TEXT, `created` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `tableId` INTEGER, `tableTime` INTEGER, `appVersion` INTEGER NOT NULL, `devPlatform` TEXT NOT NULL, `platform` TEXT NOT NULL, `clientVersion` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Session_userId` ON `Session` (`userId`)")
                    // Profile uses userId as both its primary key and its foreign key to User, so
                    // a user has at most one profile, and no CREATE INDEX is issued for it.
                    // RestaurantEmployee has a two-column key (restaurantId, employeeId). The same
                    // user can therefore work at several restaurants but appears once per
                    // restaurant. userIdProgramAccess defaults to 3 when an insert leaves it out.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `Profile` (`userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT, `phone` TEXT, `address` TEXT, `picture` TEXT, `password` TEXT, `fbAccessToken` TEXT, `fbId` INTEGER, `birthday` INTEGER, `isAdmin` INTEGER NOT NULL, `isEmailVerified` INTEGER NOT NULL, `isPhoneVerified` INTEGER NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE TABLE IF NOT EXISTS `RestaurantEmployee` (`restaurantId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `lang` TEXT NOT NULL, `code` TEXT, `pinCode` TEXT, `patternCode` TEXT, `nfcTag` TEXT, `userData` TEXT NOT NULL, `faceData` BLOB, `userIdProgramAccess` INTEGER NOT NULL DEFAULT 3, PRIMARY KEY(`restaurantId`, `employeeId`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantEmployee_restaurantId` ON `RestaurantEmployee` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantEmployee_employeeId` ON `RestaurantEmployee` (`employeeId`)")
                    // RestaurantCustomer spells its user column costumerId. That exact spelling is
                    // used by the index name, the foreign key and the validator, so a rename has
                    // to touch every place at once. UserPosSettlement points at Pos, which is
                    // created a few calls later. SQLite accepts a foreign key to a table that does
                    // not exist yet and checks it only when rows are written, so CREATE order need
                    // not follow reference order.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `RestaurantCustomer` (`restaurantId` INTEGER NOT NULL, `costumerId` INTEGER NOT NULL, `role` INTEGER NOT NULL, PRIMARY KEY(`restaurantId`, `costumerId`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`costumerId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantCustomer_costumerId_restaurantId` ON `RestaurantCustomer` (`costumerId`, `restaurantId`)",
                            "CREATE TABLE IF NOT EXISTS `UserPosSettlement` (`id` INTEGER NOT NULL, `userId` INTEGER, `posId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `time` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `comment` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_UserPosSettlement_posId` ON `UserPosSettlement` (`posId`)")
                    // RestaurantConfig stores a REAL value per config name, and
                    // RestaurantConfigTxt a TEXT value per config name and language. Both cascade
                    // away with their Restaurant. Each is indexed on restaurantId, so the cascade
                    // and per-restaurant reads can find rows without scanning the whole table.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_UserPosSettlement_userId` ON `UserPosSettlement` (`userId`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantConfig` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `config` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantConfig_restaurantId` ON `RestaurantConfig` (`restaurantId`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantConfigTxt` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `config` TEXT NOT NULL, `lang` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // RestaurantBilling points at both Restaurant and City with cascading keys, so
                    // removing either parent removes the billing row. All its text columns are
                    // required, and _del defaults to 0. The two indexes follow in the same call in
                    // the order city, restaurantId, which is also the order the validator adds
                    // them.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantConfigTxt_restaurantId` ON `RestaurantConfigTxt` (`restaurantId`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantBilling` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `city` INTEGER NOT NULL, `name` TEXT NOT NULL, `regNumber` TEXT NOT NULL, `vat` TEXT NOT NULL, `bankName` TEXT NOT NULL, `bankAddress` TEXT NOT NULL, `bankAccount` TEXT NOT NULL, `swift` TEXT NOT NULL, `address` TEXT NOT NULL, `contactPhone` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `contactPerson` TEXT NOT NULL, `currency` TEXT NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`city`) REFERENCES `City`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantBilling_city` ON `RestaurantBilling` (`city`)",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantBilling_restaurantId` ON `RestaurantBilling` (`restaurantId`)")
                    // Commissioner links two Restaurant rows: restaurantId and commissionerId both
                    // reference Restaurant.id, both cascade, and together they form the primary
                    // key, so each pair appears once. noEmployeeSettlement defaults to 0 and
                    // defOrderType may be null. Warehouse, created last in this call, takes its
                    // name from Translation and may carry a device UUID and a printer URL.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `Commissioner` (`restaurantId` INTEGER NOT NULL, `commissionerId` INTEGER NOT NULL, `discount` REAL NOT NULL, `defOrderType` INTEGER, `noEmployeeSettlement` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`restaurantId`, `commissionerId`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`commissionerId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Commissioner_restaurantId` ON `Commissioner` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Commissioner_commissionerId` ON `Commissioner` (`commissionerId`)",
                            "CREATE TABLE IF NOT EXISTS `Warehouse` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `deviceUUID` TEXT, `printerUrl` TEXT, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // Pos has 20 columns; syncNetwork defaults to 2, userIdProgramAccess to 3 and
                    // _del to 0. defaultInvoiceTitleId references InvoiceTitle, which is created
                    // much later, with ON DELETE SET NULL. Deleting an invoice title therefore
                    // keeps the point of sale and only clears its default title, while deleting
                    // the Restaurant or the name's Translation removes the Pos.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Warehouse_restaurantId` ON `Warehouse` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Warehouse_deviceUUID` ON `Warehouse` (`deviceUUID`)",
                            "CREATE INDEX IF NOT EXISTS `index_Warehouse_name` ON `Warehouse` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `Pos` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `defaultInvoiceTitleId` INTEGER, `irOrderType` INTEGER NOT NULL, `taOrderType` INTEGER NOT NULL, `ctOrderType` INTEGER NOT NULL, `deviceUUID` TEXT, `printerUrl` TEXT, `active` INTEGER NOT NULL, `fiscalPrinterUrl` TEXT, `syncUrl` TEXT, `syncNetwork` INTEGER NOT NULL DEFAULT 2, `defOrderType` INTEGER NOT NULL, `webOrders` INTEGER NOT NULL, `tableOrders` INTEGER NOT NULL, `memOrders` INTEGER NOT NULL, `webMenu` INTEGER NOT NULL, `userIdProgramAccess` INTEGER NOT NULL DEFAULT 3, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`defaultInvoiceTitleId`) REFERENCES `InvoiceTitle`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
                    // All four Pos indexes cover a single column. The deviceUUID index is the one
                    // here not backing a foreign key; the other three back restaurantId, name and
                    // defaultInvoiceTitleId, which keeps cascades and SET NULL actions from those
                    // parents from scanning Pos.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Pos_restaurantId` ON `Pos` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Pos_deviceUUID` ON `Pos` (`deviceUUID`)",
                            "CREATE INDEX IF NOT EXISTS `index_Pos_name` ON `Pos` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_Pos_defaultInvoiceTitleId` ON `Pos` (`defaultInvoiceTitleId`)")
                    // PosMenu joins Pos to RestaurantMenu through menuId, and RestaurantMenu is
                    // created in this same call, right after it. As with the Pos reference above,
                    // the forward reference is accepted at CREATE time. Deleting either the point
                    // of sale or the menu removes the link row.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `PosMenu` (`id` INTEGER NOT NULL, `posId` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`menuId`) REFERENCES `RestaurantMenu`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_PosMenu_posId` ON `PosMenu` (`posId`)",
                            "CREATE INDEX IF NOT EXISTS `index_PosMenu_menuId` ON `PosMenu` (`menuId`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantMenu` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // index_RestaurantMenu_restaurantId_active is a composite index over
                    // (restaurantId, active). It serves queries filtering on restaurantId alone or
                    // on both columns, but not on active alone. MenuCategory gets the same shape
                    // on (menuId, active) at the end of this call, and MenuItem on
                    // (menuCategoryId, active) in the next one.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantMenu_restaurantId_active` ON `RestaurantMenu` (`restaurantId`, `active`)",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantMenu_name` ON `RestaurantMenu` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `MenuCategory` (`id` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `icon` TEXT NOT NULL, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`menuId`) REFERENCES `RestaurantMenu`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_MenuCategory_menuId_active` ON `MenuCategory` (`menuId`, `active`)")
                    // MenuItem references Translation twice, through name and through
                    // descriptionId, and both keys cascade, so deleting either text removes the
                    // menu item. bulk is REAL with DEFAULT 0, and _del defaults to 0 too. Orders
                    // that point at a deleted menu item keep their rows, because Order.menuItemId
                    // uses SET NULL.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_MenuCategory_name` ON `MenuCategory` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `MenuItem` (`id` INTEGER NOT NULL, `menuCategoryId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `descriptionId` INTEGER NOT NULL, `image` TEXT NOT NULL, `price` REAL NOT NULL, `code` INTEGER NOT NULL, `discount` REAL NOT NULL, `active` INTEGER NOT NULL, `webOrder` INTEGER NOT NULL, `printable` INTEGER NOT NULL, `offer` INTEGER NOT NULL, `video` TEXT NOT NULL, `bulk` REAL NOT NULL DEFAULT 0, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`menuCategoryId`) REFERENCES `MenuCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`descriptionId`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItem_menuCategoryId_active` ON `MenuItem` (`menuCategoryId`, `active`)",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItem_name` ON `MenuItem` (`name`)")
                    // MenuItemGroup.name is the only Translation reference that is nullable with
                    // ON DELETE SET NULL. Deleting the text keeps the group and clears its name,
                    // while deleting its MenuItem removes the group. minQuantity and maxQuantity
                    // are required REAL values, and image may be null.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_MenuItem_descriptionId` ON `MenuItem` (`descriptionId`)",
                            "CREATE TABLE IF NOT EXISTS `MenuItemGroup` (`id` INTEGER NOT NULL, `menuItemId` INTEGER NOT NULL, `name` INTEGER, `displayIndex` INTEGER NOT NULL, `minQuantity` REAL NOT NULL, `maxQuantity` REAL NOT NULL, `image` TEXT, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`menuItemId`) REFERENCES `MenuItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItemGroup_menuItemId` ON `MenuItemGroup` (`menuItemId`)",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItemGroup_name` ON `MenuItemGroup` (`name`)")
                    // MenuItemGroupItem points at Product, created a few calls later, and at its
                    // group. ProductionCategory references TaxType three times, through
                    // irTaxTypeId, taTaxTypeId and ctTaxTypeId, each ON DELETE RESTRICT. With
                    // foreign keys on, a tax type still used by any category cannot be deleted,
                    // and SQLite applies RESTRICT at once even when foreign key checks are
                    // deferred.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `MenuItemGroupItem` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `mainProduct` INTEGER NOT NULL, `quantity` REAL NOT NULL, `image` TEXT, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `MenuItemGroup`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItemGroupItem_productId` ON `MenuItemGroupItem` (`productId`)",
                            "CREATE INDEX IF NOT EXISTS `index_MenuItemGroupItem_groupId` ON `MenuItemGroupItem` (`groupId`)",
                            "CREATE TABLE IF NOT EXISTS `ProductionCategory` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `irTaxTypeId` INTEGER NOT NULL, `taTaxTypeId` INTEGER NOT NULL, `ctTaxTypeId` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`irTaxTypeId`) REFERENCES `TaxType`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT , FOREIGN KEY(`taTaxTypeId`) REFERENCES `TaxType`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT , FOREIGN KEY(`ctTaxTypeId`) REFERENCES `TaxType`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT )")
                    // The three tax type columns share one composite index in the order ir, ta,
                    // ct. Lookups that start with irTaxTypeId can use it, while a lookup on
                    // taTaxTypeId or ctTaxTypeId alone cannot use it as a prefix.
                    // ProductionDepartment ties a department to a category and a warehouse, both
                    // with cascading keys, plus its Restaurant and its Translation name.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ProductionCategory_restaurantId` ON `ProductionCategory` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionCategory_name` ON `ProductionCategory` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionCategory_irTaxTypeId_taTaxTypeId_ctTaxTypeId` ON `ProductionCategory` (`irTaxTypeId`, `taTaxTypeId`, `ctTaxTypeId`)",
                            "CREATE TABLE IF NOT EXISTS `ProductionDepartment` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `productionCategoryId` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `deviceUUID` TEXT, `printerUrl` TEXT, `preparing` INTEGER NOT NULL, `production` INTEGER NOT NULL, `delivery` INTEGER NOT NULL, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`productionCategoryId`) REFERENCES `ProductionCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // Four single-column indexes cover ProductionDepartment's name and its three
                    // other foreign key columns. They appear in the same order in which the
                    // validator later adds them.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ProductionDepartment_name` ON `ProductionDepartment` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionDepartment_restaurantId` ON `ProductionDepartment` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionDepartment_productionCategoryId` ON `ProductionDepartment` (`productionCategoryId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductionDepartment_warehouseId` ON `ProductionDepartment` (`warehouseId`)")
                    // PosProduction is a pure link table. Its two-column primary key (posId,
                    // productionDepartmentId) forbids duplicate links, and deleting either side
                    // removes the link. Product keeps name as plain TEXT rather than a Translation
                    // id. Its taxTypeId is a nullable integer with no foreign key, while
                    // invoiceTitleId is set to null when its title is deleted.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `PosProduction` (`posId` INTEGER NOT NULL, `productionDepartmentId` INTEGER NOT NULL, PRIMARY KEY(`posId`, `productionDepartmentId`), FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`productionDepartmentId`) REFERENCES `ProductionDepartment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_PosProduction_posId` ON `PosProduction` (`posId`)",
                            "CREATE INDEX IF NOT EXISTS `index_PosProduction_productionDepartmentId` ON `PosProduction` (`productionDepartmentId`)",
                            "CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `productionCategoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` INTEGER NOT NULL, `price` REAL NOT NULL, `image` TEXT NOT NULL, `prepTime` INTEGER NOT NULL, `discountable` INTEGER NOT NULL, `isAddition` INTEGER NOT NULL, `isDomestic` INTEGER NOT NULL, `taxTypeId` INTEGER, `invoiceTitleId` INTEGER, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`productionCategoryId`) REFERENCES `ProductionCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`invoiceTitleId`) REFERENCES `InvoiceTitle`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
                    // ProductItem is keyed on (productId, stockTypeId), so a product lists each
                    // stock type at most once. quantity is required, while minQuantity,
                    // maxQuantity and quantityStep may be null. Deleting a Product cascades here,
                    // and also to MenuItemGroupItem and OrderItem through their productId keys.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Product_restaurantId` ON `Product` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Product_productionCategoryId` ON `Product` (`productionCategoryId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Product_invoiceTitleId` ON `Product` (`invoiceTitleId`)",
                            "CREATE TABLE IF NOT EXISTS `ProductItem` (`productId` INTEGER NOT NULL, `stockTypeId` INTEGER NOT NULL, `quantity` REAL NOT NULL, `minQuantity` REAL, `maxQuantity` REAL, `quantityStep` REAL, PRIMARY KEY(`productId`, `stockTypeId`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockTypeId`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // StockType cascades from Restaurant, TaxType and its Translation name. Unlike
                    // ProductionCategory, its taxTypeId key uses CASCADE, so deleting a tax type
                    // would remove the stock types that use it and, through them, their
                    // ProductItem, OrderItemStockItem, ReceivingStockItem, Inventory and
                    // StockTransfer rows. A ProductionCategory still naming that tax type makes
                    // the delete fail under RESTRICT.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ProductItem_productId` ON `ProductItem` (`productId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ProductItem_stockTypeId` ON `ProductItem` (`stockTypeId`)",
                            "CREATE TABLE IF NOT EXISTS `StockType` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `taxTypeId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `uom` INTEGER NOT NULL, `sellPrice` REAL NOT NULL, `allergen` INTEGER NOT NULL, `ingredient` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`taxTypeId`) REFERENCES `TaxType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_StockType_restaurantId` ON `StockType` (`restaurantId`)")
                    // RestaurantTable quotes `group` in backticks because GROUP is an SQL keyword.
                    // displayIndex and noEmployeeSettlement default to 0. userId is nullable and
                    // has no foreign key, so the table does not change when a user is deleted.
                    // Deleting the Pos removes its tables and, through Receipt.tableId, their
                    // receipts.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_StockType_taxTypeId` ON `StockType` (`taxTypeId`)",
                            "CREATE INDEX IF NOT EXISTS `index_StockType_name` ON `StockType` (`name`)",
                            "CREATE TABLE IF NOT EXISTS `RestaurantTable` (`id` INTEGER NOT NULL, `posId` INTEGER NOT NULL, `group` TEXT NOT NULL, `floor` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `virtual` INTEGER NOT NULL, `active` INTEGER NOT NULL, `userId` INTEGER, `displayIndex` INTEGER NOT NULL DEFAULT 0, `noEmployeeSettlement` INTEGER NOT NULL DEFAULT 0, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_RestaurantTable_posId` ON `RestaurantTable` (`posId`)")
                    // Receipt carries 26 columns. employeeId and customerId reference User with
                    // CASCADE, commissionerId references Restaurant with SET NULL, and tableId
                    // references RestaurantTable with CASCADE. Removing a table therefore removes
                    // its receipts and, through Order.receiptId, their orders. reference is
                    // written DEFAULT NULL, and three indexes follow in this call for status,
                    // created and tableId.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `Receipt` (`id` INTEGER NOT NULL, `employeeId` INTEGER, `customerId` INTEGER, `commissionerId` INTEGER, `tableId` INTEGER NOT NULL, `orderType` INTEGER NOT NULL, `origin` INTEGER NOT NULL, `receiptNum` INTEGER NOT NULL, `sealNum` INTEGER, `discount` REAL NOT NULL, `invoiceType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `fiscalPrintStatus` INTEGER NOT NULL, `markerPrintStatus` INTEGER NOT NULL, `fiscalDocNum` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `sealPrice` REAL NOT NULL, `closed` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `comment` TEXT NOT NULL, `customersCount` INTEGER NOT NULL, `closedBy` INTEGER NOT NULL, `canceledBy` INTEGER NOT NULL, `reference` INTEGER DEFAULT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`customerId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`commissionerId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`tableId`) REFERENCES `RestaurantTable`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_status` ON `Receipt` (`status`)",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_created` ON `Receipt` (`created`)",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_tableId` ON `Receipt` (`tableId`)")
                    // Order must be backticked in every SQL statement, since ORDER is reserved.
                    // Its employeeId and userId keys use ON DELETE RESTRICT, unlike Receipt's
                    // cascading user keys. menuItemId is SET NULL, so an order survives the
                    // removal of its menu item, and displayText can still describe it. printable
                    // defaults to 0, and reference again defaults to NULL.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_employeeId` ON `Receipt` (`employeeId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_customerId` ON `Receipt` (`customerId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Receipt_commissionerId` ON `Receipt` (`commissionerId`)",
                            "CREATE TABLE IF NOT EXISTS `Order` (`id` INTEGER NOT NULL, `userId` INTEGER, `employeeId` INTEGER, `receiptId` INTEGER NOT NULL, `sealNum` INTEGER, `menuItemId` INTEGER, `orderNum` INTEGER NOT NULL, `quantity` REAL NOT NULL, `comment` TEXT NOT NULL, `status` INTEGER NOT NULL, `markerPrintStatus` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `provider` INTEGER NOT NULL, `reference` INTEGER DEFAULT NULL, `displayText` TEXT, `printable` INTEGER NOT NULL DEFAULT 0, `canceledBy` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`receiptId`) REFERENCES `Receipt`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`menuItemId`) REFERENCES `MenuItem`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT , FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT )")
                    // Order gets six single-column indexes, four in this call and two in the next:
                    // receiptId, created, employeeId, userId, menuItemId and status. The first and
                    // the three key columns back foreign keys; created and status do not.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Order_receiptId` ON `Order` (`receiptId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Order_created` ON `Order` (`created`)",
                            "CREATE INDEX IF NOT EXISTS `index_Order_employeeId` ON `Order` (`employeeId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Order_userId` ON `Order` (`userId`)")
                    // OrderItem has six foreign keys, one of them refOrderItemId, which points
                    // back at OrderItem itself with CASCADE. Deleting item 5 deletes item 7 whose
                    // refOrderItemId is 5, then any item whose refOrderItemId is 7, and so on down
                    // the chain. productionDepartmentId and groupItemId are set to null instead,
                    // which keeps the line item. productName, price and taxRate are stored on the
                    // row itself.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Order_menuItemId` ON `Order` (`menuItemId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Order_status` ON `Order` (`status`)",
                            "CREATE TABLE IF NOT EXISTS `OrderItem` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `productionDepartmentId` INTEGER, `refOrderItemId` INTEGER, `groupItemId` INTEGER, `price` REAL NOT NULL, `productName` TEXT NOT NULL, `discount` REAL NOT NULL, `quantity` REAL NOT NULL, `isDomestic` INTEGER NOT NULL, `taxRate` REAL NOT NULL, `taxGroup` TEXT NOT NULL, `ticketPrintStatus` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`productionDepartmentId`) REFERENCES `ProductionDepartment`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`refOrderItemId`) REFERENCES `OrderItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`groupItemId`) REFERENCES `MenuItemGroupItem`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_productId` ON `OrderItem` (`productId`)")
                    // ticketPrintStatus is indexed although it is not a foreign key, like the
                    // status and created indexes on Receipt and Order. The other three indexes in
                    // this call back OrderItem's orderId, warehouseId and refOrderItemId keys, so
                    // cascades from those parents and along the self chain do not scan the table.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_orderId` ON `OrderItem` (`orderId`)",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_warehouseId` ON `OrderItem` (`warehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_refOrderItemId` ON `OrderItem` (`refOrderItemId`)",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_ticketPrintStatus` ON `OrderItem` (`ticketPrintStatus`)")
                    // OrderItemStockItem records quantity and adjQuantity per order item and stock
                    // type. Both parents cascade, so removing an order item, or a stock type,
                    // removes these rows. The remaining two OrderItem indexes come first in this
                    // call, because they need OrderItem, which already exists.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_productionDepartmentId` ON `OrderItem` (`productionDepartmentId`)",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItem_groupItemId` ON `OrderItem` (`groupItemId`)",
                            "CREATE TABLE IF NOT EXISTS `OrderItemStockItem` (`id` INTEGER NOT NULL, `orderItemId` INTEGER NOT NULL, `stockTypeId` INTEGER NOT NULL, `quantity` REAL NOT NULL, `adjQuantity` REAL NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orderItemId`) REFERENCES `OrderItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockTypeId`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_OrderItemStockItem_orderItemId` ON `OrderItemStockItem` (`orderItemId`)")
                    // TaxType belongs to a Country and cascades with it. Its name is TEXT rather
                    // than a Translation id, and it is indexed. Deleting a Country therefore
                    // reaches TaxType and, through StockType's cascading key, the stock types. A
                    // ProductionCategory still using such a tax type can make the whole delete
                    // fail under RESTRICT.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_OrderItemStockItem_stockTypeId` ON `OrderItemStockItem` (`stockTypeId`)",
                            "CREATE TABLE IF NOT EXISTS `TaxType` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `code` TEXT NOT NULL, `rate` REAL NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`countryId`) REFERENCES `Country`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_TaxType_countryId` ON `TaxType` (`countryId`)",
                            "CREATE INDEX IF NOT EXISTS `index_TaxType_name` ON `TaxType` (`name`)")
                    // InvoiceTitle.title references Translation with ON DELETE RESTRICT, the only
                    // Translation reference that blocks the deletion of the text. ReceivingStock
                    // points at Restaurant twice, through companyId and senderId, and at User
                    // through employeeId. All three keys cascade, so a document disappears with
                    // either restaurant or with its employee.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `InvoiceTitle` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `title` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`title`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT )",
                            "CREATE INDEX IF NOT EXISTS `index_InvoiceTitle_restaurantId` ON `InvoiceTitle` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_InvoiceTitle_title` ON `InvoiceTitle` (`title`)",
                            "CREATE TABLE IF NOT EXISTS `ReceivingStock` (`id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `sendingNumber` TEXT NOT NULL, `invoiceNumber` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`companyId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`senderId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // ReceivingStockItem names its stock column stockType, and the index name and
                    // the validator keep that spelling. Each row cascades from its ReceivingStock,
                    // its Warehouse and its StockType. Price, tax, sellPrice and discount are
                    // required REAL values.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStock_companyId` ON `ReceivingStock` (`companyId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStock_senderId` ON `ReceivingStock` (`senderId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStock_employeeId` ON `ReceivingStock` (`employeeId`)",
                            "CREATE TABLE IF NOT EXISTS `ReceivingStockItem` (`id` INTEGER NOT NULL, `receivingStockId` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `stockType` INTEGER NOT NULL, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `tax` REAL NOT NULL, `sellPrice` REAL NOT NULL, `discount` REAL NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`receivingStockId`) REFERENCES `ReceivingStock`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockType`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // Inventory.quantity is INTEGER, unlike the REAL quantities of OrderItem,
                    // ProductItem and ReceivingStockItem. The validator expects INTEGER too, so
                    // turning it into REAL needs the SQL, the validator and a migration to change
                    // together. Rows cascade from their Warehouse and StockType.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStockItem_receivingStockId` ON `ReceivingStockItem` (`receivingStockId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStockItem_warehouseId` ON `ReceivingStockItem` (`warehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceivingStockItem_stockType` ON `ReceivingStockItem` (`stockType`)",
                            "CREATE TABLE IF NOT EXISTS `Inventory` (`id` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `stockType` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockType`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // StockTransferDocument has nullable file and seen columns, and its only key
                    // is to Restaurant. createdById and updatedById are plain integers with no
                    // foreign key, so deleting those users leaves the document unchanged.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_Inventory_warehouseId` ON `Inventory` (`warehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_Inventory_stockType` ON `Inventory` (`stockType`)",
                            "CREATE TABLE IF NOT EXISTS `StockTransferDocument` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `year` INTEGER NOT NULL, `number` TEXT NOT NULL, `date` INTEGER NOT NULL, `file` TEXT, `createdById` INTEGER NOT NULL, `updatedById` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `seen` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_StockTransferDocument_restaurantId` ON `StockTransferDocument` (`restaurantId`)")
                    // StockTransfer references Warehouse twice, as receiving and sending side,
                    // plus StockType and its StockTransferDocument, and all four keys cascade.
                    // Deleting either warehouse or the document therefore removes the transfer
                    // row. quantity is INTEGER, as in Inventory, and each key column gets its own
                    // index across this call and the next.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `StockTransfer` (`id` INTEGER NOT NULL, `receivingWarehouseId` INTEGER NOT NULL, `sendingWarehouseId` INTEGER NOT NULL, `documentId` INTEGER NOT NULL, `stockType` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`receivingWarehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`sendingWarehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`stockType`) REFERENCES `StockType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`documentId`) REFERENCES `StockTransferDocument`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_StockTransfer_receivingWarehouseId` ON `StockTransfer` (`receivingWarehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_StockTransfer_sendingWarehouseId` ON `StockTransfer` (`sendingWarehouseId`)",
                            "CREATE INDEX IF NOT EXISTS `index_StockTransfer_documentId` ON `StockTransfer` (`documentId`)")
                    // Device is keyed by a TEXT id, the only table here whose primary key is not
                    // an integer, and it has no foreign keys. AppMessage cascades from Restaurant.
                    // sourceId, targetId and seen are nullable, with no foreign keys behind them.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_StockTransfer_stockType` ON `StockTransfer` (`stockType`)",
                            "CREATE TABLE IF NOT EXISTS `Device` (`id` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                            "CREATE TABLE IF NOT EXISTS `AppMessage` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `message` TEXT NOT NULL, `sourceId` INTEGER, `targetId` INTEGER, `time` INTEGER NOT NULL, `seen` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_AppMessage_restaurantId` ON `AppMessage` (`restaurantId`)")
                    // UserAppMessage and DeviceAppMessage pair each message with a user or a
                    // device through two-column keys, and both cascade from AppMessage through
                    // eventId. Neither table gets an index, which the validator mirrors with empty
                    // index sets. Shift cascades from Restaurant; depId is nullable and has no
                    // foreign key, and notes and depType are required text.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `UserAppMessage` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `seen` INTEGER, PRIMARY KEY(`eventId`, `userId`), FOREIGN KEY(`eventId`) REFERENCES `AppMessage`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE TABLE IF NOT EXISTS `DeviceAppMessage` (`eventId` INTEGER NOT NULL, `deviceUID` INTEGER NOT NULL, `seen` INTEGER, PRIMARY KEY(`eventId`, `deviceUID`), FOREIGN KEY(`eventId`) REFERENCES `AppMessage`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`deviceUID`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE TABLE IF NOT EXISTS `Shift` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `localDate` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `depType` TEXT NOT NULL, `depId` INTEGER, `notes` TEXT NOT NULL, `createdBy` INTEGER NOT NULL, `updatedBy` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Shift_restaurantId` ON `Shift` (`restaurantId`)")
                    // ShiftEmployee lists the employees on a shift and cascades from both Shift
                    // and User; checkedIn and lastLogin are nullable. EmployeeLog cascades from
                    // Restaurant, Pos and User. Its posId is nullable, so an entry may exist with
                    // no point of sale, and the Pos cascade only reaches rows that name one.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `ShiftEmployee` (`id` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `checkedIn` INTEGER, `lastLogin` INTEGER, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`shiftId`) REFERENCES `Shift`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_ShiftEmployee_shiftId` ON `ShiftEmployee` (`shiftId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ShiftEmployee_employeeId` ON `ShiftEmployee` (`employeeId`)",
                            "CREATE TABLE IF NOT EXISTS `EmployeeLog` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `posId` INTEGER, `employeeId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `admin` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // PosEvent stores device, name and content as text for one Pos and is removed
                    // with it. Its only index, on posId, is created at the start of the next call;
                    // the three EmployeeLog indexes come first here.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_EmployeeLog_restaurantId` ON `EmployeeLog` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_EmployeeLog_posId` ON `EmployeeLog` (`posId`)",
                            "CREATE INDEX IF NOT EXISTS `index_EmployeeLog_employeeId` ON `EmployeeLog` (`employeeId`)",
                            "CREATE TABLE IF NOT EXISTS `PosEvent` (`id` INTEGER NOT NULL, `posId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `device` TEXT NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // InventoryCounter has one composite index over warehouseId, posId,
                    // productionDepartmentId and stockTypeId, in that order, rather than one index
                    // per column. Lookups on posId or stockTypeId alone cannot use it. warehouseId
                    // and productionDepartmentId are set to null on delete, while posId cascades.
                    // InventoryCounterItem clears employeeId when that user is deleted and
                    // cascades from its counter.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_PosEvent_posId` ON `PosEvent` (`posId`)",
                            "CREATE TABLE IF NOT EXISTS `InventoryCounter` (`id` INTEGER NOT NULL, `name` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `warehouseId` INTEGER, `productionDepartmentId` INTEGER, `posId` INTEGER, `stockTypeId` INTEGER NOT NULL, `quantity` REAL NOT NULL, `active` INTEGER NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`warehouseId`) REFERENCES `Warehouse`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`productionDepartmentId`) REFERENCES `ProductionDepartment`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`posId`) REFERENCES `Pos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_InventoryCounter_warehouseId_posId_productionDepartmentId_stockTypeId` ON `InventoryCounter` (`warehouseId`, `posId`, `productionDepartmentId`, `stockTypeId`)",
                            "CREATE TABLE IF NOT EXISTS `InventoryCounterItem` (`id` INTEGER NOT NULL, `inventoryCounterId` INTEGER NOT NULL, `employeeId` INTEGER, `time` INTEGER NOT NULL, `state` REAL NOT NULL, `quantity` REAL NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`inventoryCounterId`) REFERENCES `InventoryCounter`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
                    // Identification.active is declared with the word true as its default, and the
                    // validator expects that same text. verifier is a required BLOB, and rfid and
                    // sector default to 0. IdentificationLog stores deviceUUID as a required BLOB,
                    // keeps userId as a plain integer, and cascades from its Identification.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_InventoryCounterItem_inventoryCounterId` ON `InventoryCounterItem` (`inventoryCounterId`)",
                            "CREATE TABLE IF NOT EXISTS `Identification` (`id` INTEGER NOT NULL, `userIdProgramId` INTEGER NOT NULL, `rfid` INTEGER NOT NULL DEFAULT 0, `sector` INTEGER NOT NULL DEFAULT 0, `verifier` BLOB NOT NULL, `amount` INTEGER NOT NULL, `active` INTEGER NOT NULL DEFAULT true, PRIMARY KEY(`id`), FOREIGN KEY(`userIdProgramId`) REFERENCES `UserIdProgram`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_Identification_userIdProgramId` ON `Identification` (`userIdProgramId`)",
                            "CREATE TABLE IF NOT EXISTS `IdentificationLog` (`id` INTEGER NOT NULL, `identificationId` INTEGER NOT NULL, `deviceUUID` BLOB NOT NULL, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `action` INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`identificationId`) REFERENCES `Identification`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // UserIdProgram has several explicit defaults: type and startTime are 0,
                    // endTime is 4102441200000, enabled is false, config is an empty string, and
                    // createdById, updatedById and seen are NULL. Each appears again, character
                    // for character, in the validator. Its name cascades from Translation, like
                    // the other named rows, and both key columns are indexed here.
                    SqlBatch.executeAll(db,
                            "CREATE INDEX IF NOT EXISTS `index_IdentificationLog_identificationId` ON `IdentificationLog` (`identificationId`)",
                            "CREATE TABLE IF NOT EXISTS `UserIdProgram` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `name` INTEGER NOT NULL, `slug` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `startTime` INTEGER NOT NULL DEFAULT 0, `endTime` INTEGER NOT NULL DEFAULT 4102441200000, `enabled` INTEGER NOT NULL DEFAULT false, `config` TEXT NOT NULL DEFAULT '', `createdById` INTEGER DEFAULT NULL, `updatedById` INTEGER DEFAULT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `seen` INTEGER DEFAULT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name`) REFERENCES `Translation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_UserIdProgram_name` ON `UserIdProgram` (`name`)",
                            "CREATE INDEX IF NOT EXISTS `index_UserIdProgram_restaurantId` ON `UserIdProgram` (`restaurantId`)")
                    // IdentificationUser uses identificationId as its primary key and as a foreign
                    // key at once, so an Identification has at most one row here. userId and
                    // commissionerId are both nullable, and all three keys cascade. Deleting the
                    // user or the commissioner restaurant therefore removes the whole row, not
                    // just the link.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `IdentificationUser` (`identificationId` INTEGER NOT NULL, `userId` INTEGER, `commissionerId` INTEGER, `config` TEXT, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`identificationId`), FOREIGN KEY(`identificationId`) REFERENCES `Identification`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`commissionerId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_IdentificationUser_identificationId` ON `IdentificationUser` (`identificationId`)",
                            "CREATE INDEX IF NOT EXISTS `index_IdentificationUser_commissionerId` ON `IdentificationUser` (`commissionerId`)",
                            "CREATE INDEX IF NOT EXISTS `index_IdentificationUser_userId` ON `IdentificationUser` (`userId`)")
                    // ReceiptPayment cascades from Receipt and User, while identificationId is set
                    // to null on delete. Removing an Identification keeps the payment with no
                    // identification attached. Deleting a receipt removes all its payments, just
                    // as it removes its orders.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `ReceiptPayment` (`id` INTEGER NOT NULL, `receiptId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `identificationId` INTEGER, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `applied` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `comment` TEXT NOT NULL, `_del` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`receiptId`) REFERENCES `Receipt`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`employeeId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`identificationId`) REFERENCES `Identification`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptPayment_receiptId` ON `ReceiptPayment` (`receiptId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptPayment_employeeId` ON `ReceiptPayment` (`employeeId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptPayment_identificationId` ON `ReceiptPayment` (`identificationId`)")
                    // ReceiptLog cascades only from Restaurant; employeeId and sourceId are plain
                    // integers. The last statement creates room_master_table, which has no entity.
                    // It is absent from the tracker, clear and drop lists, and the validator does
                    // not compare it.
                    SqlBatch.executeAll(db,
                            "CREATE TABLE IF NOT EXISTS `ReceiptLog` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `admin` INTEGER NOT NULL, `time` INTEGER NOT NULL, `event` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `oldValue` TEXT NOT NULL, `newValue` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptLog_restaurantId` ON `ReceiptLog` (`restaurantId`)",
                            "CREATE INDEX IF NOT EXISTS `index_ReceiptLog_event` ON `ReceiptLog` (`event`)",
                            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE keeps a single row with id 42 and writes the identity hash
                    // into it. The string is the same one passed as the first hash when the
                    // RoomOpenHelper is built. On later opens Room compares the stored value with
                    // that string, so the two literals have to change together whenever the schema
                    // does.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84fa792aba5ba3aeb60446180f61032f')")
                }

                // Checks each of the 56 tables in the same order as createAllTables. For each one
                // it builds the expected shape from literals, reads the live shape with
                // TableInfo.read and compares the two. The first table that differs ends the check
                // with a failed result, so one call never reports more than one mismatch. Tables
                // after that one stay unchecked until the first difference is gone.
                // room_master_table is not compared here.
                public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Each column map is sized to the table's column count, here 16. The map key
                    // is the column name. TableInfo.Column takes name, type, notNull,
                    // primaryKeyPosition, defaultValue and a created-from marker. The 1 given to
                    // id says it is the first, and only, primary key column, while 0 elsewhere
                    // means the column is not in the key.
                    val _columnsTranslation: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(16)
                    _columnsTranslation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    // The expected default is the text SQLite keeps for the column's default, and
                    // it keeps the surrounding parentheses from the CREATE statement. A migration
                    // that wrote the same expression without the parentheses would report a
                    // different string.
                    _columnsTranslation.put("key", TableInfo.Column("key", "TEXT", true, 0, "(CAST((julianday('now') - 2440587.5)*86400000000 AS INTEGER))", 1))
                    _columnsTranslation.put("type", TableInfo.Column("type", "INTEGER", true, 0, "1", 1))
                    // Empty-string defaults keep their quotes as two apostrophes, because that is
                    // how the default clause reads in SQL. An empty Kotlin string here would
                    // describe a different default.
                    _columnsTranslation.put("mk", TableInfo.Column("mk", "TEXT", true, 0, "''", 1))
                    // en has no default, so null is expected. It is the one language column that
                    // every insert must provide.
                    _columnsTranslation.put("en", TableInfo.Column("en", "TEXT", true, 0, null, 1))
                    _columnsTranslation.put("sq", TableInfo.Column("sq", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("pl", TableInfo.Column("pl", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("de", TableInfo.Column("de", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("el", TableInfo.Column("el", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("nl", TableInfo.Column("nl", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("tr", TableInfo.Column("tr", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("es", TableInfo.Column("es", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("fr", TableInfo.Column("fr", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("hu", TableInfo.Column("hu", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("ro", TableInfo.Column("ro", "TEXT", true, 0, "''", 1))
                    _columnsTranslation.put("ja", TableInfo.Column("ja", "TEXT", true, 0, "''", 1))
                    // A capacity of 0 goes with a table that has no foreign keys; the empty set is
                    // still passed, because TableInfo takes a set in every position.
                    val _foreignKeysTranslation: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesTranslation: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    // TableInfo bundles the table name with its columns, foreign keys and indices.
                    // This value is the expected side of the comparison.
                    val _infoTranslation: TableInfo = TableInfo("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation)
                    val _existingTranslation: TableInfo = TableInfo.read(db, "Translation")
                    // equals compares the name, columns, foreign keys and indices together. A
                    // single difference in type, nullability, key position, default, key action or
                    // index makes the whole table fail.
                    if (!_infoTranslation.equals(_existingTranslation)) {
                        // The message gives the table and its entity class, then both
                        // descriptions. RoomOpenHelper turns a false result into an exception
                        // carrying this text, so a failed open shows the expected and found shapes
                        // side by side.
                        return RoomOpenHelper.ValidationResult(false, "Translation(mk.ebar.management.data.model.Translation).\n"
                                + " Expected:\n" + _infoTranslation + "\n" + " Found:\n" + _existingTranslation)
                    }
                    // Country has three columns. _del defaults to 0, so its expected default is
                    // the string 0. The name key to Translation and the index on name each fill a
                    // set of size 1.
                    val _columnsCountry: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                    _columnsCountry.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsCountry.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsCountry.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysCountry: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    // TableInfo.ForeignKey takes the referenced table, then the ON DELETE action,
                    // then the ON UPDATE action, then the child and parent column lists. That is
                    // the reverse of the order in which the SQL writes ON UPDATE and ON DELETE.
                    // Every key in this schema updates with CASCADE, so the third argument is
                    // always CASCADE.
                    _foreignKeysCountry.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesCountry: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    // TableInfo.Index takes a name, a unique flag, the columns and their sort
                    // orders. Every index in this schema is non-unique and ascending, so each
                    // indexed column gets one ASC entry.
                    _indicesCountry.add(TableInfo.Index("index_Country_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoCountry: TableInfo = TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry)
                    val _existingCountry: TableInfo = TableInfo.read(db, "Country")
                    if (!_infoCountry.equals(_existingCountry)) {
                        return RoomOpenHelper.ValidationResult(false, "Country(mk.ebar.management.data.model.Country).\n"
                                + " Expected:\n" + _infoCountry + "\n" + " Found:\n" + _existingCountry)
                    }
                    // City has two foreign keys, to Country and to Translation, and two matching
                    // indexes. The set capacities of 2 match those counts.
                    val _columnsCity: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                    _columnsCity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsCity.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null, 1))
                    _columnsCity.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    val _foreignKeysCity: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysCity.add(TableInfo.ForeignKey("Country", "CASCADE", "CASCADE", Arrays.asList("countryId"),
                            Arrays.asList("id")))
                    _foreignKeysCity.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesCity: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesCity.add(TableInfo.Index("index_City_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesCity.add(TableInfo.Index("index_City_countryId", false, Arrays.asList("countryId"),
                            Arrays.asList("ASC")))
                    val _infoCity: TableInfo = TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity)
                    val _existingCity: TableInfo = TableInfo.read(db, "City")
                    if (!_infoCity.equals(_existingCity)) {
                        return RoomOpenHelper.ValidationResult(false, "City(mk.ebar.management.data.model.City).\n"
                                + " Expected:\n" + _infoCity + "\n" + " Found:\n" + _existingCity)
                    }
                    // Restaurant's expected columns number 18, with the city key to City and the
                    // name key to Translation, each with its own index.
                    val _columnsRestaurant: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
                    _columnsRestaurant.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurant.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsRestaurant.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("imageLogo", TableInfo.Column("imageLogo", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("imageLogoBg", TableInfo.Column("imageLogoBg", "TEXT", true, 0, null, 1))
                    // phone, website, workingHours and legalInfo are expected with notNull false.
                    // A migration that added any of them as NOT NULL would differ in that flag and
                    // fail this table.
                    _columnsRestaurant.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
                    _columnsRestaurant.put("website", TableInfo.Column("website", "TEXT", false, 0, null, 1))
                    _columnsRestaurant.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, 1))
                    _columnsRestaurant.put("city", TableInfo.Column("city", "INTEGER", true, 0, null, 1))
                    _columnsRestaurant.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsRestaurant.put("subscription", TableInfo.Column("subscription", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("locationLat", TableInfo.Column("locationLat", "REAL", true, 0, null, 1))
                    _columnsRestaurant.put("locationLng", TableInfo.Column("locationLng", "REAL", true, 0, null, 1))
                    _columnsRestaurant.put("locationRadius", TableInfo.Column("locationRadius", "REAL", true, 0, null, 1))
                    _columnsRestaurant.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
                    _columnsRestaurant.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("lang", TableInfo.Column("lang", "TEXT", true, 0, null, 1))
                    _columnsRestaurant.put("legalInfo", TableInfo.Column("legalInfo", "TEXT", false, 0, null, 1))
                    val _foreignKeysRestaurant: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysRestaurant.add(TableInfo.ForeignKey("City", "CASCADE", "CASCADE", Arrays.asList("city"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurant.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesRestaurant: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesRestaurant.add(TableInfo.Index("index_Restaurant_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesRestaurant.add(TableInfo.Index("index_Restaurant_city", false, Arrays.asList("city"),
                            Arrays.asList("ASC")))
                    val _infoRestaurant: TableInfo = TableInfo("Restaurant", _columnsRestaurant, _foreignKeysRestaurant, _indicesRestaurant)
                    val _existingRestaurant: TableInfo = TableInfo.read(db, "Restaurant")
                    if (!_infoRestaurant.equals(_existingRestaurant)) {
                        return RoomOpenHelper.ValidationResult(false, "Restaurant(mk.ebar.management.data.model.Restaurant).\n"
                                + " Expected:\n" + _infoRestaurant + "\n" + " Found:\n" + _existingRestaurant)
                    }
                    // User is one of three tables here, with Translation and Device, that have
                    // neither foreign keys nor indexes, so both of its sets are empty.
                    val _columnsUser: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                    _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsUser.put("lang", TableInfo.Column("lang", "TEXT", true, 0, null, 1))
                    val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesUser: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
                    val _existingUser: TableInfo = TableInfo.read(db, "User")
                    if (!_infoUser.equals(_existingUser)) {
                        return RoomOpenHelper.ValidationResult(false, "User(mk.ebar.management.data.model.User).\n"
                                + " Expected:\n" + _infoUser + "\n" + " Found:\n" + _existingUser)
                    }
                    // Session expects 15 columns, with userId as the sole foreign key. publicKey,
                    // localIP, tableId and tableTime are the nullable ones.
                    val _columnsSession: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
                    _columnsSession.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsSession.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("deviceUID", TableInfo.Column("deviceUID", "TEXT", true, 0, null, 1))
                    _columnsSession.put("publicKey", TableInfo.Column("publicKey", "BLOB", false, 0, null, 1))
                    _columnsSession.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
                    _columnsSession.put("publicIP", TableInfo.Column("publicIP", "TEXT", true, 0, null, 1))
                    _columnsSession.put("localIP", TableInfo.Column("localIP", "TEXT", false, 0, null, 1))
                    _columnsSession.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("lastUsed", TableInfo.Column("lastUsed", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("tableId", TableInfo.Column("tableId", "INTEGER", false, 0, null, 1))
                    _columnsSession.put("tableTime", TableInfo.Column("tableTime", "INTEGER", false, 0, null, 1))
                    _columnsSession.put("appVersion", TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("devPlatform", TableInfo.Column("devPlatform", "TEXT", true, 0, null, 1))
                    _columnsSession.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null, 1))
                    _columnsSession.put("clientVersion", TableInfo.Column("clientVersion", "TEXT", true, 0, null, 1))
                    val _foreignKeysSession: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysSession.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    val _indicesSession: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesSession.add(TableInfo.Index("index_Session_userId", false, Arrays.asList("userId"),
                            Arrays.asList("ASC")))
                    val _infoSession: TableInfo = TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession)
                    val _existingSession: TableInfo = TableInfo.read(db, "Session")
                    if (!_infoSession.equals(_existingSession)) {
                        return RoomOpenHelper.ValidationResult(false, "Session(mk.ebar.management.data.model.Session).\n"
                                + " Expected:\n" + _infoSession + "\n" + " Found:\n" + _existingSession)
                    }
                    // Profile expects an empty index set. Its foreign key column userId is already
                    // the primary key, and no CREATE INDEX is issued for it.
                    val _columnsProfile: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
                    _columnsProfile.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null, 1))
                    _columnsProfile.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsProfile.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("address", TableInfo.Column("address", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("picture", TableInfo.Column("picture", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("password", TableInfo.Column("password", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("fbAccessToken", TableInfo.Column("fbAccessToken", "TEXT", false, 0, null, 1))
                    _columnsProfile.put("fbId", TableInfo.Column("fbId", "INTEGER", false, 0, null, 1))
                    _columnsProfile.put("birthday", TableInfo.Column("birthday", "INTEGER", false, 0, null, 1))
                    _columnsProfile.put("isAdmin", TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1))
                    _columnsProfile.put("isEmailVerified", TableInfo.Column("isEmailVerified", "INTEGER", true, 0, null, 1))
                    _columnsProfile.put("isPhoneVerified", TableInfo.Column("isPhoneVerified", "INTEGER", true, 0, null, 1))
                    val _foreignKeysProfile: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysProfile.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    val _indicesProfile: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoProfile: TableInfo = TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
                    val _existingProfile: TableInfo = TableInfo.read(db, "Profile")
                    if (!_infoProfile.equals(_existingProfile)) {
                        return RoomOpenHelper.ValidationResult(false, "Profile(mk.ebar.management.data.model.Profile).\n"
                                + " Expected:\n" + _infoProfile + "\n" + " Found:\n" + _existingProfile)
                    }
                    // RestaurantEmployee has a composite primary key: primaryKeyPosition is 1 for
                    // restaurantId and 2 for employeeId. Swapping the numbers would describe a key
                    // of (employeeId, restaurantId) that no longer matches PRIMARY
                    // KEY(restaurantId, employeeId) in the SQL.
                    val _columnsRestaurantEmployee: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
                    _columnsRestaurantEmployee.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantEmployee.put("employeeId", TableInfo.Column("employeeId", "INTEGER", true, 2, null, 1))
                    _columnsRestaurantEmployee.put("role", TableInfo.Column("role", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantEmployee.put("lang", TableInfo.Column("lang", "TEXT", true, 0, null, 1))
                    _columnsRestaurantEmployee.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
                    _columnsRestaurantEmployee.put("pinCode", TableInfo.Column("pinCode", "TEXT", false, 0, null, 1))
                    _columnsRestaurantEmployee.put("patternCode", TableInfo.Column("patternCode", "TEXT", false, 0, null, 1))
                    _columnsRestaurantEmployee.put("nfcTag", TableInfo.Column("nfcTag", "TEXT", false, 0, null, 1))
                    _columnsRestaurantEmployee.put("userData", TableInfo.Column("userData", "TEXT", true, 0, null, 1))
                    _columnsRestaurantEmployee.put("faceData", TableInfo.Column("faceData", "BLOB", false, 0, null, 1))
                    // The default 3 has to match DEFAULT 3 in the SQL. The same value is expected
                    // for Pos.userIdProgramAccess.
                    _columnsRestaurantEmployee.put("userIdProgramAccess", TableInfo.Column("userIdProgramAccess", "INTEGER", true, 0, "3", 1))
                    val _foreignKeysRestaurantEmployee: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysRestaurantEmployee.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurantEmployee.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantEmployee: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesRestaurantEmployee.add(TableInfo.Index("index_RestaurantEmployee_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    _indicesRestaurantEmployee.add(TableInfo.Index("index_RestaurantEmployee_employeeId", false,
                            Arrays.asList("employeeId"), Arrays.asList("ASC")))
                    val _infoRestaurantEmployee: TableInfo = TableInfo("RestaurantEmployee", _columnsRestaurantEmployee, _foreignKeysRestaurantEmployee,
                            _indicesRestaurantEmployee)
                    val _existingRestaurantEmployee: TableInfo = TableInfo.read(db, "RestaurantEmployee")
                    if (!_infoRestaurantEmployee.equals(_existingRestaurantEmployee)) {
                        return RoomOpenHelper.ValidationResult(false, "RestaurantEmployee(mk.ebar.management.data.model.RestaurantEmployee).\n"
                                + " Expected:\n" + _infoRestaurantEmployee + "\n" + " Found:\n" + _existingRestaurantEmployee)
                    }
                    // RestaurantCustomer's key has restaurantId at position 1 and costumerId at
                    // position 2, while its only index lists costumerId first. The two cover
                    // lookups starting from opposite columns.
                    val _columnsRestaurantCustomer: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                    _columnsRestaurantCustomer.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantCustomer.put("costumerId", TableInfo.Column("costumerId", "INTEGER", true, 2, null, 1))
                    _columnsRestaurantCustomer.put("role", TableInfo.Column("role", "INTEGER", true, 0, null, 1))
                    val _foreignKeysRestaurantCustomer: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysRestaurantCustomer.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurantCustomer.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("costumerId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantCustomer: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    // Column order inside a composite index matters, so the expected list is
                    // costumerId then restaurantId, with one ASC per column.
                    _indicesRestaurantCustomer.add(TableInfo.Index("index_RestaurantCustomer_costumerId_restaurantId", false,
                            Arrays.asList("costumerId", "restaurantId"), Arrays.asList("ASC", "ASC")))
                    val _infoRestaurantCustomer: TableInfo = TableInfo("RestaurantCustomer", _columnsRestaurantCustomer,
                            _foreignKeysRestaurantCustomer, _indicesRestaurantCustomer)
                    val _existingRestaurantCustomer: TableInfo = TableInfo.read(db, "RestaurantCustomer")
                    if (!_infoRestaurantCustomer.equals(_existingRestaurantCustomer)) {
                        return RoomOpenHelper.ValidationResult(false, "RestaurantCustomer(mk.ebar.management.data.model.RestaurantCustomer).\n"
                                + " Expected:\n" + _infoRestaurantCustomer + "\n" + " Found:\n" + _existingRestaurantCustomer)
                    }
                    // UserPosSettlement expects nine columns; userId and comment may be null. Both
                    // foreign keys cascade, so a settlement disappears with its user or with its
                    // Pos.
                    val _columnsUserPosSettlement: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                    _columnsUserPosSettlement.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsUserPosSettlement.put("userId", TableInfo.Column("userId", "INTEGER", false, 0, null, 1))
                    _columnsUserPosSettlement.put("posId", TableInfo.Column("posId", "INTEGER", true, 0, null, 1))
                    _columnsUserPosSettlement.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                    _columnsUserPosSettlement.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
                    _columnsUserPosSettlement.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                    _columnsUserPosSettlement.put("creatorId", TableInfo.Column("creatorId", "INTEGER", true, 0, null, 1))
                    _columnsUserPosSettlement.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, 1))
                    _columnsUserPosSettlement.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    val _foreignKeysUserPosSettlement: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysUserPosSettlement.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    _foreignKeysUserPosSettlement.add(TableInfo.ForeignKey("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    val _indicesUserPosSettlement: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesUserPosSettlement.add(TableInfo.Index("index_UserPosSettlement_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    _indicesUserPosSettlement.add(TableInfo.Index("index_UserPosSettlement_userId", false, Arrays.asList("userId"),
                            Arrays.asList("ASC")))
                    val _infoUserPosSettlement: TableInfo = TableInfo("UserPosSettlement", _columnsUserPosSettlement, _foreignKeysUserPosSettlement,
                            _indicesUserPosSettlement)
                    val _existingUserPosSettlement: TableInfo = TableInfo.read(db, "UserPosSettlement")
                    if (!_infoUserPosSettlement.equals(_existingUserPosSettlement)) {
                        return RoomOpenHelper.ValidationResult(false, "UserPosSettlement(mk.ebar.management.data.model.UserPosSettlement).\n"
                                + " Expected:\n" + _infoUserPosSettlement + "\n" + " Found:\n" + _existingUserPosSettlement)
                    }
                    // RestaurantConfig and RestaurantConfigTxt, which follows, differ only in the
                    // type of value and in the extra lang column. Each has one cascading key and
                    // one index on restaurantId.
                    val _columnsRestaurantConfig: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                    _columnsRestaurantConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantConfig.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantConfig.put("config", TableInfo.Column("config", "TEXT", true, 0, null, 1))
                    _columnsRestaurantConfig.put("value", TableInfo.Column("value", "REAL", true, 0, null, 1))
                    val _foreignKeysRestaurantConfig: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysRestaurantConfig.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantConfig: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesRestaurantConfig.add(TableInfo.Index("index_RestaurantConfig_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    val _infoRestaurantConfig: TableInfo = TableInfo("RestaurantConfig", _columnsRestaurantConfig, _foreignKeysRestaurantConfig,
                            _indicesRestaurantConfig)
                    val _existingRestaurantConfig: TableInfo = TableInfo.read(db, "RestaurantConfig")
                    if (!_infoRestaurantConfig.equals(_existingRestaurantConfig)) {
                        return RoomOpenHelper.ValidationResult(false, "RestaurantConfig(mk.ebar.management.data.model.RestaurantConfig).\n"
                                + " Expected:\n" + _infoRestaurantConfig + "\n" + " Found:\n" + _existingRestaurantConfig)
                    }
                    val _columnsRestaurantConfigTxt: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsRestaurantConfigTxt.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantConfigTxt.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantConfigTxt.put("config", TableInfo.Column("config", "TEXT", true, 0, null, 1))
                    _columnsRestaurantConfigTxt.put("lang", TableInfo.Column("lang", "TEXT", true, 0, null, 1))
                    _columnsRestaurantConfigTxt.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
                    val _foreignKeysRestaurantConfigTxt: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysRestaurantConfigTxt.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantConfigTxt: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesRestaurantConfigTxt.add(TableInfo.Index("index_RestaurantConfigTxt_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    val _infoRestaurantConfigTxt: TableInfo = TableInfo("RestaurantConfigTxt", _columnsRestaurantConfigTxt,
                            _foreignKeysRestaurantConfigTxt, _indicesRestaurantConfigTxt)
                    val _existingRestaurantConfigTxt: TableInfo = TableInfo.read(db, "RestaurantConfigTxt")
                    if (!_infoRestaurantConfigTxt.equals(_existingRestaurantConfigTxt)) {
                        return RoomOpenHelper.ValidationResult(false, "RestaurantConfigTxt(mk.ebar.management.data.model.RestaurantConfigTxt).\n"
                                + " Expected:\n" + _infoRestaurantConfigTxt + "\n" + " Found:\n" + _existingRestaurantConfigTxt)
                    }
                    // RestaurantBilling expects 16 columns, all required, with _del defaulting to
                    // 0. The city key goes to City and the restaurant key to Restaurant.
                    val _columnsRestaurantBilling: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(16)
                    _columnsRestaurantBilling.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantBilling.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantBilling.put("city", TableInfo.Column("city", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantBilling.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("regNumber", TableInfo.Column("regNumber", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("vat", TableInfo.Column("vat", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("bankName", TableInfo.Column("bankName", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("bankAddress", TableInfo.Column("bankAddress", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("bankAccount", TableInfo.Column("bankAccount", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("swift", TableInfo.Column("swift", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("contactPhone", TableInfo.Column("contactPhone", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("contactEmail", TableInfo.Column("contactEmail", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("contactPerson", TableInfo.Column("contactPerson", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, 1))
                    _columnsRestaurantBilling.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysRestaurantBilling: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysRestaurantBilling.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurantBilling.add(TableInfo.ForeignKey("City", "CASCADE", "CASCADE", Arrays.asList("city"),
                            Arrays.asList("id")))
                    val _indicesRestaurantBilling: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesRestaurantBilling.add(TableInfo.Index("index_RestaurantBilling_city", false, Arrays.asList("city"),
                            Arrays.asList("ASC")))
                    _indicesRestaurantBilling.add(TableInfo.Index("index_RestaurantBilling_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    val _infoRestaurantBilling: TableInfo = TableInfo("RestaurantBilling", _columnsRestaurantBilling, _foreignKeysRestaurantBilling,
                            _indicesRestaurantBilling)
                    val _existingRestaurantBilling: TableInfo = TableInfo.read(db, "RestaurantBilling")
                    if (!_infoRestaurantBilling.equals(_existingRestaurantBilling)) {
                        return RoomOpenHelper.ValidationResult(false, "RestaurantBilling(mk.ebar.management.data.model.RestaurantBilling).\n"
                                + " Expected:\n" + _infoRestaurantBilling + "\n" + " Found:\n" + _existingRestaurantBilling)
                    }
                    // Both Commissioner keys point at Restaurant but from different child columns.
                    // They count as two distinct keys, so the set holds two entries.
                    val _columnsCommissioner: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsCommissioner.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 1, null, 1))
                    _columnsCommissioner.put("commissionerId", TableInfo.Column("commissionerId", "INTEGER", true, 2, null, 1))
                    _columnsCommissioner.put("discount", TableInfo.Column("discount", "REAL", true, 0, null, 1))
                    _columnsCommissioner.put("defOrderType", TableInfo.Column("defOrderType", "INTEGER", false, 0, null, 1))
                    _columnsCommissioner.put("noEmployeeSettlement", TableInfo.Column("noEmployeeSettlement", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysCommissioner: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysCommissioner.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysCommissioner.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("commissionerId"),
                            Arrays.asList("id")))
                    val _indicesCommissioner: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesCommissioner.add(TableInfo.Index("index_Commissioner_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesCommissioner.add(TableInfo.Index("index_Commissioner_commissionerId", false, Arrays.asList("commissionerId"),
                            Arrays.asList("ASC")))
                    val _infoCommissioner: TableInfo = TableInfo("Commissioner", _columnsCommissioner, _foreignKeysCommissioner,
                            _indicesCommissioner)
                    val _existingCommissioner: TableInfo = TableInfo.read(db, "Commissioner")
                    if (!_infoCommissioner.equals(_existingCommissioner)) {
                        return RoomOpenHelper.ValidationResult(false, "Commissioner(mk.ebar.management.data.model.Commissioner).\n"
                                + " Expected:\n" + _infoCommissioner + "\n" + " Found:\n" + _existingCommissioner)
                    }
                    // Warehouse expects two keys and three single-column indexes; deviceUUID and
                    // printerUrl may be null.
                    val _columnsWarehouse: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsWarehouse.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsWarehouse.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsWarehouse.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsWarehouse.put("deviceUUID", TableInfo.Column("deviceUUID", "TEXT", false, 0, null, 1))
                    _columnsWarehouse.put("printerUrl", TableInfo.Column("printerUrl", "TEXT", false, 0, null, 1))
                    _columnsWarehouse.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsWarehouse.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysWarehouse: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysWarehouse.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysWarehouse.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesWarehouse: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesWarehouse.add(TableInfo.Index("index_Warehouse_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesWarehouse.add(TableInfo.Index("index_Warehouse_deviceUUID", false, Arrays.asList("deviceUUID"),
                            Arrays.asList("ASC")))
                    _indicesWarehouse.add(TableInfo.Index("index_Warehouse_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoWarehouse: TableInfo = TableInfo("Warehouse", _columnsWarehouse, _foreignKeysWarehouse, _indicesWarehouse)
                    val _existingWarehouse: TableInfo = TableInfo.read(db, "Warehouse")
                    if (!_infoWarehouse.equals(_existingWarehouse)) {
                        return RoomOpenHelper.ValidationResult(false, "Warehouse(mk.ebar.management.data.model.Warehouse).\n"
                                + " Expected:\n" + _infoWarehouse + "\n" + " Found:\n" + _existingWarehouse)
                    }
                    // Pos expects 20 columns with three defaults to match: syncNetwork 2,
                    // userIdProgramAccess 3 and _del 0.
                    val _columnsPos: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
                    _columnsPos.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsPos.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("defaultInvoiceTitleId", TableInfo.Column("defaultInvoiceTitleId", "INTEGER", false, 0, null, 1))
                    _columnsPos.put("irOrderType", TableInfo.Column("irOrderType", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("taOrderType", TableInfo.Column("taOrderType", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("ctOrderType", TableInfo.Column("ctOrderType", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("deviceUUID", TableInfo.Column("deviceUUID", "TEXT", false, 0, null, 1))
                    _columnsPos.put("printerUrl", TableInfo.Column("printerUrl", "TEXT", false, 0, null, 1))
                    _columnsPos.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("fiscalPrinterUrl", TableInfo.Column("fiscalPrinterUrl", "TEXT", false, 0, null, 1))
                    _columnsPos.put("syncUrl", TableInfo.Column("syncUrl", "TEXT", false, 0, null, 1))
                    // The default 2 is compared as text against DEFAULT 2 in the SQL. Changing one
                    // without the other makes the Pos check fail on every open.
                    _columnsPos.put("syncNetwork", TableInfo.Column("syncNetwork", "INTEGER", true, 0, "2", 1))
                    _columnsPos.put("defOrderType", TableInfo.Column("defOrderType", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("webOrders", TableInfo.Column("webOrders", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("tableOrders", TableInfo.Column("tableOrders", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("memOrders", TableInfo.Column("memOrders", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("webMenu", TableInfo.Column("webMenu", "INTEGER", true, 0, null, 1))
                    _columnsPos.put("userIdProgramAccess", TableInfo.Column("userIdProgramAccess", "INTEGER", true, 0, "3", 1))
                    _columnsPos.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysPos: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysPos.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysPos.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    // SET NULL as the second argument is the ON DELETE action, matching ON DELETE
                    // SET NULL in the SQL. Written third, it would describe an ON UPDATE SET NULL
                    // key and fail the comparison.
                    _foreignKeysPos.add(TableInfo.ForeignKey("InvoiceTitle", "SET NULL", "CASCADE", Arrays.asList("defaultInvoiceTitleId"),
                            Arrays.asList("id")))
                    val _indicesPos: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
                    _indicesPos.add(TableInfo.Index("index_Pos_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesPos.add(TableInfo.Index("index_Pos_deviceUUID", false, Arrays.asList("deviceUUID"),
                            Arrays.asList("ASC")))
                    _indicesPos.add(TableInfo.Index("index_Pos_name", false, Arrays.asList("name"), Arrays.asList("ASC")))
                    _indicesPos.add(TableInfo.Index("index_Pos_defaultInvoiceTitleId", false, Arrays.asList("defaultInvoiceTitleId"),
                            Arrays.asList("ASC")))
                    val _infoPos: TableInfo = TableInfo("Pos", _columnsPos, _foreignKeysPos, _indicesPos)
                    val _existingPos: TableInfo = TableInfo.read(db, "Pos")
                    if (!_infoPos.equals(_existingPos)) {
                        return RoomOpenHelper.ValidationResult(false, "Pos(mk.ebar.management.data.model.Pos).\n"
                                + " Expected:\n" + _infoPos + "\n" + " Found:\n" + _existingPos)
                    }
                    // PosMenu expects two cascading keys, to Pos and to RestaurantMenu, each with
                    // its own index.
                    val _columnsPosMenu: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsPosMenu.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsPosMenu.put("posId", TableInfo.Column("posId", "INTEGER", true, 0, null, 1))
                    _columnsPosMenu.put("menuId", TableInfo.Column("menuId", "INTEGER", true, 0, null, 1))
                    _columnsPosMenu.put("displayIndex", TableInfo.Column("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsPosMenu.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysPosMenu: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysPosMenu.add(TableInfo.ForeignKey("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    _foreignKeysPosMenu.add(TableInfo.ForeignKey("RestaurantMenu", "CASCADE", "CASCADE", Arrays.asList("menuId"),
                            Arrays.asList("id")))
                    val _indicesPosMenu: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesPosMenu.add(TableInfo.Index("index_PosMenu_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    _indicesPosMenu.add(TableInfo.Index("index_PosMenu_menuId", false, Arrays.asList("menuId"),
                            Arrays.asList("ASC")))
                    val _infoPosMenu: TableInfo = TableInfo("PosMenu", _columnsPosMenu, _foreignKeysPosMenu, _indicesPosMenu)
                    val _existingPosMenu: TableInfo = TableInfo.read(db, "PosMenu")
                    if (!_infoPosMenu.equals(_existingPosMenu)) {
                        return RoomOpenHelper.ValidationResult(false, "PosMenu(mk.ebar.management.data.model.PosMenu).\n"
                                + " Expected:\n" + _infoPosMenu + "\n" + " Found:\n" + _existingPosMenu)
                    }
                    val _columnsRestaurantMenu: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsRestaurantMenu.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantMenu.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantMenu.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantMenu.put("displayIndex", TableInfo.Column("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantMenu.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantMenu.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysRestaurantMenu: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysRestaurantMenu.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysRestaurantMenu.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesRestaurantMenu: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    // The composite index on (restaurantId, active) is described by two parallel
                    // lists, of columns and of orders, which must have the same length.
                    _indicesRestaurantMenu.add(TableInfo.Index("index_RestaurantMenu_restaurantId_active", false,
                            Arrays.asList("restaurantId", "active"), Arrays.asList("ASC", "ASC")))
                    _indicesRestaurantMenu.add(TableInfo.Index("index_RestaurantMenu_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoRestaurantMenu: TableInfo = TableInfo("RestaurantMenu", _columnsRestaurantMenu, _foreignKeysRestaurantMenu,
                            _indicesRestaurantMenu)
                    val _existingRestaurantMenu: TableInfo = TableInfo.read(db, "RestaurantMenu")
                    if (!_infoRestaurantMenu.equals(_existingRestaurantMenu)) {
                        return RoomOpenHelper.ValidationResult(false, "RestaurantMenu(mk.ebar.management.data.model.RestaurantMenu).\n"
                                + " Expected:\n" + _infoRestaurantMenu + "\n" + " Found:\n" + _existingRestaurantMenu)
                    }
                    val _columnsMenuCategory: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsMenuCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsMenuCategory.put("menuId", TableInfo.Column("menuId", "INTEGER", true, 0, null, 1))
                    _columnsMenuCategory.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsMenuCategory.put("displayIndex", TableInfo.Column("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsMenuCategory.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
                    _columnsMenuCategory.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsMenuCategory.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysMenuCategory: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysMenuCategory.add(TableInfo.ForeignKey("RestaurantMenu", "CASCADE", "CASCADE", Arrays.asList("menuId"),
                            Arrays.asList("id")))
                    _foreignKeysMenuCategory.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesMenuCategory: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesMenuCategory.add(TableInfo.Index("index_MenuCategory_menuId_active", false, Arrays.asList("menuId", "active"),
                            Arrays.asList("ASC", "ASC")))
                    _indicesMenuCategory.add(TableInfo.Index("index_MenuCategory_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoMenuCategory: TableInfo = TableInfo("MenuCategory", _columnsMenuCategory, _foreignKeysMenuCategory,
                            _indicesMenuCategory)
                    val _existingMenuCategory: TableInfo = TableInfo.read(db, "MenuCategory")
                    if (!_infoMenuCategory.equals(_existingMenuCategory)) {
                        return RoomOpenHelper.ValidationResult(false, "MenuCategory(mk.ebar.management.data.model.MenuCategory).\n"
                                + " Expected:\n" + _infoMenuCategory + "\n" + " Found:\n" + _existingMenuCategory)
                    }
                    // MenuItem expects 16 columns and three keys, two of them to Translation from
                    // different columns.
                    val _columnsMenuItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(16)
                    _columnsMenuItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsMenuItem.put("menuCategoryId", TableInfo.Column("menuCategoryId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("displayIndex", TableInfo.Column("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("descriptionId", TableInfo.Column("descriptionId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
                    _columnsMenuItem.put("price", TableInfo.Column("price", "REAL", true, 0, null, 1))
                    _columnsMenuItem.put("code", TableInfo.Column("code", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("discount", TableInfo.Column("discount", "REAL", true, 0, null, 1))
                    _columnsMenuItem.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("webOrder", TableInfo.Column("webOrder", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("printable", TableInfo.Column("printable", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("offer", TableInfo.Column("offer", "INTEGER", true, 0, null, 1))
                    _columnsMenuItem.put("video", TableInfo.Column("video", "TEXT", true, 0, null, 1))
                    // bulk is a REAL column whose default is written as 0, not 0.0, and the
                    // expected text follows the SQL literally.
                    _columnsMenuItem.put("bulk", TableInfo.Column("bulk", "REAL", true, 0, "0", 1))
                    _columnsMenuItem.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysMenuItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysMenuItem.add(TableInfo.ForeignKey("MenuCategory", "CASCADE", "CASCADE", Arrays.asList("menuCategoryId"),
                            Arrays.asList("id")))
                    _foreignKeysMenuItem.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    _foreignKeysMenuItem.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("descriptionId"),
                            Arrays.asList("id")))
                    val _indicesMenuItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesMenuItem.add(TableInfo.Index("index_MenuItem_menuCategoryId_active", false,
                            Arrays.asList("menuCategoryId", "active"), Arrays.asList("ASC", "ASC")))
                    _indicesMenuItem.add(TableInfo.Index("index_MenuItem_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesMenuItem.add(TableInfo.Index("index_MenuItem_descriptionId", false, Arrays.asList("descriptionId"),
                            Arrays.asList("ASC")))
                    val _infoMenuItem: TableInfo = TableInfo("MenuItem", _columnsMenuItem, _foreignKeysMenuItem, _indicesMenuItem)
                    val _existingMenuItem: TableInfo = TableInfo.read(db, "MenuItem")
                    if (!_infoMenuItem.equals(_existingMenuItem)) {
                        return RoomOpenHelper.ValidationResult(false, "MenuItem(mk.ebar.management.data.model.MenuItem).\n"
                                + " Expected:\n" + _infoMenuItem + "\n" + " Found:\n" + _existingMenuItem)
                    }
                    // MenuItemGroup expects eight columns; name and image are the nullable ones.
                    val _columnsMenuItemGroup: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                    _columnsMenuItemGroup.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsMenuItemGroup.put("menuItemId", TableInfo.Column("menuItemId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroup.put("name", TableInfo.Column("name", "INTEGER", false, 0, null, 1))
                    _columnsMenuItemGroup.put("displayIndex", TableInfo.Column("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroup.put("minQuantity", TableInfo.Column("minQuantity", "REAL", true, 0, null, 1))
                    _columnsMenuItemGroup.put("maxQuantity", TableInfo.Column("maxQuantity", "REAL", true, 0, null, 1))
                    _columnsMenuItemGroup.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
                    _columnsMenuItemGroup.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysMenuItemGroup: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysMenuItemGroup.add(TableInfo.ForeignKey("MenuItem", "CASCADE", "CASCADE", Arrays.asList("menuItemId"),
                            Arrays.asList("id")))
                    // The name column being nullable is what SET NULL needs. A NOT NULL column
                    // could not take the null that the delete action writes, and the delete would
                    // fail.
                    _foreignKeysMenuItemGroup.add(TableInfo.ForeignKey("Translation", "SET NULL", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesMenuItemGroup: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesMenuItemGroup.add(TableInfo.Index("index_MenuItemGroup_menuItemId", false, Arrays.asList("menuItemId"),
                            Arrays.asList("ASC")))
                    _indicesMenuItemGroup.add(TableInfo.Index("index_MenuItemGroup_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoMenuItemGroup: TableInfo = TableInfo("MenuItemGroup", _columnsMenuItemGroup, _foreignKeysMenuItemGroup,
                            _indicesMenuItemGroup)
                    val _existingMenuItemGroup: TableInfo = TableInfo.read(db, "MenuItemGroup")
                    if (!_infoMenuItemGroup.equals(_existingMenuItemGroup)) {
                        return RoomOpenHelper.ValidationResult(false, "MenuItemGroup(mk.ebar.management.data.model.MenuItemGroup).\n"
                                + " Expected:\n" + _infoMenuItemGroup + "\n" + " Found:\n" + _existingMenuItemGroup)
                    }
                    // MenuItemGroupItem expects image as its only nullable column, and both of its
                    // keys cascade.
                    val _columnsMenuItemGroupItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                    _columnsMenuItemGroupItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsMenuItemGroupItem.put("productId", TableInfo.Column("productId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("groupId", TableInfo.Column("groupId", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("displayIndex", TableInfo.Column("displayIndex", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("mainProduct", TableInfo.Column("mainProduct", "INTEGER", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, 1))
                    _columnsMenuItemGroupItem.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
                    _columnsMenuItemGroupItem.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysMenuItemGroupItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysMenuItemGroupItem.add(TableInfo.ForeignKey("Product", "CASCADE", "CASCADE", Arrays.asList("productId"),
                            Arrays.asList("id")))
                    _foreignKeysMenuItemGroupItem.add(TableInfo.ForeignKey("MenuItemGroup", "CASCADE", "CASCADE", Arrays.asList("groupId"),
                            Arrays.asList("id")))
                    val _indicesMenuItemGroupItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesMenuItemGroupItem.add(TableInfo.Index("index_MenuItemGroupItem_productId", false,
                            Arrays.asList("productId"), Arrays.asList("ASC")))
                    _indicesMenuItemGroupItem.add(TableInfo.Index("index_MenuItemGroupItem_groupId", false, Arrays.asList("groupId"),
                            Arrays.asList("ASC")))
                    val _infoMenuItemGroupItem: TableInfo = TableInfo("MenuItemGroupItem", _columnsMenuItemGroupItem,
                            _foreignKeysMenuItemGroupItem, _indicesMenuItemGroupItem)
                    val _existingMenuItemGroupItem: TableInfo = TableInfo.read(db, "MenuItemGroupItem")
                    if (!_infoMenuItemGroupItem.equals(_existingMenuItemGroupItem)) {
                        return RoomOpenHelper.ValidationResult(false, "MenuItemGroupItem(mk.ebar.management.data.model.MenuItemGroupItem).\n"
                                + " Expected:\n" + _infoMenuItemGroupItem + "\n" + " Found:\n" + _existingMenuItemGroupItem)
                    }
                    // ProductionCategory's type defaults to 0, and five foreign keys are expected,
                    // three of them to TaxType.
                    val _columnsProductionCategory: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsProductionCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsProductionCategory.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("irTaxTypeId", TableInfo.Column("irTaxTypeId", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("taTaxTypeId", TableInfo.Column("taTaxTypeId", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("ctTaxTypeId", TableInfo.Column("ctTaxTypeId", "INTEGER", true, 0, null, 1))
                    _columnsProductionCategory.put("type", TableInfo.Column("type", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysProductionCategory: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(5)
                    _foreignKeysProductionCategory.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysProductionCategory.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    // RESTRICT as the delete action for each tax type key matches ON DELETE
                    // RESTRICT in the SQL.
                    _foreignKeysProductionCategory.add(TableInfo.ForeignKey("TaxType", "RESTRICT", "CASCADE", Arrays.asList("irTaxTypeId"),
                            Arrays.asList("id")))
                    _foreignKeysProductionCategory.add(TableInfo.ForeignKey("TaxType", "RESTRICT", "CASCADE", Arrays.asList("taTaxTypeId"),
                            Arrays.asList("id")))
                    _foreignKeysProductionCategory.add(TableInfo.ForeignKey("TaxType", "RESTRICT", "CASCADE", Arrays.asList("ctTaxTypeId"),
                            Arrays.asList("id")))
                    val _indicesProductionCategory: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesProductionCategory.add(TableInfo.Index("index_ProductionCategory_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    _indicesProductionCategory.add(TableInfo.Index("index_ProductionCategory_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    // The single composite index lists the three tax columns in their SQL order,
                    // with three ASC entries.
                    _indicesProductionCategory.add(TableInfo.Index("index_ProductionCategory_irTaxTypeId_taTaxTypeId_ctTaxTypeId",
                            false, Arrays.asList("irTaxTypeId", "taTaxTypeId", "ctTaxTypeId"), Arrays.asList("ASC", "ASC",
                            "ASC")))
                    val _infoProductionCategory: TableInfo = TableInfo("ProductionCategory", _columnsProductionCategory,
                            _foreignKeysProductionCategory, _indicesProductionCategory)
                    val _existingProductionCategory: TableInfo = TableInfo.read(db, "ProductionCategory")
                    if (!_infoProductionCategory.equals(_existingProductionCategory)) {
                        return RoomOpenHelper.ValidationResult(false, "ProductionCategory(mk.ebar.management.data.model.ProductionCategory).\n"
                                + " Expected:\n" + _infoProductionCategory + "\n" + " Found:\n" + _existingProductionCategory)
                    }
                    // ProductionDepartment expects 12 columns, four cascading keys and four
                    // indexes, one per key column.
                    val _columnsProductionDepartment: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                    _columnsProductionDepartment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsProductionDepartment.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("productionCategoryId", TableInfo.Column("productionCategoryId", "INTEGER", true,
                            0, null, 1))
                    _columnsProductionDepartment.put("warehouseId", TableInfo.Column("warehouseId", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("deviceUUID", TableInfo.Column("deviceUUID", "TEXT", false, 0, null, 1))
                    _columnsProductionDepartment.put("printerUrl", TableInfo.Column("printerUrl", "TEXT", false, 0, null, 1))
                    _columnsProductionDepartment.put("preparing", TableInfo.Column("preparing", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("production", TableInfo.Column("production", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("delivery", TableInfo.Column("delivery", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsProductionDepartment.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysProductionDepartment: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(4)
                    _foreignKeysProductionDepartment.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    _foreignKeysProductionDepartment.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysProductionDepartment.add(TableInfo.ForeignKey("ProductionCategory", "CASCADE", "CASCADE",
                            Arrays.asList("productionCategoryId"), Arrays.asList("id")))
                    _foreignKeysProductionDepartment.add(TableInfo.ForeignKey("Warehouse", "CASCADE", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    val _indicesProductionDepartment: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
                    _indicesProductionDepartment.add(TableInfo.Index("index_ProductionDepartment_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesProductionDepartment.add(TableInfo.Index("index_ProductionDepartment_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    _indicesProductionDepartment.add(TableInfo.Index("index_ProductionDepartment_productionCategoryId", false,
                            Arrays.asList("productionCategoryId"), Arrays.asList("ASC")))
                    _indicesProductionDepartment.add(TableInfo.Index("index_ProductionDepartment_warehouseId", false,
                            Arrays.asList("warehouseId"), Arrays.asList("ASC")))
                    val _infoProductionDepartment: TableInfo = TableInfo("ProductionDepartment", _columnsProductionDepartment,
                            _foreignKeysProductionDepartment, _indicesProductionDepartment)
                    val _existingProductionDepartment: TableInfo = TableInfo.read(db, "ProductionDepartment")
                    if (!_infoProductionDepartment.equals(_existingProductionDepartment)) {
                        return RoomOpenHelper.ValidationResult(false, "ProductionDepartment(mk.ebar.management.data.model.ProductionDepartment).\n"
                                + " Expected:\n" + _infoProductionDepartment + "\n" + " Found:\n" + _existingProductionDepartment)
                    }
                    // Both PosProduction columns are primary key parts, at positions 1 and 2.
                    val _columnsPosProduction: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                    _columnsPosProduction.put("posId", TableInfo.Column("posId", "INTEGER", true, 1, null, 1))
                    _columnsPosProduction.put("productionDepartmentId", TableInfo.Column("productionDepartmentId", "INTEGER", true,
                            2, null, 1))
                    val _foreignKeysPosProduction: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysPosProduction.add(TableInfo.ForeignKey("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    _foreignKeysPosProduction.add(TableInfo.ForeignKey("ProductionDepartment", "CASCADE", "CASCADE",
                            Arrays.asList("productionDepartmentId"), Arrays.asList("id")))
                    val _indicesPosProduction: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesPosProduction.add(TableInfo.Index("index_PosProduction_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    _indicesPosProduction.add(TableInfo.Index("index_PosProduction_productionDepartmentId", false,
                            Arrays.asList("productionDepartmentId"), Arrays.asList("ASC")))
                    val _infoPosProduction: TableInfo = TableInfo("PosProduction", _columnsPosProduction, _foreignKeysPosProduction,
                            _indicesPosProduction)
                    val _existingPosProduction: TableInfo = TableInfo.read(db, "PosProduction")
                    if (!_infoPosProduction.equals(_existingPosProduction)) {
                        return RoomOpenHelper.ValidationResult(false, "PosProduction(mk.ebar.management.data.model.PosProduction).\n"
                                + " Expected:\n" + _infoPosProduction + "\n" + " Found:\n" + _existingPosProduction)
                    }
                    // Product's taxTypeId is expected nullable and without a key, while
                    // invoiceTitleId carries a SET NULL key.
                    val _columnsProduct: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
                    _columnsProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsProduct.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("productionCategoryId", TableInfo.Column("productionCategoryId", "INTEGER", true, 0, null,
                            1))
                    _columnsProduct.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsProduct.put("code", TableInfo.Column("code", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("price", TableInfo.Column("price", "REAL", true, 0, null, 1))
                    _columnsProduct.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
                    _columnsProduct.put("prepTime", TableInfo.Column("prepTime", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("discountable", TableInfo.Column("discountable", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("isAddition", TableInfo.Column("isAddition", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("isDomestic", TableInfo.Column("isDomestic", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("taxTypeId", TableInfo.Column("taxTypeId", "INTEGER", false, 0, null, 1))
                    _columnsProduct.put("invoiceTitleId", TableInfo.Column("invoiceTitleId", "INTEGER", false, 0, null, 1))
                    _columnsProduct.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsProduct.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysProduct: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysProduct.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysProduct.add(TableInfo.ForeignKey("ProductionCategory", "CASCADE", "CASCADE",
                            Arrays.asList("productionCategoryId"), Arrays.asList("id")))
                    _foreignKeysProduct.add(TableInfo.ForeignKey("InvoiceTitle", "SET NULL", "CASCADE", Arrays.asList("invoiceTitleId"),
                            Arrays.asList("id")))
                    val _indicesProduct: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesProduct.add(TableInfo.Index("index_Product_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesProduct.add(TableInfo.Index("index_Product_productionCategoryId", false,
                            Arrays.asList("productionCategoryId"), Arrays.asList("ASC")))
                    _indicesProduct.add(TableInfo.Index("index_Product_invoiceTitleId", false, Arrays.asList("invoiceTitleId"),
                            Arrays.asList("ASC")))
                    val _infoProduct: TableInfo = TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct)
                    val _existingProduct: TableInfo = TableInfo.read(db, "Product")
                    if (!_infoProduct.equals(_existingProduct)) {
                        return RoomOpenHelper.ValidationResult(false, "Product(mk.ebar.management.data.model.Product).\n"
                                + " Expected:\n" + _infoProduct + "\n" + " Found:\n" + _existingProduct)
                    }
                    // ProductItem expects productId at key position 1 and stockTypeId at 2, plus
                    // three nullable REAL bounds.
                    val _columnsProductItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsProductItem.put("productId", TableInfo.Column("productId", "INTEGER", true, 1, null, 1))
                    _columnsProductItem.put("stockTypeId", TableInfo.Column("stockTypeId", "INTEGER", true, 2, null, 1))
                    _columnsProductItem.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, 1))
                    _columnsProductItem.put("minQuantity", TableInfo.Column("minQuantity", "REAL", false, 0, null, 1))
                    _columnsProductItem.put("maxQuantity", TableInfo.Column("maxQuantity", "REAL", false, 0, null, 1))
                    _columnsProductItem.put("quantityStep", TableInfo.Column("quantityStep", "REAL", false, 0, null, 1))
                    val _foreignKeysProductItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysProductItem.add(TableInfo.ForeignKey("Product", "CASCADE", "CASCADE", Arrays.asList("productId"),
                            Arrays.asList("id")))
                    _foreignKeysProductItem.add(TableInfo.ForeignKey("StockType", "CASCADE", "CASCADE", Arrays.asList("stockTypeId"),
                            Arrays.asList("id")))
                    val _indicesProductItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesProductItem.add(TableInfo.Index("index_ProductItem_productId", false, Arrays.asList("productId"),
                            Arrays.asList("ASC")))
                    _indicesProductItem.add(TableInfo.Index("index_ProductItem_stockTypeId", false, Arrays.asList("stockTypeId"),
                            Arrays.asList("ASC")))
                    val _infoProductItem: TableInfo = TableInfo("ProductItem", _columnsProductItem, _foreignKeysProductItem,
                            _indicesProductItem)
                    val _existingProductItem: TableInfo = TableInfo.read(db, "ProductItem")
                    if (!_infoProductItem.equals(_existingProductItem)) {
                        return RoomOpenHelper.ValidationResult(false, "ProductItem(mk.ebar.management.data.model.ProductItem).\n"
                                + " Expected:\n" + _infoProductItem + "\n" + " Found:\n" + _existingProductItem)
                    }
                    // StockType expects nine columns, three cascading keys and three indexes.
                    val _columnsStockType: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                    _columnsStockType.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsStockType.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("taxTypeId", TableInfo.Column("taxTypeId", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("uom", TableInfo.Column("uom", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("sellPrice", TableInfo.Column("sellPrice", "REAL", true, 0, null, 1))
                    _columnsStockType.put("allergen", TableInfo.Column("allergen", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("ingredient", TableInfo.Column("ingredient", "INTEGER", true, 0, null, 1))
                    _columnsStockType.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysStockType: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysStockType.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysStockType.add(TableInfo.ForeignKey("TaxType", "CASCADE", "CASCADE", Arrays.asList("taxTypeId"),
                            Arrays.asList("id")))
                    _foreignKeysStockType.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesStockType: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesStockType.add(TableInfo.Index("index_StockType_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesStockType.add(TableInfo.Index("index_StockType_taxTypeId", false, Arrays.asList("taxTypeId"),
                            Arrays.asList("ASC")))
                    _indicesStockType.add(TableInfo.Index("index_StockType_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoStockType: TableInfo = TableInfo("StockType", _columnsStockType, _foreignKeysStockType, _indicesStockType)
                    val _existingStockType: TableInfo = TableInfo.read(db, "StockType")
                    if (!_infoStockType.equals(_existingStockType)) {
                        return RoomOpenHelper.ValidationResult(false, "StockType(mk.ebar.management.data.model.StockType).\n"
                                + " Expected:\n" + _infoStockType + "\n" + " Found:\n" + _existingStockType)
                    }
                    // The column name is plain group here, because the validator compares names,
                    // not SQL text; backticks are only needed in SQL statements.
                    val _columnsRestaurantTable: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                    _columnsRestaurantTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsRestaurantTable.put("posId", TableInfo.Column("posId", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantTable.put("group", TableInfo.Column("group", "TEXT", true, 0, null, 1))
                    _columnsRestaurantTable.put("floor", TableInfo.Column("floor", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsRestaurantTable.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
                    _columnsRestaurantTable.put("virtual", TableInfo.Column("virtual", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantTable.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsRestaurantTable.put("userId", TableInfo.Column("userId", "INTEGER", false, 0, null, 1))
                    _columnsRestaurantTable.put("displayIndex", TableInfo.Column("displayIndex", "INTEGER", true, 0, "0", 1))
                    _columnsRestaurantTable.put("noEmployeeSettlement", TableInfo.Column("noEmployeeSettlement", "INTEGER", true,
                            0, "0", 1))
                    _columnsRestaurantTable.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysRestaurantTable: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysRestaurantTable.add(TableInfo.ForeignKey("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    val _indicesRestaurantTable: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesRestaurantTable.add(TableInfo.Index("index_RestaurantTable_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    val _infoRestaurantTable: TableInfo = TableInfo("RestaurantTable", _columnsRestaurantTable, _foreignKeysRestaurantTable,
                            _indicesRestaurantTable)
                    val _existingRestaurantTable: TableInfo = TableInfo.read(db, "RestaurantTable")
                    if (!_infoRestaurantTable.equals(_existingRestaurantTable)) {
                        return RoomOpenHelper.ValidationResult(false, "RestaurantTable(mk.ebar.management.data.model.RestaurantTable).\n"
                                + " Expected:\n" + _infoRestaurantTable + "\n" + " Found:\n" + _existingRestaurantTable)
                    }
                    // Receipt expects 26 columns, four keys and six indexes.
                    val _columnsReceipt: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(26)
                    _columnsReceipt.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsReceipt.put("employeeId", TableInfo.Column("employeeId", "INTEGER", false, 0, null, 1))
                    _columnsReceipt.put("customerId", TableInfo.Column("customerId", "INTEGER", false, 0, null, 1))
                    _columnsReceipt.put("commissionerId", TableInfo.Column("commissionerId", "INTEGER", false, 0, null, 1))
                    _columnsReceipt.put("tableId", TableInfo.Column("tableId", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("orderType", TableInfo.Column("orderType", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("origin", TableInfo.Column("origin", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("receiptNum", TableInfo.Column("receiptNum", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("sealNum", TableInfo.Column("sealNum", "INTEGER", false, 0, null, 1))
                    _columnsReceipt.put("discount", TableInfo.Column("discount", "REAL", true, 0, null, 1))
                    _columnsReceipt.put("invoiceType", TableInfo.Column("invoiceType", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("fiscalPrintStatus", TableInfo.Column("fiscalPrintStatus", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("markerPrintStatus", TableInfo.Column("markerPrintStatus", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("fiscalDocNum", TableInfo.Column("fiscalDocNum", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("totalPrice", TableInfo.Column("totalPrice", "REAL", true, 0, null, 1))
                    _columnsReceipt.put("sealPrice", TableInfo.Column("sealPrice", "REAL", true, 0, null, 1))
                    _columnsReceipt.put("closed", TableInfo.Column("closed", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, 1))
                    _columnsReceipt.put("customersCount", TableInfo.Column("customersCount", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("closedBy", TableInfo.Column("closedBy", "INTEGER", true, 0, null, 1))
                    _columnsReceipt.put("canceledBy", TableInfo.Column("canceledBy", "INTEGER", true, 0, null, 1))
                    // A DEFAULT NULL clause is kept as the text NULL, so the expected default is
                    // the string NULL rather than a Kotlin null. A Kotlin null here would mean
                    // there is no default clause.
                    _columnsReceipt.put("reference", TableInfo.Column("reference", "INTEGER", false, 0, "NULL", 1))
                    _columnsReceipt.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysReceipt: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(4)
                    _foreignKeysReceipt.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    _foreignKeysReceipt.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("customerId"),
                            Arrays.asList("id")))
                    _foreignKeysReceipt.add(TableInfo.ForeignKey("Restaurant", "SET NULL", "CASCADE", Arrays.asList("commissionerId"),
                            Arrays.asList("id")))
                    _foreignKeysReceipt.add(TableInfo.ForeignKey("RestaurantTable", "CASCADE", "CASCADE", Arrays.asList("tableId"),
                            Arrays.asList("id")))
                    val _indicesReceipt: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(6)
                    _indicesReceipt.add(TableInfo.Index("index_Receipt_status", false, Arrays.asList("status"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(TableInfo.Index("index_Receipt_created", false, Arrays.asList("created"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(TableInfo.Index("index_Receipt_tableId", false, Arrays.asList("tableId"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(TableInfo.Index("index_Receipt_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(TableInfo.Index("index_Receipt_customerId", false, Arrays.asList("customerId"),
                            Arrays.asList("ASC")))
                    _indicesReceipt.add(TableInfo.Index("index_Receipt_commissionerId", false, Arrays.asList("commissionerId"),
                            Arrays.asList("ASC")))
                    val _infoReceipt: TableInfo = TableInfo("Receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt)
                    val _existingReceipt: TableInfo = TableInfo.read(db, "Receipt")
                    if (!_infoReceipt.equals(_existingReceipt)) {
                        return RoomOpenHelper.ValidationResult(false, "Receipt(mk.ebar.management.data.model.Receipt).\n"
                                + " Expected:\n" + _infoReceipt + "\n" + " Found:\n" + _existingReceipt)
                    }
                    // Order expects 18 columns, with reference defaulting to NULL and printable to
                    // 0.
                    val _columnsOrder: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
                    _columnsOrder.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsOrder.put("userId", TableInfo.Column("userId", "INTEGER", false, 0, null, 1))
                    _columnsOrder.put("employeeId", TableInfo.Column("employeeId", "INTEGER", false, 0, null, 1))
                    _columnsOrder.put("receiptId", TableInfo.Column("receiptId", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("sealNum", TableInfo.Column("sealNum", "INTEGER", false, 0, null, 1))
                    _columnsOrder.put("menuItemId", TableInfo.Column("menuItemId", "INTEGER", false, 0, null, 1))
                    _columnsOrder.put("orderNum", TableInfo.Column("orderNum", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, 1))
                    _columnsOrder.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, 1))
                    _columnsOrder.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("markerPrintStatus", TableInfo.Column("markerPrintStatus", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("provider", TableInfo.Column("provider", "INTEGER", true, 0, null, 1))
                    _columnsOrder.put("reference", TableInfo.Column("reference", "INTEGER", false, 0, "NULL", 1))
                    _columnsOrder.put("displayText", TableInfo.Column("displayText", "TEXT", false, 0, null, 1))
                    _columnsOrder.put("printable", TableInfo.Column("printable", "INTEGER", true, 0, "0", 1))
                    _columnsOrder.put("canceledBy", TableInfo.Column("canceledBy", "INTEGER", true, 0, null, 1))
                    val _foreignKeysOrder: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(4)
                    _foreignKeysOrder.add(TableInfo.ForeignKey("Receipt", "CASCADE", "CASCADE", Arrays.asList("receiptId"),
                            Arrays.asList("id")))
                    _foreignKeysOrder.add(TableInfo.ForeignKey("MenuItem", "SET NULL", "CASCADE", Arrays.asList("menuItemId"),
                            Arrays.asList("id")))
                    // RESTRICT appears as the delete action for both of Order's user keys.
                    _foreignKeysOrder.add(TableInfo.ForeignKey("User", "RESTRICT", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    _foreignKeysOrder.add(TableInfo.ForeignKey("User", "RESTRICT", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    val _indicesOrder: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(6)
                    _indicesOrder.add(TableInfo.Index("index_Order_receiptId", false, Arrays.asList("receiptId"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(TableInfo.Index("index_Order_created", false, Arrays.asList("created"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(TableInfo.Index("index_Order_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(TableInfo.Index("index_Order_userId", false, Arrays.asList("userId"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(TableInfo.Index("index_Order_menuItemId", false, Arrays.asList("menuItemId"),
                            Arrays.asList("ASC")))
                    _indicesOrder.add(TableInfo.Index("index_Order_status", false, Arrays.asList("status"),
                            Arrays.asList("ASC")))
                    val _infoOrder: TableInfo = TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder)
                    val _existingOrder: TableInfo = TableInfo.read(db, "Order")
                    if (!_infoOrder.equals(_existingOrder)) {
                        return RoomOpenHelper.ValidationResult(false, "Order(mk.ebar.management.data.model.Order).\n"
                                + " Expected:\n" + _infoOrder + "\n" + " Found:\n" + _existingOrder)
                    }
                    // OrderItem expects 18 columns, six keys and seven indexes.
                    val _columnsOrderItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
                    _columnsOrderItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsOrderItem.put("productId", TableInfo.Column("productId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("orderId", TableInfo.Column("orderId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("warehouseId", TableInfo.Column("warehouseId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("productionDepartmentId", TableInfo.Column("productionDepartmentId", "INTEGER", false, 0,
                            null, 1))
                    _columnsOrderItem.put("refOrderItemId", TableInfo.Column("refOrderItemId", "INTEGER", false, 0, null, 1))
                    _columnsOrderItem.put("groupItemId", TableInfo.Column("groupItemId", "INTEGER", false, 0, null, 1))
                    _columnsOrderItem.put("price", TableInfo.Column("price", "REAL", true, 0, null, 1))
                    _columnsOrderItem.put("productName", TableInfo.Column("productName", "TEXT", true, 0, null, 1))
                    _columnsOrderItem.put("discount", TableInfo.Column("discount", "REAL", true, 0, null, 1))
                    _columnsOrderItem.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, 1))
                    _columnsOrderItem.put("isDomestic", TableInfo.Column("isDomestic", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("taxRate", TableInfo.Column("taxRate", "REAL", true, 0, null, 1))
                    _columnsOrderItem.put("taxGroup", TableInfo.Column("taxGroup", "TEXT", true, 0, null, 1))
                    _columnsOrderItem.put("ticketPrintStatus", TableInfo.Column("ticketPrintStatus", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    _columnsOrderItem.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysOrderItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(6)
                    _foreignKeysOrderItem.add(TableInfo.ForeignKey("Product", "CASCADE", "CASCADE", Arrays.asList("productId"),
                            Arrays.asList("id")))
                    _foreignKeysOrderItem.add(TableInfo.ForeignKey("Order", "CASCADE", "CASCADE", Arrays.asList("orderId"),
                            Arrays.asList("id")))
                    _foreignKeysOrderItem.add(TableInfo.ForeignKey("Warehouse", "CASCADE", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysOrderItem.add(TableInfo.ForeignKey("ProductionDepartment", "SET NULL", "CASCADE",
                            Arrays.asList("productionDepartmentId"), Arrays.asList("id")))
                    // The self key names OrderItem as the parent table of OrderItem.
                    _foreignKeysOrderItem.add(TableInfo.ForeignKey("OrderItem", "CASCADE", "CASCADE", Arrays.asList("refOrderItemId"),
                            Arrays.asList("id")))
                    _foreignKeysOrderItem.add(TableInfo.ForeignKey("MenuItemGroupItem", "SET NULL", "CASCADE", Arrays.asList("groupItemId"),
                            Arrays.asList("id")))
                    val _indicesOrderItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(7)
                    _indicesOrderItem.add(TableInfo.Index("index_OrderItem_productId", false, Arrays.asList("productId"),
                            Arrays.asList("ASC")))
                    _indicesOrderItem.add(TableInfo.Index("index_OrderItem_orderId", false, Arrays.asList("orderId"),
                            Arrays.asList("ASC")))
                    _indicesOrderItem.add(TableInfo.Index("index_OrderItem_warehouseId", false, Arrays.asList("warehouseId"),
                            Arrays.asList("ASC")))
                    _indicesOrderItem.add(TableInfo.Index("index_OrderItem_refOrderItemId", false, Arrays.asList("refOrderItemId"),
                            Arrays.asList("ASC")))
                    _indicesOrderItem.add(TableInfo.Index("index_OrderItem_ticketPrintStatus", false,
                            Arrays.asList("ticketPrintStatus"), Arrays.asList("ASC")))
                    _indicesOrderItem.add(TableInfo.Index("index_OrderItem_productionDepartmentId", false,
                            Arrays.asList("productionDepartmentId"), Arrays.asList("ASC")))
                    _indicesOrderItem.add(TableInfo.Index("index_OrderItem_groupItemId", false, Arrays.asList("groupItemId"),
                            Arrays.asList("ASC")))
                    val _infoOrderItem: TableInfo = TableInfo("OrderItem", _columnsOrderItem, _foreignKeysOrderItem, _indicesOrderItem)
                    val _existingOrderItem: TableInfo = TableInfo.read(db, "OrderItem")
                    if (!_infoOrderItem.equals(_existingOrderItem)) {
                        return RoomOpenHelper.ValidationResult(false, "OrderItem(mk.ebar.management.data.model.OrderItem).\n"
                                + " Expected:\n" + _infoOrderItem + "\n" + " Found:\n" + _existingOrderItem)
                    }
                    // OrderItemStockItem expects six columns, all required, with cascading keys to
                    // OrderItem and to StockType and an index on each key column.
                    val _columnsOrderItemStockItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsOrderItemStockItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsOrderItemStockItem.put("orderItemId", TableInfo.Column("orderItemId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItemStockItem.put("stockTypeId", TableInfo.Column("stockTypeId", "INTEGER", true, 0, null, 1))
                    _columnsOrderItemStockItem.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, 1))
                    _columnsOrderItemStockItem.put("adjQuantity", TableInfo.Column("adjQuantity", "REAL", true, 0, null, 1))
                    _columnsOrderItemStockItem.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    val _foreignKeysOrderItemStockItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysOrderItemStockItem.add(TableInfo.ForeignKey("OrderItem", "CASCADE", "CASCADE",
                            Arrays.asList("orderItemId"), Arrays.asList("id")))
                    _foreignKeysOrderItemStockItem.add(TableInfo.ForeignKey("StockType", "CASCADE", "CASCADE",
                            Arrays.asList("stockTypeId"), Arrays.asList("id")))
                    val _indicesOrderItemStockItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesOrderItemStockItem.add(TableInfo.Index("index_OrderItemStockItem_orderItemId", false,
                            Arrays.asList("orderItemId"), Arrays.asList("ASC")))
                    _indicesOrderItemStockItem.add(TableInfo.Index("index_OrderItemStockItem_stockTypeId", false,
                            Arrays.asList("stockTypeId"), Arrays.asList("ASC")))
                    val _infoOrderItemStockItem: TableInfo = TableInfo("OrderItemStockItem", _columnsOrderItemStockItem,
                            _foreignKeysOrderItemStockItem, _indicesOrderItemStockItem)
                    val _existingOrderItemStockItem: TableInfo = TableInfo.read(db, "OrderItemStockItem")
                    if (!_infoOrderItemStockItem.equals(_existingOrderItemStockItem)) {
                        return RoomOpenHelper.ValidationResult(false, "OrderItemStockItem(mk.ebar.management.data.model.OrderItemStockItem).\n"
                                + " Expected:\n" + _infoOrderItemStockItem + "\n" + " Found:\n" + _existingOrderItemStockItem)
                    }
                    // TaxType expects six columns and one key to Country, plus indexes on
                    // countryId and on its text name.
                    val _columnsTaxType: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsTaxType.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsTaxType.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsTaxType.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null, 1))
                    _columnsTaxType.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
                    _columnsTaxType.put("rate", TableInfo.Column("rate", "REAL", true, 0, null, 1))
                    _columnsTaxType.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    val _foreignKeysTaxType: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysTaxType.add(TableInfo.ForeignKey("Country", "CASCADE", "CASCADE", Arrays.asList("countryId"),
                            Arrays.asList("id")))
                    val _indicesTaxType: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesTaxType.add(TableInfo.Index("index_TaxType_countryId", false, Arrays.asList("countryId"),
                            Arrays.asList("ASC")))
                    _indicesTaxType.add(TableInfo.Index("index_TaxType_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    val _infoTaxType: TableInfo = TableInfo("TaxType", _columnsTaxType, _foreignKeysTaxType, _indicesTaxType)
                    val _existingTaxType: TableInfo = TableInfo.read(db, "TaxType")
                    if (!_infoTaxType.equals(_existingTaxType)) {
                        return RoomOpenHelper.ValidationResult(false, "TaxType(mk.ebar.management.data.model.TaxType).\n"
                                + " Expected:\n" + _infoTaxType + "\n" + " Found:\n" + _existingTaxType)
                    }
                    // InvoiceTitle expects four columns; title is an integer id of Translation.
                    val _columnsInvoiceTitle: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                    _columnsInvoiceTitle.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsInvoiceTitle.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsInvoiceTitle.put("title", TableInfo.Column("title", "INTEGER", true, 0, null, 1))
                    _columnsInvoiceTitle.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysInvoiceTitle: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysInvoiceTitle.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    // RESTRICT in the delete position matches the SQL, and it makes InvoiceTitle
                    // the only table that holds Translation rows back from deletion.
                    _foreignKeysInvoiceTitle.add(TableInfo.ForeignKey("Translation", "RESTRICT", "CASCADE", Arrays.asList("title"),
                            Arrays.asList("id")))
                    val _indicesInvoiceTitle: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesInvoiceTitle.add(TableInfo.Index("index_InvoiceTitle_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesInvoiceTitle.add(TableInfo.Index("index_InvoiceTitle_title", false, Arrays.asList("title"),
                            Arrays.asList("ASC")))
                    val _infoInvoiceTitle: TableInfo = TableInfo("InvoiceTitle", _columnsInvoiceTitle, _foreignKeysInvoiceTitle,
                            _indicesInvoiceTitle)
                    val _existingInvoiceTitle: TableInfo = TableInfo.read(db, "InvoiceTitle")
                    if (!_infoInvoiceTitle.equals(_existingInvoiceTitle)) {
                        return RoomOpenHelper.ValidationResult(false, "InvoiceTitle(mk.ebar.management.data.model.InvoiceTitle).\n"
                                + " Expected:\n" + _infoInvoiceTitle + "\n" + " Found:\n" + _existingInvoiceTitle)
                    }
                    // ReceivingStock expects eight columns and three cascading keys, two of them
                    // to Restaurant from companyId and senderId.
                    val _columnsReceivingStock: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                    _columnsReceivingStock.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsReceivingStock.put("companyId", TableInfo.Column("companyId", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStock.put("senderId", TableInfo.Column("senderId", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStock.put("employeeId", TableInfo.Column("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStock.put("sendingNumber", TableInfo.Column("sendingNumber", "TEXT", true, 0, null, 1))
                    _columnsReceivingStock.put("invoiceNumber", TableInfo.Column("invoiceNumber", "TEXT", true, 0, null, 1))
                    _columnsReceivingStock.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStock.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysReceivingStock: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysReceivingStock.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("companyId"),
                            Arrays.asList("id")))
                    _foreignKeysReceivingStock.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("senderId"),
                            Arrays.asList("id")))
                    _foreignKeysReceivingStock.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesReceivingStock: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesReceivingStock.add(TableInfo.Index("index_ReceivingStock_companyId", false, Arrays.asList("companyId"),
                            Arrays.asList("ASC")))
                    _indicesReceivingStock.add(TableInfo.Index("index_ReceivingStock_senderId", false, Arrays.asList("senderId"),
                            Arrays.asList("ASC")))
                    _indicesReceivingStock.add(TableInfo.Index("index_ReceivingStock_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    val _infoReceivingStock: TableInfo = TableInfo("ReceivingStock", _columnsReceivingStock, _foreignKeysReceivingStock,
                            _indicesReceivingStock)
                    val _existingReceivingStock: TableInfo = TableInfo.read(db, "ReceivingStock")
                    if (!_infoReceivingStock.equals(_existingReceivingStock)) {
                        return RoomOpenHelper.ValidationResult(false, "ReceivingStock(mk.ebar.management.data.model.ReceivingStock).\n"
                                + " Expected:\n" + _infoReceivingStock + "\n" + " Found:\n" + _existingReceivingStock)
                    }
                    // ReceivingStockItem expects 11 columns, all required, and three cascading
                    // keys whose column names include stockType as spelled in the SQL.
                    val _columnsReceivingStockItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
                    _columnsReceivingStockItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsReceivingStockItem.put("receivingStockId", TableInfo.Column("receivingStockId", "INTEGER", true, 0, null,
                            1))
                    _columnsReceivingStockItem.put("warehouseId", TableInfo.Column("warehouseId", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStockItem.put("stockType", TableInfo.Column("stockType", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStockItem.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("price", TableInfo.Column("price", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("tax", TableInfo.Column("tax", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("sellPrice", TableInfo.Column("sellPrice", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("discount", TableInfo.Column("discount", "REAL", true, 0, null, 1))
                    _columnsReceivingStockItem.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsReceivingStockItem.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysReceivingStockItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysReceivingStockItem.add(TableInfo.ForeignKey("ReceivingStock", "CASCADE", "CASCADE",
                            Arrays.asList("receivingStockId"), Arrays.asList("id")))
                    _foreignKeysReceivingStockItem.add(TableInfo.ForeignKey("Warehouse", "CASCADE", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysReceivingStockItem.add(TableInfo.ForeignKey("StockType", "CASCADE", "CASCADE", Arrays.asList("stockType"),
                            Arrays.asList("id")))
                    val _indicesReceivingStockItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesReceivingStockItem.add(TableInfo.Index("index_ReceivingStockItem_receivingStockId", false,
                            Arrays.asList("receivingStockId"), Arrays.asList("ASC")))
                    _indicesReceivingStockItem.add(TableInfo.Index("index_ReceivingStockItem_warehouseId", false,
                            Arrays.asList("warehouseId"), Arrays.asList("ASC")))
                    _indicesReceivingStockItem.add(TableInfo.Index("index_ReceivingStockItem_stockType", false,
                            Arrays.asList("stockType"), Arrays.asList("ASC")))
                    val _infoReceivingStockItem: TableInfo = TableInfo("ReceivingStockItem", _columnsReceivingStockItem,
                            _foreignKeysReceivingStockItem, _indicesReceivingStockItem)
                    val _existingReceivingStockItem: TableInfo = TableInfo.read(db, "ReceivingStockItem")
                    if (!_infoReceivingStockItem.equals(_existingReceivingStockItem)) {
                        return RoomOpenHelper.ValidationResult(false, "ReceivingStockItem(mk.ebar.management.data.model.ReceivingStockItem).\n"
                                + " Expected:\n" + _infoReceivingStockItem + "\n" + " Found:\n" + _existingReceivingStockItem)
                    }
                    // Inventory's quantity is expected as INTEGER, so an entity or migration
                    // declaring it REAL would fail here.
                    val _columnsInventory: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsInventory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsInventory.put("warehouseId", TableInfo.Column("warehouseId", "INTEGER", true, 0, null, 1))
                    _columnsInventory.put("stockType", TableInfo.Column("stockType", "INTEGER", true, 0, null, 1))
                    _columnsInventory.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, 1))
                    _columnsInventory.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsInventory.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysInventory: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysInventory.add(TableInfo.ForeignKey("Warehouse", "CASCADE", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysInventory.add(TableInfo.ForeignKey("StockType", "CASCADE", "CASCADE", Arrays.asList("stockType"),
                            Arrays.asList("id")))
                    val _indicesInventory: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesInventory.add(TableInfo.Index("index_Inventory_warehouseId", false, Arrays.asList("warehouseId"),
                            Arrays.asList("ASC")))
                    _indicesInventory.add(TableInfo.Index("index_Inventory_stockType", false, Arrays.asList("stockType"),
                            Arrays.asList("ASC")))
                    val _infoInventory: TableInfo = TableInfo("Inventory", _columnsInventory, _foreignKeysInventory, _indicesInventory)
                    val _existingInventory: TableInfo = TableInfo.read(db, "Inventory")
                    if (!_infoInventory.equals(_existingInventory)) {
                        return RoomOpenHelper.ValidationResult(false, "Inventory(mk.ebar.management.data.model.Inventory).\n"
                                + " Expected:\n" + _infoInventory + "\n" + " Found:\n" + _existingInventory)
                    }
                    // StockTransferDocument expects 11 columns, with file and seen nullable and
                    // one key to Restaurant.
                    val _columnsStockTransferDocument: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
                    _columnsStockTransferDocument.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsStockTransferDocument.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("year", TableInfo.Column("year", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("number", TableInfo.Column("number", "TEXT", true, 0, null, 1))
                    _columnsStockTransferDocument.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("file", TableInfo.Column("file", "TEXT", false, 0, null, 1))
                    _columnsStockTransferDocument.put("createdById", TableInfo.Column("createdById", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("updatedById", TableInfo.Column("updatedById", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    _columnsStockTransferDocument.put("seen", TableInfo.Column("seen", "INTEGER", false, 0, null, 1))
                    val _foreignKeysStockTransferDocument: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysStockTransferDocument.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesStockTransferDocument: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesStockTransferDocument.add(TableInfo.Index("index_StockTransferDocument_restaurantId", false,
                            Arrays.asList("restaurantId"), Arrays.asList("ASC")))
                    val _infoStockTransferDocument: TableInfo = TableInfo("StockTransferDocument", _columnsStockTransferDocument,
                            _foreignKeysStockTransferDocument, _indicesStockTransferDocument)
                    val _existingStockTransferDocument: TableInfo = TableInfo.read(db, "StockTransferDocument")
                    if (!_infoStockTransferDocument.equals(_existingStockTransferDocument)) {
                        return RoomOpenHelper.ValidationResult(false, "StockTransferDocument(mk.ebar.management.data.model.StockTransferDocument).\n"
                                + " Expected:\n" + _infoStockTransferDocument + "\n" + " Found:\n" + _existingStockTransferDocument)
                    }
                    // StockTransfer expects four cascading keys, two of them to Warehouse from
                    // different columns, and an index on each of them.
                    val _columnsStockTransfer: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                    _columnsStockTransfer.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsStockTransfer.put("receivingWarehouseId", TableInfo.Column("receivingWarehouseId", "INTEGER", true, 0,
                            null, 1))
                    _columnsStockTransfer.put("sendingWarehouseId", TableInfo.Column("sendingWarehouseId", "INTEGER", true, 0, null,
                            1))
                    _columnsStockTransfer.put("documentId", TableInfo.Column("documentId", "INTEGER", true, 0, null, 1))
                    _columnsStockTransfer.put("stockType", TableInfo.Column("stockType", "INTEGER", true, 0, null, 1))
                    _columnsStockTransfer.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, 1))
                    _columnsStockTransfer.put("price", TableInfo.Column("price", "REAL", true, 0, null, 1))
                    _columnsStockTransfer.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsStockTransfer.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysStockTransfer: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(4)
                    _foreignKeysStockTransfer.add(TableInfo.ForeignKey("Warehouse", "CASCADE", "CASCADE", Arrays.asList("receivingWarehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysStockTransfer.add(TableInfo.ForeignKey("Warehouse", "CASCADE", "CASCADE", Arrays.asList("sendingWarehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysStockTransfer.add(TableInfo.ForeignKey("StockType", "CASCADE", "CASCADE", Arrays.asList("stockType"),
                            Arrays.asList("id")))
                    _foreignKeysStockTransfer.add(TableInfo.ForeignKey("StockTransferDocument", "CASCADE", "CASCADE", Arrays.asList("documentId"),
                            Arrays.asList("id")))
                    val _indicesStockTransfer: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
                    _indicesStockTransfer.add(TableInfo.Index("index_StockTransfer_receivingWarehouseId", false,
                            Arrays.asList("receivingWarehouseId"), Arrays.asList("ASC")))
                    _indicesStockTransfer.add(TableInfo.Index("index_StockTransfer_sendingWarehouseId", false,
                            Arrays.asList("sendingWarehouseId"), Arrays.asList("ASC")))
                    _indicesStockTransfer.add(TableInfo.Index("index_StockTransfer_documentId", false, Arrays.asList("documentId"),
                            Arrays.asList("ASC")))
                    _indicesStockTransfer.add(TableInfo.Index("index_StockTransfer_stockType", false, Arrays.asList("stockType"),
                            Arrays.asList("ASC")))
                    val _infoStockTransfer: TableInfo = TableInfo("StockTransfer", _columnsStockTransfer, _foreignKeysStockTransfer,
                            _indicesStockTransfer)
                    val _existingStockTransfer: TableInfo = TableInfo.read(db, "StockTransfer")
                    if (!_infoStockTransfer.equals(_existingStockTransfer)) {
                        return RoomOpenHelper.ValidationResult(false, "StockTransfer(mk.ebar.management.data.model.StockTransfer).\n"
                                + " Expected:\n" + _infoStockTransfer + "\n" + " Found:\n" + _existingStockTransfer)
                    }
                    // Device expects its id as TEXT at key position 1 and nothing else but
                    // created.
                    val _columnsDevice: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                    _columnsDevice.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsDevice.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    val _foreignKeysDevice: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDevice: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDevice: TableInfo = TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice)
                    val _existingDevice: TableInfo = TableInfo.read(db, "Device")
                    if (!_infoDevice.equals(_existingDevice)) {
                        return RoomOpenHelper.ValidationResult(false, "Device(mk.ebar.management.data.model.Device).\n"
                                + " Expected:\n" + _infoDevice + "\n" + " Found:\n" + _existingDevice)
                    }
                    // AppMessage expects eight columns, with sourceId, targetId and seen nullable.
                    val _columnsAppMessage: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                    _columnsAppMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsAppMessage.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsAppMessage.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                    _columnsAppMessage.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
                    _columnsAppMessage.put("sourceId", TableInfo.Column("sourceId", "INTEGER", false, 0, null, 1))
                    _columnsAppMessage.put("targetId", TableInfo.Column("targetId", "INTEGER", false, 0, null, 1))
                    _columnsAppMessage.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                    _columnsAppMessage.put("seen", TableInfo.Column("seen", "INTEGER", false, 0, null, 1))
                    val _foreignKeysAppMessage: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysAppMessage.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesAppMessage: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesAppMessage.add(TableInfo.Index("index_AppMessage_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    val _infoAppMessage: TableInfo = TableInfo("AppMessage", _columnsAppMessage, _foreignKeysAppMessage, _indicesAppMessage)
                    val _existingAppMessage: TableInfo = TableInfo.read(db, "AppMessage")
                    if (!_infoAppMessage.equals(_existingAppMessage)) {
                        return RoomOpenHelper.ValidationResult(false, "AppMessage(mk.ebar.management.data.model.AppMessage).\n"
                                + " Expected:\n" + _infoAppMessage + "\n" + " Found:\n" + _existingAppMessage)
                    }
                    // UserAppMessage expects a composite key of eventId then userId, two cascading
                    // keys and no indexes.
                    val _columnsUserAppMessage: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                    _columnsUserAppMessage.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null, 1))
                    _columnsUserAppMessage.put("userId", TableInfo.Column("userId", "INTEGER", true, 2, null, 1))
                    _columnsUserAppMessage.put("seen", TableInfo.Column("seen", "INTEGER", false, 0, null, 1))
                    val _foreignKeysUserAppMessage: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysUserAppMessage.add(TableInfo.ForeignKey("AppMessage", "CASCADE", "CASCADE", Arrays.asList("eventId"),
                            Arrays.asList("id")))
                    _foreignKeysUserAppMessage.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    val _indicesUserAppMessage: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoUserAppMessage: TableInfo = TableInfo("UserAppMessage", _columnsUserAppMessage, _foreignKeysUserAppMessage,
                            _indicesUserAppMessage)
                    val _existingUserAppMessage: TableInfo = TableInfo.read(db, "UserAppMessage")
                    if (!_infoUserAppMessage.equals(_existingUserAppMessage)) {
                        return RoomOpenHelper.ValidationResult(false, "UserAppMessage(mk.ebar.management.data.model.UserAppMessage).\n"
                                + " Expected:\n" + _infoUserAppMessage + "\n" + " Found:\n" + _existingUserAppMessage)
                    }
                    // DeviceAppMessage mirrors UserAppMessage, with deviceUID in place of userId
                    // and Device as its second parent.
                    val _columnsDeviceAppMessage: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                    _columnsDeviceAppMessage.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null, 1))
                    _columnsDeviceAppMessage.put("deviceUID", TableInfo.Column("deviceUID", "INTEGER", true, 2, null, 1))
                    _columnsDeviceAppMessage.put("seen", TableInfo.Column("seen", "INTEGER", false, 0, null, 1))
                    val _foreignKeysDeviceAppMessage: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysDeviceAppMessage.add(TableInfo.ForeignKey("AppMessage", "CASCADE", "CASCADE", Arrays.asList("eventId"),
                            Arrays.asList("id")))
                    _foreignKeysDeviceAppMessage.add(TableInfo.ForeignKey("Device", "CASCADE", "CASCADE", Arrays.asList("deviceUID"),
                            Arrays.asList("id")))
                    val _indicesDeviceAppMessage: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDeviceAppMessage: TableInfo = TableInfo("DeviceAppMessage", _columnsDeviceAppMessage,
                            _foreignKeysDeviceAppMessage, _indicesDeviceAppMessage)
                    val _existingDeviceAppMessage: TableInfo = TableInfo.read(db, "DeviceAppMessage")
                    if (!_infoDeviceAppMessage.equals(_existingDeviceAppMessage)) {
                        return RoomOpenHelper.ValidationResult(false, "DeviceAppMessage(mk.ebar.management.data.model.DeviceAppMessage).\n"
                                + " Expected:\n" + _infoDeviceAppMessage + "\n" + " Found:\n" + _existingDeviceAppMessage)
                    }
                    // Shift expects 13 columns, one cascading key to Restaurant and an index on
                    // restaurantId.
                    val _columnsShift: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
                    _columnsShift.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsShift.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("localDate", TableInfo.Column("localDate", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("depType", TableInfo.Column("depType", "TEXT", true, 0, null, 1))
                    _columnsShift.put("depId", TableInfo.Column("depId", "INTEGER", false, 0, null, 1))
                    _columnsShift.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null, 1))
                    _columnsShift.put("createdBy", TableInfo.Column("createdBy", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("updatedBy", TableInfo.Column("updatedBy", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    _columnsShift.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysShift: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysShift.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesShift: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesShift.add(TableInfo.Index("index_Shift_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    val _infoShift: TableInfo = TableInfo("Shift", _columnsShift, _foreignKeysShift, _indicesShift)
                    val _existingShift: TableInfo = TableInfo.read(db, "Shift")
                    if (!_infoShift.equals(_existingShift)) {
                        return RoomOpenHelper.ValidationResult(false, "Shift(mk.ebar.management.data.model.Shift).\n"
                                + " Expected:\n" + _infoShift + "\n" + " Found:\n" + _existingShift)
                    }
                    // ShiftEmployee expects two cascading keys, to Shift and to User, each with
                    // its own index.
                    val _columnsShiftEmployee: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsShiftEmployee.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsShiftEmployee.put("shiftId", TableInfo.Column("shiftId", "INTEGER", true, 0, null, 1))
                    _columnsShiftEmployee.put("employeeId", TableInfo.Column("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsShiftEmployee.put("role", TableInfo.Column("role", "INTEGER", true, 0, null, 1))
                    _columnsShiftEmployee.put("checkedIn", TableInfo.Column("checkedIn", "INTEGER", false, 0, null, 1))
                    _columnsShiftEmployee.put("lastLogin", TableInfo.Column("lastLogin", "INTEGER", false, 0, null, 1))
                    _columnsShiftEmployee.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysShiftEmployee: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysShiftEmployee.add(TableInfo.ForeignKey("Shift", "CASCADE", "CASCADE", Arrays.asList("shiftId"),
                            Arrays.asList("id")))
                    _foreignKeysShiftEmployee.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesShiftEmployee: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesShiftEmployee.add(TableInfo.Index("index_ShiftEmployee_shiftId", false, Arrays.asList("shiftId"),
                            Arrays.asList("ASC")))
                    _indicesShiftEmployee.add(TableInfo.Index("index_ShiftEmployee_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    val _infoShiftEmployee: TableInfo = TableInfo("ShiftEmployee", _columnsShiftEmployee, _foreignKeysShiftEmployee,
                            _indicesShiftEmployee)
                    val _existingShiftEmployee: TableInfo = TableInfo.read(db, "ShiftEmployee")
                    if (!_infoShiftEmployee.equals(_existingShiftEmployee)) {
                        return RoomOpenHelper.ValidationResult(false, "ShiftEmployee(mk.ebar.management.data.model.ShiftEmployee).\n"
                                + " Expected:\n" + _infoShiftEmployee + "\n" + " Found:\n" + _existingShiftEmployee)
                    }
                    // EmployeeLog expects three cascading keys, to Restaurant, Pos and User, and
                    // an index per key column.
                    val _columnsEmployeeLog: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsEmployeeLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsEmployeeLog.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsEmployeeLog.put("posId", TableInfo.Column("posId", "INTEGER", false, 0, null, 1))
                    _columnsEmployeeLog.put("employeeId", TableInfo.Column("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsEmployeeLog.put("role", TableInfo.Column("role", "INTEGER", true, 0, null, 1))
                    _columnsEmployeeLog.put("admin", TableInfo.Column("admin", "INTEGER", true, 0, null, 1))
                    _columnsEmployeeLog.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                    val _foreignKeysEmployeeLog: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysEmployeeLog.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysEmployeeLog.add(TableInfo.ForeignKey("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    _foreignKeysEmployeeLog.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesEmployeeLog: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesEmployeeLog.add(TableInfo.Index("index_EmployeeLog_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesEmployeeLog.add(TableInfo.Index("index_EmployeeLog_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    _indicesEmployeeLog.add(TableInfo.Index("index_EmployeeLog_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    val _infoEmployeeLog: TableInfo = TableInfo("EmployeeLog", _columnsEmployeeLog, _foreignKeysEmployeeLog,
                            _indicesEmployeeLog)
                    val _existingEmployeeLog: TableInfo = TableInfo.read(db, "EmployeeLog")
                    if (!_infoEmployeeLog.equals(_existingEmployeeLog)) {
                        return RoomOpenHelper.ValidationResult(false, "EmployeeLog(mk.ebar.management.data.model.EmployeeLog).\n"
                                + " Expected:\n" + _infoEmployeeLog + "\n" + " Found:\n" + _existingEmployeeLog)
                    }
                    // PosEvent expects six required columns and one key to Pos.
                    val _columnsPosEvent: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsPosEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsPosEvent.put("posId", TableInfo.Column("posId", "INTEGER", true, 0, null, 1))
                    _columnsPosEvent.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                    _columnsPosEvent.put("device", TableInfo.Column("device", "TEXT", true, 0, null, 1))
                    _columnsPosEvent.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsPosEvent.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
                    val _foreignKeysPosEvent: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysPosEvent.add(TableInfo.ForeignKey("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    val _indicesPosEvent: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesPosEvent.add(TableInfo.Index("index_PosEvent_posId", false, Arrays.asList("posId"),
                            Arrays.asList("ASC")))
                    val _infoPosEvent: TableInfo = TableInfo("PosEvent", _columnsPosEvent, _foreignKeysPosEvent, _indicesPosEvent)
                    val _existingPosEvent: TableInfo = TableInfo.read(db, "PosEvent")
                    if (!_infoPosEvent.equals(_existingPosEvent)) {
                        return RoomOpenHelper.ValidationResult(false, "PosEvent(mk.ebar.management.data.model.PosEvent).\n"
                                + " Expected:\n" + _infoPosEvent + "\n" + " Found:\n" + _existingPosEvent)
                    }
                    // InventoryCounter expects ten columns; warehouseId, productionDepartmentId
                    // and posId are nullable.
                    val _columnsInventoryCounter: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
                    _columnsInventoryCounter.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsInventoryCounter.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounter.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounter.put("warehouseId", TableInfo.Column("warehouseId", "INTEGER", false, 0, null, 1))
                    _columnsInventoryCounter.put("productionDepartmentId", TableInfo.Column("productionDepartmentId", "INTEGER",
                            false, 0, null, 1))
                    _columnsInventoryCounter.put("posId", TableInfo.Column("posId", "INTEGER", false, 0, null, 1))
                    _columnsInventoryCounter.put("stockTypeId", TableInfo.Column("stockTypeId", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounter.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, 1))
                    _columnsInventoryCounter.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounter.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysInventoryCounter: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(4)
                    _foreignKeysInventoryCounter.add(TableInfo.ForeignKey("Warehouse", "SET NULL", "CASCADE", Arrays.asList("warehouseId"),
                            Arrays.asList("id")))
                    _foreignKeysInventoryCounter.add(TableInfo.ForeignKey("ProductionDepartment", "SET NULL", "CASCADE",
                            Arrays.asList("productionDepartmentId"), Arrays.asList("id")))
                    _foreignKeysInventoryCounter.add(TableInfo.ForeignKey("Pos", "CASCADE", "CASCADE", Arrays.asList("posId"),
                            Arrays.asList("id")))
                    _foreignKeysInventoryCounter.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesInventoryCounter: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    // A single index over four columns is expected, matching the composite CREATE
                    // INDEX with four ASC entries.
                    _indicesInventoryCounter.add(TableInfo.Index("index_InventoryCounter_warehouseId_posId_productionDepartmentId_stockTypeId",
                            false, Arrays.asList("warehouseId", "posId", "productionDepartmentId", "stockTypeId"),
                            Arrays.asList("ASC", "ASC", "ASC", "ASC")))
                    val _infoInventoryCounter: TableInfo = TableInfo("InventoryCounter", _columnsInventoryCounter,
                            _foreignKeysInventoryCounter, _indicesInventoryCounter)
                    val _existingInventoryCounter: TableInfo = TableInfo.read(db, "InventoryCounter")
                    if (!_infoInventoryCounter.equals(_existingInventoryCounter)) {
                        return RoomOpenHelper.ValidationResult(false, "InventoryCounter(mk.ebar.management.data.model.InventoryCounter).\n"
                                + " Expected:\n" + _infoInventoryCounter + "\n" + " Found:\n" + _existingInventoryCounter)
                    }
                    // InventoryCounterItem expects employeeId nullable, so that its SET NULL key
                    // has a column able to take the null.
                    val _columnsInventoryCounterItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsInventoryCounterItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsInventoryCounterItem.put("inventoryCounterId", TableInfo.Column("inventoryCounterId", "INTEGER", true,
                            0, null, 1))
                    _columnsInventoryCounterItem.put("employeeId", TableInfo.Column("employeeId", "INTEGER", false, 0, null, 1))
                    _columnsInventoryCounterItem.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                    _columnsInventoryCounterItem.put("state", TableInfo.Column("state", "REAL", true, 0, null, 1))
                    _columnsInventoryCounterItem.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, 1))
                    _columnsInventoryCounterItem.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    val _foreignKeysInventoryCounterItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysInventoryCounterItem.add(TableInfo.ForeignKey("InventoryCounter", "CASCADE", "CASCADE",
                            Arrays.asList("inventoryCounterId"), Arrays.asList("id")))
                    _foreignKeysInventoryCounterItem.add(TableInfo.ForeignKey("User", "SET NULL", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    val _indicesInventoryCounterItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesInventoryCounterItem.add(TableInfo.Index("index_InventoryCounterItem_inventoryCounterId", false,
                            Arrays.asList("inventoryCounterId"), Arrays.asList("ASC")))
                    val _infoInventoryCounterItem: TableInfo = TableInfo("InventoryCounterItem", _columnsInventoryCounterItem,
                            _foreignKeysInventoryCounterItem, _indicesInventoryCounterItem)
                    val _existingInventoryCounterItem: TableInfo = TableInfo.read(db, "InventoryCounterItem")
                    if (!_infoInventoryCounterItem.equals(_existingInventoryCounterItem)) {
                        return RoomOpenHelper.ValidationResult(false, "InventoryCounterItem(mk.ebar.management.data.model.InventoryCounterItem).\n"
                                + " Expected:\n" + _infoInventoryCounterItem + "\n" + " Found:\n" + _existingInventoryCounterItem)
                    }
                    // Identification expects seven columns, with rfid and sector defaulting to 0.
                    val _columnsIdentification: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsIdentification.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsIdentification.put("userIdProgramId", TableInfo.Column("userIdProgramId", "INTEGER", true, 0, null, 1))
                    _columnsIdentification.put("rfid", TableInfo.Column("rfid", "INTEGER", true, 0, "0", 1))
                    _columnsIdentification.put("sector", TableInfo.Column("sector", "INTEGER", true, 0, "0", 1))
                    _columnsIdentification.put("verifier", TableInfo.Column("verifier", "BLOB", true, 0, null, 1))
                    _columnsIdentification.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, 1))
                    // The expected default is the word true, exactly as the SQL writes it.
                    _columnsIdentification.put("active", TableInfo.Column("active", "INTEGER", true, 0, "true", 1))
                    val _foreignKeysIdentification: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysIdentification.add(TableInfo.ForeignKey("UserIdProgram", "CASCADE", "CASCADE",
                            Arrays.asList("userIdProgramId"), Arrays.asList("id")))
                    val _indicesIdentification: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesIdentification.add(TableInfo.Index("index_Identification_userIdProgramId", false,
                            Arrays.asList("userIdProgramId"), Arrays.asList("ASC")))
                    val _infoIdentification: TableInfo = TableInfo("Identification", _columnsIdentification, _foreignKeysIdentification,
                            _indicesIdentification)
                    val _existingIdentification: TableInfo = TableInfo.read(db, "Identification")
                    if (!_infoIdentification.equals(_existingIdentification)) {
                        // The entity class named in this message lives in the identification
                        // subpackage, as do the next three tables' classes.
                        return RoomOpenHelper.ValidationResult(false, "Identification(mk.ebar.management.data.model.identification.Identification).\n"
                                + " Expected:\n" + _infoIdentification + "\n" + " Found:\n" + _existingIdentification)
                    }
                    // IdentificationLog expects deviceUUID as BLOB and details as its only
                    // nullable column.
                    val _columnsIdentificationLog: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsIdentificationLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsIdentificationLog.put("identificationId", TableInfo.Column("identificationId", "INTEGER", true, 0,
                            null, 1))
                    _columnsIdentificationLog.put("deviceUUID", TableInfo.Column("deviceUUID", "BLOB", true, 0, null, 1))
                    _columnsIdentificationLog.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                    _columnsIdentificationLog.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
                    _columnsIdentificationLog.put("action", TableInfo.Column("action", "INTEGER", true, 0, null, 1))
                    _columnsIdentificationLog.put("details", TableInfo.Column("details", "TEXT", false, 0, null, 1))
                    val _foreignKeysIdentificationLog: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysIdentificationLog.add(TableInfo.ForeignKey("Identification", "CASCADE", "CASCADE",
                            Arrays.asList("identificationId"), Arrays.asList("id")))
                    val _indicesIdentificationLog: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    _indicesIdentificationLog.add(TableInfo.Index("index_IdentificationLog_identificationId", false,
                            Arrays.asList("identificationId"), Arrays.asList("ASC")))
                    val _infoIdentificationLog: TableInfo = TableInfo("IdentificationLog", _columnsIdentificationLog,
                            _foreignKeysIdentificationLog, _indicesIdentificationLog)
                    val _existingIdentificationLog: TableInfo = TableInfo.read(db, "IdentificationLog")
                    if (!_infoIdentificationLog.equals(_existingIdentificationLog)) {
                        return RoomOpenHelper.ValidationResult(false, "IdentificationLog(mk.ebar.management.data.model.identification.IdentificationLog).\n"
                                + " Expected:\n" + _infoIdentificationLog + "\n" + " Found:\n" + _existingIdentificationLog)
                    }
                    // UserIdProgram expects 15 columns and carries the most defaults of any table
                    // in this check.
                    val _columnsUserIdProgram: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
                    _columnsUserIdProgram.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsUserIdProgram.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsUserIdProgram.put("name", TableInfo.Column("name", "INTEGER", true, 0, null, 1))
                    _columnsUserIdProgram.put("slug", TableInfo.Column("slug", "TEXT", false, 0, null, 1))
                    _columnsUserIdProgram.put("type", TableInfo.Column("type", "INTEGER", true, 0, "0", 1))
                    _columnsUserIdProgram.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0, "0", 1))
                    // The endTime default is compared as the literal 4102441200000 and must match
                    // the SQL digit for digit.
                    _columnsUserIdProgram.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, "4102441200000", 1))
                    _columnsUserIdProgram.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, "false", 1))
                    _columnsUserIdProgram.put("config", TableInfo.Column("config", "TEXT", true, 0, "''", 1))
                    _columnsUserIdProgram.put("createdById", TableInfo.Column("createdById", "INTEGER", false, 0, "NULL", 1))
                    _columnsUserIdProgram.put("updatedById", TableInfo.Column("updatedById", "INTEGER", false, 0, "NULL", 1))
                    _columnsUserIdProgram.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsUserIdProgram.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    _columnsUserIdProgram.put("seen", TableInfo.Column("seen", "INTEGER", false, 0, "NULL", 1))
                    _columnsUserIdProgram.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysUserIdProgram: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                    _foreignKeysUserIdProgram.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    _foreignKeysUserIdProgram.add(TableInfo.ForeignKey("Translation", "CASCADE", "CASCADE", Arrays.asList("name"),
                            Arrays.asList("id")))
                    val _indicesUserIdProgram: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesUserIdProgram.add(TableInfo.Index("index_UserIdProgram_name", false, Arrays.asList("name"),
                            Arrays.asList("ASC")))
                    _indicesUserIdProgram.add(TableInfo.Index("index_UserIdProgram_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    val _infoUserIdProgram: TableInfo = TableInfo("UserIdProgram", _columnsUserIdProgram, _foreignKeysUserIdProgram,
                            _indicesUserIdProgram)
                    val _existingUserIdProgram: TableInfo = TableInfo.read(db, "UserIdProgram")
                    if (!_infoUserIdProgram.equals(_existingUserIdProgram)) {
                        return RoomOpenHelper.ValidationResult(false, "UserIdProgram(mk.ebar.management.data.model.identification.UserIdProgram).\n"
                                + " Expected:\n" + _infoUserIdProgram + "\n" + " Found:\n" + _existingUserIdProgram)
                    }
                    // IdentificationUser expects identificationId at key position 1, with userId,
                    // commissionerId and config nullable.
                    val _columnsIdentificationUser: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsIdentificationUser.put("identificationId", TableInfo.Column("identificationId", "INTEGER", true, 1,
                            null, 1))
                    _columnsIdentificationUser.put("userId", TableInfo.Column("userId", "INTEGER", false, 0, null, 1))
                    _columnsIdentificationUser.put("commissionerId", TableInfo.Column("commissionerId", "INTEGER", false, 0, null,
                            1))
                    _columnsIdentificationUser.put("config", TableInfo.Column("config", "TEXT", false, 0, null, 1))
                    _columnsIdentificationUser.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysIdentificationUser: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysIdentificationUser.add(TableInfo.ForeignKey("Identification", "CASCADE", "CASCADE",
                            Arrays.asList("identificationId"), Arrays.asList("id")))
                    _foreignKeysIdentificationUser.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("userId"),
                            Arrays.asList("id")))
                    _foreignKeysIdentificationUser.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("commissionerId"),
                            Arrays.asList("id")))
                    val _indicesIdentificationUser: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesIdentificationUser.add(TableInfo.Index("index_IdentificationUser_identificationId", false,
                            Arrays.asList("identificationId"), Arrays.asList("ASC")))
                    _indicesIdentificationUser.add(TableInfo.Index("index_IdentificationUser_commissionerId", false,
                            Arrays.asList("commissionerId"), Arrays.asList("ASC")))
                    _indicesIdentificationUser.add(TableInfo.Index("index_IdentificationUser_userId", false, Arrays.asList("userId"),
                            Arrays.asList("ASC")))
                    val _infoIdentificationUser: TableInfo = TableInfo("IdentificationUser", _columnsIdentificationUser,
                            _foreignKeysIdentificationUser, _indicesIdentificationUser)
                    val _existingIdentificationUser: TableInfo = TableInfo.read(db, "IdentificationUser")
                    if (!_infoIdentificationUser.equals(_existingIdentificationUser)) {
                        return RoomOpenHelper.ValidationResult(false, "IdentificationUser(mk.ebar.management.data.model.identification.IdentificationUser).\n"
                                + " Expected:\n" + _infoIdentificationUser + "\n" + " Found:\n" + _existingIdentificationUser)
                    }
                    // ReceiptPayment expects 11 columns and three keys, the identification one
                    // with SET NULL on delete.
                    val _columnsReceiptPayment: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
                    _columnsReceiptPayment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsReceiptPayment.put("receiptId", TableInfo.Column("receiptId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("employeeId", TableInfo.Column("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("identificationId", TableInfo.Column("identificationId", "INTEGER", false, 0, null,
                            1))
                    _columnsReceiptPayment.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
                    _columnsReceiptPayment.put("applied", TableInfo.Column("applied", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                    _columnsReceiptPayment.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, 1))
                    _columnsReceiptPayment.put("_del", TableInfo.Column("_del", "INTEGER", true, 0, "0", 1))
                    val _foreignKeysReceiptPayment: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(3)
                    _foreignKeysReceiptPayment.add(TableInfo.ForeignKey("Receipt", "CASCADE", "CASCADE", Arrays.asList("receiptId"),
                            Arrays.asList("id")))
                    _foreignKeysReceiptPayment.add(TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("employeeId"),
                            Arrays.asList("id")))
                    _foreignKeysReceiptPayment.add(TableInfo.ForeignKey("Identification", "SET NULL", "CASCADE",
                            Arrays.asList("identificationId"), Arrays.asList("id")))
                    val _indicesReceiptPayment: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                    _indicesReceiptPayment.add(TableInfo.Index("index_ReceiptPayment_receiptId", false, Arrays.asList("receiptId"),
                            Arrays.asList("ASC")))
                    _indicesReceiptPayment.add(TableInfo.Index("index_ReceiptPayment_employeeId", false, Arrays.asList("employeeId"),
                            Arrays.asList("ASC")))
                    _indicesReceiptPayment.add(TableInfo.Index("index_ReceiptPayment_identificationId", false,
                            Arrays.asList("identificationId"), Arrays.asList("ASC")))
                    val _infoReceiptPayment: TableInfo = TableInfo("ReceiptPayment", _columnsReceiptPayment, _foreignKeysReceiptPayment,
                            _indicesReceiptPayment)
                    val _existingReceiptPayment: TableInfo = TableInfo.read(db, "ReceiptPayment")
                    if (!_infoReceiptPayment.equals(_existingReceiptPayment)) {
                        return RoomOpenHelper.ValidationResult(false, "ReceiptPayment(mk.ebar.management.data.model.ReceiptPayment).\n"
                                + " Expected:\n" + _infoReceiptPayment + "\n" + " Found:\n" + _existingReceiptPayment)
                    }
                    // ReceiptLog expects ten required columns and one key to Restaurant, with an
                    // index on restaurantId and on event.
                    val _columnsReceiptLog: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
                    _columnsReceiptLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsReceiptLog.put("restaurantId", TableInfo.Column("restaurantId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("employeeId", TableInfo.Column("employeeId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("role", TableInfo.Column("role", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("admin", TableInfo.Column("admin", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("event", TableInfo.Column("event", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("sourceId", TableInfo.Column("sourceId", "INTEGER", true, 0, null, 1))
                    _columnsReceiptLog.put("oldValue", TableInfo.Column("oldValue", "TEXT", true, 0, null, 1))
                    _columnsReceiptLog.put("newValue", TableInfo.Column("newValue", "TEXT", true, 0, null, 1))
                    val _foreignKeysReceiptLog: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysReceiptLog.add(TableInfo.ForeignKey("Restaurant", "CASCADE", "CASCADE", Arrays.asList("restaurantId"),
                            Arrays.asList("id")))
                    val _indicesReceiptLog: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                    _indicesReceiptLog.add(TableInfo.Index("index_ReceiptLog_restaurantId", false, Arrays.asList("restaurantId"),
                            Arrays.asList("ASC")))
                    _indicesReceiptLog.add(TableInfo.Index("index_ReceiptLog_event", false, Arrays.asList("event"),
                            Arrays.asList("ASC")))
                    val _infoReceiptLog: TableInfo = TableInfo("ReceiptLog", _columnsReceiptLog, _foreignKeysReceiptLog, _indicesReceiptLog)
                    val _existingReceiptLog: TableInfo = TableInfo.read(db, "ReceiptLog")
                    if (!_infoReceiptLog.equals(_existingReceiptLog)) {
                        return RoomOpenHelper.ValidationResult(false, "ReceiptLog(mk.ebar.management.data.model.ReceiptLog).\n"
                                + " Expected:\n" + _infoReceiptLog + "\n" + " Found:\n" + _existingReceiptLog)
                    }
                    // Reached only when all 56 tables matched. A true result with no message lets
                    // the open continue.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            }, "84fa792aba5ba3aeb60446180f61032f", "1b2f7d4e676934045f54c8fb4e66d111")
        // The configuration pairs the app context and the database file name from the Room
        // configuration with the open callback built above.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback)
        // The factory from the Room configuration builds the actual helper, so the SQLite
        // implementation in use is whatever the builder chose.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        // The helper is returned without opening the file. The callbacks above run when a
        // connection is first requested.
        return _helper
    }

}
