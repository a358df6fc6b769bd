// Hand-on layer: constraintlayout-core's guideline facade under the invented package layouthelpers (State.apply applies guidelines first).
@file:JvmName("HandOnLayouthelpers")

package layouthelpers

typealias ConstraintLayoutWidget = androidx.constraintlayout.core.state.helpers.GuidelineReference
