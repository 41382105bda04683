package pos.ui;

import mk.ebar.management.data.model.UniqueItem;

/**
 * Marker type that adds no members beyond those UniqueItem declares.
 */
public interface ItemMarker extends UniqueItem {
}
