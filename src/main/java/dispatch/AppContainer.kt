package dispatch

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.textclassifier.TextClassification

import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.I0_2
import androidx.compose.foundation.text.selection.H0_2
import androidx.compose.foundation.text.selection.M0_2
import androidx.compose.material3.F3_2
import androidx.compose.material3.S0_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.p2
import androidx.compose.runtime.State as a1_2
import androidx.compose.runtime.MutableState as e0
import androidx.compose.ui.platform.g2_2

import callbacks.ActionCallback
import callbacks.SelectionCallback

import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import compat.PendingIntentOptions

import diet.dietai.app.MainActivity
import diet.dietai.app.di.AppInfoProvider as AppUserInfo
import diet.dietai.app.di.AnalyticsLogger as EventServiceImpl
import diet.dietai.core.common.models.UtmModel
import diet.dietai.core.common.utils.ServerClock
import diet.dietai.dbilling.BillingLifecycle as GooglePlayBilling
import diet.dietai.dbilling.core.GPProDialogProductData
import diet.dietai.dbilling.core.PurchaseInputContainer
import diet.dietai.dbilling.core.PurchaseInputData
import diet.dietai.domain.model.TokenProductData
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.feature.dietresult.summary.DietSummaryLoadingScreen
import diet.dietai.feature.dietresult.summary.DietSummaryScreenModel as SummaryScreenModel
import diet.dietai.settings.SettingsItem
import diet.dietai.settings.webview.WebViewScreen

import geometry.OffsetValue
import instanceid.InstanceIdClient
import instanceid.tokenTask
import com.google.firebase.messaging.b
import com.google.firebase.messaging.g_2
import menu.MenuItem
import menu.MenuItemBase
import menu.MenuScope
import paging.PageRangeInfo
import app.billing.SubsVerifyListener as ValidationCompleteListener
import ranges.IndexRange
import runnables.IndexedRunnable
import saveable.SaveableHolder
import saveable.SaveableRegistry
import strings.StringJoin
import styledtext.AnnotationRange
import styledtext.LinkTarget
import styledtext.PackedRange
import styledtext.StyledText
import styledtext.UrlLink
import units.IntPositionValue
import units.IntSizeValue
import units.packed
import units.equalsPacked
import vectoranim.KeyframeTimeline
import vectoranim.KeyframeTimelineImpl
import vectoranim.PathKeyframe
import vectoranim.PathValuesHolder
import vectoranim.TimelineEntry

import java.time.LocalDate
import java.time.LocalDateTime

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineStart
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.ui.graphics.vector.c
import androidx.compose.ui.graphics.vector.d
import androidx.compose.ui.graphics.vector.e
import androidx.compose.ui.graphics.vector.f
import androidx.compose.ui.graphics.vector.g
import androidx.compose.ui.graphics.vector.h
import androidx.compose.ui.graphics.vector.i

/**
 * A single callback whose behaviour is picked by kind, with first and second as the captured
 * values. Each branch casts them to its own types, so a kind paired with the wrong values fails
 * with ClassCastException at invoke time. Kind 29 and every unlisted kind take the last branch.
 */
class AppContainer(val kind: Int, val first: Any?, val second: Any?) : ActionCallback {

	/**
	 * The text state argument is not stored. Kind 9 reads only the range and the handler.
	 */
	constructor(textState: I0_2?, range: AnnotationRange<*>?, uriHandler: g2_2?) : this(9, range, uriHandler)

	constructor(dialogState: e0<*>?, selectedProductSku: String?) : this(23, dialogState, selectedProductSku)

