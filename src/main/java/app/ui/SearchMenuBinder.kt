package app.ui

import android.view.Menu
import androidx.appcompat.widget.SearchView

object SearchMenuBinder {

    fun bindSearch(menu: Menu, searchQueryLiveData: androidx.lifecycle.C_2<String>) {
        // If the menu lacks this item or its action view, nothing is bound.
        val searchItem = menu.findItem(R.id.searchQuery)
        (searchItem?.actionView as SearchView?)?.setOnQueryTextListener(
            SearchQueryListener(searchItem, searchQueryLiveData)
        )
    }
}
