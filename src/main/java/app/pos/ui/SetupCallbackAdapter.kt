package app.pos.ui

import android.net.Uri
import android.text.format.DateUtils
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ReceivingStock
import mk.ebar.management.data.model.UserProfile
import app.util2.AppUtils
import app.collections.CollectionUtils
import receiving.ReceivingDetailFragment
import app.production.ProductionCategoriesViewModel
import app.production.ProductionCategoryItem

// Shared callback; caseIndex selects which handler runs on the target.
class SetupCallbackAdapter(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts target and p1 to its own types, so pairing a caseIndex with the wrong
     * objects throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val uri = p1 as Uri
                (target as PosSetupViewModel).fiscalValue.postValue(uri.toString())
                Unit
            }
            1 -> {
                val profile = p1 as UserProfile
                val fragment = target as ReceivingDetailFragment
                val viewModel = fragment.lazyViewModel.value
                val context = fragment.requireContext()
                // Replaces any earlier receiving stock with a new one under a fresh id, owned by
                // the view model's owner and assigned to the chosen user.
                viewModel.receivingStock = ReceivingStock(AppUtils.nextId(), viewModel.owner.id, 0L, profile.user.id, "")
                viewModel.dateText.l(DateUtils.formatDateTime(context, AppUtils.nowMillis(), viewModel.dateFormatFlags))
                viewModel.employeeName.i(profile.profile.name)
                Unit
            }
            2 -> throw IllegalArgumentException("kind")
            3 -> throw IllegalArgumentException("kind")
            else -> {
                val list = p1 as List<*>
                val iterable = list
                val destination = ArrayList<ProductionCategoryItem>(CollectionUtils.sizeOrDefault(iterable, 10))
                for (item in iterable as Iterable<ProductionCategory>) {
                    // Keeps the list order, and every item shares the same view model.
                    destination.add(ProductionCategoryItem(target as ProductionCategoriesViewModel, item))
                }
                destination
            }
        }
    }
}
