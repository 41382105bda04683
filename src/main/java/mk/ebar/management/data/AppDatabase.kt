/*
 * Defines the Room database and reaches each DAO through several names. Kotlin properties,
 * get-prefixed functions and alias functions all forward to one of the abstract accessors that
 * Room's generated subclass implements. Every instance also records itself in a shared companion
 * field while it is being constructed, and getInstance returns whichever instance was built last.
 * A database must therefore be built through Room before getInstance is called. Once a second
 * instance is built, getInstance no longer returns the first, even if the first is still in use.
 */
package mk.ebar.management.data

import android.content.Context
import androidx.room.RoomDatabase
import mk.ebar.management.data.model.AppMessageDao
import mk.ebar.management.data.model.CityDao
import mk.ebar.management.data.model.CommissionerDao
import mk.ebar.management.data.model.CountryDao
import mk.ebar.management.data.model.EmployeeLogDao
import mk.ebar.management.data.model.InventoryCounterDao
import mk.ebar.management.data.model.InventoryDao
import mk.ebar.management.data.model.InventoryCounterItemDao
import mk.ebar.management.data.model.MenuCategoryDao
import mk.ebar.management.data.model.MenuItemDao
import mk.ebar.management.data.model.MenuItemGroupDao
import mk.ebar.management.data.model.MenuItemGroupItemDao
import mk.ebar.management.data.model.OrderDao
import mk.ebar.management.data.model.OrderItemDao
import mk.ebar.management.data.model.OrderItemStockItemDao
import mk.ebar.management.data.model.PosDao
import mk.ebar.management.data.model.PosEventDao
import mk.ebar.management.data.model.PosMenuDao
import mk.ebar.management.data.model.PosProductionDao
import mk.ebar.management.data.model.ProductDao
import mk.ebar.management.data.model.ProductItemDao
import mk.ebar.management.data.model.ProductionCategoryDao
import mk.ebar.management.data.model.ProductionDepartmentDao
import mk.ebar.management.data.model.ProfileDao
import mk.ebar.management.data.model.ReceiptDao
import mk.ebar.management.data.model.ReceiptLogDao
import mk.ebar.management.data.model.ReceiptPaymentDao
import mk.ebar.management.data.model.ReceivedStockItemDao
import mk.ebar.management.data.model.ReceivingStockDao
import mk.ebar.management.data.model.RestaurantBillingDao
import mk.ebar.management.data.model.RestaurantConfigDao
import mk.ebar.management.data.model.RestaurantConfigTxtDao
import mk.ebar.management.data.model.RestaurantCustomerDao
import mk.ebar.management.data.model.RestaurantDao
import mk.ebar.management.data.model.RestaurantEmployeeDao
import mk.ebar.management.data.model.RestaurantMenuDao
import mk.ebar.management.data.model.RestaurantTableDao
import mk.ebar.management.data.model.SessionDao
import mk.ebar.management.data.model.StockTypeDao
import mk.ebar.management.data.model.TaxTypeDao
import mk.ebar.management.data.model.TranslationDao
import mk.ebar.management.data.model.UserDao
import mk.ebar.management.data.model.UserPosSettlementDao
import mk.ebar.management.data.model.WarehouseDao
import mk.ebar.management.data.model.identification.IdentificationDao
import mk.ebar.management.data.model.identification.IdentificationLogDao
import mk.ebar.management.data.model.identification.IdentificationUserDao
import mk.ebar.management.data.model.identification.UserIdProgramDao

abstract class AppDatabase: RoomDatabase() {
    /**
     * Room supplies the bodies of these abstract accessors. No other member in this class creates
     * a DAO; each one only calls one of these, so a new DAO has to be declared here before any
     * property or alias can reach it.
     */
    abstract fun inventoryCounterDao(): InventoryCounterDao
    abstract fun inventoryDao(): InventoryDao
    abstract fun inventoryCounterItemDao(): InventoryCounterItemDao
    abstract fun menuCategoryDao(): MenuCategoryDao
    abstract fun menuItemDao(): MenuItemDao
    abstract fun menuItemGroupDao(): MenuItemGroupDao
    abstract fun menuItemGroupItemDao(): MenuItemGroupItemDao
    abstract fun orderDao(): OrderDao
    abstract fun orderItemDao(): OrderItemDao
    abstract fun orderItemStockItemDao(): OrderItemStockItemDao
    abstract fun posDao(): PosDao
    abstract fun posEventDao(): PosEventDao
    abstract fun posMenuDao(): PosMenuDao
    abstract fun posProductionDao(): PosProductionDao
    abstract fun productDao(): ProductDao
    abstract fun productItemDao(): ProductItemDao
    abstract fun productionCategoryDao(): ProductionCategoryDao
    abstract fun productionDepartmentDao(): ProductionDepartmentDao
    abstract fun profileDao(): ProfileDao
    abstract fun receiptDao(): ReceiptDao
    abstract fun receiptLogDao(): ReceiptLogDao
    abstract fun receiptPaymentDao(): ReceiptPaymentDao
    abstract fun receivingStockDao(): ReceivingStockDao
    abstract fun receivedStockItemDao(): ReceivedStockItemDao
    abstract fun restaurantBillingDao(): RestaurantBillingDao
    abstract fun restaurantConfigDao(): RestaurantConfigDao
    abstract fun restaurantConfigTxtDao(): RestaurantConfigTxtDao
    abstract fun restaurantCustomerDao(): RestaurantCustomerDao
    abstract fun restaurantDao(): RestaurantDao
    abstract fun restaurantEmployeeDao(): RestaurantEmployeeDao
    abstract fun restaurantMenuDao(): RestaurantMenuDao
    abstract fun restaurantTableDao(): RestaurantTableDao
    abstract fun sessionDao(): SessionDao
    abstract fun stockTypeDao(): StockTypeDao
    abstract fun taxTypeDao(): TaxTypeDao
    abstract fun translationDao(): TranslationDao
    abstract fun userDao(): UserDao
    abstract fun userIdProgramDao(): UserIdProgramDao
    abstract fun userPosSettlementDao(): UserPosSettlementDao
    abstract fun warehouseDao(): WarehouseDao

