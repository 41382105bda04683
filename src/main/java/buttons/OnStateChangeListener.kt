package buttons

/** The listener a MultiStateTextButton's binding reports the picked option's position to. */
typealias OnStateChangeListener = app.selector.UserIdProgramList
