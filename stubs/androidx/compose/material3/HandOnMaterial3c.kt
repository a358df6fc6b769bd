// Hand-on layer for androidx.compose.material3, part 3: state and colour types, ButtonDefaults.
@file:JvmName("HandOnMaterial3cKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package androidx.compose.material3

import androidx.compose.runtime.Composable

typealias p2 = SheetState
typealias F2_2 = SliderState
typealias F3_2 = TooltipState
typealias j_2 = ButtonColors

/** ButtonColors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor), packed colours. */
fun ButtonColors.a(containerColor: Long, contentColor: Long, disabledContainerColor: Long,
                   disabledContentColor: Long): ButtonColors =
    copy(colorOf(containerColor), colorOf(contentColor), colorOf(disabledContainerColor), colorOf(disabledContentColor))

@Composable
fun HandOnButtonColors(): ButtonColors = ButtonDefaults.buttonColors()
