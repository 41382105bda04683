/*
 * Packs several unrelated callbacks into one Function1 chosen by kind: source is the captured
 * object, p1 the call argument, and each branch casts both to the types its kind expects. Some
 * branches return values (a formatted date, localized data, a key comparison), while others act
 * and return Unit. Kinds share no state, so the caller must pair each kind with its matching
 * source type.
 */
package app.pos.ui

import androidx.lifecycle.map
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import app.pos.InsertProductionDepartmentAction
import app.pos.OrderViewModel
import app.production.ProductionDepartmentFragment
import app.settlement.MultiFunction
import app.settlement.SettlementViewModel
import app.tables.IdItem
import app.tables.ReorderableItem
import app.ui.pin.DialogCancelListener
import app.ui.pin.EmployeeLoginDialog
import app.util2.launchOnIoNamed
import kotlin.Unit
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Localizable
import mk.ebar.management.data.model.localizeLocalizableList

/**
 * The suppression covers the list casts in kinds 2 and 5; their element types are not checked, so
 * a wrong element type fails only when an element is read.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(val source: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 must be a non-null Long of epoch milliseconds and source an OrderViewModel; otherwise
        // the casts throw.
        0 -> DateUtils.formatDateTime(source.let { it as OrderViewModel }.context, p1.let { it as Long }, 16)
        // A null POS yields a MutableLiveData with no value; otherwise the restaurant's POS list
        // is localized (nothing creates this kind: its list mapper, app.lists.ListMapLambda, is lost).
        1 -> p1.let { it as Pos? }.let { pos ->
            if (pos == null) MutableLiveData<Any>()
            else source.let { it as SettlementViewModel }.let { viewModel ->
                viewModel.database.posDao()
                    .getByRestaurantIdLiveData(pos.restaurantId)
                    .localizeList(viewModel.database)
            }
        }
        2 -> p1.let { it as List<*> }.let { list ->
            source.let { it as EmployeeLoginDialog }.employees = list as List<EmployeeProfile>
            source.let { it as EmployeeLoginDialog }
                .setCancelable(true)
            source.let { it as EmployeeLoginDialog }.stopActions.add { MultiFunction(1)(this) }
            source.let { it as EmployeeLoginDialog }.setOnCancelListener(DialogCancelListener())
            source.let { it as EmployeeLoginDialog }.show()
            Unit
        }
        // Kind 3 was Ktor's TLS handshake step, never created by the project.
        4 -> p1.let { it as String }.let { name ->
            val viewModel = source.let { it as ProductionDepartmentFragment }.departmentViewModel
            val repository = viewModel.restaurantRepository
            // restaurantId is read before the launch, so the insert uses the id current at call
            // time; the branch returns Unit at once, without waiting for the insert.
            val restaurantId = repository.restaurantId
            launchOnIoNamed("createProductionDepartment") { InsertProductionDepartmentAction(restaurantId, repository, name).run() }
            Unit
        }
        5 -> p1.let { it as List<Localizable> }.localizeLocalizableList(source.let { it as AppDatabase })
        else -> p1.let { it as ReorderableItem }.key == source.let { it as IdItem }.key
    }
}
