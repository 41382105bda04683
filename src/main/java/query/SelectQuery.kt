/*
 * Holds the parts of an SQL SELECT statement as mutable lists and renders them into text. Callers
 * fill the query through the constructors, the chaining methods from and select, or the inherited
 * condition methods, then call build or buildSql with a DatabaseBase that each Expression uses
 * when rendering itself. resolveJoins combines two queries by renaming clashing tables in the
 * second one and then concatenating every clause list, taking limit, offset and lockMode only from
 * the receiver. toString renders against DatabaseBase.defaultDB.
 */
package query

import db.schema.DatabaseBase

data class SelectQuery(var projection: List<Expression> = emptyList(),
                       var from: List<String> = emptyList(),
                       var where: List<Expression> = emptyList(),
                       var orderBy: List<String> = emptyList(),
                       var groupBy: List<String> = emptyList(),
                       var having: List<String> = emptyList(),
                       val limit: Int? = null,
                       val offset: Int? = null,
                       val lockMode: LockMode = LockMode.NONE) : ConditionBuilder<SelectQuery>(), BaseOrderRow {
    constructor(selection: List<String>) : this(selection.map(::RawExpression))
    /**
     * The joins become the from list; where and orderBy stay empty.
     */
    constructor(projection: List<Expression>, joins: List<String>, groupBy: List<String> = emptyList()) : this(projection, joins, emptyList(), emptyList(), groupBy)
    constructor(selection: String) : this(listOf(RawExpression(selection)))
    constructor(selection: String, fromTable: String) : this(listOf(RawExpression(selection)), listOf(fromTable))

    override fun getValues(): List<Expression> = projection

    override fun getConditions(): List<Expression> = where

    override fun setConditions(conditions: java.util.ArrayList<Expression>) {
        where = conditions
    }

    /**
     * With no tables and no conditions, the query reduces to its projection alone, as buildReduced
     * shows.
     */
    override fun isPlain(): Boolean = from.isEmpty() && where.isEmpty()

    override fun addSelection(vararg selections: Expression) {
        projection += selections
    }

    override fun addSelectionConst(vararg selections: Any) {
        projection += selections.map(::ValueExpression)
    }

    override fun build(provider: DatabaseBase): String = buildSql(provider)

    /**
     * In the reduced form only the comma-joined projection is returned, without SELECT, e.g. "1,
     * 2".
     */
    override fun buildReduced(provider: DatabaseBase): String =
            if (from.isEmpty() && where.isEmpty()) projection.joinToString { it.build(provider) } else build(provider)

    /**
     * Merges [other] into this query. Tables of [other] that clash with tables already
     * selected here get a numbered alias, and all references to them are rewritten.
     */
    fun resolveJoins(other: SelectQuery): SelectQuery {
        // The copy is shallow, but every list on it is replaced by a new mapped list below, so
        // other's lists are never edited here.
        val query = other.copy()
        // The loop visits the join strings as they were when it started, while the regex rewrites
        // below act on the current, already renamed query.from.
        for (joinRef in query.from) {
            val fromTables = from.flatMap(JoinParser::parseTableRefs)
            // taken is rebuilt on each pass, so names chosen for earlier join strings count as
            // used; it also holds this query's own tables.
            val taken = fromTables + query.from.flatMap(JoinParser::parseTableRefs)
            for (tableRef in JoinParser.parseTableRefs(joinRef)) {
                // A clash is an equal unquoted name, or an equal non-null alias: if both queries
                // list "users u", the names match and base becomes u.
                if (fromTables.any { it.unquotedName == tableRef.unquotedName || it.unquotedAlias != null && it.unquotedAlias == tableRef.unquotedAlias }) {
                    val base = tableRef.unquotedAliasOrName
                    // Takes the smallest i from 1 upward whose base+i is not already a name or
                    // alias in taken, giving u1, or u2 when u1 is taken.
                    val name = generateSequence(1) { after -> after + 1 }.first { i ->
                        !taken.any { it.unquotedAliasOrName == "$base$i" }
                    }.let { base + it }
                    // $1 and $2 restore the delimiter (whitespace, dot, or start or end of text)
                    // that was matched around the old reference.
                    val backref = "$1`$name`$2"
                    val alias = tableRef.unquotedAlias
                    val replace = if (alias != null) {
                        val search = "(\\s|\\.|^)`?$alias`?(\\s|\\.|$)".toRegex()
                        query.from = query.from.map {
                            it.replaceFirst(search, backref)
                                    .replace("(ON\\s*((?!JOIN).)*?[\\s|\\.]+)`?$alias`?(\\s|\\.|$)".toRegex(), """$1`$name`$3""")
                        }
                        search
                    } else {
                        val table = tableRef.unquotedName
                        val search = "(\\s|\\.|^)`?$table`?(\\s|\\.|$)".toRegex()
                        query.from = query.from.map {
                            // Without an alias the table keeps its name and gains the new one as
                            // alias, so users becomes `users` `users1`.
                            it.replaceFirst(search, "$1`$table` `$name`$2")
                                    .replace("(ON\\s*((?!JOIN).)*?[\\s|\\.]+)`?$table`?(\\s|\\.|$)".toRegex(), """$1`$name`$3""")
                        }
                        search
                    }
                    // The same pattern and backref rewrite every clause: Expression lists go
                    // through Expression.replace, while the String lists use Kotlin's Regex-based
                    // String.replace.
                    query.projection = query.projection.map { p -> p.replace(replace, backref) }
                    query.where = query.where.map { p -> p.replace(replace, backref) }
                    query.orderBy = query.orderBy.map { p -> p.replace(replace, backref) }
                    query.groupBy = query.groupBy.map { p -> p.replace(replace, backref) }
                    query.having = query.having.map { p -> p.replace(replace, backref) }
                }
            }
        }
        // Clauses of other are appended after this query's own; limit, offset and lockMode of
        // other are dropped.
        return SelectQuery(
                projection + query.projection,
                from + query.from,
                where + query.where,
                orderBy + query.orderBy,
                groupBy + query.groupBy,
                having + query.having,
                limit = limit,
                offset = offset,
                lockMode = lockMode
        )
    }

    /**
     * Entries that start with a backtick or contain " ON " are appended as given; every
     * dot-separated part of the others goes through quoted, so db.users becomes quoted(db) + "." +
     * quoted(users).
     */
    fun quoteFrom(vararg tables: String) {
        from = from + tables.map {
            when {
                it.startsWith("`") -> it
                " ON " in it -> it
                else -> {
                    it.split(".").joinToString(".", transform = String::quoted)
                }
            }
        }
    }

    fun addSelectionStrings(vararg selection: String) {
        projection += selection.map(::RawExpression)
    }

    override fun addSelection(vararg selection: String) {
        projection += selection.map(::RawExpression)
    }

    fun addHaving(vararg having: String) {
        this.having += having
    }

    fun buildSql(provider: DatabaseBase): String {
        val sql = StringBuilder()
        // An empty projection selects *.
        if (projection.isEmpty()) sql.append("SELECT" + " " + "*") else sql.append("SELECT" + " " + projection.joinToString(transform = { it.build(provider) }))
        if (from.isNotEmpty()) {
            sql.append(" " + "FROM" + " " + from.joinToString(transform = { it.trim() }))
        }
        if (where.isNotEmpty()) {
            // The WHERE text comes from the superclass build, not from a direct join of where.
            sql.append(" " + "WHERE" + " " + super.build(provider))
        }
        if (groupBy.isNotEmpty()) {
            sql.append(" " + "GROUP BY" + " " + groupBy.joinToString())
            // HAVING is written only inside GROUP BY, so having entries are left out when groupBy
            // is empty; the entries are joined with AND.
            if (having.isNotEmpty()) {
                sql.append(" " + "HAVING" + " " + having.joinToString(" AND " + ""))
            }
        }
        if (orderBy.isNotEmpty()) {
            sql.append(" " + "ORDER BY" + " " + orderBy.joinToString())
        }
        if (limit != null) {
            sql.append(" " + "LIMIT" + " " + limit)
        }
        // OFFSET is written even when limit is null.
        if (offset != null) {
            sql.append(" " + "OFFSET" + " " + offset)
        }
        return sql.toString()
    }

    override fun toString(): String {
        // The parentheses let the text be spliced into other SQL as a subquery.
        return "(" + buildSql(DatabaseBase.defaultDB) + ")"
    }

    fun from(vararg tables: String): SelectQuery {
        // from and select change this query in place and return it, so calls can be chained.
        from = from + tables
        return this
    }

    fun select(vararg selection: String): SelectQuery {
        projection += selection.map(::RawExpression)
        return this
    }

    /**
     * This method and the next two are thin aliases for the inherited where, whereAll and
     * whereEquals.
     */
    fun addCondition(condition: String): SelectQuery = where(condition)

    fun addAssignments(conditions: List<String>): SelectQuery = whereAll(conditions)

    fun addWhereEquals(value: Any?, column: String): SelectQuery = whereEquals(value, column)

    /** This query with [other]'s selection, tables and conditions added (see resolveJoins). */
    fun merge(other: SelectQuery): SelectQuery = resolveJoins(other)
}
