/*
 * Ignores the profile it receives and builds a confirmation dialog for the stored identification
 * program, with a message formatted from the program's name and localized name.
 */
package app.employees.ui

import android.app.AlertDialog
import kotlin.jvm.functions.Function1
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

class EmployeeDialogLambda(private val fragment: IdentificationDialogFragment, private val userIdProgram: IdentificationUserIdProgram) : Function1<EmployeeProfile, Unit> {

  override fun invoke(employee: EmployeeProfile) {
    AlertDialog.Builder(fragment.context).setTitle(2132017552)
      .setMessage(
          fragment.getString(
              2132017553,
              userIdProgram.name,
              userIdProgram.userIdProgram.localizedName
          )
      )
      .setPositiveButton(
          if (userIdProgram.active)
              2132017186 else 2132017187,
          ToggleActiveClickListener(
              fragment, userIdProgram
          )
      )
      .setNegativeButton(
          2132017447,
          MenuDialogClickListener(
              fragment, userIdProgram, 0
          )
      ).create().show()
  }
}
