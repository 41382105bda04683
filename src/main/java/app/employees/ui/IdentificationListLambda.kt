package app.employees.ui

import androidx.lifecycle.LiveData
import app.database.QueryLiveData
import mk.ebar.management.data.model.identification.UserIdentification

/**
 * Kind 0: the identifications (ID and loyalty cards) of the selected RFID serial, reloaded when
 * their tables change; no serial (0) gives every identification.
 */
class IdentificationListLambda(private val viewModel: IdentificationViewModel, private val kind: Int) :
    (Long) -> LiveData<List<UserIdentification>> {

    override fun invoke(serial: Long): LiveData<List<UserIdentification>> = QueryLiveData.create(
        100L,
        { db ->
            if (serial == 0L) db.identificationDao().getAllUserIdentifications(db)
            else db.identificationDao().getUserIdentificationsByRfid(db, serial)
        },
        viewModel.database,
        arrayOf("Identification", "UserIdProgram", "IdentificationUser")
    )
}
