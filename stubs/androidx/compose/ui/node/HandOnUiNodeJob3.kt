// Hand-on layer for androidx.compose.ui.node: the types of ComposeUiNode's property setters (SetMeasurePolicy,
// SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier) under the obfuscated names the tab bar gives them.
@file:JvmName("HandOnUiNodeJob3")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.node

/** ComposeUiNode.SetMeasurePolicy's type. */
typealias o_2 = Function2<*, *, Unit>

/** ComposeUiNode.SetResolvedCompositionLocals' type. */
typealias q_2 = Function2<*, *, Unit>

/** ComposeUiNode.SetCompositeKeyHash's type. */
typealias l_2 = Function2<*, *, Unit>

/** ComposeUiNode.SetModifier's type. */
typealias p_2 = Function2<*, *, Unit>
