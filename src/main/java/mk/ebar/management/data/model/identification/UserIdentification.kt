/*
 * Base for a user's identification record, tagged with its program type; its transient fields are
 * excluded from serialization.
 */
package mk.ebar.management.data.model.identification

import mk.ebar.management.data.model.BaseIdModel

abstract class UserIdentification(@Transient var type: UserIdProgramType) : BaseIdModel() {
    abstract val active: Boolean

    @Transient
    var isAuthenticated = false
}
