/*
 * Draws a placeholder text and then composes the inner text field passed in as the first argument.
 * The placeholder appears only when the text read from textFieldState (cast to z_2, then .a.b) is
 * empty and placeholder is non-null and non-empty. variant picks the style and color. Variants 0,
 * 1 and any unlisted value use typography k with t.c(0.5f, F_2.o). Variant 3 uses k with F_2.s,
 * and variant 2 uses h inside a hand-emitted layout node with a divider after the field. Whenever
 * the U check passes, innerTextField is invoked exactly once, after the placeholder decision.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // ComposerImpl is internal to the runtime
package diet.dietai.core.ui.base

import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.e0
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.z_2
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
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.*

/**
 * Decoration box for text fields: draws [placeholder] while the field's text is empty and then
 * the inner text field. [variant] selects the look.
 */
class PlaceholderDecorator(
    val placeholder: String?,
    val textFieldState: e0,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextFieldParam: Any?, composerParam: Any?, changedParam: Any?): Any? {
        // The cast throws if the first argument is not a two-argument function, before anything is
        // drawn.
        val innerTextField = innerTextFieldParam as (Any?, Any?) -> Any?
        val composer = composerParam as ComposerImpl
        var changed = changedParam as Int
        // When changed has neither bit of 6 set, 4 is OR-ed in if composer.i returns true for
        // innerTextField, else 2. For example, changed = 0 becomes 4 or 2, while changed = 2 is
        // left as is.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.i(innerTextField)) 4 else 2
        }
        // U gets the low bit and whether changed and 0x13 differs from 18. For example, changed =
        // 18 gives 18, so the result is false and only X() runs; changed = 4 gives 0, so it is
        // true.
        if (composer.U(changed and 1, (changed and 0x13) != 18)) {
            when (variant) {
                0 -> {
                    val text = placeholder
                    // An empty placeholder string is treated like null: nothing is drawn, and only
                    // the inner field follows.
                    if ((textFieldState.value as z_2).a.b.length == 0 && text != null && text.length != 0) {
                        // Variant 0 calls r(false) inside each branch of the if, while variants 1,
                        // 3 and the default call it once after the if. Either way, each path has
                        // one d0 followed by one r(false).
                        composer.d0(-181981966)
                        val style = (composer.k(L3_2.a) as J3_2).k
                        StyledText(
                            text, null,
                            androidx.compose.ui.graphics.t.c(0.5f, (composer.k(H_2.a) as F_2).o),
                            0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, style, false,
                            composer, 0, 0, 786426
                        )
                        composer.r(false)
                    } else {
                        composer.d0(-181647755)
                        composer.r(false)
                    }
                    // Only the bits in 0xe are passed on to the inner field. For example, changed
                    // = 19 passes 2 and changed = 4 passes 4.
                    innerTextField.invoke(composer, changed and 0xe)
                }
                // Draws the same as variant 0; only the d0 keys and the position of r(false)
                // differ.
                1 -> {
                    val text = placeholder
                    if ((textFieldState.value as z_2).a.b.length == 0 && text != null && text.length != 0) {
                        composer.d0(2085029441)
                        val style = (composer.k(L3_2.a) as J3_2).k
                        StyledText(
                            text, null,
                            androidx.compose.ui.graphics.t.c(0.5f, (composer.k(H_2.a) as F_2).o),
                            0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, style, false,
                            composer, 0, 0, 786426
                        )
                    } else {
                        composer.d0(2080605214)
                    }
                    composer.r(false)
                    innerTextField.invoke(composer, changed and 0xe)
                }
                2 -> {
                    // Box holding the placeholder and the inner field, with an underline at the bottom
                    val center = androidx.compose.ui.c_2.e
                    val modifier = Modifier
                    // f0_2.b gets 36f as its second argument, and the measure policy is built from
                    // c_2.e and false.
                    val boxModifier = f0_2.b(modifier, 0.0f, 36f, 1)
                    val measurePolicy = androidx.compose.foundation.layout.o_2.d(center, false)
                    // Same hand-written node sequence as in IconLabelField: read the key hash,
                    // locals and materialized modifier, create the node or call r0, then write the
                    // values through the node setters.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.t.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, measurePolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer, localMap, androidx.compose.ui.node.t.f)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    // The key hash is written on the pass where composer.S is true, or when R() no
                    // longer matches keyHash.
                    if (composer.S || composer.R() != keyHash) {
                        F.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, materialized, androidx.compose.ui.node.t.d)
                    val text = placeholder
                    if ((textFieldState.value as z_2).a.b.length == 0 && text != null && text.length != 0) {
                        composer.d0(1548006038)
                        // Only variant 2 uses typography h for the placeholder; the other variants
                        // use k.
                        val style = (composer.k(L3_2.a) as J3_2).h
                        StyledText(
                            text, null,
                            androidx.compose.ui.graphics.t.c(0.5f, (composer.k(H_2.a) as F_2).o),
                            0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, style, false,
                            composer, 0, 0, 786426
                        )
                    } else {
                        composer.d0(1542180580)
                    }
                    composer.r(false)
                    // Inside the node, the inner field comes after the placeholder and before the
                    // divider.
                    innerTextField.invoke(composer, changed and 0xe)
                    val dividerModifier = f0_2.f(modifier, 1.0f)
                    val dividerAlignment = androidx.compose.ui.c_2.m
                    // e_2.a gets the full-width modifier placed by t.a.a with c_2.m, the value 1f,
                    // and color F_2.o. This is the same base color that the other variants pass to
                    // t.c with 0.5f.
                    androidx.compose.material3.e_2.a(
                        androidx.compose.foundation.layout.t.a.a(dividerModifier, dividerAlignment), 1f,
                        (composer.k(H_2.a) as F_2).o, composer, 48, 0
                    )
                    // Only variant 2 calls r(true), once everything in its node has been emitted.
                    composer.r(true)
                }
                3 -> {
                    val text = placeholder
                    if ((textFieldState.value as z_2).a.b.length == 0 && text != null && text.length != 0) {
                        composer.d0(-368058903)
                        val style = (composer.k(L3_2.a) as J3_2).k
                        // Variant 3 passes F_2.s directly, without the t.c(0.5f, ...) call the
                        // other variants use.
                        StyledText(
                            text, null, (composer.k(H_2.a) as F_2).s,
                            0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, style, false,
                            composer, 0, 0, 786426
                        )
                    } else {
                        composer.d0(-374887025)
                    }
                    composer.r(false)
                    innerTextField.invoke(composer, changed and 0xe)
                }
                else -> {
                    // The default case covers any variant not listed, for example 4 or -1, and
                    // draws the same as variant 0.
                    val text = placeholder
                    if ((textFieldState.value as z_2).a.b.length == 0 && text != null && text.length != 0) {
                        composer.d0(-906514156)
                        val style = (composer.k(L3_2.a) as J3_2).k
                        StyledText(
                            text, null,
                            androidx.compose.ui.graphics.t.c(0.5f, (composer.k(H_2.a) as F_2).o),
                            0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, style, false,
                            composer, 0, 0, 786426
                        )
                    } else {
                        composer.d0(-912070007)
                    }
                    composer.r(false)
                    innerTextField.invoke(composer, changed and 0xe)
                }
            }
        } else {
            // Reached when the U check is false; innerTextField is not invoked on this path.
            composer.X()
        }
        return Unit
    }
}