    /**
     * This second group is declared the same way as the first. The identification accessors return
     * types from the identification subpackage rather than from data.model.
     */
    abstract fun appMessageDao(): AppMessageDao
    abstract fun cityDao(): CityDao
    abstract fun commissionerDao(): CommissionerDao
    abstract fun countryDao(): CountryDao
    abstract fun employeeLogDao(): EmployeeLogDao
    abstract fun identificationDao(): IdentificationDao
    abstract fun identificationLogDao(): IdentificationLogDao
    abstract fun identificationUserDao(): IdentificationUserDao

    // The DAOs under the property names that Kotlin callers use (database.translationDao).
    val inventoryCounterDao: InventoryCounterDao get() = inventoryCounterDao()
    /**
     * Each property getter calls its abstract accessor on every read and stores nothing of its
     * own.
     */
    val inventoryCounterItemDao: InventoryCounterItemDao get() = inventoryCounterItemDao()
    val menuCategoryDao: MenuCategoryDao get() = menuCategoryDao()
    val menuItemDao: MenuItemDao get() = menuItemDao()
    val menuItemGroupDao: MenuItemGroupDao get() = menuItemGroupDao()
    val menuItemGroupItemDao: MenuItemGroupItemDao get() = menuItemGroupItemDao()
    val orderDao: OrderDao get() = orderDao()
    val orderItemDao: OrderItemDao get() = orderItemDao()
    val orderItemStockItemDao: OrderItemStockItemDao get() = orderItemStockItemDao()
    val posDao: PosDao @JvmName("posDaoValue") get() = posDao()
    val posEventDao: PosEventDao get() = posEventDao()
    val posMenuDao: PosMenuDao get() = posMenuDao()
    val posProductionDao: PosProductionDao get() = posProductionDao()
    val productDao: ProductDao get() = productDao()
    val productItemDao: ProductItemDao get() = productItemDao()
    val productionCategoryDao: ProductionCategoryDao get() = productionCategoryDao()
    val productionDepartmentDao: ProductionDepartmentDao get() = productionDepartmentDao()
    val profileDao: ProfileDao get() = profileDao()
    /**
     * The getter is renamed for the same reason as posDao: getReceiptDao() is declared below.
     */
    val receiptDao: ReceiptDao @JvmName("receiptDaoValue") get() = receiptDao()
    val receiptLogDao: ReceiptLogDao get() = receiptLogDao()
    val receiptPaymentDao: ReceiptPaymentDao get() = receiptPaymentDao()
    val receivingStockDao: ReceivingStockDao get() = receivingStockDao()
    val receivedStockItemDao: ReceivedStockItemDao get() = receivedStockItemDao()
    val restaurantBillingDao: RestaurantBillingDao get() = restaurantBillingDao()
    val restaurantConfigDao: RestaurantConfigDao get() = restaurantConfigDao()
    val restaurantConfigTxtDao: RestaurantConfigTxtDao get() = restaurantConfigTxtDao()
    val restaurantCustomerDao: RestaurantCustomerDao get() = restaurantCustomerDao()
    val restaurantDao: RestaurantDao get() = restaurantDao()
    /**
     * The getter is renamed because getRestaurantEmployeeDao() is declared below.
     */
    val restaurantEmployeeDao: RestaurantEmployeeDao @JvmName("restaurantEmployeeDaoValue") get() = restaurantEmployeeDao()
    val restaurantMenuDao: RestaurantMenuDao get() = restaurantMenuDao()
    val restaurantTableDao: RestaurantTableDao get() = restaurantTableDao()
    val sessionDao: SessionDao get() = sessionDao()
    val stockTypeDao: StockTypeDao get() = stockTypeDao()
    val taxTypeDao: TaxTypeDao get() = taxTypeDao()
    /**
     * The getter is renamed because getTranslationDao() is declared below.
     */
    val translationDao: TranslationDao @JvmName("translationDaoValue") get() = translationDao()
    val userDao: UserDao get() = userDao()
    val userPosSettlementDao: UserPosSettlementDao get() = userPosSettlementDao()
    val warehouseDao: WarehouseDao get() = warehouseDao()
    val appMessageDao: AppMessageDao get() = appMessageDao()
    val cityDao: CityDao get() = cityDao()
    val commissionerDao: CommissionerDao get() = commissionerDao()
    val countryDao: CountryDao get() = countryDao()
    val employeeLogDao: EmployeeLogDao get() = employeeLogDao()

