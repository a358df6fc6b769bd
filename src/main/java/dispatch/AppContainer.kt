/*
 * Dispatches one of many small UI, analytics and billing actions chosen by an integer kind, with
 * two untyped slots that each branch casts to the types it needs. A caller fixes kind, first and
 * second at construction, and the work happens only when invoke is called. Branches update Compose
 * state, forward values to callbacks, fire a text-classification intent, log an analytics event,
 * navigate back, or gather purchase tokens and send them for validation. Most branches return
 * Unit, and the navigation branches return what navigateBack returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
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
import androidx.compose.material3.F3_2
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
import diet.dietai.settings.webview.navigateBack

import geometry.OffsetValue
import instanceid.InstanceIdClient
import instanceid.tokenTask
import com.google.firebase.messaging.b
import com.google.firebase.messaging.g_2
import app.billing.SubsVerifyListener as ValidationCompleteListener
import runnables.IndexedRunnable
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

import java.time.LocalDate
import java.time.LocalDateTime

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.j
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
 * The slot types are checked only inside invoke, so a kind paired with objects of the wrong types
 * fails there with ClassCastException rather than when the object is built.
 */
class AppContainer(val kind: Int, val first: Any?, val second: Any?) : ActionCallback {

	/**
	 * Kind 23: when invoked, the SKU, which may be null, is written into the dialog state.
	 */
	constructor(dialogState: e0<*>?, selectedProductSku: String?) : this(23, dialogState, selectedProductSku)

	/**
	 * The block is cast to SuspendLambda here, so a non-null block that is not a SuspendLambda
	 * fails at construction.
	 */
	constructor(scope: kotlinx.coroutines.B_2?, block: SelectionCallback?) : this(15, scope, block as SuspendLambda?)

