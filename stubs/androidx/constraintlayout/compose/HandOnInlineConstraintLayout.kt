// Hand-on layer: shrunk names of ConstraintLayout's inline layout (the
// scope, the measurer, the inline constraint set, the raw set built from the scope's object) that
// the Health Connect promo banner's lambdas name, joined to constraintlayout-compose 1.1.1.
@file:JvmName("HandOnInlineConstraintLayoutKt")
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.core.parser.CLObject

/** The inline ConstraintLayout's scope. */
typealias h_2 = ConstraintLayoutScope
/**
 * The layout's measurer. Measurer is internal to the library; callers hold it by its public face,
 * the design info provider it is, and the members below hand on to the measurer.
 */
typealias r_2 = DesignInfoProvider
/** The constraint set the inline DSL builds (ConstraintSetForInlineDsl, internal; held as a ConstraintSet). */
typealias n_2 = ConstraintSet

/** A constraint set read from a constraint object (RawConstraintSet, internal; returned as a ConstraintSet). */
fun u_2(clObject: CLObject): ConstraintSet = RawConstraintSet(clObject)

/** The scope's constraint object. */
val ConstraintLayoutBaseScope.a: CLObject get() = containerObject

/** A copy of the constraint object (CLObject.clone). */
fun CLObject.z_4(): CLObject = clone()

/** The inline set's knownDirty flag: set, the layout measures again with the new constraints. */
var ConstraintSet.d: Boolean
    get() = (this as ConstraintSetForInlineDsl).knownDirty
    set(value) { (this as ConstraintSetForInlineDsl).knownDirty = value }

/**
 * Measurer.performLayout: places the measured children. This library's measurer keeps the
 * placeables it measured itself, so the caller's map of them is not read.
 */
fun DesignInfoProvider.e(scope: Placeable.PlacementScope, measurables: List<*>, placeableMap: Map<*, *>) =
    with(this as Measurer) { scope.performLayout(measurables as List<Measurable>) }

/** The tooling semantics: w_2.b.a(receiver, provider) sets the receiver's designInfoProvider. */
object w_2 {
    object b {
        @JvmStatic
        fun a(receiver: SemanticsPropertyReceiver, provider: DesignInfoProvider) {
            receiver.designInfoProvider = provider
        }
    }
}
