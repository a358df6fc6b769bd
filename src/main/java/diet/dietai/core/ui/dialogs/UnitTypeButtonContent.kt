/*
 * Draws the label of the target-amount button: a resource string, a space and the amount passed
 * through its nutrient's unitFormat. The label uses the l text style from L3_2.a and a colour from
 * H_2.a. NutrientAmountContent builds it with the target amount as the content of its DTextButton.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.d0
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.ui.base.DietComponents
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import N0.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import D0.a
import D0.b
import D0.c

class UnitTypeButtonContent(
    val nutrient: NutrientEnum,
    val amount: Double
) : (d0, m_2?, Int) -> Unit {
    override fun invoke(rowScope: d0, composer: m_2?, changed: Int) {
        val composerImpl = composer as r_2
        // The second argument is false only when changed masked with 0x11 equals 16, as for
        // changed 16 or 17; changed 0 or 1 gives true. When U returns false, only X() runs.
        if (composerImpl.U(changed and 1, (changed and 0x11) != 16)) {
            // F.d_2.D receives the resource string, a single space and unitFormat(amount, 1), in
            // that order.
            val text = F.d_2.D(
                I.e_2.I(composerImpl, 2131887408),
                " ",
                nutrient.unitTypes.unitFormat(amount, 1)
            )
            // Both k(L3_2.a) and k(H_2.a) are cast, to J3_2 and F_2, so a value of any other type
            // makes the call throw.
            val style = (composerImpl.k(L3_2.a) as J3_2).l
            DietComponents.DText(
                text, null, (composerImpl.k(H_2.a) as F_2).a, 0L, 0L, N0.k_2.c, null,
                0L, 0, false, 0, 0, null, null, null, style, false, composerImpl, 100663296, 0, 786170
            )
        } else {
            composerImpl.X()
        }
    }
}
