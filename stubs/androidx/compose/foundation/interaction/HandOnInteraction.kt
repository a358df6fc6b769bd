// Hand-on layer for androidx.compose.foundation.interaction (foundation 1.9).
@file:JvmName("HandOnInteractionKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package androidx.compose.foundation.interaction

typealias l_2 = MutableInteractionSource
/**
 * Names the interface itself, so any MutableInteractionSource fits.
 */
typealias m_2 = MutableInteractionSource   // MutableInteractionSourceImpl
typealias o_2 = PressInteraction.Press

/** MutableInteractionSource.emit(interaction) */
suspend fun MutableInteractionSource.b(interaction: Interaction) = emit(interaction)
