/*
 * Links an employee to a shift with a role, plus optional check-in and last-login times.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils

public class ShiftEmployee(
  id: Long = AppUtils.nextId(),
  public val shiftId: Long,
  public val employeeId: Long,
  public val role: Role,
  public val checkedIn: Long? = null,
  public val lastLogin: Long? = null,
) : DelIdModel() {
  /**
   * Set from the constructor argument, which defaults to a new AppUtils.nextId() value for each
   * instance.
   */
  public override var id: Long = id

}
