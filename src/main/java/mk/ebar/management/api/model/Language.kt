/*
 * Language entry that pairs a key with its display text.
 */
package mk.ebar.management.api.model

data class Language (
    val key:String,
    val text:String
)
