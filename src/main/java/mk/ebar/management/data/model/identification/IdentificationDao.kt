/*
 * Reads and changes Room rows for identifications (RFID-keyed rows tied to a user ID program) and
 * turns them into UserIdentification objects. The query methods return raw Identification rows.
 * The wrapper methods pass those rows and an AppDatabase to resolveUserIdentifications, which
 * looks up each row's program and calls getWaiter for EMPLOYEE programs or getLoyaltyUser for the
 * other program types. The RFID wrappers then mark every result as authenticated. The remaining
 * methods change single columns by id.
 */
package mk.ebar.management.data.model.identification

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.BaseDao
import mk.ebar.management.data.model.localize
import mk.ebar.management.data.model.localizeList
import java.util.UUID

@Dao
interface IdentificationDao : BaseDao<Identification> {

    /**
     * Matches an active identification whose program row exists and has _del = 0. LIMIT 1 caps the
     * list at zero or one row, and with no ORDER BY the row chosen among several matches is not
     * fixed.
     */
    @Query(
        """
    SELECT i.* FROM Identification i
    INNER JOIN UserIdProgram u ON u.id=i.userIdProgramId
    WHERE rfid = :rfid 
        AND i.active = 1
        AND u._del=0
    LIMIT 1"""
    )
    abstract fun getIdentificationsByRfid(rfid: Long): List<Identification>

    /**
     * The same lookup, limited to one program type. The Kotlin parameter is non-null, so the SQL
     * null check never skips the type filter.
     */
    @Query(
        """
    SELECT i.* FROM Identification i
    INNER JOIN UserIdProgram u ON u.id=i.userIdProgramId
    WHERE rfid = :rfid 
        AND (:type is null OR u.type = :type) 
        AND i.active = 1
        AND u._del=0
    LIMIT 1"""
    )
    abstract fun getIdentificationsByRfid(
        rfid: Long, type: UserIdProgramType
    ): List<Identification>

    fun getUserIdentificationsByRfid(
        database: AppDatabase, rfid: Long
    ): List<UserIdentification> {
        return getIdentificationsByRfid(rfid).let {
            resolveUserIdentifications(database, it)
        }.also { list ->
            list.forEach {
                // Identifications found by a scanned RFID count as authenticated.
                it.isAuthenticated = true
            }
        }
    }

    fun getUserIdentificationsByRfid(
        database: AppDatabase, rfid: Long, type: UserIdProgramType
    ): List<UserIdentification> {
        return getIdentificationsByRfid(rfid, type = type).let {
            resolveUserIdentifications(database, it)
        }.also { list ->
            list.forEach {
                // Identifications found by a scanned RFID count as authenticated.
                it.isAuthenticated = true
            }
        }
    }

    /**
     * Returns every active identification that has a joined program row. Unlike the RFID lookups,
     * it neither checks the program's _del flag nor limits the row count.
     */
    @Query(
        """
    SELECT i.* FROM Identification i
    INNER JOIN UserIdProgram u ON u.id=i.userIdProgramId
    WHERE i.active = 1
    """
    )
    abstract fun getAllIdentifications(): List<Identification>

    /**
     * Unlike the RFID wrappers, this leaves isAuthenticated as resolveUserIdentifications produced
     * it.
     */
    fun getAllUserIdentifications(database: AppDatabase): List<UserIdentification> {
        return getAllIdentifications().let {
            resolveUserIdentifications(database, it)
        }
    }

    @Query("UPDATE Identification SET verifier = :verifier, sector = :sectorIndex WHERE id = :id")
    abstract fun updateVerifier(id: Long, verifier: UUID, sectorIndex: Byte)

    /**
     * Every lookup here requires active = 1, so a disabled row is no longer found by RFID, though
     * the row itself stays.
     */
    @Query("UPDATE Identification SET active = 0 WHERE id = :id")
    abstract fun disable(id: Long)

    @Query("UPDATE Identification SET active = 1 WHERE id = :id")
    abstract fun enable(id: Long)

    @Query("DELETE FROM Identification WHERE id = :id")
    abstract fun delete(id: Long)

    /**
     * With a null type every identification with this rfid is deleted. The default limits deletion
     * to EMPLOYEE. This filters on the program type of each identification.
     */
    @Query("DELETE FROM Identification WHERE rfid = :rfid AND (:type is null OR userIdProgramId IN (SELECT id FROM UserIdProgram WHERE type = :type))")
    abstract fun clearAllByRfidSerial(rfid: Long, type: UserIdProgramType? = UserIdProgramType.EMPLOYEE)

