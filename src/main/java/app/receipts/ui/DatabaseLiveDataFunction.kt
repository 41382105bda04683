/*
 * Looks up the Pos with the fixed posId through the view model's database; the fragment passes it
 * to QueryLiveData as the query.
 */
package app.receipts.ui

import androidx.lifecycle.LiveData
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Pos

class DatabaseLiveDataFunction
constructor(private val viewModel: TableReceiptsViewModel, private val posId: Long) :
    Function1<AppDatabase, Pos?> {

    override fun invoke(database: AppDatabase): Pos? {
        return viewModel.database.getPosDao().getById(posId)
    }
}
