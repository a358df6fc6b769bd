// Hand-on layer for androidx.compose.foundation (foundation 1.9): obfuscated holders -> the real public API.
@file:JvmName("HandOnFoundationKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

typealias M0_2 = ScrollState
typealias C_2 = BorderStroke

/** M0_2.f(state, value): ScrollState.animateScrollTo(value) (a static holder merged into ScrollState's name). */
suspend fun ScrollState.Companion.f(state: ScrollState, value: Int) = state.animateScrollTo(value)

/** BorderStrokeKt, CanvasKt, ImageKt, BackgroundKt, BorderKt, ClickableKt, ScrollKt merged. */
object x_2 {
    /** BorderStroke(width, color) */
    @JvmStatic @JvmName("a") fun a(width: Number, color: Color): BorderStroke = BorderStroke(width.toFloat().dp, color)

    /** Canvas(modifier, onDraw) */
    @JvmStatic fun b(m: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) =
        HandOnFoundationBridge.canvas(m, onDraw, composer, changed)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    @JvmStatic fun c(painter: Painter, contentDescription: String?, m: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
                     alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        HandOnFoundationBridge.image(painter, contentDescription, m, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** Image(bitmap, contentDescription, modifier, contentScale = …) */
    @JvmStatic fun d(bitmap: ImageBitmap, contentDescription: String?, m: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        HandOnFoundationBridge.image(BitmapPainter(bitmap), contentDescription, m, null, contentScale, 1f, null, composer, 0,
            (1 shl 3) or (1 shl 5) or (1 shl 6))

    /** background$default(brush, shape, alpha) */
    @JvmStatic fun f(m: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        m.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    /** background(color, shape) */
    @JvmStatic @JvmName("g") fun g(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)

    /** background(color, shape) with the colour packed (Color.value's bits), as Kotlin callers holding a packed colour pass it */
    @JvmStatic @JvmName("gPacked") fun g(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

    /** background(color) */
    @JvmStatic @JvmName("h") fun h(m: Modifier, color: Color): Modifier = m.background(color)

    /** border(width, brush, shape) */
    @JvmStatic fun i(m: Modifier, width: Number, brush: Brush, shape: Shape): Modifier = m.border(width.toFloat().dp, brush, shape)

    /** clickable$default(interactionSource, indication, enabled, onClickLabel, onClick) (role left at its default) */
    @JvmStatic fun l(m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                     onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        m.clickable(interactionSource, indication, if (mask and 4 != 0) true else enabled,
            if (mask and 8 != 0) null else onClickLabel, null) { onClick() }

    /** clickable$default(onClick = …), every other parameter at its default */
    @JvmStatic fun m(m: Modifier, unused: Any?, onClick: () -> Unit, mask: Int): Modifier = m.clickable(onClick = onClick)

    /** Modifier.combinedClickable(onLongClick = …, onClick = …) */
    @JvmStatic fun o(onLongClick: () -> Unit, onClick: () -> Unit): Modifier =
        Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

    /** rememberScrollState(0) */
    @JvmStatic fun s(composer: Composer): ScrollState = HandOnFoundationBridge.rememberScrollState(composer)

    /** verticalScroll(state) */
    @JvmStatic fun v(m: Modifier, state: ScrollState): Modifier = m.verticalScroll(state)
}
