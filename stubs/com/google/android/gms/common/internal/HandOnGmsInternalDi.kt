// Hand-on layer: play-services-basement's Preconditions under its shrunk name.
@file:JvmName("HandOnGmsInternalDi")
package com.google.android.gms.common.internal

object L_2 {
    /** The reference, or NullPointerException with the message when it is null (Preconditions.checkNotNull). */
    @JvmStatic
    fun <T : Any> h(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())

    /** The string, or IllegalArgumentException when it is null or empty. */
    @JvmStatic
    fun d(string: String?): String = Preconditions.checkNotEmpty(string)
}
