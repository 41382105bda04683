/*
 * Mirrors the search text into live data on every change and collapses the search menu item, if
 * there is one, on submit.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MenuItem menuItem;
    public final androidx.lifecycle.MutableLiveData<String> query;

    public SearchQueryListener(MenuItem menuItem, androidx.lifecycle.MutableLiveData<String> query) {
        this.menuItem = menuItem;
        this.query = query;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // setValue requires the main thread, which is where SearchView delivers these callbacks.
        this.query.setValue(newText);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            menuItem.collapseActionView();
        }
        // Returning false lets the SearchView carry out its own default submit handling as well.
        return false;
    }
}
