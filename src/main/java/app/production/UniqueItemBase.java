/*
 * Base for unique items whose final sameness check uses UniqueItem's default implementation,
 * leaving the id code to subclasses.
 */
package app.production;

import mk.ebar.management.data.model.UniqueItem;

public abstract class UniqueItemBase implements UniqueItem
{
	@Override
	public final boolean isSameItem(UniqueItem other)
	{
		return UniqueItem.DefaultImpls.isSameItem(this, other);
	}
}
