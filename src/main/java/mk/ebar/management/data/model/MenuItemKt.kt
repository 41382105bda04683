/*
 * Wraps a LiveData of menu items so that each list is emitted again after localizedNameAlt is
 * filled from the translation table for the given language, "en" by default. The lookup runs on an
 * IO task, and null lists pass through directly.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.crash.CrashReporter
import mk.ebar.management.data.AppDatabase
import app.util2.AppUtils
import app.util2.postOrSetValue

fun LiveData<List<MenuItem>>.localizeListAlt(database: AppDatabase, lang: String = "en"): LiveData<List<MenuItem>> {
    val mediator = MediatorLiveData<List<MenuItem>>()
    val source = this
    mediator.addSource(source) { items: List<MenuItem>? ->
        if (items == null) {
            if (mediator.value != null) {
                mediator.value = null
            }
            return@addSource
        }
        // Duplicate name ids are dropped before the query, and an empty list is emitted at once
        // without touching the database.
        val ids: List<Long> = items.map { it.name }.distinct()
        if (ids.isEmpty()) {
            mediator.postOrSetValue(items)
            return@addSource
        }
        AppUtils.launchOnIo("localizeListAlt") {
            try {
                val translations: List<IdLocalized> = database.translationDao().getTranslation(lang, ids)
                // Map keys are translation ids, so each item finds its translation by its name id.
                val lookup = mutableMapOf<Long?, IdLocalized>()
                translations.forEach { lookup[it.id] = it }
                items.forEach { item: MenuItem ->
                    val translation: IdLocalized? = lookup[item.name]
                    // Items without a matching translation get an empty alternate name.
                    item.localizedNameAlt = translation?.name ?: ""
                }
            } catch (ex: Exception) {
                CrashReporter.instance().report(ex)
            } finally {
                // Because this runs in finally, the list is still emitted when the query throws,
                // with the alternate names left unchanged.
                mediator.postValue(items)
            }
        }
    }
    return mediator
}
