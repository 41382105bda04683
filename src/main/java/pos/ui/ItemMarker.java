package pos.ui;

import mk.ebar.management.data.model.UniqueItem;

/**
 * Marker type that adds no members beyond those UniqueItem declares. Its Kotlin implementers call
 * the inherited default isSameItem through DefaultImpls, which hands it on to UniqueItem's.
 */
public interface ItemMarker extends UniqueItem {
    final class DefaultImpls {
        public static boolean isSameItem(ItemMarker item, UniqueItem other) {
            return UniqueItem.DefaultImpls.isSameItem(item, other);
        }
    }
}
