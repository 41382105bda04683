package app.ui.spinner

/**
 * A spinner's selection callback. Kind 1 serves the placeholder list ("-" while no profile is
 * loaded), where a pick changes nothing.
 */
class SpinnerSelectionCallback(private val kind: Int) : (Int, String) -> Unit {
    override fun invoke(position: Int, item: String) {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
    }
}
