// Hand-on layer for Java files: a TextUnit crosses Java boxed (its value-class members are out of Java's reach),
// while the decompiled code holds it packed (field a of the shrunk TextUnit: unit type in the upper bits).
@file:JvmName("HandOnUnit")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.unit

/** The packed value of a boxed TextUnit. */
fun packedTextUnit(unit: Any): Long = D0.textUnitBits(unit as TextUnit)

/** A packed TextUnit value, boxed (TextUnit.box-impl). */
fun boxTextUnit(bits: Long): Any = D0.textUnitOf(bits)

/** A pointer input scope's size packed as IntSize holds it (width in the upper 32 bits, height in the lower). */
fun pointerScopeSize(scope: Any): Long =
    (scope as androidx.compose.ui.input.pointer.PointerInputScope).size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

/** The packed value of boxed Constraints (field a of the shrunk Constraints). */
fun packedConstraints(constraints: Any): Long = (constraints as Constraints).value

/** Packed Constraints, boxed (Constraints.box-impl). */
fun boxConstraints(bits: Long): Any = Constraints(bits)
