/*
 * Binds a receiving-stock list: a ReceivingStockListViewModel (listHandler) supplies a search text
 * and a list of ReceivingStockInfo, and a ReceivingListFragment (itemHandler) supplies the child
 * FragmentManager handed to the list binder. Change callbacks and setters only OR bits into
 * mDirtyFlags. executeBindings snapshots them, filters the stock by the transliterated query,
 * groups the result by local calendar day into date headers followed by items, and toggles an
 * empty-state text view. The empty view follows the unfiltered list, so it stays hidden when a
 * query filters every entry out.
 */
package app.ui.binding

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.inventory.receiving.FieldState
import app.inventory.receiving.ReceivingAdapter
import app.inventory.receiving.ReceivingItem
import app.inventory.receiving.ReceivingListFragment
import app.inventory.receiving.ReceivingStockListViewModel
import app.ui.RecyclerViewBinder
import app.util2.LatinTransliterator
import app.util2.setVisibleOrGone
import java.util.TimeZone
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.ReceivingStockInfo

/**
 * os holds three mapped views: 0 the root ConstraintLayout, 1 the RecyclerView given to the
 * superclass, and 2 the empty-state TextView.
 */
class ReceivingStockListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View, os: Array<Any?>
) : RecyclerListBinding2(bindingComponent, view, os[1] as RecyclerView?) {

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null))

    /**
     * Bits: 1 searchText, 2 stockLiveData, 4 itemHandler, 8 view model, 16 full rebind; mask 31
     * covers all of them.
     */
    var mDirtyFlags = -1L
    val emptyView : TextView= os[2] as TextView

    init {
        (os[0] as ConstraintLayout).setTag(null)
        emptyView.setTag(null)
        recyclerView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var long: Long
        var bool: Boolean = false
        var list: List<Any>? = null
        var adapter: ReceivingAdapter? = null
        var fragmentManager: FragmentManager?= null
        synchronized(this) {
            long = mDirtyFlags
            mDirtyFlags = 0
        }
        // The list has no finer split than this, so any set bit, even a fragment change,
        // re-filters the whole list.
        if (long and 31L != 0L) {
            fragmentManager = itemHandler?.childFragmentManager
            val searchText = listHandler?.searchText
            val listData = listHandler?.stockLiveData
            adapter = listHandler?.clickHandler

            // Slots 0 and 1 route later value changes to onFieldChange, which sets bits 1 and 2.
            updateLiveDataRegistration(0, searchText)
            updateLiveDataRegistration(1, listData)

            val result = searchText?.value as String?
            val stockList = listData?.value as List<ReceivingStockInfo>?
            if (listHandler != null) {
                // searchText must hold a value once a view model is set, or this throws. The
                // query, sender and sending number are all transliterated and compared ignoring case.
                val transformed = LatinTransliterator.toLatin(result!!)
                if (stockList != null) {
                    val stockList2 = stockList.filter {
                        LatinTransliterator.toLatin(it.senderName).contains(transformed, ignoreCase = true)
                                || LatinTransliterator.toLatin(it.receiving.sendingNumber).contains(transformed, ignoreCase = true) }

                    // one date header per day, followed by that day's receivings
                    list = stockList2.groupBy { (it.receiving.created + TimeZone.getDefault().getOffset(it.receiving.created)) / (1000L * 86400) }
                        .map {
                            // The header formats the local date of the first receiving in that day.
                            val date = DateUtils.formatDateTime(root.context, it.value.first().receiving.created, DateUtils.FORMAT_ABBREV_ALL)
                            // Each day becomes a FieldState header followed by one ReceivingItem
                            // per receiving, and flatten joins the days, so an empty filtered list
                            // yields no headers. Days keep their order of first appearance. The
                            // key divides local milliseconds by 86,400,000: with a one-hour offset
                            // (3,600,000 ms), a receiving at 23:30 UTC counts as 00:30 on the next
                            // day.
                            listOf<Any>(FieldState(date))
                                .plus(it.value.map { ReceivingItem(it) })
                        }.flatten()
                } else {
                    // A model whose list is still null shows an empty list.
                    list = emptyList()
                }
            } else {
                // Without a view model the binder receives null.
                list = null
            }
            if (long and 26L != 0L)
                // Shows the empty view only for a non-null, empty unfiltered list; a null list or
                // a missing model hides it.
                bool = if (stockList != null) stockList.isEmpty() else false
        }
        if (long and 26L != 0L)
            emptyView.setVisibleOrGone(bool)
        if (long and 31L != 0L)
            // The adapter is the model's clickHandler and fragmentManager comes from itemHandler,
            // so either may be null until its variable is set.
            RecyclerViewBinder.setupRecyclerView(recyclerView, list, adapter,
                null, fragmentManager)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Replaces all bits with 16, which every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebindInternal()
    }

    /**
     * Slot 0 (search text) sets bit 1 and slot 1 (stock list) sets bit 2; only fieldId 0 counts,
     * and true asks for a rebind.
     */
    override fun  onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSearchQuery(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Id 14 holds the fragment under bit 4, and id 16 sets the view model. Other ids return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (14 == variableId) {
            itemHandler = value as ReceivingListFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            notifyPropertyChanged(14)
            requestRebindInternal()
            return true
        } else if (16 == variableId) {
            setStockViewModel(value  as ReceivingStockListViewModel?)
            return true
        }
        return false
    }

    fun onChangeSearchQuery(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }


    /**
     * Bit 8 lies in both masks, so a new model re-filters the list and re-evaluates the empty
     * view.
     */
    fun setStockViewModel(viewModel: ReceivingStockListViewModel?) {
        listHandler = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

}
