/*
 * Runs one of several composable bodies, chosen by the integer kind, as a two-argument function
 * whose caller passes the composer as p1 and an Int of change bits as p2. Each branch casts first,
 * second and third to the types it expects and uses flag as its boolean input, so the stored
 * values must match the branch or the casts throw ClassCastException. The secondary constructors
 * fix the kind and the field order for particular callers, while the one taking two Ints lets the
 * caller pick the kind. Kinds 0, 1 and 4 test the change bits before drawing, and the other
 * branches hand everything to a single call.
 */
package diet.dietai.app

import android.graphics.Bitmap
import androidx.compose.runtime.*
import androidx.compose.animation.a
import androidx.compose.foundation.g
import android.net.Uri
import androidx.compose.animation.L_2
import androidx.compose.animation.P0_2
import androidx.compose.animation.u0_2
import androidx.compose.material3.O_2
import cafe.adriel.voyager.core.screen.Screen
import composeutils.HashCombiner
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.ui.base.SegmentedButtonColors
import diet.dietai.core.ui.common.ShareMealCoroutine
import diet.dietai.core.ui.dialogs.DelegatingAction
import diet.dietai.core.ui.dialogs.showMealTypeDialog
import diet.dietai.core.ui.dialogs.showMetricSystemDialog
import diet.dietai.core.ui.dialogs.showRefetchDialog
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.feature.steps.components.StepLayouts
import composables.ComposeLambdaHost
import app.ui.compose.SwitchLambda
import lambdas.ComposeLambda
import dispatch.StyleSlot
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h

