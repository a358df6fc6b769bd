// Hand-on layer (steps part): Modifier.background as decompiled Kotlin calls it, with the colour as
// its packed Color.value long (x_2.g takes a Color for the Java callers).
@file:JvmName("HandOnFoundationSteps")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

fun x_2.g(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