	/**
	 * Kind 21 and the else branch return a value, and other handled kinds return Unit; any kind
	 * not listed, including negatives and values above 28, reaches else.
	 */
	override fun invoke(): Any? {
		when (kind) {
			0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")
			1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")
			2 -> {
				(first as kotlinx.coroutines.channels.k_2).j(second)
				return Unit
			}
			3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")
			4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")
			5 -> throw UnsupportedOperationException("library case 5: the library runs its own copy")
			6 -> throw UnsupportedOperationException("library case 6: the library runs its own copy")
			7 -> {
				// The new value replaces the state only if its b fields differ by
				// PackedRange.sameRange or its c fields differ, so an equivalent value leaves the
				// state untouched; the state must already hold a z_2, or the cast throws.
				val value = first as androidx.compose.ui.text.input.z_2
				val state = second as e0<Any?>
				if (!PackedRange.sameRange(value.b, (state.value as androidx.compose.ui.text.input.z_2).b)
					|| value.c != (state.value as androidx.compose.ui.text.input.z_2).c) {
					state.value = value
				}
				return Unit
			}
			8 -> throw UnsupportedOperationException("library case 8: the library runs its own copy")
			9 -> throw UnsupportedOperationException("library case 9: the library runs its own copy")
			10 -> {
				// The result of running the second callback is stored in the ref, and the caller
				// reads ref.element after invoke returns.
				val ref = first as Ref.ObjectRef<Any?>
				ref.element = (second as ActionCallback).invoke()
				return Unit
			}
			11 -> throw UnsupportedOperationException("library case 11: the library runs its own copy")
			12 -> throw UnsupportedOperationException("library case 12: the library runs its own copy")
			13 -> {
				val context = first as Context
				val classification = second as TextClassification
				val text = classification.text
				// The request code is the hash of the classified text, or 0 when the text is null,
				// so classifications with equal text share a request code.
				val pendingIntent: PendingIntent = PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent, 201326592)
				// On API 34 and above the intent is sent with an options bundle, and a
				// CanceledException is caught and logged; below 34 the plain send has no catch, so
				// the exception reaches the caller.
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
			14 -> throw UnsupportedOperationException("library case 14: the library runs its own copy")
			15 -> throw UnsupportedOperationException("library case 15: the library runs its own copy")
			16 -> throw UnsupportedOperationException("library case 16: the library runs its own copy")
			17 -> throw UnsupportedOperationException("library case 17: the library runs its own copy")
			18 -> throw UnsupportedOperationException("library case 18: the library runs its own copy")
			19 -> throw UnsupportedOperationException("library case 19: the library runs its own copy")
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
				// The flag is set before the analytics calls, so it stays true even if one of them
				// throws.
				state.value = true
				val eventService = activity.eventService as EventServiceImpl
				eventService.setUserProperties()
				eventService.analytics.logEvent("adn_open", Bundle())
				return Unit
			}
			23 -> {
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
				// Only the logged exercise's randomId is passed on, not the whole model.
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
					// A purchase with no products gets an empty product id, and only the first
					// product is used when there are several.
					var productId = ""
					if (!purchase.products.isEmpty()) {
						productId = purchase.products[0] as String
					}
					val isAutoRenewing: Boolean = purchase.isAutoRenewing
					TokenProductData(token, productId, isAutoRenewing)
				}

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
					// Current time is estimated as the synced server time plus the time elapsed
					// since sync. Example: server time 1,000,000 synced at elapsed 5,000, now at
					// elapsed 8,000, gives 1,003,000. If either value is not positive, the time
					// comes from LocalDateTime.now().
					if (ServerClock.serverTimeMillis > 0L && ServerClock.syncElapsedRealtime > 0L) {
						val elapsed = SystemClock.elapsedRealtime() - ServerClock.syncElapsedRealtime
						now = ServerClock.serverTimeMillis + elapsed
					} else {
						now = com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
					}
					// Only stored tokens valid at that time are merged.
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

				// With no tokens, no request is built, but onGPPUpdateFinished still runs.
				if (!mergedList.isEmpty()) {
					val billingRequests = ArrayList<PurchaseInputData>()
					for (subscription in mergedList) {
						var purchaseToken = subscription.purchaseToken
						// A null or blank token is replaced by a placeholder, so every merged
						// entry still produces a request item.
						if (purchaseToken.isNullOrBlank()) {
							purchaseToken = "invalid_token"
						}
						val product = subscription.product
						val info = userInfo as AppUserInfo
						val utm: UtmModel? = info.getSavedUtmModel()
						// The UTM model and primary id are read again for each entry, and a null
						// id becomes an empty string.
						val primaryId = info.getNonBlankValue() ?: ""
						billingRequests.add(PurchaseInputData(purchaseToken, product, utm, primaryId))
					}
					// The request carries the last FCM token, or an empty string when there is
					// none.
					val secondaryId = (userInfo as AppUserInfo).getLastFcmToken()
					val request = PurchaseInputContainer(billingRequests, secondaryId ?: "")

					val messaging: FirebaseMessaging = validator.firebaseMessaging
					val instanceId = messaging.b
					val task: Task<String>
					// When messaging.b is set, its tokenTask is used; otherwise a
					// TaskCompletionSource is handed to an IndexedRunnable of kind 24 run through
					// messaging.g_2.execute.
					if (instanceId != null) {
						task = (instanceId as InstanceIdClient).tokenTask()
					} else {
						val source = TaskCompletionSource<String>()
						messaging.g_2.execute(IndexedRunnable(24, messaging, source))
						task = source.task
					}
					// Only the completion listener uses the request, so validation happens after
					// this method has returned.
					task.addOnCompleteListener(ValidationCompleteListener(request, validator, 0))
				}

				// This runs right after the listener is registered, before the token task or
				// validation has completed.
				onGPPUpdateFinished.invoke()
				return Unit
			}
			27 -> {
				val onCheckChanged = first as SelectionCallback
				val isChecked = second as Boolean
				// The callback receives the negated value. Example: isChecked true sends false.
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
				// Kind 29 is not listed, so it lands here, as does any other unlisted kind.
				return DietSummaryLoadingScreen.navigateBack(first as SummaryScreenModel, second as Activity)
			}
		}
	}
}
