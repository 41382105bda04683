package app.pos.ui

import android.widget.Toast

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
