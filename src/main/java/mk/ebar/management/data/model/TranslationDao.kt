/*
 * Room DAO for the Translation table that finds rows by English text, creates them when missing,
 * and reads localized names that fall back to the en column when the chosen language column is
 * null. Synchronous reads go through translationCache under "language-id" keys, which remote
 * change handling evicts. LiveData and Single reads bypass that cache.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Single
import mk.ebar.management.data.AppLocale as App

@Dao
interface TranslationDao : BaseDao<Translation>{

    @Query("SELECT * FROM Translation WHERE `en` = :name")
    fun find(name: String): List<Translation>

    /**
     * An empty name skips the lookup and always inserts a new MENU translation. Otherwise the
     * first row matching en is reused; if "Beer" exists with id 5, the result is 5.
     */
    fun getOrCreate(name: String): Long {
        return (if (name.isNotEmpty()) find(name).firstOrNull()?.id
        else null)
        ?: Translation.create(name, TranslationType.MENU).also(::insert).id
    }

    fun getTranslation(lang: String, id: Long): String {
        val language = checkLang(lang)
        val cacheKey = language + "-" + id
        // A missing row is cached as "", so later calls return "" without querying again.
        return translationCache[cacheKey] ?: (rawGetQueryString(SimpleSQLiteQuery("SELECT ifnull(`" + language + "`, `en`) AS name FROM Translation WHERE id = ?", arrayOf(id))) ?: "").also {
            translationCache.put(cacheKey, it)
        }
    }
    /**
     * Reads only the cache: returns null on a miss and never queries.
     */
    fun peekTranslation(lang: String, id: Long): String? {
        return translationCache[checkLang(lang) + "-" + id]
    }

    @RawQuery
    fun getLocalizedById(query: SupportSQLiteQuery): List<IdLocalized>
    @RawQuery
    fun getLocalizedByIdLiveData(query: SupportSQLiteQuery): LiveData<String>
    @RawQuery
    fun getLocalizedByIdSingle(query: SupportSQLiteQuery): Single<String>

    /**
     * Cached hits are added first and fetched rows after, so order can differ from ids. For ids
     * [1, 2] with only 1 cached, the result is 1 then 2. Ids with no row are left out.
     */
    fun getTranslation(lang: String, ids: List<Long>): List<IdLocalized> {
        val cacheKey = checkLang(lang)
        val result = mutableListOf<IdLocalized>()
        val needed = mutableListOf<Long>()
        for (id in ids) {
            val traslation = translationCache[cacheKey + "-" + id]
            if (traslation != null) {
                result.add(IdLocalized(id, traslation))
            } else {
                needed.add(id)
            }
        }
        val loaded = getLocalizedById(SimpleSQLiteQuery(
            "SELECT id, ifnull(`" + cacheKey + "`, `en`) AS name FROM Translation WHERE id IN (" + needed.joinToString() + ")"
        ))
        result.addAll(loaded)
        // Fetched names are cached so the next call for the same language serves them from memory.
        loaded.forEach {
            translationCache.put(cacheKey + "-" + it.id, it.name)
        }
        return result
    }

	@Query("SELECT * FROM Translation WHERE id = :translationId")
    fun getByIdLiveData(translationId: Long): LiveData<Translation>

    /**
     * Not cached; the language defaults to App.currentLanguage.
     */
    fun getTranslationLiveData(id: Long, lang: String = App.currentLanguage): LiveData<String> {
        return getLocalizedByIdLiveData(SimpleSQLiteQuery("SELECT ifnull(`" + checkLang(lang) + "`, `en`) AS name FROM Translation WHERE id = ?", arrayOf(id)))
    }
    fun getTranslationSingle(id: Long, lang: String = App.currentLanguage): Single<String> {
        return getLocalizedByIdSingle(SimpleSQLiteQuery("SELECT ifnull(`" + checkLang(lang) + "`, `en`) AS name FROM Translation WHERE id = ?", arrayOf(id)))
    }
}
