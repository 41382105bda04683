/*
 * An item whose item id code is its int id widened to long.
 */
package app.production;

public final class CodedItem extends UniqueItemBase
{
	public final int id;
	public CodedItem(int id)
	{
		this.id = id;
	}

	@Override
	public final long getItemIdCode()
	{
		return (long) this.id;
	}
}
