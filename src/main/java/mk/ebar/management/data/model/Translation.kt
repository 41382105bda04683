/*
 * Stores one text in thirteen language columns and picks the column that matches the app's current
 * language. The companion factory fills every column with the same text. toMap and fromMap convert
 * to and from a map keyed by language code. checkLang falls back to "en" for any code without a
 * column.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils
import mk.ebar.management.data.AppLocale as App
import java.util.Locale
import app.util2.ExpiringCache

data class Translation(
    override var id: Long = AppUtils.nextId(),
    var key: String = AppUtils.nextId().toString(),
    var type: TranslationType = TranslationType.MENU,
    var mk: String = "",
    var en: String,
    var sq: String = "",
    var pl: String = "",
    var de: String = "",
    var el: String = "",
    var nl: String = "",
    var tr: String = "",
    var es: String = "",
    var fr: String = "",
    var hu: String = "",
    var ro: String = "",
    var ja: String = ""
) : BaseIdModel() {

    fun getCurrentLocale(): String {
        // Only the part before the first hyphen is used, lowercased with ROOT so the device locale
        // cannot change the letters: "EN-us" selects en. An unknown code returns mk, or en when mk
        // is blank.
        return when (App.currentLanguage.lowercase(Locale.ROOT).split("-").first()) {
            "mk" -> mk
            "en" -> en
            "de" -> de
            "fr" -> fr
            "sq" -> sq
            "nl" -> nl
            "pl" -> pl
            "ro" -> ro
            "tr" -> tr
            "es" -> es
            "el" -> el
            "ja" -> ja
            "hu" -> hu
            else -> mk.takeIf { !mk.isBlank() } ?: en
        }
    }

    companion object {
        /**
         * Copies name into all thirteen columns, so every language shows it until a column is
         * edited; the key gets a fresh id.
         */
        fun create(
            name: String,
            type: TranslationType = TranslationType.MENU
        ) = Translation(
            key = AppUtils.nextId().toString(),
            type = type,
            mk = name,
            en = name,
            sq = name,
            pl = name,
            de = name,
            nl = name,
            ro = name,
            tr = name,
            es = name,
            el = name,
            fr = name,
            hu = name,
            ja = name

        )
    }

    /**
     * Has one entry for each column, keyed by the same codes that isLanguageColumn accepts.
     */
    fun toMap(): Map<String, String> = mapOf(
        "en" to en,
        "mk" to mk,
        "sq" to sq,
        "pl" to pl,
        "de" to de,
        "el" to el,
        "nl" to nl,
        "tr" to tr,
        "es" to es,
        "fr" to fr,
        "hu" to hu,
        "ro" to ro,
        "ja" to ja
    )

    /**
     * The copy keeps id, key and type. Any code missing from values sets that column to empty
     * rather than keeping its old text.
     */
    fun fromMap(values: Map<String, String>): Translation = copy(
        mk = values["mk"] ?: "",
        en = values["en"] ?: "",
        sq = values["sq"] ?: "",
        pl = values["pl"] ?: "",
        de = values["de"] ?: "",
        nl = values["nl"] ?: "",
        ro = values["ro"] ?: "",
        tr = values["tr"] ?: "",
        es = values["es"] ?: "",
        el = values["el"] ?: "",
        ja = values["ja"] ?: "",
        fr = values["fr"] ?: "",
        hu = values["hu"] ?: ""

    )
}

/**
 * Declared at top level, so every caller in the process shares this one instance.
 */
val translationCache = ExpiringCache<String, String>()

/**
 * Returns lang unchanged when it names a column, otherwise "en"; for example "it" becomes "en".
 */
fun checkLang(lang: String) = if (isLanguageColumn(lang))lang else "en"

/**
 * Uses an exact, case-sensitive match, so "EN" and "en-US" are rejected.
 */
fun isLanguageColumn(lang: String) = lang == "en" || lang == "mk" || lang == "sq" || lang == "pl" || lang == "de" ||
        lang == "el" || lang == "nl" || lang == "tr" || lang == "es" || lang == "fr" || lang == "hu" || lang == "ro" || lang == "ja"
