package app.regex

/** True for a dotted IPv4 address such as 192.168.1.20. */
fun String.isIpAddress(): Boolean =
    split('.').let { parts -> parts.size == 4 && parts.all { it.toIntOrNull()?.takeIf { n -> n in 0..255 } != null } }

fun String.parseInt(): Int? = toIntOrNull()

fun String.toAmount(): Double? = toDoubleOrNull()

/** A whole number as an Int when it fits, else as a Long (sync ids need 64 bits); null when it is none. */
fun String.toInt(): Number? = toIntOrNull() ?: toLongOrNull()
