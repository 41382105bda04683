/*
 * Units of measure, each paired with a name resource id and a unit resource id.
 */
package mk.ebar.management.data.model

import androidx.annotation.StringRes

enum class UnitOfMeasure(@field:StringRes val nameResId: Int, val unitResId: Int) {
	MILLILITER(2132018125, 2132018126),
	GRAM(2132018124, 2132018123),
	PIECE(2132018128, 2132018127)
}
