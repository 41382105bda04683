/*
 * A MediatorLiveData whose own attach methods follow one source at a time, tracked in source;
 * attaching a new source first detaches the old one. When notifyUnchanged is true, that detach
 * also clears the value to null before the new source emits.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.util2.postOrSetValue
import kotlin.jvm.internal.FunctionAdapter

class SwitchableLiveData<T>(val keepSource: Boolean = true,  private val notifyUnchanged: Boolean = false) : MediatorLiveData<T>()
{
    /** The form of the callers' SwitchableLiveData(3): both arguments at their defaults. */
    constructor(@Suppress("UNUSED_PARAMETER") defaultsMask: Int) : this(true, false)

    var source: LiveData<*>? = null
        /**
         * JvmName renames the setter so it does not clash on the JVM with setSource(LiveData).
         */
        @JvmName("replaceSource") set
    var cachedValue: T? = null
    var pending = true
    /**
     * With no source attached nothing is removed and pending is left alone, but the value is still
     * cleared when clearValue is true.
     */
    fun unlinkSource(clearValue: Boolean) {
        this.source?.also {
            this.removeSource(it)
            this.source = null
            this.pending = true
        }
        if (clearValue) postOrSetValue(null)
    }

    fun addSource(source: LiveData<T>) {
        unlinkSource(this.notifyUnchanged)
        super.addSource(source, FunctionObserver<T> { setValue(it) })
        this.source = source
    }

    /** The names some callers use for addSource. */
    fun setSource(source: LiveData<T>) = addSource(source)

    fun attach(source: LiveData<T>) = addSource(source)

    fun <S> addSourceWithMapper(source: LiveData<S>, mapper: (S)->T?) {
        // Re-attaching the current source is skipped, so the mapper is not replaced and the value
        // is not cleared.
        if (source == this.source) return
        unlinkSource(this.notifyUnchanged)
        super.addSource(source, FunctionObserver<S> { setValue(mapper(it)) })
        this.source = source
    }

    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = this.function

        /**
         * Equality and hash follow the wrapped function, so two wrappers around one lambda count
         * as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return this.function.hashCode()
        }
    }
}
