/*
 * Implements one three-argument function object whose behavior is picked by caseId, so a single
 * class stands in for several composable lambdas. captured1 and captured2 hold the values each
 * case closed over. The invoke arguments are that case's scope or content, the composer and the
 * change flags. Case 4 draws a bitmap preview with scale and offset state and, when no bitmap is
 * given, requests an image from a uri; cases 5 and 6 lay out a text field with a hint shown only
 * while the text is empty, followed by a full-width element aligned to the bottom. Every other id
 * throws UnsupportedOperationException.
 */
package app.ui.compose

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import androidx.compose.animation.M_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.l_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.e_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.MutableState as e0
import androidx.compose.ui.draw.i_2
import androidx.compose.ui.graphics.f
import androidx.compose.ui.graphics.v
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.u_2
import androidx.compose.ui.platform.AndroidCompositionLocalsHandOn as AndroidCompositionLocals_androidKt
import androidx.compose.ui.t
import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.input.z_2
import androidx.compose.ui.unit.LayoutDirection
import coil.request.CachePolicy
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.core.ui.dialogs.PhotoPreviewParts as DialogsKt
import diet.dietai.feature.steps.main.StepMainScreen
import diet.dietai.feature.steps.main.StepsScreenModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.D_2
import kotlinx.coroutines.channels.s_2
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
import p0.a
import p0.c
import p0.d
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.*

