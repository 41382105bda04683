package app.employees.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import kotlin.jvm.internal.Ref
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.identification.UserIdProgram

/**
 * Edits one loyalty, membership or credit program: its name, type and default discount. The program
 * id comes in "loyalty_program_id" (0 for a new program).
 */
class LoyaltyProgramFragment : app.ui.BaseBindingDialogFragment<ViewDataBinding>(R.layout.fragment_user_id_program) {

    val viewModelProvider: Lazy<UserIdProgramViewModel> = activityViewModels { App.viewModelFactory }

    /** The identification dialog's view model (the POS session and its access checks). */
    val sessionViewModel: IdentificationViewModel by activityViewModels { App.viewModelFactory }

    override fun createViewModel(): UserIdProgramViewModel = viewModelProvider.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = createViewModel()
        viewModel.selectedStoreId.value = arguments?.getLong("loyalty_program_id") ?: 0L
        // The form follows the program until the user edits a field.
        val previous = Ref.ObjectRef<UserIdProgram?>()
        viewModel.employeeProfiles.value.observe(this) { DispatchFunction(0, previous, viewModel)(it) }
    }
}
