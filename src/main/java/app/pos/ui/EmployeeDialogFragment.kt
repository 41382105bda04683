package app.pos.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mk.ebar.management.App
import app.ui.BaseBindingDialogFragment
import app.ui.binding.EmployeeFormBindingBase
import app.util2.AppUtils
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role

/** Dialog fragment for adding or editing an employee. */
class EmployeeDialogFragment : BaseBindingDialogFragment<androidx.databinding.ViewDataBinding>(R.layout.dialog_employee) {

    /**
     * Stays 0 until onCreate reads the restaurant_id argument.
     */
    var restaurantId: Long = 0L

    private val viewModel: EmployeeViewModel2 by viewModels(factoryProducer = { App.viewModelFactory })

    val employeeProfile = androidx.lifecycle.MutableLiveData<EmployeeProfile>()

    override fun createViewModel(): EmployeeViewModel2 = viewModel

    /**
     * Options come from the current roles list until the user's own role loads; RoleSpinnerLambda
     * then replaces them.
     */
    override fun onBindingReady(binding: androidx.databinding.ViewDataBinding) {
        val form = binding as EmployeeFormBindingBase

        // Show the assignable roles before the user's own role has loaded
        form.roleButton.setOptions(0,
            createViewModel().roles.map { r -> getString(r.nameResId) })

        val userId = createViewModel().session.userId
        AppUtils.subscribeAsync(
            createViewModel().database.employeeDao().getRoleSingle(userId, this.restaurantId),
            RoleSpinnerLambda(0, this, form)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so this throws only when arguments is null.
        restaurantId = arguments?.getLong("restaurant_id")
            ?: throw Exception("restaurant_id not set")
        // The run block runs only when nonZeroOrNull gives null: arguments were checked above and
        // observe returns Unit.
        arguments?.let { args ->
            AppUtils.nonZeroOrNull(args.getLong("user_id"))?.let { userId ->
                // Editing an existing employee.
                val vm = createViewModel()
                vm.isNew = false
                vm.userId = userId.toLong()
                AppUtils.subscribeAsync(
                    vm.database.employeeDao().getEmployeeByRestaurantIdSingle(restaurantId, userId.toLong()),
                    ProfileUpdater(vm, 0)
                )
                // Only in edit mode does the role button follow the loaded employee's role.
                createViewModel().roleLiveData.observe(this) { ProfileRoleLambda(0, this)(it) }
            }
        } ?: run {
            // Adding a new employee: clear all fields.
            val vm = createViewModel()
            vm.isNew = true
            // A new employee gets a fresh id before anything is saved.
            vm.userId = AppUtils.generateId()
            // The form's codes and card are set for the employee being added (the binding enables them by this profile).
            vm.profile = EmployeeProfile(RestaurantEmployee(restaurantId, vm.userId, Role.EMPLOYEE, "mk"), Profile(vm.userId, "", null))
            vm.firstName.postValue("")
            vm.lastName.postValue("")
            vm.nfcTagBytes.postValue(ByteArray(0))
            vm.username.postValue("")
            vm.email.postValue("")
            vm.phone.postValue("")
            vm.address.postValue("")
            vm.notes.postValue("")
            vm.roleLiveData.postValue(Role.EMPLOYEE)
        }

        createViewModel().session.observeUserProfile().observe(this) { query.CallbackDispatcher(this, 1)(it) }

        // Whether the reader is available for this activity
        activity?.let { a -> 
            createViewModel().isLoading.postValue(createViewModel().reader.isAvailable(a))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val width = resources.getDimensionPixelSize(R.dimen.dialog_employee_width)
            // The dialog fills the height; the width comes from the dimension resource.
            window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
