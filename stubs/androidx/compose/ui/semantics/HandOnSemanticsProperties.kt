// Hand-on layer for androidx.compose.ui.semantics: SemanticsProperties' keys under their
// shrunk names (R8 named its fields in declaration order: d is the 4th, PaneTitle; j the 10th, LiveRegion; s the
// 19th, TraversalIndex, the one Float key), set on a receiver as `receiver[key] = value`.
@file:JvmName("HandOnSemanticsPropertiesKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package androidx.compose.ui.semantics

/** SemanticsProperties, as far as the app uses it. */
object K_2 {
    @JvmStatic val d: SemanticsPropertyKey<String> get() = SemanticsProperties.PaneTitle
    @JvmStatic val j: SemanticsPropertyKey<LiveRegionMode> get() = SemanticsProperties.LiveRegion
    @JvmStatic val s: SemanticsPropertyKey<Float> get() = SemanticsProperties.TraversalIndex
}

/** SemanticsPropertyKey.setValue(receiver, property, value), the unused property dropped. */
fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) {
    receiver[this] = value
}

/** The live-region mode set together with a pane title (foundation/j0_2 kind 5; the code only shows the mode made
 *  afresh): Assertive, the mode Material 3's tooltip sets with its pane title. */
fun e_2(): LiveRegionMode = LiveRegionMode.Assertive
