@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // LayoutWeightElement is internal to foundation-layout
package diet.dietai.logfood.detected

import D0.U_2
import N5.D_2
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.animation.P0_2
import androidx.compose.animation.core.g0_2
import androidx.compose.foundation.M0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.foundation.lazy.E_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.layout.A_2
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.node.N_2
import androidx.compose.ui.platform.AndroidCompositionLocalsHandOn as AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.Q1_2
import androidx.compose.ui.platform.v1_2
import coil.request.CachePolicy
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientCategory
import diet.dietai.core.common.utils.DateUtils
import diet.dietai.core.ui.base.BaseComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.common.NutritionComponents
import diet.dietai.core.ui.common.RecomposeLambda
import diet.dietai.core.ui.common.TitleComponents
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda as PaywallLambda
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.homepage.main.tabs.CallbackLambda
import diet.dietai.homepage.main.tabs.StateLambda
import diet.dietai.logfood.ui.IngredientComponents
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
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
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.*
import androidx.compose.foundation.g
import androidx.compose.foundation.h
import androidx.compose.foundation.m
import androidx.compose.foundation.o
import androidx.compose.ui.c
import androidx.compose.ui.graphics.s
import com.google.android.gms.internal.firebase_auth_api.f
import com.google.android.gms.internal.firebase_auth_api.o
import com.google.android.gms.internal.firebase_auth_api.s
import f8.N
import coil.compose.b
import f8.V
import h9.a

@JvmField
val registry = cafe.adriel.voyager.core.registry.a_2(PaywallLambda(15))

// Reads the stability flags the Compose compiler emits on model classes.
private fun stableFlags(type: Class<*>): Int = type.getField("\$stable").getInt(null)

/**
 * Draws the totals strip: a full-width row whose left part is weighted to take the width left over
 * and holds a total-amount line above a macro summary, and whose right part holds a button that
 * runs onAddItems. The amount line sums each ingredient's getAmount(internal.portion) separately
 * for gram and millilitre units. Calories, protein, fat and carbs come from the four
 * LoggedMealInternal total methods. It keeps no state of its own, so its body runs again only when
 * internal or onAddItems is reported changed or bit 0 of changed forces it.
 */
fun MealTotalsRow(
    internal: LoggedMealInternal,
    onAddItems: t9.a_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    // c_2.t is the vertical alignment shared by the outer row, the total line and the action row
    // below.
    val centerVertically = androidx.compose.ui.c_2.t
    val comp = composer as androidx.compose.runtime.r_2
    // f0 opens this call's restartable group under a fixed key; it is paired with the w() call at
    // the end, so both the compose and the skip branch must reach that call.
    comp.f0(-263179663)
    // changed holds one 3-bit slot per parameter above bit 0. A slot the caller left at 0 is
    // filled here by comparing the value, 4 meaning different and 2 meaning same, while a non-zero
    // slot is kept as passed. internal owns bits 1 to 3. Example: changed = 0 with internal
    // reported different gives 4; if onAddItems is then reported same, the next line adds 16, so
    // dirty = 20.
    val dirtyInternal = if ((changed and 6) == 0) {
        changed or (if (comp.i(internal)) 4 else 2)
    } else {
        changed
    }
    // onAddItems owns the second slot, bits 4 to 6, so its values are 32 for different and 16 for
    // same.
    val dirty = if ((changed and 0x30) == 0) dirtyInternal or (if (comp.i(onAddItems)) 32 else 16) else dirtyInternal
    // (dirty and 0x13) equals 18, that is 2 + 16, only when bit 0 is clear and both slots report
    // same; only in that case can the body be skipped through X(). With dirty = 20 the masked
    // value is 16, so the row is composed.
    if (comp.U(dirty and 1, (dirty and 0x13) != 18)) {
        val modifier = androidx.compose.ui.q_2.a
        // f0_2.f with 1.0f is applied to the outer row only; the inner total row and the action
        // row use the bare modifier and take their content's size.
        val fillWidth = f0_2.f(modifier, 1.0f)
        val startArrangement = androidx.compose.foundation.layout.j_2.a
        // The row measure policy comes from the start arrangement and vertical centring; it is
        // written into the node with the setter t.g further down.
        val rowPolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
        // Each layout node here is emitted in the same order: read the key hash and locals,
        // materialise the modifier, call h0, then create the node with l(factory) when S is true
        // or reuse it with r0. After that the measure policy, locals, key and modifier are written
        // in that order. Each node opened this way is later closed with r(true), and the number of
        // opens and closes must match or the node tree goes out of step.
        val rowKey = comp.T.hashCode()
        val rowLocals: s0_2 = comp.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(comp, fillWidth)
        val factory: N_2 = androidx.compose.ui.node.t.b
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(comp, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(comp, rowLocals, setLocals)
        val setKey = androidx.compose.ui.node.t.j
        // The key setter runs only on a new node or when the stored key differs from rowKey, so an
        // unchanged node is not rewritten.
        if (comp.S || comp.R() != rowKey) {
            F.d_2.x(rowKey, comp, rowKey, setKey)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(comp, rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            W.a_2.a("invalid weight; must be greater than zero")
        }
        // A weight of 1 with fill true lets this column take all the width the action row does not
        // use, which pushes the add button to the row's end.
        val element = LayoutWeightElement(1.0f, true)
        // Column with arrangement j_2.h and start alignment c_2.w; it stacks the amount line above
        // the macro summary.
        val columnPolicy: z_2 = x_2.a(androidx.compose.foundation.layout.j_2.h, androidx.compose.ui.c_2.w, comp, 6)
        val columnKey = comp.T.hashCode()
        val columnLocals: s0_2 = comp.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(comp, element)
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(comp, columnLocals, setLocals)
        if (comp.S || comp.R() != columnKey) {
            F.d_2.x(columnKey, comp, columnKey, setKey)
        }
        androidx.compose.runtime.b_2.z(comp, columnMaterialized, setModifier)
        // Inner row for the icon and amount text, sized to its content because it uses the bare
        // modifier.
        val totalPolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
        val totalKey = comp.T.hashCode()
        val totalLocals: s0_2 = comp.m()
        val totalMaterialized = androidx.compose.ui.a_2.c(comp, modifier)
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, totalPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(comp, totalLocals, setLocals)
        if (comp.S || comp.R() != totalKey) {
            F.d_2.x(totalKey, comp, totalKey, setKey)
        }
        androidx.compose.runtime.b_2.z(comp, totalMaterialized, setModifier)
        // The icon's size is derived from text style m, the same style the amount text uses, and
        // its tint is colour o, the same as the text, so icon and label scale and colour together.
        androidx.compose.material3.a0_2.b(
            N4.a_2.B0(2131231198, comp, 6), "total icon",
            f0_2.p(modifier, androidx.work.impl.model.f.r((comp.k(L3_2.a) as J3_2).m, comp)),
            (comp.k(H_2.a) as F_2).o, comp, 48, 0
        )
        // iconGap is used twice, as the spacer after the icon and as the spacing argument passed
        // to MacroSummary.
        val iconGap = 2f
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, iconGap))
        // Sums the amounts of gram-unit ingredients only, each scaled through
        // getAmount(internal.portion). Example: two GR ingredients whose getAmount returns 150.0
        // and 80.0 plus one ML ingredient give grams = 230.0.
        var grams = 0.0
        for (ingredient in internal.ingredients) {
            grams += if (ingredient.mealIngredientWithNutrients.unit == LogUnits.GR)
                ingredient.mealIngredientWithNutrients.getAmount(internal.portion) else 0.0
        }
        var millilitres = 0.0
        // Second pass over the same list for millilitre units; an ingredient whose unit is neither
        // GR nor ML adds to neither total, and an empty list leaves both at 0.0.
        for (ingredient in internal.ingredients) {
            millilitres += if (ingredient.mealIngredientWithNutrients.unit == LogUnits.ML)
                ingredient.mealIngredientWithNutrients.getAmount(internal.portion) else 0.0
        }
        val totalLabel = I.e_2.I(comp, 2131887566)
        var millilitreText = ""
        val gramText: String
        // The gram text gets a " & " separator only when a millilitre part follows. Example: grams
        // 230.0 and millilitres 200.0 give the GR text for 230 followed by " & " and then the ML
        // text for 200. With grams only there is no separator; with neither, both parts are empty
        // and only the label and ": " remain.
        if (grams > 0.0) {
            // Each branch opens its own keyed group so the two paths keep separate slot layouts;
            // the else branch closes its group before the assignment, which changes nothing since
            // no composable runs in it.
            comp.d0(2146199443)
            gramText = LogUnits.GR.getText(grams, comp, 48) + (if (millilitres > 0.0) " & " else "")
            comp.r(false)
        } else {
            comp.d0(2107741803)
            comp.r(false)
            gramText = ""
        }
        // Unlike the gram branch, both millilitre branches leave their group open, and the single
        // r(false) after the if closes whichever one was opened.
        if (millilitres > 0.0) {
            comp.d0(2146203527)
            millilitreText = LogUnits.ML.getText(millilitres, comp, 48)
        } else {
            comp.d0(2107825131)
        }
        comp.r(false)
        // q combines the label, ": ", the gram part and the millilitre part into the displayed
        // text.
        val totalText = com.google.android.gms.internal.firebase_auth_api.a_2.q(totalLabel, ": ", gramText, millilitreText)
        val labelStyle: U_2 = (comp.k(L3_2.a) as J3_2).m
        BaseComponents.AppText(
            totalText, null, (comp.k(H_2.a) as F_2).o, 0L, 0L, null, null, 0L, 2, false, 1, 0, null,
            null, null, labelStyle, false, comp, 0, 3120, 776186
        )
        // Ends the inner total row; the r(true) after MacroSummary then ends the weighted column.
        comp.r(true)
        // The four totals are recomputed from internal on every pass that runs the body; nothing
        // here caches them.
        NutritionComponents.MacroSummary(
            internal.totalCalories(), internal.totalProtein(), internal.totalFat(),
            internal.totalCarbs(), false, iconGap, null, comp, 1597440, 160
        )
        comp.r(true)
        // 8f gap between the weighted column and the action row.
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, 8f))
        val actionsPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, centerVertically, comp, 48)
        val actionsKey = comp.T.hashCode()
        val actionsLocals: s0_2 = comp.m()
        val actionsMaterialized = androidx.compose.ui.a_2.c(comp, modifier)
        val actionsFactory: N_2 = androidx.compose.ui.node.t.b
        comp.h0()
        if (comp.S) {
            comp.l(actionsFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, actionsPolicy, androidx.compose.ui.node.t.g)
        androidx.compose.runtime.b_2.z(comp, actionsLocals, androidx.compose.ui.node.t.f)
        val actionsSetKey = androidx.compose.ui.node.t.j
        if (comp.S || comp.R() != actionsKey) {
            F.d_2.x(actionsKey, comp, actionsKey, actionsSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, actionsMaterialized, androidx.compose.ui.node.t.d)
        val addLabel = I.e_2.I(comp, 2131886601)
        val addIcon: Int? = 2131231190
        // (dirty and 0x70) == 32 is true only when the onAddItems slot reports different. In that
        // case, or while the stored slot still holds the empty marker l_2.a, a new
        // CallbackLambda(11, onAddItems) is built and stored with o0. Otherwise the stored wrapper
        // is reused, so IconLabelButton receives the same click object across passes.
        val addChanged = (dirty and 0x70) == 32
        var addClick = comp.R()
        if (addChanged || addClick == androidx.compose.runtime.l_2.a) {
            addClick = CallbackLambda(11, onAddItems)
            comp.o0(addClick)
        }
        BaseComponents.IconLabelButton(48, 236, 0L, null, comp, modifier, addIcon, addLabel, addClick as t9.a_2, false, false)
        // The first r(true) ends the action row and the second ends the outer row opened at the
        // top.
        comp.r(true)
        comp.r(true)
    } else {
        comp.X()
    }
    // w() closes the group opened by f0 and returns a scope only when this call can be restarted
    // on its own. The lambda stores internal, onAddItems and the caller's original changed word,
    // not dirty, so a restart starts from the caller's flags.
    val scope: y0_2? = comp.w()
    if (scope != null) {
        scope.d = g0_2(internal, onAddItems, changed, 14)
    }
}

