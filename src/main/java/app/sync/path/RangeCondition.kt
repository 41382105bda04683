package app.sync.path

import app.graph.path.ColumnCondition

/** The time range a partial load of a scope asks for. */
typealias RangeCondition = ColumnCondition
