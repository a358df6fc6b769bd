package app.dispatch

import S2.A_2
import app.billing.GpPreferences
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.ArrayMap
import android.util.Log
import android.view.Surface

import androidx.camera.core.impl.W_2
import androidx.compose.foundation.text.contextmenu.internal.t
import androidx.lifecycle.C_2
import androidx.lifecycle.E_2
import androidx.media3.common.Q_2
import androidx.media3.exoplayer.K_2
import androidx.media3.exoplayer.x_2
import androidx.work.impl.WorkDatabase

import C7.g

import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.C1_2
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.y_2

import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.core.common.utils.TimeUtils

import java.time.LocalDateTime
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Lambda

import p.H_2
import p.f0_2

import g1.ToStringHelper
import W3.d
import W3.f
import W3.g
import androidx.room.o
import androidx.room.O

// One runnable for many small jobs: kind picks the job, arg1..arg3 hold its operands.
class TaskRunnable : Runnable {

    /**
     * kind selects the branch in run(). Any value not handled there falls through to the else
     * branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?

    constructor(a: D.j_2, b: v.w_2, c: androidx.concurrent.futures.i_2) {
        kind = 1
        val map = Collections.EMPTY_MAP
        arg1 = a
        arg2 = b
        arg3 = c
    }

    constructor(a: E.e_2, b: v.w_2, c: androidx.concurrent.futures.i_2) {
        kind = 4
        val map = Collections.EMPTY_MAP
        arg1 = a
        arg2 = b
        arg3 = c
    }

    constructor(a: Any?, kind: Int, b: Any?, c: Any?) {
        this.kind = kind
        this.arg1 = a
        this.arg2 = b
        this.arg3 = c
    }

    constructor(a: AtomicBoolean, b: androidx.concurrent.futures.i_2, c: t9.a_2) {
        this.kind = 12
        this.arg1 = a
        this.arg2 = b
        // Branch 12 casts this back to t9.a_2 before invoking it.
        this.arg3 = c as Lambda<*>
    }

    override fun run() {
        when (kind) {
            0 -> {
                val a = arg1 as B7.g
                val key = arg2 as String
                val c = arg3 as g

                val aField = (a.a.a as s7.b_2)
                    .get() as F6.b_2? ?: return

                val eObj = c.e
                // An empty JSON object on either side means nothing is logged.
                if (eObj.length() < 1) return

                val bField = c.b
                if (bField.length() < 1) return

                // if no entries for key, return
                val obj = eObj.optJSONObject(key) ?: return
                val curSelectionId = obj.optString("choiceId")
                if (curSelectionId.isEmpty()) return

                // check cache and update under lock
                val loggedChoices = a.a.b as MutableMap<Any?, Any?>
                // The check and the write share one lock on the map, so concurrent calls with the
                // same key and choice log at most once. A return here leaves run() entirely, and
                // nothing is logged when the choice is unchanged.
                synchronized(loggedChoices) {
                    val prevSelectionId = (a.a.b as Map<*, *>)[key]
                    if (curSelectionId == prevSelectionId) return
                    (a.a.b as MutableMap<Any?, Any?>)[key] = curSelectionId
                }

                val arrangePair = bField

                // Build Bundle
                val bundle = Bundle()
                bundle.putString("arm_key", key)
                val armValue = arrangePair.optString(key)
                bundle.putString("arm_value", armValue)
                bundle.putString("personalization_id", obj.optString("personalizationId"))
                // A missing armIndex is sent as -1.
                bundle.putInt("arm_index", obj.optInt("armIndex", -1))
                bundle.putString("group", obj.optString("group"))

                (aField as F6.c_2).a("fp", "personalization_assignment", bundle)

                val experimentPayload = Bundle()
                experimentPayload.putString("_fpid", curSelectionId)
                (aField as F6.c_2).a("fp", "_fpc", experimentPayload)
            }
            1 -> {
                val owner = arg1 as D.j_2
                val request = arg2 as v.w_2
                val map = Collections.EMPTY_MAP
                val taskCompletionSource = arg3 as androidx.concurrent.futures.i_2
                try {
                    // Only RuntimeException is routed to the completer. Other throwables propagate
                    // and leave it uncompleted.
                    owner.a.e(request)
                    taskCompletionSource.b(null)
                } catch (e: RuntimeException) {
                    taskCompletionSource.d(e)
                }
            }
            2 -> {
                val a = arg1 as D.j_2
                val paramRunnable0 = arg2 as Runnable
                val paramRunnable1 = arg3 as Runnable
                // Exactly one of the two runnables runs, chosen by a.p.
                if (a.p) {
                    paramRunnable0.run()
                } else {
                    paramRunnable1.run()
                }
            }
            3 -> {
                val paramRunnable0 = arg1 as androidx.work.impl.model.m_2
                val paramConstraintListener = arg2 as D.s_2
                val paramEntry = arg3 as Map.Entry<*, *>
                paramRunnable0.u(paramConstraintListener, paramEntry)
            }
            4 -> {
                val owner = arg1 as E.e_2
                val request = arg2 as v.w_2
                val map = Collections.EMPTY_MAP
                val taskCompletionSource = arg3 as androidx.concurrent.futures.i_2
                try {
                    owner.a.e(request)
                    taskCompletionSource.b(null)
                } catch (e: RuntimeException) {
                    taskCompletionSource.d(e)
                }
            }
            5 -> {
                val a = arg1 as E.e_2
                val paramRunnable0 = arg2 as Runnable
                val paramRunnable1 = arg3 as Runnable
                // Exactly one of the two runnables runs, chosen by a.f.
                if (a.f) {
                    paramRunnable0.run()
                } else {
                    paramRunnable1.run()
                }
            }
            6 -> {
                val a = arg1 as L.s_2
                val surface = arg2 as v.j0_2
                val appCompat: B7.b_2? = arg3 as B7.b_2?

                a.f.a()
                val sv = a.f
                // When h is set, it is cleared and the incoming surface is finished and its
                // completer resolved with null. The surface is not stored and no size is
                // requested.
                if (sv.h) {
                    sv.h = false
                    surface.c()
                    surface.i.b(null)
                    return
                }

                sv.b = surface
                sv.d = appCompat
                val size = surface.b
                sv.a = size
                sv.f = false
                // When b() is false, setting a fixed size on the holder asks for a new Surface of
                // the request's size.
                if (!sv.b()) {
                    I.e_2.i("SurfaceViewImpl", "Wait for new Surface creation.")
                    sv.m.e.getHolder().setFixedSize(size.getWidth(), size.getHeight())
                }
            }
            7 -> {
                val a = arg1 as androidx.camera.camera2.internal.compat.f
                val session = arg2 as CameraCaptureSession
                val surface = arg3 as Surface
                a.a.onSurfacePrepared(session, surface)
            }
            8 -> {
                val a = arg1 as androidx.work.impl.model.e_2
                val adapter = arg2 as W_2?
                val parseAdapter = arg3 as W_2?
                val e: C_2 = a.b as E_2
                // A null adapter is skipped, but f is called even with a null parseAdapter.
                if (adapter != null) {
                    e.i(adapter)
                }
                e.f(parseAdapter)
            }
            9 -> {
                val parentBuilder = arg1 as androidx.compose.foundation.text.contextmenu.internal.h_2
                val parsedObj = arg2 as t
                val itemParams = arg3 as androidx.compose.foundation.text.contextmenu.internal.f
                androidx.compose.foundation.text.contextmenu.internal.g.a(parentBuilder, parsedObj, itemParams)
            }
            10 -> {
                val a = arg1 as K_2
                val paramDefaultOrderedSet = arg2 as C1_2
                val readingPeriod = arg3 as A_2?
                val e = a.c
                val currentOrder = paramDefaultOrderedSet.b()
                val tracker = e.d
                val player = e.g!!
                tracker.b = ImmutableList.copyOf(currentOrder)
                // When the order is empty, e and f keep their earlier values. When it is not
                // empty, readingPeriod must be non-null or the !! throws.
                if (!currentOrder.isEmpty()) {
                    tracker.e = currentOrder[0] as A_2
                    tracker.f = readingPeriod!!
                }
                // d is built only once, the first time it is null.
                if (tracker.d as A_2? == null) {
                    tracker.d = f0_2.n(
                        player,
                        tracker.b as ImmutableList<A_2>,
                        tracker.e as A_2?,
                        tracker.a as Q_2?
                    )
                }
                tracker.x((player as x_2).i())
            }
            11 -> {
                val cancelled = arg1 as AtomicBoolean
                val completer = arg2 as androidx.concurrent.futures.i_2
                val a = arg3 as t9.a_2

                // If the run was cancelled, this branch never completes the completer.
                if (!cancelled.get()) {
                    try {
                        completer.b(a.invoke())
                    } catch (e: Throwable) {
                        completer.d(e)
                    }
                }
            }
            12 -> {
                val cancelled = arg1 as AtomicBoolean
                val completer = arg2 as androidx.concurrent.futures.i_2
                val a = arg3 as Lambda<*>

                if (!cancelled.get()) {
                    try {
                        completer.b((a as t9.a_2).invoke())
                    } catch (e: Throwable) {
                        completer.d(e)
                    }
                }
            }
            13 -> {
                val a = arg1 as androidx.work.impl.c_2
                val paramWorkInfoFuture = arg2 as androidx.concurrent.futures.m_2
                val paramWorkGenerationalId = arg3 as androidx.work.impl.A_2

                // Defaults to true, so a future that is interrupted or fails is reported as
                // needing reschedule.
                var needsReschedule = true
                try {
                    needsReschedule = (paramWorkInfoFuture.b.get() as Boolean)
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }

                synchronized(a.k) {
                    val workSpecId = I.e_2.m(paramWorkGenerationalId.a)
                    val workSpecId2 = workSpecId.a

                    val active = a.c(workSpecId2)
                    // Removal happens only when the active entry is this exact generation, so a
                    // newer run of the same id stays registered.
                    if (active == paramWorkGenerationalId) {
                        a.b(workSpecId2)
                    }

                    val ww = androidx.work.w_2.e()
                    val name = androidx.work.impl.c_2::class.java.getSimpleName()
                    ww.a(
                        androidx.work.impl.c_2.l,
                        "$name $workSpecId2 executed; reschedule = $needsReschedule"
                    )

                    val snapshot = a.j
                    // Listeners run while a.k is held, so each one is called under the same lock
                    // as the removal above.
                    for (listener in snapshot) {
                        (listener as androidx.work.impl.a_2).b(workSpecId, needsReschedule)
                    }
                }
            }
            14 -> {
                val a = arg1 as androidx.work.impl.model.l_2
                val paramWorkRequest = arg2 as androidx.work.impl.h_2
                val paramExecutor = arg3 as androidx.work.impl.model.c_2
                ((a.a) as androidx.work.impl.c_2).g(paramWorkRequest, paramExecutor)
            }
            15 -> {
                val a = arg1 as WorkDatabase
                val workName = arg2 as String
                val processor = arg3 as androidx.work.impl.o_2
                val workSpecDao = a.B()
                val query = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                val statement = androidx.room.C_2.a(1, query)
                // Binds workName to the single ? placeholder at index 1.
                statement.o(1, workName)

                val db = workSpecDao.a
                db.b()
                val open = androidx.room.util.a_2.q(db, statement, false)
                val listOfString: ArrayList<String>
                try {
                    // The list is pre-sized from the cursor's row count.
                    listOfString = ArrayList<String>(open.getCount())
                    while (open.moveToNext()) {
                        listOfString.add(open.getString(0))
                    }
                } finally {
                    open.close()
                    statement.O()
                }
                // Ids are collected in full before acting, so the cursor is closed before any work
                // is passed to the processor.
                for (workSpecId in listOfString) {
                    androidx.work.impl.utils.i_2.a(workSpecId, processor)
                }
            }
            16 -> {
                val a = arg1 as BillingLifecycle
                val paramList: List<Object> = arg2 as List<Object>
                val paramOrderedInstantSet: List<Purchase> = arg3 as List<Purchase>

                // cacheChecked is set before any token work, so it stays true even if the steps
                // below throw.
                a.cacheChecked = true

                val prefs = a.gpPreferences

                val firstAccess = prefs.tokenLatestQuery
                val yElement = prefs.purchasedTokens

                // Reset the stored tokens of the products in paramList
                val purchasedTokenList = prefs.parsePurchasedTokens()
                for (str in purchasedTokenList) {
                    if (paramList.contains(str.product)) {
                        // A blank token is stored as "invalid_token", so every stored entry has a
                        // non-empty key. Writing it with time 0L marks that token as reset.
                        val token2 = str.purchaseToken.let { if (it.isBlank()) "invalid_token" else it }
                        firstAccess.getValue(prefs, GpPreferences.__properties[4]).put(0L, token2)

                        // keep only the entries whose purchaseToken differs from the reset one
                        val token2Str: String = str.purchaseToken.let { if (it.isNullOrBlank()) "invalid_token" else it }
                        // Storage is re-parsed on each pass because the previous pass may have
                        // rewritten it.
                        val localList = prefs.parsePurchasedTokens()
                        var resultStr = ""
                        for (t in localList) {
                            if (t.purchaseToken != token2Str) {
                                // Entries are joined as "~~token____product____renewing". For
                                // example, token "abc", product "p1" and renewing true give
                                // "~~abc____p1____true".
                                resultStr += "~~${t.purchaseToken}____${t.product}____${t.isRenewing}"
                            }
                        }
                        yElement.J(prefs, GpPreferences.__properties[5], resultStr)
                    }
                }

                // For each purchase in paramOrderedInstantSet
                for (paramEntry in paramOrderedInstantSet) {
                    // A purchase with no products skips both the append and the latest-query
                    // update.
                    if (paramEntry.a().isNotEmpty()) {
                        val iterator = paramEntry.a().iterator()
                        while (iterator.hasNext()) {
                            val product = iterator.next() as String
                            val purchaseToken = paramEntry.purchaseToken
                            val autoRenewing = paramEntry.c.optBoolean("autoRenewing")

                            val token3 = purchaseToken.let { if (it.isBlank()) "invalid_token" else it }

                            // find entry with matching purchaseToken
                            val tokenList = prefs.parsePurchasedTokens()
                            // Entries are matched by token alone, and storage is re-read for each
                            // product. For a purchase with two products only the first product's
                            // entry is appended, because the second finds the token already
                            // stored.
                            val foundEntry = tokenList.find { it.purchaseToken == token3 }
                            if (foundEntry == null) {
                                // Append new entry
                                val prev = yElement.n(prefs, GpPreferences.__properties[5]) as String?
                                val newEntry = "$prev~~${token3}____${product}____$autoRenewing"
                                yElement.J(prefs, GpPreferences.__properties[5], newEntry)
                            }
                        }

                        // Update token latest query
                        val purchaseToken2 = paramEntry.purchaseToken
                        val epochMillis: Long
                        // Uses the synced clock only when both saved values are positive. For
                        // example, synced time 1,000,000, synced elapsed 5,000 and elapsed now
                        // 8,000 give 1,003,000. Otherwise it falls back to the local date-time.
                        epochMillis = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
                            // synced time advanced by the elapsed time since the sync
                            val elapsed = SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime
                            TimeUtils.syncedTimeMillis + elapsed
                        } else {
                            com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                        }
                        val token4 = purchaseToken2.let { if (it.isBlank()) "invalid_token" else it }
                        firstAccess.getValue(prefs, GpPreferences.__properties[4]).put(epochMillis, token4)
                    }
                }
            }
            17 -> {
                val a = arg1 as o2.b_2
                val paramString = arg2 as String?
                val paramHealthDataServiceClient = arg3 as o2.e_2
                val sharedPrefs = a.a.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                // commit() writes the token before the service call, so it stays saved even if the
                // call fails.
                sharedPrefs.edit().putString("token", paramString).commit()
                try {
                    val parcel = Parcel.obtain()
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback")
                        // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is read and the call
                        // does not wait for the remote side.
                        paramHealthDataServiceClient.a.transact(1, parcel, null, 1)
                    } finally {
                        // The parcel is recycled even when transact throws.
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    // A failed call is only logged, and the token written above is kept.
                    ToStringHelper.s("HealthDataSdkService#setPermissionToken failed: ", e.message, "b")
                }
            }
            18 -> {
                val camera = arg1 as p.h_2
                val paramExecutor = arg2 as Executor
                val paramListener = arg3 as androidx.camera.core.impl.l_2

                // Each listener goes into the set and is mapped to the executor that will call it.
                val callbacks = camera.z
                (callbacks.b as HashSet<Any?>).add(paramListener)
                (callbacks.c as ArrayMap<Any?, Any?>).put(paramListener, paramExecutor)
            }
            19 -> {
                val task = arg1 as p.I_2
                val paramAtomicReference = arg2 as AtomicReference<*>
                val paramImageCaptureRequest = arg3 as androidx.concurrent.futures.i_2

                I.e_2.i("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val screenFlash = task.d

                val currentTimeMillis = System.currentTimeMillis()
                // The expiry is three seconds after now. For example, now 10,000 ms gives 13,000
                // ms.
                val millis = TimeUnit.SECONDS.toMillis(3L)
                val expirationTimeMillis = millis + currentTimeMillis

                val atomicRef = paramAtomicReference.get() as H_2?
                screenFlash.a(expirationTimeMillis, atomicRef)
                // The request completes with null as soon as the UI call returns. It does not wait
                // for the flash to expire.
                paramImageCaptureRequest.b(null)
            }
            20 -> {
                val a = arg1 as A2.b_2
                val listenableFuture = arg2 as androidx.camera.camera2.internal.compat.d_2
                val paramImageCaptureRequest = arg3 as y_2<*>?

                var pair = "RequestMonitor"
                var str: String = "RequestListener ${listenableFuture} done $a"
                Log.d(pair, str)

                (a.c as MutableList<Any?>).remove(paramImageCaptureRequest)
            }
            21 -> {
                val a = arg1 as v.O_2
                val paramExecutor = arg2 as Executor?
                val paramCallback = arg3 as D2.c_2?
                a.F(paramExecutor, paramCallback)
            }
            else -> {
                val a = arg1 as y7.g
                val paramIntent = arg2 as Intent?
                val taskCompletionSource = arg3 as TaskCompletionSource<Any?>
                try {
                    a.c(paramIntent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }
        }
    }
}
