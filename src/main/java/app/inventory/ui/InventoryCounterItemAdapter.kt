/*
 * Shows counter items in a list: the adapter starts with an empty list, passes the item listener
 * to LifecycleItemAdapter, and inflates the inventory_item layout through data binding for every
 * view type.
 */
package app.inventory.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.ItemEventListener
import app.ui.LifecycleItemAdapter
import app.ui.binding.InventoryItemBinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import mk.ebar.management.R
import mk.ebar.management.data.model.InventoryCounterItem

class InventoryCounterItemAdapter(eventsListener: ItemEventListener<InventoryCounterItem>) : LifecycleItemAdapter<InventoryCounterItem>(eventsListener, emptyList()) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        val binding: InventoryItemBinding = DataBindingUtil.inflate(inflater, R.layout.inventory_item, parent, false, null)
        return binding
    }
}
