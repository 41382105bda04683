package mk.ebar.management.data

import androidx.room.InvalidationTracker
import mk.ebar.management.data.model.AppMessageDao_Impl
import mk.ebar.management.data.model.CityDao_Impl
import mk.ebar.management.data.model.CommissionerDao_Impl
import mk.ebar.management.data.model.CountryDao_Impl
import mk.ebar.management.data.model.EmployeeLogDao_Impl
import mk.ebar.management.data.model.InventoryCounterDao_Impl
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

// DAO instances are created on first use, guarded by this database's monitor.
class AppDatabase_Impl : AppDatabase() {
    /**
     * Every holder passes this database as its lock, so all DAO creation shares one monitor with
     * any other code that synchronizes on the database. A DAO constructor therefore must not wait
     * on a thread that needs that lock. If a constructor throws, the holder stays uninitialized
     * and the next access runs it again.
     */
    private val _taxTypeDao: Lazy<TaxTypeDao_Impl> = lazy(this) {
        // The DAO is bound to this database instance, so it only ever queries this instance and
        // should not be kept after a different database object replaces this one.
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

    private val _posMenuDao: Lazy<PosMenuDao_Impl> = lazy(this) {
        PosMenuDao_Impl( this )
    }

    /**
     * Each accessor returns the same object on every call for this database, so callers may hold
     * on to it. Only the first call on any thread pays the construction cost and may briefly block
     * other threads asking for DAOs.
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
     * Room calls this while initializing the database, so the set of tracked tables is fixed for
     * the lifetime of this instance.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps start with zero capacity and stay empty. No tracked name is remapped to a
        // shadow table, and no name is expanded into the tables under a view.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // These names must match the entity table names exactly, because changes are reported to
        // observers by table name. A table left out of this list never invalidates the queries
        // that read it, so its observers would keep showing stale rows.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "Translation", "Country", "City", "Restaurant", "User", "Session", "Profile", "RestaurantEmployee", "RestaurantCustomer", "UserPosSettlement", "RestaurantConfig", "RestaurantConfigTxt", "RestaurantBilling", "Commissioner", "Warehouse", "Pos", "PosMenu", "RestaurantMenu", "MenuCategory", "MenuItem", "MenuItemGroup", "MenuItemGroupItem", "ProductionCategory", "ProductionDepartment", "PosProduction", "Product", "ProductItem", "StockType", "RestaurantTable", "Receipt", "Order", "OrderItem", "OrderItemStockItem", "TaxType", "InvoiceTitle", "ReceivingStock", "ReceivingStockItem", "Inventory", "StockTransferDocument", "StockTransfer", "Device", "AppMessage", "UserAppMessage", "DeviceAppMessage", "Shift", "ShiftEmployee", "EmployeeLog", "PosEvent", "InventoryCounter", "InventoryCounterItem", "Identification", "IdentificationLog", "UserIdProgram", "IdentificationUser", "ReceiptPayment", "ReceiptLog")
    }

    override fun translationDao(): TranslationDao = _translationDao.value

}
