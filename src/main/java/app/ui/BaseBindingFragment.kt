/*
 * Base fragment that inflates a data-binding layout, passes it a view model and itself as
 * presenter, and runs the binding on lifecycleRegistry rather than the view's lifecycle owner.
 * Each fragment callback pushes a matching state into lifecycleRegistry through setMinimumState,
 * while pause and resume set its current state directly, so a host can hold the bindings back
 * while the fragment stays in place. The binding exists only from onCreateView to onDestroyView
 * and is null outside that span.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.receipt3.PrefsViewModel
import app.util2.releaseAdapters
import mk.ebar.management.BR
import mk.ebar.management.R

abstract class BaseBindingFragment<T : ViewDataBinding>(@LayoutRes protected val layoutId: Int,
                                                        @MenuRes protected val menuRes: Int?) : Fragment(), FragmentHost {
    private var binding: T? = null
    /**
     * Named after the concrete subclass, or a dash for anonymous classes, whose simpleName is
     * null.
     */
    protected val lifecycleRegistry = AugmentedLifecycleOwner(this::class.simpleName ?: "-")

    abstract fun createViewModel(): androidx.lifecycle.ViewModel?

    protected open fun onBindingReady(binding: T) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.setMinimumState(Lifecycle.State.CREATED)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates only when a menu resource was given; setHasOptionsMenu in onCreateView is what
        // makes this callback run.
        menuRes?.run { inflater.inflate(this, menu) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // onDestroyView sets the binding to null, so each new view normally gets a fresh inflation
        // here.
        if (binding == null) {
            binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false, null)
        }
        if (menuRes != null) setHasOptionsMenu(true)
        // Non-null here because it was set just above if it was missing.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.setMinimumState(Lifecycle.State.DESTROYED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the lifecycle owner, adapters, and the presenter and variable 16 references, so
        // the detached binding keeps nothing from this fragment.
        binding?.run {
            setLifecycleOwner(null)
            releaseAdapters(13, root)
            unbind()
            setVariable(BR.presenter, null)
            setVariable(16, null)
        }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Each callback moves the state one step down or up: pause to STARTED, stop to CREATED,
        // and the reverse on start and resume.
        lifecycleRegistry.setMinimumState(Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.setMinimumState(Lifecycle.State.RESUMED)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.setMinimumState(Lifecycle.State.STARTED)
    }

    override fun onStop() {
        super.onStop()
        lifecycleRegistry.setMinimumState(Lifecycle.State.CREATED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.run { (requireActivity() as AppCompatActivity).setSupportActionBar(this) }
        binding?.run {
            setVariable(16, createViewModel())
            setVariable(BR.presenter, this@BaseBindingFragment)
            onBindingReady(this)
            // lifecycleRegistry is used instead of viewLifecycleOwner so that pause and resume can
            // control when bindings update.
            setLifecycleOwner(lifecycleRegistry)
            executePendingBindings()
        }
    }

    @CallSuper
    final override fun pause() {
        // Drops the bindings' owner to CREATED while the fragment itself stays where it is.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
    }

    @CallSuper
    open override fun resume() {
        // Open, unlike pause, so subclasses can add work; it flushes bindings that changed while
        // paused.
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED)
        binding?.executePendingBindings()
    }

    companion object {
        /** The form some callers use; the number is their unused defaults mask. */
        fun openFragment(from: BaseBindingFragment<*>, to: BaseBindingFragment<*>, defaults: Int) =
            openFragment(from, to)

        /**
         * Does nothing when the host activity is not an UpdateActivity; otherwise the flags go
         * straight to replaceFragment.
         */
        fun openFragment(from: BaseBindingFragment<*>,
                         to: BaseBindingFragment<*>,
                         addToBackStack: Boolean = false,
                         presentFullScreen: Boolean = false,
                         allowStateLoss: Boolean = false) {
            (from.requireActivity() as? UpdateActivity)
                    ?.replaceFragment(to,
                            null,
                            addToBackStack,
                            presentFullScreen,
                            allowStateLoss)
        }
    }
}
