/*
 * Base for list items identified by a ParseErrors constant, whose ordinal is the item id code.
 * Reordering the constants therefore changes every id code.
 */
package app.production;

import mk.ebar.management.data.model.UniqueItem;

public abstract class KindedItem implements UniqueItem
{
	public final ParseErrors kind;

	public KindedItem(ParseErrors kind)
	{
		this.kind = kind;
	}

	@Override
	public final long getItemIdCode()
	{
		return (long) this.kind.ordinal();
	}

	@Override
	public final boolean isSameItem(UniqueItem other)
	{
		return UniqueItem.DefaultImpls.isSameItem(this, other);
	}
}
