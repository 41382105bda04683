package app.actions

/** Something that carries out its action when a dialog's action button is clicked (DismissOrActionClickListener). */
interface ActionHolder {
    fun performAction()
}
