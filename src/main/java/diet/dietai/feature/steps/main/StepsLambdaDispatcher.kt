/*
 * A single class stands in for several three-argument content lambdas, and the kind fixed at
 * construction picks the branch on every call. The second argument is always taken as the
 * composer, and the third, where it is read, as the changed flags. Kinds 0 and 1 pass the composer
 * straight on. Every other kind checks the flags first, and a wrong argument type ends in a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // ComposerImpl is internal to the runtime
package diet.dietai.feature.steps.main

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import I.e_2
import N0.k_2
import N0.c
import v.c_2
import diet.dietai.R
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.StyledText
import diet.dietai.feature.steps.content.LockedPlaceholder
import diet.dietai.feature.steps.content.TitleSection
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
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

/** Content lambdas of the steps screens; [kind] selects the one that runs. */
class StepsLambdaDispatcher(private val kind: Int) : (Any?, Any?, Any?) -> Any {
    /**
     * Every path returns Unit, so callers get nothing back; the work is the composition done
     * against b.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any {
        when (kind) {
            0 -> {
                // No changed flags are read here; the composable gets 0 as its own flags, so c may
                // hold anything.
                LockedPlaceholder(b as Composer, 0)
            }

            1 -> {
                TitleSection(b as Composer, 0)
            }

            2 -> {
                // Kinds 2 and up call members of the runtime's internal composer, so b must be
                // that implementation, not just any Composer.
                val composer = b as ComposerImpl
                val changed = c as Int
                // Runs the content unless the group may be skipped.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The label is the resolved custom_option string with "+ " in front, so a
                    // value Other shows as + Other.
                    val text = "+ " + e_2.I(composer, R.string.custom_option)
                    val textStyle = (composer.k(L3_2.a) as J3_2).h
                    StyledText(
                        text, null, (composer.k(H_2.a) as F_2).f, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        null, textStyle, false, composer, 0, 0, 786426,
                    )
                } else {
                    // This branch runs when the check returns false, and nothing is drawn in that
                    // pass.
                    composer.X()
                }
            }

            3 -> {
                val composer = b as ComposerImpl
                val changed = c as Int
                // The low bit is the first argument. The second is false only when the masked
                // value is 16. For example, changed = 0x10 gives 16, so it is false. 0x11 gives
                // 17, and 0x01 gives 1, so both are true.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike kind 2, this text gets no prefix. It passes k_2.c and different
                    // trailing flag values to StyledText, and it reads the same style as the other
                    // labels.
                    val text = e_2.I(composer, R.string.label_or)
                    val textStyle = (composer.k(L3_2.a) as J3_2).h
                    StyledText(
                        text, null, (composer.k(H_2.a) as F_2).o, 0L, 0L, k_2.c, null, 0L, 0, false, 0, 0, null, null,
                        null, textStyle, false, composer, 100663296, 0, 786170,
                    )
                } else {
                    composer.X()
                }
            }

            4 -> {
                val composer = b as ComposerImpl
                val changed = c as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Kinds 4 and 5 run the same call with a modifier built from 24, so either
                    // kind gives the same output.
                    d_2.g(composer, f0_2.p(Modifier.Companion, 24))
                } else {
                    composer.X()
                }
            }

            5 -> {
                val composer = b as ComposerImpl
                val changed = c as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    d_2.g(composer, f0_2.p(Modifier.Companion, 24))
                } else {
                    composer.X()
                }
            }

            else -> {
                // Any kind outside 0 to 5, negative ones included, lands in this branch.
                val composer = b as ComposerImpl
                val changed = c as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val text = e_2.I(composer, R.string.prompt_before_logging_questions)
                    // The range runs from a bound built from 8 to a value read from the same style
                    // as textStyle. StyledText also gets 1 here where the other labels pass 0.
                    val autoSize =
                        FontSizeRange(
                            c_2.d0(8),
                            (composer.k(L3_2.a) as J3_2).h.a.b,
                        )
                    val textStyle = (composer.k(L3_2.a) as J3_2).h
                    StyledText(
                        text, null, (composer.k(H_2.a) as F_2).f, 0L, 0L, null, null, 0L, 0, false, 1, 0, autoSize,
                        null, null, textStyle, false, composer, 0, 3072, 745466,
                    )
                } else {
                    composer.X()
                }
            }
        }
        return Unit
    }
}
