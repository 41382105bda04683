package pos.ui

/**
 * What a scanned card's dialog shows: NONE before a card is read, SHOW_ACTION once it is read, FIX_IT while
 * the card is to be rewritten (the dialog's second button toggles the last two).
 */
enum class CardState { NONE, SHOW_ACTION, FIX_IT }

/** The credit-input dialog's name for the same states. */
typealias RfidState = CardState
