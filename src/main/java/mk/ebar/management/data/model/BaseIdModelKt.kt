/*
 * Extension functions that fill in display names on models from `database.translationDao`, keyed
 * by a model's `name` (for `TranslatableModel`) or `nameId` (for `Localizable`) and a language.
 * There are synchronous variants for a single value or a list, `Single` variants that do the
 * lookup inside `map`, and `LiveData` variants that relay a source through a `MediatorLiveData`
 * and run lookups with `launchOnIoNamed`. Models are changed in place, and the same instances are
 * returned or emitted. Failed lookups are sent to `CrashReporter`, and the affected names are set
 * to an empty string.
 */
@file:JvmName("BaseIdModelKt")

package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.crash.CrashReporter
import io.reactivex.Single
import mk.ebar.management.data.AppLocale as App
import mk.ebar.management.data.AppDatabase
import android.os.Handler
import android.os.Looper
import app.util2.launchOnIoNamed
import app.util2.postOrSetValue

fun <T : TranslatableModel?> LiveData<T>.localize(database: AppDatabase): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    // Counts emissions of the source so a slow background load cannot overwrite a newer emission.
    // For example, model A gets 1 and its load starts; model B then arrives and makes it 2; when
    // A's result reaches the main thread, 1 != 2, so it is dropped.
    var generation = 0

    mediator.addSource(this) { model ->
        val current = ++generation
        // A null emission also raises the counter, so any load still pending for an earlier model
        // is discarded. The mediator is only cleared when it holds a value, so repeated nulls do
        // not notify observers again.
        if (model == null) {
            if (mediator.value != null) {
                mediator.value = null
            }
            return@addSource
        }

        // A cached translation is applied at once, otherwise it is loaded in the background
        val cachedTranslation = database.translationDao.peekTranslation(
            App.currentLanguage,
            model.name
        )
        if (cachedTranslation != null) {
            model.localizedName = cachedTranslation
            mediator.postOrSetValue(model)
            return@addSource
        }

        launchOnIoNamed("localize") {
            try {
                // A missing translation becomes an empty string, so the model is still emitted.
                model.localizedName = database.translationDao.getTranslation(
                    App.currentLanguage,
                    model.name
                ) ?: ""
            } catch (e: Exception) {
                // Any exception is caught here, so a failed lookup still emits the model with an
                // empty name rather than leaving observers waiting.
                CrashReporter.instance().report(e)
                model.localizedName = ""
            }
            // This runs off the main thread, so the result is handed to the main thread, where it
            // is applied only if no later emission has arrived in the meantime.
            Handler(Looper.getMainLooper()).post {
                if (generation == current) {
                    mediator.value = model
                }
            }
        }
    }

    return mediator
}

/** The plain form of [localize] for a source that may hold no model. */
@Suppress("UNCHECKED_CAST")
@JvmName("localizeSource")
fun <T : TranslatableModel> localize(source: LiveData<T?>, database: AppDatabase): LiveData<T?> =
    (source as LiveData<T>).localize(database) as LiveData<T?>

/** One emission of [localize]: the model, once translated, goes into the mediator. */
fun localizeModelToMediator(mediator: MediatorLiveData<Any?>, database: AppDatabase, model: TranslatableModel) {
    // Reads `App.currentLanguage` on each call. A background result is handed over with
    // `postValue` because it is produced off the main thread.
    val cachedTranslation = database.translationDao.peekTranslation(App.currentLanguage, model.name)
    if (cachedTranslation != null) {
        model.localizedName = cachedTranslation
        mediator.postOrSetValue(model)
        return
    }
    launchOnIoNamed("localize") {
        model.localizedName = database.translationDao.getTranslation(App.currentLanguage, model.name) ?: ""
        mediator.postValue(model)
    }
}

/**
 * The lookup runs on whatever scheduler the `Single` runs on. Only `IllegalStateException` is
 * turned into an empty name; other exceptions end the `Single` with an error.
 */
fun <T : TranslatableModel> Single<T>.localize(database: AppDatabase): Single<T> =
    map { model ->
        try {
            model.localizedName = database.translationDao.getTranslation(
                App.currentLanguage,
                model.name
            )
        } catch (ex: IllegalStateException) {
            CrashReporter.instance().report(ex)
            model.localizedName = ""
        }
        return@map model
    }

/**
 * Runs the query on the caller's thread and returns the same instance, so it can be chained.
 */
fun <T: TranslatableModel> T.localize(database: AppDatabase): T {
    try {
        this.localizedName = database.translationDao.getTranslation(App.currentLanguage, this.name)
    } catch (ex: IllegalStateException) {
        CrashReporter.instance().report(ex)
        this.localizedName = ""
    }
    return this
}

fun Long.localized(database: AppDatabase): String {
    // An id of 0 means there is no name, so it yields an empty string without a query.
    if (this == 0L) return ""
    return try {
        database.translationDao.getTranslation(App.currentLanguage, this)
    } catch (ex: IllegalStateException) {
        CrashReporter.instance().report(ex)
        ""
    }
}

/**
 * The default `lang` is evaluated once, when this is called, so every emission uses that language
 * for the life of the mediator.
 */
fun <T : TranslatableModel> LiveData<List<T>>.localizeList(
    database: AppDatabase,
    lang: String = App.currentLanguage
): LiveData<List<T>> {
    val mediator = MediatorLiveData<List<T>>()

    mediator.addSource(this) { list -> localizeLocalizableListToMediator(mediator, database, list, lang) }

    return mediator
}

