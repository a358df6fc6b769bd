/*
 * Packs a dozen unrelated callbacks into one two-argument function object, and the integer fixed
 * at construction picks which one runs. The constructors fill four untyped capture slots. invoke
 * casts those slots, and its two arguments, to the types the chosen case expects, so a mismatch
 * only fails with ClassCastException when the function is called. Cases 2, 3, 6, 7 and 8 emit a
 * column of UI through the composer passed as the first argument. Case 4 turns a pinch gesture
 * into a zoom change plus a matching scroll shift. Case 5 turns a batch of Health Connect
 * nutrition records into one logged meal and appends it, with per-record sync entries, to two
 * lists shared with the caller. The remaining cases forward to screen handlers or composables.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.*
import a2.l1_2
import a2.*
import f2.a
import com.patrykandpatrick.vico.core.cartesian.q
import android.graphics.RectF
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.h2
import androidx.compose.material3.l0_2
import androidx.compose.material3.g_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.s0_2
import androidx.compose.ui.platform.R0_2
import device.DeviceInfo
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.core.common.enums.Languages
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.Regions
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.utils.ConfigValues
import diet.dietai.core.common.utils.DeviceUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.BaseComponents
import diet.dietai.core.ui.dialogs.SelectionDialogs
import diet.dietai.core.ui.dietplan.DietPlanState
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.HCSyncDataModel
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.feature.dietresult.main.DietResultMainScreen
import diet.dietai.feature.steps.content.StepsContent
import diet.dietai.homepage.main.tabs.DietScreen
import diet.dietai.logfood.detected.LoggedMealActions
import diet.dietai.logfood.detected.LoggedMealInternal
import diet.dietai.logfood.detected.LoggedMealScreen
import languageselection.LanguageSelection
import mealedit.MealEditor
import regionselection.RegionSelection
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID
import kotlin.enums.EnumEntries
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
import p0.a
import p0.c
import p0.d

/**
 * Each instance serves exactly one case for its whole life, because caseIndex is a val. Which slot
 * holds which value depends on the constructor used to build the instance.
 */
class A_2 : (Any?, Any?) -> Any? {
    /**
     * The four slots are typed Any?, so the compiler cannot check them. Their meaning comes only
     * from the casts in the branch of invoke selected by caseIndex.
     */
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?
    val caseIndex: Int

    /**
     * Stores the captures in slot order, unchanged, so the caller must already match the order the
     * target case reads them in.
     */
    constructor(c1: Any?, c2: Any?, c3: Any?, c4: Any?, idx: Int) {
        capture1 = c1; capture2 = c2; capture3 = c3; capture4 = c4; caseIndex = idx
    }

    // The fifth argument is ignored; the sixth selects the case
    constructor(c1: Any?, c2: Any?, c3: Any?, c4: Any?, @Suppress("UNUSED_PARAMETER") unused: Int, idx: Int) {
        // Fills the slots exactly as the five-argument constructor does.
        capture1 = c1; capture2 = c2; capture3 = c3; capture4 = c4; caseIndex = idx
    }

    // The callback is passed last but stored as the first capture
    constructor(c1: Any?, c2: Any?, c3: Any?, onClick: () -> Unit, idx: Int) {
        // Cases 2, 3, 6, 7 and 8 read capture1 as a no-argument callback, which is the slot filled
        // from onClick here. The other three values move down into slots two to four.
        capture1 = onClick; capture2 = c1; capture3 = c2; capture4 = c3; caseIndex = idx
    }

    // Health Connect sync handler; the syncer itself is not kept
    constructor(
        userId: String,
        allMeals: MutableList<UserLoggedMeal>,
        allHcSyncData: MutableList<HCSyncDataModel>,
        @Suppress("UNUSED_PARAMETER") syncer: HealthConnectSyncer,
        deviceInfo: DeviceInfo
    ) {
        // The slot order matches the casts at the start of case 5, where capture4 is read as
        // DeviceInfo.
        capture1 = userId; capture2 = allMeals; capture3 = allHcSyncData; capture4 = deviceInfo
        // The case is fixed inside this constructor, so callers cannot point these captures at
        // another branch.
        caseIndex = 5
    }

