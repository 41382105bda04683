/*
 * Two small callbacks connect screen events to activities. One refreshes the orders screen's
 * options menu whenever a Pos value arrives. The other starts a named background task that adds a
 * category to the editor's current menu.
 */
package app.orders

import app.pos.InsertMenuCategoryLambda
import app.util2.AppUtils
import mk.ebar.management.data.model.Pos
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.settings.menu.MenuEditorActivity

public class ActivityCallbackHandler(private val activity: PoSOrdersActivity) : Function1<Pos?, Unit> {
    public override fun invoke(it: Pos?) {
        // The Pos value is ignored. Any emission, including null, only refreshes the menu.
        activity.invalidateOptionsMenu()
    }
}

public class AddCategoryHandler(private val activity: MenuEditorActivity) : Function1<String, Unit> {
    public override fun invoke(name: String) {
        val viewModel = activity.viewModel
        val menuId = activity.viewModel.menuId
        val repository = viewModel.menuRepository
        // The menu id and repository are read into locals before the launch, so the task uses the
        // values that were current at the call.
        AppUtils.launchNamed("addCategory") { InsertMenuCategoryLambda(menuId, repository, name)() }
    }
}
