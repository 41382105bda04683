/*
 * Shows a dialog that lists the restaurant's employees, narrowed by searchText. combineTwo joins
 * the DAO's LiveData with the search text, and the dialog shows itself from init, so constructing
 * it is enough. onCreate binds the layout with this dialog as item handler and lifecycle owner. A
 * row click closes the dialog, then passes the employee on.
 */
package app.pos.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.receipt3.BaseViewModel
import app.ui.BaseDialog
import app.ui.ItemEventListener
import app.ui.binding.EmployeeSearchBinding
import app.util2.combineTwo
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile

/** The employee list's click listener, under the name its adapter takes. */
typealias EmployeeViewModel = ItemEventListener<EmployeeProfile>

/**
 * Picks one of the restaurant's employees, filtered by the search text; the picked employee goes
 * to onSelected and the dialog closes.
 */
class EmployeePickerDialog(context: Context, restaurantId: Long, private val onSelected: (Any?) -> Any?) :
    BaseDialog(context), EmployeeViewModel {

    @JvmField
    val searchText = MutableLiveData("")

    @JvmField
    val employees: LiveData<List<EmployeeProfile>>

    @JvmField
    val employeeAdapter = EmployeeProfileAdapter(this)

    init {
        val database = App.viewModelFactory.create(BaseViewModel::class.java).database
        // A blank query keeps every employee, and a null list gives an empty one. Matching is a
        // case-insensitive substring of the name, so "an" matches both "Ana" and "Dan".
        employees = combineTwo(database.restaurantEmployeeDao().getEmployeesByRestaurantIdLiveData(restaurantId), searchText) { list, query ->
            list.orEmpty().filter { query.isNullOrBlank() || it.profile.name.contains(query, ignoreCase = true) }
        }
        // show() comes last in init, after employees is assigned, so the bindings set up when the
        // dialog is created already find the combined list.
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<EmployeeSearchBinding>(LayoutInflater.from(context), R.layout.dialog_select_employee, null, false)
        setContentView(binding.root)
        binding.setItemHandler(this)
        // The binding observes searchText and employees through this owner, so the list refreshes
        // as the user types.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }

    override fun onItemClick(view: View, item: EmployeeProfile) {
        // The dialog is dismissed before onSelected runs, so the callback can open other UI
        // without this dialog still on top.
        dismiss()
        onSelected(item)
    }

    override fun release() {}
}
