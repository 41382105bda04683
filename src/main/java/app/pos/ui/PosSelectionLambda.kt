package app.pos.ui

import android.net.Uri
import pos.ui.TableReceiptsDialogFactory
import app.receipts.ui.UniformReceiptsFragment
import app.production.PosItem
import app.production.PosListViewModel
import mk.ebar.management.data.model.Pos

// Several callbacks share this class; [type] selects which one runs.
class PosSelectionLambda(val target: Any, val type: Int): (Any?) -> Any? {
    /**
     * Types 0 and 1 return Unit. Any other type maps a Pos list to PosItem rows backed by target.
     */
    override fun invoke(arg: Any?): Any? = when (type) {
        0 -> {
            (target as PosSetupViewModel).pin.postValue((arg as Uri).toString())
            Unit
        }
        1 -> {
            TableReceiptsDialogFactory.showWithDefaults((target as UniformReceiptsFragment).parentFragmentManager, arg as Long, mode = 3)
            Unit
        }
        else -> (arg as List<Pos>).map { PosItem(target as PosListViewModel, it) }
    }
}
