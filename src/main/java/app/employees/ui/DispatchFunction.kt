/*
 * Index 0 fills the view model's name and discount fields from each newly observed program and
 * keeps the prior program in the shared ObjectRef for the next comparison. Any other index passes
 * the mediator, database and model to localizeModelToMediator.
 */
package app.employees.ui

import kotlin.jvm.internal.Ref
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.TranslatableModel
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.localizeModelToMediator

// Runs one of several lambda bodies, selected by index.
class DispatchFunction(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            val program = value as UserIdProgram?
            val previousRef = first as Ref.ObjectRef<UserIdProgram?>
            val previousName = previousRef.element?.localizedName
            val viewModel = second as UserIdProgramViewModel

            // Fields are only overwritten while they still show the previous program's values
            if (previousName == null || previousName == viewModel.nameText.value) {
                viewModel.nameText.value = program?.localizedName ?: ""
            }
            // The discount is shown as a percentage string, so a stored 0.25 becomes "25.0".
            // Comparing the field with that same formatting tells an untouched field from a user
            // edit.
            val previousDiscount = previousRef.element?.defaultConfigDiscount?.let { (it.toDouble() * 100).toString() }
            if (previousDiscount == null || previousDiscount == viewModel.discountText.value) {
                // No program, or a program without a discount, resets the field to "0".
                viewModel.discountText.value = program?.defaultConfigDiscount?.let { (it.toDouble() * 100).toString() } ?: "0"
            }
            // The first call sees a null previous program, so it always overwrites both fields.
            previousRef.element = program
            Unit
        }
        else -> localizeModelToMediator(first as androidx.lifecycle.MediatorLiveData<Any?>, second as AppDatabase, value as TranslatableModel)
    }
}
