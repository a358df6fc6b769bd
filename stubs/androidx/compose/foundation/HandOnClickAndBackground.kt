// Hand-on layer (log food part): x_2's click and background members as the decompiled code calls them,
// with its function objects typed Function0<Any?> (t9.a_2) and its colours packed in a Long.
@file:JvmName("HandOnClickAndBackground")
@file:Suppress("unused")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** clickable$default(onClick = …), every other parameter at its default. */
fun x_2.m(m: Modifier, unused: Any?, onClick: Function0<Any?>, mask: Int): Modifier = m.clickable { onClick() }

/** Modifier.combinedClickable(onLongClick = …, onClick = …) */
fun x_2.o(onLongClick: Function0<Any?>, onClick: Function0<Any?>): Modifier =
    Modifier.combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() })

/** background(color) on a packed colour. */
fun x_2.h(m: Modifier, color: Long): Modifier = m.background(Color(color.toULong()))

/** clickable$default(interactionSource, indication, enabled, onClickLabel, onClick) (role left at its default). */
fun x_2.l(m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
          onClickLabel: String?, onClick: Function0<Any?>, mask: Int): Modifier =
    m.clickable(interactionSource, indication, if (mask and 4 != 0) true else enabled,
        if (mask and 8 != 0) null else onClickLabel, null) { onClick() }