/**
 * Draws the whole logged-meal screen inside one full-size Box. A column holds the meal-type bar
 * with its actions and menu, then a scrolling body with the meal header, ingredients, save button,
 * hint and nutrient sections. Layered in the same Box is either the MealTotalsRow panel, when
 * compactHeader is false, or an add button column, when it is true. Three flag words, changed,
 * changed1 and changed2, cover the 27 parameters in parameter order. Its own state is the last
 * measured root size, which sizes the header section, and the menu's expanded flag.
 */
fun LoggedMealContent(
    scrollState: M0_2,
    listStateFor: t9.o_2,
    compactHeader: Boolean,
    showFullDate: Boolean,
    internal: LoggedMealInternal,
    saving: Boolean,
    profile: ProfileDataModel,
    isPremium: Boolean,
    onIngredientEvent: t9.n_2,
    onSave: t9.a_2,
    onMealTypeClick: t9.a_2,
    onBack: t9.a_2,
    onNameClick: t9.a_2,
    onTimeClick: t9.a_2,
    onPortionClick: t9.a_2,
    onIngredientSoftDeletedTrigger: t9.k_2,
    onIngredientDeletedTrigger: t9.k_2,
    onAddItems: t9.a_2,
    onNutrientClick: t9.a_2,
    onHeaderActionClick: t9.a_2,
    onFavoriteClick: t9.a_2,
    onMenuAction: t9.a_2,
    onImageClick: t9.a_2,
    onImageLongClick: t9.a_2,
    onNutrientSelected: t9.k_2,
    onWaterActionClick: t9.a_2,
    onActionResult: t9.k_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
    changed1: Int,
    changed2: Int
) {
    val comp = composer as androidx.compose.runtime.r_2
    comp.f0(1946401471)
    // Slots of changed from bits 1 to 30: scrollState, listStateFor, compactHeader, showFullDate,
    // internal, saving, profile, isPremium, onIngredientEvent, onSave. Each slot moves three bits
    // up, so the different value grows from 4 to 536870912 for the tenth slot.
    var dirty = if ((changed and 6) == 0) {
        (if (comp.g(scrollState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.i(listStateFor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.h(compactHeader)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.h(showFullDate)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.i(internal)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.h(saving)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        // profile's slot uses one of two comparisons: g when bit 0x200000, the top bit of its
        // slot, is clear, and i when the caller set it.
        dirty = dirty or (if (if ((changed and 0x200000) == 0) comp.g(profile) else comp.i(profile)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.h(isPremium)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.i(onIngredientEvent)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (comp.i(onSave)) 536870912 else 268435456)
    }
    // changed1 covers onMealTypeClick through onHeaderActionClick; only the slots of onBack, the
    // two delete triggers, onAddItems and onNutrientClick are compared here, and the rest keep the
    // caller's bits.
    var dirty1 = if ((changed1 and 0x30) == 0) {
        changed1 or (if (comp.i(onBack)) 32 else 16)
    } else {
        changed1
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (comp.i(onIngredientSoftDeletedTrigger)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (comp.i(onIngredientDeletedTrigger)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (comp.i(onAddItems)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (comp.i(onNutrientClick)) 67108864 else 33554432)
    }
    // changed2 covers onFavoriteClick through onActionResult; onImageLongClick and
    // onWaterActionClick are not compared here and keep whatever the caller passed.
    var dirty2 = if ((changed2 and 6) == 0) {
        (if (comp.i(onFavoriteClick)) 4 else 2) or changed2
    } else {
        changed2
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (comp.i(onMenuAction)) 32 else 16)
    }
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or (if (comp.i(onImageClick)) 256 else 128)
    }
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or (if (comp.i(onNutrientSelected)) 16384 else 8192)
    }
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or (if (comp.i(onActionResult)) 1048576 else 524288)
    }
    // Each mask keeps bit 0 plus the low bit of every slot, and each expected value is the same
    // mask without bit 0. The body is therefore skipped only when no force bit is set and every
    // checked slot of all three words holds 2, same; a single 4 anywhere makes it run. The
    // changed2 mask covers only its first seven slots.
    if (comp.U(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x92493) != 599186
        )
    ) {
        val activity: Activity
        // When the Boolean local Q1_2.a is true, a new Activity() is used; otherwise the activity
        // is looked up through s_2.e with the local l_2.a. Both branches open and close their own
        // group.
        if (comp.k(Q1_2.a) as Boolean) {
            comp.d0(-2113893655)
            comp.u()
            activity = Activity()
        } else {
            comp.d0(-2113892691)
            activity = cafe.adriel.voyager.navigator.s_2.e(androidx.activity.compose.l_2.a, comp) as Activity
            comp.u()
        }
        val mealTypeEnum = internal.mealTypeEnum
        // internal.date is read as epoch milliseconds and converted in the device's default zone,
        // so the same stored value shows a different clock time after a zone change.
        val time = Instant.ofEpochMilli(internal.date).atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        val textInput = internal.textInput
        // false for a null textInput; otherwise v_2.i0 tests it against the "~~water~~" marker.
        // isWater hides the three header action buttons and the save button, and switches
        // MealTypeTitle to its water title.
        val isWater = if (textInput != null) kotlin.text.v_2.i0(textInput, "~~water~~") else false
        // Remembered holder for the last root size, created once through b_2.v(null) and null
        // until the root has been laid out; the StateLambda attached to the root writes into it.
        var sizeHolder = comp.R()
        val empty: W_2 = androidx.compose.runtime.l_2.a
        if (sizeHolder == empty) {
            sizeHolder = androidx.compose.runtime.b_2.v(null)
            comp.o0(sizeHolder)
        }
        val sizeState = sizeHolder as e0
        val size = sizeState.value as O0.l_2?
        // Height of the root box once it has been laid out
        val measuredHeight: O0.f?
        if (size == null) {
            comp.d0(-1105855964)
            comp.u()
            measuredHeight = null
        } else {
            comp.d0(-1105855963)
            // The low 32 bits of the packed size are taken as the height in pixels and converted
            // through Q of the O0.c_2 local to the height used below.
            val heightPx = (size.a and 0xffffffffL).toInt()
            val heightDp = (comp.k(v1_2.h) as O0.c_2).Q(heightPx)
            comp.u()
            measuredHeight = O0.f(heightDp)
        }
        val availableHeight: Float
        if (measuredHeight == null) {
            comp.d0(-2113879999)
            // Before the first layout there is no measured height, so the configuration's
            // screenHeightDp minus 24 is used. Example: screenHeightDp = 800 gives 776f.
            availableHeight = ((comp.k(AndroidCompositionLocals_androidKt.a_4) as Configuration).screenHeightDp - 24).toFloat()
            comp.u()
        } else {
            comp.d0(-2113883006)
            comp.u()
            availableHeight = measuredHeight.a
        }
        // contentHeight is the available height minus the bar allowance. Example: with 776f
        // available, a non-compact header gives 776 - 124 = 652f and a compact one gives 776 - 132
        // = 644f.
        val headerHeight = if (compactHeader) 132f else 124f
        val modifier = androidx.compose.ui.q_2.a
        val fillSize = f0_2.e(modifier)
        val colors: F_2 = androidx.compose.material3.e_2.j(comp)
        val contentHeight = availableHeight - headerHeight
        val background = androidx.compose.foundation.x_2.h(fillSize, colors.a())
        // Built once because it captures only sizeState; A_2.o attaches it to the root Box so each
        // new root size reaches sizeState.
        var positionedHolder = comp.R()
        if (positionedHolder == empty) {
            positionedHolder = StateLambda(1, sizeState)
            comp.o0(positionedHolder)
        }
        val positioned = A_2.o(background, positionedHolder as t9.k_2)
        val topStart = androidx.compose.ui.c_2.a
        val rootPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(topStart, false)
        // The root and all nodes below follow the same emit sequence as MealTotalsRow, with F()
        // choosing between creating and reusing, B() supplying locals and t() closing each node.
        val rootKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val rootLocals: s0_2 = comp.B()
        val rootMaterialized = androidx.compose.ui.a_2.c(comp, positioned)
        val rootFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(rootFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, rootPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, rootLocals, androidx.compose.ui.node.t.e())
        val rootSetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != rootKey) {
            F.d_2.x(rootKey, comp, rootKey, rootSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, rootMaterialized, androidx.compose.ui.node.t.d())
        val boxScope = androidx.compose.foundation.layout.t.a
        // When compactHeader is false, the Box gets a panel aligned with c_2.m that holds
        // MealTotalsRow; when it is true, it gets a padded column with an add button instead. Both
        // branches close their node with t() and their group with u().
        if (!compactHeader) {
            comp.d0(-1078478636)
            val aligned = boxScope.a(modifier, androidx.compose.ui.c_2.m)
            val surfaceColor = androidx.compose.material3.e_2.j(comp).e()
            // A copy of theme shape b with the two corner arguments after the nulls set to 0; the
            // same copy is built again for the border so fill and outline match.
            val largeShape: X.f = androidx.compose.material3.e_2.l(comp).b()
            val noRadius = 0f
            val panel = androidx.compose.foundation.x_2.g(
                aligned, surfaceColor,
                X.f.b(largeShape, null, null, androidx.work.impl.q_2.c(noRadius), androidx.work.impl.q_2.c(noRadius), 3)
            )
            val fadeColor = N8.a_2.n
            // 1f border painted with a brush from D_2.s over three stops: colour N8.a_2.n at 0 and
            // 0.5, then y_2.s() at 1.
            val outlined = androidx.compose.foundation.x_2.i(
                panel, 1f,
                D_2.s(
                    N4.a_2.m0(0.0f, androidx.compose.ui.graphics.t.a(fadeColor)),
                    N4.a_2.m0(0.5f, androidx.compose.ui.graphics.t.a(fadeColor)),
                    N4.a_2.m0(1.0f, androidx.compose.ui.graphics.t.a(y_2.s()))
                ),
                X.f.b(
                    androidx.compose.material3.e_2.l(comp).b(), null, null, androidx.work.impl.q_2.c(noRadius),
                    androidx.work.impl.q_2.c(noRadius), 3
                )
            )
            val panelPadding = 16f
            // 16f padding on every side; a_2.d with 100f is applied last, to the padded and
            // outlined panel. The panel is emitted before the content column in the same Box.
            val panelModifier = androidx.compose.ui.a_2.d(
                androidx.compose.foundation.layout.d_2.v(outlined, panelPadding, panelPadding, panelPadding, panelPadding),
                100.0f
            )
            val panelPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(topStart, false)
            val panelKey = androidx.compose.runtime.b_2.r(comp).hashCode()
            val panelLocals: s0_2 = comp.B()
            val panelMaterialized = androidx.compose.ui.a_2.c(comp, panelModifier)
            val panelFactory: N_2 = androidx.compose.ui.node.t.a()
            comp.h0()
            if (comp.F()) {
                comp.l(panelFactory)
            } else {
                comp.r0()
            }
            androidx.compose.runtime.b_2.z(comp, panelPolicy, androidx.compose.ui.node.t.c())
            androidx.compose.runtime.b_2.z(comp, panelLocals, androidx.compose.ui.node.t.e())
            val panelSetKey = androidx.compose.ui.node.t.b()
            if (comp.F() || comp.R() != panelKey) {
                F.d_2.x(panelKey, comp, panelKey, panelSetKey)
            }
            androidx.compose.runtime.b_2.z(comp, panelMaterialized, androidx.compose.ui.node.t.d())
            // (dirty1 and 0x1c00000) == 8388608 tests the onAddItems slot, slot 7 of changed1, for
            // different. Tag 24 here and tag 25 in the compact branch give each branch its own
            // wrapper.
            val addChanged = (dirty1 and 0x1c00000) == 8388608
            var addClick = comp.R()
            if (addChanged || addClick == empty) {
                addClick = CallbackLambda(24, onAddItems)
                comp.o0(addClick)
            }
            // (dirty shr 12) and 0xe moves the internal slot, bits 13 to 15 of dirty, into
            // MealTotalsRow's first slot; for example 0x4000 becomes 4. The second slot is left 0,
            // so MealTotalsRow compares the wrapper it receives itself.
            MealTotalsRow(internal, addClick as t9.a_2, comp, (dirty shr 12) and 0xe)
            // t() ends the panel Box and u() ends the group opened for this branch.
            comp.t()
            comp.u()
        } else {
            comp.d0(-1077168049)
            // The compact overlay fills the Box, is raised with a_2.d using 50f, and gets 16f and
            // 32f padding through d_2.t; its column centres its children with c_2.x.
            val raised = androidx.compose.ui.a_2.d(f0_2.e(modifier), 50.0f)
            val sidePadding = 16f
            val padded = androidx.compose.foundation.layout.d_2.t(raised, sidePadding, 32f)
            val columnCenter = androidx.compose.ui.c_2.x
            val addColumnPolicy: z_2 = x_2.a(androidx.compose.foundation.layout.j_2.c, columnCenter, comp, 48)
            val addColumnKey = androidx.compose.runtime.b_2.r(comp).hashCode()
            val addColumnLocals: s0_2 = comp.B()
            val addColumnMaterialized = androidx.compose.ui.a_2.c(comp, padded)
            val addColumnFactory: N_2 = androidx.compose.ui.node.t.a()
            comp.h0()
            if (comp.F()) {
                comp.l(addColumnFactory)
            } else {
                comp.r0()
            }
            androidx.compose.runtime.b_2.z(comp, addColumnPolicy, androidx.compose.ui.node.t.c())
            androidx.compose.runtime.b_2.z(comp, addColumnLocals, androidx.compose.ui.node.t.e())
            val addColumnSetKey = androidx.compose.ui.node.t.b()
            if (comp.F() || comp.R() != addColumnKey) {
                F.d_2.x(addColumnKey, comp, addColumnKey, addColumnSetKey)
            }
            androidx.compose.runtime.b_2.z(comp, addColumnMaterialized, androidx.compose.ui.node.t.d())
            // A weighted spacer takes the column's free height, so the add button and the 16f
            // spacer after it sit at the bottom.
            androidx.compose.foundation.layout.d_2.g(comp, androidx.compose.foundation.layout.A_2.a(modifier, 1.0f))
            val addLabel = I.e_2.I(comp, 2131887404)
            val addButtonModifier = f0_2.f(modifier, 0.75f)
            val addIcon: Int? = 2131231173
            val addChanged = (dirty1 and 0x1c00000) == 8388608
            var addClick = comp.R()
            if (addChanged || addClick == empty) {
                addClick = CallbackLambda(25, onAddItems)
                comp.o0(addClick)
            }
            // The button spans 75% of the column width through f0_2.f.
            BaseComponents.IconLabelButton(432, 232, 0L, null, comp, addButtonModifier, addIcon, addLabel, addClick as t9.a_2, false, false)
            androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, sidePadding))
            comp.t()
            comp.u()
        }
        // Content column filling the Box with background colour a; it holds the header Box and the
        // scrolling body, in that order.
        val contentBackground = androidx.compose.foundation.x_2.h(
            f0_2.e(modifier),
            androidx.compose.material3.e_2.j(comp).a()
        )
        val topArrangement: androidx.compose.foundation.layout.e_2 = androidx.compose.foundation.layout.j_2.c
        val startAlignment: androidx.compose.ui.h_2 = androidx.compose.ui.c_2.w
        val contentPolicy: z_2 = x_2.a(topArrangement, startAlignment, comp, 0)
        val contentKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val contentLocals: s0_2 = comp.B()
        val contentMaterialized = androidx.compose.ui.a_2.c(comp, contentBackground)
        val contentFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(contentFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, contentPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, contentLocals, androidx.compose.ui.node.t.e())
        val contentSetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != contentKey) {
            F.d_2.x(contentKey, comp, contentKey, contentSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, contentMaterialized, androidx.compose.ui.node.t.d())
        // Header Box: MealTypeTitle fills it, and the action row is aligned to its end on top of
        // the title.
        val headerPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(topStart, false)
        val headerKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val headerLocals: s0_2 = comp.B()
        val headerMaterialized = androidx.compose.ui.a_2.c(comp, modifier)
        val headerFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(headerFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, headerPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, headerLocals, androidx.compose.ui.node.t.e())
        val headerSetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != headerKey) {
            F.d_2.x(headerKey, comp, headerKey, headerSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, headerMaterialized, androidx.compose.ui.node.t.d())
        // (dirty1 and 0x70) == 32 tests the onBack slot; MealTypeTitle receives this wrapper
        // instead of onBack itself, while onMealTypeClick is passed straight through.
        val backChanged = (dirty1 and 0x70) == 32
        var backClick = comp.R()
        if (backChanged || backClick == empty) {
            backClick = CallbackLambda(26, onBack)
            comp.o0(backClick)
        }
        MealTypeTitle(mealTypeEnum, isWater, onMealTypeClick, backClick as t9.a_2, comp, 384)
        val endPadding = 16f
        // Action row aligned with c_2.f inside the header Box, with 16f padding on the end side
        // only.
        val actionsModifier = boxScope.a(
            androidx.compose.foundation.layout.d_2.w(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11),
            androidx.compose.ui.c_2.f
        )
        val actionsPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, androidx.compose.ui.c_2.p, comp, 0)
        val actionsKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val actionsLocals: s0_2 = comp.B()
        val actionsMaterialized = androidx.compose.ui.a_2.c(comp, actionsModifier)
        val actionsFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(actionsFactory)
        } else {
            comp.r0()
        }
        // a_2.f takes the place of the separate measure-policy and locals writes used elsewhere
        // and returns the key setter used on the next line.
        val actionsSetKey = com.google.android.gms.internal.firebase_auth_api.a_2.f(comp, actionsPolicy, comp, actionsLocals)
        if (comp.F() || comp.R() != actionsKey) {
            F.d_2.x(actionsKey, comp, actionsKey, actionsSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, actionsMaterialized, androidx.compose.ui.node.t.d())
        // Three 24f icon buttons separated by 4f spacers: header action, favourite and meal
        // activity. They are emitted only when isWater is false; the empty else group keeps the
        // slot layout aligned.
        if (!isWater) {
            comp.d0(1223036961)
            var headerActionHolder = comp.R()
            if (headerActionHolder == empty) {
                headerActionHolder = CallbackLambda(27, onHeaderActionClick)
                comp.o0(headerActionHolder)
            }
            val headerAction = headerActionHolder as t9.a_2
            val actionIconSize = 24f
            androidx.compose.material3.e_2.b(
                headerAction, f0_2.p(modifier, actionIconSize), false, null, null,
                LoggedMealIcons.headerActionIcon, comp, 1572912, 60
            )
            val actionGap = 4f
            androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, actionGap))
            // (dirty2 and 0xe) == 4 tests the onFavoriteClick slot. The favourite icon's content
            // is built by m0.c_2.e from D0.a_2(internal, 27), so it reflects the current internal.
            val favoriteChanged = (dirty2 and 0xe) == 4
            var favoriteClick = comp.R()
            if (favoriteChanged || favoriteClick == empty) {
                favoriteClick = CallbackLambda(10, onFavoriteClick)
                comp.o0(favoriteClick)
            }
            androidx.compose.material3.e_2.b(
                favoriteClick as t9.a_2, f0_2.p(modifier, actionIconSize), false, null, null,
                m0.c_2.e(1958979625, comp, D0.a_2(internal, 27)), comp, 1572912, 60
            )
            androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, actionGap))
            // Kotlin's Boolean or does not short-circuit, so both i() calls run on every pass and
            // the number of comparisons made here stays fixed.
            val instancesChanged = comp.i(activity) or comp.i(internal)
            // The activity action is rebuilt when any input changes. The inputs are the profile
            // slot reporting different (or its top bit set and i(profile) true), a changed
            // activity or internal, the isPremium slot reporting different, or the onActionResult
            // slot, slot 6 of changed2, reporting different.
            val actionChanged = ((dirty and 0x380000) == 1048576 || ((dirty and 0x200000) != 0 && comp.i(profile))) or
                instancesChanged or ((dirty and 0x1c00000) == 8388608) or ((dirty2 and 0x380000) == 1048576)
            var mealActionHolder = comp.R()
            if (actionChanged || mealActionHolder == empty) {
                // Holds activity, internal, profile, isPremium and onActionResult; it is stored
                // with o0 so later passes reuse it until one of those changes.
                val mealAction = MealActivityAction(activity, internal, profile, isPremium, onActionResult)
                comp.o0(mealAction)
                mealActionHolder = mealAction
            }
            androidx.compose.material3.e_2.b(
                mealActionHolder as t9.a_2, f0_2.p(modifier, actionIconSize), false, null, null,
                LoggedMealIcons.activityActionIcon, comp, 1572912, 60
            )
        } else {
            comp.d0(1194975017)
        }
        comp.u()
        // Remembered expanded flag, false at first. The menu Box and its button are outside the
        // isWater check, so water entries keep the menu.
        var expandedHolder = comp.R()
        if (expandedHolder == empty) {
            expandedHolder = androidx.compose.runtime.b_2.v(false)
            comp.o0(expandedHolder)
        }
        val menuExpanded = expandedHolder as e0
        // Box with alignment c_2.c that holds both the dropdown d_2.a and the 24f menu button.
        val menuPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.c, false)
        val menuKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val menuLocals: s0_2 = comp.B()
        val menuMaterialized = androidx.compose.ui.a_2.c(comp, modifier)
        val menuFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(menuFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, menuPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, menuLocals, androidx.compose.ui.node.t.e())
        val menuSetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != menuKey) {
            F.d_2.x(menuKey, comp, menuKey, menuSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, menuMaterialized, androidx.compose.ui.node.t.d())
        val menuColor = androidx.compose.material3.e_2.j(comp).e()
        val expanded = menuExpanded.value as Boolean
        var dismissMenu = comp.R()
        if (dismissMenu == empty) {
            // MenuStateLambda 13 and 14 capture only the remembered menuExpanded, so each is built
            // once and never rebuilt.
            dismissMenu = MenuStateLambda(13, menuExpanded)
            comp.o0(dismissMenu)
        }
        // The dropdown reads expanded from the state on each pass; its content lambda is built by
        // X8.c_2 from both onMenuAction and menuExpanded.
        androidx.compose.material3.d_2.a(
            expanded, dismissMenu as t9.a_2, null, 0L, null, null, null, menuColor, 0.0f, 0.0f,
            m0.c_2.e(1179957646, comp, X8.c_2(onMenuAction, menuExpanded, 1)), comp, 48
        )
        val menuButtonModifier = f0_2.p(modifier, 24f)
        var openMenu = comp.R()
        if (openMenu == empty) {
            openMenu = MenuStateLambda(14, menuExpanded)
            comp.o0(openMenu)
        }
        androidx.compose.material3.e_2.b(openMenu as t9.a_2, menuButtonModifier, false, null, null, LoggedMealIcons.menuIcon, comp, 1572918, 60)
        // Closes the menu Box, the action row and the header Box, in that order.
        comp.t()
        comp.t()
        comp.t()
        val bodyFill = f0_2.e(modifier)
        val noPadding = 0f
        // The body fills the rest of the content column with 16f side padding; x_2.v ties it to
        // the caller's scrollState, so the scroll position lives with the caller.
        val bodyModifier = androidx.compose.foundation.x_2.v(
            androidx.compose.foundation.layout.d_2.v(bodyFill, endPadding, noPadding, endPadding, noPadding),
            scrollState
        )
        val bodyPolicy: z_2 = x_2.a(topArrangement, startAlignment, comp, 0)
        val bodyKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val bodyLocals: s0_2 = comp.B()
        val bodyMaterialized = androidx.compose.ui.a_2.c(comp, bodyModifier)
        val bodyFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(bodyFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, bodyPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, bodyLocals, androidx.compose.ui.node.t.e())
        val bodySetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != bodyKey) {
            F.d_2.x(bodyKey, comp, bodyKey, bodySetKey)
        }
        androidx.compose.runtime.b_2.z(comp, bodyMaterialized, androidx.compose.ui.node.t.d())
        // Header section: f0_2.j receives contentHeight as its first size argument, so this
        // section is sized from the measured height minus the 124f or 132f bar allowance, and its
        // children are centred horizontally.
        val headerSection = f0_2.j(f0_2.g(modifier), contentHeight, 0.0f, 2)
        val centerHorizontally = androidx.compose.ui.c_2.x
        val headerColumnPolicy: z_2 = x_2.a(topArrangement, centerHorizontally, comp, 48)
        val headerColumnKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val headerColumnLocals: s0_2 = comp.B()
        val headerColumnMaterialized = androidx.compose.ui.a_2.c(comp, headerSection)
        val headerColumnFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(headerColumnFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, headerColumnPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, headerColumnLocals, androidx.compose.ui.node.t.e())
        val headerColumnSetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != headerColumnKey) {
            F.d_2.x(headerColumnKey, comp, headerColumnKey, headerColumnSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, headerColumnMaterialized, androidx.compose.ui.node.t.d())
        val headerBox = f0_2.g(modifier)
        val headerBoxPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(topStart, false)
        val headerBoxKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val headerBoxLocals: s0_2 = comp.B()
        val headerBoxMaterialized = androidx.compose.ui.a_2.c(comp, headerBox)
        val headerBoxFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(headerBoxFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, headerBoxPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, headerBoxLocals, androidx.compose.ui.node.t.e())
        val headerBoxSetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != headerBoxKey) {
            F.d_2.x(headerBoxKey, comp, headerBoxKey, headerBoxSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, headerBoxMaterialized, androidx.compose.ui.node.t.d())
        val name = internal.name
        // A null name is shown as an empty string.
        val mealName = name ?: ""
        val textInput1 = internal.textInput
        // true only for a non-null textInput that x0 does not match and that lacks the water
        // marker. Example: null gives false, and a textInput that i0 matches against "~~water~~"
        // gives false as well.
        val fromTextInput = textInput1 != null && !kotlin.text.o_2.x0(textInput1) &&
            !kotlin.text.v_2.i0(internal.textInput!!, "~~water~~")
        // fromBarcode depends only on barcode being non-null, independent of textInput.
        val fromBarcode = internal.barcode != null
        val textInput2 = internal.textInput
        // Same test as isWater above. "~~HC~~" and the longer "~~water~~~~" marker are tested the
        // same way for isHcEntry and isPlainWater.
        val isWaterEntry = if (textInput2 != null) kotlin.text.v_2.i0(textInput2, "~~water~~") else false
        val textInput3 = internal.textInput
        val isHcEntry = if (textInput3 != null) kotlin.text.v_2.i0(textInput3, "~~HC~~") else false
        val textInput4 = internal.textInput
        val isPlainWater = if (textInput4 != null) kotlin.text.v_2.i0(textInput4, "~~water~~~~") else false
        val portion = internal.portion
        val image = internal.image
        // saveMask isolates the onSave slot, bits 28 to 30; 536870912 there means different.
        val saveMask = dirty and 0x70000000
        val headerSaveChanged = saveMask == 536870912
        // Wrapper tag 22 goes to MealHeader as its onSave; the save button below builds its own
        // wrapper with tag 23 from the same onSave.
        var headerSaveHolder = comp.R()
        if (headerSaveChanged || headerSaveHolder == empty) {
            headerSaveHolder = CallbackLambda(22, onSave)
            comp.o0(headerSaveHolder)
        }
        val headerSave = headerSaveHolder as t9.a_2
        // dirty shr 9 brings showFullDate's slot, bits 10 to 12, down to bits 1 to 3, and
        // internal's slot, bits 13 to 15, down to bits 4 to 6; both uses below rely on this shift.
        val shifted = dirty shr 9
        // The first word keeps only showFullDate's slot, so MealHeader compares its other nine
        // values itself. In the second word, (dirty shr 15) and 0xe puts the saving slot into slot
        // 0. 0xdb0 presets slots 1 to 3, the name, time and portion callbacks, and (dirty2 shl 6)
        // and 0xe000 moves onImageClick's slot from bits 7 to 9 up to slot 4. 0x1b0000 presets
        // slots 5 and 6.
        MealHeader(
            showFullDate, mealName, time, portion, image, fromTextInput, fromBarcode, isWaterEntry, isPlainWater, isHcEntry,
            saving, onNameClick, onTimeClick, onPortionClick, onImageClick, onImageLongClick, onWaterActionClick, headerSave,
            comp, shifted and 0xe,
            ((dirty shr 15) and 0xe) or 0xdb0 or ((dirty2 shl 6) and 0xe000) or 0x1b0000
        )
        // Ends the header Box only; the header section column stays open for the ingredients, save
        // button and hint.
        comp.t()
        val sectionGap = 8f
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, sectionGap))
        // Slot mapping: internal from shifted and 0x70, onIngredientEvent from bits 25 to 27 of
        // dirty, onIngredientDeletedTrigger from bits 19 to 21 of dirty1, and
        // onIngredientSoftDeletedTrigger from bits 16 to 18 of dirty1. Example: onIngredientEvent
        // different, 0x4000000, shifted right 18 gives 0x100 in slot 2. The system slot is left 0,
        // so IngredientList compares it itself.
        IngredientList(
            profile.metricSystem, internal, onIngredientEvent, onIngredientDeletedTrigger, onIngredientSoftDeletedTrigger, comp,
            (shifted and 0x70) or ((dirty shr 18) and 0x380) or ((dirty1 shr 9) and 0x1c00) or ((dirty1 shr 3) and 0xe000)
        )
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, sectionGap))
        // The save button is shown only for non-water entries; the else branch opens an empty
        // group so the slot layout stays aligned.
        if (!isWater) {
            comp.d0(-1886445007)
            val saveModifier = f0_2.g(modifier)
            val saveChanged = saveMask == 536870912
            var saveHolder = comp.R()
            if (saveChanged || saveHolder == empty) {
                saveHolder = CallbackLambda(23, onSave)
                comp.o0(saveHolder)
            }
            // (dirty shr 6) and 0x1c00 moves the saving slot, bits 16 to 18, into bits 10 to 12,
            // the slot of the saving argument; 0x30 presets the modifier slot.
            BaseComponents.PrimaryButton(
                saveHolder as t9.a_2, saveModifier, false, saving, null, null, null, null, 0L,
                LoggedMealIcons.saveButtonContent, comp, ((dirty shr 6) and 0x1c00) or 0x30, 2036
            )
        } else {
            comp.d0(-1921371157)
        }
        comp.u()
        // This weighted spacer takes whatever height the header section has left after the header,
        // ingredients and save button, pushing the hint block toward the section's bottom edge.
        androidx.compose.foundation.layout.d_2.g(comp, androidx.compose.foundation.layout.A_2.a(modifier, 1.0f))
        val hintColumn = f0_2.g(modifier)
        val hintPolicy: z_2 = x_2.a(topArrangement, centerHorizontally, comp, 48)
        val hintKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val hintLocals: s0_2 = comp.B()
        val hintMaterialized = androidx.compose.ui.a_2.c(comp, hintColumn)
        val hintFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(hintFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, hintPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, hintLocals, androidx.compose.ui.node.t.e())
        val hintSetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != hintKey) {
            F.d_2.x(hintKey, comp, hintKey, hintSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, hintMaterialized, androidx.compose.ui.node.t.d())
        // The hint image spans half the width and is scaled with l_2.e.
        androidx.compose.foundation.x_2.c(
            E5.g.S(2131231000, comp, 0), "nutrient", f0_2.f(modifier, 0.5f), null,
            androidx.compose.ui.layout.l_2.e, 0.0f, null, comp, 25008, 104
        )
        val hint = com.google.android.gms.internal.firebase_auth_api.a_2.o(modifier, sectionGap, comp, 2131887074, comp)
        val hintStyle: U_2 = androidx.compose.material3.e_2.m(comp).l
        val hintColor = androidx.compose.material3.e_2.j(comp).c()
        val hintTextModifier = f0_2.f(modifier, 0.85f)
        val hintSize = FontSizeRange(v.c_2.d0(8), v.c_2.d0(10))
        // The hint text is 85% wide and uses a FontSizeRange built from v.c_2.d0(8) and
        // v.c_2.d0(10).
        BaseComponents.AppText(
            hint, hintTextModifier, hintColor, 0L, 0L, null, N0.j_2.a(), 0L, 0, false, 2, 0, hintSize, null, null, hintStyle,
            false, comp, 48, 3072, 744952
        )
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, 10f))
        // Closes the hint column and then the header section column.
        comp.t()
        comp.t()
        val nutrientsModifier = f0_2.g(modifier)
        val nutrientsPolicy: z_2 = x_2.a(topArrangement, startAlignment, comp, 0)
        val nutrientsKey = androidx.compose.runtime.b_2.r(comp).hashCode()
        val nutrientsLocals: s0_2 = comp.B()
        val nutrientsMaterialized = androidx.compose.ui.a_2.c(comp, nutrientsModifier)
        val nutrientsFactory: N_2 = androidx.compose.ui.node.t.a()
        comp.h0()
        if (comp.F()) {
            comp.l(nutrientsFactory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, nutrientsPolicy, androidx.compose.ui.node.t.c())
        androidx.compose.runtime.b_2.z(comp, nutrientsLocals, androidx.compose.ui.node.t.e())
        val nutrientsSetKey = androidx.compose.ui.node.t.b()
        if (comp.F() || comp.R() != nutrientsKey) {
            F.d_2.x(nutrientsKey, comp, nutrientsKey, nutrientsSetKey)
        }
        androidx.compose.runtime.b_2.z(comp, nutrientsMaterialized, androidx.compose.ui.node.t.d())
        // In compact mode an 80f spacer sits above the first nutrient section; otherwise the
        // spacer is 0f.
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, if (compactHeader) 80f else noPadding))
        // A group wraps the whole loop, so a change in the number of categories stays inside it;
        // u() after the loop closes it.
        comp.d0(83503607)
        // One section per NutrientCategory entry, in enum order, each followed by an 8f spacer.
        // Each section gets its own list state from listStateFor, keyed by F.d_2.j of the category
        // id and "loggedmeal".
        for (category in NutrientCategory.entries) {
            // The flags map profile (bits 19 to 21, shifted right 12), isPremium (bits 22 to 24,
            // shifted right 6), onNutrientClick (bits 25 to 27 of dirty1) and onNutrientSelected
            // (bits 13 to 15 of dirty2) into the section's slots. stableFlags adds the values read
            // from ProfileDataModel and LoggedMeal, and 0x6000 presets the slot of the 0.0
            // argument. toLoggedMeal() is called once per category on every pass that runs the
            // body.
            NutritionComponents.NutrientCategorySection(
                listStateFor.invoke(F.d_2.j(category.id, "loggedmeal"), comp, dirty and 0x70) as E_2,
                category, profile, f8.c_2.V(internal.toLoggedMeal().data), 0.0, isPremium, onNutrientClick, onNutrientSelected,
                null, comp,
                (stableFlags(ProfileDataModel::class.java) shl 6) or 0x6000 or ((dirty shr 12) and 0x380) or
                    (stableFlags(LoggedMeal::class.java) shl 9) or (0x70000 and (dirty shr 6)) or
                    ((dirty1 shr 6) and 0x380000) or ((dirty2 shl 9) and 0x1c00000),
                256
            )
            androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, sectionGap))
        }
        comp.u()
        // 90f of trailing space at the end of the scrolling body.
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, 90f))
        // The four closes end the nutrients column, the body column, the content column and the
        // root Box.
        comp.t()
        comp.t()
        comp.t()
        comp.t()
    } else {
        comp.X()
    }
    val scope: y0_2? = comp.w()
    if (scope != null) {
        // The restart stores every argument and the three original flag words, not the dirty
        // copies.
        scope.f(
            LoggedMealContentRestart(
                scrollState, listStateFor, compactHeader, showFullDate, internal, saving, profile, isPremium,
                onIngredientEvent, onSave, onMealTypeClick, onBack, onNameClick, onTimeClick, onPortionClick,
                onIngredientSoftDeletedTrigger, onIngredientDeletedTrigger, onAddItems, onNutrientClick,
                onHeaderActionClick, onFavoriteClick, onMenuAction, onImageClick, onImageLongClick, onNutrientSelected,
                onWaterActionClick, onActionResult, changed, changed1, changed2
            )
        )
    }
}

