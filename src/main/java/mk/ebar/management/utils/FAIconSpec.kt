/*
 * Holds one icon's parsed metadata and derives its hex code point and a search-term list that is
 * built once and cached.
 */
package mk.ebar.management.utils

import androidx.annotation.Keep

import java.util.Locale

@Keep
data class FAIconSpec(
	val changes: List<String>,
	val label: String,
	val search: Search,
	val styles: List<String>,
	val unicode: String,
	val voted: Boolean,
) {
	val code: Long
		get() = unicode.toLongOrNull(16) ?: 0
	private var _allTerms : List<String>? = null
	val allTerms: List<String>
		get() {
			val terms = _allTerms
			if (terms != null) return terms
			// Search terms come first, then the label's lowercase words split on spaces, so "Arrow
			// Up" adds "arrow" and "up".
			val list = search.terms + label.lowercase(Locale.ENGLISH).split(" ")
			_allTerms = list
			return list
		}
}
