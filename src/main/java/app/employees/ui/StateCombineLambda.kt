package app.employees.ui

import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdentification

/** Kind 0: the programs and the serial's identifications as the dialog's one list of rows. */
class StateCombineLambda(private val kind: Int) : (List<UserIdProgram>?, List<UserIdentification>?) -> List<UserIdentificationView> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(programs: List<UserIdProgram>?, identifications: List<UserIdentification>?): List<UserIdentificationView> =
        UserProgramGrouper(kind).invoke(programs, identifications) as List<UserIdentificationView>
}
