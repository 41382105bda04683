/*
 * View model holding editable form fields as live data with starting text values (amount 1000,
 * limit 100, quantity and step 5), a flag that starts false, and a nullable integer amount that
 * also starts at 1000.
 */
package app.pos.ui

import androidx.lifecycle.MutableLiveData
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel

class ReceiptSettingsViewModel constructor( pos: OrderViewModel, repo: RestaurantSyncController) :
    BaseViewModel( pos, repo) {
    val codeInput=  MutableLiveData("")
    val nameInput = MutableLiveData("")
    val amountInput = MutableLiveData("1000")
    val limitInput = MutableLiveData("100")
    val quantityInput = MutableLiveData("5")
    val noteInput = MutableLiveData("")
    val enabledFlag = MutableLiveData(false)
    val quantityStepInput = MutableLiveData("5")
    val amountLiveData = MutableLiveData<Int?>(1000)
}
