package app.devices

import app.ui.ItemEventListener
import mk.ebar.management.data.model.UniqueItem

/** The listener of the dashboard's POS sync rows (item_pos_production_sync_view). */
interface DeviceViewModel : ItemEventListener<UniqueItem>
