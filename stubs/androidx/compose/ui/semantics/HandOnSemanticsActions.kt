// Hand-on layer for androidx.compose.ui.semantics: the click action's key, the action and the configuration under their shrunk names (ui 1.9.4).
@file:JvmName("HandOnSemanticsActions")
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package androidx.compose.ui.semantics

/** SemanticsActions (R8 named its keys in declaration order: a GetTextLayoutResult, b OnClick). */
object j_2 {
    @JvmStatic val b: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = SemanticsActions.OnClick
}

/** AccessibilityAction(label, action). */
typealias a_2<T> = AccessibilityAction<T>

/** SemanticsConfiguration, the receiver `semantics { }` blocks write into. */
typealias k_2 = SemanticsConfiguration

/** SemanticsConfiguration.set(key, value). */
fun SemanticsConfiguration.g(key: SemanticsPropertyKey<*>, value: Any?) {
    set(key as SemanticsPropertyKey<Any?>, value)
}
