/*
 * Receives the SearchItem that ItemClickHandler reports on a list click.
 */
package app.customersearch;

public interface OnItemSelectListener {
    void onItemSelect(SearchItem item);
}