    /**
     * The delta is added inside SQL, so there is no separate read and write-back; for example, an
     * amount of 500 with -150 becomes 350.
     */
    @Query("UPDATE Identification SET amount = amount + :amountCentsToAdd WHERE id = :id")
    abstract fun updateAmount(id: Long, amountCentsToAdd: Int)

    /**
     * Null when no row has this id.
     */
    @Query("SELECT amount FROM Identification WHERE id = :identificationId")
    abstract fun getAmountById(identificationId: Long): Int?

    @Transaction
    @Query(
        """
    SELECT EID.id, EID.active, RE.employeeId AS employee_id, RE.role, P.name, P.email, P.picture
    FROM Identification EID
    LEFT JOIN IdentificationUser IU ON IU.identificationId = EID.id
    LEFT JOIN RestaurantEmployee RE ON IU.userId = RE.employeeId
    INNER JOIN Profile P ON RE.employeeId = P.userId
    WHERE EID.id = :identificationId"""
    )
    /**
     * The INNER JOIN on Profile needs a linked RestaurantEmployee with a profile, so an
     * identification with no such employee gives an empty list.
     */
    abstract fun getWaiter(identificationId: Long): List<EmployeeUser>

    @Transaction
    @Query(
        """
    SELECT LUID.id, LUID.amount, LUID.sector, LUID.verifier, LUID.userIdProgramId AS user_id_program_id, LUID.active,
        P.userId AS user_id_program_user_id, P.name AS user_id_program_user_name, P.picture AS user_id_program_user_picture,
        P.email AS user_id_program_user_email, C.commissionerId AS user_id_program_commissioner_id,
        R.name AS user_id_program_commissioner_name_id, R.address AS user_id_program_commissioner_address
    FROM Identification LUID
    LEFT JOIN IdentificationUser IU ON IU.identificationId = LUID.id
    LEFT JOIN Profile P ON IU.userId = P.userId
    LEFT JOIN Commissioner C ON C.commissionerId = IU.commissionerId
    LEFT JOIN Restaurant R ON R.id = IU.commissionerId
    WHERE LUID.id = :identificationId"""
    )
    /**
     * All joins are LEFT, so any existing id yields rows; the profile and commissioner columns are
     * null when none is assigned.
     */
    abstract fun getLoyaltyUser(identificationId: Long): List<IdentificationUserIdProgram>

    /**
     * Update customer Id for this identification.
     *
     * @param userId customer Id to set to this identification. Null to unset.
     */
    @Query("UPDATE IdentificationUser SET userId = :userId, commissionerId = :commissionerId WHERE identificationId = :id")
    abstract fun updateCustomer(id: Long, userId: Long?, commissionerId: Long?)

    /**
     * Convert [ids] to [UserIdentification]
     */
    fun resolveUserIdentifications(
        database: AppDatabase,
        ids: List<Identification>
    ): List<UserIdentification> {
        // Every program is loaded and localized once per call and indexed by id, so each
        // identification's type comes from a map lookup.
        val userIdProgramIdMap =
            database.userIdProgramDao().getAll().localizeList(database).associateBy { it.id }
        return mutableListOf<UserIdentification>().also { userIdentifications ->
            ids.forEach { identification ->
                when (userIdProgramIdMap[identification.userIdProgramId]?.type) {
                    // An identification whose program id is missing from the map adds nothing.
                    null -> emptyList<UserIdentification>()
                    // Employee rows are returned as queried, without localize and without the
                    // program and serial fields set below.
                    UserIdProgramType.EMPLOYEE -> getWaiter(identification.id)
                    UserIdProgramType.LOYALTY,
                    UserIdProgramType.CREDIT,
                    UserIdProgramType.MEMBERSHIP -> {
                        getLoyaltyUser(identification.id).mapNotNull {
                            val userIdProgram =
                                userIdProgramIdMap[it.userIdProgramId] ?: return@mapNotNull null
                            // The program, its type and the scanned row's RFID are not selected by
                            // the query, so they are copied in here after localizing.
                            it.localize(database).also { li ->
                                li.userIdProgram = userIdProgram
                                li.type = userIdProgram.type
                                li.rfidSerial = identification.rfid
                            }
                        }
                    }
                }.also {
                    userIdentifications.addAll(it)
                }
            }
        }
    }
}
