package mk.ebar.management.rfid.reader

open class UpdateVerifierException(
    /**
     * The exception message
     */
    private val errorMessage: String,
    /**
     * The message for display
     */
    val displayMessage: String
) : Exception(errorMessage)
