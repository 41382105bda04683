/*
 * Room DAO for RestaurantEmployee. It maintains login credentials and reads employee profiles by
 * joining Users with RestaurantEmployee, RestaurantCustomer, Receipt and check-in tables. Each
 * credential setter first clears the same value from every employee of the restaurant and then
 * assigns it to one employee, so a PIN, pattern or NFC tag identifies at most one employee per
 * restaurant. Reads come as LiveData for observers, as Single for one-shot RxJava calls, or as
 * plain values for callers already off the main thread.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.util2.previousFiveAmFromNow
import io.reactivex.Single
import mk.ebar.management.data.model.identification.UserIdProgramType

@Dao
interface RestaurantEmployeeDao : BaseDao<RestaurantEmployee> {

    /**
     * Tries the update first and inserts only when no row changed, which is the reverse order of
     * RestaurantDao.insertOrUpdate.
     */
    fun insertOrUpdate(item: RestaurantEmployee) {
        if (updateOrIgnore(item) < 1) insertOrIgnore(item)
    }

    @Query("SELECT * FROM Users WHERE posId=:userId")
    fun getEmployeeForUserIdPosIdSingle(userId: Long, posId: Long): Single<EmployeeProfile>

    @Query("SELECT * FROM Users WHERE nfcTag=:nfcTag")
    fun getByNfcTokenSingle(nfcTag: String): Single<EmployeeProfile>

    /**
     * The inner join on RestaurantCustomer yields no row when the user is not a customer of that
     * restaurant, and the Single then errors. A NULL role reads as 'USER'.
     */
    @Query("SELECT COALESCE(role, 'USER') FROM Users u " +
            "INNER JOIN RestaurantCustomer r ON r.costumerId = u.posId " +
            "WHERE r.restaurantId=:posId AND u.posId = :userId")
    fun getRoleByPosIdSingle(userId: Long, posId: Long): Single<Role>

    /**
     * Setting the column to NULL frees the PIN, so the PIN lookup no longer finds the previous
     * holder.
     */
    @Query("UPDATE OR IGNORE RestaurantEmployee SET pinCode = NULL WHERE restaurantId=:restaurantId AND pinCode = :pinCode")
    fun clearPinCode(restaurantId: Long, pinCode: String)

    @Query("UPDATE OR IGNORE RestaurantEmployee SET nfcTag = NULL WHERE restaurantId=:restaurantId AND nfcTag = :nfcTag")
    fun clearNfcTag(restaurantId: Long, nfcTag: String)

    @Query("UPDATE OR IGNORE RestaurantEmployee SET patternCode = NULL WHERE restaurantId=:restaurantId AND patternCode = :patternCode")
    fun clearPatternCode(restaurantId: Long, patternCode: String)

    @Query("UPDATE OR IGNORE RestaurantEmployee SET pinCode = :pinCode WHERE restaurantId=:restaurantId AND employeeId = :userId")
    fun setUserPinCode(restaurantId: Long, userId: Long, pinCode: String)

    @Query("UPDATE OR IGNORE RestaurantEmployee SET nfcTag = :nfcTag WHERE restaurantId=:restaurantId AND employeeId = :userId")
    fun setUserNfcTag(restaurantId: Long, userId: Long, nfcTag: String)

    @Query("UPDATE OR IGNORE RestaurantEmployee SET patternCode = :patternCode WHERE restaurantId=:restaurantId AND employeeId = :userId")
    fun setUserPatternCode(restaurantId: Long, userId: Long, patternCode: String)

    @Query("UPDATE OR IGNORE RestaurantEmployee SET userData = :userData WHERE restaurantId=:restaurantId AND employeeId = :employeeId")
    fun setUserData(restaurantId: Long, employeeId: Long, userData: String)

    /**
     * The clear must come first: run after the set, it would also wipe the PIN just given to
     * userId. For example, PIN "1234" moves from employee 3 to employee 8 with employee 3 left at
     * NULL.
     */
    fun setPinCode(restaurantId: Long, userId: Long, pinCode: String) {
        clearPinCode(restaurantId, pinCode)
        setUserPinCode(restaurantId, userId, pinCode)
    }

    /**
     * Same clear-then-assign order as setPinCode, applied to the NFC tag.
     */
    fun setNfcTag(restaurantId: Long, userId: Long, nfcTag: String) {
        clearNfcTag(restaurantId, nfcTag)
        setUserNfcTag(restaurantId, userId, nfcTag)
    }

    /**
     * Same clear-then-assign order as setPinCode, applied to the pattern code.
     */
    fun setPatternCode(restaurantId: Long, userId: Long, patternCode: String) {
        clearPatternCode(restaurantId, patternCode)
        setUserPatternCode(restaurantId, userId, patternCode)
    }

    /**
     * The aliased RestaurantEmployee.role replaces Users.role in the result, so the role is the
     * one held in this restaurant.
     */
    @Query("SELECT Users.*, RestaurantEmployee.role AS role FROM Users INNER JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId WHERE RestaurantEmployee.restaurantId=:restaurantId")
    fun getEmployeesByRestaurantIdLiveData(restaurantId: Long): LiveData<List<EmployeeProfile>>

    @Query("SELECT Users.* FROM Users JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId WHERE RestaurantEmployee.restaurantId = :posId AND role = :role")
    fun getEmployeesByPosId(posId: Long, role: Role = Role.EMPLOYEE): List<RestaurantEmployee>

    @Query("SELECT Users.* FROM Users JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId WHERE RestaurantEmployee.restaurantId = :restaurantId AND RestaurantEmployee.role != 'USER'")
    fun getByRestaurant(restaurantId: Long, minRole: Role = Role.EMPLOYEE): List<EmployeeProfile>

    /**
     * USER rows are included only when minRole itself binds as 'USER'. Rows also need
     * userIdProgramAccess equal to 0 or to type.
     */
    @Query("SELECT Users.*, RestaurantEmployee.role FROM Users JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId WHERE RestaurantEmployee.restaurantId = :restaurantId AND (RestaurantEmployee.role != 'USER' OR (RestaurantEmployee.role = 'USER' AND :minRole = 'USER')) AND userIdProgramAccess IN (0, :type)")
    fun getForIdentification(restaurantId: Long, minRole: Role = Role.EMPLOYEE, type: UserIdProgramType = UserIdProgramType.EMPLOYEE): List<EmployeeProfile>

    @Query("SELECT Users.* "+
            "FROM Users "+
            "INNER JOIN Receipt r1 ON r1.commissioner = Users.posId "+
            "WHERE r1.posId = :receiptId")
    /**
     * Joins on Receipt.commissioner, so the result is the user recorded on the receipt, or null
     * when the receipt is missing.
     */
    fun getByReceiptIdLiveData(receiptId: Long): LiveData<EmployeeProfile?>

    @Query("""SELECT Users.posId, 
                     Users.name, 
                     Users.phone, 
                     Users.email, 
                     Users.pib, 
                     Users.address, 
                     Users.city, 
                     Users.image, 
                     Users.role, 
                     Users.active,
                     RestaurantEmployee.pinCode as pinCode, 
                     RestaurantEmployee.patternCode as patternCode, 
                     RestaurantEmployee.nfcTag as nfcTag,
                     RestaurantEmployee.userData as userData 
                     FROM Users 
                     INNER JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId 
                     WHERE RestaurantEmployee.restaurantId = :posId
                     AND RestaurantEmployee.nfcTag = :nfcTag""")
    /**
     * A null nfcTag matches no row because "= NULL" is never true in SQLite, so the result is
     * null.
     */
    fun getEmployeeByPosIdNfcTag(posId: Long, nfcTag: String?): User?

    @Query("SELECT Users.*, RestaurantEmployee.role as role FROM Users INNER JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId WHERE RestaurantEmployee.restaurantId = :restaurantId AND Users.posId = :userId ")
    fun getEmployeeByRestaurantIdSingle(restaurantId: Long, userId: Long): Single<EmployeeProfile>

    @Query("SELECT COALESCE(role, 'USER') FROM Users u " +
            "INNER JOIN RestaurantCustomer r ON r.costumerId = u.posId " +
            "WHERE r.restaurantId=:restaurantId AND u.posId = :userId")
    /**
     * Same query as getRoleSingle, but observable and nullable instead of erroring when there is
     * no row.
     */
    fun getRoleLiveData(userId: Long, restaurantId: Long): LiveData<Role?>

    @Query("SELECT COALESCE(role, 'USER') FROM Users u " +
            "INNER JOIN RestaurantCustomer r ON r.costumerId = u.posId " +
            "WHERE r.restaurantId=:restaurantId AND u.posId = :userId")
    fun getRoleSingle(userId: Long, restaurantId: Long): Single<Role>

    /**
     * A null role writes SQL NULL into the row.
     */
    @Query("UPDATE OR IGNORE RestaurantEmployee SET role=:role WHERE restaurantId=:restaurantId AND employeeId=:userId")
    fun setRole(restaurantId: Long, userId: Long, role: Role?)

    @Query("""SELECT Users.posId, 
                     Users.name, 
                     Users.phone, 
                     Users.email, 
                     Users.pib, 
                     Users.address, 
                     Users.city, 
                     Users.image, 
                     Users.role, 
                     Users.active,
                     RestaurantEmployee.pinCode as pinCode, 
                     RestaurantEmployee.patternCode as patternCode, 
                     RestaurantEmployee.nfcTag as nfcTag,
                     RestaurantEmployee.userData as userData
                     FROM Users 
                     INNER JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId 
                     WHERE Users.posId = :employeeId""")
    /**
     * There is no restaurant filter, so an employee of several restaurants matches several rows
     * and Room maps only the first.
     */
    fun getEmployeeProfileById(employeeId: Long): EmployeeProfile
 
    @Query("""SELECT Users.posId, 
                     Users.name, 
                     Users.phone, 
                     Users.email, 
                     Users.pib, 
                     Users.address, 
                     Users.city, 
                     Users.image, 
                     Users.role, 
                     Users.active,
                     RestaurantEmployee.pinCode as pinCode, 
                     RestaurantEmployee.patternCode as patternCode, 
                     RestaurantEmployee.nfcTag as nfcTag, 
                     RestaurantEmployee.userData as userData
                     FROM Users 
                     INNER JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId 
                     WHERE Users.posId = :employeeId""")
    fun getEmployeeProfileByIdLiveData(employeeId: Long): LiveData<EmployeeProfile>

    /** The profile of a user, as ProfileDao reads it (callers reach it through employeeDao()). */
    fun getByIdSingle(userId: Long): io.reactivex.Single<Profile>
 
    @Query("""SELECT Users.posId, 
                    Users.name, 
                    Users.phone, 
                    Users.email, 
                    Users.pib, 
                    Users.address, 
                    Users.city, 
                    Users.image, 
                    Users.role, 
                    RestaurantEmployee.pinCode as pinCode, 
                    RestaurantEmployee.patternCode as patternCode, 
                    RestaurantEmployee.nfcTag as nfcTag, 
                    Users.active, 
                    RestaurantEmployee.userData as userData
                    FROM Users 
                    INNER JOIN RestaurantEmployee ON Users.posId = RestaurantEmployee.employeeId
                    INNER JOIN EmployeeCheckIn ON EmployeeCheckIn.employeeId = RestaurantEmployee.employeeId
                    INNER JOIN Restaurant ON Restaurant.posId = RestaurantEmployee.restaurantId
                    INNER JOIN DaysOffWork ON DaysOffWork.restaurantId = RestaurantEmployee.restaurantId
                    WHERE (EmployeeCheckIn.startTime > :startTime OR :startTime >= DaysOffWork.startTime)
                    AND RestaurantEmployee.restaurantId = :restaurantId
                    GROUP BY EmployeeCheckIn.employeeId
                    """)
    /**
     * A row needs a check-in after startTime, or a DaysOffWork start at or before startTime.
     * Because of the inner joins, a restaurant with no DaysOffWork rows, or no Restaurant row
     * matching by posId, returns an empty list. GROUP BY leaves one row per employee, so three
     * check-ins give one entry. startTime defaults to previousFiveAmFromNow().
     */
    fun getCheckedInEmployeesByRestaurantIdLiveData(restaurantId: Long, startTime: Long = previousFiveAmFromNow()): LiveData<List<EmployeeProfileCheckIn>>
}
