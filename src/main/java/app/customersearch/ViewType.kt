package app.customersearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import kotlin.jvm.functions.Function4

/**
 * Row layouts of CustomerSearchAdapter.
 */
enum class ViewType(private val inflater: Function4<LayoutInflater, SearchItem, View?, ViewGroup?, out ViewDataBinding>) {
    CUSTOMER(CustomerItemInflater()),
    ADDRESS(AddressItemInflater());

    /** The row's binding: the recycled one when convertView holds this type, else a new one. */
    fun getView(layoutInflater: LayoutInflater, item: SearchItem, convertView: View?, parent: ViewGroup?): ViewDataBinding =
        inflater.invoke(layoutInflater, item, convertView, parent)
}
