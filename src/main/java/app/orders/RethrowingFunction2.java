/*
 * Function2 that takes a FiscalDeviceSession and a FiscalDevice, asks the device to read its
 * device map with the arguments false and true, and returns Unit.
 */
package app.orders;

import app.printer.FiscalDeviceSession;

import fiscal.protocol.FiscalDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RethrowingFunction2 implements Function2 {
	@Override
	public final Object invoke(final Object a, final Object b) {
		try {
			// The first argument is only cast and never used, so anything other than a
			// FiscalDeviceSession fails with ClassCastException before the device is touched.
			final FiscalDeviceSession deviceSession = (FiscalDeviceSession)a;
			((FiscalDevice)b).readDeviceMap(Boolean.FALSE, Boolean.TRUE);
			return Unit.INSTANCE;
		} catch (Throwable ex) {
			// The throw keyword satisfies the compiler's flow check; rethrow itself never returns
			// normally, so this expression is never completed.
			throw rethrow(ex);
		}
	}

	// Rethrows any throwable unchanged, including checked ones.
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		throw (T) t;
	}
}
