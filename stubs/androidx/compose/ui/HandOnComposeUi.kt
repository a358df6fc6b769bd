// Hand-on layer for the root package androidx.compose.ui: Modifier, Alignment and the modifier helpers
// under their obfuscated names.
@file:JvmName("HandOnComposeUiKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Modifier (interface) */
typealias t = Modifier
/** Alignment and its one-axis forms */
typealias j_2 = Alignment
typealias h_2 = Alignment.Horizontal
typealias i_2 = Alignment.Vertical
/** BiasAlignment and BiasAlignment.Horizontal */
typealias e_2 = BiasAlignment
typealias d_2 = BiasAlignment.Horizontal

/** Modifier.Companion: `a` is the empty Modifier. */
object q_2 {
    @JvmField val a: Modifier = Modifier
}

/** ComposedModifierKt / ZIndexModifierKt */
object a_2 {
    /** materializeModifier(composer, modifier): expands composed modifiers for a layout node. */
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.zIndex(zIndex) */
    @JvmStatic fun d(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}

/** Alignment.Companion. The 2D ones (a..i) in declaration order; the one-axis ones as their call sites use them
 *  (t: vertical centre, w: start, x: horizontal centre are certain; p, v, y, m follow the callers' roles). */
object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val m: Alignment = Alignment.BottomCenter
    @JvmField val p: Alignment.Vertical = Alignment.Top
    @JvmField val t: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val v: Alignment.Vertical = Alignment.Bottom
    @JvmField val w: Alignment.Horizontal = Alignment.Start
    @JvmField val x: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val y: Alignment.Horizontal = Alignment.End
}

/** Alignment.align(size, space, layoutDirection) on packed IntSize/IntOffset bits. */
fun Alignment.a(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
    val o = align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection)
    return (o.x.toLong() shl 32) or (o.y.toLong() and 0xffffffffL)
}

/** Alignment.Horizontal.align(size, space, layoutDirection) */
fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: LayoutDirection): Int = align(size, space, layoutDirection)