// Composable lambda bodies; [kind] selects which one runs.
class ScreenContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 0: s0 and s1 go to first and second, the activity to third, and a becomes flag.
     */
    constructor(
        a: Boolean,
        s0: Screen,
        s1: Screen,
        act: MainActivity,
    ) : this(0, s0, s1, act, a)

    /**
     * Builds kind 7, which is handled by the else branch, with mod, g and cb in the three slots in
     * that order.
     */
    constructor(
        mod: androidx.compose.ui.t,
        g: Gender,
        a: Boolean,
        cb: () -> Unit,
        i: Int,
    ) : this(7, mod, g, cb, a)

    /**
     * The kind comes from n, so any value outside 0 to 6 reaches the else branch; value, cb and
     * function fill first, second and third, so function must fit what the chosen branch casts
     * third to.
     */
    constructor(
        i: Int,
        n: Int,
        function: Function<*>,
        value: Any?,
        cb: () -> Unit,
        a: Boolean,
    ) : this(n, value, cb, function, a)

    /**
     * Builds kind 2 for the meal share card, storing the bitmap, logged meal and profile in that
     * order.
     */
    constructor(
        bmp: Bitmap,
        loggedMeal: UserLoggedMeal,
        profile: ProfileDataModel,
        a: Boolean,
    ) : this(2, bmp, loggedMeal, profile, a)

    /**
     * Returns Unit for every kind except 2, which returns whatever the share-card call returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {

            0 -> {
                val s0 = first as Screen
                val s1 = second as Screen
                val act = third as MainActivity
                // The low bits of p2 feed the check below: with p2 = 2, (p2 and 1) is 0 and (p2
                // and 3) != 2 is false; with p2 = 3 they are 1 and true.
                val p4 = p2 as Int
                val p3 = MainActivity.DEFAULT_INDEX
                val r = p1 as androidx.compose.runtime.r_2
                // Runs the body unless the group can be skipped
                if (r.U((p4 and 1), ((p4 and 3) != 2))) {
                    // flag picks the screen: true uses s0 and false uses s1.
                    val cont = if (flag) s0 else s1
                    // The nested content wraps the activity in ComposeLambdaHost and is passed
                    // along with the chosen screen.
                    val lambda = m0.c_2.e(1024004778, r, ComposeLambdaHost(act, 8))
                    cafe.adriel.voyager.navigator.s_2.b(cont, null, null, null, lambda, r, 24576, 14)
                } else {
                    r.X()
                }
                Unit
            }

            1 -> {
                val colors = first as SegmentedButtonColors
                val modV = second as StyleSlot
                val innerLambda = third as (Any?, Any?) -> Any?
                val p4 = p2 as Int
                val r = p1 as androidx.compose.runtime.r_2
                if (r.U((p4 and 1), ((p4 and 3) != 2))) {
                    // The text color state is taken from colors for the case given by flag, and
                    // its current value is unwrapped to build baseStyle.
                    val textColorState = colors.textColor(flag, r, 0)
                    val localColor = O_2.a
                    val colorVal = (textColorState.value as androidx.compose.ui.graphics.t)
                    val baseStyle = localColor.a(androidx.compose.ui.graphics.t(colorVal.a))
                    // modV and innerLambda are bundled into ComposeLambda with tag 15, and that
                    // lambda goes to b_2.a together with baseStyle.
                    val lambda = m0.c_2.e(
                        -325471868, r,
                        ComposeLambda(15, modV, innerLambda)
                    )
                    androidx.compose.runtime.b_2.a(baseStyle, lambda, r, 56)
                } else {
                    r.X()
                }
                Unit
            }

            2 -> {
                val bmp = first as Bitmap
                val loggedMeal = second as UserLoggedMeal
                val profile = third as ProfileDataModel
                val r = p1 as androidx.compose.runtime.m_2
                val p3 = p2 as Int
                // Unlike the other branches, p2 is passed through unchanged and the call's result
                // becomes the result of invoke.
                ShareMealCoroutine.shareCardContent(bmp, loggedMeal, profile, flag, r, p3)
            }

            3 -> {
                val title = first as String
                val cb1 = second as () -> Unit
                val cb2 = third as () -> Unit
                val r = p1 as androidx.compose.runtime.m_2
                // The dialog branches take no input from p2 and pass a fixed value from b_2.C
                // instead; kind 3 shows the refetch dialog with flag first, then the title and the
                // two callbacks.
                val changed = androidx.compose.runtime.b_2.C(3457)
                showRefetchDialog(flag, title, cb1, cb2, r, changed)
                Unit
            }

            4 -> {
                val cb = first as () -> Unit
                val bmp = second as Bitmap
                val uri = third as Uri
                val p3 = p2 as Int
                val r = p1 as androidx.compose.runtime.r_2
                if (r.U((p3 and 1), ((p3 and 3) != 2))) {
                    val imgTint = androidx.compose.ui.graphics.t.c(0.3f, androidx.compose.ui.graphics.t.b)
                    val backgroundShape = androidx.compose.ui.graphics.y_2.a
                    val baseModifier = androidx.compose.ui.q_2.a
                    // The outer modifier chain starts from baseModifier, adds imgTint with
                    // backgroundShape, passes 1f to f0_2.d, and is made clickable below.
                    val modBg = androidx.compose.foundation.layout.f0_2.d(
                        androidx.compose.foundation.x_2.g(baseModifier, imgTint, backgroundShape),
                        1f
                    )
                    val remembered = r.R()
                    val emptySlot = androidx.compose.runtime.l_2.a
                    // The stored interaction source is reused, and one is created through P0_2.g
                    // only when the slot read equals the empty marker.
                    val interactionSrc = (if (remembered === emptySlot) P0_2.g(r) else remembered) as androidx.compose.foundation.interaction.l_2
                    val cbChanged = r.g(cb)
                    var onClick: Any? = r.R()
                    // A new DelegatingAction around cb is built and stored only when cb has
                    // changed or nothing was stored yet; otherwise the stored action is reused, so
                    // passing a new cb reference yields a new click handler.
                    if (cbChanged || onClick === emptySlot) {
                        onClick = DelegatingAction(1, cb)
                        r.o0(onClick)
                    }
                    val clickable = androidx.compose.foundation.x_2.l(modBg, interactionSrc, null, false, null, onClick as () -> Unit, 28)
                    val center = androidx.compose.ui.c_2.e
                    val s2 = androidx.compose.foundation.layout.o_2.d(center, false)
                    // The outer node is set up in a fixed order: hash from r.T, current locals,
                    // the clickable modifier, then policy, locals, hash and modifier written with
                    // b_2.z; the hash is written only when r.S is true or the stored value differs
                    // from id1.
                    val id1 = java.lang.Long.hashCode(r.T)
                    val curr1 = r.m()
                    val applied1 = androidx.compose.ui.a_2.c(r, clickable)
                    val factory1 = androidx.compose.ui.node.t.b
                    r.h0()
                    (if (r.S) r.l(factory1) else r.r0())
                    val setPolicy = androidx.compose.ui.node.t.g
                    androidx.compose.runtime.b_2.z(r, s2, setPolicy)
                    val setLocals = androidx.compose.ui.node.t.f
                    androidx.compose.runtime.b_2.z(r, curr1, setLocals)
                    val setHash = androidx.compose.ui.node.t.j
                    if (r.S || r.R() != id1) {
                        HashCombiner.updateHash(id1, r, id1, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.t.d
                    androidx.compose.runtime.b_2.z(r, applied1, setModifier)
                    // The inner node repeats the same sequence with its own hash and the modifier
                    // from d_2.t(baseModifier, 36, 72), reusing factory1 and the same setters.
                    val relaxedModifier = androidx.compose.foundation.layout.d_2.t(baseModifier, 36, 72)
                    val sameY = androidx.compose.foundation.layout.o_2.d(center, false)
                    val id2 = java.lang.Long.hashCode(r.T)
                    val curr2 = r.m()
                    val applied2 = androidx.compose.ui.a_2.c(r, relaxedModifier)
                    r.h0()
                    (if (r.S) r.l(factory1) else r.r0())
                    androidx.compose.runtime.b_2.z(r, sameY, setPolicy)
                    androidx.compose.runtime.b_2.z(r, curr2, setLocals)
                    if (r.S || r.R() != id2) {
                        HashCombiner.updateHash(id2, r, id2, setHash)
                    }
                    androidx.compose.runtime.b_2.z(r, applied2, setModifier)
                    // The shape joins u0_2.e(null, 3) with u0_2.g(null, 0.5f, 5), and L_2.d
                    // receives it together with flag and SwitchLambda kind 4 over bmp and uri.
                    val shape = u0_2.e(null, 3).a(u0_2.g(null, 0.5f, 5))
                    val lambda = m0.c_2.e(-324058049, r, SwitchLambda(4, bmp, uri))
                    L_2.d(flag, null, shape, null, null, lambda, r, 196992, 26)
                    // Two r.r(true) calls follow the two nested node set-ups above, one for each.
                    r.r(true)
                    r.r(true)
                } else {
                    r.X()
                }
                Unit
            }

            5 -> {
                // Kind 5 shows the meal type dialog with flag, the current meal, the dismiss
                // callback and the selection callback.
                val meal = first as MealTypeEnum
                val cb = second as () -> Unit
                val selCb = third as (MealTypeEnum) -> Unit
                val r = p1 as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.b_2.C(385)
                showMealTypeDialog(flag, meal, cb, selCb, r, changed)
                Unit
            }

            6 -> {
                // Kind 6 shows the metric system dialog in the same argument order as kind 5.
                val sys = first as MetricSystem
                val cb = second as () -> Unit
                val selCb = third as (MetricSystem) -> Unit
                val r = p1 as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.b_2.C(1)
                showMetricSystemDialog(flag, sys, cb, selCb, r, changed)
                Unit
            }

            else -> {
                // Kind 7 and every number not listed above render a gender option, with flag
                // passed after the gender.
                val mod = first as androidx.compose.ui.t
                val gender = second as Gender
                val cb = third as () -> Unit
                val r = p1 as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.b_2.C(49)
                StepLayouts.GenderOption(mod, gender, flag, cb, r, changed)
                Unit
            }
        }
    }
}
