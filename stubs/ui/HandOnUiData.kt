@file:JvmName("HandOnUiData")

package ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Float coerceIn. */
fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

/** A string resource id read as its text (Compose's stringResource). */
@Composable
operator fun Int.invoke(): String = stringResource(this)

/** stringResource with format arguments. */
@Composable
fun stringResourceFormat(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
