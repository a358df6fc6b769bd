// Hand-on layer for androidx.constraintlayout.compose: the shrunk names of the constrain scope, the
// references and their anchors (fields in source order, the unused absolute ones dropped), and the
// dimension built from its symbol.
@file:JvmName("HandOnConstraintLayout")
@file:Suppress("ClassName", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

typealias a_2 = ConstrainScope
typealias b_2 = ConstrainedLayoutReference

/** ConstrainScope's parent, start, top, end and bottom. */
val ConstrainScope.c: ConstrainedLayoutReference get() = parent
val ConstrainScope.d: VerticalAnchorable get() = start
val ConstrainScope.e: HorizontalAnchorable get() = top
val ConstrainScope.f: VerticalAnchorable get() = end
val ConstrainScope.g: HorizontalAnchorable get() = bottom

/** A reference's start, top, end and bottom anchors. */
val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.VerticalAnchor get() = start
val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.HorizontalAnchor get() = top
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.VerticalAnchor get() = end
val ConstrainedLayoutReference.f: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom

/** DimensionDescription(symbol): "spread" is fillToConstraints, "30%" a percent, … */
fun o_2(valueSymbol: String): Dimension = DimensionDescription(valueSymbol)