@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val caseId: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : (Any?, Any?, Any?) -> Any? {
    // Each case casts its captures and arguments to fixed types before composing anything, so
    // pairing a caseId with the wrong captures or arguments fails with ClassCastException rather
    // than drawing something wrong.
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (caseId) {
        // These ids never return a value: invoke throws before touching captures or arguments, so
        // even null arguments end in the exception.
        0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")
        1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")
        2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")
        3 -> throw UnsupportedOperationException("case 3: no project code builds it, and no SliderThumb composable exists")
        4 -> {
            // Both captures may be null. A non-null bitmap is drawn and the uri is ignored; a null
            // bitmap with a non-null uri goes to the request path; with both null, nothing is
            // drawn.
            val bitmap = captured1 as Bitmap?
            val uri = captured2 as Uri?
            val scope = arg1 as M_2
            val composer = arg2 as androidx.compose.runtime.m_2
            val changed = arg3 as Int
            val unit = Unit
            // shown stays null unless the bitmap branch runs to its end, and the uri section below
            // tests shown rather than checking bitmap again.
            var shown: Unit? = null
            val composerImpl = composer as androidx.compose.runtime.r_2
            if (bitmap == null) {
                composerImpl.d0(1073278841)
                composerImpl.r(false)
            } else {
                composerImpl.d0(1073278842)
                val bitmapWidth = bitmap.width.toFloat()
                val bitmapHeight = bitmap.height.toFloat()
                // Width over height, with a zero height mapped to 1 so an empty bitmap counts as
                // square instead of giving Infinity or NaN; for example, 1200 by 800 gives 1.5 and
                // 600 by 900 gives about 0.67.
                val ratio = if (bitmapHeight == 0f) 1f else bitmapWidth / bitmapHeight
                val empty = androidx.compose.runtime.l_2.a
                // Each state object is created only when the read returns the same object as
                // empty; otherwise the value read is cast and used as it is. Scale starts at 1f.
                var scaleSlot = composerImpl.R()
                if (scaleSlot === empty) {
                    scaleSlot = androidx.compose.runtime.b_2.v(1f)
                    composerImpl.o0(scaleSlot)
                }
                val scale = scaleSlot as e0<Float>
                var offsetSlot = composerImpl.R()
                if (offsetSlot === empty) {
                    // The offset lives in a single Long: the upper 32 bits hold the raw bits of
                    // the x float and the lower 32 bits those of y, so 0L decodes to 0f and 0f.
                    offsetSlot = androidx.compose.runtime.b_2.v(p0.a_2(0L))
                    composerImpl.o0(offsetSlot)
                }
                val offset = offsetSlot as e0<p0.a_2>

                val image = f(bitmap)

                // A ratio of 1 or more takes the first content scale and the first size modifier,
                // and a smaller ratio takes the second pair; a 500 by 500 bitmap gives exactly 1.0
                // and so follows the first pair.
                val contentScale = if (ratio >= 1f) {
                    androidx.compose.ui.layout.l_2.e
                } else {
                    androidx.compose.ui.layout.l_2.d
                }
                val base = androidx.compose.ui.q_2.a
                val sizeModifier: t = if (ratio >= 1f) {
                    f0_2.w(
                        f0_2.f(base, 1f),
                        null,
                        3
                    )
                } else {
                    f0_2.y(f0_2.c(base, 1f), 3)
                }

                // The pointer handler is built once around the same scale and offset state objects
                // that the graphics modifier below reads, and it is passed with unit as its key.
                var gestureSlot = composerImpl.R()
                if (gestureSlot === empty) {
                    gestureSlot = androidx.compose.foundation.text.x_2(5, scale, offset)
                    composerImpl.o0(gestureSlot)
                }
                // The graphics modifier gets the scale twice, once through readScale and once
                // through scale.value, and gets the offset split into its two floats. The x half
                // comes through readOffset and the y half comes straight from offset.value, both
                // from the same state.
                androidx.compose.foundation.x_2.d(
                    image,
                    "image",
                    i_2.c(
                        androidx.compose.ui.graphics.y_2.v(
                            androidx.compose.ui.input.pointer.J_2.b(sizeModifier, unit, gestureSlot as PointerInputEventHandler),
                            DialogsKt.readScale(scale),
                            scale.value,
                            0f,
                            Float.fromBits((DialogsKt.readOffset(offset) shr 32).toInt()),
                            Float.fromBits((offset.value.a and 0xffffffffL).toInt()),
                            0f,
                            null,
                            524260
                        ),
                        (composerImpl.k(j2_2.a) as h2).c
                    ),
                    contentScale,
                    composerImpl,
                    48
                )
                composerImpl.r(false)
                // Setting shown to Unit here is what makes the uri section below take its empty
                // else branch.
                shown = unit
            }
            // Without a bitmap the image is loaded from the uri instead
            if (shown == null) {
                composerImpl.d0(1076577211)
                // A null uri opens its own keyed group with no content, so nothing at all is drawn
                // when both captures are null.
                if (uri == null) {
                    composerImpl.d0(-1404886412)
                } else {
                    composerImpl.d0(-1404886411)
                    // The request builder is created from the context read through the composition
                    // local, given the uri and two CachePolicy values (one ENABLED, one DISABLED),
                    // and its build result is rendered with DialogsKt.uriImageContent.
                    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b_3) as Context
                    val request = u4.g(context)
                    request.c = uri
                    request.n = CachePolicy.ENABLED
                    request.c(uri.path)
                    request.o = CachePolicy.DISABLED
                    request.b()
                    coil.compose.n_2.d(request.a(), DialogsKt.uriImageContent, composerImpl)
                }
                // The two d0 calls made on this path are followed by these two r(false) calls,
                // while the other branch has a single d0 and r pair.
                composerImpl.r(false)
                composerImpl.r(false)
            } else {
                composerImpl.d0(2112836475)
                composerImpl.r(false)
            }
            // Every non-throwing path of case 4 returns Unit, whichever image source was used.
            unit
        }
        5 -> {
            // The hint comes from a Ref.ObjectRef whose element must be a non-null String when
            // this runs. The length read through resultText.value.a.b decides whether the hint is
            // shown.
            val hintText = captured1 as Ref.ObjectRef<*>
            val resultText = captured2 as e0<z_2>
            val innerTextField = arg1 as (androidx.compose.runtime.m_2, Int) -> Unit
            val composer = arg2 as androidx.compose.runtime.m_2
            var changed = arg3 as Int
            val composerImpl = composer as androidx.compose.runtime.r_2
            // When the two bits under mask 6 are clear, they are filled from the check on
            // innerTextField: 4 when it returns true, otherwise 2. A changed of 0 therefore
            // becomes 2 or 4.
            if ((changed and 6) == 0) {
                changed = changed or if (composerImpl.i(innerTextField)) 4 else 2
            }
            // (changed and 19) equals 18 only when bits 1 and 4 are set and bit 0 is clear; for
            // example, changed 18 makes the second argument false and changed 2 makes it true.
            // When the check fails, X runs instead of the layout.
            if (composerImpl.U(changed and 1, (changed and 19) != 18)) {
                val alignment = androidx.compose.ui.c_2.e
                val base = androidx.compose.ui.q_2.a
                val heightModifier = f0_2.b(base, 0f, 36, 1)
                val measurePolicy = androidx.compose.foundation.layout.o_2.d(alignment, false)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, heightModifier)
                val constructor = androidx.compose.ui.node.t.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, measurePolicy, androidx.compose.ui.node.t.g)
                androidx.compose.runtime.b_2.z(composerImpl, localMap, androidx.compose.ui.node.t.f)
                val setCompositeKeyHash = androidx.compose.ui.node.t.j
                // The key hash setter runs when S holds or the value read differs from the current
                // hash, so an unchanged hash is not written again.
                if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                    F.d_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, materialized, androidx.compose.ui.node.t.d)
                // The hint is only drawn while the field is empty
                if (resultText.value.a.b.length == 0) {
                    composerImpl.d0(413391216)
                    // The cast throws if the element is null or not a String at this point.
                    val hint = hintText.element as String
                    val textStyle = (composerImpl.k(L3_2.a) as J3_2).h
                    DietComponents.DietText(
                        hint, null,
                        androidx.compose.ui.graphics.t.c(0.5f, (composerImpl.k(H_2.a) as F_2).o), 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, null, textStyle, false, composerImpl, 0, 0, 786426
                    )
                } else {
                    composerImpl.d0(399511958)
                }
                composerImpl.r(false)
                // innerTextField is composed after the hint and gets only the bits of changed
                // under 0xe; for example, changed 4 passes 4 and changed 19 passes 2.
                innerTextField.invoke(composerImpl, changed and 0xe)
                val fullWidth = f0_2.f(base, 1f)
                val bottomAlignment = androidx.compose.ui.c_2.m
                // This element comes last in the same node, is built from fullWidth and
                // bottomAlignment, and uses the same theme color o as the hint.
                e_2.a(
                    androidx.compose.foundation.layout.t.a.a(fullWidth, bottomAlignment),
                    1f,
                    (composerImpl.k(H_2.a) as F_2).o,
                    composerImpl,
                    48,
                    0
                )
                composerImpl.r(true)
            } else {
                // With the check false, none of the layout above is emitted in this pass.
                composerImpl.X()
            }
            Unit
        }
        6 -> {
            // Same layout as case 5, but the captures come in the other order. Here the hint is
            // read from a MutableState<String>, so a change to that state can recompose the hint.
            val resultText = captured1 as e0<z_2>
            val hintText = captured2 as e0<String>
            val innerTextField = arg1 as (androidx.compose.runtime.m_2, Int) -> Unit
            val composer = arg2 as androidx.compose.runtime.m_2
            var changed = arg3 as Int
            val composerImpl = composer as androidx.compose.runtime.r_2
            if ((changed and 6) == 0) {
                changed = changed or if (composerImpl.i(innerTextField)) 4 else 2
            }
            // Same 19 against 18 test as case 5, so changed 18 again goes straight to X.
            if (composerImpl.U(changed and 1, (changed and 19) != 18)) {
                val alignment = androidx.compose.ui.c_2.e
                val base = androidx.compose.ui.q_2.a
                val heightModifier = f0_2.b(base, 0f, 36, 1)
                val measurePolicy = androidx.compose.foundation.layout.o_2.d(alignment, false)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, heightModifier)
                val constructor = androidx.compose.ui.node.t.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, measurePolicy, androidx.compose.ui.node.t.g)
                androidx.compose.runtime.b_2.z(composerImpl, localMap, androidx.compose.ui.node.t.f)
                val setCompositeKeyHash = androidx.compose.ui.node.t.j
                if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                    F.d_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, materialized, androidx.compose.ui.node.t.d)
                // The hint is only drawn while the field is empty
                if (resultText.value.a.b.length == 0) {
                    composerImpl.d0(-501888439)
                    // hintText.value is already typed String, so unlike case 5 no cast can fail
                    // here.
                    val hint = hintText.value
                    val textStyle = (composerImpl.k(L3_2.a) as J3_2).h
                    DietComponents.DietText(
                        hint, null,
                        androidx.compose.ui.graphics.t.c(0.5f, (composerImpl.k(H_2.a) as F_2).o), 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, null, textStyle, false, composerImpl, 0, 0, 786426
                    )
                } else {
                    composerImpl.d0(-513222225)
                }
                composerImpl.r(false)
                // Forwards the same 0xe-masked bits as case 5, so innerTextField sees identical
                // flags in both cases.
                innerTextField.invoke(composerImpl, changed and 0xe)
                val fullWidth = f0_2.f(base, 1f)
                val bottomAlignment = androidx.compose.ui.c_2.m
                e_2.a(
                    androidx.compose.foundation.layout.t.a.a(fullWidth, bottomAlignment),
                    1f,
                    (composerImpl.k(H_2.a) as F_2).o,
                    composerImpl,
                    48,
                    0
                )
                // r(true) here follows the h0 call made before the node was set up, mirroring case
                // 5.
                composerImpl.r(true)
            } else {
                composerImpl.X()
            }
            // Both outcomes of the check end with Unit, the only value case 6 returns.
            Unit
        }
        // Id 7 throws as well, and the else branch also catches every id above 7 and every
        // negative id, so only ids 4, 5 and 6 ever return.
        7 -> throw UnsupportedOperationException("case 7: no project code builds it; StepMainScreen shows its content itself")
        else -> throw UnsupportedOperationException("case 8 (every id above 7): no project code builds it, and no DetectedFoodLambda exists")
    }
}
