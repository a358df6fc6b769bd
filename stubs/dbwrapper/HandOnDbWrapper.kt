// Hand-on layer: androidx.sqlite's getWrappedDb (internal to the library) under the name
// app.sqlite.framework.CorruptionHandler calls it by: the wrapper of a framework SQLiteDatabase, kept in the
// helper's DatabaseRefProvider and reused while it wraps the same database.
@file:JvmName("HandOnDbWrapper")

package dbwrapper

import android.database.sqlite.SQLiteDatabase
import dbref.DatabaseRefProvider
import java.io.Closeable

/** A framework database as the corruption handler reads it: the database itself, closed through close(). */
class WrappedDatabase(@JvmField val database: SQLiteDatabase) : Closeable {
    override fun close() = database.close()
}

object SqliteWrapperFactory {
    @JvmStatic
    fun wrap(refHolder: DatabaseRefProvider, database: SQLiteDatabase): WrappedDatabase {
        val cached = refHolder.db
        if (cached != null && cached.database == database) return cached
        return WrappedDatabase(database).also { refHolder.db = it }
    }
}
