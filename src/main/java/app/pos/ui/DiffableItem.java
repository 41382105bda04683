/*
 * List item that holds an id and text, plus an HTML copy of the text with each space replaced by
 * the &nbsp; entity.
 */
package app.pos.ui;

public final class DiffableItem extends BaseUniqueItem {
    public final long id;
    public final String text;
    public final String htmlText;

    public DiffableItem(long j, String str) {
        this.id = j;
        this.text = str;
        this.htmlText = str.replace(" ", "&nbsp;");
    }

    @Override // mk.ebar.management.data.model.UniqueItem
    public final long getItemIdCode() {
        // A left shift by 2 leaves the low two bits 00, so id 3 gives 12; ListItemHeader uses low
        // bits 01 instead.
        return this.id << 2;
    }
}
