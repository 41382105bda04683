/*
 * Binding helpers for spinners. One fills a spinner with the list's labels, preselects the entry
 * whose code matches the given id and routes later picks to a listener. The other loads tax types
 * asynchronously from the menu repository's database and hands them to a multi-source function
 * bound to the spinner and the live id.
 */
package app.item

import android.widget.Spinner
import androidx.lifecycle.MutableLiveData
import app.pos.MenuRepository
import app.pos.ui.MultiSourceFunction
import app.util2.AppUtils
import mk.ebar.management.data.model.UniqueItem

object SpinnerBinder {

    @JvmStatic
    fun <T : UniqueItem> populateSpinner(
        view: Spinner,
        list: List<T>?,
        selectedItemIdent: Long?,
        listener: ItemSelectListener<T>?
    ) {
        // Nothing is bound unless both the list and the selected id are present, so a null id
        // leaves the spinner untouched.
        if (list != null && selectedItemIdent != null) {
            val listLabels = list.map { it.toString() }
            // Stays -1 when no item matches the selected id
            var selectedPosition = -1
            // The first match wins, e.g. codes [5, 8, 8] with id 8 preselect position 1.
            for ((position, item) in list.withIndex()) {
                if (item.itemIdCode == selectedItemIdent) {
                    selectedPosition = position
                    break
                }
            }
            val context = view.context
            // The listener gets the initial position, so picking that same entry again is not
            // reported.
            AppUtils.bindSpinner(
                view,
                context,
                listLabels,
                selectedPosition,
                SpinnerItemSelectListener(selectedPosition, listener, list)
            )
        }
    }

    @JvmStatic
    fun <T : UniqueItem> bindSpinnerSource(
        view: Spinner,
        viewModel: MutableLiveData<Long>?,
        repo: MenuRepository?
    ) {
        if (viewModel != null && repo != null) {
            AppUtils.subscribeAsync(repo.database.taxTypeDao().getAllSingle(), MultiSourceFunction(3, view, viewModel))
        }
    }
}
