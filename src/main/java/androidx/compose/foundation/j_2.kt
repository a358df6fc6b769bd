package androidx.compose.foundation

import androidx.compose.foundation.interaction.l_2
import androidx.compose.foundation.interaction.m_2
import androidx.compose.foundation.interaction.o_2
import kotlinx.coroutines.B_2
import androidx.compose.foundation.interaction.b

/** Coroutine body that emits [press] through [interactionSource]. */
fun j_2(interactionSource: l_2, press: o_2): suspend B_2.() -> Unit = {
    (interactionSource as m_2).b(press)
}
