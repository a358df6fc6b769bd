// Hand-on layer for androidx.compose.ui.node: ComposeUiNode's factory and property setters under obfuscated names.
@file:JvmName("HandOnUiNodeKt")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.node

/** The node factory (ComposeUiNode.Constructor's type). */
typealias N_2 = () -> Any

/** ComposeUiNode.Companion, as fields (b, g, f, j, d) and, in some files, as getters (a(), c(), e(), b(), d()). */
object t {
    /** Constructor */
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    /** SetMeasurePolicy */
    @JvmField val g: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    /** SetResolvedCompositionLocals */
    @JvmField val f: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    /** SetCompositeKeyHash */
    @JvmField val j: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
    /** SetModifier */
    @JvmField val d: Function2<*, *, Unit> = ComposeUiNode.SetModifier

    @JvmStatic fun a(): () -> Any = b
    @JvmStatic fun c(): Function2<*, *, Unit> = g
    @JvmStatic fun e(): Function2<*, *, Unit> = f
    @JvmStatic fun b(): Function2<*, *, Unit> = j
    @JvmStatic fun d(): Function2<*, *, Unit> = d
}
