/*
 * A crash reporting configuration callback that records resetNonPosDb and mainTerminalCount as
 * string custom keys on the scope's key store and returns Unit.
 */
package app.pos

import app.crash.CrashConfigScope

class CustomKeysSetter(val resetNonPosDb: Boolean, val mainTerminalCount: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		val scope = p1 as CrashConfigScope
		scope.keyStore.apply {
			customKeys.put("resetNonPosDB", resetNonPosDb.toString())
			customKeys.put("mainTerminalCount", mainTerminalCount.toString())
		}

		return Unit
	}
}
