/*
 * Presents an id program as a list header item whose id code is the program's id.
 */
package app.employees.ui

import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.identification.UserIdProgram

data class UserProgramHeaderItem(val userIdProgram: UserIdProgram) : UniqueItem {

    override val itemIdCode: Long
        get() = userIdProgram.id
}