/** One emission of [localizeList]: the list, once its names are translated, goes into the mediator. */
fun <T : TranslatableModel> localizeLocalizableListToMediator(
    mediator: MediatorLiveData<List<T>>,
    database: AppDatabase,
    list: List<T>?,
    lang: String = App.currentLanguage
) {
    if (list == null) {
        if (mediator.value != null) {
            mediator.value = null
        }
        return
    }

    // Duplicate ids are queried once. For example, names [5, 5, 7] query [5, 7], and both models
    // with 5 get the same text from the map.
    val ids = list.map { it.name }.distinct()
    // An empty list is passed on as is, with no background work.
    if (ids.isEmpty()) {
        mediator.postOrSetValue(list)
        return
    }

    launchOnIoNamed("localizeList") {
        try {
            // Rows are keyed by `id`. A model whose id returns no row gets an empty name.
            val map = database.translationDao
                .getTranslation(lang, ids)
                .associateBy { it.id }

            list.forEach { model ->
                model.localizedName = map[model.name]?.name ?: ""
            }
        } catch (e: Exception) {
            CrashReporter.instance().report(e)
            list.forEach { model ->
                model.localizedName = ""
            }
        }
        // There is no ordering check here, so when emissions overlap, the load that finishes last
        // decides the value.
        mediator.postValue(list)
    }
}

fun <T : TranslatableModel> Single<List<T>>.localizeList(
    database: AppDatabase
): Single<List<T>> = map { list ->

    val ids = list.map { it.name }.distinct()

    // An empty list skips the query and is emitted unchanged.
    if (ids.isNotEmpty()) {
        try {
            database.translationDao.getTranslation(App.currentLanguage, ids)
                .associateBy { it.id }
                .let { map ->
                    list.forEach {
                        it.localizedName = map[it.name]?.name ?: ""
                    }
                }
        } catch (ex: IllegalStateException) {
            CrashReporter.instance().report(ex)
            list.forEach { it.localizedName = "" }
        }
    }
    list
}

fun <T : TranslatableModel> List<T>.localizeList(
    database: AppDatabase
): List<T> {
    // Ids of 0 have no translation and are skipped
    val ids = map { it.name }.filter { it != 0L }.distinct()
    // If every id is 0, no query is made and the models keep their current `localizedName`.
    // Otherwise a model with id 0 gets an empty name, because 0 is not in the map. For example,
    // [0, 3] queries [3].
    if (ids.isNotEmpty()) {
        try {
            val map = database.translationDao.getTranslation(App.currentLanguage, ids)
                .associateBy { it.id }

            forEach { it.localizedName = map[it.name]?.name ?: "" }
        } catch (ex: IllegalStateException) {
            CrashReporter.instance().report(ex)
            forEach { it.localizedName = "" }
        }
    }
    return this
}

fun <T : Localizable> T.localize(database: AppDatabase): T {
    // Goes through `Long.localized`, so a `nameId` of 0 gives an empty name without a query.
    setLocalizedName(nameId.localized(database))
    return this
}

fun <T : Localizable> LiveData<List<T>>.localizeLocalizableList(database: AppDatabase): LiveData<List<T>> {
    val mediator = MediatorLiveData<List<T>>()
    mediator.addSource(this) { list ->
        if (list == null) {
            if (mediator.value != null) {
                mediator.value = null
            }
            return@addSource
        }

        // Zero ids are dropped from the query, as in the plain list version.
        val ids = list
            .map { it.nameId }
            .filter { it != 0L }
            .distinct()

        // When the list is empty or all its ids are 0, it is emitted without touching any names.
        if (ids.isEmpty()) {
            mediator.postOrSetValue(list)
            return@addSource
        }

        launchOnIoNamed("localizeLocalizableList") {
            try {
                val map = database.translationDao
                    .getTranslation(App.currentLanguage, ids)
                    .associateBy { it.id }

                list.forEach {
                    // Models whose `nameId` is 0 or has no row get an empty name.
                    it.setLocalizedName(map[it.nameId]?.name ?: "")
                }
            } catch (e: Exception) {
                CrashReporter.instance().report(e)
                list.forEach { it.setLocalizedName("") }
            }
            mediator.postValue(list)
        }
    }
    return mediator
}

fun <T : Localizable> List<T>.localizeLocalizableList(database: AppDatabase): List<T> {
    // Ids of 0 have no translation and are skipped
    val ids = map { it.nameId }.filter { it != 0L }.distinct()
    // Zero ids have already been filtered out, so an all-zero list leaves its names unchanged.
    if (ids.isNotEmpty()) {
        try {
            val map = database.translationDao.getTranslation(App.currentLanguage, ids)
                .associateBy { it.id }

            forEach { it.setLocalizedName(map[it.nameId]?.name ?: "") }
        } catch (ex: IllegalStateException) {
            CrashReporter.instance().report(ex)
            forEach { it.setLocalizedName("") }
        }
    }
    return this
}

fun <T : Localizable> Single<List<T>>.localizeLocalizableList(
    database: AppDatabase
): Single<List<T>> = map { list ->

    val ids = list.map { it.nameId }.distinct()

    // Unlike the other list variants, ids of 0 are not filtered out before the query here.
    if (ids.isNotEmpty()) {
        try {
            database.translationDao.getTranslation(App.currentLanguage, ids)
                .associateBy { it.id }
                .let { map ->
                    list.forEach {
                        it.setLocalizedName(map[it.nameId]?.name ?: "")
                    }
                }
        } catch (ex: IllegalStateException) {
            CrashReporter.instance().report(ex)
            // Only `IllegalStateException` is handled; any other failure reaches the `Single`'s
            // error path.
            list.forEach { it.setLocalizedName("") }
        }
    }
    list
}
