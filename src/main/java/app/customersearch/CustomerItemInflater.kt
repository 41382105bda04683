/*
 * Gives a customer row its data binding and item, reusing a binding kept as a tag on a recycled
 * view.
 */
package app.customersearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mk.ebar.management.R
import app.ui.binding.ProfileLabelBinding
import kotlin.jvm.functions.Function4

class CustomerItemInflater : Function4<LayoutInflater, SearchItem, View?, ViewGroup?, ProfileLabelBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        item: SearchItem,
        previousBinding: View?,
        parent: ViewGroup?
    ): ProfileLabelBinding {
        var binding = previousBinding?.getTag(R.id.text_label_bind) as? ProfileLabelBinding
        if (binding == null) {
            binding = ProfileLabelBinding.inflate(
                layoutInflater, parent, false
            )
        }
        // Storing the binding on the root lets a later call that receives this view as
        // previousBinding reuse it instead of inflating.
        binding.root.setTag(R.id.text_label_bind, binding)
        binding.item = item
        return binding
    }
}
