/*
 * Splits a FROM clause into TableName entries at commas and JOIN, taking the first word of each
 * piece as the table and a second word as its alias.
 */
package query

import util.TextPatterns

object JoinParser {
    val keywords = listOf("group", "order", "from", "to", "select", "where", "left", "right", "inner", "outer", "join", "by")

    fun parseTableRefs(s: String): ArrayList<TableName> {
        return s.split(",|JOIN".toRegex()).mapNotNull { it.trim().split(TextPatterns.patternSpace).takeIf(Collection<String>::isNotEmpty) }.mapTo(ArrayList()) {
            when {
                it.size == 1 -> TableName(it[0])
                // A second word of LEFT, RIGHT, INNER, JOIN or ON is a keyword, so the table gets
                // no alias.
                it[1] in arrayOf("LEFT", "RIGHT", "INNER", "JOIN", "ON") -> TableName(it[0])
                else -> TableName(it[0], it[1])
            }
        }
    }
}
