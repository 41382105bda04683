/*
 * Tells a grid layout how many columns each adapter position occupies. It does this by looking up
 * the item at that position in the owning fragment's current item list. Employee items fill one
 * cell, so several share a row, while any other item stretches across spanCount cells. For
 * example, with spanCount 3 a non-employee item at position 0 gets 3.
 */
package app.production;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.collections.CollectionUtils3;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
	public final EmployeeListFragment owner;
	public final int spanCount;
	public HeaderSpanSizeLookup(EmployeeListFragment owner, int spanCount)
	{
		super();
		this.owner = owner;
		this.spanCount = spanCount;
	}

	// Employee items and missing positions take one span; other rows span the full width.
	@Override
	public final int getSpanSize(int position)
	{
		// The list is read again on each call, so span sizes follow the fragment's latest items.
		List items = (List) this.owner.getItems();

		UniqueItemBase item = (UniqueItemBase) CollectionUtils3.getOrNull(position, items);
		if (item instanceof EmployeeItem || item == null)
		{
			return 1;
		}

		return spanCount;
	}
}
