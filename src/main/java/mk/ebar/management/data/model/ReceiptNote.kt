/*
 * Holds a receipt note with optional customer details, rendered as HTML or plain text.
 */
package mk.ebar.management.data.model

data class ReceiptNote(
    val customerId: Long? = null,
    val note: String = "",
    val address: String = "",
    val phone: String = "",
    val name: String = "",
    val params: Map<String, Any> = emptyMap(),
) {
    /**
     * Lines run note, address, name, phone; the note line is always written, even when empty, the
     * others only when non-empty, so an empty note followed by any other field yields a leading
     * <br />.
     */
    val displayHtml: String
        get() = buildString {
            appendLine(note)
            address.takeIf(String::isNotEmpty)?.also {
                appendLine("<b>Адреса:</b> $it")
            }.also { _ ->
                name.takeIf(String::isNotEmpty)?.also {
                    appendLine("<b>Име</b>: $it")
                }.also { _ ->
                    phone.takeIf(String::isNotEmpty)?.also {
                        appendLine("<b>Тел</b>: $it")
                    }
                }
            }
        }.trimEnd('\n').replace("\n", "<br />")

    /**
     * Same lines as displayHtml without bold tags, joined by plain newlines.
     */
    val displayText: String
        get() = buildString {
            appendLine(note)
            address.takeIf(String::isNotEmpty)?.also {
                appendLine("Адреса: $it")
            }.also { _ ->
                name.takeIf(String::isNotEmpty)?.also {
                    appendLine("Име: $it")
                }.also { _ ->
                    phone.takeIf(String::isNotEmpty)?.also {
                        appendLine("Тел: $it")
                    }
                }
            }
        }.trimEnd('\n')

    /**
     * The note must be empty, while the other text fields may hold only whitespace; params is not
     * checked.
     */
    fun isBlank(): Boolean {
        return note.isEmpty() && address.isBlank() && customerId == null && name.isBlank() && phone.isBlank()
    }
}
