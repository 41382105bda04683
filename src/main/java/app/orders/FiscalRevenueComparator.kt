/*
 * Two integrity results count as changed only when their difference values differ, so two nulls
 * count as equal.
 */
package app.orders

public final class FiscalRevenueComparator : Function2<FiscalIntegrityError?, FiscalIntegrityError?, Boolean> {
    public override fun invoke(old: FiscalIntegrityError?, new: FiscalIntegrityError?): Boolean {
		return old?.difference != new?.difference
	}
}
