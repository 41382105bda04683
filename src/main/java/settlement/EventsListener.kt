package settlement

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.LiveData
import app.ui.ItemEventListener
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.EmployeeSettlementItem
import mk.ebar.management.data.model.UniqueItem

/** What a settlement row and the settlement list bind to: the row's delete, the current employee and the restriction. */
internal interface EventsListener : ItemEventListener<UniqueItem> {
    val currentEmployee: LiveData<EmployeeProfile?>
    val restricted: LiveData<Boolean>
    fun onRemoveClick(view: View, item: EmployeeSettlementItem)
}

/** The delete dialog's positive button: deletes the settlement. */
internal class EditTextClickListener(private val fragment: SettlementFragment, private val item: EmployeeSettlementItem) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppUtils.launchInViewModelAuto(fragment.viewModel, DeleteSettlementCoroutine(fragment.viewModel, item.ups.id))
    }
}