    /**
     * Branches that emit UI or change the captured lists return Unit. Cases 9, 11 and the else
     * branch return whatever their delegate returns. Casts to generic types check only the raw
     * class, so a list holding the wrong element type passes the cast and fails later, where an
     * element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compared by identity with the values read back from the composer, to decide whether a
        // click callback must be built afresh.
        val empty = androidx.compose.runtime.l_2.a
        // Base modifier for cases 2, 3, 6, 7 and 8. The first three wrap it, while cases 7 and 8
        // pass it through unchanged.
        val modifier = androidx.compose.ui.q_2.a
        // Any index outside 0 to 11 falls into the else branch instead of failing.
        when (caseIndex) {
            0 -> {
                val itemProvider = capture1 as Function0<*>
                val layoutModifier = capture2 as androidx.compose.ui.t
                val prefetchState = capture3 as K_2
                val measurePolicy = capture4 as C_2
                val composer = p1 as androidx.compose.runtime.m_2
                // The Int is only type-checked. The forwarded flag comes from the fixed value
                // passed to b_2.C, not from p2.
                p2 as Int
                // The four captures are forwarded in slot order, with the composer after them.
                l_2.c(itemProvider, layoutModifier, prefetchState, measurePolicy, composer, androidx.compose.runtime.b_2.C(1))
                return Unit
            }
            1 -> {
                val colorScheme = capture1 as androidx.compose.material3.F_2
                val shapes = capture2 as h2
                val typography = capture3 as J3_2
                val content = capture4 as m0.b_2
                val composer = p1 as androidx.compose.runtime.m_2
                p2 as Int
                // Forwards the captures like case 0, but with 7 passed to b_2.C instead of 1.
                l0_2.b(colorScheme, shapes, typography, content, composer, androidx.compose.runtime.b_2.C(7))
                return Unit
            }
            2 -> {
                // Language options
                val languages = capture2 as ArrayList<Languages>
                val selectedLanguage = capture3 as String
                val onOptionSelected = capture4 as Function1<*, *>
                val onSelectPosition = capture1 as () -> Unit
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                // The low bit of changed and a check on its two lowest bits decide between
                // emitting content and the skip branch. For example, changed = 2 gives arguments 0
                // and false, while changed = 3 gives 1 and true.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Only cases 2, 3 and 6 wrap the base modifier in this chain. Cases 7 and 8
                    // hand the plain modifier to a_2.c.
                    val scrollModifier = androidx.compose.foundation.x_2.v(modifier, androidx.compose.foundation.x_2.s(composer))
                    // Case 6 calls the same builder with c_2.x and 48 instead of c_2.w and 0. The
                    // list cases use identical arguments.
                    val measurePolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.c_2.w,
                        composer,
                        0
                    )
                    val keyHash = composer.T.hashCode()
                    val locals: s0_2 = composer.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val factory = androidx.compose.ui.node.t.b
                    // The branch on composer.S chooses between l(factory) and r0(). Every b_2.z
                    // call after it runs on both paths.
                    composer.h0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    // Three of the four b_2.z calls come before the key-hash check, and
                    // materialized is applied only after it. Each emitting case keeps this order.
                    androidx.compose.runtime.b_2.z(composer, measurePolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer, locals, androidx.compose.ui.node.t.f)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    // Runs when S is set, or when the value read back differs from keyHash. An
                    // unchanged hash on a later pass skips the call.
                    if (composer.S || composer.R() != keyHash) {
                        F.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, materialized, androidx.compose.ui.node.t.d)
                    // Each list case passes its own integer to d0 before its loop and calls
                    // r(false) after it. Case 6, which has no loop, calls only r(true).
                    composer.d0(2029586994)
                    for (language in languages) {
                        // Matches on langCode against a plain string. If nothing matches, no item
                        // is marked selected, and two languages sharing a code would both be
                        // marked.
                        val isSelected = language.langCode == selectedLanguage
                        // Kotlin's infix or evaluates both sides, so all three composer checks run
                        // for every item, in this order. The ordinal is checked in place of the
                        // enum value itself.
                        val inputsChanged = composer.g(onOptionSelected) or composer.e(language.ordinal) or composer.g(onSelectPosition)
                        var onClick = composer.R()
                        // Builds a new callback only when an input changed or the stored slot
                        // still holds the empty marker. Otherwise the instance read back is
                        // reused.
                        if (inputsChanged || onClick === empty) {
                            // The same h_2 builder serves cases 3, 6, 7 and 8 with 7, 8, 11 and
                            // 12. Only the integer and the captured values differ.
                            onClick = androidx.compose.foundation.gestures.h_2(onOptionSelected, 6, language, onSelectPosition)
                            composer.o0(onClick)
                        }
                        // The stored value is cast back to () -> Unit because the slot read
                        // returns an untyped value.
                        LanguageSelection.LanguageItem(language, isSelected, onClick as () -> Unit, composer, 0)
                    }
                    composer.r(false)
                    composer.r(true)
                } else {
                    // On the skip path no column or items are emitted for this pass.
                    composer.X()
                }
                return Unit
            }
            3 -> {
                // Region options
                val regionsList = capture2 as EnumEntries<Regions>
                // Regions are selected by their id string, not by their language code as in case
                // 2.
                val selectedRegionId = capture3 as String
                val onOptionSelected = capture4 as Function1<*, *>
                val onSelectPosition = capture1 as () -> Unit
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val scrollModifier = androidx.compose.foundation.x_2.v(modifier, androidx.compose.foundation.x_2.s(composer))
                    val measurePolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.c_2.w,
                        composer,
                        0
                    )
                    val keyHash = composer.T.hashCode()
                    val locals: s0_2 = composer.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val factory = androidx.compose.ui.node.t.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, measurePolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer, locals, androidx.compose.ui.node.t.f)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    if (composer.S || composer.R() != keyHash) {
                        F.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, materialized, androidx.compose.ui.node.t.d)
                    composer.d0(1196409308)
                    for (region in regionsList) {
                        // As in case 2, an unknown selectedRegionId leaves every region
                        // unselected.
                        val isSelected = region.id == selectedRegionId
                        val inputsChanged = composer.g(onOptionSelected) or composer.e(region.ordinal) or composer.g(onSelectPosition)
                        var onClick = composer.R()
                        if (inputsChanged || onClick === empty) {
                            // Each region gets its own callback that captures both
                            // onOptionSelected and onSelectPosition.
                            onClick = androidx.compose.foundation.gestures.h_2(onOptionSelected, 7, region, onSelectPosition)
                            composer.o0(onClick)
                        }
                        RegionSelection.RegionItem(region, isSelected, onClick as () -> Unit, composer, 0)
                    }
                    composer.r(false)
                    composer.r(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            4 -> {
                // Pinch zoom that keeps the point under the gesture in place
                val zoomState = capture1 as com.patrykandpatrick.vico.compose.cartesian.C_2
                val scrollState = capture2 as com.patrykandpatrick.vico.compose.cartesian.B_2
                val chart = capture3 as com.patrykandpatrick.vico.core.cartesian.e_2
                val coroutineScope = capture4 as kotlinx.coroutines.B_2
                // The zoom factor is multiplicative: 1.5 means 50 percent larger than the current
                // zoom.
                val zoomFactor = p1 as Float
                // Takes the upper 32 bits of the packed value and reinterprets them as a Float,
                // giving the gesture's x position.
                val centroidX = Float.fromBits(((p2 as p0.a_2).a shr 32).toInt())
                // The scroll offset is read before the zoom changes, so the distance computed
                // below uses the pre-zoom position.
                val scroll = scrollState.e.i()
                val bounds: RectF = chart.q
                // The flag is set before the zoom is applied, and it stays set even when the zoom
                // ends up unchanged.
                zoomState.d = true
                val zoom: i0_2 = zoomState.e
                val oldZoom = zoom.i()
                // The zoom is read back afterwards instead of trusting oldZoom * zoomFactor, so
                // the scroll shift follows whatever value was actually stored.
                zoomState.a(zoom.i() * zoomFactor)
                // A factor of 1.0, or any call that leaves the stored zoom equal to oldZoom,
                // produces a zero delta.
                val scrollDelta = if (zoom.i() == oldZoom) {
                    com.patrykandpatrick.vico.core.cartesian.n_2(0.0f)
                } else {
                    // Distance in content pixels from the chart's left edge to the gesture point.
                    // For example, scroll 100, centroidX 60 and left 10 give 150. Zooming from 1
                    // to 2 then yields 2 / 1 * 150 - 150 = 150, which keeps the same content under
                    // the gesture.
                    val distance = scroll + centroidX - bounds.left
                    com.patrykandpatrick.vico.core.cartesian.n_2(zoom.i() / oldZoom * distance - distance)
                }
                // The zoom is set synchronously above. The scroll change is passed on with the
                // captured scope, together with scrollState and scrollDelta.
                kotlinx.coroutines.D_2.A(
                    coroutineScope,
                    null,
                    null,
                    com.patrykandpatrick.vico.compose.cartesian.g(scrollState, scrollDelta, null),
                    3
                )
                return Unit
            }
            5 -> {
                // Health Connect sync: turns the nutrition records into one logged meal
                val userId = capture1 as String
                val allMeals = capture2 as MutableList<UserLoggedMeal>
                val allHcSyncData = capture3 as MutableList<HCSyncDataModel>
                val deviceInfo = capture4 as DeviceInfo
                // The first argument is only checked to be a String and is otherwise unused.
                p1 as String
                val records = p2 as List<l1_2>
                // An empty batch changes neither list.
                if (records.isNotEmpty()) {
                    // Latest start time, taking the zone offset into account
                    val mealTimestamp = records.maxOf { record ->
                        val startTime: Instant = record.c
                        val offset: ZoneOffset? = record.d
                        if (offset != null) {
                            startTime.atOffset(offset).toInstant().toEpochMilli()
                        } else {
                            startTime.toEpochMilli()
                        }
                    }
                    // The record with the most energy names the meal
                    val main = records.maxBy { it.h?.b() ?: 0.0 }
                    val metadata = main.W
                    // UUID.fromString throws IllegalArgumentException when the record id is not in
                    // UUID form, and nothing is added in that case. toString gives the lowercase
                    // canonical form.
                    val postId = UUID.fromString(metadata.a).toString()
                    // The tilde markers wrap metadata.b.a of the chosen record only. The other
                    // records' values go into the sync entries below.
                    val mId = "~~HC~~~~${metadata.b.a}~~"
                    // ed and cd come from two separate clock reads, so they can differ by a
                    // millisecond or so.
                    val ed = TimeUtils.currentTimeMillis()
                    val cd = TimeUtils.currentTimeMillis()
                    val name = main.U ?: "Health Connect"
                    // Matches the main record's V value against each type's hcType and takes the
                    // first match. If nothing matches, the meal is a SNACK.
                    val mealType = MealTypeEnum.entries.firstOrNull { it.hcType == main.V } ?: MealTypeEnum.SNACK
                    val meal = LoggedMeal(
                        name,
                        mealTimestamp,
                        1.0,
                        mealType,
                        records.map { rec ->
                            MealIngredientWithNutrients(
                                rec.W.a,
                                rec.U ?: "Health Connect",
                                LogUnits.CUSTOM,
                                100.0,
                                100.0,
                                AllNutrientsCore(
                                    rec.h?.b() ?: 0.0,
                                    rec.B?.b() ?: 0.0,
                                    rec.I?.b() ?: 0.0,
                                    rec.J?.b() ?: 0.0,
                                    rec.n?.b() ?: 0.0,
                                    rec.G?.b() ?: 0.0,
                                    rec.K?.b() ?: 0.0,
                                    rec.D?.b() ?: 0.0,
                                    rec.M?.a(f2.j_2.MICROGRAMS) ?: 0.0,
                                    rec.P?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    rec.Q?.a(f2.j_2.MICROGRAMS) ?: 0.0,
                                    rec.p?.a(f2.j_2.MICROGRAMS) ?: 0.0,
                                    rec.N?.a(f2.j_2.MICROGRAMS) ?: 0.0,
                                    rec.g_2?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    rec.s?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    rec.A?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    rec.r?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    rec.T?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    rec.F_3?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    0.0,
                                    rec.k?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    rec.f?.a(f2.j_2.MILLIGRAMS) ?: 0.0,
                                    0.0,
                                    0.0
                                )
                            )
                        }
                    )
                    // postId comes from the main record, so the whole batch becomes a single post,
                    // however many records it holds.
                    val userPostData = UserLoggedMeal(postId, userId, mId, null, meal, 0, true, false, false, ed, cd)
                    // Changes the caller's list in place. Whoever holds allMeals sees the new meal
                    // after invoke returns.
                    allMeals.add(userPostData)
                    // Adds one sync entry per record, each tied to userPostData.randomId. The map
                    // finishes before addAll, so if it throws, the meal is already in allMeals but
                    // no sync entries are added.
                    allHcSyncData.addAll(
                        records.map { rec ->
                            HCSyncDataModel.create(
                                rec.W.a,
                                DeviceUtils.getDeviceId(deviceInfo),
                                userPostData.randomId,
                                userId,
                                false,
                                rec.W.b.a
                            )
                        }
                    )
                }
                return Unit
            }
            6 -> {
                // Config info, copyable user id and a refetch button
                val coroutineScope = capture2 as kotlinx.coroutines.B_2
                val userId = capture3 as String
                val clipboard = capture4 as R0_2
                val onRefetch = capture1 as () -> Unit
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val scrollModifier = androidx.compose.foundation.x_2.v(modifier, androidx.compose.foundation.x_2.s(composer))
                    val measurePolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.c_2.x,
                        composer,
                        48
                    )
                    val keyHash = composer.T.hashCode()
                    val locals: s0_2 = composer.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val factory = androidx.compose.ui.node.t.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, measurePolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer, locals, androidx.compose.ui.node.t.f)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    if (composer.S || composer.R() != keyHash) {
                        F.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, materialized, androidx.compose.ui.node.t.d)
                    // The cast throws if the config value is not a String.
                    val configText = ConfigValues.configInfo.get() as String
                    val typography: b1_2 = L3_2.a
                    val headerStyle = (composer.k(typography) as J3_2).g_2
                    val colorScheme: b1_2 = androidx.compose.material3.H_2.a
                    BaseComponents.AppText(
                        configText, null, (composer.k(colorScheme) as androidx.compose.material3.F_2).o, 0L, 0L,
                        null, null, 0L, 2, false, 1, 0, null, null, null, headerStyle, false, composer, 0, 3120, 776186
                    )
                    // The same 4f spacer goes above and below the user id text.
                    val spacing = 4f
                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, spacing))
                    val userIdStyle = (composer.k(typography) as J3_2).i
                    val textColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).o
                    // The scope and the clipboard are checked through composer.i, and userId
                    // through composer.g. All three run because of the non-short-circuit or.
                    val inputsChanged = composer.i(coroutineScope) or composer.g(userId) or composer.i(clipboard)
                    var onUserIdClick = composer.R()
                    if (inputsChanged || onUserIdClick === empty) {
                        // The callback captures the scope, the userId string and the clipboard, so
                        // a change to any of them gives a new callback.
                        onUserIdClick = androidx.compose.foundation.gestures.h_2(coroutineScope, 8, userId, clipboard)
                        composer.o0(onUserIdClick)
                    }
                    // The click callback reaches the text only through the modifier built by
                    // x_2.m. Unlike the config line, the text passes true for the boolean after
                    // its style.
                    BaseComponents.AppText(
                        userId, androidx.compose.foundation.x_2.m(modifier, null, onUserIdClick as () -> Unit, 15),
                        textColor, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, userIdStyle, true, composer, 0,
                        805309488, 251896
                    )
                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, spacing))
                    // Only onRefetch can invalidate this callback, since it is the only value
                    // passed to S8.e_2.
                    val callbackChanged = composer.g(onRefetch)
                    var onRefetchClick = composer.R()
                    if (callbackChanged || onRefetchClick === empty) {
                        onRefetchClick = S8.e_2(28, onRefetch)
                        composer.o0(onRefetchClick)
                    }
                    // The label is a fixed English string and is not looked up from resources.
                    BaseComponents.AppButton(
                        6, 254, 0L, null, composer, null, null, "Refetch Config", onRefetchClick as () -> Unit,
                        false, false
                    )
                    // This case opens no d0 group, so only r(true) follows its content.
                    composer.r(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            7 -> {
                // Meal type options
                val mealTypes = capture2 as EnumEntries<MealTypeEnum>
                val selectedType = capture3 as MealTypeEnum
                val onSelect = capture4 as Function1<*, *>
                val onSelectPosition = capture1 as () -> Unit
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.c_2.w,
                        composer,
                        0
                    )
                    val keyHash = composer.T.hashCode()
                    val locals: s0_2 = composer.m()
                    // Unlike cases 2 and 3, the plain base modifier is used, so this column gets
                    // none of the modifier wrapping applied there.
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.t.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, measurePolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer, locals, androidx.compose.ui.node.t.f)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    if (composer.S || composer.R() != keyHash) {
                        F.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, materialized, androidx.compose.ui.node.t.d)
                    composer.d0(550277436)
                    for (mealType in mealTypes) {
                        // Selection compares id values, so two meal types sharing an id would both
                        // be marked.
                        val isSelected = selectedType.id == mealType.id
                        val inputsChanged = composer.g(onSelect) or composer.e(mealType.ordinal) or composer.g(onSelectPosition)
                        var onClick = composer.R()
                        if (inputsChanged || onClick === empty) {
                            // Same reuse pattern as the other lists, but with onSelect as the
                            // callback captured first.
                            onClick = androidx.compose.foundation.gestures.h_2(onSelect, 11, mealType, onSelectPosition)
                            composer.o0(onClick)
                        }
                        SelectionDialogs.MealTypeItem(mealType, isSelected, onClick as () -> Unit, composer, 0)
                    }
                    composer.r(false)
                    composer.r(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            8 -> {
                // Metric system options
                val metricSystems = capture2 as EnumEntries<MetricSystem>
                val selectedSystem = capture3 as MetricSystem
                val onSelect = capture4 as Function1<*, *>
                val onSelectPosition = capture1 as () -> Unit
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.c_2.w,
                        composer,
                        0
                    )
                    val keyHash = composer.T.hashCode()
                    val locals: s0_2 = composer.m()
                    // Like case 7, the unwrapped base modifier is passed.
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.t.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, measurePolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer, locals, androidx.compose.ui.node.t.f)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    if (composer.S || composer.R() != keyHash) {
                        F.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, materialized, androidx.compose.ui.node.t.d)
                    composer.d0(638898495)
                    for (metricSystem in metricSystems) {
                        // Selection compares MetricSystem ids rather than the enum instances.
                        val isSelected = selectedSystem.id == metricSystem.id
                        val inputsChanged = composer.g(onSelect) or composer.e(metricSystem.ordinal) or composer.g(onSelectPosition)
                        var onClick = composer.R()
                        if (inputsChanged || onClick === empty) {
                            onClick = androidx.compose.foundation.gestures.h_2(onSelect, 12, metricSystem, onSelectPosition)
                            composer.o0(onClick)
                        }
                        SelectionDialogs.MetricSystemItem(metricSystem, isSelected, onClick as () -> Unit, composer, 0)
                    }
                    composer.r(false)
                    composer.r(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            9 -> {
                val navController = capture1 as DietPlanState
                val idlist = capture2 as e0
                val selectAddArgument = capture3 as e0
                val selectedOption = capture4 as e0
                val mealType = p1 as MealTypeEnum
                // The String? cast lets a null meal id through to the delegate.
                val mealId = p2 as String?
                return DietResultMainScreen.onMealSelected(navController, idlist, selectAddArgument, selectedOption, mealType, mealId)
            }
            // Forwards the captures and the composer to StepsContent.SpecificEventContent with the
            // same fixed value as case 0.
            10 -> {
                val selectedEvent = capture1 as SpecificEventsEnum
                val eventData = capture2 as Map<*, *>
                val dateChange = capture3 as Function2<*, *, *>
                val dismiss = capture4 as Function1<*, *>
                val composer = p1 as androidx.compose.runtime.m_2
                p2 as Int
                StepsContent.SpecificEventContent(selectedEvent, eventData, dateChange, dismiss, composer, androidx.compose.runtime.b_2.C(1))
                return Unit
            }
            11 -> {
                val navController = capture1 as DietPlanState
                val idlist = capture2 as e0
                val selectAddArgument = capture3 as e0
                // Differs from case 9 in reading capture4 as a1_2 rather than e0, and in the
                // handler it delegates to.
                val selectedOption = capture4 as a1_2
                val eventType = p1 as MealTypeEnum
                val scannedResults = p2 as String?
                return DietScreen.onMealSelected(navController, idlist, selectAddArgument, selectedOption, eventType, scannedResults)
            }
            else -> {
                // Reached for index 12 and for every other value not listed. It returns the result
                // of LoggedMealScreen.onIngredientChanged.
                val bottomContent = capture1 as MealEditor
                val displayIngredients = capture2 as LoggedMealInternal
                val onCancel = capture3 as LoggedMealScreen
                val error = capture4 as LoggedMealActions
                val streamLatest = p1 as MealIngredientWithNutrients
                val streamReturnListener = p2 as String?
                return LoggedMealScreen.onIngredientChanged(bottomContent, displayIngredients, onCancel, error, streamLatest, streamReturnListener)
            }
        }
    }
}
