// Hand-on layer for androidx.compose.material3: ColorScheme fields the Java files read.
@file:JvmName("HandOnMaterial3ForJava")
@file:Suppress("FunctionName", "unused")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** ColorScheme field E in declaration order (a = primary ... D = surfaceBright, E = surfaceDim), packed Color.value. */
val ColorScheme.E: Long get() = surfaceDim.value.toLong()

/** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border,
 *  interactionSource, content) as the shrunk J2_2.b takes it: one elevation float survives, the default
 *  mask keeps the library's bit order (2 enabled, 3 shape, 4 color, 5 contentColor, 6 tonal, 7 shadow,
 *  8 border, 9 interactionSource); the float feeds whichever elevation is not defaulted. */
@Composable
fun HandOnClickableSurface(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long,
                           contentColor: Long, elevation: Float, border: BorderStroke?,
                           interactionSource: MutableInteractionSource?, content: @Composable () -> Unit,
                           defaults: Int) {
    val surfaceColor = if (defaults and 16 != 0) MaterialTheme.colorScheme.surface else colorOf(color)
    Surface(
        onClick,
        modifier ?: Modifier,
        if (defaults and 4 != 0) true else enabled,
        if (defaults and 8 != 0 || shape == null) RectangleShape else shape,
        surfaceColor,
        if (defaults and 32 != 0) contentColorFor(surfaceColor) else colorOf(contentColor),
        if (defaults and 64 != 0) Dp(0f) else Dp(elevation),
        if (defaults and 128 != 0 || defaults and 64 == 0) Dp(0f) else Dp(elevation),
        if (defaults and 256 != 0) null else border,
        if (defaults and 512 != 0) null else interactionSource,
        content,
    )
}

/** Text(AnnotatedString, ...) in the shrunk 15-slot order u3_2.c takes: text, modifier, color, autoSize (material3's
 *  Text has no such slot; the text keeps its size), fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap,
 *  maxLines, minLines, inlineContent, onTextLayout, style; the callers give every slot. */
@Composable
@JvmName("HandOnAnnotatedText")
fun HandOnAnnotatedText(text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
                        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
                        minLines: Int, inlineContent: Map<String, InlineTextContent>?,
                        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?) =
    Text(
        text, modifier ?: Modifier, colorOf(color), textUnitOf(fontSize), null, null, null, textUnitOf(letterSpacing),
        null, textAlign, textUnitOf(lineHeight), textOverflowOf(overflow), softWrap, maxLines, minLines,
        inlineContent ?: emptyMap(), onTextLayout ?: {}, style ?: LocalTextStyle.current,
    )
