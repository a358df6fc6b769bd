// Hand-on layer: constraintlayout-core's solver dimension and helper reference under the invented package layoutstate (core/ui/common/ConstraintLayoutMeasurePolicy, the inlined Measurer.performMeasure).
@file:JvmName("HandOnLayoutstate")
@file:Suppress("FunctionName")

package layoutstate

import androidx.constraintlayout.core.state.Dimension

/** A group's helper reference (State.apply binds its helper widget and references). */
typealias ConstraintLayoutGroup = androidx.constraintlayout.core.state.HelperReference

/** constraintlayout-core's Dimension (the solver dimension Measurer.performMeasure gives the root). */
object LayoutTag {
    /** Dimension.WRAP_DIMENSION */
    @JvmField val WRAP: Any = Dimension.WRAP_DIMENSION

    /** Dimension.createFixed(value) */
    @JvmStatic fun fixed(value: Int): Dimension = Dimension.createFixed(value)
}

/** The dimension of a kind (Dimension's own constructor is private): its public factory for that kind. */
fun LayoutTag(type: Any): Dimension = when {
    type === Dimension.WRAP_DIMENSION -> Dimension.createWrap()
    type === Dimension.PARENT_DIMENSION -> Dimension.createParent()
    type === Dimension.SPREAD_DIMENSION -> Dimension.createSpread()
    else -> Dimension.createFixed(type)
}

private val minField = Dimension::class.java.getDeclaredField("mMin").apply { isAccessible = true }

/** The dimension's lower bound (mMin); set as Dimension.min(value) does. */
var Dimension.min: Int
    get() = minField.getInt(this)
    set(value) { min(value) }
