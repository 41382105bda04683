package app.query.fields

/** A table (with its columns) of a lazy scope's path, as ReceiptLookupFunction builds it. */
typealias ColumnRef = app.graph.path.TableRelationPattern

typealias ColumnList = app.graph.path.RelationPatternList
