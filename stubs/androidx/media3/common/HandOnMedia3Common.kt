// Hand-on layer: media3-common's player types under their shrunk names, as
// the video surface helpers name them.
@file:JvmName("HandOnMedia3CommonKt")
@file:Suppress("ClassName")

package androidx.media3.common

/** The player. */
typealias I_2 = Player
/** The player's base class. */
typealias e_2 = BasePlayer

/** BasePlayer.isCommandAvailable(command), e.g. 27 = Player.COMMAND_SET_VIDEO_SURFACE. */
fun BasePlayer.a(command: Int): Boolean = isCommandAvailable(command)
