package fiscal.protocol

/** A number after its label, e.g. "#12". */
object ChangesLabel {
    @JvmStatic fun format(number: Number, prefix: String): String = prefix + number

    @JvmStatic fun withPrefix(number: Number, prefix: String): String = format(number, prefix)
}
