/*
 * Generic RecyclerView adapter over a list of UniqueItem rows, each shown through a Data Binding
 * that the subclass builds per view type. onBindViewHolder fills the binding's variables from the
 * row, the listener and the optional fragment manager, and RecyclerBinder.setItems replaces items
 * from outside.
 */
package app.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.UniqueItem

abstract class BaseLifecycleAdapter<T : UniqueItem>(
    private val listener: ItemEventListener<T>?,
    private var lifecycleOwner: LifecycleOwner? = null,
    var items: List<T> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var inflater: LayoutInflater? = null
    lateinit var fragmentManager: FragmentManager
    private var isReleased: Boolean = false
    /**
     * ItemDiffCallback uses this to decide whether a row kept across an update needs rebinding;
     * the default relies on equals.
     */
    open fun areContentsSame(oldItem: T, newItem: T) = oldItem == newItem

    /**
     * Use after release is only reported to the crash reporter, not thrown, so the caller carries
     * on.
     */
    fun checkNotReleased(methodName: String) {
        if (isReleased) app.crash.CrashReporter.getInstance().recordException(Exception("Can't call $methodName on released adapter ${this::class.simpleName}"))
    }

    open fun getViewType(item: T) = 0
    abstract fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding
    final override fun getItemCount() = items.size
    final override fun getItemId(position: Int) = items[position].itemIdCode
    final override fun getItemViewType(position: Int) = getViewType(items[position])

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        checkNotReleased("onCreateViewHolder")
        // The inflater is made from the first parent's context and reused until
        // onDetachedFromRecyclerView clears it.
        val inflater = inflater ?: LayoutInflater.from(parent.context).also { this.inflater = it }
        return BindingViewHolder(createBinding(viewType, inflater, parent))
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder
        Log.d("BaseLifecycleAdapter", "onBindViewHolder ${holder.itemViewType} - $position")
        checkNotReleased("onBindViewHolder")

        // Binding variables: 6 position, 7 item, 4 listener, 5 fragment manager
        with(holder.binding) {
            setVariable(6, position)
            setVariable(7, items[position])
            setVariable(4, listener)
            // The manager is bound only after setupRecyclerView has assigned one, because reading
            // an unset lateinit would throw.
            if (::fragmentManager.isInitialized) setVariable(5, fragmentManager)
            // Pending bindings are run at once only when a lifecycle owner exists.
            lifecycleOwner?.also {
                setLifecycleOwner(it)
                executePendingBindings()
            }
        }
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        inflater = null
    }
}
