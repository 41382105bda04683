package app.sql

/** Turns the SQL text of a column name or a literal back into the plain name or value. */
object SqlValueUtils {
    /** "`name`" gives "name". */
    @JvmStatic
    fun normalizeColumn(column: String): String = column.trim().removeSurrounding("`")

    /** "'it''s'" gives "it's"; numbers and NULL stay as written. */
    @JvmStatic
    fun normalizeValue(value: String): String {
        val text = value.trim()
        return if (text.length >= 2 && text.startsWith("'") && text.endsWith("'")) {
            text.substring(1, text.length - 1).replace("''", "'")
        } else text
    }
}
