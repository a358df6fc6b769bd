/*
 * Emits a layout node whose modifier gets a minimum height and one of two arrangement values,
 * chosen by expanded, then fills it. When expanded it draws a colored divider sized from
 * textState; otherwise it emits an inner layout node that runs content, with a callback built from
 * textState and hintState. Both nodes are emitted the same way: create or reuse the node, then
 * apply the measure policy, local map, key hash and modifier through setters from
 * androidx.compose.ui.node.t. The inner node reuses those same setters and nodeFactory.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.e0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.s0_2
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
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q

/**
 * A function object of a composer and a change mask. The constructor values are captured once and
 * read on every invocation, so changing any of them needs a new instance.
 */
class BoxedLayoutContent(
    val expanded: Boolean,
    val horizontalArrangement: androidx.compose.foundation.layout.W_2,
    val verticalArrangement: androidx.compose.foundation.layout.V_2,
    val colors: androidx.compose.material3.j_2,
    val density: O0.c_2,
    val padding: Float,
    val textState: androidx.compose.runtime.c0,
    val hintState: androidx.compose.runtime.c0,
    val content: m0.b_2
) : (androidx.compose.runtime.m_2, Int) -> Unit {
    override fun invoke(composerArg: androidx.compose.runtime.m_2, changed: Int) {
        // The mask check below receives changed and 1, plus whether the low two bits differ from
        // 2. For changed = 2 that second argument is false; for changed = 3 it is true.
        val composer = composerArg as androidx.compose.runtime.r_2
        // Skips the content when the composer reports nothing changed.
        if (composer.U(changed and 1, (changed and 3) != 2)) {
            val minHeight = androidx.compose.material3.k_2.c
            val baseModifier = androidx.compose.ui.q_2.a
            // Only the outer node gets this minimum-height modifier. The divider and the inner
            // node start again from baseModifier, so they do not inherit minHeight.
            val rememberedValue = f0_2.b(baseModifier, minHeight, 0.0f, 2)
            // expanded picks horizontalArrangement, otherwise verticalArrangement. Either one only
            // affects the outer node's modifier.
            val alignment = androidx.compose.foundation.layout.d_2.r(
                rememberedValue,
                if (expanded) horizontalArrangement else verticalArrangement
            )
            val arrangement = androidx.compose.foundation.layout.j_2.e
            val horizontalAlignment = androidx.compose.ui.c_2.t
            // The inner node builds a second policy from this same arrangement and alignment pair
            // rather than reusing this one.
            val measurePolicy = androidx.compose.foundation.layout.a0_2.a(arrangement, horizontalAlignment, composer, 54)
            // Read before the node is emitted so it can be compared with the stored value further
            // down.
            val keyHash = composer.T.hashCode()
            val localMap: s0_2 = composer.m()
            val materialized = androidx.compose.ui.a_2.c(composer, alignment)
            val nodeFactory = androidx.compose.ui.node.t.b
            // Emits the outer layout node.
            composer.h0()
            // A new node comes from nodeFactory only when composer.S is true; otherwise r0 is
            // called. The setter calls below run on both paths.
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composer, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.t.j
            // The hash is pushed only for a newly created node or when composer.R() returns a
            // different value. For example, a reused node with an unchanged hash skips the call.
            if (composer.S || composer.R() != keyHash) {
                F.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composer, materialized, setModifier)
            // Each d0 in this branch is closed by a matching r(false), both for the color choice
            // and for the branch itself. Keep them paired when editing.
            if (expanded) {
                composer.d0(-656702849)
                val colorScheme: b1_2 = androidx.compose.material3.H_2.a
                var foregroundColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).f
                var backgroundColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).n
                // When colors.a matches the scheme's field a under t.d, both colors switch to
                // values based on scheme field b, and the background goes through t.c with 0.3f.
                // Otherwise the f and n defaults stay.
                if (androidx.compose.ui.graphics.t.d(colors.a, (composer.k(colorScheme) as androidx.compose.material3.F_2).a)) {
                    composer.d0(-656475309)
                    backgroundColor = androidx.compose.ui.graphics.t.c(0.3f, (composer.k(colorScheme) as androidx.compose.material3.F_2).b)
                    foregroundColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).b
                } else {
                    // This path gets its own integer key, distinct from the matching-colors path,
                    // and is closed by the same r(false) below.
                    composer.d0(-663861214)
                }
                composer.r(false)
                // The cast throws if textState holds another c0 type. The width is converted with
                // density.Q, and padding is applied after it.
                val width = (textState as j0_2).i()
                DietComponents.ColoredDivider(
                    f0_2.h(f0_2.t(baseModifier, density.Q(width)), padding),
                    foregroundColor,
                    backgroundColor,
                    composer,
                    0
                )
                // Closes the d0 opened at the start of the expanded branch.
                composer.r(false)
            } else {
                composer.d0(-655847528)
                // Kotlin's Boolean or is not short-circuiting, so both states are checked with
                // composer.g on every pass.
                val textChanged = composer.g(textState)
                val statesChanged = textChanged or composer.g(hintState)
                var onPositioned = composer.R()
                // The callback is rebuilt and stored with o0 when either state changed or the
                // stored value equals l_2.a. Otherwise the earlier instance is reused.
                if (statesChanged || onPositioned == androidx.compose.runtime.l_2.a) {
                    onPositioned = androidx.compose.foundation.text.selection.j0_2(15, textState, hintState)
                    composer.o0(onPositioned)
                }
                @Suppress("UNCHECKED_CAST")
                val positionedModifier = androidx.compose.ui.layout.A_2.o(baseModifier, onPositioned as (Any?) -> Unit)
                // The inner node repeats the outer emit sequence, with its own policy, key hash
                // and local map and the modifier that carries the callback.
                val innerPolicy = androidx.compose.foundation.layout.a0_2.a(arrangement, horizontalAlignment, composer, 54)
                val innerKeyHash = composer.T.hashCode()
                val innerLocalMap: s0_2 = composer.m()
                val innerMaterialized = androidx.compose.ui.a_2.c(composer, positionedModifier)
                // Emits the inner layout node that hosts the content.
                composer.h0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                androidx.compose.runtime.b_2.z(composer, innerPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composer, innerLocalMap, setLocalMap)
                if (composer.S || composer.R() != innerKeyHash) {
                    F.d_2.x(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composer, innerMaterialized, setModifier)
                // content runs inside the inner node and is passed e0.a and 6.
                content.invoke(e0.a, composer, 6)
                // r(true) pairs with the inner h0, and r(false) pairs with this branch's d0.
                composer.r(true)
                composer.r(false)
            }
            // Pairs with the outer h0, after whichever branch ran.
            composer.r(true)
        } else {
            // When the mask check is false, nothing is emitted and only X is called.
            composer.X()
        }
    }
}
