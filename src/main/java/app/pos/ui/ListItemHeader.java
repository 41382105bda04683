/*
 * Header row for a list, carrying an int stringId and a flag that marks it as a warning.
 */
package app.pos.ui;

public final class ListItemHeader extends BaseUniqueItem {
    public final int stringId;
    public final boolean isWarning;

    public ListItemHeader(int i, boolean z) {
        this.stringId = i;
        this.isWarning = z;
    }

    @Override // mk.ebar.management.data.model.UniqueItem
    public final long getItemIdCode() {
        // The stringId is shifted left by 2 and then 1 is added, so 5 gives 21; the low bits 01
        // keep header codes apart from DiffableItem codes, whose low bits are 00.
        return (((long) this.stringId) << 2) + 1;
    }
}
