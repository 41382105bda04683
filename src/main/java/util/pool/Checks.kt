/*
 * Provides argument and null checks that throw on failure, a helper that builds a ViewModel
 * through a no-argument constructor, and a ValueSupplier implementation.
 */
package util.pool

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.J5_2
import common.FiscalPrinterActions
import common.ValueSupplier

class Checks : ValueSupplier {
    override fun get(): Any? {
        // Reading the field loads its holder class first.
        FiscalPrinterActions.actions
        return J5_2.b.get().zza()
    }

    companion object {
        @JvmStatic
        fun checkArgument(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun createInstance(modelClass: Class<*>): ViewModel = try {
            modelClass.getDeclaredConstructor().newInstance() as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
