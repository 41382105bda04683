/*
 * Backs an AutoCompleteTextView with customer and address suggestions. The full list sits in
 * items, and SearchFilter matches it against the typed text on the filter's worker thread.
 * publishResults then swaps the matches into filteredItems, which every count, item and view
 * lookup reads. ADDRESS items get the address row and all other types the customer row, with host
 * as each binding's lifecycle owner.
 */
package app.customersearch

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.LifecycleOwner
import app.util2.LatinTransliterator
import kotlin.time.TimeSource

class CustomerSearchAdapter(
    val context: Context,
    val host: LifecycleOwner,
    val includeAll: Boolean,
) : BaseAdapter(), Filterable {
    private val layoutInflater: Lazy<LayoutInflater> = lazy { LayoutInflater.from(context) }
    /**
     * Replacing items shows nothing new until the filter runs again, as setItems does.
     */
    var items: List<SearchOption> = emptyList()
    var filteredItems = items
    val searchFilter = SearchFilter()

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getItem(position: Int): SearchOption? {
        return filteredItems.getOrNull(position)
    }

    override fun getItemId(position: Int): Long {
        return filteredItems[position].original.itemId ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = when (filteredItems[position].original.type) {
            CustomerType.ADDRESS -> ViewType.ADDRESS
            else -> ViewType.CUSTOMER
        }
        return viewType.ordinal
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // An out-of-range position gets an empty placeholder View rather than throwing.
        val item = filteredItems.getOrNull(position) ?: return View(context)
        // Same choice as getItemViewType, so a convertView passed back matches this row's type.
        val viewType = when (item.original.type) {
            CustomerType.ADDRESS -> ViewType.ADDRESS
            else -> ViewType.CUSTOMER
        }
        val binding = viewType.getView(layoutInflater.value, item.original, convertView, parent)
        // Setting the owner and executing pending bindings applies the new item before the view is
        // returned.
        binding.lifecycleOwner = host
        binding.executePendingBindings()
        return binding.root
    }

    override fun getFilter(): Filter {
        return searchFilter
    }

    inner class SearchFilter : Filter() {
        /**
         * Whatever result is selected, the text it converts to is empty.
         */
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return ""
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            if (!constraint.isNullOrEmpty()) {
                // Only the query is transliterated; titles, addresses and extras are compared as
                // stored, case-sensitively.
                val query = LatinTransliterator.toLatin(constraint.toString())
                val mark = TimeSource.Monotonic.markNow()
                val filtered = items.mapNotNull { item ->
                    val value = item.value
                    // When includeAll is false, an item whose trimmed title equals the trimmed raw
                    // input is dropped, so the entry already typed is not offered again.
                    if (
                        !includeAll &&
                        item.original.title.trim() == constraint.trim()
                    ) {
                        return@mapNotNull null
                    }
                    // An item matches when its title, address or extra contains the query. For
                    // example, the query "ma" keeps the title "Tomas" and an item with the address
                    // "ul. mala 5".
                    if (
                        value.title.contains(query) ||
                        value.title.split(" ").any { word -> word.startsWith(query) } ||
                        (value.address?.contains(query) ?: false) ||
                        (value.extra?.contains(query) ?: false)
                    ) {
                        return@mapNotNull item
                    } else {
                        return@mapNotNull null
                    }
                }
                // Keep only the first few matches of each type, ordered by type
                val header = filtered.groupByTo(LinkedHashMap()) { item ->
                    item.original.type
                }.mapValues { entry ->
                    val list = entry.value
                    // Example: 5 ADDRESS matches and 2 of another type become 3 and 2; each group
                    // keeps its first-seen order.
                    list.subList(0, minOf(CustomerSearchAdapter.Companion.MAX_ADDRESSES_PER_TYPE, list.size))
                }.toList().sortedWith(CustomerTypeComparator())
                val items = ArrayList<SearchOption>()
                // Groups are joined in CustomerType's enum order, which CustomerTypeComparator
                // gives through a stable sort.
                for ((_, list) in header) {
                    items.addAll(list)
                }
                return FilterResults().apply {
                    values = items
                    count = items.size
                }.also {
                    Log.i("CustomerSearchAdapter", "Search: ${mark.elapsedNow()}")
                }
            } else {
                return FilterResults().apply {
                    values = emptyList<SearchOption>()
                    count = 0
                }
            }
        }

        @Suppress("unchecked_cast")
        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?,
        ) {
            // Anything that is not a List of SearchOption, including null results, counts as no
            // matches.
            val result = (results?.values as? List<SearchOption>).orEmpty()
            filteredItems = result
            if (result.isNotEmpty()) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    class CustomerTypeComparator : Comparator<Pair<CustomerType, List<SearchOption>>> {
        override fun compare(
            a: Pair<CustomerType, List<SearchOption>>,
            b: Pair<CustomerType, List<SearchOption>>,
        ): Int {
            return compareValues(a.first, b.first)
        }
    }

    companion object {
        private const val MAX_ADDRESSES_PER_TYPE = 3
    }
}
