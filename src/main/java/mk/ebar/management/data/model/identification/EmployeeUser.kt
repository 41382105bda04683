/*
 * Stores an employee's profile as a Room row linked to an identification record, and presents it
 * as a UserIdentification of program type EMPLOYEE.
 */
package mk.ebar.management.data.model.identification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import mk.ebar.management.data.model.Role

/**
 * RESTRICT blocks deleting an identification row while an employee user still refers to it, while
 * changes to its id cascade into employee_id.
 */
@Entity(
        tableName = "employee_user",
        indices = [Index("role")],
        foreignKeys = [
            ForeignKey(
                    entity = Identification::class,
                    parentColumns = ["id"],
                    childColumns = ["employee_id"],
                    onDelete = ForeignKey.RESTRICT,
                    onUpdate = ForeignKey.CASCADE
            ),
        ]
)
data class EmployeeUser (
    @PrimaryKey
    override var id: Long,

    @ColumnInfo(name = "employee_id", index = true)
    val employeeId: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "picture")
    val picture: String?,

    @ColumnInfo(name = "email")
    val email: String,

    @ColumnInfo(name = "role", index = true)
    val role: Role,

    @ColumnInfo(name = "active", index = true)
    override val active: Boolean = true
) : UserIdentification(UserIdProgramType.EMPLOYEE)
