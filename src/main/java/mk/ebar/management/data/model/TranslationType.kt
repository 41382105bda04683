/*
 * Categories a stored translation can belong to; stored by ordinal.
 */
package mk.ebar.management.data.model

enum class TranslationType { APP, MENU }
