/*
 * Packs four unrelated Compose bodies into one two-argument function object. Each constructor
 * records a kind code and places its captured values into the shared untyped slots, and invoke
 * casts those slots back according to that code. Kind 0 is a measure callback that sizes a pager
 * of plan titles, kind 1 forwards to a material3 composable, kind 2 emits a date and time picker
 * column with a confirm button, and any other kind delegates to DietPlanShareAction.Content. The
 * casts in invoke depend on each constructor's slot order, so a constructor and its branch must
 * always be changed together.
 */
package app.ui.diet

import androidx.compose.runtime.*
import android.os.SystemClock
import androidx.compose.foundation.gestures.Q_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.pager.D_2
import androidx.compose.foundation.x_2
import androidx.compose.material3.n0_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.layout.J0_2
import androidx.compose.ui.layout.Y_2
import androidx.compose.ui.layout.b0_2
import androidx.compose.ui.q_2
import androidx.compose.ui.t
import app.ui.layout.LayoutBlock
import com.commandiron.wheel_picker_compose.core.TimeFormat
import datepicker.ComposeRenderer
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.dialogs.FieldChangeAction
import diet.dietai.core.ui.dietplan.DietPlanShareAction
import diet.dietai.dbilling.core.GPProDialogContentModel
import diet.dietai.domain.model.UserDietPlan
import hashing.HashCombiner
import images.IngredientRow
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.collections.o_2
import kotlin.jvm.internal.Ref
import screen.ScreenMetrics
import strings.StringResources
import dispatch.StyleSlot
import timepicker.TimeWheel
import ui.density.UnsignedMath
import ui.density.UnsignedValue
import wheelstyle.ImageAllocator
import m0.b_2 as Shape
import androidx.compose.ui.layout.t
import androidx.compose.ui.layout.E
import androidx.compose.ui.layout.b
import androidx.compose.ui.layout.l0
import androidx.compose.foundation.a
import com.google.android.gms.internal.firebase_auth_api.o
import hashing.applyKeyHash
import ui.density.value
import ui.density.maxWidth
import ui.density.maxHeight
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

/**
 * Two-argument lambda shared by several screens; [kind] selects which body runs and the
 * captured values are kept in the untyped fields.
 **/
class ContentLambda : (Any?, Any?) -> Any? {
    /**
     * Set to 0, 1, 2 or 3 by the constructors; invoke sends every value other than 0, 1 and 2 to
     * the kind 3 branch.
     */
    @JvmField
    val kind: Int

