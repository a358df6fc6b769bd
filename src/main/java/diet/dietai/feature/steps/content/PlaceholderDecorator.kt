/*
 * Decorates a text field by composing a placeholder AppText before the inner field whenever the
 * current text is empty and placeholderText is non-empty; the inner field itself is composed on
 * every executed pass. invoke casts its three arguments to the inner field lambda, the Composer
 * and the change flags, then passes them to decorate along with its caseIndex. Case 0 shows plain
 * AppText, and any other case adds a TextSizeRange.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package diet.dietai.feature.steps.content

import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import diet.dietai.core.ui.base.AppText
import diet.dietai.core.ui.base.TextSizeRange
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

class PlaceholderDecorator(
    private val textFieldValue: TextFieldValue,
    private val placeholderText: String?,
    private val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        when (caseIndex) {
            0 -> {
                decorate(p1 as (Composer, Int) -> Unit, p2 as Composer, p3 as Int, 0)
            }

            else -> {
                decorate(p1 as (Composer, Int) -> Unit, p2 as Composer, p3 as Int, 1)
            }
        }
        return Unit
    }

    private fun decorate(
        innerTextField: (Composer, Int) -> Unit,
        composer: Composer,
        rawChanged: Int,
        caseIndex: Int,
    ) {
        var changed = rawChanged
        // When the caller left the two low flag bits unset, the lambda is compared through the
        // composer: 4 marks it changed, 2 unchanged. For example, rawChanged 0 with an unchanged
        // lambda gives 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerTextField)) 4 else 2
        }
        // Parameters count as changed unless the masked flags equal 18; with changed 2, (2 and 19)
        // is 2, which is not 18.
        if (composer.shouldExecute(
                (changed and 19) != 18, changed and 1,
            )
        ) {
            // A null or empty placeholderText composes no placeholder even when the field is
            // empty.
            if (textFieldValue.text.isEmpty() &&
                placeholderText != null &&
                placeholderText.length != 0
            ) {
                // Each path opens a group whose key differs by path and by caseIndex, so the
                // placeholder and empty paths never share a group; the single endReplaceableGroup
                // below closes whichever one was opened.
                composer.startReplaceableGroup(if (caseIndex == 0) 863876014 else -430289330)
                if (caseIndex == 0) {
                    val borderPaddingPx = (composer.consume(L3_2.a) as J3_2).k
                    AppText(
                        placeholderText, null, (composer.consume(H_2.a) as F_2).s, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, null, borderPaddingPx, false,
                        composer, 0, 0, 786426,
                    )
                } else {
                    // Only this case builds a TextSizeRange, from v.c_2.d0(8) and a value read
                    // from the J3_2 local, and it passes 3 where case 0 passes 0.
                    val sizeRange = TextSizeRange(v.c_2.d0(8), (composer.consume(L3_2.a) as J3_2).h.a.b)
                    val borderPaddingPx = (composer.consume(L3_2.a) as J3_2).k
                    AppText(
                        placeholderText, null, (composer.consume(H_2.a) as F_2).s, 0L, 0L,
                        null, null, 0L, 0, false, 3, 0, sizeRange, null, null, borderPaddingPx, false,
                        composer, 0, 3072, 745466,
                    )
                }
            } else {
                composer.startReplaceableGroup(if (caseIndex == 0) 836021956 else -495212258)
            }
            composer.endReplaceableGroup()
            // Only bits 1 to 3 of changed (mask 14) are forwarded to the inner field.
            innerTextField(composer, changed and 14)
        } else {
            // When execution is not needed, the composer jumps past the whole body, including both
            // the placeholder and the inner field.
            composer.skipToGroupEnd()
        }
    }
}
