/*
 * Runs one of several small jobs chosen by kind, but only kind 16 does work and every other kind
 * throws UnsupportedOperationException. Kind 16 keeps the purchase-token cache in the billing
 * preferences up to date. First it marks the lifecycle's cache as checked. Then, for products in a
 * given list, it zeroes their query times and drops their stored records. After that it appends
 * records for new purchase tokens and stamps each purchase with the current time. Records live in
 * one string as "~~token____product____renewing" segments, and the removals run before the
 * appends.
 */
package app.dispatch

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

import androidx.work.impl.WorkDatabase


import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList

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



// One runnable for many small jobs: kind picks the job, arg1..arg3 hold its operands.
class TaskRunnable : Runnable {

    /**
     * Chooses the branch in run; only 16 has a body, any other value throws.
     */
    @JvmField
    val kind: Int
    /**
     * The arguments are untyped, so for kind 16 they must be a BillingLifecycle, a list of
     * products and a list of Purchase, or the casts in run throw ClassCastException.
     */
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?

    constructor(a: Any?, kind: Int, b: Any?, c: Any?) {
        // The constructor takes arg1 first and kind second, so callers pass (arg1, kind, arg2,
        // arg3).
        this.kind = kind
        this.arg1 = a
        this.arg2 = b
        this.arg3 = c
    }

    override fun run() {
        when (kind) {
            // Kinds 0 to 15, 17 to 21 and every other value fail at once with
            // UnsupportedOperationException.
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")
            1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")
            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")
            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")
            4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")
            5 -> throw UnsupportedOperationException("library case 5: the library runs its own copy")
            6 -> throw UnsupportedOperationException("library case 6: the library runs its own copy")
            7 -> throw UnsupportedOperationException("library case 7: the library runs its own copy")
            8 -> throw UnsupportedOperationException("library case 8: the library runs its own copy")
            9 -> throw UnsupportedOperationException("library case 9: the library runs its own copy")
            10 -> throw UnsupportedOperationException("library case 10: the library runs its own copy")
            11 -> throw UnsupportedOperationException("library case 11: the library runs its own copy")
            12 -> throw UnsupportedOperationException("library case 12: the library runs its own copy")
            13 -> throw UnsupportedOperationException("library case 13: the library runs its own copy")
            14 -> throw UnsupportedOperationException("library case 14: the library runs its own copy")
            15 -> throw UnsupportedOperationException("library case 15: the library runs its own copy")
            16 -> {
                val a = arg1 as BillingLifecycle
                val paramList: List<Any?> = arg2 as List<Any?>
                val paramOrderedInstantSet: List<Purchase> = arg3 as List<Purchase>

                // The flag is set before any preference is read or written, so it is true even if
                // a later step throws.
                a.cacheChecked = true

                val prefs = a.gpPreferences

                // Maps a purchase token to its last query time in epoch millis; blank tokens are
                // keyed as "invalid_token".
                val firstAccess = prefs.tokenLatestQuery
                val yElement = prefs.purchasedTokens

                // Reset the stored tokens of the products in paramList
                val purchasedTokenList = prefs.parsePurchasedTokens()
                // Iterates the list parsed once before the loop, so every original record is
                // visited even while the stored string is rewritten below.
                for (str in purchasedTokenList) {
                    if (paramList.contains(str.product)) {
                        val token2 = str.purchaseToken.let { if (it.isBlank()) "invalid_token" else it }
                        firstAccess[token2] = 0L

                        // keep only the entries whose purchaseToken differs from the reset one
                        val token2Str: String = str.purchaseToken.let { if (it.isNullOrBlank()) "invalid_token" else it }
                        // Re-parses the stored string each time, so earlier removals carry over.
                        // Example: stored "~~A____p1____true~~B____p2____false" with paramList
                        // [p1] resets A's time to 0 and leaves "~~B____p2____false".
                        val localList = prefs.parsePurchasedTokens()
                        var resultStr = ""
                        for (t in localList) {
                            if (t.purchaseToken != token2Str) {
                                resultStr += "~~${t.purchaseToken}____${t.product}____${t.isRenewing}"
                            }
                        }
                        prefs.purchasedTokens = resultStr
                    }
                }

                // For each purchase in paramOrderedInstantSet
                for (paramEntry in paramOrderedInstantSet) {
                    // A purchase with no products is skipped entirely, including its timestamp
                    // update.
                    if (paramEntry.products.isNotEmpty()) {
                        val iterator = paramEntry.products.iterator()
                        while (iterator.hasNext()) {
                            val product = iterator.next() as String
                            val purchaseToken = paramEntry.purchaseToken
                            val autoRenewing = paramEntry.isAutoRenewing

                            val token3 = purchaseToken.let { if (it.isBlank()) "invalid_token" else it }

                            // find entry with matching purchaseToken
                            val tokenList = prefs.parsePurchasedTokens()
                            // A token that already has a record is not added again, so repeated
                            // purchases or products do not duplicate records.
                            val foundEntry = tokenList.find { it.purchaseToken == token3 }
                            if (foundEntry == null) {
                                // Append new entry
                                val prev = prefs.purchasedTokens as String?
                                val newEntry = "$prev~~${token3}____${product}____$autoRenewing"
                                // The new record is appended to the previous string with a "~~"
                                // separator and "____" between token, product and renewal flag.
                                prefs.purchasedTokens = newEntry
                            }
                        }

                        // Update token latest query
                        val purchaseToken2 = paramEntry.purchaseToken
                        val epochMillis: Long
                        // Synced time is used only when both synced values are positive. Example:
                        // synced 1,000,000 ms at elapsed 5,000 ms, now at elapsed 8,000 ms, gives
                        // 1,003,000 ms. Otherwise the time comes from LocalDateTime.now().
                        epochMillis = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
                            // synced time advanced by the elapsed time since the sync
                            val elapsed = SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime
                            TimeUtils.syncedTimeMillis + elapsed
                        } else {
                            com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                        }
                        val token4 = purchaseToken2.let { if (it.isBlank()) "invalid_token" else it }
                        // Written for every purchase with products, whether or not its record was
                        // just added, so existing tokens also get a fresh time.
                        firstAccess[token4] = epochMillis
                    }
                }
            }
            17 -> throw UnsupportedOperationException("library case 17: the library runs its own copy")
            18 -> throw UnsupportedOperationException("library case 18: the library runs its own copy")
            19 -> throw UnsupportedOperationException("library case 19: the library runs its own copy")
            20 -> throw UnsupportedOperationException("library case 20: the library runs its own copy")
            21 -> throw UnsupportedOperationException("library case 21: the library runs its own copy")
            else -> throw UnsupportedOperationException("library case: the library runs its own copy")
        }
    }
}
