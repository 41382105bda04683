/*
 * Gives the view's CustomerSearchAdapter a new item list, with null treated as empty, then
 * re-filters it with the text already typed.
 */
package app.customersearch

import android.widget.AutoCompleteTextView

fun setItems(view: AutoCompleteTextView?, items: List<SearchOption>?) {
    if (view != null) {
        (view.adapter as? CustomerSearchAdapter)?.let { adapter ->
            val result = items ?: emptyList()
            adapter.items = result
            adapter.filter.filter(view.text.toString())
        }
    }
}
