/*
 * Gives the customer picker a searchable customer list for the restaurant of the selected POS.
 * loadCustomers and loadAllCustomers each point customerList at a switchMap over searchQuery, so
 * every change of the search text swaps in fresh DAO LiveData. customersOf chooses the DAO query
 * from the type and from whether the text is blank. loadAllCustomers does nothing until
 * posState.selectedPos holds a value.
 */
package app.pos.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.database.SwitchableLiveData
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import mk.ebar.management.data.model.Customer
import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.Pos

/**
 * The customer picker's model (one per activity): the customers of the active POS's restaurant,
 * filtered by the search text, and the callback a picked customer goes to.
 */
class CustomerListModel(orderViewModel: OrderViewModel, repository: RestaurantSyncController) :
    BaseViewModel(orderViewModel, repository) {
    class PosState(val selectedPos: LiveData<Pos>)

    val posState = PosState(orderViewModel.pos)

    /** The picker dialog while it is open. */
    var openDialog: androidx.fragment.app.DialogFragment? = null

    val searchQuery = MutableLiveData("")

    val isLoading = MutableLiveData(false)

    /** 0: individuals, 1: legal entities. */
    val customerType = MutableLiveData(0)

    val customerList = SwitchableLiveData<List<Customer>>()

    /** Gets the picked legal entity or individual (the other is null). */
    var onCustomerSelected: ((LegalEntityCustomer?, IndividualCustomer?) -> Unit)? = null

    /**
     * The type is recorded first, then customerList's source is replaced. Any earlier source,
     * including the merged one from loadAllCustomers, is dropped.
     */
    fun loadCustomers(type: Int, pos: Pos) {
        customerType.value = type
        customerList.setSource(searchQuery.switchMap { query -> customersOf(type, pos.restaurantId, query) })
    }

    /** Individuals and legal entities together. */
    fun loadAllCustomers() {
        // With no POS selected yet, the list keeps its current source.
        val pos = posState.selectedPos.value ?: return
        customerList.setSource(searchQuery.switchMap { query ->
            MediatorLiveData<List<Customer>>().apply {
                // Each query builds two fresh DAO LiveData, and the merged list is always
                // individuals followed by entities. Whichever side emits pairs with the other's
                // last value, or with an empty list if that side has not loaded yet. For example,
                // 3 individuals arriving first give 3 rows, and 2 entities arriving later give 5
                // rows.
                val individuals = customersOf(0, pos.restaurantId, query)
                val entities = customersOf(1, pos.restaurantId, query)
                addSource(individuals) { value = it.orEmpty() + entities.value.orEmpty() }
                addSource(entities) { value = individuals.value.orEmpty() + it.orEmpty() }
            }
        })
    }

    /**
     * Same as loadCustomers.
     */
    fun select(type: Int, pos: Pos) = loadCustomers(type, pos)

    @Suppress("UNCHECKED_CAST")
    private fun customersOf(type: Int, restaurantId: Long, query: String?): LiveData<List<Customer>> {
        val users = database.userDao()
        // Any type other than 0 takes the legal-entity branch. A blank or null query returns the
        // full list. Otherwise the text is wrapped for a SQL LIKE substring match, so "ana"
        // becomes "%ana%".
        return (if (type == 0) {
            if (query.isNullOrBlank()) users.getIndividualCustomersByRestaurantIdLiveData(restaurantId)
            else users.searchIndividualCustomersByRestaurantIdLiveData(restaurantId, "%$query%")
        } else {
            if (query.isNullOrBlank()) users.getLegalEntityCustomersByRestaurantIdLiveData(restaurantId)
            else users.searchLegalEntityCustomersByRestaurantIdLiveData(restaurantId, "%$query%")
        }) as LiveData<List<Customer>>
    }
}
