package app.inventory.receiving

import mk.ebar.management.data.model.UniqueItem

/** A row of the goods-received list: a day's header (FieldState) or a receiving (ReceivingItem). */
abstract class ReceivingStockUniqueItem : UniqueItem
