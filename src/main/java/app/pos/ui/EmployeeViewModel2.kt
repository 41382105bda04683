package app.pos.ui

import androidx.lifecycle.MutableLiveData
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.receipt3.RestaurantReceiptViewModel
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role

class EmployeeViewModel2(
    restaurant: MenuRepository,
    repo: RestaurantSyncController,

    ) : RestaurantReceiptViewModel(
    restaurant, repo) {
    var firstLaunch = true
    var lastSyncTime = AppUtils.nextId()
    var profile: EmployeeProfile? = null
    /**
     * Offers every Role value in declaration order.
     */
    var rolesList : List<Role> = Role.values().toList()

    /** The roles the signed-in user may hand out (the form's role options). */
    var roles: List<Role>
        get() = rolesList
        set(value) { rolesList = value }

    /** Adding (a fresh id) or editing the employee userId. */
    var isNew = true
    var userId: Long get() = lastSyncTime; set(value) { lastSyncTime = value }
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val username = MutableLiveData("")
    val address = MutableLiveData("")
    val notes = MutableLiveData("")
    /** The form's label text, set through PosLiveFunction. */
    val label = MutableLiveData("")

    /** The signed-in user's session (the sync controller): its userId and state. */
    val session get() = repository

    /** The card readers of the device. */
    val reader get() = rfidReaders

    /** Whether a card can be read now (the form offers the card sign-in only then). */
    val nfcAvailable get() = rfidReaders.anyReaderAvailable

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectedRole = MutableLiveData<Role>()
    val name = MutableLiveData("")
    val phone = MutableLiveData("")
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    /**
     * Text fields start empty and the role starts as EMPLOYEE until a loaded profile overwrites
     * them.
     */
    val roleLiveData = MutableLiveData(Role.EMPLOYEE)

    /**
     * These start with no value, so observers receive nothing until one is set.
     */
    val pinCode = MutableLiveData<String?>()
    val patternCode = MutableLiveData<String?>()
    val nfcTagBytes = MutableLiveData<ByteArray?>()

}
