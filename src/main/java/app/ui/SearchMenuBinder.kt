/*
 * Attaches a SearchQueryListener feeding the given LiveData to the searchQuery menu item's
 * SearchView; a missing item or view does nothing.
 */
package app.ui

import android.view.Menu
import androidx.appcompat.widget.SearchView
import mk.ebar.management.R

object SearchMenuBinder {

    fun bindSearch(menu: Menu, searchQueryLiveData: androidx.lifecycle.MutableLiveData<String>) {
        val searchItem = menu.findItem(R.id.searchQuery)
        (searchItem?.actionView as SearchView?)?.setOnQueryTextListener(
            SearchQueryListener(searchItem, searchQueryLiveData)
        )
    }
}
