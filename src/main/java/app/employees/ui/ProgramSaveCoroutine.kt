/*
 * Saves a user id program in two steps. It first inserts an app translation for the name. It then
 * either updates the given program or creates a new active one, pointing it at the new translation
 * and applying the discount.
 */
package app.employees.ui

import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.TranslationType
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType
import mk.ebar.management.data.model.identification.copy
import mk.ebar.management.data.model.updateOrInsert

suspend fun programSaveCoroutine(
    viewModel: UserIdProgramViewModel,
    name: String,
    program: UserIdProgram?,
    profile: EmployeeProfile,
    type: UserIdProgramType,
    employeeId: Long,
    discount: Double,
) {
    // Every save inserts a fresh translation row, even when editing, so the program is moved to a
    // new name translation.
    val translationId: Long = viewModel.database.translationDao().insert(Translation.create(name, TranslationType.APP))
    if (program != null) {
        // Editing sets the name translation, type and updating employee on a copy of the program,
        // then applies the discount before upserting.
        updateOrInsert(
            viewModel.database.userIdProgramDao(),
            program.copy(
                nameTranslationId = translationId,
                type = type,
                updatedByEmployeeId = profile.employee.employeeId,
            ).withDefaultConfigDiscount(discount),
        )
    } else {
        // A new program uses employeeId as its store id, starts active, and records the signed-in
        // employee as both creator and updater.
        updateOrInsert(
            viewModel.database.userIdProgramDao(),
            UserIdProgram(
                storeId = employeeId,
                nameTranslationId = translationId,
                type = type,
                active = true,
                createdByEmployeeId = profile.employee.employeeId,
                updatedByEmployeeId = profile.employee.employeeId,
            ).withDefaultConfigDiscount(discount),
        )
    }
}
