@file:JvmName("HandOnFunctionsData")

package com.google.firebase.functions

import java.util.concurrent.TimeUnit

/**
 * HttpsCallableReference.setTimeout. The stand-in answers in-process, so there is no network wait
 * to bound; the call is accepted and has no effect.
 */
@Suppress("UNUSED_PARAMETER")
fun HttpsCallableReference.setTimeout(timeout: Long, units: TimeUnit) {}
