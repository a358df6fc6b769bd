// Hand-on layer for androidx.compose.animation (animation 1.9): obfuscated holders -> the real public API.
@file:JvmName("HandOnAnimationKt")
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias G0_2 = EnterTransition
typealias H0_2 = EnterTransition      // EnterTransitionImpl
typealias I0_2 = ExitTransition
typealias J0_2 = ExitTransition       // ExitTransitionImpl
typealias M_2 = AnimatedVisibilityScope

/** TransitionData(fade, slide, changeSize, scale, hold, effects) as decompiled code builds it for an ExitTransitionImpl;
 *  only the slide part is used by the callers. */
class V0_2(val fade: Any?, val slide: T0_2?, val changeSize: Any?, val scale: Any?, val hold: Any?, val mask: Int)

/** Slide(animationSpec, slideOffset) */
class T0_2(val animationSpec: FiniteAnimationSpec<*>, val slideOffset: (IntSize) -> IntOffset)

/** ExitTransitionImpl(TransitionData(slide = Slide(…))): that is slideOut(animationSpec, targetOffset). */
fun J0_2(data: V0_2): ExitTransition {
    val slide = data.slide ?: return ExitTransition.None
    return slideOut(slide.animationSpec as FiniteAnimationSpec<IntOffset>, slide.slideOffset)
}

/** EnterExitTransitionKt. */
object u0_2 {
    /** the default spring of the offset animations */
    @JvmField val a: SpringSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)

    /** fadeIn$default(animationSpec, initialAlpha) */
    @JvmStatic fun e(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec as FiniteAnimationSpec<Float>)

    /** fadeOut$default(animationSpec, targetAlpha) */
    @JvmStatic fun f(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec as FiniteAnimationSpec<Float>)

    /** scaleIn$default(animationSpec, initialScale, transformOrigin) */
    @JvmStatic fun g(animationSpec: FiniteAnimationSpec<Float>?, initialScale: Float, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) scaleIn(initialScale = initialScale)
        else scaleIn(animationSpec as FiniteAnimationSpec<Float>, initialScale)

    /** slideIn(animationSpec, initialOffset) */
    @JvmStatic fun l(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffset: (IntSize) -> IntOffset): EnterTransition =
        slideIn(animationSpec as FiniteAnimationSpec<IntOffset>, initialOffset)
}

/** AnimatedVisibilityKt. */
object L_2 {
    /** RowScope.AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @JvmStatic fun c(scope: RowScope, visible: Boolean, m: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
                     content: Any, composer: Composer, changed: Int, defaults: Int) =
        HandOnAnimationBridge.animatedVisibility(scope, visible, m, enter, exit, label, content, composer, changed, defaults)

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @JvmStatic fun d(visible: Boolean, m: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
                     content: Any, composer: Composer, changed: Int, defaults: Int) =
        HandOnAnimationBridge.animatedVisibility(visible, m, enter, exit, label, content, composer, changed, defaults)
}

/** Small helpers R8 outlined from inlined library code into one holder. */
object P0_2 {
    /** (seed + Long.hashCode(value)) * factor: one step of a data class hashCode */
    @JvmStatic fun d(seed: Int, factor: Int, value: Long): Int = (seed + value.hashCode()) * factor

    /** remember { MutableInteractionSource() } when the slot is still empty: make it and store it in the slot. */
    @JvmStatic fun g(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** Closes three nested layouts: each flag ends a node (true) or a replace group (false). */
    @JvmStatic fun u(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        end(composer, first); end(composer, second); end(composer, third)
    }

    private fun end(composer: Composer, isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** The finally of DrawScope.withTransform: restore the canvas and the saved size. */
    @JvmStatic @JvmName("v") fun v(drawContext: DrawContext, previousSize: Size) {
        drawContext.canvas.restore()
        drawContext.size = previousSize
    }
}