    /**
     * The same slot holds a different type per kind, e.g. a LocalDateTime for kind 2 but a List
     * for kind 0.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val flag: Boolean

    /**
     * For kind 1 this holds the modifier, while the kind 2 and 3 slots hold callbacks.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(
        dateTime: LocalDateTime,
        minDate: LocalDate,
        flag: Boolean,
        onConfirm: Function1<*, *>,
        onDismiss: Function0<*>,
        selection: e0,
    ) {
        // Kind 2 slots: date-time, minimum date, confirm and dismiss callbacks, and the selection
        // state; flag later picks 24-hour or AM/PM time.
        kind = 2
        first = dateTime
        second = minDate
        this.flag = flag
        third = onConfirm
        fourth = onDismiss
        fifth = selection
    }

    constructor(
        models: List<*>,
        maxTextHeight: Ref.IntRef,
        textStyle: StyleSlot,
        fontSizeRange: FontSizeRange,
        pagerState: D_2,
        flag: Boolean,
    ) {
        // Kind 0 slots: title models, shared tallest-height holder, text style, font size range
        // and pager state.
        kind = 0
        first = models
        second = maxTextHeight
        third = textStyle
        fourth = fontSizeRange
        fifth = pagerState
        this.flag = flag
    }

    constructor(
        content: Function2<*, *, *>,
        action: Function0<*>,
        modifier: t,
        flag: Boolean,
        style: n0_2,
        padding: V_2,
        mask: Int,
    ) {
        // Kind 1 slots: content lambda, action, modifier, style and padding; the mask argument is
        // not stored.
        kind = 1
        first = content
        second = action
        third = modifier
        this.flag = flag
        fourth = style
        fifth = padding
    }

    constructor(
        flag: Boolean,
        plan: UserDietPlan,
        values: Map<*, *>,
        action: Function1<*, *>,
        content: Function2<*, *, *>,
        rowContent: Function3<*, *, *, *>,
    ) {
        // flag is assigned before first here, but the slots still match the cast order in the else
        // branch.
        kind = 3
        this.flag = flag
        first = plan
        second = values
        third = action
        fourth = content
        fifth = rowContent
    }

    /**
     * receiver and value change meaning by kind: a measure scope and packed constraints for kind
     * 0, a composer and a changed mask otherwise. Kind 0 returns the layout result, kinds 1 and 2
     * return Unit and kind 3 returns whatever Content returns.
     */
    override fun invoke(receiver: Any?, value: Any?): Any? {
        return when (kind) {
            0 -> {
                val models = first as List<*>
                val maxTextHeight = second as Ref.IntRef
                val textStyle = third as StyleSlot
                val fontSizeRange = fourth as FontSizeRange
                val pagerState = fifth as D_2
                val scope = receiver as J0_2
                val constraints = value as UnsignedValue
                // Both bounds are read from the one packed constraints value before any measuring.
                val maxHeight = UnsignedValue.maxHeight(constraints.value)
                val packed = constraints.value
                val maxWidth = UnsignedValue.maxWidth(packed)
                // Measure every title to find the tallest one.
                models.forEachIndexed { index, item ->
                    val model = item as GPProDialogContentModel
                    // The index in the slot id gives each title its own slot, so two models never
                    // share one.
                    val slotId = "measure_text_$index"
                    val textContent = MultiContentLambda(model, 0, textStyle, fontSizeRange)
                    // Each title is measured against a constraint built from maxWidth alone, so
                    // only its height is compared.
                    val height = (o_2.D0(scope.t(slotId, Shape(-1337217992, textContent, true))) as Y_2)
                        .E(UnsignedMath.create(maxWidth, 0, 13)).b
                    // The holder only grows and is never reset in invoke, e.g. heights 40, 56 and
                    // 48 leave it at 56, and a later pass keeps 56 even if titles get shorter.
                    if (height > maxTextHeight.element) {
                        maxTextHeight.element = height
                    }
                }
                val textHeight = maxTextHeight.element
                val padding = scope.l0(16f)
                // maxWidth is counted as vertical space here; with maxWidth 600, textHeight 56 and
                // padding 40, required is 696.
                val required = maxWidth + textHeight + padding
                // With 900 of height, 204 is spare, so spacing is the smaller of scope.l0(8f) and
                // 51; a height below required falls back to scope.l0(4f).
                val spacing = if (maxHeight >= required) Math.min(scope.l0(8f), (maxHeight - required) / 4) else scope.l0(4f)
                // Four spacing gaps are taken off as well, and the max with 0 keeps a tight height
                // from giving a negative size, e.g. 900 - 56 - 40 - 4 * 20 = 724.
                val available = Math.max(0, maxHeight - textHeight - padding - spacing * 4)
                // All sizes computed above are handed to the pager content, so it lays out pages
                // without measuring titles again.
                val pageContent = PagedListLambda(
                    scope, available, spacing, textHeight, pagerState, models, flag, fontSizeRange, textStyle
                )
                // Content is measured with the original constraints, and the layout reports the
                // full maximum width and height whatever size the placeable takes.
                val placeable = (o_2.D0(scope.t("content", Shape(-298506069, pageContent, true))) as Y_2).E(packed)
                b0_2.p0(scope, UnsignedValue.maxWidth(packed), UnsignedValue.maxHeight(packed), LayoutBlock(placeable, 1))
            }
            1 -> {
                val content = first as Function2<*, *, *>
                val action = second as Function0<*>
                val modifier = third as t
                val style = fourth as n0_2
                val padding = fifth as V_2
                val composer = receiver as m_2
                value as Int
                val changed = androidx.compose.runtime.b_2.C(7)
                // The argument order must match d_2.b, with the stored flag placed between
                // modifier and style.
                androidx.compose.material3.d_2.b(content, action, modifier, flag, style, padding, composer, changed)
                Unit
            }
            2 -> {
                val dateTime = first as LocalDateTime
                val minDate = second as LocalDate
                val onConfirm = third as Function1<*, *>
                val onDismiss = fourth as Function0<*>
                val selection = fifth as e0
                val changedMask = value as Int
                // needsCompose is false only when the low two bits equal 2, e.g. masks 2 and 6
                // give false while 0, 1 and 3 give true; with bit 0 it decides through composer.U
                // whether the body is emitted or the else branch runs.
                val needsCompose = (changedMask and 3) != 2
                val changedBit = changedMask and 1
                val composer = receiver as r_2
                if (composer.U(changedBit, needsCompose)) {
                    val scrollState = x_2.s(composer)
                    val base = q_2.a
                    val scrollModifier = x_2.v(base, scrollState)
                    val horizontalAlignment = androidx.compose.ui.c_2.x
                    val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.c, horizontalAlignment, composer, 48
                    )
                    // The key hash, locals and modifier are captured before the node starts, since
                    // the setters below write them into it.
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val nodeFactory = androidx.compose.ui.node.t.b
                    composer.h0()
                    // When composer.S is true a new node is made from nodeFactory through
                    // composer.l; otherwise composer.r0 is called and the existing node is kept.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setPolicy = androidx.compose.ui.node.t.g
                    // The policy, locals, key hash and modifier are written in this fixed order,
                    // and the row below repeats the same order.
                    androidx.compose.runtime.b_2.z(composer, columnPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.t.f
                    androidx.compose.runtime.b_2.z(composer, locals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    // The key hash is rewritten only when composer.S is set or composer.R gives a
                    // value different from the current hash.
                    if (composer.S || composer.R() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.t.d
                    androidx.compose.runtime.b_2.z(composer, columnModifier, setModifier)
                    val verticalAlignment = androidx.compose.ui.c_2.t
                    // The row is started inside the open column, so the icon and title sit side by
                    // side at the top of the column.
                    val rowPolicy = a0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, base)
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, rowPolicy, setPolicy)
                    androidx.compose.runtime.b_2.z(composer, rowLocals, setLocals)
                    if (composer.S || composer.R() != rowKeyHash) {
                        HashCombiner.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, rowModifier, setModifier)
                    androidx.compose.material3.a0_2.b(
                        IngredientRow.painter(2131231300, composer, 6), "update icon",
                        f0_2.p(base, androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer).h, composer)),
                        androidx.compose.material3.e_2.j(composer).o, composer, 48, 0
                    )
                    val title = com.google.android.gms.internal.firebase_auth_api.a_2.o(base, 8, composer, 2131886760, composer)
                    val titleStyle = androidx.compose.material3.e_2.m(composer).h
                    DietComponents.AppText(
                        title, null, androidx.compose.material3.e_2.j(composer).o, 0L, 0L, null,
                        null, 0L, 2, false, 1, 0, null, null, null, titleStyle, false, composer, 0, 3120, 776186
                    )
                    // This closes the row opened by the second h0, so the spacer, pickers and
                    // button that follow are emitted into the column.
                    composer.r(true)
                    val gap = 16f
                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(base, gap))
                    val startDate = dateTime.toLocalDate()
                    // Prefer the synced clock when available, otherwise the device clock.
                    val nowMillis: Long
                    if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
                        // Time passed since the sync is added to the synced wall time, e.g. synced
                        // 1,000,000 ms taken at elapsed 5,000 with elapsed now 65,000 gives
                        // 1,060,000; both synced values must be positive or the device clock is
                        // used.
                        val elapsed = SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime
                        nowMillis = TimeUtils.syncedTimeMillis + elapsed
                    } else {
                        nowMillis = com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                    }
                    // The upper date bound is three years past today in the system zone, while the
                    // lower bound comes from the constructor.
                    val maxDate = Instant.ofEpochMilli(nowMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()
                        .plusYears(3L).toLocalDate()
                    val height = 128f
                    // The date wheel gets a 256 by 128 size, and the time wheel below shares the
                    // same 128 height.
                    val dateSize = androidx.work.impl.q_2.d(256f, height)
                    val dateStyle = androidx.compose.material3.e_2.m(composer).h
                    val dateColor = androidx.compose.material3.e_2.j(composer).o
                    val shape = androidx.compose.material3.e_2.l(composer).b
                    val selectorColor = androidx.compose.material3.e_2.j(composer).n
                    val borderWidth = 2f
                    val dateSelector = ImageAllocator.selectorProperties(
                        true, shape, selectorColor,
                        x_2.a(borderWidth, androidx.compose.material3.e_2.j(composer).f), composer, 0
                    )
                    var onDateSnapped = composer.R()
                    val empty = androidx.compose.runtime.l_2.a
                    // If composer.R gives the l_2.a sentinel, a new Q_2(21, selection) is made and
                    // passed to composer.o0; otherwise the earlier object is reused on later
                    // recompositions.
                    if (onDateSnapped == empty) {
                        onDateSnapped = Q_2(21, selection)
                        composer.o0(onDateSnapped)
                    }
                    ComposeRenderer.DatePicker(
                        null, startDate, minDate, maxDate, null, dateSize, 3, dateStyle, dateColor, dateSelector,
                        onDateSnapped as Function1<*, *>, composer, 1769472, 6, 17
                    )
                    val time = dateTime.toLocalTime()
                    val is24Hour = flag
                    val format = if (is24Hour) TimeFormat.HOUR_24 else TimeFormat.AM_PM
                    // 24-hour wheels get a width of 96 and AM/PM wheels 128, with a height of 128
                    // in both cases.
                    val timeSize = androidx.work.impl.q_2.d(if (is24Hour) 96f else height, height)
                    val timeStyle = androidx.compose.material3.e_2.m(composer).h
                    val timeColor = androidx.compose.material3.e_2.j(composer).o
                    val timeSelector = ImageAllocator.selectorProperties(
                        true,
                        androidx.compose.material3.e_2.l(composer).b, androidx.compose.material3.e_2.j(composer).n,
                        x_2.a(borderWidth, androidx.compose.material3.e_2.j(composer).f), composer, 0
                    )
                    var onTimeSnapped = composer.R()
                    if (onTimeSnapped == empty) {
                        // The time callback follows the same pattern with code 22, so it stays a
                        // separate object from the date callback.
                        onTimeSnapped = Q_2(22, selection)
                        composer.o0(onTimeSnapped)
                    }
                    TimeWheel.Picker(
                        null, time, null, null, format, timeSize, 3, timeStyle, timeColor, timeSelector,
                        onTimeSnapped as Function1<*, *>, composer, 1572864, 6, 13
                    )
                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(base, gap))
                    // The value passed to f0_2.t is (screen width dp - 96) / 2, with borderWidth
                    // serving as the divisor, e.g. 392 gives 148.
                    val buttonModifier = f0_2.t(base, (ScreenMetrics.widthDp(composer) - 96) / borderWidth)
                    val buttonText = StringResources.get(composer, 2131886601)
                    val icon: Int? = 2131231190
                    // Rebuild the click handler only when its callbacks change.
                    val changed = composer.g(onConfirm) or composer.g(onDismiss)
                    var onClick = composer.R()
                    // Unlike the picker callbacks, this handler is also rebuilt when composer.g
                    // reports that onConfirm or onDismiss changed.
                    if (changed || onClick == empty) {
                        onClick = FieldChangeAction(onConfirm, onDismiss, selection, 2)
                        composer.o0(onClick)
                    }
                    DietComponents.AppButton(buttonText, buttonModifier, false, icon, 0L, onClick as Function0<*>, composer, 0, 116)
                    // This second close pairs with the first h0, ending the column.
                    composer.r(true)
                } else {
                    // This branch runs when composer.U returns false, and none of the column is
                    // emitted on that call.
                    composer.X()
                }
                Unit
            }
            else -> {
                val plan = first as UserDietPlan
                val values = second as Map<*, *>
                val action = third as Function1<*, *>
                val content = fourth as Function2<*, *, *>
                val rowContent = fifth as Function3<*, *, *, *>
                val composer = receiver as m_2
                val changed = value as Int
                // Every kind other than 0, 1 and 2 lands here, and the changed mask is passed on
                // as received.
                DietPlanShareAction.Content(flag, plan, values, action, content, rowContent, composer, changed)
            }
        }
    }
}
