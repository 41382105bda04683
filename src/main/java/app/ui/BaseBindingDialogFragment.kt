/*
 * Base dialog fragment that inflates a data-binding layout, passes it a view model and itself as
 * presenter, and manages the dialog window around it. viewDataBinding is assigned in onCreateView
 * and read later in onViewCreated, onDestroyView, pause and resume, so none of those may run
 * before the view is created. fullScreen and behavior are read during creation, so they must be
 * set before the fragment is added. Teardown is split: the binding is unbound with the view, and
 * subscriptions are disposed only with the fragment.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.pos.IdleType
import app.receipt3.ReceiptViewModel
import app.util2.IdleWindowCallback
import app.util2.releaseAdapters
import app.crash.CrashReporter
import io.reactivex.disposables.CompositeDisposable
import mk.ebar.management.BR
import mk.ebar.management.R

/**
 * T is the generated binding class for layoutId; subclasses read it through binding or
 * viewDataBinding once onCreateView has run.
 */
abstract class BaseBindingDialogFragment<T : ViewDataBinding>(
        @LayoutRes
        protected val layoutId: Int) : DialogFragment(), FragmentHost {

    /**
     * Its value is passed to IdleWindowCallback in onActivityCreated, so changing it afterward
     * does not reach a callback already wrapped.
     */
    var behavior = IdleType.DEFAULT

    // The name some subclasses set it by.
    var behaviour by ::behavior
    /**
     * Read in onCreate for the style, in onCreateView to drop the title and in onStart to fill the
     * screen, so it must be set before onCreate.
     */
    var fullScreen = false
    lateinit var viewDataBinding: T

    val binding: T get() = viewDataBinding
    /**
     * Subscriptions live until onDestroy; once disposed, a CompositeDisposable disposes anything
     * added to it straight away.
     */
    val disposables = CompositeDisposable()
    /**
     * Each listener runs on the next dismiss only, because onDismiss clears the list afterward.
     */
    val dismissListeners: MutableList<Function1<DialogInterface, Unit>> = mutableListOf<Function1<DialogInterface, Unit>>()

    /**
     * Fixed to true, so a dialog that is not fullScreen always gets the default style in onCreate.
     */
    protected val useDefaultTheme: Boolean = true

    /**
     * Called from onViewCreated after the view model and presenter variables are set, but before
     * the lifecycle owner is attached and pending bindings run.
     */
    open fun onBindingReady(binding: T) {}

    // Subclasses that bind their views under this name; runs right after onBindingReady.
    open fun bindBinding(binding: T) {}

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // FLAG_DIM_BEHIND is what lets the dim amount set next take effect.
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setDimAmount(0.8f);  // sets the darkness level of the background to 80%
        }
    }

    /**
     * Called each time the view is created; the result goes into binding variable 16, and null is
     * accepted.
     */
    abstract fun createViewModel(): androidx.lifecycle.ViewModel?

    /** Whether the dialog waits on work it started (a save, a load); set posted when delay. */
    val loading = androidx.lifecycle.MutableLiveData(false)

    fun setLoading(loading: Boolean, delay: Boolean) {
        // postValue may be called from any thread; setting value directly must happen on the main
        // thread.
        if (delay) this.loading.postValue(loading) else this.loading.value = loading
    }

    /** Closes the dialog now, or on the main thread's next turn when delay; destroy drops its state too. */
    fun close(delay: Boolean, destroy: Boolean) {
        // isAdded is checked when the runnable runs, so a delayed close that arrives after the
        // fragment is gone does nothing.
        val dismiss = Runnable { if (isAdded) { if (destroy) dismissAllowingStateLoss() else dismiss() } }
        if (delay) android.os.Handler(android.os.Looper.getMainLooper()).post(dismiss) else dismiss.run()
    }

    open fun onDialogKey(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    @CallSuper
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Wraps the existing window callback instead of replacing it; nothing happens when there
        // is no dialog window.
        dialog?.window?.run { callback = IdleWindowCallback(callback, activity, behavior) }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullScreen) {
            // fullScreen wins over the default theme; setStyle only takes effect when called
            // before the dialog is created.
            setStyle(STYLE_NORMAL, 2132082701)
        } else if (useDefaultTheme) {
            setStyle(STYLE_NORMAL, 2132082700)
        }
    }

    @CallSuper
    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container; the null last argument means no
        // DataBindingComponent.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false, null)
        if (fullScreen) dialog?.requestWindowFeature(STYLE_NO_TITLE)
        return viewDataBinding.root
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Disposed here rather than in onDestroyView, so subscriptions outlive a recreated view.
        disposables.dispose()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        releaseAdapters(13, viewDataBinding.root)
        viewDataBinding.unbind()
        // Removes the key listener set in onViewCreated, so the dialog no longer holds it once the
        // view is gone.
        dialog?.setOnKeyListener(null)
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        try {
            // A null activity counts as not finishing, so listeners still run when the fragment is
            // already detached.
            dismissListeners.forEach { if (activity?.isFinishing != true) it.invoke(di) }
        } catch (e: Exception) {
            // An exception in one listener skips the ones after it and is recorded instead of
            // propagated.
            CrashReporter.getInstance().recordException(e)
        } finally {
            // Runs even after a failure, so no listener can fire on a later dismiss.
            dismissListeners.clear()
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Full-screen dialogs are stretched on both axes each time they start.
            if (fullScreen) setLayout(MATCH_PARENT, MATCH_PARENT)
            attributes?.run {
                windowAnimations = 2132082983
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view with id toolbar becomes the activity's action bar; the cast throws if the host is
        // not an AppCompatActivity.
        view.findViewById<Toolbar>(R.id.toolbar)?.run { (requireActivity() as AppCompatActivity).setSupportActionBar(this) }
        with(viewDataBinding) {
            // Order matters: variables are set before the two hooks so the hooks see them, and the
            // lifecycle owner is attached just before executePendingBindings evaluates every
            // expression at once.
            setVariable(16, createViewModel())
            setVariable(BR.presenter, this@BaseBindingDialogFragment)
            onBindingReady(this)
            bindBinding(this)
            setLifecycleOwner(viewLifecycleOwner)
            executePendingBindings()
        }
        dialog?.setOnKeyListener(OrdersKeyListener(this))
    }

    final override fun pause() {
        // Without a lifecycle owner, LiveData-backed expressions stop updating until resume.
        viewDataBinding.setLifecycleOwner(null)
    }

    final override fun resume() {
        // Flushes right after reattaching, so changes made while paused show at once.
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)
        viewDataBinding.executePendingBindings()
    }
}
