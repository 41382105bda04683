/*
 * Each access level fixes three permission flags, and can() reports the flag for the requested
 * action type.
 */
package mk.ebar.management.data.model.identification

enum class UserIdProgramAccess(
    private val canUse: Boolean,
    private val canRecharge: Boolean,
    private val canCreate: Boolean
) {
    NONE(false, false, false),
    USE(true, false, false),
    /**
     * RECHARGE allows recharging without allowing use.
     */
    RECHARGE(false, true, false),
    USE_AND_RECHARGE(true, true, false),
    /**
     * FULL is the only level that grants CREATE.
     */
    FULL(true, true, true);

    fun can(accessType: UserIdProgramAccessType): Boolean {
        return when (accessType) {
            UserIdProgramAccessType.USE -> canUse
            UserIdProgramAccessType.RECHARGE -> canRecharge
            UserIdProgramAccessType.CREATE -> canCreate
        }
    }
}
