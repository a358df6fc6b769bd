@file:JvmName("HandOnFoundationStartui")
@file:Suppress("unused")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** background(color, shape) with the colour packed, as decompiled Kotlin passes it. */
fun x_2.g(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
