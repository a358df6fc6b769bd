/*
 * Builds the promo banner body inside a constraint layout scope: a row holding the auto-sized
 * description text, the logo image, and a chip button that runs onClick. Three references are
 * taken from the scope's helper object in a fixed order, and each child's modifier is tied to one
 * of them through g; the text row's lambda is built from the other two references. Every lambda is
 * cached through R() and o0 and is built again only on the first pass or when g() returns true for
 * one of its keys. The else branch only calls X().
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.*
import androidx.compose.material3.e_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.MutableState as e0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.node.t
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.a
import androidx.constraintlayout.compose.b
import androidx.constraintlayout.compose.c
import androidx.constraintlayout.core.parser.e
import D0.a
import D0.b
import diet.dietai.R
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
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

class HCPromoBannerLayoutContent(
    private val contentTracker: e0<Any?>,
    private val scope: h_2,
    private val onHelpersChanged: () -> Unit,
    private val onClick: () -> Unit,
    private val description: String
) : (m_2, Int) -> Unit {
    override fun invoke(
        constraintLayoutScope: m_2,
        i: Int
    ) {
        // Same flag test as the other content lambda: the body runs unless the low two bits of i
        // equal 2 and G() returns true.
        if ((i and 3) != 2 || !(constraintLayoutScope as r_2).G()) {
            this.contentTracker.setValue(Unit)

            // Reset the scope before the references are created again
            val scope2 = this.scope
            scope2.a.e.clear()
            scope2.c = 0

            val composer = constraintLayoutScope as r_2
            composer.d0(1183575048)

            // scope2.b is built once with k_2(scope2, 5) and cached on the scope, so later passes
            // reuse the same object and its b field as the source of references.
            var refs = scope2.b
            if (refs == null) {
                refs = androidx.compose.foundation.lazy.layout.k_2(scope2, 5)
                scope2.b = refs
            }
            val refsScope = refs.b as h_2
            // The order of these three calls fixes the roles: itemRef goes with the logo, itemRef2
            // with the text row and itemRef3 with the chip button; reordering them changes which
            // child each lambda is attached to.
            val itemRef = refsScope.a()
            val itemRef2 = refsScope.a()
            val itemRef3 = refsScope.a()

            // Caching pattern used throughout: the value from R() is reused unless g() returns
            // true for a key or the value is the same object as the l_2.a sentinel, in which case
            // a new one is built and stored with o0. Here the text row's lambda is keyed on the
            // logo and button references.
            val changed = composer.g(itemRef) or composer.g(itemRef3)
            var addToSet = composer.R()
            val empty = androidx.compose.runtime.l_2.a
            if (changed || addToSet === empty) {
                addToSet = androidx.compose.foundation.text.Q_2(6, itemRef, itemRef3)
                composer.o0(addToSet)
            }

            @Suppress("UNCHECKED_CAST")
            val constrainAs = g(itemRef2, addToSet as (Any?) -> Unit)

            val rowScope = androidx.compose.foundation.layout.j_2.c
            val alignment = androidx.compose.ui.c_2.w

            val m = androidx.compose.foundation.layout.x_2.a(rowScope, alignment, composer, 0)

            val compositeKeyHash = composer.T.hashCode()
            val nextLayoutNode = composer.m()
            val modifierB = androidx.compose.ui.a_2.c(composer, constrainAs)

            val layoutNodeFactory = t.b

            composer.h0()
            // The same S flag also forces the key-hash write below, whatever R() holds at that
            // point.
            if (composer.S) {
                composer.l(layoutNodeFactory)
            } else {
                composer.r0()
            }

            // Each b_2.z call stores one value under a t key: m under t.g, nextLayoutNode under
            // t.f and, after the hash step, modifierB under t.d; these calls come after the l/r0
            // branch above.
            b_2.z(composer, m, t.g)
            b_2.z(composer, nextLayoutNode, t.f)

            val setCompositeKeyHash = t.j
            // The hash is passed to F.d_2.x when S is true or when the value from R() differs from
            // compositeKeyHash; a matching stored hash skips the call.
            if (composer.S || composer.R() != compositeKeyHash) {
                F.d_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            b_2.z(composer, modifierB, t.d)

            // description goes through q8.a_2.f0 first and the result through r0; the text shown
            // is the output of both calls.
            val text = q8.a_2.r0(q8.a_2.f0(description))
            val textColor = e_2.j(composer).o
            val textStyle = e_2.m(composer).k
            // The color is field o and the style field k of the material3 e_2 objects; the size
            // range runs from v.c_2.d0(8) up to k.a.b of that same style, so the upper bound
            // follows whichever style k holds.
            DietComponents.AutoSizeText(
                text, null, textColor, 0L, 0L, null, 0L, 2, false, 5, 0,
                FontSizeRange(v.c_2.d0(8), e_2.m(composer).k.a.b), null, null,
                textStyle, false, composer, 0, 3120, 0, 1529850
            )
            // r(true) follows the last child of the row opened at h0; the logo and the button
            // below are created after it, outside that pair.
            composer.r(true)

            // The logo's lambda is keyed on itemRef2 and is then applied with itemRef, so the
            // logo's modifier is built from the text row's reference.
            val icon = E5.g.S(
                R.drawable.fit_logo_big,
                composer,
                0
            )
            val iconChanged = composer.g(itemRef2)
            var logoConstraints = composer.R()
            if (iconChanged || logoConstraints === empty) {
                logoConstraints = H9.a_2(itemRef2, 5)
                composer.o0(logoConstraints)
            }

            // d_2.i receives the logo modifier with 1.0f and false; its result is then combined
            // with e_2.l(composer).b, the same value the button below gets as contentColor.
            @Suppress("UNCHECKED_CAST")
            val size = androidx.compose.foundation.layout.d_2.i(
                g(itemRef, logoConstraints as (Any?) -> Unit),
                1.0f,
                false
            )

            androidx.compose.foundation.x_2.c(
                icon,
                "fit_logo",
                androidx.compose.ui.draw.i_2.c(size, e_2.l(composer).b),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )

            // The chip label is read from the homepage_promo_banner_chip string resource and shown
            // with style field n.
            val chipText = I.e_2.I(composer, R.string.homepage_promo_banner_chip)
            val contentColor = e_2.l(composer).b
            val contentPadding = 32f
            val fontStyle = e_2.m(composer).n
            val buttonColors = androidx.compose.material3.k_2.a(composer)
            val cornerRadius = e_2.j(composer).f
            val color = e_2.j(composer).g
            val color2 = e_2.j(composer).p
            val color3 = e_2.j(composer).q
            // Four fields of the same e_2.j(composer) object (f, g, p, q) are passed to
            // buttonColors.a in that order, deriving buttonColors2 from the k_2.a colors.
            val buttonColors2 = buttonColors.a(cornerRadius, color, color2, color3)

            // No key is checked here, only the sentinel, so the value stored on the first pass is
            // reused on every later pass.
            var rememberedValue = composer.R()
            if (rememberedValue === empty) {
                rememberedValue = AppComponent
                composer.o0(rememberedValue)
            }

            @Suppress("UNCHECKED_CAST")
            val modifierD = g(itemRef3, rememberedValue as (Any?) -> Unit)

            val buttonIcon: Int? = 2131231190

            // PromoBannerClickAction wraps onClick and is rebuilt only when g(onClick) is true, so
            // a new onClick instance replaces the cached action.
            val clickChanged = composer.g(onClick)
            var clickAction = composer.R()
            if (clickChanged || clickAction === empty) {
                clickAction = PromoBannerClickAction(onClick, 0)
                composer.o0(clickAction)
            }

            @Suppress("UNCHECKED_CAST")
            DietComponents.IconButton(
                chipText, modifierD, false, buttonIcon, false, false, contentColor, contentPadding,
                fontStyle, buttonColors2, 0L, clickAction as () -> Unit, composer, 100663296, 0, 6260
            )
            // r(false) is the last call of the body, after all three children; any new child must
            // be added before it.
            composer.r(false)
        } else {
            (constraintLayoutScope as r_2).X()
        }

    }
}
