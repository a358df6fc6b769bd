@file:JvmName("HandOnRoomCoroutines")

package androidx.room.coroutines

/** The Flow Room's createFlow hands back. */
typealias j_2 = kotlinx.coroutines.flow.Flow<Any?>
