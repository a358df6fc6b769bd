@file:JvmName("HandOnRoomData")

package androidx.room

import androidx.sqlite.SQLiteConnection

// Room's entity adapters under their shrunk member names.

/** EntityUpsertAdapter.upsert over a list */
fun <T> EntityUpsertAdapter<T>.j0(connection: SQLiteConnection, entities: Iterable<T?>) = upsert(connection, entities)

/** EntityUpsertAdapter.upsert over an array */
fun <T> EntityUpsertAdapter<T>.k0(connection: SQLiteConnection, entities: Array<out T>) = upsert(connection, entities)

/** EntityInsertAdapter.insert over an array */
fun <T> EntityInsertAdapter<T>.u(connection: SQLiteConnection, entities: Array<out T>) = insert(connection, entities)

/** EntityInsertAdapter.insert over a list */
fun <T> EntityInsertAdapter<T>.j0(connection: SQLiteConnection, entities: Iterable<T>) = insert(connection, entities)