/**
 * Emits one IngredientRow per entry of internal.ingredients, in list order, all sharing
 * internal.portion, system and the three callbacks; an empty list emits nothing. It opens no
 * layout node of its own, so the rows are added straight into the caller's column.
 */
fun IngredientList(
    system: MetricSystem,
    internal: LoggedMealInternal,
    onIngredientEvent: t9.n_2,
    onIngredientDeletedTrigger: t9.k_2,
    onIngredientSoftDeletedTrigger: t9.k_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val comp = composer as androidx.compose.runtime.r_2
    comp.f0(-1833934566)
    // system is compared through its ordinal with e, so two equal enum values always count as
    // same.
    var dirty = if ((changed and 6) == 0) {
        (if (comp.e(system.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.i(internal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.i(onIngredientEvent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.i(onIngredientDeletedTrigger)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.i(onIngredientSoftDeletedTrigger)) 16384 else 8192)
    }
    // Five slots are checked: 0x2493 keeps bit 0 and the low bit of slots 0 to 4, and 9362 is the
    // all-same pattern without bit 0.
    if (comp.U(dirty and 1, (dirty and 0x2493) != 9362)) {
        internal.ingredients.forEachIndexed { _, ingredient ->
            val portion = internal.portion
            // The row's first slot copies system's slot, and its second slot holds the value
            // stableFlags reads from MealIngredientWithNutrients.
            val stableMask = (dirty and 0xe) or (stableFlags(MealIngredientWithNutrients::class.java) shl 3)
            // Shifting dirty left by 3 moves slots 2 to 4 (event, deleted, soft-deleted) up one
            // slot each, into the row's slots 3 to 5; the portion slot is left 0 for the row to
            // compare. Example: onIngredientEvent different, 0x100, becomes 0x800 in bits 10 to
            // 12.
            val shiftedDirty = dirty shl 3
            IngredientComponents.IngredientRow(
                system, ingredient, portion, onIngredientEvent, onIngredientDeletedTrigger, onIngredientSoftDeletedTrigger,
                false, comp,
                stableMask or (shiftedDirty and 0x1c00) or (0xe000 and shiftedDirty) or (shiftedDirty and 0x70000), 64
            )
        }
    } else {
        comp.X()
    }
    val scope: y0_2? = comp.w()
    if (scope != null) {
        // The restart keeps the caller's original changed word.
        scope.d = U.g(system, internal, onIngredientEvent, onIngredientDeletedTrigger, onIngredientSoftDeletedTrigger, changed, 7)
    }
}

/**
 * Draws the meal header row: a 96f image box on the left and, to its right, three clickable rows
 * of equal height for name, time and portion. The box shows the image through Coil when imageUri
 * is set and a placeholder otherwise. Its click behaviour depends on fromTextInput, imageUri and
 * isWaterEntry. A round water action button is overlaid only when isPlainWater is true.
 */
fun MealHeader(
    showFullDate: Boolean,
    mealName: String,
    mealTime: LocalDateTime,
    portion: Double,
    imageUri: Uri?,
    fromTextInput: Boolean,
    fromBarcode: Boolean,
    isWaterEntry: Boolean,
    isPlainWater: Boolean,
    isHcEntry: Boolean,
    saving: Boolean,
    onNameClick: t9.a_2,
    onTimeClick: t9.a_2,
    onPortionClick: t9.a_2,
    onImageClick: t9.a_2,
    onImageLongClick: t9.a_2,
    onWaterActionClick: t9.a_2,
    onSave: t9.a_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
    changed1: Int
) {
    val comp = composer as androidx.compose.runtime.r_2
    comp.f0(326902741)
    // Slots of changed: showFullDate, mealName, mealTime, portion, imageUri, fromTextInput,
    // fromBarcode, isWaterEntry, isPlainWater, isHcEntry; portion is compared as a Double through
    // c.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (comp.h(showFullDate)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.g(mealName)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.i(mealTime)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.c(portion)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.i(imageUri)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.h(fromTextInput)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.h(fromBarcode)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.h(isWaterEntry)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.h(isPlainWater)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (comp.h(isHcEntry)) 536870912 else 268435456)
    }
    // In changed1, slot 0 is saving and slot 7 is onSave; neither is compared here, and only the
    // six click callbacks in slots 1 to 6 are.
    var dirty1 = if ((changed1 and 0x30) == 0) {
        changed1 or (if (comp.i(onNameClick)) 32 else 16)
    } else {
        changed1
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (comp.i(onTimeClick)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (comp.i(onPortionClick)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (comp.i(onImageClick)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (comp.i(onImageLongClick)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (comp.i(onWaterActionClick)) 1048576 else 524288)
    }
    // The changed1 mask covers bit 0 and the low bit of slots 1 to 6 only, so saving and onSave
    // never force the body to run; they are not read in it.
    if (comp.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92491 and dirty1) != 599184)) {
        val imageSize = 96f
        val modifier = androidx.compose.ui.q_2.a
        val fillWidth = f0_2.f(modifier, 1.0f)
        val centerVertically = androidx.compose.ui.c_2.t
        val startArrangement = androidx.compose.foundation.layout.j_2.a
        val rowPolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
        val rowKey = comp.T.hashCode()
        val rowLocals: s0_2 = comp.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(comp, fillWidth)
        val factory: N_2 = androidx.compose.ui.node.t.b
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(comp, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(comp, rowLocals, setLocals)
        val setKey = androidx.compose.ui.node.t.j
        if (comp.S || comp.R() != rowKey) {
            F.d_2.x(rowKey, comp, rowKey, setKey)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(comp, rowMaterialized, setModifier)
        // 96f square clipped to theme shape c; the click modifier chosen below is chained after
        // the clip.
        val imageFrame = androidx.compose.ui.draw.i_2.c(
            f0_2.p(modifier, imageSize),
            androidx.compose.material3.e_2.l(comp).c
        )
        val empty: W_2 = androidx.compose.runtime.l_2.a
        val imageClick: androidx.compose.ui.t
        // Three cases. With text input and an image, x_2.o builds the click modifier from the
        // long-click wrapper (tag 14) and the click wrapper (tag 15). A water entry gets no click.
        // Every other entry gets a plain click with tag 16. Example: fromTextInput true with
        // imageUri null takes the last case.
        if (fromTextInput && imageUri != null) {
            comp.d0(-1455676687)
            val longChanged = (dirty1 and 0x70000) == 131072
            var longClickHolder = comp.R()
            if (longChanged || longClickHolder == empty) {
                longClickHolder = CallbackLambda(14, onImageLongClick)
                comp.o0(longClickHolder)
            }
            val longClick = longClickHolder as t9.a_2
            val clickChanged = (dirty1 and 0xe000) == 16384
            var clickHolder = comp.R()
            if (clickChanged || clickHolder == empty) {
                clickHolder = CallbackLambda(15, onImageClick)
                comp.o0(clickHolder)
            }
            imageClick = androidx.compose.foundation.x_2.o(longClick, clickHolder as t9.a_2)
            comp.r(false)
        } else {
            comp.d0(-1455331471)
            if (isWaterEntry) {
                comp.d0(-1455301463)
                comp.r(false)
                imageClick = modifier
            } else {
                comp.d0(-1455231248)
                val clickChanged = (dirty1 and 0xe000) == 16384
                var clickHolder = comp.R()
                if (clickChanged || clickHolder == empty) {
                    clickHolder = CallbackLambda(16, onImageClick)
                    comp.o0(clickHolder)
                }
                imageClick = androidx.compose.foundation.x_2.m(modifier, null, clickHolder as t9.a_2, 15)
                comp.r(false)
            }
            comp.r(false)
        }
        // The clip comes before the click modifier, so the clickable area is the clipped square.
        val imageModifier = imageFrame.c(imageClick)
        val imagePolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.a, false)
        val imageKey = comp.T.hashCode()
        val imageLocals: s0_2 = comp.m()
        val imageMaterialized = androidx.compose.ui.a_2.c(comp, imageModifier)
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, imagePolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(comp, imageLocals, setLocals)
        if (comp.S || comp.R() != imageKey) {
            F.d_2.x(imageKey, comp, imageKey, setKey)
        }
        androidx.compose.runtime.b_2.z(comp, imageMaterialized, setModifier)
        // shown is set only when the image branch runs; a null value selects the placeholder
        // below.
        val shown: h9.w_2?
        if (imageUri == null) {
            comp.d0(1785049905)
            comp.r(false)
            shown = null
        } else {
            comp.d0(1785049906)
            val clipped = androidx.compose.ui.draw.i_2.c(modifier, androidx.compose.material3.e_2.l(comp).c)
            // The request is built from the context local with imageUri as data, the uri's path
            // passed to c(), CachePolicy.ENABLED on n and DISABLED on o, then drawn by n_2.b with
            // scaling l_2.b into a clipped modifier.
            val request = u4.g(comp.k(AndroidCompositionLocals_androidKt.b_3) as Context)
            request.c = imageUri
            request.n = CachePolicy.ENABLED
            request.c(imageUri.path)
            request.o = CachePolicy.DISABLED
            request.b()
            coil.compose.n_2.b(request.a(), clipped, androidx.compose.ui.layout.l_2.b, comp, 4024)
            comp.r(false)
            shown = h9.w_2.a
        }
        // The placeholder flags map fromBarcode (bits 19 to 21, shifted right 12) to slot 2,
        // isWaterEntry (bits 22 to 24) to slot 3 and isHcEntry (bits 28 to 30, shifted right 15)
        // to slot 4. The value 6 presets the modifier slot, and the slot of !fromTextInput stays 0
        // so it is compared inside.
        if (shown == null) {
            comp.d0(1785659645)
            val placeholderModifier = f0_2.p(modifier, imageSize)
            val shiftedDirty = dirty shr 12
            BaseComponents.MealImagePlaceholder(
                placeholderModifier, !fromTextInput, fromBarcode, isWaterEntry, isHcEntry, comp,
                (shiftedDirty and 0x1c00) or ((shiftedDirty and 0x380) or 6) or ((dirty shr 15) and 0xe000)
            )
            comp.r(false)
        } else {
            comp.d0(1165960927)
            comp.r(false)
        }
        // Water button aligned to the box's top end and raised with a_2.d using 100f; wrapper tag
        // 17 is rebuilt when the onWaterActionClick slot reports different.
        if (isPlainWater) {
            comp.d0(1785860959)
            val waterChanged = (dirty1 and 0x380000) == 1048576
            var waterHolder = comp.R()
            if (waterChanged || waterHolder == empty) {
                waterHolder = CallbackLambda(17, onWaterActionClick)
                comp.o0(waterHolder)
            }
            val waterAction = waterHolder as t9.a_2
            val waterButton = f0_2.p(modifier, 24f)
            val topEnd: androidx.compose.ui.j_2 = androidx.compose.ui.c_2.c
            androidx.compose.material3.e_2.b(
                waterAction,
                androidx.compose.ui.a_2.d(androidx.compose.foundation.layout.t.a.a(waterButton, topEnd), 100.0f), false,
                null, null, LoggedMealIcons.waterActionIcon, comp, 1572864, 60
            )
        } else {
            comp.d0(1742564003)
        }
        // r(false) ends the isPlainWater group and r(true) ends the image Box node.
        comp.r(false)
        comp.r(true)
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, 12f))
        // Info column with arrangement j_2.g, placed after a 12f gap.
        val infoPolicy: z_2 = x_2.a(androidx.compose.foundation.layout.j_2.g, androidx.compose.ui.c_2.w, comp, 6)
        val infoKey = comp.T.hashCode()
        val infoLocals: s0_2 = comp.m()
        val infoMaterialized = androidx.compose.ui.a_2.c(comp, modifier)
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, infoPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(comp, infoLocals, setLocals)
        if (comp.S || comp.R() != infoKey) {
            F.d_2.x(infoKey, comp, infoKey, setKey)
        }
        androidx.compose.runtime.b_2.z(comp, infoMaterialized, setModifier)
        // 96 / 3 = 32f per row, so the three rows together match the image height.
        val rowHeight = imageSize / 3
        val nameRow = androidx.compose.ui.draw.i_2.c(
            f0_2.b(modifier, 0.0f, rowHeight, 1),
            androidx.compose.material3.e_2.l(comp).a
        )
        // The row is clipped to theme shape a before x_2.m adds the click; wrapper tag 18 is
        // rebuilt when the onNameClick slot reports different.
        val nameChanged = (dirty1 and 0x70) == 32
        var nameHolder = comp.R()
        if (nameChanged || nameHolder == empty) {
            nameHolder = CallbackLambda(18, onNameClick)
            comp.o0(nameHolder)
        }
        val nameClickable = androidx.compose.foundation.x_2.m(nameRow, null, nameHolder as t9.a_2, 15)
        val namePolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
        val nameKey = comp.T.hashCode()
        val nameLocals: s0_2 = comp.m()
        val nameMaterialized = androidx.compose.ui.a_2.c(comp, nameClickable)
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, namePolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(comp, nameLocals, setLocals)
        if (comp.S || comp.R() != nameKey) {
            F.d_2.x(nameKey, comp, nameKey, setKey)
        }
        androidx.compose.runtime.b_2.z(comp, nameMaterialized, setModifier)
        // Each info row starts with an icon sized from text style h. The name and time rows end
        // with the same drawable tinted with colour f, spaced 8f from the text.
        androidx.compose.material3.a0_2.b(
            N4.a_2.B0(2131231247, comp, 6), "meal name",
            f0_2.p(modifier, androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(comp).h, comp)),
            androidx.compose.material3.e_2.j(comp).o, comp, 48, 0
        )
        val gap = 8f
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, gap))
        val nameStyle: U_2 = androidx.compose.material3.e_2.m(comp).h
        // ((dirty shr 3) and 0xe) moves mealName's slot, bits 4 to 6, into the text's first slot.
        BaseComponents.AppText(
            mealName, modifier, androidx.compose.material3.e_2.j(comp).o, 0L, 0L, null, null, 0L, 2,
            false, 1, 0, null, null, null, nameStyle, false, comp, ((dirty shr 3) and 0xe) or 0x30, 3120, 776184
        )
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, gap))
        androidx.compose.material3.a0_2.b(
            N4.a_2.B0(2131231300, comp, 6), "meal name",
            f0_2.p(modifier, androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(comp).h, comp)),
            androidx.compose.material3.e_2.j(comp).f, comp, 48, 0
        )
        comp.r(true)
        val timeRow = androidx.compose.ui.draw.i_2.c(
            f0_2.b(modifier, 0.0f, rowHeight, 1),
            androidx.compose.material3.e_2.l(comp).a
        )
        // Wrapper tag 19 is rebuilt when the onTimeClick slot, bits 7 to 9 of dirty1, reports
        // different.
        val timeChanged = (dirty1 and 0x380) == 256
        var timeHolder = comp.R()
        if (timeChanged || timeHolder == empty) {
            timeHolder = CallbackLambda(19, onTimeClick)
            comp.o0(timeHolder)
        }
        val timeClickable = androidx.compose.foundation.x_2.m(timeRow, null, timeHolder as t9.a_2, 15)
        val timePolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
        val timeKey = comp.T.hashCode()
        val timeLocals: s0_2 = comp.m()
        val timeMaterialized = androidx.compose.ui.a_2.c(comp, timeClickable)
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, timePolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(comp, timeLocals, setLocals)
        if (comp.S || comp.R() != timeKey) {
            F.d_2.x(timeKey, comp, timeKey, setKey)
        }
        androidx.compose.runtime.b_2.z(comp, timeMaterialized, setModifier)
        androidx.compose.material3.a0_2.b(
            N4.a_2.B0(2131231194, comp, 6), "meal name",
            f0_2.p(modifier, androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(comp).h, comp)),
            androidx.compose.material3.e_2.j(comp).o, comp, 48, 0
        )
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, gap))
        // formatMealTime receives showFullDate, so the same time can render in a shorter or fuller
        // form.
        val dateText = DateUtils.formatMealTime(mealTime, showFullDate, comp)
        val dateStyle: U_2 = androidx.compose.material3.e_2.m(comp).h
        val dateColor = androidx.compose.material3.e_2.j(comp).o
        // The date text's width is capped through f0_2.v with 200f, which keeps room for the
        // trailing icon.
        BaseComponents.AppText(
            dateText, f0_2.v(modifier, 0.0f, 200f, 1), dateColor, 0L, 0L, null, null, 0L, 2, false, 1, 0, null,
            null, null, dateStyle, false, comp, 48, 3120, 776184
        )
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, gap))
        androidx.compose.material3.a0_2.b(
            N4.a_2.B0(2131231300, comp, 6), "meal time",
            f0_2.p(modifier, androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(comp).h, comp)),
            androidx.compose.material3.e_2.j(comp).f, comp, 48, 0
        )
        comp.r(true)
        val portionRow = androidx.compose.ui.draw.i_2.c(
            f0_2.b(modifier, 0.0f, rowHeight, 1),
            androidx.compose.material3.e_2.l(comp).a
        )
        // The onPortionClick slot mask is shared by the row's wrapper (tag 20) and the chip's
        // wrapper (tag 21), so both are rebuilt together.
        val portionMask = dirty1 and 0x1c00
        val portionChanged = portionMask == 2048
        var portionHolder = comp.R()
        if (portionChanged || portionHolder == empty) {
            portionHolder = CallbackLambda(20, onPortionClick)
            comp.o0(portionHolder)
        }
        val portionClickable = androidx.compose.foundation.x_2.m(portionRow, null, portionHolder as t9.a_2, 15)
        val portionPolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
        val portionKey = comp.T.hashCode()
        val portionLocals: s0_2 = comp.m()
        val portionMaterialized = androidx.compose.ui.a_2.c(comp, portionClickable)
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, portionPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(comp, portionLocals, setLocals)
        if (comp.S || comp.R() != portionKey) {
            F.d_2.x(portionKey, comp, portionKey, setKey)
        }
        androidx.compose.runtime.b_2.z(comp, portionMaterialized, setModifier)
        androidx.compose.material3.a0_2.b(
            N4.a_2.B0(2131231262, comp, 6), "portion",
            f0_2.p(modifier, androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(comp).h, comp)),
            androidx.compose.material3.e_2.j(comp).o, comp, 48, 0
        )
        // The label comes from a string resource and gets ":" appended by F.d_2.j.
        val portionLabel = F.d_2.j(
            com.google.android.gms.internal.firebase_auth_api.a_2.o(modifier, gap, comp, 2131887353, comp),
            ":"
        )
        val labelStyle: U_2 = androidx.compose.material3.e_2.m(comp).h
        BaseComponents.AppText(
            portionLabel, null, androidx.compose.material3.e_2.j(comp).o, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, null, labelStyle, false, comp, 0, 0, 786426
        )
        androidx.compose.foundation.layout.d_2.g(comp, f0_2.p(modifier, 4f))
        // The portion is truncated to tenths; when that is a whole number, one decimal is shown,
        // otherwise two, truncated rather than rounded. Examples: 2.0 gives tenths 20 and "2.0";
        // 1.5 gives 15, then 150 hundredths and "1.50"; 2.04 gives 20 and "2.0"; 0.25 gives 2,
        // then 25 and "0.25".
        val tenths = portion.toBigDecimal().movePointRight(1).toInt()
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        val portionText = if (tenths % 10 == 0)
            String.format("%.1f", tenths / 10.0f)
        else
            String.format("%.2f", portion.toBigDecimal().movePointRight(2).toInt() / 100.0f)
        val portionStyle: U_2 = androidx.compose.material3.e_2.m(comp).m
        val portionChipChanged = portionMask == 2048
        var portionChipHolder = comp.R()
        if (portionChipChanged || portionChipHolder == empty) {
            portionChipHolder = CallbackLambda(21, onPortionClick)
            comp.o0(portionChipHolder)
        }
        BaseComponents.PortionChip(modifier, portionText, portionStyle, null, portionChipHolder as t9.a_2, comp, 6, 8)
        // Closes the three nodes still open: the portion row, the info column and the outer row.
        P0_2.u(comp, true, true, true)
    } else {
        comp.X()
    }
    val scope: y0_2? = comp.w()
    if (scope != null) {
        scope.d = MealHeaderRestart(
            showFullDate, mealName, mealTime, portion, imageUri, fromTextInput, fromBarcode, isWaterEntry, isPlainWater,
            isHcEntry, saving, onNameClick, onTimeClick, onPortionClick, onImageClick, onImageLongClick,
            onWaterActionClick, onSave, changed, changed1
        )
    }
}

