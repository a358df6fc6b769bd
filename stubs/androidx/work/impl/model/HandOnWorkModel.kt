@file:JvmName("HandOnWorkModelF")
@file:Suppress("unused")
@file:OptIn(InternalComposeApi::class)

package androidx.work.impl.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** A holder the shrinker merged across Room, DataStore and Compose; each member hands on. */
object f {
    /** The cached Filled.ArrowBackIosNew vector that callers build once and keep here. */
    @JvmField
    var a: ImageVector? = null

    /** Room's createFlow. */
    @JvmStatic
    fun <R> p(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(db, inTransaction, tableNames, block)

    /** DataStore's stringSetPreferencesKey. */
    @JvmStatic
    fun J(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)

    /** Int coerceIn. */
    @JvmStatic
    fun k(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Float coerceIn. */
    @JvmStatic
    fun j(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** coerceIn over a floating-point range. */
    @JvmStatic
    fun <T : Comparable<T>> m(value: T, range: ClosedFloatingPointRange<T>): T = value.coerceIn(range)

    /** A packed TextUnit in dp at the composition's density (the value in dp, as Compose packs Dp). */
    @JvmStatic
    fun H(textUnit: Long, composer: Composer): Float {
        val density = composer.consume(LocalDensity)
        val value = Float.fromBits((textUnit and 0xffffffffL).toInt())
        val unit: TextUnit = when (textUnit and 0xff00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
        return with(density) { unit.toDp().value }
    }

    /** A text style's font size in dp at the composition's density. */
    @JvmStatic
    fun r(style: TextStyle, composer: Composer): Float {
        val density = composer.consume(LocalDensity)
        return with(density) { style.fontSize.toDp().value }
    }

    /** Icons.Filled.Share */
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Share
}
