/*
 * Base for long-running services that reports its own lifecycle through ServiceLifecycleDispatcher
 * and holds Rx subscriptions in a shared CompositeDisposable. Subclasses do their work in
 * startWork(), which onCreate calls only after the dispatcher has been told the service started.
 * onDestroy clears the disposables. onStartCommand returns START_STICKY, so Android may recreate
 * the service after killing it.
 */
package app.printing

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import io.reactivex.disposables.CompositeDisposable

abstract class BaseLifecycleService : Service(), LifecycleOwner {

    val lifecycleRegistry = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry.lifecycle

    override fun onBind(intent: Intent): IBinder? {
        lifecycleRegistry.onServicePreSuperOnBind()
        // Binding is not supported: callers get no IBinder and can only start the service.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.onServicePreSuperOnStart()
        startWork()
    }

    abstract fun startWork()

    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.onServicePreSuperOnDestroy()
        // clear() disposes every subscription added by subclasses, and the same container can
        // still take new ones afterwards.
        disposables.clear()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }
    val disposables = CompositeDisposable()
}
