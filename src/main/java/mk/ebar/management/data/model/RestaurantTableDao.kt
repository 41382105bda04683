/*
 * Room DAO for RestaurantTable: deletes by id, group or floor, single-field updates, reordering,
 * and reads as plain values, RxJava Single or LiveData. Group and floor deletes keep virtual
 * tables. Several reads skip the "To Go" group. Receipt-based reads bound receipt times with
 * defaults from previousFiveAmFromNow and nextFiveAmFromNow, which are evaluated at each call, not
 * once.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import app.util2.nextFiveAmFromNow
import app.util2.previousFiveAmFromNow

@Dao
interface RestaurantTableDao : BaseDao<RestaurantTable> {
    @Transaction
    @Query("delete from RestaurantTable where id = :id")
    fun remove(id: Long)

    @Transaction
    @Query("delete from RestaurantTable where id in (:ids)")
    fun remove(ids: List<Long>)

    /**
     * Deletes every non-virtual table in one group on one floor of the POS; virtual tables with
     * the same group stay.
     */
    @Transaction
    @Query("delete from RestaurantTable where posid = :posId and floor = :floor and `group` = :group and virtual = 0")
    fun removeGroup(posId: Long, floor: Long, group: String)

    /**
     * Like removeGroup but for the whole floor; virtual rows are kept.
     */
    @Transaction
    @Query("delete from RestaurantTable where posid = :posId and floor = :floor and virtual = 0")
    fun removeFloor(posId: Long, floor: Long)

    @Query("update RestaurantTable set name = :name where id = :tableId")
    fun setName(tableId: Long, name: String)

    @Query("update RestaurantTable set code = :tableCode where id = :tableId")
    fun updateCode(tableId: Long, tableCode: String)

    @Query("update RestaurantTable set displayIndex = :displayIndex where id = :tableId")
    fun setDisplayIndex(tableId: Long, displayIndex: Int)

    /**
     * Flips the flag inside SQL, so no prior read is needed and two calls restore the original
     * value.
     */
    @Query("update RestaurantTable set noEmployeeSettlement = not noEmployeeSettlement where id = :tableId")
    fun toggleEmployeeSettlement(tableId: Long)

    /**
     * Writes each id's list position as its displayIndex in one transaction; for example, [7, 3]
     * gives table 7 index 0 and table 3 index 1. Ids not in the list keep their old index.
     */
    @Transaction
    fun setItemsOrder(itemIds: List<Long>) {
        itemIds.forEachIndexed { index, id ->
            setDisplayIndex(id, index)
        }
    }

    /**
     * group by `group` returns one row per group on the floor, taken from one of that group's
     * tables, so this lists groups rather than every table.
     */
    @Query("select * from RestaurantTable where posid = :posId and floor = :floor group by `group` order by displayIndex,name")
    fun getByFloor(posId: Long, floor: Long): List<RestaurantTable>

    /**
     * Counts the group's tables with displayIndex above 0 instead of taking a maximum, so tables
     * at index 0 add nothing.
     */
    @Query("select count(*) from RestaurantTable where posid = :posId and floor = :floor and `group` = :group and displayIndex > 0")
    fun getHighestDisplayIndex(posId: Long, floor: Long, group: String): Int

    /**
     * Id of any virtual table of the POS, or null when it has none.
     */
    @Query("select id from RestaurantTable where posid = :posId and virtual = 1 limit 1")
    fun getAnyVirtualLiveData(posId: Long): LiveData<Long?>

    /**
     * Finds a virtual table by name, defaulting to "To Go"; returns null when none matches.
     */
    @Query("select id from RestaurantTable where posid = :posId and name = :name and virtual = 1 limit 1")
    fun getVirtual(posId: Long, name: String = "To Go"): Long?

    @Query("select id from RestaurantTable where posid = :posId and name = :name and virtual = 1 limit 1")
    fun getVirtualLiveData(posId: Long, name: String = "To Go"): LiveData<Long?>

    @Query("select posid from RestaurantTable where id = :tableId limit 1")
    fun getPosId(tableId: Long): Long

    @Query("select posid from RestaurantTable where id = :tableId limit 1")
    fun getPosId(tableId: Long, deviceUUID: String): Long

    @Query("select * from RestaurantTable where id = :tableId limit 1")
    fun getById(tableId: Long): RestaurantTable?

    @Query("select * from RestaurantTable where id = :tableId limit 1")
    fun getByIdSingle(tableId: Long): Single<RestaurantTable?>

    @Query("select * from RestaurantTable where id = :tableId limit 1")
    fun getByIdLiveData(tableId: Long): LiveData<RestaurantTable?>

    /**
     * Returns a list, but limit 1 keeps it to at most one table of the group.
     */
    @Query("select * from RestaurantTable where posid = :posId and `group` = :group and floor = :floor limit 1 ")
    fun getByGroup(posId: Long, floor: Long, group: String): List<RestaurantTable>

    /**
     * Joins through _table_receipt_assoc; the LiveData holds the first matching table, or null.
     */
    @Query(
        "select * from RestaurantTable " +
                "join _table_receipt_assoc on tableId = id " +
                "where receiptId = :receiptId",
    )
    fun getByReceiptIdLiveData(receiptId: Long): LiveData<RestaurantTable?>

    /**
     * Active tables of the POS outside the "To Go" group; the LiveData variant below runs the same
     * query.
     */
    @Query("select * from RestaurantTable where posId = :posId and `group` <> 'To Go' and active = 1")
    fun getTablesForPos(posId: Long): List<RestaurantTable>

    @Query("select * from RestaurantTable where posId = :posId and `group` <> 'To Go' and active = 1")
    fun getTablesForPosLiveData(posId: Long): LiveData<List<RestaurantTable>>

    /**
     * Tables of the POS that have an active receipt with checkOutAmount 0 opened after fromTime.
     * employeeName is null when userId is null, when the employee is inactive, or when either name
     * part is null, because || with null yields null.
     */
    @Query(
        """
select distinct posId, id, `floor`,  `group`, 
(
    select firstName || ' ' || lastName from _employee where id = RestaurantTable.userId and active = 1
) as employeeName, name, virtual, active, displayIndex, noEmployeeSettlement
   from RestaurantTable where posId = :posId and `group` <> 'To Go' and 
   id in (
   select tableId from _table_receipt_assoc
          left join _receipt on id = receiptId
          left join _checkpaid on receiptId = _checkpaid.receiptid          
          where checkOutAmount = 0 and active = 1 and 
          OpenTime > :fromTime

   )
"""
    )
    fun getTablesWithEmployeeForPosLiveData(
        posId: Long,
        fromTime: Long = previousFiveAmFromNow(),
    ): LiveData<List<TableEmployees>>

    /**
     * The inner query gives one row per table and receipt, with that receipt's summed
     * _checkamount. The outer query groups by table id and totals these into receiptAmount.
     * Receipts must match showStatuses, belong to the POS's restaurant and close after fromTime
     * and be created before endTime. Names sort as integers, so "10" comes after "2".
     */
    @Query(
        """
select distinct *,
    `floor` as tableFloor,
    `group` as tableGroup,
    sum(receiptAmount) as receiptAmount 
from (
    select distinct id, posid, `group`, `floor`, 
    (select sum(amount) from _checkamount where receiptid = _receipt.id) as receiptAmount
    from _table_receipt_assoc
    left join RestaurantTable on tableId = id
    left join _receipt on receiptId = _receipt.id
    left join _checkpaid on receiptId = _checkpaid.receiptid
    where _receipt.active = 1 and checkOutAmount = 0 and `group` <> 'To Go'
    and status in (:showStatuses)
    and _receipt.restaurantId in (select distinct restaurantId from _restaurantPos where id = :posId)
    and closeTime > :fromTime and createDateTime < :endTime
) group by id
order by `group`, tableFloor, cast(name as integer)  
"""
    )
    /**
     * Returns a plain List, read once on the calling thread rather than observed.
     */
    fun getWithActiveReceiptsForPosLiveData(
        posId: Long,
        showStatuses: List<ReceiptStatus> = SHOWABLE_RECEIPT_STATUS,
        fromTime: Long = previousFiveAmFromNow(),
        endTime: Long = nextFiveAmFromNow(),
    ): List<TableReceipt>

    /** The table of an order, as OrderDao reads it (callers ask the table DAO). */
    @Query("SELECT RT.* FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE O.id = :orderId LIMIT 1")
    fun getTableLiveData(orderId: Long): LiveData<RestaurantTable?>
}
