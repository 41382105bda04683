/*
 * Actions an access level can grant, each with a string resource labelling it.
 */
package mk.ebar.management.data.model.identification

import mk.ebar.management.R

enum class UserIdProgramAccessType(val strResAction: Int) {
    USE(R.string.user_id_use_action),
    RECHARGE(R.string.user_id_recharge_action),
    CREATE(R.string.user_id_create_action),
}
