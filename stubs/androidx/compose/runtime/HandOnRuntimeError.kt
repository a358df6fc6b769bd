// Hand-on layer: compose-runtime's composeRuntimeError under its shrunk holder s_2.
@file:JvmName("HandOnRuntimeError")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

/** ComposerKt. */
object s_2 {
    /** composeRuntimeError(message): SnapshotStateObserver.report() throws "Unexpected notification" through it. */
    @JvmStatic
    fun d(message: String): Nothing = composeRuntimeError(message)
}
