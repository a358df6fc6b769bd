// Hand-on layer: ui.node's Ref (a holder the inline ConstraintLayout keeps its
// composition source in) under its shrunk name.
@file:JvmName("HandOnNodeRefKt")
@file:Suppress("ClassName")

package androidx.compose.ui.node

typealias k1_2 = Ref<Any?>
