/*
 * Picks one of three callbacks by kind, casting captured to a DatabaseBase, an
 * EmployeeDialogFragment or a TableSelectViewModel depending on the branch; any kind other than 0
 * or 1 loads a Pos list.
 */
package query

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.Pos
import db.schema.DatabaseBase
import app.tables2.TableSelectViewModel
import app.pos.ui.EmployeeDialogFragment
import java.util.Locale

class PosLiveFunction(val captured: Any, val kind: Int) : (Any?) -> Any? {
    fun buildQuotingKeywords(it: Expression): String {
        // The built text is lowercased with an English locale only for the keywords check, and the
        // original casing is what gets quoted; for example, ORDER is checked as order but returned
        // as `ORDER`.
        val result = it.build(captured as DatabaseBase)
        // Column names that clash with SQL keywords are quoted
        return if (result.lowercase(Locale.ENGLISH) in keywords) {
            "`$result`"
        } else {
            result
        }
    }

    fun setLabel(it: String) {
        val label = (captured as EmployeeDialogFragment).createViewModel().label
        return label.setValue(it)
    }

    fun loadRestaurantPosList(it: Pos?): Any {
        // A null Pos returns a new MutableLiveData without querying the database.
        if (it == null) {
            return MutableLiveData<Any?>()
        } else {
            val dao = (captured as TableSelectViewModel).database.posDao()
            // The lookup key is the given Pos's restaurantId rather than the Pos itself.
            val mutableResultLiveData = dao.getByRestaurantIdLiveData(it.restaurantId)
            val db = (captured as TableSelectViewModel).database
            return mutableResultLiveData.localizeList(db)
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> buildQuotingKeywords(p1 as Expression)
            1 -> setLabel(p1 as String)
            else -> loadRestaurantPosList(p1 as Pos?)
        }
    }
}
