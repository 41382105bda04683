/*
 * Kind 0 handles an error for the menu fragment by refreshing it and showing an error toast. Any
 * other kind takes a table name and asks the presenter's receipt manager to create that table in
 * the group held by extra.
 */
package pos.ui

import android.widget.Toast
import app.tables.TableGroupItem
import app.tables.TablesPresenter
import app.tables.groupId
import androidx.fragment.app.FragmentActivity
import mk.ebar.management.R

class ToastOrUpdateFunction(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?
) : (Any) -> Any? {
    override fun invoke(obj: Any): Any? {

        when (this.kind) {
            0 -> {
                this.target as PosMenuFragment
                // The cast only checks the argument; the exception itself is not reported.
                obj as Exception
                this.target.refresh(false, false)
                Toast.makeText(this.extra as FragmentActivity, R.string.error, Toast.LENGTH_LONG).show()
                return Unit
            }
            else -> {
                val name: String = obj as String
                target as TablesPresenter
                this.target.receiptManager.createTable(target.restaurantId, (this.extra as TableGroupItem).group, name, extra.groupId)
                return Unit
            }
        }
    }
}
