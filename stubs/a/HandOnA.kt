@file:JvmName("HandOnA")
@file:Suppress("unused", "ClassName")

package a

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Room's EntityInsertAdapter under its shrunk name (createQuery is `h`, bind is `e`); the shrunk
 * build passes the merged class's kind, which Room does not use.
 */
abstract class a_2(@JvmField val kind: Int) : EntityInsertAdapter<Any>() {
    abstract fun h(): String

    abstract fun e(statement: SQLiteStatement, entity: Any)

    final override fun createQuery(): String = h()

    final override fun bind(statement: SQLiteStatement, entity: Any) = e(statement, entity)

    companion object {
        /** The vector callers build once and cache here. */
        @JvmField
        var b: ImageVector? = null
    }
}
