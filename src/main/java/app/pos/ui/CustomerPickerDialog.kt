/*
 * Shows a dialog that lists the legal-entity customers of one restaurant and hands the tapped one
 * to a callback. The database comes from a shared view model factory. The customer list is live
 * data from that database with repeated values filtered out and the entries localized. The dialog
 * shows itself as soon as it is built, and onCreate binds the search layout to it. Taps then come
 * back through onItemClick, which calls the callback and closes the dialog.
 */
package app.pos.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.ui.BaseDialog
import app.ui.binding.SearchBinding
import app.util2.AppUtils
import app.receipt3.BaseViewModel
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Customer
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.localizeLocalizableList

class CustomerPickerDialog(
    context: Context,
    val restaurantId: Long,
    private val onCustomerSelected: (Customer) -> Unit
) : BaseDialog(context), DatabaseItemListener {

    /**
     * The database is taken from a freshly created BaseViewModel rather than passed in, and it is
     * also what getDatabase returns to the listener interface.
     */
    private val database: AppDatabase =
        App.viewModelFactory.create(BaseViewModel::class.java).database

    /**
     * Only legal-entity customers of restaurantId are queried. Repeated values are filtered out
     * before the list is localized.
     */
    val customersLiveData = AppUtils.distinct(
        database.userDao().getLegalEntityCustomersByRestaurantIdLiveData(restaurantId)
    ).localizeLocalizableList(database)

    /**
     * The adapter gets this dialog as its listener, so item taps arrive in onItemClick.
     */
    val customersObserver = CustomerAdapter(this)

    /**
     * The search query starts empty.
     */
    val searchQuery = MutableLiveData("")

    /**
     * Showing from the constructor runs onCreate during construction. The properties above are
     * declared before this block, so they are already set when the binding reads them.
     */
    init {
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialogView = DataBindingUtil.inflate<SearchBinding>(
            LayoutInflater.from(context), R.layout.search,
            null, false
        )

        setContentView(dialogView.root)
        // With the dialog as lifecycle owner, the bound live data updates while the dialog is
        // alive.
        dialogView.lifecycleOwner = this
        dialogView.bindViewModel(this@CustomerPickerDialog)
        dialogView.setEventHandler(this@CustomerPickerDialog)
        dialogView.executePendingBindings()
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // only legal entities are handed to the callback; the dialog closes either way
        with(item as Customer) { if (this is LegalEntityCustomer) onCustomerSelected(this) }
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // The width comes from popup_window_width and the height fills the screen. This is set in
        // onStart, when the window exists.
        window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.popup_window_width), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun release() {
    }

    override fun getDatabase(): AppDatabase {
        return database
    }

}
