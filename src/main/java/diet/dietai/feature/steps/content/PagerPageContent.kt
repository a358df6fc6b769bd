/*
 * Renders one pager page. For an index in range it resolves a title and an image name, then builds
 * an outer layout node, a box node holding the image, and finally the title drawn by StyledText. A
 * title falls back to a string from HashCombiner.groupString, and an image name falls back to
 * "dietai1", when the list is empty or the entry is blank. Each node is built directly against
 * ComposerImpl: policy, locals and modifier are computed, l or r0 is called depending on
 * composerImpl.S, and then the setters run in a fixed order. An out-of-range page only makes a d0
 * and r(false) call with its own key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // ComposerImpl is internal to the runtime
package diet.dietai.feature.steps.content

import android.content.Context
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.e
import androidx.compose.ui.unit.sp
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.StyledText
import helpers.HashCombiner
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
import androidx.compose.runtime.*
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.r

class PagerPageContent(
    val pageCount: Int,
    val titles: List<String>,
    val subtitles: List<String>,
    val context: Context,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // pageCount bounds which pages are rendered; for example, with pageCount 3, page 3 goes to
        // the else branch.
        if (page in 0 until pageCount) {
            composerImpl.d0(-952127677)
            // When titles is non-empty it must have an entry at index page, or titles[page]
            // throws; an empty list or a blank entry uses the fallback. This branch makes a d0 and
            // r(false) pair with its own key, while the fallback passes a different key to
            // groupString.
            val title = if (titles.isNotEmpty() && titles[page].isNotBlank()) {
                composerImpl.d0(-1000542865)
                composerImpl.r(false)
                titles[page]
            } else {
                HashCombiner.groupString(composerImpl, -1000544308, 2131887422, composerImpl, false)
            }
            // subtitles holds drawable names, not displayed text: the entry is only passed to
            // AppUtils.getDrawableResId. The same indexing precondition as for titles applies
            // here.
            val imageName = if (subtitles.isNotEmpty() && subtitles[page].isNotBlank()) {
                subtitles[page]
            } else {
                "dietai1"
            }
            // This may be null, and the painter call below falls back to a fixed drawable id in
            // that case.
            val imageResId = AppUtils.getDrawableResId(context, imageName)

            // Column holding the step image and its title
            val columnAlignment = androidx.compose.ui.c_2.x
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.j_2.c,
                columnAlignment,
                composerImpl,
                48,
            )
            // The key hash and locals are captured before h0, then applied by the setters after
            // the l or r0 call.
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val modifier = androidx.compose.ui.q_2.a
            val columnModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val nodeConstructor = androidx.compose.ui.node.t.b
            // composerImpl.S chooses between calling l with nodeConstructor and calling r0; the
            // setters below run on either path.
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            // The setters run in a fixed order: measure policy, locals, key hash, then modifier.
            androidx.compose.runtime.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.t.j
            // The key hash setter runs only when composerImpl.S is set or R() returns something
            // other than columnKeyHash, so an unchanged hash is skipped.
            if (composerImpl.S || composerImpl.R() != columnKeyHash) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, columnModifier, setModifier)
            // This is called with modifier passed through f0_2.p with 16, before the box; the
            // value 8 is used in the same way between the box and the title.
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, 16))

            // Box around the step image
            val boxAlignment = androidx.compose.ui.c_2.b
            val boxModifier = androidx.compose.foundation.layout.A_2.a(f0_2.f(modifier, 1.0f), 1.0f)
            val boxPolicy = androidx.compose.foundation.layout.o_2.d(boxAlignment, false)
            // The box reuses nodeConstructor and the setter references fetched for the column, so
            // both nodes go through the same sequence of steps.
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocals = composerImpl.m()
            val materializedBoxModifier = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, boxLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != boxKeyHash) {
                HashCombiner.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, materializedBoxModifier, setModifier)
            // A null imageResId falls back to a fixed drawable id, so painterResource always gets
            // an Int.
            val painter = painterResource(imageResId ?: 2131230889, composerImpl, 0)
            val contentScale = androidx.compose.ui.layout.l_2.f
            androidx.compose.foundation.x_2.c(
                painter,
                "step",
                androidx.compose.ui.draw.i_2.c(modifier, (composerImpl.k(j2_2.a) as h2).c),
                null,
                contentScale,
                0.0f,
                null,
                composerImpl,
                24624,
                104,
            )
            // This matches the box's h0. The later r(true) matches the column's h0, and the final
            // r(false) matches the d0 that opens the in-range branch.
            composerImpl.r(true)
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, 8))
            // Copies the style read through composerImpl.k(L3_2.a) with only size and weight
            // replaced, so every other style field carries over.
            val titleStyle = (composerImpl.k(L3_2.a) as J3_2).e.copy(
                fontSize = 28.sp,
                fontWeight = androidx.compose.ui.text.font.A_2.e,
            )
            // The range runs from 20.sp to 28.sp, and its upper end equals titleStyle's 28.sp.
            val fontSizeRange = FontSizeRange(20.sp, 28.sp)
            StyledText(
                title,
                null,
                0L,
                0L,
                0L,
                null,
                TextAlign.Center,
                0L,
                2,
                false,
                3,
                0,
                fontSizeRange,
                null,
                null,
                titleStyle,
                false,
                composerImpl,
                0,
                3120,
                742910,
            )
            composerImpl.r(true)
            composerImpl.r(false)
        } else {
            // An out-of-range page emits no content, only this d0 and r(false) pair with a key of
            // its own.
            composerImpl.d0(-960228194)
            composerImpl.r(false)
        }
    }
}
