@file:JvmName("HandOnOpenDelegate")

package delegates

// Room 2.7's open delegate (creates, validates and migrates the schema over SQLiteConnection).
typealias OpenDelegate = androidx.room.RoomOpenDelegate
