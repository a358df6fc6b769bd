/*
 * Emits the items of a meal's dropdown menu from a column scope, a composer and change flags. The
 * first and second items always appear. A third item, labelled from product, and a fourth appear
 * unless hideMealOptions is set, and a fifth appears unless hideFifthOption is set. Each item's
 * click runs its callback first and then sets menuExpanded to false. The composer is cast to r_2,
 * so invoke requires an r_2 instance.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import diet.dietai.domain.model.UserLoggedMeal
import lambdas.ContentLambdas
import androidx.compose.runtime.*

class MealDropdownMenuContent(
    val menuExpanded: MutableState<Boolean>,
    val product: UserLoggedMeal,
    val onFirstOption: () -> Unit,
    val onSecondOption: () -> Unit,
    val onThirdOption: () -> Unit,
    val onFourthOption: () -> Unit,
    val onFifthOption: () -> Unit,
    val hideMealOptions: Boolean,
    val hideFifthOption: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as r_2
        // When U returns false for these flags, no item is emitted and only X is called.
        if (composerImpl.U(changed and 1, (changed and 0x11) != 16)) {
            val firstLabel = CommonComposables.firstOptionLabel
            val firstChanged = composerImpl.g(onFirstOption)
            // The click lambda is built and handed to o0 only when g reports a change for
            // onFirstOption or R returns l_2.a; otherwise the value from R is reused as the
            // handler. Every item below repeats this pattern with its own callback.
            var firstClick = composerImpl.R()
            if (firstChanged || firstClick == l_2.a) {
                firstClick = {
                    onFirstOption()
                    menuExpanded.value = false
                }
                composerImpl.o0(firstClick)
            }
            androidx.compose.material3.d_2.b(firstLabel, firstClick as () -> Unit, null, false, null, null, composerImpl, 6)

            val secondLabel = CommonComposables.secondOptionLabel
            val secondChanged = composerImpl.g(onSecondOption)
            var secondClick = composerImpl.R()
            if (secondChanged || secondClick == l_2.a) {
                secondClick = {
                    onSecondOption()
                    menuExpanded.value = false
                }
                composerImpl.o0(secondClick)
            }
            androidx.compose.material3.d_2.b(secondLabel, secondClick as () -> Unit, null, false, null, null, composerImpl, 6)

            if (!hideMealOptions) {
                // Both branches call d0, so the r(false) after the if/else follows a d0 on every
                // path; any new branch needs the same pairing.
                composerImpl.d0(-1657125443)
                // Unlike the other items, this label comes from m0.c_2.e with a ContentLambdas
                // built from product, so it depends on the logged meal.
                val mealLabel = m0.c_2.e(1570584314, composerImpl, ContentLambdas(product, 24))
                val thirdChanged = composerImpl.g(onThirdOption)
                var thirdClick = composerImpl.R()
                if (thirdChanged || thirdClick == l_2.a) {
                    thirdClick = {
                        onThirdOption()
                        menuExpanded.value = false
                    }
                    composerImpl.o0(thirdClick)
                }
                androidx.compose.material3.d_2.b(mealLabel, thirdClick as () -> Unit, null, false, null, null, composerImpl, 6)

                val fourthLabel = CommonComposables.fourthOptionLabel
                val fourthChanged = composerImpl.g(onFourthOption)
                var fourthClick = composerImpl.R()
                if (fourthChanged || fourthClick == l_2.a) {
                    fourthClick = {
                        onFourthOption()
                        menuExpanded.value = false
                    }
                    composerImpl.o0(fourthClick)
                }
                androidx.compose.material3.d_2.b(fourthLabel, fourthClick as () -> Unit, null, false, null, null, composerImpl, 6)
            } else {
                composerImpl.d0(-1665780333)
            }
            composerImpl.r(false)

            // This check is independent of hideMealOptions. With both flags set, only the first
            // two items remain; with only hideMealOptions set, the fifth item directly follows the
            // second.
            if (!hideFifthOption) {
                composerImpl.d0(-1655814608)
                val fifthLabel = CommonComposables.fifthOptionLabel
                val fifthChanged = composerImpl.g(onFifthOption)
                var fifthClick = composerImpl.R()
                if (fifthChanged || fifthClick == l_2.a) {
                    fifthClick = {
                        onFifthOption()
                        menuExpanded.value = false
                    }
                    composerImpl.o0(fifthClick)
                }
                androidx.compose.material3.d_2.b(fifthLabel, fifthClick as () -> Unit, null, false, null, null, composerImpl, 6)
            } else {
                composerImpl.d0(-1665780333)
            }
            composerImpl.r(false)
        } else {
            composerImpl.X()
        }
    }
}
