/*
 * Tears down view trees, merges six LiveData sources into one value, and restarts the app through
 * the login screen, with several alternate names that forward to these. recursiveCleanup visits
 * children before their parent and detaches RecyclerView adapters and layout managers.
 * combineAllExtended keeps each source's latest value in a holder that all six observers share.
 * restartApp ends the process and never returns.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.database.SwitchableLiveData
import androidx.core.view.children
import app.ui.LifecycleItemAdapter
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.system.exitProcess
import kotlinx.coroutines.withTimeout
import mk.ebar.management.rfid.reader.getLong
import mk.ebar.management.ui.LoginActivity

/**
 * Descends at most level levels; level 0 cleans only view itself. Children are handled before
 * their parent.
 */
fun recursiveCleanup(level: Int, view: View) {
    // Example: level 1 on a layout cleans its direct children, then the layout itself;
    // grandchildren are untouched. A negative level acts like 0.
    if (level > 0 && view is ViewGroup) {
        val iterator = view.children.iterator()
        while (iterator.hasNext()) {
            recursiveCleanup(level - 1, iterator.next())
        }
    }
    // Only a LifecycleItemAdapter's events listener is released. Clearing the adapter and layout
    // manager drops this RecyclerView's references to them.
    if (view is RecyclerView) {
        val adapter = view.adapter
        val lifecycleItemAdapter = if (adapter is LifecycleItemAdapter<*>) adapter else null
        // The adapter is read before it is cleared, because its events listener can only be
        // reached through it.
        lifecycleItemAdapter?.eventsListener?.release()
        view.adapter = null
        view.layoutManager = null
    }
}

fun combineAllExtended(source1: MediatorLiveData<Any>, source2: MediatorLiveData<Any>, source3: MediatorLiveData<Any>, source4: SwitchableLiveData<Any>, source5: MediatorLiveData<Any>, source6: LiveData<Any>, transform: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?): MediatorLiveData<Any?> {
    val mediator = MediatorLiveData<Any?>()
    // Each holder starts at null and keeps one source's latest value, so a source that has not
    // emitted yet reaches transform as null.
    val sourcesA = Ref.ObjectRef<Any?>()
    val sourcesB = Ref.ObjectRef<Any?>()
    val sourcesC = Ref.ObjectRef<Any?>()
    val sourcesD = Ref.ObjectRef<Any?>()
    val sourcesE = Ref.ObjectRef<Any?>()
    val sourcesF = Ref.ObjectRef<Any?>()
    // Each of the five observer classes receives its own holder first, then the mediator,
    // transform and the other five holders.
    mediator.addSource(source1, Combine6Observer(sourcesA, mediator, transform, sourcesB, sourcesC, sourcesD, sourcesE, sourcesF))
    mediator.addSource(source2, CombineIndex1(sourcesB, mediator, transform, sourcesA, sourcesC, sourcesD, sourcesE, sourcesF))
    mediator.addSource(source3, CombineIndex2(sourcesC, mediator, transform, sourcesA, sourcesB, sourcesD, sourcesE, sourcesF))
    mediator.addSource(source4, CombineIndex3(sourcesD, mediator, transform, sourcesA, sourcesB, sourcesC, sourcesE, sourcesF))
    mediator.addSource(source5, CombineIndex4(sourcesE, mediator, transform, sourcesA, sourcesB, sourcesC, sourcesD, sourcesF))
    // The sixth source is handled inline: it records its value in sourcesF, then recomputes from
    // all six holders.
    mediator.addSource(source6) { sourcesF.element = it; mediator.value = transform(sourcesA.element, sourcesB.element, sourcesC.element, sourcesD.element, sourcesE.element, it) }
    return mediator
}

/**
 * Nothing as the return type tells callers that no code after a call runs.
 */
fun restartApp(context: Activity, reason: String, forceLogin: Boolean): Nothing {
    Log.i("AppRestart", "forceLogin: $forceLogin reason: $reason")
    val intent = Intent(context, LoginActivity::class.java)
    // The force_login extra carries forceLogin to LoginActivity.
    intent.putExtra("force_login", forceLogin)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The login screen is started before finishing and ending the process; exitProcess means this
    // never returns.
    context.startActivity(intent)
    context.finish()
    exitProcess(0)
}

fun Activity.restartNormal(reason: String) {
    // forceLogin is false on this path.
    restartApp(this, reason, false)
}

/**
 * Alternate names for recursiveCleanup and restartApp that take the same arguments.
 */
fun releaseAdapters(level: Int, view: View) = recursiveCleanup(level, view)

fun Activity.restartAppNoForce(reason: String) = restartNormal(reason)


fun unbindViews(level: Int, view: View) = recursiveCleanup(level, view)


fun restartActivity(activity: Activity, reason: String, forceLogin: Boolean): Nothing = restartApp(activity, reason, forceLogin)
