package app.selector

/** A spinner's selection listener: receives the selected position. */
fun interface UserIdProgramList {
    fun onItemSelectionChanged(value: Any?)
}
