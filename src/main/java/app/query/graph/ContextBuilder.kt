package app.query.graph

class ContextBuilder(ralveNorSetupBuilder: SetupBuilder) {

    /**
     * Reading tableName, paths or excludedScopes before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tableName: String
    var contextId: String? = null
    val scopes: ArrayList<Scope> = arrayListOf()
    lateinit var paths: ArrayList<Any>
    lateinit var excludedScopes: List<Any>

    /** Paths from the context's rows to the tables that are synced with every scope (User, RestaurantEmployee, ...). */
    var relations: MutableList<app.graph.path.TableRelationPattern> = ArrayList()

    /** Conditions on the context's rows (none: every row). */
    var filterCriteria: List<Any> = emptyList()

    /** The context's name ("restaurant"). */
    var contextLabel: String = "restaurant"

    /** The scopes of the context, as SetupHelpers.addRelation adds them. */
    val scopeList = ArrayList<QueryBuilder>()

    val relationPaths: ArrayList<Any> get() = if (::paths.isInitialized) paths else ArrayList()


}

/** The context being built, as the app's sync set-up (ServerSetupLambda) names it. */
typealias FilterDataResult = ContextBuilder
