/*
 * Feeds a list of identification programs into list rows through data binding. Each row's view
 * type is the program type's ordinal, and getView maps it back to choose a layout. Credit programs
 * use the identification item layout, membership and loyalty share the loyalty user layout, and
 * employee programs get no binding, so getView throws for them. The adapter is its own
 * LifecycleOwner, set to RESUMED at construction and never moved from that state here, so LiveData
 * in the bindings keeps updating.
 */
package app.receipt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.binding.IdentificationItemBindingBase
import app.ui.binding.LoyaltyUserItemBaseBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType
import java.util.ArrayList

// View tag id under which an item's binding is cached for reuse.
private const val TAG_KEY = 2131428395

class UserIdProgramAdapter(
    context: Context,
    private val items: ArrayList<IdentificationUserIdProgram>,
    private val listener: ReceiptUserIdHandler
) : BaseAdapter(), LifecycleOwner {
    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = items[position].id
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
    private val inflater = LayoutInflater.from(context)
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = registry
    init {
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Indexes entries with the ordinal from getItemViewType, so both must rely on the same
        // enum order.
        val type = UserIdProgramType.entries[getItemViewType(position)]
        val dataBinding: ViewDataBinding? = when(type) {
            UserIdProgramType.EMPLOYEE -> null
            // A recycled view is reused only if its cached binding has the wanted class.
            // getViewTypeCount is not overridden, so the list may offer a view of another type;
            // the as? cast then yields null, and a new binding is inflated and cached on its root.
            UserIdProgramType.CREDIT -> {
                (convertView?.getTag(TAG_KEY) as? IdentificationItemBindingBase) ?: run {
                    DataBindingUtil.inflate<IdentificationItemBindingBase>(
                        inflater,
                        R.layout.identification_item,
                        parent,
                        false,
                        null
                    ).also {
                        it.root.setTag(TAG_KEY, it)
                    }
                }
            }
            UserIdProgramType.MEMBERSHIP -> {
                (convertView?.getTag(TAG_KEY) as? LoyaltyUserItemBaseBinding) ?: run {
                    DataBindingUtil.inflate<LoyaltyUserItemBaseBinding>(
                        inflater,
                        R.layout.loyalty_user_item,
                        parent,
                        false,
                        null
                    ).also {
                        it.root.setTag(TAG_KEY, it)
                    }
                }
            }
            // Uses the same layout and binding class as MEMBERSHIP, so recycled rows can pass
            // between the two types.
            UserIdProgramType.LOYALTY -> {
                (convertView?.getTag(TAG_KEY) as? LoyaltyUserItemBaseBinding) ?: run {
                    DataBindingUtil.inflate<LoyaltyUserItemBaseBinding>(
                        inflater,
                        R.layout.loyalty_user_item,
                        parent,
                        false,
                        null
                    ).also {
                        it.root.setTag(TAG_KEY, it)
                    }
                }
            }
        }
        dataBinding ?: throw Exception("Can not create view")

        dataBinding.lifecycleOwner = this
        // Variable ids of the generated binding classes.
        dataBinding.setVariable(7, items[position])
        dataBinding.setVariable(4, listener)
        dataBinding.setVariable(6, position)
        // Applies the new values now, so a recycled view does not show the previous position's
        // data until the next frame.
        dataBinding.executePendingBindings()
        return dataBinding.root
    }

}
