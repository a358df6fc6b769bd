// Hand-on layer for androidx.compose.material3 (obfuscated names -> the real material3 API).
// Decompiled code reads theme values as raw fields (colours as packed Color.value longs) and calls
// composables with an explicit composer; the static holders are Java classes next to this file that call
// the @Composable bridges below in their lowered form (..., Composer, int).
@file:JvmName("HandOnMaterial3Kt")
@file:Suppress("ClassName", "FunctionName", "unused", "ObjectPropertyName")

package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

typealias F_2 = ColorScheme
typealias J3_2 = Typography
typealias h2 = Shapes

private fun Color.bits(): Long = value.toLong()
internal fun colorOf(bits: Long): Color = Color(bits.toULong())

// ColorScheme fields in declaration order (a = primary ... s = onSurfaceVariant), each the packed Color.value.
val ColorScheme.a: Long get() = primary.bits()
val ColorScheme.b: Long get() = onPrimary.bits()
val ColorScheme.c: Long get() = primaryContainer.bits()
val ColorScheme.d: Long get() = onPrimaryContainer.bits()
val ColorScheme.e: Long get() = inversePrimary.bits()
val ColorScheme.f: Long get() = secondary.bits()
val ColorScheme.g: Long get() = onSecondary.bits()
val ColorScheme.h: Long get() = secondaryContainer.bits()
val ColorScheme.i: Long get() = onSecondaryContainer.bits()
val ColorScheme.j: Long get() = tertiary.bits()
val ColorScheme.k: Long get() = onTertiary.bits()
val ColorScheme.l: Long get() = tertiaryContainer.bits()
val ColorScheme.m: Long get() = onTertiaryContainer.bits()
val ColorScheme.n: Long get() = background.bits()
val ColorScheme.o: Long get() = onBackground.bits()
val ColorScheme.p: Long get() = surface.bits()
val ColorScheme.q: Long get() = onSurface.bits()
val ColorScheme.r: Long get() = surfaceVariant.bits()
val ColorScheme.s: Long get() = onSurfaceVariant.bits()

/** The container colour menus and raised surfaces use (read as e() where it fills a DropdownMenu). */
fun ColorScheme.e(): Long = surfaceContainer.bits()

// Typography fields in declaration order (a = displayLarge ... o = labelSmall).
val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

// Shapes fields in declaration order.
val Shapes.a: CornerBasedShape get() = extraSmall
val Shapes.b: CornerBasedShape get() = small
val Shapes.c: CornerBasedShape get() = medium
val Shapes.d: CornerBasedShape get() = large
val Shapes.e: CornerBasedShape get() = extraLarge

// ---- @Composable bridges (called by the Java holders with the decompiled composer and flags) ----
// `defaults` is the decompiled default mask; each bridge reads only the bits of the parameters it keeps.

@Composable
fun HandOnIconVector(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, defaults: Int) =
    Icon(icon, contentDescription, modifier ?: Modifier,
        if (defaults and 8 != 0) LocalContentColor.current else colorOf(tint))

@Composable
fun HandOnIconPainter(icon: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, defaults: Int) =
    Icon(icon, contentDescription, modifier ?: Modifier,
        if (defaults and 8 != 0) LocalContentColor.current else colorOf(tint))

/** IconButton; the app's layout had a shape slot (bit 5) before content, which is left at its default. */
@Composable
fun HandOnIconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
                     interactionSource: MutableInteractionSource?, content: @Composable () -> Unit, defaults: Int) =
    IconButton(onClick, modifier ?: Modifier, if (defaults and 4 != 0) true else enabled,
        colors ?: IconButtonDefaults.iconButtonColors(), interactionSource, content)

@Composable
fun HandOnHorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, defaults: Int) =
    HorizontalDivider(modifier ?: Modifier,
        if (defaults and 2 != 0) DividerDefaults.Thickness else Dp(thickness),
        if (defaults and 4 != 0) DividerDefaults.color else colorOf(color))

@Composable
fun HandOnMaterialTheme(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?,
                        content: @Composable () -> Unit) =
    MaterialTheme(colorScheme ?: MaterialTheme.colorScheme, shapes ?: MaterialTheme.shapes,
        typography ?: MaterialTheme.typography, content)

/** Text(String) in the app's 18-slot layout (text, modifier, color, autoSize, fontSize, fontStyle, fontWeight,
 *  fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
 *  onTextLayout, style); material3 here has no autoSize slot, so a non-null one is not applied. */
@Composable
@JvmName("HandOnText")
fun HandOnText(text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long,
               fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
               textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
               softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
               style: TextStyle?, defaults: Int) =
    Text(
        text, modifier ?: Modifier,
        if (defaults and (1 shl 2) != 0) Color.Unspecified else colorOf(color),
        if (defaults and (1 shl 4) != 0) TextUnit.Unspecified else textUnitOf(fontSize),
        fontStyle, fontWeight, fontFamily,
        if (defaults and (1 shl 8) != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textDecoration, textAlign,
        if (defaults and (1 shl 11) != 0) TextUnit.Unspecified else textUnitOf(lineHeight),
        if (defaults and (1 shl 12) != 0) TextOverflow.Clip else textOverflowOf(overflow),
        if (defaults and (1 shl 13) != 0) true else softWrap,
        if (defaults and (1 shl 14) != 0) Int.MAX_VALUE else maxLines,
        if (defaults and (1 shl 15) != 0) 1 else minLines,
        onTextLayout,
        if (defaults and (1 shl 17) != 0 || style == null) LocalTextStyle.current else style,
    )

/** TextUnit from its packed bits (upper 32 = unit type, lower 32 = float value); its constructor is internal. */
fun textUnitOf(bits: Long): TextUnit {
    val v = Float.fromBits(bits.toInt())
    return when (bits and 0xFF_0000_0000L) {
        0x1_0000_0000L -> TextUnit(v, androidx.compose.ui.unit.TextUnitType.Sp)
        0x2_0000_0000L -> TextUnit(v, androidx.compose.ui.unit.TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}

/** TextOverflow from its int value (the value class's constructor is internal). */
fun textOverflowOf(value: Int): TextOverflow =
    listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis,
        TextOverflow.MiddleEllipsis).firstOrNull { it.hashCode() == value } ?: TextOverflow.Clip
