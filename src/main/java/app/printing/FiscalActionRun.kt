package app.printing

/** One run of a fiscal command: its status is published while it runs, its result handed on. */
class FiscalActionRun(
    private val action: FiscalAction,
    private val onResult: Function1<Any?, Any?>,
    private val quiet: Boolean
) {
    internal suspend fun run(printer: FiscalPrinter, printerUrl: String): Any? {
        val result = FiscalPrintCoroutine(printer, action, { action.run(printer, printerUrl) }, quiet)()
        onResult(result)
        return result
    }
}

/** Runs a receipt print on the printer at key, one job per printer at a time, within timeoutMs. */
internal suspend fun FiscalPrinter.runWithTimeout(key: String, timeoutMs: Long, task: FiscalReceiptPrint): Any? =
    TimedRequestRunner.runWithTimeout(this, key, timeoutMs) { with(task) { run() } }

internal suspend fun FiscalPrinter.runWithTimeout(key: String, timeoutMs: Long, task: FiscalActionRun): Any? =
    TimedRequestRunner.runWithTimeout(this, key, timeoutMs) { task.run(this, key) }
