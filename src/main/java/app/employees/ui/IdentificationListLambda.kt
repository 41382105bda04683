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
            @Suppress("UNCHECKED_CAST")
            IdentificationLambda(serial, 0)(db) as List<UserIdentification>
        },
        viewModel.database,
        arrayOf("Identification", "UserIdProgram", "IdentificationUser")
    )
}
