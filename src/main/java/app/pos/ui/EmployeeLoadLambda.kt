package app.pos.ui

import mk.ebar.management.data.model.EmployeeProfile

/** Kind 0: the edited employee's stored profile fills the employee form. */
class EmployeeLoadLambda(private val vm: EmployeeViewModel2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val employee = result as EmployeeProfile? ?: return
        vm.profile = employee
        vm.name.postValue(employee.profile.name)
        vm.email.postValue(employee.profile.email ?: "")
        vm.phone.postValue(employee.profile.phone ?: "")
        vm.address.postValue(employee.profile.address ?: "")
        vm.roleLiveData.postValue(employee.employee.role)
    }
}
