package app.pos.ui

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PrintDialog.printJob(lines: List<DiffableItem>) {
    try {
        val printable = lines.joinToString("\n") { it.toString() }
        printCallback(printable)
    } catch (ex: Exception) {
        ex.printStackTrace()
        if (isAdded)
            Toast.makeText(requireContext(), "Неуспешно печатење", Toast.LENGTH_LONG).show()
    }
    viewModel.showEmpty.value = false
}

/** The sales report's print button as its binding launches it: [printJob] of the report's lines, on the main thread. */
class PrintJob(private val dialog: PrintDialog, private val lines: Any, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        dialog.printJob((lines as List<*>).filterIsInstance<DiffableItem>())
    }
}
