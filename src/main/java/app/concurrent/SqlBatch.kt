package app.concurrent

import androidx.sqlite.db.SupportSQLiteDatabase

/** Runs a group of schema statements of the generated database in the order given. */
object SqlBatch {
    @JvmStatic
    fun executeAll(db: SupportSQLiteDatabase, vararg statements: String) {
        for (sql in statements) {
            db.execSQL(sql)
        }
    }
}
