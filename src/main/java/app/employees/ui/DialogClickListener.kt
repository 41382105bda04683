package app.employees.ui

import android.content.DialogInterface
import app.production.PosItem
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.RestaurantMenu
import mk.ebar.management.data.model.identification.UserIdProgram

/**
 * The confirmed removal: kind 0 removes a program (target the LoyaltyProgramFragment, payload the
 * UserIdProgram) and closes the editor, kind 1 takes a menu off a POS (target the PosItem, payload
 * the RestaurantMenu).
 */
class DialogClickListener(private val kind: Int, private val target: Any, private val payload: Any) :
    DialogInterface.OnClickListener {

    constructor(item: PosItem, menu: RestaurantMenu) : this(1, item, menu)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as LoyaltyProgramFragment
                val programId = (payload as UserIdProgram).id
                val database = fragment.createViewModel().database
                launchOnIoNamed("deleteUserIdProgram") { database.userIdProgramDao().delete(programId) }
                fragment.dismiss()
            }
            else -> {
                val item = target as PosItem
                val menuId = (payload as RestaurantMenu).id
                launchOnIoNamed("removePosMenu") { item.database.posMenuDao().delete(item.pos.id, menuId) }
            }
        }
    }
}
