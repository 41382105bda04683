/*
 * Profile lookups by user id, plain or as a Single, plus a receipt's customer as LiveData.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import io.reactivex.Single

interface ProfileDao : BaseDao<Profile> {

    fun getById(userId: Long): Profile?

    fun getByIdSingle(userId: Long): Single<Profile>

    fun getCustomerByReceiptIdLiveData(receiptId: Long): LiveData<Profile?>

}
