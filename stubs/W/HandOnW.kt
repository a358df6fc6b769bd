@file:JvmName("HandOnW")
@file:Suppress("unused", "ClassName")

package W

/** Compose foundation's throwIllegalArgumentException under its shrunk name. */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
