package mk.ebar.management.data

import androidx.room.RoomDatabase
import mk.ebar.management.data.model.AppMessageDao
import mk.ebar.management.data.model.CityDao
import mk.ebar.management.data.model.CommissionerDao
import mk.ebar.management.data.model.CountryDao
import mk.ebar.management.data.model.EmployeeLogDao
import mk.ebar.management.data.model.InventoryCounterDao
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

/**
 * Room generates the concrete subclass. Each abstract method hands out the DAO for its tables, so
 * a new DAO needs an accessor here.
 */
abstract class AppDatabase: RoomDatabase() {
    abstract fun inventoryCounterDao(): InventoryCounterDao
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

    abstract fun appMessageDao(): AppMessageDao
    abstract fun cityDao(): CityDao
    abstract fun commissionerDao(): CommissionerDao
    abstract fun countryDao(): CountryDao
    abstract fun employeeLogDao(): EmployeeLogDao
    abstract fun identificationDao(): IdentificationDao
    abstract fun identificationLogDao(): IdentificationLogDao
    abstract fun identificationUserDao(): IdentificationUserDao
}
