@file:JvmName("HandOnX6")
@file:Suppress("unused", "ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package X6

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import kotlin.enums.EnumEntries
import kotlin.enums.enumEntries

/**
 * Room's EntityDeleteOrUpdateAdapter under its shrunk name (createQuery is `n`, bind is `g`); the
 * shrinker also merged a few static helpers into it (the companion).
 */
abstract class v0_2 : EntityDeleteOrUpdateAdapter<Any>() {
    abstract fun n(): String

    abstract fun g(statement: SQLiteStatement, entity: Any)

    final override fun createQuery(): String = n()

    final override fun bind(statement: SQLiteStatement, entity: Any) = g(statement, entity)

    companion object {
        /** kotlin.enums.enumEntries over an enum's values. */
        @JvmStatic
        fun <E : Enum<E>> p(values: Array<E>): EnumEntries<E> = enumEntries(values)

        /** The photo picker's request for images only. */
        @JvmStatic
        fun c(): PickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

        /** Icons.Filled.PhotoLibrary */
        @JvmStatic
        fun t(): ImageVector = Icons.Filled.PhotoLibrary
    }
}
