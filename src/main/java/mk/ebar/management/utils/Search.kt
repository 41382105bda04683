/*
 * Holds the keyword list for one icon's metadata.
 */
package mk.ebar.management.utils

import androidx.annotation.Keep

@Keep
data class Search(
	val terms: List<String>
)
