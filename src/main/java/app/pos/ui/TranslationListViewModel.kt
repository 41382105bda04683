/*
 * A view model that turns a loaded Translation into editable per-language rows published through
 * itemsLiveData. Each row keeps the translation id, language, original text and a MutableLiveData
 * seeded with that text. The nested adapter wraps a CallbackDispatcher as a LiveData Observer that
 * compares equal to any adapter wrapping the same dispatcher.
 */
package app.pos.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.database.SwitchableLiveData
import query.CallbackDispatcher
import kotlin.jvm.internal.FunctionAdapter
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.UniqueItem
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.receipt3.RestaurantReceiptViewModel

class TranslationListViewModel(
    restaurant: MenuRepository,
    repo: RestaurantSyncController
) : RestaurantReceiptViewModel(restaurant, repo), ItemClickListener {
    val translations = SwitchableLiveData<Translation>(3)
    val itemsLiveData = MutableLiveData(emptyList<TranslationEdit>())
    val clickHandler = TranslationEditAdapter(this)

    override fun onItemClick(view: View, item: UniqueItem) {
        val translationEdit = item as TranslationEdit
    }

    override fun release() {}

    /** One editable row per language of the loaded translation (all of them, so a save keeps each). */
    fun onTranslationLoaded(translation: Translation?) {
        val texts = translation?.toMap() ?: emptyMap()
        // The !! is safe in practice: a null translation yields an empty map, so the lambda never
        // runs. Setting value requires the main thread.
        itemsLiveData.value = texts.map { (lang, text) -> TranslationEdit(translation!!.id, lang, text, MutableLiveData(text)) }
    }

    // Wraps a function as a LiveData observer, comparing by the wrapped function.
    class FunctionObserverAdapter(
        val dispatcher: CallbackDispatcher
    ) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): kotlin.Function<*> = dispatcher
        override fun onChanged(t: Any?) { dispatcher.invoke(t) }
        /**
         * Equality by delegate lets removeObserver find an adapter created separately around the
         * same dispatcher.
         */
        override fun equals(other: Any?) = when {
            other is Observer<*> && other is FunctionAdapter ->
                dispatcher == other.functionDelegate
            else -> false
        }
        /**
         * Hashes the dispatcher, matching equals.
         */
        override fun hashCode() = dispatcher.hashCode()
    }
}
