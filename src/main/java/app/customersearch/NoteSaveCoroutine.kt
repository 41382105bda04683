/*
 * Saves the note typed in ReceiptNoteDialog and can first store the entered customer. When saving
 * is requested, it writes a user, a profile and a guest restaurant-customer link, and the note
 * then points at that profile's userId. The encoded note goes to the stored receipt along with an
 * event, or into the activity's current in-memory receipt. All state is read from and written to
 * the dialog's view models, so receiptViewModel.note must still hold the previous note when run
 * starts.
 */
package app.customersearch

import app.util2.AppUtils
import app.util2.postOrSetValue
import mk.ebar.management.data.model.CustomerRole
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptNote
import mk.ebar.management.data.model.RestaurantCustomer
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.toJsonIfNotBlank
import mk.ebar.management.data.model.updateOrInsert
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NoteSaveCoroutine(
    private val saveAsCustomer: Boolean?,
    private val customerId: Long?,
    private val customerName: String?,
    private val address: String?,
    private val phone: String?,
    private val fragment: ReceiptNoteDialog,
    private val note: String?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is accepted and ignored; this builds the same object as the
     * primary constructor.
     */
    constructor(saveAsCustomer: Boolean?, customerId: Long?, customerName: String?, address: String?, phone: String?, fragment: ReceiptNoteDialog, note: String?,
                @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(saveAsCustomer, customerId, customerName, address, phone, fragment, note)

    /**
     * The whole save runs inside the caller's coroutine, and nothing in run suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        // A null saveAsCustomer counts as false, so no customer is stored.
        val saveFlag = saveAsCustomer == true
        val capturedCustomerId = customerId
        var resolvedCustomerId = customerId

        if (saveFlag) {
            // Reuse the stored profile when the id is valid, otherwise create a new one
            val existingProfile = capturedCustomerId?.let { AppUtils.nonZeroOrNull(it) }?.let { id ->
                fragment.receiptViewModel.database.profileDao.getById(id.toLong())
            }

            // An existing profile keeps its userId and other fields and only takes the new name,
            // address and phone. A null name becomes an empty string in both branches.
            val profile = existingProfile?.copy(
                name = customerName ?: "",
                address = address,
                phone = phone
            ) ?: Profile(
                userId = AppUtils.nextId(),
                email = "",
                name = customerName ?: "",
                address = address,
                phone = phone
            )

            val restaurantId = fragment.receiptViewModel.restaurantId()
            val repository = fragment.receiptViewModel.repository

            repository.database.userDao
                .insertOrUpdate(User(id = profile.userId))

            repository.database.profileDao
                .updateOrInsert(profile)

            repository.database.customerDao
                .updateOrInsert(
                    RestaurantCustomer(
                        restaurantId = restaurantId,
                        userId = profile.userId,
                        role = CustomerRole.GUEST
                    )
                )

            // From here on, the note refers to the stored profile instead of the customerId passed
            // in.
            resolvedCustomerId = profile.userId
        }

        val receiptNote = ReceiptNote(
            customerId = resolvedCustomerId,
            note = note ?: "",
            phone = phone ?: "",
            address = address ?: "",
            name = customerName ?: ""
        )

        val encoded = receiptNote.toJsonIfNotBlank()
        val receiptId = fragment.receiptViewModel.receiptId

        // A non-zero receipt id means the receipt is stored. The note is written through the DAO,
        // and the event's old value comes from the view model's current note.
        if (AppUtils.isNonZero(receiptId)) {
            fragment.receiptViewModel.database.receiptDao
                .setNote(fragment.receiptViewModel.receiptId, encoded)

            fragment.receiptViewModel.repository.insertEvent(
                type = ReceiptEventType.RECEIPT_NOTE,
                receiptId = fragment.receiptViewModel.receiptId,
                oldValue = fragment.receiptViewModel.note.toJsonIfNotBlank(),
                newValue = encoded
            )
        } else {
            // With no current receipt the save stops here: no event is logged and the view model's
            // note is left unchanged.
            val receipt = fragment.posViewModel.currentReceipt.value ?: return
            postOrSetValue(
                fragment.posViewModel.currentReceipt,
                receipt.copy(comment = encoded)
            )

            fragment.receiptViewModel.repository.insertEvent(
                type = ReceiptEventType.RECEIPT_NOTE,
                receiptId = fragment.receiptViewModel.receiptId,
                oldValue = receipt.comment,
                newValue = encoded
            )
        }

        // This is assigned last because the DAO branch above reads the previous note as the
        // event's old value.
        fragment.receiptViewModel.note = receiptNote
    }
}
