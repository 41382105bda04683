/*
 * Room DAO for Restaurant rows, plus read-only lookups that join restaurants with employees,
 * receipts, fiscal printers and menus. Writes go through the inherited BaseDao methods, and
 * insertOrUpdate combines an ignoring insert with an update. Reads come as LiveData, which emits
 * again when the tables it reads change, or as RxJava Single for one-shot reads.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import mk.ebar.management.data.AppDatabase

@Dao
interface RestaurantDao : BaseDao<Restaurant> {

    /**
     * The insert runs first; -1 means the row already existed, so updateOrIgnore then overwrites
     * it. For example, when restaurant 5 is already stored, insertOrIgnore returns -1 and the
     * update writes the new values.
     */
    fun insertOrUpdate(item: Restaurant) {
        val id = insertOrIgnore(item)
        if (id == -1L) updateOrIgnore(item)
    }

    @Query("SELECT * FROM Restaurant ORDER BY _id LIMIT 1")
    fun getById(restaurantId: Long): Restaurant?

    @Query("SELECT * FROM Restaurant WHERE posId=:posId")
    fun getByPosIdLiveData(posId: Long): LiveData<Restaurant>

    /**
     * _id and posId are separate identifiers; the ById and ByPosId variants filter on different
     * columns.
     */
    @Query("SELECT * FROM Restaurant WHERE _id=:id")
    fun getByIdLiveData(id: Long): LiveData<Restaurant>

    /**
     * When no row matches, Room's Single signals an error instead of emitting null.
     */
    @Query("SELECT * FROM Restaurant WHERE posId=:posId")
    fun getByPosIdSingle(posId: Long): Single<Restaurant>

    @Query("SELECT * FROM Restaurant WHERE _id=:id")
    fun getByIdSingle(id: Long): Single<Restaurant>

    /**
     * RE2 selects the restaurants where userId is employed. RE1 then repeats each one once for
     * every employee of that restaurant, and GROUP BY collapses those copies. For example, a
     * restaurant with three employees gives three joined rows and one result.
     */
    @Query("""
        SELECT
            R._id as _id,
            R.name as name,
            R.image as image
        FROM RestaurantEmployee RE1
            INNER JOIN RestaurantEmployee RE2 ON RE1.restaurantId = RE2.restaurantId
            INNER JOIN Restaurant R ON R._id = RE1.restaurantId
        WHERE RE2.employeeId = :userId 
        GROUP BY R._id
    """)
    fun getUserRestaurantsInfoLiveData(userId: Long): LiveData<List<RestaurantInfo>>

    /**
     * Passes the restaurant list through localizeList together with the database.
     */
    fun getUserRestaurantsLiveData(database: AppDatabase, userId: Long) =
        getUserRestaurantsInfoLiveData(userId).localizeList(database)

    /**
     * EXISTS yields 1 when a row with this id is present and 0 otherwise.
     */
    @Query("SELECT EXISTS(SELECT * FROM Restaurant WHERE _id = :id)")
    fun restaurantExistsLiveData(id: Long): LiveData<Int>

    @Query("SELECT ticketPrinter FROM FiscalPrinter WHERE lanServiceId = :deviceUUID AND isActive = 1 AND type = 0 AND ticketPrinter != ''")
    fun getActiveTicketPrintersForDeviceLiveData(deviceUUID: String): LiveData<List<String>>

    /**
     * Differs from the query above only in type = 1 instead of type = 0; both skip rows whose
     * ticketPrinter is blank.
     */
    @Query("SELECT ticketPrinter FROM FiscalPrinter WHERE lanServiceId = :deviceUUID AND isActive = 1 AND type = 1 AND ticketPrinter != ''")
    fun getActiveFiscalPrintersForDeviceLiveData(deviceUUID: String): LiveData<List<String>>

    /**
     * Because lanServiceId is pinned to deviceUUID, DISTINCT leaves at most one value. A non-empty
     * list means the device has an active printer with lanPrinter set and a ticket or label
     * printer.
     */
    @Query("SELECT DISTINCT lanServiceId FROM FiscalPrinter WHERE lanServiceId = :deviceUUID AND isActive = 1 AND ((lanPrinter != -1 AND ticketPrinter != '') OR (lanPrinter != -1 AND labelPrinter != ''))")
    fun getActiveLanServicesLiveData(deviceUUID: String): LiveData<List<Long>>

    @Query(
        """
    SELECT 
        Restaurant.name AS receiptCommissionerName,
        Restaurant.email AS email,
        Restaurant.image AS image,
        Restaurant.address AS address,
        Restaurant.city AS city,
        Restaurant.identificationNumber AS identificationNumber,
        Restaurant.legalName AS legalName,
        Restaurant.pib AS receiptCommissionerPib,
        FiscalPrinter.tin AS fiscalPrinterTin
    FROM
        Restaurant
        INNER JOIN Receipt ON Receipt.restaurantId = Restaurant.posId
        INNER JOIN FiscalPrinter ON FiscalPrinter.restaurantId = Restaurant.posId
    WHERE
        Receipt.posId = :receiptId 
        AND FiscalPrinter.serialNumber = Receipt.serialNumber
        AND isActive = 1 
        AND type = 1
    LIMIT 1
    """
    )
    /**
     * Receipt.restaurantId and FiscalPrinter.restaurantId are matched against Restaurant.posId,
     * and the printer must have the receipt's serial number. LIMIT 1 keeps one row when several
     * match; no match emits null.
     */
    fun getByReceiptIdLiveData(receiptId: Long): LiveData<ReceiptCommissioner?>

    /** The restaurant of a menu, as RestaurantMenuDao reads it (callers ask the restaurant DAO). */
    @Query("SELECT RM.restaurantId FROM RestaurantMenu RM WHERE RM.id = :menuId")
    fun getRestaurantIdSingle(menuId: Long): Single<Long>
}
