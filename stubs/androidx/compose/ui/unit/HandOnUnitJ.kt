// Hand-on layer for Java files: a TextUnit crosses Java boxed (its value-class members are out of Java's reach),
// while the decompiled code holds it packed (field a of the shrunk TextUnit: unit type in the upper bits).
@file:JvmName("HandOnUnitJ")
package androidx.compose.ui.unit

/** The packed value of a boxed TextUnit. */
fun packedTextUnit(unit: Any): Long = D0.textUnitBits(unit as TextUnit)

/** A packed TextUnit value, boxed (TextUnit.box-impl). */
fun boxTextUnit(bits: Long): Any = D0.textUnitOf(bits)
