/*
 * Supplies the items of the history dropdown as a three-argument function that TabBar wraps with
 * KeyedLambdas.rememberKeyed. For item 0 it reuses the value read through R. It builds a
 * DropdownMenuAction over onClickDeleteHistory and issueExpanded only when needed, then passes
 * that action and historyButtonContent to material3 d_2.b.
 */
package app.home.tabbar

import androidx.compose.foundation.layout.ColumnScope as A_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.*

/**
 * i picks the item: 0 shows historyButtonContent with action kind 0 (no project code builds another).
 */
class DropdownMenuContent(
    val onClickDeleteHistory: () -> Unit,
    val issueExpanded: e0,
    val i: Int
) :
    Function3<A_2, m_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: A_2, p2: m_2, p3: Int) {
        when(i){
            0 -> {
                val changed = p3
                val composer = p2 as r_2
                // U receives p3 and 1, plus whether p3 and 17 differs from 16. For example, p3 =
                // 16 gives 16, so false, while p3 = 0 gives 0, so true. On false nothing is built
                // and the else path calls X.
                if (composer.U(
                        changed and 1,
                        (changed and 17) != 16
                    )
                ) {
                    val changed2 = composer.g(onClickDeleteHistory)
                    var rememberedValue = composer.R()
                    // Only onClickDeleteHistory goes to g, so a new issueExpanded on its own keeps
                    // the earlier action. R's result must be the exact l_2.a object to count as
                    // unset.
                    if (changed2 || rememberedValue === l_2.a) {
                        rememberedValue = DropdownMenuAction(onClickDeleteHistory, issueExpanded, 0)
                        composer.o0(rememberedValue)
                    }
                    androidx.compose.material3.d_2.b(
                        historyButtonContent,
                        rememberedValue as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            // TabBar builds item 0 only.
            else -> throw UnsupportedOperationException("case $i: no project code builds it")
        }
    }
}
