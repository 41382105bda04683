/*
 * The four program kinds. Each carries string resources for its name and action title, plus an
 * action icon. All four currently share the same arrow icon. MEMBERSHIP is the only kind whose
 * config discount feeds the program description.
 */
package mk.ebar.management.data.model.identification

import mk.ebar.management.R

enum class UserIdProgramType(
    val nameResId: Int,
    val actionTitleResId: Int,
    val actionIconResId: Int
) {
    EMPLOYEE(
        R.string.employee,
        R.string.user_id_action_employee,
        R.drawable.ic_arrow_right_light
    ),
    CREDIT(
        R.string.credit_card,
        R.string.user_id_action_credit,
        R.drawable.ic_arrow_right_light
    ),
    MEMBERSHIP(
        R.string.membership_program,
        R.string.user_id_action_membership,
        R.drawable.ic_arrow_right_light
    ),
    LOYALTY(
        R.string.loyalty_program,
        R.string.user_id_action_loyalty,
        R.drawable.ic_arrow_right_light
    ),
}