    val identificationDao: IdentificationDao @JvmName("identificationDaoValue") get() = identificationDao()
    val identificationLogDao: IdentificationLogDao @JvmName("identificationLogDaoValue") get() = identificationLogDao()
    val identificationUserDao: IdentificationUserDao @JvmName("identificationUserDaoValue") get() = identificationUserDao()
    val userIdProgramDao: UserIdProgramDao @JvmName("userIdProgramDaoValue") get() = userIdProgramDao()

    // Getter names that Kotlin callers call as functions (database.getReceiptDao()).
    fun getIdentificationDao() = identificationDao()
    fun getIdentificationLogDao() = identificationLogDao()
    fun getIdentificationUserDao() = identificationUserDao()
    fun getUserIdProgramDao() = userIdProgramDao()
    fun getTranslationDao() = translationDao()
    fun getRestaurantEmployeeDao() = restaurantEmployeeDao()
    /**
     * Only this get-prefixed function has no property of the same name, so no getter above needed
     * renaming for it. It returns the same DAO type as getRestaurantEmployeeDao.
     */
    fun getEmployeeProfileDao() = restaurantEmployeeDao()
    fun getPosDao() = posDao()
    fun getReceiptDao() = receiptDao()

    // The DAOs under the second names their callers use, each named for what the caller reads.
    fun categoryDao() = menuCategoryDao()
    fun configTxtDao() = restaurantConfigTxtDao()
    /**
     * The function and the property named customerDao return different types: the function gives
     * UserDao, the property RestaurantCustomerDao. Adding or dropping parentheses at a call site
     * therefore changes which DAO is used. Kotlin allows the shared name because functions and
     * properties are resolved separately and the getter compiles to getCustomerDao.
     */
    fun customerDao() = userDao()
    val customerDao: RestaurantCustomerDao get() = restaurantCustomerDao()
    fun departmentDao() = productionDepartmentDao()
    /**
     * deviceDao and terminalDao both forward to posDao(), as the posDao property and getPosDao do,
     * so five names reach PosDao.
     */
    fun deviceDao() = posDao()
    fun terminalDao() = posDao()
    /**
     * employeeDao, employeeProfileDao, getEmployeeProfileDao, getRestaurantEmployeeDao and the
     * restaurantEmployeeDao property all reach RestaurantEmployeeDao.
     */
    fun employeeDao() = restaurantEmployeeDao()
    fun employeeProfileDao() = restaurantEmployeeDao()
    fun menuDao() = restaurantMenuDao()
    /**
     * Unlike customerDao, the menuDao function and property both give RestaurantMenuDao.
     */
    val menuDao: RestaurantMenuDao get() = restaurantMenuDao()
    fun menuGroupDao() = productionCategoryDao()
    /**
     * nameDao and textDao both reach TranslationDao, as getTranslationDao and the translationDao
     * property do.
     */
    fun nameDao() = translationDao()
    fun textDao() = translationDao()
    /**
     * The alias names do not follow the DAO names. paymentDao gives OrderItemDao, while
     * ReceiptPaymentDao is reached through receiptTransferDao.
     */
    fun paymentDao() = orderItemDao()
    fun posDepartmentDao() = posProductionDao()
    /**
     * printerDao and departmentDao both forward to productionDepartmentDao().
     */
    fun printerDao() = productionDepartmentDao()
    /**
     * receiptAuxDao gives RestaurantDao, not a receipt DAO.
     */
    fun receiptAuxDao() = restaurantDao()
    fun receiptOrderDao() = orderDao()
    fun receiptTransferDao() = receiptPaymentDao()
    /**
     * tableDao and tablesDao are interchangeable; both give RestaurantTableDao.
     */
    fun tableDao() = restaurantTableDao()
    fun tablesDao() = restaurantTableDao()

    /**
     * This block runs while Room's generated subclass is being constructed, before that subclass's
     * own constructor code. latest therefore points at each new instance as soon as it exists, and
     * every later construction overwrites it.
     */
    init {
        latest = this
    }

    companion object {
        @Volatile
        private var latest: AppDatabase? = null

        /** The user database that Room built last (UserDataRepository builds one per signed-in user). */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase = latest ?: error("No user database is open")
    }
}
