/*
 * For kind 0, returns the menu items of the receipt manager's active POS, or an empty list when
 * the POS id is zero. Other kinds throw.
 */
package app.pos

import app.util2.nonZeroOrNull

class PosLiveDataFunction(val owner: Any?, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			with(owner as ReceiptManager) {
				nonZeroOrNull(activePosId)?.let {
					database.menuItemDao().getForPosId(it)
				} ?: emptyList()
			}
		}

		else -> throw IllegalArgumentException("kind")
	}
}