	/**
	 * The block is stored as SuspendLambda, which branch 15 casts back.
	 */
	constructor(scope: kotlinx.coroutines.B_2?, block: SelectionCallback?) : this(15, scope, block as SuspendLambda?)

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val serializer = first as EnumTypeSerializer
				val serialName = second as String
				val values = serializer.values as Array<Enum<*>>
				// One element per enum constant, in declaration order, named by the constant name
				// and none optional. An empty enum gives a descriptor with no elements.
				val descriptor: GeneratedDescriptor = EnumTypeDescriptor(serialName, values.size)
				for (value in values) {
					descriptor.addElement(value.name, false)
				}
				return descriptor
			}
			1 -> {
				val timeline: KeyframeTimeline = first as KeyframeTimelineImpl
				val playTime = ((second as a1_2<*>).value as Number).toFloat()
				val entries = timeline.entries
				var current: TimelineEntry? = null
				// The list is scanned from the end, so the last entry whose start is at or before
				// playTime is used, even when earlier entries also qualify.
				val iterator = entries.listIterator(entries.size)
				while (iterator.hasPrevious()) {
					val element = iterator.previous() as TimelineEntry
					if (element.start <= playTime) {
						current = element
						break
					}
				}
				if (current == null) {
					current = kotlin.collections.o_2.D0(entries) as TimelineEntry
				}
				// Example: start 100, duration 300, playTime 250 gives fraction 0.5.
				var fraction = (playTime - current.start) / current.duration
				// Only a repeating entry wraps. Whole cycles are subtracted while the fraction is
				// above 1, so exactly 1.0 stays at the end of a cycle. Example: 2.25 becomes 0.25
				// after two cycles. With Reverse, 1.25 becomes 0.25 after one (odd) cycle and is
				// flipped to 0.75.
				if (current.repeatCount != 0) {
					var iteration = 0
					while (fraction > 1.0f) {
						fraction -= 1.0f
						iteration++
					}
					if (current.repeatMode == RepeatMode.Reverse && iteration % 2 != 0) {
						fraction = 1.0f - fraction
					}
				}

				val keyframes = (current.holder as PathValuesHolder).keyframes
				// The segment ends at the first keyframe whose fraction is at or past the current
				// fraction. If none qualifies, or it is the first keyframe, the segment is
				// keyframes 0 to 1. The list therefore needs at least two keyframes, or
				// keyframes[1] throws.
				var index = -1
				for (i in 0 until keyframes.size) {
					if ((keyframes[i] as PathKeyframe).fraction >= fraction) {
						index = i
						break
					}
				}
				var startIndex = index - 1
				if (startIndex < 0) {
					startIndex = 0
				}
				val endIndex = startIndex + 1
				// The easing comes from the segment's end keyframe, not its start.
				val easing = (keyframes[endIndex] as PathKeyframe).easing
				// Example: keyframe fractions 0.2 and 0.6 with fraction 0.5 give progress 0.75.
				// Progress is clamped to [0, 1] before easing.
				var progress = (fraction - (keyframes[startIndex] as PathKeyframe).fraction) /
					((keyframes[endIndex] as PathKeyframe).fraction - (keyframes[startIndex] as PathKeyframe).fraction)
				if (progress < 0.0f) {
					progress = 0.0f
				}
				val fl: Float = easing.a(if (progress > 1.0f) 1.0f else progress)
				val list = (keyframes[startIndex] as PathKeyframe).values as List<*>
				val list2 = (keyframes[endIndex] as PathKeyframe).values as List<*>
				// Nodes are paired by position, and nodes past the shorter list's length are
				// dropped.
				val min = Math.min(list.size, list2.size)
				val arrayList = ArrayList<Any?>(min)
				for (i4 in 0 until min) {
					val element = list[i4]
					val c2 = list2[i4] as androidx.compose.ui.graphics.vector.C_2
					val c = element as androidx.compose.ui.graphics.vector.C_2
					// Paired nodes must be the same node type, otherwise IllegalArgumentException.
					// Each numeric field is blended with the eased value through q_2.E.
					arrayList.add(if (c is androidx.compose.ui.graphics.vector.w_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.w_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.w_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.o_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.o_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.o_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.v_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.v_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.v_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.n_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.n_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.n_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.u_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.u_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.u_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.m_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.m_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.m_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.A_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.A_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.A_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.B_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.B_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.B_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.t) {
						if (c2 !is androidx.compose.ui.graphics.vector.t) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.t(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl),
							androidx.work.impl.q_2.E(c.e, c2.e, fl),
							androidx.work.impl.q_2.E(c.f, c2.f, fl),
							androidx.work.impl.q_2.E(c.g, c2.g, fl),
							androidx.work.impl.q_2.E(c.h, c2.h, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.l_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.l_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.l_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl),
							androidx.work.impl.q_2.E(c.e, c2.e, fl),
							androidx.work.impl.q_2.E(c.f, c2.f, fl),
							androidx.work.impl.q_2.E(c.g, c2.g, fl),
							androidx.work.impl.q_2.E(c.h, c2.h, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.y_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.y_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.y_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl),
							androidx.work.impl.q_2.E(c.e, c2.e, fl),
							androidx.work.impl.q_2.E(c.f, c2.f, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.q_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.q_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.q_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl),
							androidx.work.impl.q_2.E(c.e, c2.e, fl),
							androidx.work.impl.q_2.E(c.f, c2.f, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.x_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.x_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.x_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl),
							androidx.work.impl.q_2.E(c.e, c2.e, fl),
							androidx.work.impl.q_2.E(c.f, c2.f, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.p_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.p_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.p_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl),
							androidx.work.impl.q_2.E(c.e, c2.e, fl),
							androidx.work.impl.q_2.E(c.f, c2.f, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.z_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.z_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.z_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.r_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.r_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.r_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.s_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.s_2) throw IllegalArgumentException("start and stop path nodes have different types")
						// Fields f and g are copied from the start node unchanged, not blended.
						androidx.compose.ui.graphics.vector.s_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl),
							androidx.work.impl.q_2.E(c.e, c2.e, fl),
							c.f,
							c.g,
							androidx.work.impl.q_2.E(c.h, c2.h, fl),
							androidx.work.impl.q_2.E(c.i, c2.i, fl)
						)
					} else if (c is androidx.compose.ui.graphics.vector.j_2) {
						if (c2 !is androidx.compose.ui.graphics.vector.j_2) throw IllegalArgumentException("start and stop path nodes have different types")
						androidx.compose.ui.graphics.vector.j_2(
							androidx.work.impl.q_2.E(c.c, c2.c, fl),
							androidx.work.impl.q_2.E(c.d, c2.d, fl),
							androidx.work.impl.q_2.E(c.e, c2.e, fl),
							c.f,
							c.g,
							androidx.work.impl.q_2.E(c.h, c2.h, fl),
							androidx.work.impl.q_2.E(c.i, c2.i, fl)
						)
					} else {
						// Any other node must equal the k_2.c instance, which is reused as is.
						// Anything else throws NoWhenBranchMatchedException.
						val close = androidx.compose.ui.graphics.vector.k_2.c
						if (c != close) throw NoWhenBranchMatchedException()
						close
					})
				}
				return arrayList
			}
			2 -> {
				(first as kotlinx.coroutines.channels.k_2).j(second)
				return Unit
			}
			3 -> {
				val node = first as androidx.compose.foundation.y_2
				val scope = second as androidx.compose.ui.node.X_2
				node.r0 = node.X.a(scope.a.e(), scope.layoutDirection, scope)
				return Unit
			}
			4 -> {
				val ref = first as Ref.ObjectRef<Any?>
				ref.element = androidx.compose.ui.node.z_2.h(second as androidx.compose.foundation.Z_2, androidx.compose.ui.layout.k0_2.a)
				return Unit
			}
			5 -> {
				val registry = first as SaveableRegistry
				val holder = second as SaveableHolder
				val restored = kotlin.collections.y_2.w0()
				return androidx.compose.foundation.lazy.layout.U_2(registry, restored, holder)
			}
			6 -> {
				val state = first as androidx.compose.runtime.F_2<*>
				val pagerState = second as androidx.compose.foundation.pager.D_2
				val layoutInfo = state.value as androidx.compose.foundation.pager.r_2
				val range = (pagerState.d.f as androidx.compose.foundation.lazy.layout.E_2<*>).value as IndexRange
				val rangeInfo = PageRangeInfo(range, layoutInfo)
				return androidx.compose.foundation.pager.s_2(pagerState, layoutInfo, rangeInfo)
			}
			7 -> {
				val value = first as androidx.compose.ui.text.input.z_2
				val state = second as e0<Any?>
				// Only the range (b) and c are compared, so a value differing only in other fields
				// is not written.
				if (!PackedRange.sameRange(value.b, (state.value as androidx.compose.ui.text.input.z_2).b)
					|| value.c != (state.value as androidx.compose.ui.text.input.z_2).c) {
					state.value = value
				}
				return Unit
			}
			8 -> {
				val textState = first as I0_2?
				var result = second as StyledText?
				if (textState != null) {
					val transforms = textState.c
					val current: StyledText?
					if (transforms.isEmpty()) {
						current = textState.b
					} else {
						val builder = androidx.compose.foundation.text.k0_2(textState.b)
						val size = transforms.size
						for (i in 0 until size) {
							(transforms[i] as SelectionCallback).invoke(builder)
						}
						current = builder.b
					}
					textState.b = current
					if (current != null) {
						result = current
					}
				}
				return result
			}
			9 -> {
				val range = first as AnnotationRange<*>
				val uriHandler = second as g2_2?
				val link = range.item as LinkTarget?
				if (link is UrlLink) {
					// Only UrlLink targets are opened. A missing activity is rethrown as
					// IllegalArgumentException("Can't open <url>.") and then swallowed. uriHandler
					// must be a D0_2, and a failed cast is not caught.
					try {
						val url = link.url
						val handler = uriHandler as androidx.compose.ui.platform.D0_2
						try {
							val context = handler.a
							context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
						} catch (e: ActivityNotFoundException) {
							throw IllegalArgumentException(StringJoin.withSuffix('.', "Can't open ", url), e)
						}
					} catch (e: IllegalArgumentException) {
						// A link that cannot be opened is ignored
					}
				}
				return Unit
			}
			10 -> {
				val ref = first as Ref.ObjectRef<Any?>
				ref.element = (second as ActionCallback).invoke()
				return Unit
			}
			11 -> {
				val packed = androidx.work.impl.model.f.G((first as androidx.compose.foundation.text.contextmenu.provider.f)
					.y0((second as ActionCallback).invoke() as androidx.compose.ui.layout.z_2))
				return IntPositionValue(packed)
			}
			12 -> {
				val item = first as MenuItemBase
				val scope = second as MenuScope
				(item as MenuItem).onClick.invoke(scope)
				return Unit
			}
			13 -> {
				val context = first as Context
				val classification = second as TextClassification
				val text = classification.text
				// The request code is the hash of the text, 0 for null text, so texts with equal
				// hashes share one PendingIntent.
				val pendingIntent: PendingIntent = PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent, 201326592)
				// Only on API 34 and up is a CanceledException caught and logged. Below that it
				// propagates to the caller.
				if (Build.VERSION.SDK_INT >= 34) {
					try {
						pendingIntent.send(PendingIntentOptions.configure(ActivityOptions.makeBasic()).toBundle())
					} catch (e: PendingIntent.CanceledException) {
						Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
					}
				} else {
					pendingIntent.send()
				}
				return Unit
			}
			14 -> {
				val manager = first as androidx.compose.foundation.text.selection.h0_2
				val size = ((second as e0<Any?>).value as IntSizeValue).packed
				val selection = manager.g()
				val position: Long
				if (selection != null) {
					val handle: Handle? = manager.f()
					// The switch map turns the handle into branch 1, 2 or 3, and 3 is the cursor
					// handle, which is rejected. A null handle gives the same constant as no
					// selection.
					val index = if (handle == null) -1 else androidx.compose.foundation.text.selection.i0_2.`$SwitchMap$androidx$compose$foundation$text$Handle`[handle.ordinal]
					position = when (index) {
						-1 -> 9205357640488583168L
						1 -> androidx.compose.foundation.text.selection.S_2.r(manager, size, selection.a)
						2 -> androidx.compose.foundation.text.selection.S_2.r(manager, size, selection.b)
						3 -> throw IllegalStateException("SelectionContainer does not support cursor")
						else -> throw NoWhenBranchMatchedException()
					}
				} else {
					position = 9205357640488583168L
				}
				return OffsetValue(position)
			}
			15 -> {
				val scope = first as kotlinx.coroutines.B_2
				val block = second as SuspendLambda
				kotlinx.coroutines.D_2.A(scope, null, CoroutineStart.UNDISPATCHED, M0_2(block as SelectionCallback, null), 1)
				return Unit
			}
			16 -> {
				val manager = first as androidx.compose.foundation.text.selection.F0_2
				val size = ((second as e0<Any?>).value as IntSizeValue).packed
				val dragPosition = manager.i()

				// This constant is returned unchanged whenever any required piece (drag position,
				// non-empty text, handle, layout, transformed text) is missing.
				var position = 9205357640488583168L
				if (dragPosition != null) {
					val dragOffset = dragPosition.packed
					val styledText = manager.l()
					if (styledText != null && styledText.text.length != 0) {
						val handle = manager.q.value as Handle?
						val index = if (handle == null) -1 else H0_2.`$SwitchMap$androidx$compose$foundation$text$Handle`[handle.ordinal]
						if (index != -1) {
							val offsetBits: Long
							if (index != 1 && index != 2) {
								if (index != 3) {
									throw NoWhenBranchMatchedException()
								}
								// m().b packs two ints: handles 1 and 2 use the high 32 bits,
								// handle 3 uses the low 32. Example: 0x0000000500000009 gives 5
								// for the high half and 9 for the low half.
								offsetBits = manager.m().b and 0xffffffffL
							} else {
								offsetBits = manager.m().b shr 32
							}
							val offset = offsetBits.toInt()
							val textState = manager.d
							if (textState != null) {
								val layoutResult = textState.d()
								if (layoutResult != null) {
									val textState2 = manager.d
									if (textState2 != null) {
										val transformed = textState2.a.a
										if (transformed != null) {
											// The offset is mapped through manager.b and clamped
											// to [0, text length] before the line lookup.
											val charOffset = androidx.work.impl.model.f.k(manager.b.b(offset), 0, transformed.text.length)
											val x = Float.fromBits((layoutResult.d(dragOffset) shr 32).toInt())
											val layout = layoutResult.a
											val paragraphs = layout.paragraphs
											val line = paragraphs.lineForOffset(charOffset)
											val left = layout.lineLeft(line)
											val right = layout.lineRight(line)
											// Left and right may come in either order, so the
											// bounds are ordered with min and max.
											val clampedX = androidx.work.impl.model.f.j(x, Math.min(left, right), Math.max(left, right))

											// if pointer is far from the line, keep the drag position
											if (IntSizeValue.equalsPacked(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
												val top = paragraphs.lineTop(line)
												val middle = (paragraphs.lineBottom(line) - top) / 2 + top
												// clampedX goes in the high 32 bits and the line's
												// vertical middle in the low 32. Example: top 40 and
												// bottom 60 give middle 50.
												position = (clampedX.toRawBits().toLong() shl 32) or (middle.toRawBits().toLong() and 0xffffffffL)
											}
										}
									}
								}
							}
						}
					}
				}

				return OffsetValue(position)
			}
			17 -> {
				val sheetState = first as p2
				val scope = second as kotlinx.coroutines.B_2
				// A launch happens only when the sheet state's check for PartiallyExpanded returns
				// true. The branch returns true either way.
				if (sheetState.c.d.invoke(SheetValue.PartiallyExpanded) as Boolean) {
					kotlinx.coroutines.D_2.A(scope, null, null, S0_2(sheetState, null), 3)
				}
				return true
			}
			18 -> {
				val scope = first as kotlinx.coroutines.B_2
				val tooltipState = second as F3_2
				kotlinx.coroutines.D_2.A(scope, null, null, androidx.compose.material3.internal.z_2(tooltipState, null), 3)
				return true
			}
			19 -> {
				val set: androidx.collection.g0_2<*> = first as androidx.collection.T_2<*>
				val rememberingObserver = second as androidx.compose.runtime.x_2
				val elements = set.b
				val metadata = set.a
				val lastIndex = metadata.size - 2
				// Pass every element stored in the set to the observer
				if (lastIndex >= 0) {
					var i6 = 0
					while (true) {
						var slot = metadata[i6]
						if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
							// Groups before lastIndex read all 8 bytes. The group at lastIndex
							// reads 7, and any group with fewer than 8 ends the walk.
							val count = 8 - ((i6 - lastIndex).inv() ushr 31)
							for (i7 in 0 until count) {
								if ((0xffL and slot) < 128L) {
									rememberingObserver.C(elements[(i6 shl 3) + i7])
								}
								slot = slot shr 8
							}
							if (count != 8) {
								return Unit
							}
						}
						if (i6 == lastIndex) {
							return Unit
						}
						i6++
					}
				}
				return Unit
			}
			20 -> {
				(first as SelectionCallback).invoke(second as SettingsItem?)
				return Unit
			}
			21 -> {
				return WebViewScreen.navigateBack(first as cafe.adriel.voyager.navigator.i_2, second as Activity)
			}
			22 -> {
				val activity = first as MainActivity
				val state = second as e0<Any?>
				state.value = true
				val eventService = activity.eventService as EventServiceImpl
				eventService.setUserProperties()
				eventService.analytics.logEvent("adn_open", Bundle())
				return Unit
			}
			23 -> {
				// A null sku is stored as is, clearing the dialog selection.
				val selectedProductSku = second as String?
				val dialogState = first as e0<Any?>
				dialogState.value = selectedProductSku
				return Unit
			}
			24 -> {
				val filterDateRangeSelection = first as SelectionCallback
				val date = second as LocalDate
				filterDateRangeSelection.invoke(date)
				return Unit
			}
			25 -> {
				val navigateToTrainingSessionEditor = first as SelectionCallback
				val model = second as UserLoggedExerciseWithInfoModel
				navigateToTrainingSessionEditor.invoke(model.loggedExercise.randomId)
				return Unit
			}
			26 -> {
				val billing = first as GooglePlayBilling
				val onGPPUpdateFinished = second as ActionCallback
				val purchases = billing.getPurchases()
				// Purchases are merged by token: store purchases first, then stored history
				val seenTokens = LinkedHashSet<Any?>()
				val mergedList = ArrayList<TokenProductData>()

				val storeList = purchases.map { item ->
					val purchase = item as Purchase
					val token: String = purchase.purchaseToken
					var productId = ""
					// A purchase with no products gets an empty product id. Only the first product
					// of a purchase is used.
					if (!purchase.products.isEmpty()) {
						productId = purchase.products[0] as String
					}
					// optBoolean yields false when the key is absent.
					val isAutoRenewing: Boolean = purchase.isAutoRenewing
					TokenProductData(token, productId, isAutoRenewing)
				}

				// The first occurrence of a token wins, so duplicates inside the store list are
				// dropped as well as history entries already seen.
				for (element in storeList) {
					if (!seenTokens.contains(element.purchaseToken)) {
						seenTokens.add(element.purchaseToken)
						mergedList.add(element)
					}
				}

				// With cacheChecked set, only the store's current purchases are sent.
				if (!billing.cacheChecked) {
					val history = billing.gpPreferences
					val now: Long
					// Server time is used only when both synced values are positive. It is the
					// server time at sync plus the realtime elapsed since, which wall-clock
					// changes on the device do not shift. Example: serverTimeMs 1,000,000,
					// syncElapsedMs 5,000 and elapsedRealtime 8,000 give now = 1,003,000.
					if (ServerClock.serverTimeMillis > 0L && ServerClock.syncElapsedRealtime > 0L) {
						val elapsed = SystemClock.elapsedRealtime() - ServerClock.syncElapsedRealtime
						now = ServerClock.serverTimeMillis + elapsed
					} else {
						now = com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
					}
					val storedList = history.getTokensValidAt(now)
					for (item in storedList) {
						val element = item as TokenProductData
						if (!seenTokens.contains(element.purchaseToken)) {
							seenTokens.add(element.purchaseToken)
							mergedList.add(element)
						}
					}
				}

				val validator = billing.gpServerFunctions
				val userInfo = validator.baseInputProvider

				if (!mergedList.isEmpty()) {
					val billingRequests = ArrayList<PurchaseInputData>()
					for (subscription in mergedList) {
						var purchaseToken = subscription.purchaseToken
						// A null or blank token is sent as the literal "invalid_token", so every
						// merged purchase still produces a request entry.
						if (purchaseToken.isNullOrBlank()) {
							purchaseToken = "invalid_token"
						}
						val product = subscription.product
						val info = userInfo as AppUserInfo
						val utm: UtmModel? = info.getSavedUtmModel()
						// Missing ids are sent as empty strings.
						val primaryId = info.getNonBlankValue() ?: ""
						billingRequests.add(PurchaseInputData(purchaseToken, product, utm, primaryId))
					}
					val secondaryId = (userInfo as AppUserInfo).getLastFcmToken()
					val request = PurchaseInputContainer(billingRequests, secondaryId ?: "")

					val messaging: FirebaseMessaging = validator.firebaseMessaging
					val instanceId = messaging.b
					val task: Task<String>
					// The messaging token comes from InstanceIdClient when messaging.b is set.
					// Otherwise it comes from a TaskCompletionSource completed by a runnable on
					// messaging's executor. Validation runs only in the listener, after that task
					// completes.
					if (instanceId != null) {
						task = (instanceId as InstanceIdClient).tokenTask()
					} else {
						val source = TaskCompletionSource<String>()
						messaging.g_2.execute(IndexedRunnable(24, messaging, source))
						task = source.task
					}
					task.addOnCompleteListener(ValidationCompleteListener(request, validator, 0))
				}

				// The callback runs immediately, whether or not a request was sent, and without
				// waiting for validation to finish.
				onGPPUpdateFinished.invoke()
				return Unit
			}
			27 -> {
				val onCheckChanged = first as SelectionCallback
				val isChecked = second as Boolean
				// The inverted value is passed, so the callback gets the new checked state.
				onCheckChanged.invoke(!isChecked)
				return Unit
			}
			28 -> {
				val productData = first as GPProDialogProductData?
				val selectionCallback = second as SelectionCallback
				// A null product leaves the callback uncalled.
				if (productData != null) {
					selectionCallback.invoke(productData.sku)
				}
				return Unit
			}
			else -> {
				return DietSummaryLoadingScreen.navigateBack(first as SummaryScreenModel, second as Activity)
			}
		}
	}
}
