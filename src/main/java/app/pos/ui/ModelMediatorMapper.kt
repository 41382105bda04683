/*
 * Maps a list into a MediatorLiveData according to kind. Kind 0 builds a live list of points of
 * sale that follows each filter flag in a PosFilterState, with argument as the full list to pick
 * from. Any other kind hands a list of translatable models, the target mediator and the database
 * to the shared localization helper.
 */
package app.pos.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.TranslatableModel
import mk.ebar.management.data.model.localizeLocalizableListToMediator

internal class ModelMediatorMapper(
    private val kind: Int,
    private val source: Any?,
    private val argument: Any?,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? =
        when (kind) {
            0 -> {
                it as List<*>
                // Each point of sale's flag adds it to or removes it from the result list
                val result = MediatorLiveData<List<Pos>>()
                for (kv in (source as PosFilterState).posFilters) {
                    // Each observer gets its own map entry, so it knows which point-of-sale id to
                    // add or drop; the mediator's value starts null, and the observer treats that
                    // as empty.
                    result.addSource(kv.value, Observer<Boolean>(PosFilterAction(result, argument, kv, 0)))
                }
                result
            }
            else -> localizeLocalizableListToMediator(
                source as MediatorLiveData<List<TranslatableModel>>,
                argument as AppDatabase,
                it as List<TranslatableModel>,
            )
        }

}