/**
 * Draws the 48f top bar: a back button, then a weighted title area that shows either a water title
 * or the meal type's icon and title with a trailing indicator. Only the meal-type variant is
 * clickable, and it runs onMealTypeClick. A 24f space ends the bar.
 */
fun MealTypeTitle(
    mte: MealTypeEnum,
    isWater: Boolean,
    onMealTypeClick: t9.a_2,
    onBack: t9.a_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val comp = composer as androidx.compose.runtime.r_2
    comp.f0(306521040)
    // Slots: mte by its ordinal through e, isWater, onMealTypeClick and onBack.
    var dirty = if ((changed and 6) == 0) {
        (if (comp.e(mte.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.h(isWater)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.i(onMealTypeClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.i(onBack)) 2048 else 1024)
    }
    // Four slots checked: 0x493 keeps bit 0 and the low bit of slots 0 to 3, and 1170 is the
    // all-same pattern without bit 0.
    if (comp.U(dirty and 1, (dirty and 0x493) != 1170)) {
        val modifier = androidx.compose.ui.q_2.a
        // Full width and 48f high, painted with colour n and shape y_2.a, then given 4f and 0f
        // padding through d_2.t.
        val barSize = f0_2.h(f0_2.f(modifier, 1.0f), 48f)
        val colorsLocal: b1_2 = H_2.a
        val barModifier = androidx.compose.foundation.layout.d_2.t(
            androidx.compose.foundation.x_2.g(barSize, (comp.k(colorsLocal) as F_2).n, y_2.a),
            4f, 0f
        )
        val centerVertically = androidx.compose.ui.c_2.t
        val startArrangement = androidx.compose.foundation.layout.j_2.a
        val barPolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
        val barKey = comp.T.hashCode()
        val barLocals: s0_2 = comp.m()
        val barMaterialized = androidx.compose.ui.a_2.c(comp, barModifier)
        val factory: N_2 = androidx.compose.ui.node.t.b
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(comp, barPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(comp, barLocals, setLocals)
        val setKey = androidx.compose.ui.node.t.j
        if (comp.S || comp.R() != barKey) {
            F.d_2.x(barKey, comp, barKey, setKey)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(comp, barMaterialized, setModifier)
        // (dirty and 0x1c00) == 2048 tests the onBack slot; wrapper tag 12 drives the back icon
        // button, which takes no modifier.
        val backChanged = (dirty and 0x1c00) == 2048
        var backHolder = comp.R()
        val empty: W_2 = androidx.compose.runtime.l_2.a
        if (backChanged || backHolder == empty) {
            backHolder = CallbackLambda(12, onBack)
            comp.o0(backHolder)
        }
        androidx.compose.material3.e_2.b(backHolder as t9.a_2, null, false, null, null, LoggedMealIcons.backIcon, comp, 1572864, 62)
        if (!(1.0f > 0.0)) {
            W.a_2.a("invalid weight; must be greater than zero")
        }
        // The weight is clamped to Float.MAX_VALUE before use; 1.0f passes through unchanged, and
        // fill true lets the title area take the width the back button leaves.
        val element = LayoutWeightElement(
            if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE,
            true
        )
        val titlePolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 54)
        val titleKey = comp.T.hashCode()
        val titleLocals: s0_2 = comp.m()
        val titleMaterialized = androidx.compose.ui.a_2.c(comp, element)
        comp.h0()
        if (comp.S) {
            comp.l(factory)
        } else {
            comp.r0()
        }
        androidx.compose.runtime.b_2.z(comp, titlePolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(comp, titleLocals, setLocals)
        if (comp.S || comp.R() != titleKey) {
            F.d_2.x(titleKey, comp, titleKey, setKey)
        }
        androidx.compose.runtime.b_2.z(comp, titleMaterialized, setModifier)
        // Each branch fills the height with f0_2.c and wraps its content in its own row node and
        // group.
        if (isWater) {
            comp.d0(1209541894)
            val fillHeight = f0_2.c(modifier, 1.0f)
            val waterPolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
            val waterKey = comp.T.hashCode()
            val waterLocals: s0_2 = comp.m()
            val waterMaterialized = androidx.compose.ui.a_2.c(comp, fillHeight)
            comp.h0()
            if (comp.S) {
                comp.l(factory)
            } else {
                comp.r0()
            }
            androidx.compose.runtime.b_2.z(comp, waterPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(comp, waterLocals, setLocals)
            if (comp.S || comp.R() != waterKey) {
                F.d_2.x(waterKey, comp, waterKey, setKey)
            }
            androidx.compose.runtime.b_2.z(comp, waterMaterialized, setModifier)
            // The water title is a 30f icon, an 8f spacer built with f0_2.t, and text from a
            // string resource in style m.
            androidx.compose.material3.a0_2.b(
                N4.a_2.B0(2131231307, comp, 6), "title", f0_2.p(modifier, 30f),
                (comp.k(colorsLocal) as F_2).o, comp, 432, 0
            )
            androidx.compose.foundation.layout.d_2.g(comp, f0_2.t(modifier, 8f))
            val title = I.e_2.I(comp, 2131887607)
            val titleStyle: U_2 = (comp.k(L3_2.a) as J3_2).m
            BaseComponents.AppText(
                title, null, (comp.k(colorsLocal) as F_2).o, 0L, 0L, null, null, 0L, 2, false, 1, 0, null,
                null, null, titleStyle, false, comp, 0, 3120, 776186
            )
            comp.r(true)
            comp.r(false)
        } else {
            comp.d0(1210499298)
            val fillHeight = f0_2.c(modifier, 1.0f)
            // Wrapper tag 13 is rebuilt when the onMealTypeClick slot, bits 7 to 9, reports
            // different.
            val typeChanged = (dirty and 0x380) == 256
            var typeHolder = comp.R()
            if (typeChanged || typeHolder == empty) {
                typeHolder = CallbackLambda(13, onMealTypeClick)
                comp.o0(typeHolder)
            }
            val typeClickable = androidx.compose.foundation.x_2.m(fillHeight, null, typeHolder as t9.a_2, 15)
            val typePolicy: c0 = a0_2.a(startArrangement, centerVertically, comp, 48)
            val typeKey = comp.T.hashCode()
            val typeLocals: s0_2 = comp.m()
            val typeMaterialized = androidx.compose.ui.a_2.c(comp, typeClickable)
            comp.h0()
            if (comp.S) {
                comp.l(factory)
            } else {
                comp.r0()
            }
            androidx.compose.runtime.b_2.z(comp, typePolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(comp, typeLocals, setLocals)
            if (comp.S || comp.R() != typeKey) {
                F.d_2.x(typeKey, comp, typeKey, setKey)
            }
            androidx.compose.runtime.b_2.z(comp, typeMaterialized, setModifier)
            // The title text and icon come from mte.title and mte.drawable, so each meal type
            // supplies its own resources.
            TitleComponents.IconTitle(I.e_2.I(comp, mte.title), null, N4.a_2.B0(mte.drawable, comp, 6), comp, 6, 10)
            // Trailing icon f8.c_2.N() sized from v.c_2.d0(18) through f.H and tinted with colour
            // o.
            androidx.compose.material3.a0_2.b(
                f8.c_2.N(), "title",
                f0_2.p(modifier, androidx.work.impl.model.f.H(v.c_2.d0(18), comp)), (comp.k(colorsLocal) as F_2).o, comp, 48, 0
            )
            comp.r(true)
            comp.r(false)
        }
        // Closes the weighted title row; the a_2.s call adds the 24f space and is the last call
        // inside the bar row.
        comp.r(true)
        com.google.android.gms.internal.firebase_auth_api.a_2.s(modifier, 24f, comp, true)
    } else {
        comp.X()
    }
    val scope: y0_2? = comp.w()
    if (scope != null) {
        // RecomposeLambda stores the original changed word with onBack, mte, onMealTypeClick and
        // isWater for a restart.
        scope.d = RecomposeLambda(changed, 5, onBack, mte, onMealTypeClick, isWater)
    }
}

/**
 * Forwards every argument to LoggedMealContent unchanged, using its own changed as the first flag
 * word and two fixed words for changed1 and changed2. Slots those fixed words leave zero are still
 * compared inside LoggedMealContent; non-zero ones are kept as given instead of being compared.
 */
fun LoggedMealContentFromState(
    scrollState: M0_2,
    listStateFor: H8.e_2,
    compactHeader: Boolean,
    showFullDate: Boolean,
    internal: LoggedMealInternal,
    saving: Boolean,
    profile: ProfileDataModel,
    isPremium: Boolean,
    onIngredientEvent: t9.n_2,
    onSave: t9.a_2,
    onMealTypeClick: t9.a_2,
    onBack: t9.a_2,
    onNameClick: t9.a_2,
    onTimeClick: t9.a_2,
    onPortionClick: t9.a_2,
    onIngredientSoftDeletedTrigger: t9.k_2,
    onIngredientDeletedTrigger: t9.k_2,
    onAddItems: t9.a_2,
    onNutrientClick: t9.a_2,
    onHeaderActionClick: t9.a_2,
    onFavoriteClick: t9.a_2,
    onMenuAction: t9.a_2,
    onImageClick: t9.a_2,
    onImageLongClick: t9.a_2,
    onNutrientSelected: t9.k_2,
    onWaterActionClick: t9.a_2,
    onActionResult: t9.k_2,
    composer: androidx.compose.runtime.r_2,
    changed: Int
) {
    LoggedMealContent(
        scrollState, listStateFor, compactHeader, showFullDate, internal, saving, profile, isPremium, onIngredientEvent,
        onSave, onMealTypeClick, onBack, onNameClick, onTimeClick, onPortionClick, onIngredientSoftDeletedTrigger,
        onIngredientDeletedTrigger, onAddItems, onNutrientClick, onHeaderActionClick, onFavoriteClick, onMenuAction,
        onImageClick, onImageLongClick, onNutrientSelected, onWaterActionClick, onActionResult, composer, changed,
        805334406, 199680
    )
}
