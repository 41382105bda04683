/*
 * Gives an address row its data binding and item, reusing a binding kept as a tag on a recycled
 * view.
 */
package app.customersearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mk.ebar.management.R
import app.ui.binding.ItemOrderStatusBinding
import kotlin.jvm.functions.Function4

class AddressItemInflater : Function4<LayoutInflater, SearchItem, View?, ViewGroup?, ItemOrderStatusBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        item: SearchItem,
        previousBinding: View?,
        parent: ViewGroup?
    ): ItemOrderStatusBinding {
        // A recycled view of the other row type holds another binding class, so the cast yields
        // null and a new binding is inflated.
        var binding = previousBinding?.getTag(R.id.text_label_bind) as? ItemOrderStatusBinding
        if (binding == null) {
            binding = ItemOrderStatusBinding.inflate(
                layoutInflater, parent, false
            )
        }
        binding.root.setTag(R.id.text_label_bind, binding)
        binding.item = item
        return binding
    }
}
